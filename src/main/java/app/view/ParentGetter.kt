/*
 * Maps a ViewParent to its own parent; any other input makes the cast throw.
 */
package app.view

import android.view.ViewParent

object ParentGetter : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as ViewParent).parent
}
