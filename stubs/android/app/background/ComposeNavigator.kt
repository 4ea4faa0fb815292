package app.background

import androidx.compose.runtime.MutableState
import androidx.navigation.compose.ComposeNavigator

/** navigation-compose's module-internal `ComposeNavigator.isPop`, as app/background/NavTransitionLambda.kt reads it. */
val ComposeNavigator.isPop: MutableState<Boolean> get() = ComposeNavigatorPop.isPop(this)
