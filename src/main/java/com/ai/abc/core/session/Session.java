/*
 * Pairs a session id with its SessionContext; both are set once in the constructor and only read
 * afterwards, since there are no setters.
 */
package com.ai.abc.core.session;

public class Session {
    private String sessionId;
    private SessionContext sessionContext;

    public Session(String sessionId, SessionContext sessionContext) {
        this.sessionId = sessionId;
        this.sessionContext = sessionContext;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionContext getSessionContext() {
        return sessionContext;
    }
}
