/*
 * Stores a titled row's title, modifier, total text, click callback, a long value and composable
 * content. When Compose invokes it with a Composer, it forwards them, along with c1.s_2.F(196609)
 * and flags, to ForecastEntry.renderTitledRow and returns Unit.
 */
package app.category;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledRowRenderer implements Function2 {
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final String totalText;
    public final Function0 onTotalClick;
    public final long actionScope;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int flags;

    public TitledRowRenderer(String title, androidx.compose.ui.Modifier modifier, String totalText, Function0 onTotalClick, long actionScope, androidx.compose.runtime.internal.ComposableLambda content, int version, int flags) {
        this.title = title;
        this.modifier = modifier;
        this.totalText = totalText;
        this.onTotalClick = onTotalClick;
        this.actionScope = actionScope;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer typedComposer = (Composer) composer;
        ((Number) changed).intValue();
        int notify = c1.s_2.F(196609);
        // The composer and the c1.s_2.F value sit between content and flags, so flags always goes
        // last.
        ForecastEntry.renderTitledRow(title, modifier, totalText, onTotalClick, actionScope, content, typedComposer, notify, flags);
        return Unit.INSTANCE;
    }
}
