// Stands in for Play services' own client-supervisor ServiceConnection type, which `connection/ConnectionTracker.java`
// binds and unbinds directly instead of tracking; no such connection exists here unless a caller makes one.
package common;

import android.content.ServiceConnection;

public abstract class ManagedConnection implements ServiceConnection {
}
