package t4

/** R8's name of androidx.activity's `ComponentActivity` (as SecureContentLambda reads it). */
typealias x_2 = androidx.activity.ComponentActivity
