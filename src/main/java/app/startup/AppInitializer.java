/*
 * Runs app startup components. It scans a metadata bundle for class names marked with a fixed
 * string, keeps those that implement Initializer, and creates each one after its declared
 * dependencies. A single process-wide instance, obtained through getInstance, holds the discovered
 * classes and a cache from each class to the value its create returned, so no component is created
 * twice per instance. doInitialize recurses depth first through dependencies and uses a set of
 * in-progress classes to stop on cycles. Failures surface as StartupException.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import tracing.TraceState;

/**
 * Discovers {@link Initializer}s named in metadata and initializes them together with their
 * dependencies, caching the result of each component.
 */
public final class AppInitializer {

    public static final Object LOCK = new Object();
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed instance.
     */
    public static volatile AppInitializer sInstance;
    public final Context mAppContext;
    public final HashSet mDiscovered;
    /**
     * Maps each component class to the value its create returned. An entry is added only after
     * create returns normally.
     */
    public final HashMap mInitialized;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the one passed in, because the instance lives
        // in a static field.
        mAppContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    /**
     * Gets an instance of AppInitializer.
     */
    public static AppInitializer getInstance(@NonNull Context context) {
        // Only the first call's context is used; contexts passed to later calls are ignored.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Discovers {@link Initializer}(s) listed in the given metadata and initializes them.
     */
    public final void discoverAndInitialize(@Nullable Bundle metadata) {
        String startup = mAppContext.getString(StartupResources.androidx_startup);
        try {
            if (metadata != null) {
                HashSet initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    // Follow the marker pattern to find out startup providers.
                    if (startup.equals(metadata.getString(key, null))) {
                        Class clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class component = clazz;
                            // mDiscovered is kept across calls, so a later call revisits earlier
                            // components too. Those components return their cached values from
                            // mInitialized without being created again.
                            mDiscovered.add(component);
                        }
                    }
                }

                Iterator iterator = mDiscovered.iterator();
                while (iterator.hasNext()) {
                    Class component = (Class) iterator.next();
                    // All components share one in-progress set, so a cycle that spans separately
                    // discovered components is still detected.
                    doInitialize(component, initializing);
                }
            }
        } catch (ClassNotFoundException  exception) {
            throw new StartupException(exception);
        }
    }

    /**
     * Initializes the component after its dependencies and returns the cached result,
     * failing when a dependency cycle is found.
     */
    public final Object doInitialize(Class component, HashSet initializing) {
        boolean tracingEnabled = TraceState.isTracingEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // Example: if A depends on B and B depends on A, then initializing A adds A, recursing
            // into B adds B, and B asks for A again. A is already in the set, so that inner call
            // throws here.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result;
            if (!mInitialized.containsKey(component)) {
                initializing.add(component);
                try {
                    Initializer instance = (Initializer)
                            component.getDeclaredConstructor().newInstance();
                    List dependencies = instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator iterator = dependencies.iterator();
                        while (iterator.hasNext()) {
                            Class clazz = (Class) iterator.next();
                            // Already-created dependencies are skipped, which avoids an extra
                            // recursive call and trace section.
                            if (!mInitialized.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }
                    result = instance.create(mAppContext);
                    // The component leaves the in-progress set before it is cached, so any later
                    // request finds it through mInitialized.
                    initializing.remove(component);
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    // Every failure, including a cycle error from a nested call, is wrapped here.
                    // A failure three levels deep arrives wrapped once per level.
                    throw new StartupException(throwable);
                }
            } else {
                result = mInitialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
