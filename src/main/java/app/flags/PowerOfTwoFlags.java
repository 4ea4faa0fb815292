/*
 * Picks a flags value from f or j6.c_2 by SDK level (34 and up use f.b) and, on construction,
 * passes the eight powers of two from 1 to 128 to l_2.e.
 */
package app.flags;

import android.os.Build;

import cd.l_2;

import j6.e;
import j6.f;

public final class PowerOfTwoFlags implements AccountTypes {
    public final e flags = Build.VERSION.SDK_INT >= 34 ? f.b : j6.c_2.f;

    public PowerOfTwoFlags() {
        l_2.e(new Integer[]{
                1,
                2,
                4,
                8,
                16,
                32,
                64,
                128
        });
    }
}
