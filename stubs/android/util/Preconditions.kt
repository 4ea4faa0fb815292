package util

/** ScreenContent's invented name for foundation's argument check: the bridge `checks.Preconditions`. */
typealias Preconditions = checks.Preconditions
