package categories

/** A category name's display label (the list header's chips, app/ledger/ui/HeaderSection.kt): its entry in [labels], else itself. */
fun resolveLabel(name: String, labels: Map<String, String>): String = labels[name] ?: name

/** Whether the selected filter [selected] names the category [categoryName], by name or by label (HeaderSection's chips). */
fun matchesCategory(selected: String, categoryName: String, labels: Map<String, String>): Boolean =
    resolveLabel(selected, labels).equals(resolveLabel(categoryName, labels), ignoreCase = true)
