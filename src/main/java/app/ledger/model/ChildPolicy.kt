package app.ledger.model

/** What deleting a category does with its subcategories. */
enum class ChildPolicy : DeleteStrategy {
    MOVE_CHILDREN_TO_PARENT_OR_TARGET,
    DELETE_CHILDREN_SUBTREE,
}
