package com.ai.abc.example;

import com.ai.abc.core.aspect.AuthenticationCallback;
import com.ai.abc.core.session.SessionManager;

import org.springframework.stereotype.Component;

/**
 * Refuses the call when the current thread has no session.
 */
@Component
public class ExampleAuthenticationCallback implements AuthenticationCallback {

    @Override
    public void verify() {
        // Checks only that the thread has a session, not which user it holds.
        if (SessionManager.getInstance().getSession() == null) {
            throw new IllegalStateException("No session for this thread");
        }
    }
}
