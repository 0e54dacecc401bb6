package com.ai.abc.util;

import java.util.UUID;

/**
 * Holds the current thread's trace id, so that the timing lines of one controller call and of the
 * service calls made inside it share the same id.
 */
public class PersistTracer {
    /**
     * One value per thread, so concurrent calls never share an id; a thread keeps its id until
     * init runs again.
     */
    private static final ThreadLocal<String> traceId = new ThreadLocal<>();

    private PersistTracer() {
    }

    /**
     * Starts a new trace id for the current thread.
     */
    public static void init() {
        traceId.set(UUID.randomUUID().toString());
    }

    /**
     * Returns the current thread's trace id, or null before init.
     */
    public static String getId() {
        return traceId.get();
    }
}
