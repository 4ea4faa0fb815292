package c1;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The @Composable runtime calls behind {@link s_2}'s effect and state members, called with the
 * composer explicitly as their compiled JVM signatures take it (changed 0): EffectsKt.LaunchedEffect,
 * DisposableEffect, SideEffect, SnapshotStateKt.collectAsState, rememberUpdatedState,
 * ComposablesKt.currentCompositeKeyHash.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ComposableStatics {
    private ComposableStatics() {}

    static void launchedEffect(Object key, kotlin.jvm.functions.Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    static void launchedEffect(Object key1, Object key2, kotlin.jvm.functions.Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    static void disposableEffect(Object key, kotlin.jvm.functions.Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    static void sideEffect(kotlin.jvm.functions.Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    // The changed argument is fixed at 0 for every call here, so the runtime treats each
    // argument's stability as uncertain and compares it itself, rather than using bits the calling
    // composable would pass.
    static State collectAsState(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    static State rememberUpdatedState(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    static int currentCompositeKeyHash(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }
}
