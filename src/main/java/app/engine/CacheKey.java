/*
 * A value key that pairs a source key with a signature, so the same source under a different
 * signature is a different cache entry.
 */
package app.engine;

import java.util.Objects;

import app.load.ResourceKey;

/** The disk-cache key of a source's original data: the source key with the request's signature. */
public final class CacheKey implements ResourceKey {
    public final ResourceKey sourceKey;
    public final ResourceKey signature;

    public CacheKey(ResourceKey sourceKey, ResourceKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        // sourceKey must be non-null, or equals throws. signature may be null, and two null
        // signatures match.
        return o instanceof CacheKey && sourceKey.equals(((CacheKey) o).sourceKey)
                && Objects.equals(signature, ((CacheKey) o).signature);
    }

    @Override
    public int hashCode() {
        // A null signature adds 0, so the hash is then 31 times the source key's hash.
        return 31 * sourceKey.hashCode() + Objects.hashCode(signature);
    }
}
