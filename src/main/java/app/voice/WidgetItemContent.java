/*
 * Holds every argument of a PendingCaptureKt.PendingCaptureSheet call and, when invoked with a
 * Composer, composes that sheet again with exactly those values. The same colors, strings, long
 * value, boolean, dismiss action and text-change callback reach the sheet on each call.
 */
package app.voice;

import app.theme.AppColors;

public final class WidgetItemContent implements kotlin.jvm.functions.Function2 {
    public final AppColors $colors;
    public final String $cronExpression;
    public final String $duration;
    public final String $sections;
    public final long $title;
    public final String $type;
    public final String $updatedAt;
    public final boolean $inputs;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final kotlin.jvm.functions.Function5 $onTextChange;

    public WidgetItemContent(AppColors appColors, String str, String str2, String str3, long j, String str4, String str5, boolean z, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function5 actionCallback2, int i) {
        this.$colors = appColors;
        this.$cronExpression = str;
        this.$duration = str2;
        this.$sections = str3;
        this.$title = j;
        this.$type = str4;
        this.$updatedAt = str5;
        this.$inputs = z;
        this.$onDismiss = action;
        this.$onTextChange = actionCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The flags given to the sheet come from updateChangedFlags on a fixed constant, not from
        // the caller's second argument. That argument only has to be an Integer, since the cast
        // runs before the call.
        PendingCaptureKt.PendingCaptureSheet(this.$colors, this.$cronExpression, this.$duration, this.$sections, this.$title, this.$type, this.$updatedAt, this.$inputs, this.$onDismiss, this.$onTextChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073));
        return kotlin.Unit.INSTANCE;
    }
}
