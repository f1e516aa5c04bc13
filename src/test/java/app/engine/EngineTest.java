/*
 * Tests engine pieces one at a time under Robolectric. The pieces are an active-resource table
 * that hands a garbage-collected resource back to its listener, the thread factory that sets
 * thread priorities, the pooled lock wrapper around a resource, a load path that tries decode
 * steps in order, and a source generator that walks cache keys and model loaders until a fetch
 * starts. Each test builds its own objects. The only state carried between calls is the pool
 * behind LockedResource.obtain, which the lock test shows handing back a recycled wrapper.
 */
package app.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.SyncObjectPool;
import app.load.DataOrigin;
import app.load.ResourceKey;
import app.loader.FetchRequest;
import app.loader.ModelDataLoader;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    /**
     * Minimal resource that reports a String class, the value "image" and size 5. Its recycle only
     * sets a flag, so tests can see whether a wrapper passed recycling through, and when.
     */
    static final class TestResource implements Resource {
        boolean recycled;

        @Override public Class getResourceClass() { return String.class; }
        @Override public Object get() { return "image"; }
        @Override public int getSize() { return 5; }
        @Override public void recycle() { recycled = true; }
    }

    /**
     * Builds the wrapper (flags true, false) and passes it straight to activate without keeping a
     * local reference. Once this returns, nothing in the test holds the wrapper, so it can be
     * collected.
     */
    private static void activateUnreferenced(Engine engine, ResourceKey key, Resource resource, ResourceLoader loader) {
        engine.activate(key, new WrappedResource(resource, true, false, key, loader));
    }

    @Test
    public void collectedActiveResourceIsReleasedToTheListener() throws Exception {
        Engine engine = new Engine(true);
        CountDownLatch released = new CountDownLatch(1);
        List<Object> seen = new ArrayList<>();
        // The lambda records what it receives and counts down the latch. It is cast to
        // ResourceLoader so the same object can also be given to the wrapper as its loader.
        engine.listener = (ResourceLoader) (key, resource) -> {
            seen.add(key);
            seen.add(resource.resource);
            released.countDown();
        };
        // An empty anonymous subclass gives a key that is equal only to itself.
        ResourceKey key = new ResourceKey() { };
        TestResource resource = new TestResource();
        activateUnreferenced(engine, key, resource, (ResourceLoader) engine.listener);

        // Runs up to 50 rounds, each a GC request followed by a wait of up to 100 ms, so it gives
        // up after about 5 seconds. A GC request is not guaranteed to collect, so it is repeated
        // until the listener fires.
        for (int i = 0; i < 50 && !released.await(100, TimeUnit.MILLISECONDS); i++) {
            System.gc();
        }
        // The listener receives the inner resource (resource.resource), not the wrapper that was
        // collected.
        assertEquals(Arrays.asList(key, resource), seen);
        // Reads the table while holding the engine's monitor, after the release has been reported
        // from the cleanup thread.
        synchronized (engine) {
            assertTrue(engine.activeResources.isEmpty());
        }
    }

    @Test
    public void threadFactoryMakesTheCleanupThreadAndWorkersAtTheirPriorities() throws Exception {
        // The array lets the lambdas hand their readings back. join() before the asserts makes
        // those writes visible to this thread.
        int[] priorities = new int[2];
        // Priority is read from inside each running thread, since what matters is the priority
        // that thread ends up with. The int constructor argument gives the cleanup thread; the
        // no-argument one gives a worker.
        Thread cleanup = new EngineThreadFactory(0).newThread(() -> priorities[0] = Process.getThreadPriority(Process.myTid()));
        Thread worker = new EngineThreadFactory().newThread(() -> priorities[1] = Process.getThreadPriority(Process.myTid()));
        cleanup.start();
        worker.start();
        cleanup.join();
        worker.join();
        assertEquals("glide-active-resources", cleanup.getName());
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priorities[0]);
        // Worked value: BACKGROUND is 10 and MORE_FAVORABLE is -1, so a worker is expected at 9
        // and the cleanup thread at 10.
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE, priorities[1]);
    }

    @Test
    public void lockedResourceRecyclesOnlyAfterUnlockAndReturnsToItsPool() {
        TestResource resource = new TestResource();
        LockedResource locked = LockedResource.obtain(resource);
        assertEquals("image", locked.get());

        // Recycling while locked only defers. The inner resource is recycled at unlock, and a
        // second unlock throws because nothing is locked any more.
        locked.recycle();
        assertFalse(resource.recycled);
        locked.unlock();
        assertTrue(resource.recycled);
        assertThrows(IllegalStateException.class, locked::unlock);

        // After its deferred recycle the wrapper went back to the pool, so the next obtain returns
        // the same instance around the new resource.
        assertSame(locked, LockedResource.obtain(new TestResource()));
    }

    @Test
    public void loadPathGivesTheFirstResultOrOneFailureListingEveryPath() throws Exception {
        // One list pool is shared by both paths and both broken runs. The second run still
        // expecting 2 causes shows that a reused list does not carry the first run's causes.
        SyncObjectPool lists = new SyncObjectPool(2, ArrayList::new);
        TestResource decoded = new TestResource();
        // A throwing step adds one cause. The empty step returns null, which gives no result but
        // also adds no cause, so failing, empty, failing yields exactly 2 causes.
        DecodeStep failing = (w, h, options, callback, rewinder) -> {
            throw new LoadException("cannot decode " + w + "x" + h, Collections.emptyList());
        };
        DecodeStep empty = (w, h, options, callback, rewinder) -> null;
        DecodeStep working = (w, h, options, callback, rewinder) -> decoded;

        LoadPath path = new LoadPath(File.class, Object.class, String.class, Arrays.asList(failing, working, failing), lists);
        // Steps are tried in order and the first non-null result is returned. Here the first step
        // throws, the second returns decoded, and the third is not needed.
        assertSame(decoded, path.load(4, 3, null, null, null));

        LoadPath broken = new LoadPath(File.class, Object.class, String.class, Arrays.asList(failing, empty, failing), lists);
        for (int run = 0; run < 2; run++) {
            LoadException e = assertThrows(LoadException.class, () -> broken.load(4, 3, null, null, null));
            // The message names the data, resource and transcode classes by simple name, in
            // constructor order.
            assertEquals("Failed LoadPath{File->Object->String}", e.getMessage());
            assertEquals(2, e.causes.size());
            assertEquals("cannot decode 4x3", ((Exception) e.causes.get(0)).getMessage());
        }
        // A load path with no decode steps is rejected when constructed.
        assertThrows(IllegalArgumentException.class,
                () -> new LoadPath(File.class, Object.class, String.class, Collections.emptyList(), lists));
    }

    /**
     * The fetcher answers synchronously, inside loadData. With a failure set it reports that
     * failure; otherwise it delivers "bytes at " plus the priority, so the test can see which
     * priority reached it.
     */
    static final class StringFetcher implements DataFetcher<Object> {
        final Exception failure;
        boolean cancelled;

        StringFetcher(Exception failure) { this.failure = failure; }

        @Override public void loadData(Priority priority, DataCallback<? super Object> callback) {
            if (failure != null) {
                callback.onLoadFailed(failure);
            } else {
                callback.onDataReady("bytes at " + priority);
            }
        }
        @Override public void cleanup() { }
        @Override public void cancel() { cancelled = true; }
        @Override public Class<Object> getDataClass() { return (Class) String.class; }
        @Override public DataSource getDataSource() { return DataSource.DATA_DISK_CACHE; }
    }

    @Test
    public void sourceGeneratorServesTheCachedFileThroughTheFirstLoaderThatReadsIt() throws Exception {
        ResourceKey missing = new ResourceKey() { };
        ResourceKey cached = new ResourceKey() { };
        File file = new File("cached-source");
        StringFetcher fetcher = new StringFetcher(null);
        LoadPath stringPath = new LoadPath(String.class, Object.class, String.class,
                Collections.singletonList((DecodeStep) (w, h, o, c, r) -> null), new SyncObjectPool(1, ArrayList::new));
        // cannotRead never returns a request. reads returns one only for the cached file at width
        // 8, which shows that the helper's file and width are passed through.
        ModelDataLoader cannotRead = (model, width, height, options) -> null;
        ModelDataLoader reads = (model, width, height, options) -> model == file && width == 8 ? new FetchRequest(fetcher) : null;

        LoadHelper helper = new LoadHelper();
        helper.width = 8;
        helper.height = 6;
        helper.priority = Priority.HIGH;
        // The disk cache is queried with keys whose sourceKey is each candidate. Only `cached`
        // maps to a file, so `missing` is passed over.
        helper.diskCacheProvider = () -> key -> key.sourceKey == cached ? file : null;
        helper.glideContext = () -> new LoadHelper.Registry() {
            @Override public List getModelLoaders(File f) { return Arrays.asList(cannotRead, reads); }
            @Override public LoadPath getLoadPath(Class dataClass) { return dataClass == String.class ? stringPath : null; }
        };
        List<Object> ready = new ArrayList<>();
        GeneratorCallback callback = new GeneratorCallback() {
            @Override public void onFetchReady(ResourceKey sourceKey, Object data, DataFetcher f, DataOrigin origin, ResourceKey attemptedKey) {
                ready.addAll(Arrays.asList(sourceKey, data, f, origin, attemptedKey));
            }
            @Override public void onFetchFailed(ResourceKey attemptedKey, Exception e, DataFetcher f, DataOrigin origin) {
                ready.addAll(Arrays.asList("failed", attemptedKey, e.getMessage(), origin));
            }
        };

        // startNext skips `missing`, finds the file, tries cannotRead and then reads, and starts
        // the fetch at HIGH. The fetcher is synchronous, so the callback has already run when true
        // comes back, with `cached` as both source and attempted key.
        SourceGenerator generator = new SourceGenerator(Arrays.asList(missing, cached), helper, callback);
        assertTrue(generator.startNext());
        assertEquals(Arrays.asList(cached, "bytes at HIGH", fetcher, DataOrigin.DATA_DISK_CACHE, cached), ready);
        // cancel reaches the running fetcher. Afterwards startNext reports no more work.
        generator.cancel();
        assertTrue(fetcher.cancelled);
        assertFalse(generator.startNext());

        ready.clear();
        // Same file and path, but the only loader's fetch fails. onFetchFailed then gets the
        // attempted key, the exception's message and DATA_DISK_CACHE, while startNext still
        // returns true because a fetch did start.
        StringFetcher failing = new StringFetcher(new Exception("unreadable"));
        helper.glideContext = () -> new LoadHelper.Registry() {
            @Override public List getModelLoaders(File f) { return Collections.singletonList((ModelDataLoader) (m, w, h, o) -> new FetchRequest(failing)); }
            @Override public LoadPath getLoadPath(Class dataClass) { return stringPath; }
        };
        assertTrue(new SourceGenerator(Collections.singletonList(cached), helper, callback).startNext());
        assertEquals(Arrays.asList("failed", cached, "unreadable", DataOrigin.DATA_DISK_CACHE), ready);

    }
}
