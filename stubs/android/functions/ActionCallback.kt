package functions

/** The invented name of a one-argument callback as app/category/ChipListLambda.java types it: a Function1. */
interface ActionCallback : (Any?) -> Any?
