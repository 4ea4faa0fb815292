package j6

/**
 * Stands in for an unidentified library piece (R8 names `j6.e`, `j6.f`, `j6.c_2`): the flag set type that
 * app/flags/PowerOfTwoFlags.java picks by API level, `f.b` from API 34 on and `c_2.f` before.
 */
interface e

object f {
    @JvmField val b: e = object : e {}
}

object c_2 {
    @JvmField val f: e = object : e {}
}
