// Stands in for: R8's `startup.c_2`, kotlin's KotlinNothingValueException (thrown after a call that returns Nothing).
// The class is @PublishedApi internal to kotlin-stdlib, so it is created through its public no-argument constructor.
package startup

fun c_2(): Throwable = Class.forName("kotlin.KotlinNothingValueException").getDeclaredConstructor().newInstance() as Throwable
