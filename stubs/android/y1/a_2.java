// Stand-in for Play services' SafeParcelWriter (play-services-basement, served by no registry), the writer
// app/ads/parcel/*.java call under this name. Format: an object header (id 20293 with 0xFFFF as size mark,
// then the byte size), then each field as a header int (id in the low 16 bits, size in the high 16, or
// 0xFFFF and a size int that follows) and its data.
package y1;

import android.os.IBinder;
import android.os.Parcel;

public final class a_2 {
    private a_2() {
    }

    /** beginObjectHeader: writes the header with a size to be filled by m, returns where the data starts. */
    public static int l(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** writeHeader: the field header for a field of a known size. */
    public static void n(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    /** finishObjectHeader (and finishVariableData): writes the size of what followed start. */
    public static void m(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** writeIBinder without writing nulls: a null binder leaves the field out. */
    public static void e(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = l(parcel, id);
        parcel.writeStrongBinder(binder);
        m(parcel, start);
    }
}
