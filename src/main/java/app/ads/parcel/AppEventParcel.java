/*
 * Parcelable that carries an enabled flag, an optional app-event listener and a binder token. The
 * constructor turns the raw listener binder into a q0_2. writeToParcel writes the three fields as
 * numbered entries 1, 2 and 3.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.jd_2;

import d7.p0_2;
import d7.q0_2;

import y7.c0_2;

public final class AppEventParcel extends z7.a_2 {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new c0_2(3);
    public final boolean enabled;
    public final q0_2 listener;
    public final IBinder token;

    public AppEventParcel(boolean enabled, IBinder listenerBinder, IBinder token) {
        this.enabled = enabled;
        q0_2 listenerImpl;
        IInterface queryLocalInterface;
        // A null binder leaves listener null, and writeToParcel then writes a null binder for
        // entry 2.
        if (listenerBinder != null) {
            // Value unused
            int ignored = jd_2.q;
            queryLocalInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            // queryLocalInterface returns the local object when the binder lives in this process.
            // Otherwise the binder is wrapped in a new p0_2.
            if (queryLocalInterface instanceof q0_2) {
                listenerImpl = (q0_2) queryLocalInterface;
            } else {
                listenerImpl = new p0_2(listenerBinder);
            }
        } else {
            listenerImpl = null;
        }
        this.listener = listenerImpl;
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here goes to the closing call at the end, so every field write must
        // stay between the two calls.
        int l = y1.a_2.l(parcel, 20293);
        y1.a_2.n(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        y1.a_2.e(parcel, 2, this.listener == null ? null : this.listener.asBinder());
        y1.a_2.e(parcel, 3, this.token);
        y1.a_2.m(parcel, l);
    }
}
