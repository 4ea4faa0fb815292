// Stand-in for the Mobile Ads SDK's IAppEventListener AIDL interface (served by no registry), the listener type
// app/ads/parcel/AppEventParcel.java holds under this name.
package d7;

import android.os.IInterface;

public interface q0_2 extends IInterface {
}
