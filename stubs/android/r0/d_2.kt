package r0

/** R8's `r0.d_2`: foundation's TextContextMenuDataProvider (what a text field's context menu shows). */
typealias d_2 = androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider

/** `R()`: the provider's data() (the menu data a text field's context menu shows; DispatchingCallable kind 18). */
fun androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider.R() = data()
