package eb

/**
 * R8's name for the annotation on the two binary-compatibility overloads of
 * androidx/activity/result/PickVisualMediaRequest.kt; R8 kept the use without its arguments, so a marker
 * annotation stands in for it.
 */
annotation class c_2
