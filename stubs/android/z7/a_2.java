// Stand-in for Play services' AbstractSafeParcelable (play-services-basement, served by no registry), the base
// of app/ads/parcel/BooleanParcel.java and AppEventParcel.java under this name: a Parcelable with no file
// descriptors, whose subclasses write themselves.
package z7;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
