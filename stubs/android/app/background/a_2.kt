@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.background

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.compose.BackStackEntryIdViewModel

/**
 * Bridge for R8's name of navigation-compose's internal BackStackEntryIdViewModel, built from a
 * SavedStateHandle in R8's copy of its initializer (app/decode/ValueDecoder.kt kind 10).
 */
fun a_2(handle: SavedStateHandle): ViewModel = BackStackEntryIdViewModel(handle)
