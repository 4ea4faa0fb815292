package app.activity;

public final class MenuRefreshRunnable implements Runnable {
    public final int kind;
    public final HostActivity activity;

    public MenuRefreshRunnable(HostActivity hostActivity, int kind) {
        this.kind = kind;
        this.activity = hostActivity;
    }

    @Override
    public final void run() {
        // Kind 0 rebuilds the options menu; any other kind calls refreshState.
        switch (this.kind) {
            case 0:
                this.activity.invalidateOptionsMenu();
                break;
            default:
                HostActivity.refreshState(this.activity);
                break;
        }
    }
}
