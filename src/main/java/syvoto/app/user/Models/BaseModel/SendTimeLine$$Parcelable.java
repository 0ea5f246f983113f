/*
 * Converts a whole SendTimeLine week to and from an Android Parcel by handing each of the seven
 * days to its own Parceler helper, in the fixed order Saturday through Friday. write and read must
 * walk that same order, because the parcel holds only a flat stream of ints and strings with no
 * field names. Every nested helper shares one IdentityCollection, so an object already written is
 * stored once and afterwards only referenced by its integer identity.
 */
package syvoto.app.user.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SendTimeLine$$Parcelable implements Parcelable, ParcelWrapper<SendTimeLine> {
    /**
     * Android looks up this static CREATOR by name when unparcelling; each top-level read starts a
     * fresh IdentityCollection, so identities never carry over between separate parcels.
     */
    public static final Parcelable.Creator<SendTimeLine$$Parcelable> CREATOR = new Parcelable.Creator<SendTimeLine$$Parcelable>() {
        @Override
        public SendTimeLine$$Parcelable createFromParcel(Parcel parcel) {
            return new SendTimeLine$$Parcelable(SendTimeLine$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SendTimeLine$$Parcelable[] newArray(int size) {
            return new SendTimeLine$$Parcelable[size];
        }
    };
    private SendTimeLine sendTimeLine$$0;

    public SendTimeLine$$Parcelable(SendTimeLine sendTimeLine) {
        sendTimeLine$$0 = sendTimeLine;
    }

    /**
     * Reads the identity int first; a new identity is followed in the parcel by seven day records,
     * while an already seen one is followed by nothing.
     */
    public static SendTimeLine read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // an instance already read is referenced by its identity
        if (identityMap.containsKey(identity)) {
            // A reserved entry means this week is still being built further up the same call
            // stack, so returning it would hand out a half-built object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SendTimeLine) identityMap.get(identity);
        }
        // The slot is reserved before the days are read, so a day pointing back at this week hits
        // the loop check above instead of recursing without end.
        int reservation = identityMap.reserve();
        SendTimeLine.Sat sat = SendTimeLine$Sat$$Parcelable.read(parcel, identityMap);
        SendTimeLine.Sun sun = SendTimeLine$Sun$$Parcelable.read(parcel, identityMap);
        SendTimeLine.Mon mon = SendTimeLine$Mon$$Parcelable.read(parcel, identityMap);
        SendTimeLine.Tue tue = SendTimeLine$Tue$$Parcelable.read(parcel, identityMap);
        SendTimeLine.Wed wed = SendTimeLine$Wed$$Parcelable.read(parcel, identityMap);
        SendTimeLine.Thu thu = SendTimeLine$Thu$$Parcelable.read(parcel, identityMap);
        SendTimeLine.Fri fri = SendTimeLine$Fri$$Parcelable.read(parcel, identityMap);
        // Days go to the constructor positionally in sat, sun, mon, tue, wed, thu, fri order,
        // matching the write sequence below.
        SendTimeLine sendTimeLine = new SendTimeLine(sat, sun, mon, tue, wed, thu, fri);
        identityMap.put(reservation, sendTimeLine);
        identityMap.put(identity, sendTimeLine);
        return sendTimeLine;
    }

    public static void write(SendTimeLine sendTimeLine, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an object not yet in this map; any other value means only that
        // identity int is emitted.
        int identity = identityMap.getKey(sendTimeLine);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next identity and returns it; that int is written ahead of the day
            // records so the reader can reserve the matching slot.
            parcel.writeInt(identityMap.put(sendTimeLine));
            SendTimeLine$Sat$$Parcelable.write(sendTimeLine.getSat(), parcel, flags, identityMap);
            SendTimeLine$Sun$$Parcelable.write(sendTimeLine.getSun(), parcel, flags, identityMap);
            SendTimeLine$Mon$$Parcelable.write(sendTimeLine.getMon(), parcel, flags, identityMap);
            SendTimeLine$Tue$$Parcelable.write(sendTimeLine.getTue(), parcel, flags, identityMap);
            SendTimeLine$Wed$$Parcelable.write(sendTimeLine.getWed(), parcel, flags, identityMap);
            SendTimeLine$Thu$$Parcelable.write(sendTimeLine.getThu(), parcel, flags, identityMap);
            SendTimeLine$Fri$$Parcelable.write(sendTimeLine.getFri(), parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SendTimeLine getParcel() {
        return sendTimeLine$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call limits identities to this one parcel operation.
        write(sendTimeLine$$0, parcel, flags, new IdentityCollection());
    }
}
