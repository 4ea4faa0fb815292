@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package lc.c_2

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** `lc.c_2.w`: MutexImpl's private field updater of its owner (`owner$volatile`), reached by reflection. */
@Suppress("UNCHECKED_CAST")
val w: AtomicReferenceFieldUpdater<Any, Any?>
    get() = Class.forName("kotlinx.coroutines.sync.MutexImpl").getDeclaredMethod("getOwner\$volatile\$FU")
        .apply { isAccessible = true }.invoke(null) as AtomicReferenceFieldUpdater<Any, Any?>
