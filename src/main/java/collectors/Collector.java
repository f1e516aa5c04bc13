package collectors;

/** Hears diagnostics of a profile install. */
public interface Collector {
    /** The profile found was compressed. */
    void logCompressed();
}
