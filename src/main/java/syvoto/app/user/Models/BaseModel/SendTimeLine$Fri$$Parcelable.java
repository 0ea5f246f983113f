/*
 * Converts one SendTimeLine.Fri, a morning and a noon TimeLine, to and from an Android Parcel,
 * passing each TimeLine to SendTimeLine$TimeLine$$Parcelable with the same shared
 * IdentityCollection. A record is an identity int followed, on first appearance only, by the
 * morning entry and then the noon entry. The week helper calls read and write directly; CREATOR
 * and writeToParcel serve a Fri parcelled on its own.
 */
package syvoto.app.user.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SendTimeLine$Fri$$Parcelable implements Parcelable, ParcelWrapper<SendTimeLine.Fri> {
    public static final Parcelable.Creator<SendTimeLine$Fri$$Parcelable> CREATOR = new Parcelable.Creator<SendTimeLine$Fri$$Parcelable>() {
        @Override
        public SendTimeLine$Fri$$Parcelable createFromParcel(Parcel parcel) {
            // Only a Fri unparcelled on its own comes through here; inside a week, read is called
            // with the week's shared map instead.
            return new SendTimeLine$Fri$$Parcelable(SendTimeLine$Fri$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SendTimeLine$Fri$$Parcelable[] newArray(int size) {
            return new SendTimeLine$Fri$$Parcelable[size];
        }
    };
    private SendTimeLine.Fri fri$$0;

    public SendTimeLine$Fri$$Parcelable(SendTimeLine.Fri fri) {
        fri$$0 = fri;
    }

    public static SendTimeLine.Fri read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // an instance already read is referenced by its identity
        if (identityMap.containsKey(identity)) {
            // Reserved means this Fri is still under construction higher in the same read, a cycle
            // that cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SendTimeLine.Fri) identityMap.get(identity);
        }
        // Reserving before reading the children lets a back-reference to this Fri be caught as a
        // loop.
        int reservation = identityMap.reserve();
        // Morning is read before noon; swapping the order here or in write shifts every later
        // value in the parcel.
        SendTimeLine.TimeLine morning = SendTimeLine$TimeLine$$Parcelable.read(parcel, identityMap);
        SendTimeLine.TimeLine noon = SendTimeLine$TimeLine$$Parcelable.read(parcel, identityMap);
        SendTimeLine.Fri fri = new SendTimeLine.Fri(morning, noon);
        identityMap.put(reservation, fri);
        identityMap.put(identity, fri);
        return fri;
    }

    public static void write(SendTimeLine.Fri fri, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(fri);
        // A Fri already written into this parcel is emitted as its identity alone, and the reader
        // returns the same instance.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(fri));
            // If morning and noon are one TimeLine object, noon is written as just its identity
            // and read back as that shared instance.
            SendTimeLine$TimeLine$$Parcelable.write(fri.getMorning(), parcel, flags, identityMap);
            SendTimeLine$TimeLine$$Parcelable.write(fri.getNoon(), parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SendTimeLine.Fri getParcel() {
        return fri$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(fri$$0, parcel, flags, new IdentityCollection());
    }
}
