package app.category;

import app.theme.AppTheme;

import app.layout.function.w3_2;

/**
 * Kind 0 tints the icon with the container color and passes no modifier. Every other kind passes a
 * modifier built with 20 and a 0L tint.
 */
public final class IconLabelContent implements sb.f {
    public final int kind;
    public final f2.f icon;
    public final String description;

    public IconLabelContent(f2.f icon, String description, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.description = description;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    c1.m_2 composer = (c1.m_2) composerObj;
                    int changed = (Integer) changedObj;
                    // When the low two bits of changed equal 2, T may skip. Then only W runs and
                    // no icon is emitted.
                    boolean notSkippable = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    if (composerImpl.T(forceFlag, notSkippable)) {
                        long tint = AppTheme.getContainerColor(composer);
                        w3_2.b(this.icon, description, null, tint, composer, 0, 4);
                    } else {
                        composerImpl.W();
                    }
                    return eb.a0_2.a;
                }
            default:
                {
                    c1.m_2 composer = (c1.m_2) composerObj;
                    int changed = (Integer) changedObj;
                    boolean notSkippable = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    if (composerImpl.T(forceFlag, notSkippable)) {
                        // The value 20 is applied through the modifier rather than a tint. That is
                        // why this call passes 0L and different trailing flags than kind 0.
                        s1.q_2 iconModifier = c0.f2_2.m(s1.n_2.a, 20);
                        w3_2.b(this.icon, description, iconModifier, 0L, composer, 384, 8);
                    } else {
                        composerImpl.W();
                    }
                    return eb.a0_2.a;
                }
        }
    }
}
