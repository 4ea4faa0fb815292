// Stand-in for the Play services value type that R8 renamed v7.d_2: an API scope/feature known by its
// name (app/telemetry/TelemetryScopes.java builds "CLIENT_TELEMETRY"). No registry serves Play
// services; nothing in the app reads the value.
package v7;

public final class d_2 {
    public final String a;

    public d_2(String name) {
        this.a = name;
    }
}
