// Stands in for: ActivityResultRegistry's private generateRandomNumber (a request code in
// [0x00010000, Int.MAX_VALUE]), which R8 made a static `ActivityResultRegistry.a()`. The library class has no such
// static, so androidx/activity/result/DefaultValueProvider.kt reaches this object through an import alias.
package androidx.activity.result

import kotlin.random.Random

object RequestCodes {
    private const val INITIAL_REQUEST_CODE_VALUE = 0x00010000

    fun a(): Int = Random.nextInt(Int.MAX_VALUE - INITIAL_REQUEST_CODE_VALUE + 1) + INITIAL_REQUEST_CODE_VALUE
}
