package androidx.lifecycle

/** R8's name of `ViewModelProvider.Factory`. */
typealias z0_2 = ViewModelProvider.Factory
