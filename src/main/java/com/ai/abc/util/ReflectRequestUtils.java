package com.ai.abc.util;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectRequestUtils {
    /**
     * Looked-up methods by class and method name, so walking a large graph looks each up once.
     */
    private static final Map<String, Method> methodCache = new ConcurrentHashMap<>();

    private ReflectRequestUtils() {
    }

    /**
     * Invokes the target's public no-argument method of that name and returns its result.
     */
    public static Object cacheExecute(Object target, String methodName) throws ReflectiveOperationException {
        // Keyed by the runtime class name, so subclasses get their own entries.
        String key = target.getClass().getName() + "#" + methodName;
        Method method = methodCache.get(key);
        if (method == null) {
            // Only public methods, inherited ones included; NoSuchMethodException propagates when
            // there is none.
            method = target.getClass().getMethod(methodName);
            methodCache.put(key, method);
        }
        return method.invoke(target);
    }
}
