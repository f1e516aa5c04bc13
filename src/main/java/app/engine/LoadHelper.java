/*
 * A plain holder whose public fields must be set before any lookup. The nested interfaces describe
 * the services the load reaches through those fields.
 */
package app.engine;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;

import java.io.File;
import java.util.List;

import app.load.ResourceKey;

/**
 * What one load asks for (size, options, priority, signature) and where it may look: the disk
 * cache and the registry of model loaders and load paths.
 */
public final class LoadHelper {
    public int width;
    public int height;
    public Options options;
    public Priority priority;
    public ResourceKey signature;
    public DiskCacheProvider diskCacheProvider;
    public LoaderContext glideContext;

    /** The load path that decodes data of this class, or null when there is none. */
    public LoadPath getLoadPath(Class dataClass) {
        // glideContext must be set before this call, or it throws NullPointerException; the
        // registry decides which path matches.
        return glideContext.getRegistry().getLoadPath(dataClass);
    }

    /**
     * Hands out the disk cache when asked, rather than the helper holding the cache itself.
     */
    public interface DiskCacheProvider {
        DiskCache getDiskCache();
    }

    public interface DiskCache {
        /** The cached file for key, or null when there is none. */
        File get(CacheKey key);
    }

    public interface LoaderContext {
        Registry getRegistry();
    }

    public interface Registry {
        /** The model loaders (ModelDataLoader) that may read this file. */
        List getModelLoaders(File file);

        LoadPath getLoadPath(Class dataClass);
    }
}
