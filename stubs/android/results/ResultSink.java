// Stand-in for a Play services result sink (served by no registry) that app/activity/DispatchResultRunnable.java
// delivers a request's result to (its default kind), through com.google.android.gms.internal.ads.m_2's field c.
package results;

public interface ResultSink {
    void deliver(int requestCode, Object result);
}
