package app.flags

/** The type app/flags/PowerOfTwoFlags.java implements; it calls no member of it. */
interface AccountTypes
