package com.google.android.gms.internal.ads

/** R8's holder `vb0` (a library class merged under a Play-services name) as SetIntValueAction reads it: field `e`. */
class vb0(@JvmField val e: Any?)
