package com.ai.abc.util;

import java.lang.reflect.Field;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReflectUtils {
    private static final Logger log = LoggerFactory.getLogger(ReflectUtils.class);

    private ReflectUtils() {
    }

    /**
     * "children" gives "getChildren".
     */
    public static String getGetMethodName(String fieldName) {
        return "get" + StringUtils.capitalize(fieldName);
    }

    /**
     * True when the class itself declares the field; superclasses are not searched.
     */
    public static boolean existsField(Class<?> clazz, String fieldName) {
        // getDeclaredFields includes private fields but not inherited ones.
        for (Field field : clazz.getDeclaredFields()) {
            if (field.getName().equals(fieldName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the loaded class, or null when it can't be loaded.
     */
    public static Class<?> getClass(String className) {
        try {
            // Runs the class's static initializers; only ClassNotFoundException is caught, so
            // errors from an initializer propagate.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            log.error("Class not found: {}", className);
            return null;
        }
    }
}
