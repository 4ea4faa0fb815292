/*
 * Function2 with two behaviours: kind 0 calls ReportDrawn again with q|1 passed through c1.s_2.F,
 * and any other kind shows a translated label for the day count in q, or skips its group when the
 * composer says not to run.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import eb.a0_2;

import app.language.Strings;

import z0.l8_2;

public final class k_2 implements kotlin.jvm.functions.Function2 {
    public final int p;
    public final int q;

    public k_2(int value, int kind) {
        p = kind;
        q = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.p) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // Setting the low bit changes q, for example 4 to 5, before it is passed through
                // c1.s_2.F.
                ReportDrawnKt.ReportDrawn(composer, c1.s_2.F(this.q | 1));
                return a0_2.a;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                // Active unless the low two bits equal 2: flags 2 give false and may lead to
                // skipping, while flags 3 give true.
                boolean active = (flags2 & 3) != 2;
                Composer composerImpl = composer2;
                if (composerImpl.shouldExecute(active, flags2 & 1)) {
                    // Label for the number of days before: 0, 1 or more.
                    int days = this.q;
                    // For example, days 3 gives translate("%d days before", 3), and the text size
                    // comes from cd.l_2.z(12).
                    l8_2.b(days != 0 ? days != 1 ? Strings.translate("%d days before", Integer.valueOf(days)) : Strings.translate("1 day before") : Strings.translate("On the day"), null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24576, 0, 262126);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return a0_2.a;
        }
    }
}
