/*
 * Converts one SendTimeLine.Tue, a morning and a noon TimeLine, to and from an Android Parcel,
 * delegating each TimeLine to SendTimeLine$TimeLine$$Parcelable with one shared
 * IdentityCollection. The parcel form is an identity int, then on first appearance the morning
 * record and the noon record. In a week it comes after Monday and before Wednesday in both
 * directions.
 */
package syvoto.app.user.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SendTimeLine$Tue$$Parcelable implements Parcelable, ParcelWrapper<SendTimeLine.Tue> {
    public static final Parcelable.Creator<SendTimeLine$Tue$$Parcelable> CREATOR = new Parcelable.Creator<SendTimeLine$Tue$$Parcelable>() {
        @Override
        public SendTimeLine$Tue$$Parcelable createFromParcel(Parcel parcel) {
            // Only a standalone Tue comes through here, with a fresh identity map; in a week, read
            // gets the week's map.
            return new SendTimeLine$Tue$$Parcelable(SendTimeLine$Tue$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SendTimeLine$Tue$$Parcelable[] newArray(int size) {
            return new SendTimeLine$Tue$$Parcelable[size];
        }
    };
    private SendTimeLine.Tue tue$$0;

    public SendTimeLine$Tue$$Parcelable(SendTimeLine.Tue tue) {
        tue$$0 = tue;
    }

    public static SendTimeLine.Tue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // an instance already read is referenced by its identity
        if (identityMap.containsKey(identity)) {
            // Reserved identifies a Tue still being built further up this read, so the loop is
            // reported instead of returning a partial Tue.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SendTimeLine.Tue) identityMap.get(identity);
        }
        // Taken before reading the TimeLines so a reference back to this Tue during that read is
        // detected.
        int reservation = identityMap.reserve();
        // Morning then noon, the same order write uses; changing one side alone garbles the rest
        // of the parcel.
        SendTimeLine.TimeLine morning = SendTimeLine$TimeLine$$Parcelable.read(parcel, identityMap);
        SendTimeLine.TimeLine noon = SendTimeLine$TimeLine$$Parcelable.read(parcel, identityMap);
        SendTimeLine.Tue tue = new SendTimeLine.Tue(morning, noon);
        identityMap.put(reservation, tue);
        identityMap.put(identity, tue);
        return tue;
    }

    public static void write(SendTimeLine.Tue tue, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(tue);
        // A Tue already written is emitted as its identity only, and read hands back the same
        // object.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(tue));
            // When morning and noon are one TimeLine, noon is stored as an identity reference and
            // restored as the shared instance.
            SendTimeLine$TimeLine$$Parcelable.write(tue.getMorning(), parcel, flags, identityMap);
            SendTimeLine$TimeLine$$Parcelable.write(tue.getNoon(), parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SendTimeLine.Tue getParcel() {
        return tue$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tue$$0, parcel, flags, new IdentityCollection());
    }
}
