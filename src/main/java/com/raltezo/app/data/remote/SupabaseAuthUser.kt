package com.raltezo.app.data.remote

import kotlinx.serialization.Serializable

/**
 * The user object of a Supabase Auth session; both fields default to null, so a partial user still
 * deserializes.
 */
@Serializable
data class SupabaseAuthUser(
    val id: String? = null,
    val email: String? = null,
)
