@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package com.google.android.gms.internal.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.internal.ViewModelProviderImpl
import kotlin.reflect.KClass

/**
 * Not an ads class: R8 gave lifecycle's internal `ViewModelProviderImpl` (a ViewModelProvider's store lookup) this
 * name, as androidx/activity/result/DispatchingCallable.kt kind 2 reads it. `b(key, modelClass)` is its
 * `getViewModel(modelClass, key)`; on a KClass `b()` is its qualifiedName (the DefaultKey's suffix).
 */
typealias es = ViewModelProviderImpl

@Suppress("UNCHECKED_CAST")
fun ViewModelProviderImpl.b(key: String, modelClass: KClass<*>): ViewModel = getViewModel(modelClass as KClass<ViewModel>, key)

fun KClass<*>.b(): String? = qualifiedName
