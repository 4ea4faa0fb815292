@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package t0

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager

/**
 * Compose foundation's text-input manager (ComposeInputMethodManager; its implementation
 * ComposeInputMethodManagerImpl is package-private) under R8's name `t0.m_2`: `p` is the view it
 * serves and `r()` is its requireImm(), the platform InputMethodManager of that view's context.
 * (ExpenseDialog.kt also writes `t0.m_2` for a Saver, `p1.l_2.b`'s result: that line names the Saver type itself.)
 */
typealias m_2 = ComposeInputMethodManager

val ComposeInputMethodManager.p: View
    get() = generateSequence<Class<*>>(javaClass) { it.superclass }
        .firstNotNullOf { c -> runCatching { c.getDeclaredField("view") }.getOrNull() }
        .apply { isAccessible = true }.get(this) as View

fun ComposeInputMethodManager.r(): InputMethodManager =
    p.context.getSystemService(InputMethodManager::class.java)!!

/**
 * `e(fileName)`: androidx/activity/result/DispatchingCallable.kt kind 23 writes `m_2` for Room's SQLiteDriver as well
 * (its lazy open of ":memory:"; the lowered import kept only this package's `m_2`): the driver's `open(fileName)`,
 * reached where the object is one.
 */
fun ComposeInputMethodManager.e(fileName: String): androidx.sqlite.SQLiteConnection =
    (this as Any as androidx.sqlite.SQLiteDriver).open(fileName)
