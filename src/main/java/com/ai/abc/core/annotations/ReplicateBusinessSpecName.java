/*
 * Field marker for ReplicateValueUtils: the bean method is called with the id field's value, and
 * the result's target field is copied into this field; the defaults cover business specs.
 */
package com.ai.abc.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ReplicateBusinessSpecName {

    String service() default "businessSpecServiceImpl";

    String method() default "acquireBusinessSpec";

    String inParamFieldName() default "specId";

    String targetFieldName() default "specName";
}
