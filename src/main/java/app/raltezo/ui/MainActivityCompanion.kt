package app.raltezo.ui

/** The type of MainActivity's companion object, under the name MainActivityAction and the lowered callbacks hold it by. */
open class MainActivityCompanion
