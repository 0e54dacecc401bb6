package com.ai.abc.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs the start of a call and the time it took, under a trace id.
 */
public class PerformanceTrace {
    private static final Logger log = LoggerFactory.getLogger(PerformanceTrace.class);

    /**
     * Static helpers only.
     */
    private PerformanceTrace() {
    }

    /**
     * Logs the start and returns the start time in milliseconds, to be handed to timeConsuming.
     */
    public static long begin(String id, String description) {
        log.info("[{}] begin {}", id, description);
        return System.currentTimeMillis();
    }

    public static void timeConsuming(String id, String description, long startTime) {
        // Elapsed wall-clock time: a start of 1000 and a current time of 1250 logs 250 ms.
        log.info("[{}] {} time consuming: {} ms", id, description, System.currentTimeMillis() - startTime);
    }
}
