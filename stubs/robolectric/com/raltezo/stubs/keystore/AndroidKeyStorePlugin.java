// Part of the Android keystore stand-in (see AndroidKeyStoreStandIn): Robolectric calls this plugin
// (listed in stubs/robolectric-resources/META-INF/services) while it sets up each test, and it
// installs a fresh in-memory "AndroidKeyStore" provider, so every test starts on an empty keystore.
package com.raltezo.stubs.keystore;

import java.security.Security;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class AndroidKeyStorePlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Security.removeProvider(AndroidKeyStoreStandIn.NAME);
        Security.addProvider(new AndroidKeyStoreStandIn());
    }
}
