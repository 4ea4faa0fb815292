/*
 * Checks that a FontResolutionState has its resolutionState set. When it is null, the action logs
 * a warning and throws UnknownLanguageException; otherwise it returns Unit without changing
 * anything.
 */
package app.ui.screens;

import app.errors.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import startup.UnknownLanguageException;

public final class FontResolutionAction implements Function0 {

    public final int kind;
    public final FontResolutionState element;
    public FontResolutionAction(FontResolutionState fontResolutionState, int force) {
        this.kind = force;
        this.element = fontResolutionState;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same check, so any kind value gives the same result.
        switch(this.kind) {
            case 0: {
                FontResolutionState asset = this.element;
                Object priority = asset.resolutionState;
                if (priority == null) {
                    Logger.warn("Font resolution state is not set.");
                    throw new UnknownLanguageException();
                }
                return Unit.INSTANCE;
            }
            default: {
                FontResolutionState asset = this.element;
                Object priority = asset.resolutionState;
                if (priority == null) {
                    Logger.warn("Font resolution state is not set.");
                    throw new UnknownLanguageException();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
