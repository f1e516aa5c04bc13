/*
 * Runs startup initializers once per process, dependencies first. initializeFromMetadata keeps the
 * Bundle keys whose value equals the androidx_startup string, loads each key as a class, remembers
 * those implementing Initializer, and passes each to initialize. initialize builds the initializer
 * with its no-argument constructor and first initializes any dependency not yet done. It then
 * stores create's result in the initialized map so later requests reuse it, and a set of classes
 * in progress travels through the recursion to catch cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.fragment.app.InitializationException;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.bumptech.glide.TraceState;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object LOCK = new Object();
    /**
     * volatile so a thread that sees the instance outside the lock also sees it fully constructed.
     */
    public static volatile AppInitializer instance;

    public final Context context;
    public final HashSet discovered;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Keeps the application context so no shorter-lived context is held.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Collects metadata entries marked as startup initializers and runs them.
    public final void initializeFromMetadata(Bundle bundle) {
        String startupMarker = this.context.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                HashSet discoveredSet = this.discovered;
                for (String key : bundle.keySet()) {
                    // Values that are absent or not strings read as null and never match.
                    if (startupMarker.equals(bundle.getString(key, (String) null))) {
                        Class<?> cls = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            // discovered persists between calls, so a later call also revisits
                            // earlier classes, which then just return their cached results.
                            discoveredSet.add(cls);
                        }
                    }
                }
                Iterator it = discoveredSet.iterator();
                while (it.hasNext()) {
                    initialize((Class) it.next(), initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }

    public final synchronized Object initialize(Class cls, HashSet initializing) {
        boolean tracing = TraceState.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // If A depends on B and B on A, the set still holds A when B asks for A, and the
            // resulting IllegalStateException reaches the caller wrapped in
            // InitializationException.
            if (initializing.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", new Object[]{cls.getName()}));
            }
            HashMap results = this.initialized;
            Object result;
            if (!results.containsKey(cls)) {
                initializing.add(cls);
                try {
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            if (!results.containsKey(dependency)) {
                                initialize(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create(this.context);
                    // The class leaves the in-progress set only after create succeeds; a failure
                    // propagates as InitializationException.
                    initializing.remove(cls);
                    results.put(cls, result);
                } catch (Throwable throwable) {
                    throw new InitializationException(throwable);
                }
            } else {
                result = results.get(cls);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
