package app.background;

import androidx.compose.runtime.MutableState;
import androidx.navigation.compose.ComposeNavigator;

/** Reaches navigation-compose's module-internal `ComposeNavigator.isPop` under its JVM name. */
final class ComposeNavigatorPop {
    private ComposeNavigatorPop() {}

    static MutableState<Boolean> isPop(ComposeNavigator navigator) {
        return navigator.isPop$navigation_compose();
    }
}
