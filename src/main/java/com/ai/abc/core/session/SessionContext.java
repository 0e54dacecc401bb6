package com.ai.abc.core.session;

/**
 * What a session carries: its id and the name of its user, empty when not known.
 */
public class SessionContext {
    private String sessionId;
    private String userName;

    /**
     * Values are kept as given, null included; with no setters they stay fixed.
     */
    public SessionContext(String sessionId, String userName) {
        this.sessionId = sessionId;
        this.userName = userName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }
}
