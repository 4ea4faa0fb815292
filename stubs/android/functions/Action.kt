package functions

/** The invented name of a click action as app/category/ExpandableListItemContent.java casts it: a Function0 (RowAction is one). */
interface Action : () -> Unit
