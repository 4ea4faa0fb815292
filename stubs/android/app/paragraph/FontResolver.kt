@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.paragraph

import androidx.compose.ui.text.AndroidParagraphIntrinsics
import androidx.compose.ui.text.font.FontFamily

/**
 * The invented package's name of Compose UI text's AndroidParagraphIntrinsics, whose typeface resolver R8 put in
 * app.lazy.MultiLambda kind 1: [fontLoader] is its fontFamilyResolver, [cache] its private resolvedTypefaces list
 * (read and written by reflection).
 */
typealias FontResolver = AndroidParagraphIntrinsics

val AndroidParagraphIntrinsics.fontLoader: FontFamily.Resolver get() = fontFamilyResolver

private val resolvedTypefaces = AndroidParagraphIntrinsics::class.java.getDeclaredField("resolvedTypefaces")
    .apply { isAccessible = true }

var AndroidParagraphIntrinsics.cache: Any?
    get() = resolvedTypefaces.get(this)
    set(value) = resolvedTypefaces.set(this, value)
