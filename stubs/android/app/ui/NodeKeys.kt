@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

/** The invented holder `NodeKeys` of material3's internal traversal key for its parent semantics nodes (`ParentSemanticsNodeKey`). */
object NodeKeys {
    @JvmField
    val TRAVERSAL_KEY: Any = androidx.compose.material3.internal.ParentSemanticsNodeKey
}
