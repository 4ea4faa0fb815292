package app.raltezo.ui

/** The type of MainActivity's companion object as the lowered Java files name it (`MainActivity.Companion`). */
abstract class MainActivityCompanion
