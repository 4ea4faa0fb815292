package app.sync

import app.ledger.model.getDefaultCategoryIds

/**
 * Maps local IDs to cloud IDs. Built-in default categories get a UUID derived from the user ID
 * and the local ID, so each user's copy resolves to its own stable UUID; every other ID is
 * passed through unchanged.
 */
class CloudIdMapper(val userId: String) {

    // Reverse lookup from a derived cloud UUID to the default category's local ID.
    val idMap: MutableMap<String, String> = mutableMapOf<String, String>().apply {
        // Filled once at construction, so toLocal reverses only IDs returned by
        // getDefaultCategoryIds at that time.
        getDefaultCategoryIds().forEach { localId ->
            put(deriveUuid(localId), localId)
        }
    }

    /**
     * nameUUIDFromBytes builds a name-based (version 3) UUID, so the same user and local ID always
     * yield the same value.
     */
    fun deriveUuid(localId: String): String =
        java.util.UUID.nameUUIDFromBytes("raltezo:$userId:$localId".toByteArray())
            .toString()

    fun toCloudId(localId: String): String =
        if (localId in getDefaultCategoryIds()) deriveUuid(localId) else localId

    fun toLocal(cloudId: String): String =
        idMap[cloudId] ?: cloudId

    companion object {
        @JvmStatic
        fun mapCsv(csv: String, toId: (String) -> String): String {
            if (csv.isBlank()) return csv

            return csv.split(",").joinToString(",") { toId(it) }
        }
    }
}
