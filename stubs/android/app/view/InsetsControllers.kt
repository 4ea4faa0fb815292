package app.view

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/**
 * R8's names of core's WindowInsetsControllerCompat implementations for a window: `h1_2` (API 35 and up), `g1_2`
 * (30 to 34), `f1_2` (below 30). Their classes are package-private, so each is the public controller for the window,
 * which picks the same implementation by API level. `K`/`J` set light status / navigation bar appearance.
 */
fun h1_2(window: Window): WindowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)

fun g1_2(window: Window): WindowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)

fun f1_2(window: Window): WindowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)

fun WindowInsetsControllerCompat.K(light: Boolean) {
    isAppearanceLightStatusBars = light
}

fun WindowInsetsControllerCompat.J(light: Boolean) {
    isAppearanceLightNavigationBars = light
}
