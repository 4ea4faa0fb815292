/*
 * Parcelable that wraps one boolean, written as an int of 1 or 0 in entry 1, between the same
 * opening and closing calls that AppEventParcel uses.
 */
package app.ads.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import y7.c0_2;

public final class BooleanParcel extends z7.a_2 {
    public static final Parcelable.Creator<BooleanParcel> CREATOR = new c0_2(2);
    public final boolean value;

    public BooleanParcel(boolean value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int l = y1.a_2.l(parcel, 20293);
        y1.a_2.n(parcel, 1, 4);
        parcel.writeInt(this.value ? 1 : 0);
        y1.a_2.m(parcel, l);
    }
}
