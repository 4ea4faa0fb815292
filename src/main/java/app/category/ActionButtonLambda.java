/*
 * Wraps one of two composable bodies as a two-argument function that the Compose runtime calls
 * with a Composer and a changed-flags Integer. stateIndex picks the body. Value 1 draws a modal
 * sheet button whose click callback is remembered across recompositions and whose inner content is
 * built from the same handler. Every other value passes the stored handler and label straight to
 * ForecastEntry.content. The fields are final and set once, so one instance always renders the
 * same branch.
 */
package app.category;

import kotlin.Unit;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.lambda.ComposableLambda2;
import app.layout.function.ModalSheetContent;
import app.layout.function.Theme;
import app.theme.AppTheme;
import app.ui.ActionLambda2;
import app.ui2.ComposeBlock;

public final class ActionButtonLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 1 gives the sheet button, and any other value gives the
     * ForecastEntry.content call.
     */
    public final int stateIndex;
    public final PendingDelete handler;
    public final Function0 label;

    public ActionButtonLambda(PendingDelete handler, Function0 label, int ignored, int stateIndex) {
        this.stateIndex = stateIndex;
        this.handler = handler;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int stateIndex = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        Function0 label = this.label;
        PendingDelete handler = this.handler;
        switch (stateIndex) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Branch 0 and the default branch do the same thing: they pass a fixed changed
                    // mask through updateChangedFlags and do not read flagsArg.
                    ForecastEntry.content(handler, label, composer, ComposeStates.updateChangedFlags(49));
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    // The low two bits of the flags describe the inputs. For example, changed = 2
                    // gives notSkipped false and forceBit 0, while changed = 3 gives true and 1.
                    // shouldExecute then decides whether to run the body or skip it.
                    boolean notSkipped = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    if (composer.shouldExecute(notSkipped, forceBit)) {
                        // The non-short-circuit | makes both changed calls run, so each input is
                        // recorded in the composition even when the first call already reports a
                        // change.
                        boolean invalid = composer.changed(label) | composer.changed(handler);
                        Object onClick = composer.rememberedValue();
                        // A new click action is built on first composition, when the slot is
                        // empty, or when label or handler changed. Otherwise the stored instance
                        // is reused, so the button does not get a fresh callback on each pass.
                        if (invalid || onClick == Composer.Companion.getEmpty()) {
                            onClick = new ActionLambda2(13, label, handler);
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 action = (Function0) onClick;
                        // The button style comes from the border and outline colours. Its content
                        // is a composable lambda, created under a fixed key, that wraps a
                        // ComposeBlock over the same handler.
                        ModalSheetContent.show(action, null, false, null, Theme.styleOf(AppTheme.getBorderColor(composer), AppTheme.getOutlineColor(composer), 0L, 0L, composer, 12), null, null,
                                null, ComposableLambda2.create(-1419879587, new ComposeBlock(1, handler), composer), composer, 805306368, 494);
                    } else {
                        // The inputs are unchanged and skipping is allowed, so the content this
                        // group emitted before is kept.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ForecastEntry.content(handler, label, composer, ComposeStates.updateChangedFlags(49));
                    return unit;
                }
        }
    }

    /**
     * Sheet button constructor: it fixes stateIndex at 1 whatever the caller wants.
     */
    public ActionButtonLambda(Function0 label, PendingDelete handler) {
        stateIndex = 1;
        this.label = label;
        this.handler = handler;
    }
}
