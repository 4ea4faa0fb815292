// Bridge into pdfbox-android's fontbox CFF package for fonts/Fonts.kt (the names `app/core/BudgetProgress.kt`
// uses): CFFCharset's package-private getGIDForSID, its private nameToSid map and CFFType1Font's private
// getType2CharString(gid, name) (by reflection).
package com.tom_roush.fontbox.cff;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class CffAccess {
    private CffAccess() {
    }

    public static int gidForSid(CFFCharset charset, int sid) {
        return charset.getGIDForSID(sid);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Integer> nameToSid(CFFCharset charset) {
        try {
            Field field = CFFCharset.class.getDeclaredField("nameToSid");
            field.setAccessible(true);
            return (Map<String, Integer>) field.get(charset);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Type2CharString type2CharString(CFFType1Font font, int gid, String name) {
        try {
            Method method = CFFType1Font.class.getDeclaredMethod("getType2CharString", int.class, String.class);
            method.setAccessible(true);
            return (Type2CharString) method.invoke(font, gid, name);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
