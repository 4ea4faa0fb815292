package fc

/** R8's `fc.u_2`: kotlinx-coroutines' `SendChannel<Unit>`, the channel a snapshot flow subscribes with. */
typealias u_2 = kotlinx.coroutines.channels.SendChannel<Unit>
