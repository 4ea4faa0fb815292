package p1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Bridge for R8's merged `p1.l_2`: compose-runtime-saveable's `Saver(save, restore)` ({@code b}) and
 * {@code rememberSaveable(inputs, [saver,] init)} with an explicit composer ({@code c}/{@code d} with a saver, {@code f} without).
 */
@SuppressWarnings("unchecked")
public final class l_2 {
    private l_2() {}

    public static Saver b(Function2 save, Function1 restore) {
        return SaverKt.Saver(save, restore);
    }

    /** The split-bill dialog keeps its participants' MutableState this way, so the result is typed as one. */
    public static androidx.compose.runtime.MutableState c(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return (androidx.compose.runtime.MutableState) RememberSaveableKt.rememberSaveable(inputs, (Saver<Object, Object>) saver, (Function0<Object>) init, composer, changed);
    }

    public static Object d(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return c(inputs, saver, init, composer, changed);
    }

    /** Every caller keeps a state this way; typed raw so a Kotlin cast to a generic alias (`as g1_2`) takes its argument from it. */
    public static androidx.compose.runtime.MutableState f(Object[] inputs, Function0 init, Composer composer, int changed) {
        return (androidx.compose.runtime.MutableState) RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}
