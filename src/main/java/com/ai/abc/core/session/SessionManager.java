/*
 * Keeps one Session per thread in a ThreadLocal, reached through a lazily created singleton.
 * createSession replaces the thread's session only when none exists or the existing session's id
 * differs. Lookups by id return null when the thread's session carries another id.
 */
package com.ai.abc.core.session;

public class SessionManager {
    private volatile static SessionManager sessionManager;
    private static ThreadLocal<Session> sessionThreadLocal = new ThreadLocal<>();

    private SessionManager() {

    }

    public static SessionManager getInstance() {
        if (sessionManager == null) {
            synchronized (SessionManager.class) {
                sessionManager = new SessionManager();
            }
        }
        return sessionManager;
    }

    public void createSession(String sessionId, SessionContext sessionContext) {
        // For example, createSession("a", ctx2) after createSession("a", ctx1) keeps ctx1. A null
        // sessionId throws NullPointerException once a session already exists.
        if (sessionThreadLocal.get() == null || !sessionId.equals(sessionThreadLocal.get().getSessionId())) {
            sessionThreadLocal.set(new Session(sessionId, sessionContext));
        }
    }

    public void createSession(Session session) {
        createSession(session.getSessionId(), session.getSessionContext());
    }

    public void createSession(String sessionId) {
        createSession(sessionId, new SessionContext(sessionId, ""));
    }

    public Session getSession(String sessionId) {
        Session session = sessionThreadLocal.get();
        if (session != null && session.getSessionId().equals(sessionId)) {
            return session;
        }
        return null;
    }

    public Session getSession() {
        return sessionThreadLocal.get();
    }

    /**
     * Drops this thread's session, so a pooled thread doesn't hand it to its next request.
     */
    public void removeSession() {
        sessionThreadLocal.remove();
    }

    public boolean existsSession(String sessionId) {
        return getSession(sessionId) != null;
    }
}
