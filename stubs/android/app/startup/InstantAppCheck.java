// Stand-in for Play services' InstantApps.isInstantApp (play-services-base, served by no registry), which
// app/startup/PackageInspector.java asks for the app's own uid: the platform's answer for this package.
package app.startup;

import android.content.Context;

public final class InstantAppCheck {
    private InstantAppCheck() {
    }

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
