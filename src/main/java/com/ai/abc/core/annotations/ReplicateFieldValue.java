/*
 * Field marker for ReplicateValueUtils with no defaults, so each use must name the bean, the
 * method, the id field and the result field.
 */
package com.ai.abc.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ReplicateFieldValue {

    String service();

    String method();

    String inParamFieldName();

    String targetFieldName();
}
