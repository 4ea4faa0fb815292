package app.ledger.model

/**
 * The sections of data the reset sheet can clear, in the order the sheet lists them with their
 * counts; [label] is the English text shown for a section.
 */
enum class ReservedNames(val label: String) {
    CONFIRMED_TRANSACTIONS("Confirmed transactions"),
    PENDING_REVIEW_PAYMENTS("Pending-review payments"),
    ACCOUNTS("Custom accounts"),
    CATEGORIES("Categories"),
    BUDGETS("Budgets"),
    HOLDINGS("Holdings"),
    MAGIC_RULES("Auto-category rules"),
    DEBTS("Debts"),
    GOALS("Savings goals"),
    PLANNED_PAYMENTS("Planned and recurring payments"),
    SHOPPING_LISTS("Shopping lists"),
    SHOPPING_ITEMS("Shopping items"),
    ALERTS("Alerts"),
    ;

    /** The section's title and a line under it, as the reset sheet's rows show them (DeletionDialogContent case 6). */
    @JvmField val title: String = label
    @JvmField val description: String = "All ${label.lowercase()} on this device"

    companion object {
        /** A chosen set with the sections that depend on it (SectionFilter: accounts take their transactions along). */
        @JvmStatic
        fun normalize(sections: Set<ReservedNames>): Set<ReservedNames> = SectionFilter.withDependentSections(sections)

        /** The same, under the name ClearDataJob calls it by; [ALL] is every section. */
        fun withDependentSections(sections: Set<ReservedNames>): Set<ReservedNames> = SectionFilter.withDependentSections(sections)
        val ALL: List<ReservedNames> get() = entries
    }
}
