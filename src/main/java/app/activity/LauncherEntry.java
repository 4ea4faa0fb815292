/*
 * Immutable pairing of a request code with its Function1 callback, holding data only, with no
 * behaviour.
 */
package app.activity;

public final class LauncherEntry {
    public final kotlin.jvm.functions.Function1 contract;
    public final int requestCode;

    public LauncherEntry(int requestCode, kotlin.jvm.functions.Function1 actionCallback) {
        this.requestCode = requestCode;
        this.contract = actionCallback;
    }
}
