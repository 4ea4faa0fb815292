/*
 * Renders an Essentiality item in one of two ways, chosen by the constructor. Kind 0 draws the
 * item's label, looked up through Strings.getString, with l8_2.b. Kind 1 delegates to
 * DashboardScreenKt.showEssentialityLabel. Both return kotlin.Unit.INSTANCE.
 */
package app.category;

import app.language.Strings;
import app.ledger.ui.DashboardScreenKt;
import app.finance.Essentiality;

import app.layout.function.l8_2;

public final class ErrorMessageContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * The same item serves both kinds and is the only data the rendering uses.
     */
    public final Essentiality item;

    public ErrorMessageContent(Essentiality item) {
        kind = 0;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // notSkippable is false only when the two low bits of changed are exactly 2
                    // (for example 2, 6 or 10), and forceFlag is the lowest bit; when
                    // shouldExecute returns false, skipToGroupEnd keeps the earlier output.
                    boolean notSkippable = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(notSkippable, forceFlag)) {
                        l8_2.b(Strings.getString(item.getLabel()), null, 0L, cd.l_2.z(13), null, 0L, null, null, 0L, 0,
                                false, 0, 0, null,
                                null, composer, 24576, 0, 262126);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    // Kind 1 ignores changedObj and hands c1.s_2.F a fixed 1.
                    int changed = c1.s_2.F(1);
                    DashboardScreenKt.showEssentialityLabel(item, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 constructor; the second parameter only tells it apart from the kind 0 constructor.
     */
    public ErrorMessageContent(Essentiality item, int changedFlags) {
        kind = 1;
        this.item = item;
    }
}
