// Invented name of the thread factory of emoji2's ConcurrencyHelpers.createBackgroundPriorityExecutor (a
// package-private lambda in the library), as app/startup/PackageInspector.java builds it: threads named after the
// executor, at background priority.
package loader;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    private final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setPriority(Process.THREAD_PRIORITY_BACKGROUND);
        return thread;
    }
}
