// Stand-in for Play services' R8-merged SafeParcelable creators (served by no registry), the CREATOR of
// app/ads/parcel/BooleanParcel.java (kind 2) and AppEventParcel.java (kind 3) under this name. It reads the
// format y1/a_2.java writes; fields it does not know are skipped.
package y7;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.parcel.AppEventParcel;
import app.ads.parcel.BooleanParcel;

public final class c0_2 implements Parcelable.Creator {
    public final int p;

    public c0_2(int kind) {
        this.p = kind;
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        // Malformed input throws IllegalArgumentException here and at the overread check, where
        // Play services' SafeParcelReader throws its own ParseException.
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = parcel.dataPosition() + size(parcel, header);
        boolean flag = false;
        IBinder second = null;
        IBinder third = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int fieldSize = size(parcel, field);
            int start = parcel.dataPosition();
            switch (field & 0xFFFF) {
                case 1:
                    // Unlike Play services' readBoolean, this does not check that the field size
                    // is 4 before reading.
                    flag = parcel.readInt() != 0;
                    break;
                case 2:
                    second = parcel.readStrongBinder();
                    break;
                case 3:
                    third = parcel.readStrongBinder();
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(start + fieldSize);
        }
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
        switch (this.p) {
            case 2:
                return new BooleanParcel(flag);
            case 3:
                return new AppEventParcel(flag, second, third);
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + this.p);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.p) {
            case 2:
                return new BooleanParcel[size];
            case 3:
                return new AppEventParcel[size];
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + this.p);
        }
    }
}
