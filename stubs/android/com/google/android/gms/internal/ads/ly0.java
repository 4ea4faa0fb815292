package com.google.android.gms.internal.ads;

/**
 * Stand-in for R8's class {@code ly0} (placed under the ads SDK's internal package) as far as
 * app/ledger/ui/ComposeLambdaContent.kt (kind 1, a copy of material3's dialog pane) reads it: {@code r} the pane's
 * Modifier and {@code t_3} its content (a ComposableLambda). Nothing else of the class is known here, and nothing in
 * the build creates one.
 */
public class ly0 {
    public Object r;
    public Object t_3;
}
