package app.viewmodel

/** R8's name for lifecycle's CreationExtras (app/decode/ValueDecoder.kt kind 10). */
typealias ViewModelArgs = androidx.lifecycle.viewmodel.CreationExtras
