// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry) that
// com/google/android/gms/internal/ads/ll.java calls: the engine's argument checks; g(index, size) is the
// element-index check.
package com.google.android.gms.internal.ads;

public final class px {
    public static void g(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }
}
