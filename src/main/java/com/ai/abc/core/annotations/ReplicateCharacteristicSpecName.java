/*
 * Works like ReplicateBusinessSpecName for ReplicateValueUtils, but its defaults look up a
 * characteristic spec by charSpecId and copy the result's charSpecName into the field.
 */
package com.ai.abc.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ReplicateCharacteristicSpecName {

    String service() default "characteristicSpecServiceImpl";

    String method() default "acquireCharacteristicSpec";

    String inParamFieldName() default "charSpecId";

    String targetFieldName() default "charSpecName";
}
