package app.ui.screens;

/** The state FontResolutionAction checks: its resolution state, unset until someone sets it. */
public class FontResolutionState {
    public Object resolutionState;
}
