/*
 * Lifecycle owner that also exposes an OnBackPressedDispatcher through getHolder.
 */
package app.activity;

public abstract interface OwnerProvider extends androidx.lifecycle.LifecycleOwner {
    public abstract androidx.activity.OnBackPressedDispatcher getHolder();
}
