package p0

import androidx.compose.runtime.Composer

/**
 * Bridge for foundation's text context menu dropdown as R8 merged it (`p0.k_2`): `b(iconId, color)` is the
 * private composable `IconBox(leadingIcon, color)` of `DefaultTextContextMenuDropdownProvider.android.kt`
 * (JVM `IconBox-RPmYEkk(int, long, Composer, int)`, mangled), reached by reflection since it is private there.
 */
object k_2 {
    private val iconBox by lazy {
        Class.forName("androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt")
            .getDeclaredMethod("IconBox-RPmYEkk", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Composer::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
    }

    @JvmStatic
    fun b(iconId: Int, color: Long, composer: Composer, changed: Int) {
        iconBox.invoke(null, iconId, color, composer, changed)
    }

    private val dropdown by lazy {
        Class.forName("androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt")
            .getDeclaredMethod("DefaultTextContextMenuDropdown", androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession::class.java,
                androidx.compose.foundation.text.contextmenu.data.TextContextMenuData::class.java, Composer::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
    }

    /** `a(session, data)`: the same file's private `DefaultTextContextMenuDropdown(session, data)`, by reflection. */
    @JvmStatic
    fun a(session: n0.g_2, data: n0.c_2, composer: Composer, changed: Int) {
        dropdown.invoke(null, session, data, composer, changed)
    }
}
