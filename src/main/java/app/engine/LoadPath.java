/*
 * Holds a non-empty ordered list of decode steps for one data-to-resource-to-transcode class chain
 * and tries them in order until one returns a resource. Failures are gathered in a list borrowed
 * from the shared pool and reported together when no step yields a resource. The list goes back to
 * the pool on every exit.
 */
package app.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.SyncObjectPool;
import app.load.DecodeListener;
import app.pool.ObjectPool;

public final class LoadPath {

    public final ObjectPool listPool;
    public final String failureMessage;
    public final List decodePaths;

    public LoadPath(
            Class dataClass,
            Class cachedResourceClass,
            Class transcodeClass,
            List list,
            SyncObjectPool pool) {
        listPool = pool;

        if (list.isEmpty()) {
            // Rejecting an empty list means load always has at least one step to try.
            throw new IllegalArgumentException("Must not be empty.");
        }
        decodePaths = list;
        // Example: InputStream, Bitmap and Drawable classes give "Failed
        // LoadPath{InputStream->Bitmap->Drawable}".
        failureMessage =
                "Failed LoadPath{"
                        + dataClass.getSimpleName()
                        + "->"
                        + cachedResourceClass.getSimpleName()
                        + "->"
                        + transcodeClass.getSimpleName()
                        + "}";
    }

    // Tries each decode path in turn and returns the first result
    public final Resource load(
            int width,
            int height,
            com.bumptech.glide.load.Options options,
            DecodeListener callback,
            com.bumptech.glide.load.data.DataRewinder dataFetcher)
            throws LoadException {
        ObjectPool throwableListPool = listPool;
        Object acquired = throwableListPool.acquire();
        com.bumptech.glide.util.Preconditions.checkNotNull(acquired);
        List throwables = (List) acquired;
        try {
            List decodePaths = this.decodePaths;
            int size = decodePaths.size();
            Resource result = null;
            for (int i = 0; i < size; i++) {
                DecodeStep path = (DecodeStep) decodePaths.get(i);
                try {
                    // A step that returns null without throwing adds nothing to throwables, so the
                    // final exception can list fewer causes than steps.
                    result = path.decode(width, height, options, callback, dataFetcher);
                } catch (LoadException e) {
                    throwables.add(e);
                }
                if (result != null) {
                    break;
                }
            }

            if (result == null) {
                // Copied because the pooled list is handed back in finally and may be reused by a
                // later load.
                throw new LoadException(failureMessage, new ArrayList(throwables));
            }

            return result;
        } finally {
            throwableListPool.release(throwables);
        }
    }

    @Override
    public final String toString() {
        return "LoadPath{" + "decodePaths=" + Arrays.toString(decodePaths.toArray()) + '}';
    }
}
