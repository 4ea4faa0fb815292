// Bridge to ComponentActivity's own private lambdas, which R8 merged into app/activity/MenuRefreshRunnable.java and
// called there under R8's names (HostActivity.refreshState): activity 1.13 keeps them private (`$lambda$` methods),
// so each call goes to the library's own method by reflection; its exceptions pass through unwrapped.
package androidx.activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ComponentActivityLambdas {
    private ComponentActivityLambdas() {
    }

    /** The back-pressed dispatcher's fallback: the platform's own back handling (Activity.onBackPressed). */
    public static void backPressedFallback(ComponentActivity activity) {
        try {
            Method method = ComponentActivity.class.getDeclaredMethod("onBackPressedDispatcher_delegate$lambda$0$0", ComponentActivity.class);
            method.setAccessible(true);
            method.invoke(null, activity);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
