/*
 * Gathers static one-line wrappers. Each forwards a single call to a platform object (Handler,
 * DisplayCutout, DecimalFormatSymbols, PackageInfo, Context, JobParameters, Icon, TextView,
 * Notification.Action.Builder or ViewConfiguration) and returns its result unchanged. The class is
 * abstract and keeps no state, so it is used only through these static methods. No API-level check
 * is made here, so callers must reach each wrapper only where the platform member it calls exists.
 */
package compat;

import android.app.Notification;
import android.app.job.JobParameters;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Network;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.Executor;

import android.content.Context;
import android.widget.TextView;

public abstract class ApiCompat {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerCompat(Looper looper) {
        // Does exactly the same as createAsyncHandler.
        return Handler.createAsync(looper);
    }

    public static List getBoundingRects(DisplayCutout displayCutout) {
        return displayCutout.getBoundingRects();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static long getLongVersionCode(PackageInfo packageInfo) {
        // Returns the full long version code rather than the int versionCode field.
        return packageInfo.getLongVersionCode();
    }

    public static Executor getMainExecutor(Context banner) {
        return banner.getMainExecutor();
    }

    public static Network getNetwork(JobParameters jobParameters) {
        return jobParameters.getNetwork();
    }

    public static int getIconResId(Object obj) {
        // The Icon wrappers take Object and cast it, so any argument that is not an Icon throws
        // ClassCastException.
        return ((Icon) obj).getResId();
    }

    public static String getIconResPackage(Object obj) {
        return ((Icon) obj).getResPackage();
    }

    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    public static int getIconType(Object obj) {
        Icon icon = (Icon) obj;
        return icon.getType();
    }

    public static Uri getIconUri(Object obj) {
        Icon icon = (Icon) obj;
        return icon.getUri();
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int i) {
        textView.setFirstBaselineToTopHeight(i);
    }

    public static void setSemanticActionNone(Notification.Action.Builder builder) {
        // 0 is the platform's SEMANTIC_ACTION_NONE, so any semantic action on the builder is
        // cleared.
        builder.setSemanticAction(0);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        // Forwards the ViewConfiguration query that decides whether menu shortcuts show while a
        // keyboard is present.
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
