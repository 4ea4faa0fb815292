package app.category;

/**
 * Replays showUpdateMessage with the captured arguments. changedFlags is ORed with 1 before F, so
 * bit 0 is always set, and defaultFlags is forwarded unchanged.
 */
public final class UpdateMessageContent implements sb.f {
    public final String message;
    public final sb.a_2 onAction;
    public final s1.q_2 modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public UpdateMessageContent(String message, sb.a_2 onAction, s1.q_2 modifier, boolean enabled, int changedFlags,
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
        c1.m_2 composer = (c1.m_2) composerObj;
        int changed = c1.s_2.F(changedFlags | 1);
        UpdateComponents.showUpdateMessage(message, onAction, modifier, enabled, composer, changed, defaultFlags);
        return eb.a0_2.a;
    }
}
