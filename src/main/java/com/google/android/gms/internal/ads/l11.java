/*
 * Holds one shared static e9_2 instance built with the argument 4.
 */
package com.google.android.gms.internal.ads;

public abstract class l11 {
    public static final e9_2 a = new e9_2(4);
}
