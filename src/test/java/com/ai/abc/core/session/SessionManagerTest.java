/*
 * Checks that SessionManager holds one session per thread. A repeated id keeps the first context,
 * and an unknown id gives null. Another thread sees no session, and a new id replaces the thread's
 * current session.
 */
package com.ai.abc.core.session;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

class SessionManagerTest {

    @Test
    void holdsOneSessionPerThread() {
        SessionManager manager = SessionManager.getInstance();
        manager.createSession("s1", new SessionContext("s1", "alice"));
        // Same id again: the assertion below shows alice's context was kept, not bob's.
        manager.createSession("s1", new SessionContext("s1", "bob"));

        assertThat(manager.existsSession("s1")).isTrue();
        assertThat(manager.getSession("s1").getSessionContext().getUserName()).isEqualTo("alice");
        assertThat(manager.getSession("s2")).isNull();
        assertThat(CompletableFuture.supplyAsync(manager::getSession, runnable -> new Thread(runnable).start()).join())
                .isNull();

        // A different id replaces this thread's session, so s1 can no longer be found.
        manager.createSession("s2");
        assertThat(manager.getSession("s1")).isNull();
        assertThat(manager.getSession().getSessionId()).isEqualTo("s2");
    }
}
