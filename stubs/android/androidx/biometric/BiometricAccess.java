// Bridge into androidx.biometric for fingerprint/Fingerprint.kt (the names `app/core/BudgetProgress.kt` uses):
// FingerprintDialogFragment's package-private handler, reset runnable, help text and view model, its private icon
// and colours (by reflection), and BiometricViewModel's package-private previous dialog state.
package androidx.biometric;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;

public final class BiometricAccess {
    private BiometricAccess() {
    }

    public static Handler handler(FingerprintDialogFragment fragment) {
        return fragment.mHandler;
    }

    public static Runnable resetTask(FingerprintDialogFragment fragment) {
        return fragment.mResetDialogRunnable;
    }

    public static TextView helpText(FingerprintDialogFragment fragment) {
        return fragment.mHelpMessageView;
    }

    public static BiometricViewModel viewModel(FingerprintDialogFragment fragment) {
        return fragment.mViewModel;
    }

    public static ImageView icon(FingerprintDialogFragment fragment) {
        return (ImageView) field(fragment, "mFingerprintIcon");
    }

    public static int color(FingerprintDialogFragment fragment, String name) {
        return (Integer) field(fragment, name);
    }

    public static int previousState(BiometricViewModel viewModel) {
        return viewModel.getFingerprintDialogPreviousState();
    }

    public static void setPreviousState(BiometricViewModel viewModel, int state) {
        viewModel.setFingerprintDialogPreviousState(state);
    }

    /**
     * A missing or renamed private field fails only at run time, as an IllegalStateException
     * wrapping the reflection error.
     */
    private static Object field(FingerprintDialogFragment fragment, String name) {
        try {
            Field field = FingerprintDialogFragment.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
