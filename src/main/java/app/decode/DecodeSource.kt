package app.decode

/** What [app.ui.ComposeLambda2] and 3 hand [app.ui.DecodedContent] beside the content; nothing reads a member of it. */
typealias DecodeSource = Any
