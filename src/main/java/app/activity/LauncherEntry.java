package app.activity;

/**
 * Pairs a request code with its callback, both fixed at construction.
 */
public final class LauncherEntry {
    public final functions.ActionCallback contract;
    public final int requestCode;

    public LauncherEntry(int requestCode, functions.ActionCallback actionCallback) {
        this.requestCode = requestCode;
        this.contract = actionCallback;
    }
}
