/*
 * Callback interface whose implementation produces an HttpServletRequestModel on demand.
 */
package com.ai.abc.core.aspect;

import com.ai.abc.core.model.HttpServletRequestModel;

public interface ControllerCallback {
	HttpServletRequestModel generateHttpServletRequestModel();
}
