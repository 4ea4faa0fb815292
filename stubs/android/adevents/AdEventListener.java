// Stand-in for a Google Mobile Ads SDK internal (Play services, served by no registry) that
// com/google/android/gms/internal/ads/o00.java implements: the engine's ad event listener (U, V, z1 opened /
// closed / left application, d0 loaded, k2 failed with a reason, q1 clicked).
package adevents;

public interface AdEventListener {
    void U();

    void V();

    void d0();

    void k2(int reason);

    void q1();

    void z1();
}
