package androidx.activity.compose;

import app.coroutine.l0_2;
import app.coroutine.m_2;

import eb.a0_2;

import app.language.Strings;

import app.layout.function.l8_2;

public final class k_2 implements sb.f {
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
                m_2 composer = (m_2) obj;
                int flags = (Integer) obj2;
                return ReportDrawnKt.a(this.q, composer, flags);
            default:
                m_2 composer2 = (m_2) obj;
                int flags2 = (Integer) obj2;
                // active is false only when the low two bits are exactly 2; for example, flags 6
                // gives 6 & 3 = 2.
                boolean active = (flags2 & 3) != 2;
                l0_2 composerImpl = (l0_2) composer2;
                if (composerImpl.T(flags2 & 1, active)) {
                    // Label for the number of days before: 0, 1 or more.
                    int days = this.q;
                    // For example, 7 yields "7 days before". Negative values also take the plural
                    // form.
                    l8_2.b(days != 0 ? days != 1 ? Strings.translate("%d days before", Integer.valueOf(days)) : Strings.translate("1 day before") : Strings.translate("On the day"), null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24576, 0, 262126);
                } else {
                    // When T declines, nothing is drawn.
                    composerImpl.W();
                }
                return a0_2.a;
        }
    }
}
