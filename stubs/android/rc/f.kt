package rc

import androidx.navigation.NavOptionsBuilder

/** R8's name for navigation's NavOptionsBuilder: `c` is launchSingleTop, `d` restoreState. */
typealias f = NavOptionsBuilder

var NavOptionsBuilder.c: Boolean
    get() = launchSingleTop
    set(value) { launchSingleTop = value }
var NavOptionsBuilder.d: Boolean
    get() = restoreState
    set(value) { restoreState = value }
