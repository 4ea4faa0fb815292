@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package z1.i_2

import androidx.compose.ui.graphics.Path

/** Bridge for `Path.addPath(path)` (`z1.i_2.a(dst, src)`); the type `z1.i_2` is Path (z1/l_2.kt). */
fun a(dst: Path, src: Path) = dst.addPath(src)
