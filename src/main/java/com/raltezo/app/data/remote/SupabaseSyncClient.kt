package com.raltezo.app.data.remote

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Talks to the Supabase project behind cloud sync: Auth (`/auth/v1`) for accounts and sessions and
 * the REST API (`/rest/v1`) for the synced tables. Built without arguments, it reads the project
 * URL and anon key from the system properties `raltezo.supabase.url` and `raltezo.supabase.key`,
 * else the environment variables `RALTEZO_SUPABASE_URL` and `RALTEZO_SUPABASE_KEY`. With no URL it
 * is not configured: auth calls fail and table calls throw, without touching the network.
 */
class SupabaseSyncClient(
    val baseUrl: String = setting("raltezo.supabase.url", "RALTEZO_SUPABASE_URL"),
    private val anonKey: String = setting("raltezo.supabase.key", "RALTEZO_SUPABASE_KEY"),
    private val http: OkHttpClient = OkHttpClient(),
) {
    /**
     * The outcome of an auth call. success with a blank accessToken means the server took the
     * request but opened no session (a code was sent, or the email still needs confirming). message
     * stays null on failure, so the caller shows its own text.
     */
    data class AuthResult(
        val success: Boolean,
        val accessToken: String? = null,
        val refreshToken: String? = null,
        val userId: String? = null,
        val email: String? = null,
        val message: String? = null,
    )

    /** The rows of one table changed after the cursor, oldest first. */
    data class TablePage<T>(val rows: List<T>)

    /** A refused table request; code is the HTTP status, message the server's text. */
    class HttpError(val code: Int, message: String) : IOException(message)

    val isConfigured: Boolean get() = baseUrl.isNotBlank()

    suspend fun signUp(email: String, password: String): AuthResult =
        auth("signup", buildJsonObject { put("email", email); put("password", password) })

    suspend fun signIn(email: String, password: String): AuthResult =
        auth("token?grant_type=password", buildJsonObject { put("email", email); put("password", password) })

    /** Asks the server to mail a one-time sign-in code; a new email gets an account. */
    suspend fun sendEmailCode(email: String): AuthResult =
        auth("otp", buildJsonObject { put("email", email); put("create_user", true) })

    suspend fun verifyEmailCode(email: String, code: String): AuthResult =
        auth("verify", buildJsonObject { put("type", "email"); put("email", email); put("token", code) })

    /** Trades the refresh token for a new session; the server may or may not rotate the refresh token. */
    suspend fun refresh(refreshToken: String): AuthResult =
        auth("token?grant_type=refresh_token", buildJsonObject { put("refresh_token", refreshToken) })

    private suspend fun auth(path: String, body: JsonObject): AuthResult = withContext(Dispatchers.IO) {
        if (!isConfigured) return@withContext AuthResult(success = false)
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/auth/v1/" + path)
            .header("apikey", anonKey)
            .post(body.toString().toRequestBody(JSON_TYPE))
            .build()
        try {
            http.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@withContext AuthResult(success = false)
                val text = response.body?.string().orEmpty()
                val session = if (text.isBlank()) SupabaseSessionObj() else json.decodeFromString(SupabaseSessionObj.serializer(), text)
                AuthResult(
                    success = true,
                    accessToken = session.accessToken,
                    refreshToken = session.refreshToken,
                    userId = session.user?.id,
                    email = session.user?.email,
                )
            }
        } catch (e: IOException) {
            AuthResult(success = false)
        } catch (e: kotlinx.serialization.SerializationException) {
            AuthResult(success = false)
        }
    }

    /**
     * Reads every row of [table] owned by [userId] whose server_updated_at is after [sinceIso] (all
     * rows when null), in pages of [PAGE_SIZE] ordered by server_updated_at.
     */
    suspend fun <T> pull(
        table: String,
        serializer: KSerializer<T>,
        accessToken: String,
        userId: String,
        sinceIso: String?,
    ): TablePage<T> = withContext(Dispatchers.IO) {
        val rows = ArrayList<T>()
        var cursor = sinceIso
        while (true) {
            val url = restUrl(table).newBuilder()
                .addQueryParameter("select", "*")
                .addQueryParameter("user_id", "eq.$userId")
                .apply { if (cursor != null) addQueryParameter("server_updated_at", "gt.$cursor") }
                .addQueryParameter("order", "server_updated_at.asc")
                .addQueryParameter("limit", PAGE_SIZE.toString())
                .build()
            val page = json.parseToJsonElement(send(Request.Builder().url(url), accessToken)) as JsonArray
            page.mapTo(rows) { json.decodeFromJsonElement(serializer, it) }
            if (page.size < PAGE_SIZE) break
            cursor = page.last().jsonObject["server_updated_at"]?.jsonPrimitive?.content ?: break
        }
        TablePage(rows)
    }

    /**
     * Inserts or replaces [rows] of [table] by id. Columns named in [omitColumns] are left out of
     * the payload, for a project whose table lacks them.
     */
    suspend fun <T> upsert(
        table: String,
        serializer: KSerializer<T>,
        rows: List<T>,
        accessToken: String,
        omitColumns: Set<String> = emptySet(),
    ) = withContext(Dispatchers.IO) {
        if (rows.isEmpty()) return@withContext
        var payload = json.encodeToJsonElement(ListSerializer(serializer), rows) as JsonArray
        if (omitColumns.isNotEmpty()) {
            payload = JsonArray(payload.map { row -> JsonObject(row.jsonObject.filterKeys { it !in omitColumns }) })
        }
        val url = restUrl(table).newBuilder().addQueryParameter("on_conflict", "id").build()
        send(
            Request.Builder().url(url)
                .header("Prefer", "resolution=merge-duplicates,return=minimal")
                .post(payload.toString().toRequestBody(JSON_TYPE)),
            accessToken,
        )
    }

    private fun restUrl(table: String): HttpUrl =
        (baseUrl.trimEnd('/') + "/rest/v1/" + table).toHttpUrlOrNull()
            ?: throw HttpError(0, "Cloud sync is not configured")

    private fun send(builder: Request.Builder, accessToken: String): String {
        val request = builder.header("apikey", anonKey).header("Authorization", "Bearer $accessToken").build()
        http.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw HttpError(response.code, text)
            return text
        }
    }

    companion object {
        const val PAGE_SIZE = 1000
        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()
        private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

        private fun setting(property: String, variable: String): String =
            System.getProperty(property) ?: System.getenv(variable) ?: ""
    }
}
