package app.voice;

import app.theme.AppColors;

/**
 * Forwards the captured values to PendingCaptureSheet by position: colors, three strings, the
 * long, two strings, the flag, then the dismiss and text-change callbacks. The field names do not
 * describe what each slot means there, so keep the order when editing.
 */
public final class WidgetItemContent implements sb.f {
    public final AppColors $colors;
    public final String $cronExpression;
    public final String $duration;
    public final String $sections;
    public final long $title;
    public final String $type;
    public final String $updatedAt;
    public final boolean $inputs;
    public final sb.a_2 $onDismiss;
    public final sb.i_2 $onTextChange;

    public WidgetItemContent(AppColors appColors, String str, String str2, String str3, long j, String str4, String str5, boolean z, sb.a_2 action, sb.i_2 actionCallback2, int i) {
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
        c1.m_2 composer = (c1.m_2) obj;
        ((Integer) obj2).intValue();
        PendingCaptureKt.PendingCaptureSheet(this.$colors, this.$cronExpression, this.$duration, this.$sections, this.$title, this.$type, this.$updatedAt, this.$inputs, this.$onDismiss, this.$onTextChange, composer, c1.s_2.F(3073));
        return eb.a0_2.a;
    }
}
