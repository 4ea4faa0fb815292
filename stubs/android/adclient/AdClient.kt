package adclient

import android.os.Bundle

/**
 * Stand-ins for the Google Mobile Ads SDK's ad request builder data and its settings holder (served by no
 * registry), as `app/core/BudgetProgress.kt` uses them: `AdRequestData` (test device ids, network extras by adapter
 * class name), `AdSettings.instance.flags.read(flag)` the value of an SDK flag (`com.google.android.gms.internal.ads.bh`).
 */
class AdRequestData {
    @JvmField
    val testDevices: MutableSet<String> = HashSet()

    @JvmField
    val networkExtras: Bundle = Bundle()
}

class AdSettings private constructor() {
    @JvmField
    val flags = Flags()

    class Flags {
        fun read(flag: com.google.android.gms.internal.ads.Flag): Any? = flag.value
    }

    companion object {
        @JvmField
        val instance = AdSettings()
    }
}
