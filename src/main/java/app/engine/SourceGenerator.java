/*
 * Walks the source keys in order, asking the disk cache for a file under each key paired with the
 * helper's signature. On a hit it gets the registry's model loaders for that file and tries them
 * one by one, starting the first whose request is non-null and has a load path for its data class.
 * The generator is that fetch's callback and passes data or failure to GeneratorCallback, tagged
 * DATA_DISK_CACHE under currentKey. sourceIndex, loaderIndex, loaders and cacheFile survive
 * between startNext calls, so a later call resumes where the last one stopped.
 */
package app.engine;

import java.io.File;
import java.util.List;

import app.load.DataOrigin;
import app.load.ResourceKey;
import app.loader.FetchRequest;
import app.loader.ModelDataLoader;

// Looks up the source keys in the disk cache and starts the first loader that can handle a hit
public final class SourceGenerator implements DataGenerator, com.bumptech.glide.load.data.DataFetcher.DataCallback {

    public final List cacheKeys;
    /**
     * Starts at -1 so the first increment in startNext looks up key 0.
     */
    public int sourceIndex = -1;
    public int loaderIndex;
    public List loaders;
    public ResourceKey currentKey;
    public final GeneratorCallback callback;
    public volatile FetchRequest loadData;
    public final LoadHelper helper;
    public File cacheFile;

    public SourceGenerator(List cacheKeys, LoadHelper helper, GeneratorCallback callback) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        FetchRequest localLoadData = loadData;
        if (localLoadData != null) {
            localLoadData.fetcher.cancel();
        }
    }

    @Override
    public final void onLoadFailed(Exception e) {
        callback.onFetchFailed(currentKey, e, loadData.fetcher, DataOrigin.DATA_DISK_CACHE);
    }

    @Override
    public final boolean startNext() {
        boolean started = false;
        while (true) {
            List localModelLoaders = loaders;
            if (localModelLoaders != null
                    && loaderIndex < localModelLoaders.size()) {
                // Cleared so that a loader that builds no request leaves no earlier request
                // behind.
                loadData = null;
                boolean anyLoaderStarted = false;
                while (true) {
                    if (!anyLoaderStarted
                            && (loaderIndex < loaders.size())
                    ) {
                        ModelDataLoader modelLoader = (ModelDataLoader) loaders.get(loaderIndex++);
                        loadData =
                                modelLoader.buildRequest(
                                        cacheFile,
                                        helper.width,
                                        helper.height,
                                        helper.options);
                        // A request whose data class has no load path is skipped, and the next
                        // loader is tried.
                        if (loadData != null && helper.getLoadPath(loadData.fetcher.getDataClass()) != null) {
                            loadData.fetcher.loadData(helper.priority, this);
                            anyLoaderStarted = true;
                        }
                    } else {
                        break;
                    }
                }
                started = anyLoaderStarted;
                // Once a hit's loaders are entered, the call returns after them, true only if one
                // started.
                break;
            }

            sourceIndex++;
            // Example: two keys with no hits move sourceIndex to 0, 1, then 2, and the call
            // returns false.
            if (sourceIndex >= cacheKeys.size()) {
                break;
            }

            ResourceKey sourceId = (ResourceKey) cacheKeys.get(sourceIndex);
            CacheKey originalKey = new CacheKey(sourceId, helper.signature);
            File cacheFile = helper.diskCacheProvider.getDiskCache().get(originalKey);
            this.cacheFile = cacheFile;
            // On a miss, loaders still holds the previous, fully tried list, so the loop goes on
            // to the next key.
            if (cacheFile != null) {
                currentKey = sourceId;
                loaders = helper.glideContext.getRegistry().getModelLoaders(cacheFile);
                loaderIndex = 0;
            }
        }

        return started;
    }

    @Override
    public final void onDataReady(Object data) {
        callback.onFetchReady(currentKey, data, loadData.fetcher, DataOrigin.DATA_DISK_CACHE, currentKey);
    }
}
