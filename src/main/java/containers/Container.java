/*
 * A factory interface: implementers supply a fresh analytics container and a Diagnostics object.
 */
package containers;

import diagnostics.Diagnostics;

/** Makes empty containers (for a deserializer to fill) and diagnostics. */
public interface Container {
    Object createAnalytics();

    Diagnostics createDiagnostics();
}
