package sb

/** R8's name for the three-argument lambda type the content groups implement (app/ui/ComposeContentLambda.kt): Function3 over Any?. */
typealias ButtonContent = (Any?, Any?, Any?) -> Any?
