// Stand-in for Play services' result holder (served by no registry) that app/lifecycle/ActivityCallbackBridge.java
// waits on for an outgoing bundle: the first bundle set wakes the waiter; awaitBundle gives null when none came in
// time or the wait was interrupted.
package app.lifecycle;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BundleResultHolder {
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile Bundle result;

    public void set(Bundle bundle) {
        if (latch.getCount() > 0) {
            result = bundle;
            latch.countDown();
        }
    }

    public Bundle awaitBundle(long timeoutMs) {
        try {
            if (!latch.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return result;
    }
}
