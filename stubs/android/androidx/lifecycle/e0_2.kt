package androidx.lifecycle

/** R8's name of MutableLiveData (`e(value)` postValue), as WorkManager's operation launch in `app/ui/screens/TextMeasurementTask.kt` posts its state. */
typealias e0_2 = MutableLiveData<Any?>

fun MutableLiveData<Any?>.e(value: Any?) = postValue(value)
