/*
 * Holds one shared d_2 built with "CLIENT_TELEMETRY" and a one-element array containing it.
 */
package app.telemetry;

import v7.d_2;

public abstract class TelemetryScopes {
    public static final d_2 clientTelemetryScope =
            new d_2("CLIENT_TELEMETRY");
    public static final d_2[] allScopes = {clientTelemetryScope};
}
