package app.ledger.model

/**
 * A choice of the delete sheet (CategoryDeleteSheetContent): its subcategory mode holds a [ChildPolicy],
 * its transaction mode an [AccountKind], the types NavGraphLambda kind 0 hands to the delete.
 */
interface DeleteStrategy {
    companion object {
        @JvmField val REASSIGN_TO_TARGET: DeleteStrategy = AccountKind.REASSIGN_TO_TARGET
    }
}
