// Stands in for Play services' PackageManagerWrapper (Wrappers.packageManager) under the name
// `connection/ConnectionTracker.java` gives it: application info comes from the platform PackageManager.
package packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class PackageLookup {
    private final Context context;

    private PackageLookup(Context context) {
        this.context = context;
    }

    public static PackageLookup of(Context context) {
        Context app = context.getApplicationContext();
        return new PackageLookup(app != null ? app : context);
    }

    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
