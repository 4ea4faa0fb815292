/*
 * Subclass of c_2 that also keeps the given missing field names in p.
 */
package mc

class a_2(
    missingFields: List<String>,
    message: String?,
    cause: a_2?,
) : c_2(message, cause) {
    val p: List<String> = missingFields
}
