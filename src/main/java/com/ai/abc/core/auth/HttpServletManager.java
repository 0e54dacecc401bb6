/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.ai.abc.core.auth;

public interface HttpServletManager {
}
