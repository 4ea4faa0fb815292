package app.lazy

import app.coroutine.Controller

/** The node's alignment state (its ratioState field) under the name AlignmentModifierElement sets. */
var AspectRatioNode.alignment: Controller?
    get() = ratioState
    set(value) { ratioState = value }
