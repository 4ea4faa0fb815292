/*
 * Holds the arguments of one of six composable calls so that the call can run later as a
 * two-argument function that takes a Composer. Each constructor sets kind from its parameter types
 * and files its arguments into the shared Object fields. invoke switches on kind, casts the fields
 * back, and forwards them with the composer to the matching screen function, returning
 * kotlin.Unit.INSTANCE. The second argument of invoke is never read, so the change flags come only
 * from the stored flags field.
 */
package app.category;

import app.budget.ReportComponentsKt;
import app.ledger.model.CategoryEntity;
import app.ledger.model.TransactionEntity;
import app.ledger.ui.DashboardScreenKt;
import app.widget.IconActionButton;

import app.layout.function.b9_2;
import androidx.compose.material3.SelectableChipColors;

/**
 * Each constructor fixes kind and the role of each Object field, and invoke casts them back. Kind
 * 0: subject icon, detail description, text label, handler kotlin.jvm.functions.Function1 click. Kind 1: transaction,
 * category, amount, dismiss callback. Kind 2: text before, detail after, subject difference,
 * handler percent. Kind 3: detail click, handler modifier. Kind 4: subject shape, text click,
 * detail colors, handler content. Kind 5: text label, subject icon, detail style, handler click.
 */
public final class DelegatedComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Every constructor sets a literal from 0 to 5 here, and the field is final, so each instance
     * keeps one branch of invoke for its whole life.
     */
    public final int kind;
    /**
     * subject, detail, text and handler have no fixed type: what they hold depends on kind, so a
     * cast in invoke throws ClassCastException if a non-null value of another type was filed in
     * that field.
     */
    public final Object subject;
    public final Object detail;
    public final Object text;
    /**
     * Passed unchanged to every callee, but at a different argument position for each kind.
     */
    public final boolean flag;
    public final Object handler;
    /**
     * Used in two ways depending on kind; see the branches in invoke.
     */
    public final int flags;

    /**
     * This is the only constructor that takes a TransactionEntity, so kind 1 instances come only
     * from here.
     */
    public DelegatedComposable(TransactionEntity subject, CategoryEntity detail, String text, boolean flag,
            kotlin.jvm.functions.Function0 handler, int flags) {
        kind = 1;
        this.subject = subject;
        this.detail = detail;
        this.text = text;
        this.flag = flag;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    // These casts read back exactly what the kind 0 constructor stored: an
                    // ImageVector, a String label, a Function1 and a String description.
                    androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.subject;
                    String label = (String) this.text;
                    kotlin.jvm.functions.Function1 onClick = (kotlin.jvm.functions.Function1) this.handler;
                    String description = (String) this.detail;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    // Kinds 0 and 3 give c1.s_2.F a fixed 1 and hand flags to the callee as its
                    // own final argument, after the changed value.
                    int changed = c1.s_2.F(1);
                    UpdateComponents.showIconAction(icon, label, flag, onClick, description, composer, changed, flags);
                    break;
                }
            case 1:
                {
                    TransactionEntity transaction = (TransactionEntity) this.subject;
                    CategoryEntity category = (CategoryEntity) this.detail;
                    String amount = (String) this.text;
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.handler;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    // Kinds 1, 2, 4 and 5 fold flags into the changed value instead, with the low
                    // bit forced on: for example, flags 4 becomes 5, and an odd value passes
                    // through as is.
                    int changed = c1.s_2.F(flags | 1);
                    DashboardScreenKt.showTransactionItem(transaction, category, amount, flag, onDismiss, composer,
                            changed);
                    break;
                }
            case 2:
                {
                    String before = (String) this.text;
                    String after = (String) this.detail;
                    String difference = (String) this.subject;
                    Float percent = (Float) this.handler;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    int changed = c1.s_2.F(flags | 1);
                    ReportComponentsKt.comparisonRow(before, after, difference, percent, flag, composer,
                            changed);
                    break;
                }
            case 3:
                {
                    // In kind 3 the callback is read from detail and the modifier from handler,
                    // and z0.t2_2.h takes the callback first and flag fifth.
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.detail;
                    androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.subject;
                    String label = (String) this.text;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.handler;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    int changed = c1.s_2.F(1);
                    z0.t2_2.h(onClick, icon, label, modifier, flag, composer, changed, flags);
                    break;
                }
            case 4:
                {
                    androidx.compose.foundation.shape.RoundedCornerShape shape = (androidx.compose.foundation.shape.RoundedCornerShape) this.subject;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.text;
                    SelectableChipColors colors = (SelectableChipColors) this.detail;
                    // The content slot must be a ComposableLambda; a plain function filed here
                    // would fail this cast.
                    androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.handler;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    int changed = c1.s_2.F(flags | 1);
                    b9_2.g(flag, shape, onClick, colors, content, composer, changed);
                    break;
                }
            // Because the constructors only ever set 0 to 5, this default branch is reached only
            // by kind 5 instances.
            default:
                {
                    String label = (String) this.text;
                    androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.subject;
                    androidx.compose.material3.ButtonColors style = (androidx.compose.material3.ButtonColors) this.detail;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.handler;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    int changed = c1.s_2.F(flags | 1);
                    IconActionButton.show(label, icon, flag, style, onClick, composer, changed);
                    break;
                }
        }
        // Every branch ends with break, so all kinds return through this single statement.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 0: the description string arrives last but is filed in detail, and flags is kept for
     * the final argument of showIconAction.
     */
    public DelegatedComposable(androidx.compose.ui.graphics.vector.ImageVector subject, String text, boolean flag, kotlin.jvm.functions.Function1 handler, String detail,
            int changedFlags, int flags) {
        kind = 0;
        this.subject = subject;
        this.text = text;
        this.flag = flag;
        this.handler = handler;
        this.detail = detail;
        this.flags = flags;
    }

    /**
     * Kind 5: the ButtonColors go into detail and the click callback into handler.
     */
    public DelegatedComposable(String text, androidx.compose.ui.graphics.vector.ImageVector subject, boolean flag, androidx.compose.material3.ButtonColors detail, kotlin.jvm.functions.Function0 handler, int flags) {
        kind = 5;
        this.text = text;
        this.subject = subject;
        this.flag = flag;
        this.detail = detail;
        this.handler = handler;
        this.flags = flags;
    }

    /**
     * Kind 2: the three strings fill text, detail and subject, and the Float fills handler.
     */
    public DelegatedComposable(String text, String detail, String subject, Float handler, boolean flag, int flags) {
        kind = 2;
        this.text = text;
        this.detail = detail;
        this.subject = subject;
        this.handler = handler;
        this.flag = flag;
        this.flags = flags;
    }

    /**
     * Kind 3: the click callback is filed in detail and the Modifier in handler, the reverse of
     * the pattern used by kind 5.
     */
    public DelegatedComposable(kotlin.jvm.functions.Function0 detail, androidx.compose.ui.graphics.vector.ImageVector subject, String text, androidx.compose.ui.Modifier handler, boolean flag,
            int changedFlags, int flags) {
        kind = 3;
        this.detail = detail;
        this.subject = subject;
        this.text = text;
        this.handler = handler;
        this.flag = flag;
        this.flags = flags;
    }

    /**
     * Kind 4: flag comes first in the parameter list, and the click callback is filed in text.
     */
    public DelegatedComposable(boolean flag, androidx.compose.foundation.shape.RoundedCornerShape subject, kotlin.jvm.functions.Function0 text, SelectableChipColors detail, androidx.compose.runtime.internal.ComposableLambda handler, int flags) {
        kind = 4;
        this.flag = flag;
        this.subject = subject;
        this.text = text;
        this.detail = detail;
        this.handler = handler;
        this.flags = flags;
    }
}
