package com.google.android.gms.internal.ads

/** R8's name for ConnectivityManager.NetworkCallback (app/ui/StateActionLambda.kt kind 17). */
typealias ob_2 = android.net.ConnectivityManager.NetworkCallback
