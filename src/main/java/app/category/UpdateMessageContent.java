/*
 * Delays UpdateComponents.showUpdateMessage until a Composer is supplied, forwarding the stored
 * message, action, modifier and enabled flag. changedFlags, with its low bit set, goes through
 * c1.s_2.F, while defaultFlags passes straight through as the final argument. changedObj is never
 * read.
 */
package app.category;

public final class UpdateMessageContent implements kotlin.jvm.functions.Function2 {
    public final String message;
    public final kotlin.jvm.functions.Function0 onAction;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public UpdateMessageContent(String message, kotlin.jvm.functions.Function0 onAction, androidx.compose.ui.Modifier modifier, boolean enabled, int changedFlags,
            int defaultFlags) {
        this.message = message;
        this.onAction = onAction;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // For example, changedFlags 6 becomes 7 before the call, and an odd value such as 5 is
        // unchanged.
        int changed = c1.s_2.F(changedFlags | 1);
        UpdateComponents.showUpdateMessage(message, onAction, modifier, enabled, composer, changed, defaultFlags);
        return eb.a0_2.a;
    }
}
