/*
 * Converts one SendTimeLine.Thu, a morning and a noon TimeLine, to and from an Android Parcel,
 * passing each TimeLine to SendTimeLine$TimeLine$$Parcelable with a shared IdentityCollection. A
 * record is an identity int followed, on first appearance only, by the morning entry and then the
 * noon entry. In a week it is the sixth day written, just before Friday.
 */
package syvoto.app.user.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SendTimeLine$Thu$$Parcelable implements Parcelable, ParcelWrapper<SendTimeLine.Thu> {
    public static final Parcelable.Creator<SendTimeLine$Thu$$Parcelable> CREATOR = new Parcelable.Creator<SendTimeLine$Thu$$Parcelable>() {
        @Override
        public SendTimeLine$Thu$$Parcelable createFromParcel(Parcel parcel) {
            // A Thu unparcelled on its own gets a fresh identity map; in a week, read is called
            // with the week's map instead.
            return new SendTimeLine$Thu$$Parcelable(SendTimeLine$Thu$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SendTimeLine$Thu$$Parcelable[] newArray(int size) {
            return new SendTimeLine$Thu$$Parcelable[size];
        }
    };
    private SendTimeLine.Thu thu$$0;

    public SendTimeLine$Thu$$Parcelable(SendTimeLine.Thu thu) {
        thu$$0 = thu;
    }

    public static SendTimeLine.Thu read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // an instance already read is referenced by its identity
        if (identityMap.containsKey(identity)) {
            // Reserved means this Thu is still being assembled higher up in the same read, an
            // unresolvable loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SendTimeLine.Thu) identityMap.get(identity);
        }
        // The slot is reserved before the TimeLines are read so a back-reference to this Thu is
        // caught.
        int reservation = identityMap.reserve();
        // Morning must be read before noon, mirroring write, or the parcel stream goes out of
        // step.
        SendTimeLine.TimeLine morning = SendTimeLine$TimeLine$$Parcelable.read(parcel, identityMap);
        SendTimeLine.TimeLine noon = SendTimeLine$TimeLine$$Parcelable.read(parcel, identityMap);
        SendTimeLine.Thu thu = new SendTimeLine.Thu(morning, noon);
        identityMap.put(reservation, thu);
        identityMap.put(identity, thu);
        return thu;
    }

    public static void write(SendTimeLine.Thu thu, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(thu);
        // A Thu met again in the same parcel is written as its identity alone and read back as the
        // same instance.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(thu));
            // A TimeLine used for both morning and noon is written fully once and referenced by
            // identity the second time.
            SendTimeLine$TimeLine$$Parcelable.write(thu.getMorning(), parcel, flags, identityMap);
            SendTimeLine$TimeLine$$Parcelable.write(thu.getNoon(), parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SendTimeLine.Thu getParcel() {
        return thu$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(thu$$0, parcel, flags, new IdentityCollection());
    }
}
