package app.ui2

/**
 * The type ValueDecoder kind 25 keeps a value of (a safe cast); nothing else of it is called, and
 * nothing in this build implements it.
 */
interface UiHolder
