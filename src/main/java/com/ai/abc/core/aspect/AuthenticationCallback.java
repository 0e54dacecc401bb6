/*
 * Optional bean whose verify ControllerAspect calls before matching controller methods proceed.
 */
package com.ai.abc.core.aspect;

public interface AuthenticationCallback {

    void verify();
}
