package app.finance

/**
 * How essential a category's spending is. [key] is the value stored in CategoryEntity.spendingPriority;
 * the declaration order is the order of the Must/Need/Want buckets in the spending-nature report.
 */
enum class Essentiality(val label: String) {
    MUST("Must"),
    NEED("Need"),
    WANT("Want"),
    ;

    val key: String get() = name
}
