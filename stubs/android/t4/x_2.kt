package t4

/** R8's name of androidx.fragment's `FragmentActivity` (the activity that hosts the lock prompt and the app's screens). */
typealias x_2 = androidx.fragment.app.FragmentActivity
