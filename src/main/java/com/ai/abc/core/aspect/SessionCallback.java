/*
 * Callback interface declaring a single no-argument verify hook, separate from
 * AuthenticationCallback.
 */
package com.ai.abc.core.aspect;

public interface SessionCallback {

    void verify();
}
