package app.ledger.model

/** An entry row of a category dialog (app/ui/ComposeLambda.java kind 6); its callers read no member of it. */
interface ListItem

/** The chosen target of the delete-subcategories dialog (ComposeLambda kind 4): confirming needs one. */
interface Selection
