// Stands in for the package the app names androidx.activity.ComponentActivity under (SmartPasteTrampolineActivity).
package androidx.activity.compose

typealias ComponentActivity = androidx.activity.ComponentActivity
