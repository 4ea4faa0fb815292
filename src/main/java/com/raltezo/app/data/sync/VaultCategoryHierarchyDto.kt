/*
 * Serializable category node; a null parentCategoryId means no parent is linked.
 */
package com.raltezo.app.data.sync

import kotlinx.serialization.Serializable

@Serializable
data class VaultCategoryHierarchyDto(
    val id: String,
    val parentCategoryId: String? = null,
    val description: String = "",
)
