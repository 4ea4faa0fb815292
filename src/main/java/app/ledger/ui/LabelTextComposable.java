package app.ledger.ui;

/**
 * Kind 0 shows nameExample and any other kind shows nameLabel. Both check with T first and call W
 * when rendering is skipped.
 */
public final class LabelTextComposable implements sb.f {
    public final int kind;
    public final TypeCopy $label;

    public LabelTextComposable(TypeCopy typeCopy, int i) {
        this.kind = i;
        this.$label = typeCopy;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        c1.m_2 composer1 = (c1.m_2) composer;
        switch (this.kind) {
            case 0:
                c1.l0_2 composer2 = (c1.l0_2) composer1;
                int intValue = (Integer) changed;
                if (composer2.T(intValue & 1, (intValue & 3) != 2)) {
                    z0.l8_2.b(this.$label.nameExample, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 0, 0, 262142);
                } else {
                    composer2.W();
                }
                return eb.a0_2.a;
            default:
                c1.l0_2 composer3 = (c1.l0_2) composer1;
                int intValue2 = (Integer) changed;
                if (composer3.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    z0.l8_2.b(this.$label.nameLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 0, 0, 262142);
                } else {
                    composer3.W();
                }
                return eb.a0_2.a;
        }
    }
}
