// Bridge to activity-compose's own private lambdas, which R8 merged into the lambda groups
// androidx/activity/compose/{a_2,e,g_2,i_2}.java and called there under R8's names (ActivityResultRegistryKt.b,
// LocalActivityResultRegistryOwner.a, LocalFullyDrawnReporterOwner.a, LocalOnBackPressedDispatcherOwner.a,
// ReportDrawnKt.c/d/f, ReportDrawnComposition.b, (ReportDrawnKt.g/b without reflection: l_2.java), LocalActivityKt.a, BackHandlerKt.a, PredictiveBackHandlerKt.b).
// activity-compose 1.13 keeps them private (`$lambda$` methods), so each call goes to the library's own method
// by reflection; its exceptions pass through unwrapped.
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalAccessorScope;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivityComposeLambdas {
    private static final Class<?>[] NONE = new Class<?>[0];
    private static final String PKG = "androidx.activity.compose.";

    private ActivityComposeLambdas() {
    }

    private static Object call(String className, String name, Class<?>[] types, Object... args) {
        try {
            Method method = Class.forName(PKG + className).getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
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

    /** ActivityResultRegistryKt.b: the launcher's saveable key (a random UUID string). */
    public static Object launcherKey() {
        return call("ActivityResultRegistryKt", "rememberLauncherForActivityResult$lambda$0$0", NONE);
    }

    /** LocalActivityResultRegistryOwner.a: the local's default (no owner). */
    public static Object defaultRegistryOwner() {
        return call("LocalActivityResultRegistryOwner", "LocalComposition$lambda$0", NONE);
    }

    /** LocalFullyDrawnReporterOwner.a: the local's default (no owner). */
    public static Object defaultFullyDrawnReporterOwner() {
        return call("LocalFullyDrawnReporterOwner", "LocalFullyDrawnReporterOwner$lambda$0", NONE);
    }

    /** LocalOnBackPressedDispatcherOwner.a: the local's default (no owner). */
    public static Object defaultBackPressedDispatcherOwner() {
        return call("LocalOnBackPressedDispatcherOwner", "LocalOnBackPressedDispatcherOwner$lambda$0", NONE);
    }

    /** ReportDrawnKt.f: ReportDrawn's condition (always ready). */
    public static Object reportDrawnReady() {
        return call("ReportDrawnKt", "ReportDrawn$lambda$0$0", NONE);
    }

    /** ReportDrawnComposition.b: the snapshot observer's change callback (runs the block). */
    public static Object reportDrawnOnChange(Function0 block) {
        return call("ReportDrawnComposition", "snapshotStateObserver$lambda$0", new Class<?>[]{Function0.class}, block);
    }

    /** LocalActivityKt.a: LocalActivity's default, the activity found in LocalContext's wrapper chain. */
    public static Object localActivity(CompositionLocalAccessorScope scope) {
        return call("LocalActivityKt", "LocalActivity$lambda$0", new Class<?>[]{CompositionLocalAccessorScope.class}, scope);
    }

    /** ReportDrawnKt.c: ReportDrawnWhen's restart lambda (the early return). */
    public static Object reportDrawnWhenRestart(Function0 predicate, int flags, Composer composer, int changed) {
        return call("ReportDrawnKt", "ReportDrawnWhen$lambda$0",
                new Class<?>[]{Function0.class, int.class, Composer.class, int.class}, predicate, flags, composer, changed);
    }

    /** ReportDrawnKt.d: ReportDrawnWhen's restart lambda (the end of the body). */
    public static Object reportDrawnWhenRestartEnd(Function0 predicate, int flags, Composer composer, int changed) {
        return call("ReportDrawnKt", "ReportDrawnWhen$lambda$2",
                new Class<?>[]{Function0.class, int.class, Composer.class, int.class}, predicate, flags, composer, changed);
    }

    /**
     * ReportDrawnKt.g and .b (androidx/activity/compose/l_2.java): ReportDrawnAfter's two restart lambdas, which redraw
     * ReportDrawnAfter(block) with the caller's flags; the public composable is called directly.
     */
    public static Object reportDrawnAfterRestart(kotlin.jvm.functions.Function1 block, int flags, Composer composer, int changed) {
        ReportDrawnKt.ReportDrawnAfter(block, composer, c1.s_2.F(flags | 1));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * PredictiveBackHandlerKt.a and BackHandlerKt.b (androidx/activity/compose/f.java): the back handlers' effect
     * in the form these lambdas have (activity-compose 1.13 registers its handlers differently): adds [callback] to
     * [dispatcher] for [owner]'s lifecycle and removes it when the effect leaves.
     */
    public static androidx.compose.runtime.DisposableEffectResult backCallbackEffect(androidx.activity.OnBackPressedDispatcher dispatcher,
            androidx.lifecycle.LifecycleOwner owner, androidx.activity.OnBackPressedCallback callback, androidx.compose.runtime.DisposableEffectScope scope) {
        dispatcher.addCallback(owner, callback);
        return new androidx.compose.runtime.DisposableEffectResult() {
            @Override
            public void dispose() {
                callback.remove();
            }
        };
    }

    /** BackHandlerKt.a: BackHandler's restart lambda. */
    public static Object backHandlerRestart(boolean enabled, Function0 onBack, int changed, int defaults, Composer composer, int flags) {
        return call("BackHandlerKt", "BackHandler$lambda$7",
                new Class<?>[]{boolean.class, Function0.class, int.class, int.class, Composer.class, int.class},
                enabled, onBack, changed, defaults, composer, flags);
    }

    /** PredictiveBackHandlerKt.b: PredictiveBackHandler's restart lambda. */
    public static Object predictiveBackHandlerRestart(boolean enabled, Function2 onBack, int changed, int defaults, Composer composer, int flags) {
        return call("PredictiveBackHandlerKt", "PredictiveBackHandler$lambda$7",
                new Class<?>[]{boolean.class, Function2.class, int.class, int.class, Composer.class, int.class},
                enabled, onBack, changed, defaults, composer, flags);
    }
}
