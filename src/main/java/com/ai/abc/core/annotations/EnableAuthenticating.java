/*
 * Marks a method so ControllerAspect calls the wired AuthenticationCallback, if there is one,
 * before the method runs.
 */
package com.ai.abc.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface EnableAuthenticating {
}
