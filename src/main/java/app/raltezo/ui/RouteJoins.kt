package app.raltezo.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import app.ledger.actions.MainViewModel
import kotlinx.coroutines.CoroutineScope

// AppNavGraph's route lambdas as it builds them: its navigator is a (String) -> Unit and its int and content states come
// as MutableState<*>; each is handed on to the class's own constructor (the states are the MutableIntState and
// MutableState objects the activity made).

@Suppress("UNCHECKED_CAST")
fun ListRouteLambda(
    content2: MainViewModel, item: CoroutineScope, settings: DrawerState, navigator: (String) -> Unit, listState: MutableState<*>,
    navigatorOwner: MutableState<*>, variant: Int,
): ListRouteLambda = ListRouteLambda(content2, item, settings, navigator as sb.d_2, listState as MutableIntState,
    navigatorOwner as MutableState<Any?>, variant)

@Suppress("UNCHECKED_CAST")
fun ScaffoldRouteLambda(content: MainViewModel, item: CoroutineScope, settings: DrawerState, navigator: (String) -> Unit, variant: Int) =
    ScaffoldRouteLambda(content, item, settings, navigator as sb.d_2, variant)

@Suppress("UNCHECKED_CAST")
fun ToggleRouteLambda(
    content: MainViewModel, item: CoroutineScope, settings: DrawerState, navigator: (String) -> Unit, state: MutableState<*>, variant: Int,
) = ToggleRouteLambda(content, item, settings, navigator as sb.d_2, state as MutableState<Any?>, variant)

@Suppress("UNCHECKED_CAST")
fun TextFieldRouteLambda(
    content: MainViewModel, textState: MutableState<Any?>, item: CoroutineScope, settings: DrawerState, navigator: (String) -> Unit,
    listState: MutableState<*>, valueState: MutableState<Any?>,
) = TextFieldRouteLambda(content, textState, item, settings, navigator as sb.d_2, listState as MutableIntState, valueState)

/**
 * The runtime's composableLambdaInstance for a route lambda (a four-argument function: scope, entry, composer, changed).
 * AppNavGraph casts the result to the route's `@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit`, which Kotlin
 * checks as a function of arity 4; the runtime's ComposableLambdaImpl counts as a Function2 there, so it is handed on
 * in a [RouteComposableLambda].
 */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Function4<*, *, *, *, *>): ComposableLambda =
    RouteComposableLambda(androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block))

/** A route's composable lambda: [lambda] itself, known to Kotlin's function-arity check as a Function4. */
class RouteComposableLambda(private val lambda: ComposableLambda) : ComposableLambda by lambda, kotlin.jvm.internal.FunctionBase<Any?> {
    override val arity: Int get() = 4
}
