/*
 * Converts a SendTimeLine.TimeLine, the from and to strings of one time range, to and from an
 * Android Parcel; every day helper reaches it for both its morning and noon entries. A record is
 * an identity int, then on first appearance the from string and the to string, in that order.
 * Because it shares the caller's IdentityCollection, a TimeLine object used in several places is
 * stored once and rebuilt as one shared instance.
 */
package syvoto.app.user.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SendTimeLine$TimeLine$$Parcelable implements Parcelable, ParcelWrapper<SendTimeLine.TimeLine> {
    public static final Parcelable.Creator<SendTimeLine$TimeLine$$Parcelable> CREATOR = new Parcelable.Creator<SendTimeLine$TimeLine$$Parcelable>() {
        @Override
        public SendTimeLine$TimeLine$$Parcelable createFromParcel(Parcel parcel) {
            // A direct unparcel starts its own IdentityCollection, so identities only mean
            // something within one parcel.
            return new SendTimeLine$TimeLine$$Parcelable(SendTimeLine$TimeLine$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SendTimeLine$TimeLine$$Parcelable[] newArray(int size) {
            return new SendTimeLine$TimeLine$$Parcelable[size];
        }
    };
    private SendTimeLine.TimeLine timeLine$$0;

    public SendTimeLine$TimeLine$$Parcelable(SendTimeLine.TimeLine timeLine) {
        timeLine$$0 = timeLine;
    }

    public static SendTimeLine.TimeLine read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // an instance already read is referenced by its identity
        if (identityMap.containsKey(identity)) {
            // A reserved identity would be a TimeLine still under construction; since reading it
            // calls nothing that could refer back, this only trips on inconsistent parcel data.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SendTimeLine.TimeLine) identityMap.get(identity);
        }
        // Reserving before reading the strings keeps the slot numbering in step with the order in
        // which write assigned identities.
        int reservation = identityMap.reserve();
        // Parcel.readString returns null where writeString was given null, so a missing from or to
        // comes back as null.
        String from = parcel.readString();
        String to = parcel.readString();
        SendTimeLine.TimeLine timeLine = new SendTimeLine.TimeLine(from, to);
        identityMap.put(reservation, timeLine);
        identityMap.put(identity, timeLine);
        return timeLine;
    }

    public static void write(SendTimeLine.TimeLine timeLine, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(timeLine);
        // Two days that share one TimeLine object still share it after reading rather than getting
        // two copies.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(timeLine));
            // The strings are written as they are, with no parsing or format check; from must stay
            // ahead of to to match read.
            parcel.writeString(timeLine.getFrom());
            parcel.writeString(timeLine.getTo());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SendTimeLine.TimeLine getParcel() {
        return timeLine$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new identity map per call limits identities to this one parcel.
        write(timeLine$$0, parcel, flags, new IdentityCollection());
    }
}
