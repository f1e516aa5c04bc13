package app.load;

/**
 * Identifies a resource (its source, or a signature that tells versions apart). Keys are compared
 * with equals and hashCode, so implementations define both.
 */
public interface ResourceKey {
}
