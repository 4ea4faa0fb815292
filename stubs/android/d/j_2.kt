package d

/** R8's `d.j_2`: the Runnable a HandlerContext posts to resume a delayed continuation. */
typealias j_2 = Runnable
