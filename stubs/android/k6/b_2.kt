package k6

/** WorkManager's `Configuration.Provider` (the application hands WorkManager its configuration). */
typealias b_2 = androidx.work.Configuration.Provider
