/*
 * Wraps PackageManager lookups around a stored Context: application info, label, package info, and
 * the caller's instant-app status. As an Initializer, it also starts its deferred work on a single
 * background thread.
 */
package app.startup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import callback.InitializerCallback;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import loader.Initializer;
import loader.NamedThreadFactory;

import tasks.DeferredRunnable;

public final class PackageInspector implements Initializer {
    public final Context context;

    /**
     * Keeps the context exactly as passed, unlike the single-argument constructor, which keeps
     * only the application context.
     */
    public PackageInspector(Context context, boolean flag) {
        this.context = context;
    }

    @Override
    public final void initialize(InitializerCallback initializerCallback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // Core size 0, at most one thread and an unbounded queue, so tasks run one at a time. The
        // executor still starts a thread for the first task, because none exists yet.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // Lets the idle thread end after the 15-second keep-alive. The keep-alive must stay above
        // zero, or this call throws IllegalArgumentException.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives the executor together with this inspector and the callback.
        threadPoolExecutor.execute(new DeferredRunnable(this, initializerCallback, threadPoolExecutor, 3));
    }

    public PackageInspector(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Flags come before the package name, the reverse of PackageManager's order. An unknown
     * package throws NameNotFoundException.
     */
    public final ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
        // Looks up the application info with flags 0, then reads its label, so an unknown package
        // throws NameNotFoundException.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public final PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        Context context = this.context;
        // Outside a Binder call, or when the caller has this app's own uid, the check goes to
        // InstantAppCheck on this context.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppCheck.isInstantApp(context);
        }
        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        // getNameForUid returns null for an unknown uid, and that case yields false.
        return nameForUid != null && context.getPackageManager().isInstantApp(nameForUid);
    }
}
