/*
 * Offers a static, non-instantiable helper that looks up one annotation on a field by handing the
 * lookup to Spring.
 */
package com.ai.abc.util.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class AnnotationUtils {

    private AnnotationUtils() {
    }

    /**
     * Returns that annotation of the field, or null.
     */
    public static <A extends Annotation> A findAnnotation(Field field, Class<A> annotationType) {
        // The full package name is needed because this class has the same simple name as Spring's
        // AnnotationUtils.
        return org.springframework.core.annotation.AnnotationUtils.findAnnotation(field, annotationType);
    }
}
