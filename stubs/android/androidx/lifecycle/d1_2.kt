package androidx.lifecycle

/** R8's name of lifecycle's `ViewModelStoreOwner`. */
typealias d1_2 = ViewModelStoreOwner
