// Stand-in for the Mobile Ads SDK's IAppEventListener proxy (served by no registry), which
// app/ads/parcel/AppEventParcel.java wraps a remote listener binder in under this name.
package d7;

import android.os.IBinder;

public final class p0_2 implements q0_2 {
    private final IBinder remote;

    public p0_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
