// Stands in for R8's minified name of Compose UI's LayoutCoordinates (androidx.compose.ui.layout).
package q2

typealias u_2 = androidx.compose.ui.layout.LayoutCoordinates
