/*
 * Checks the controller aspect through ExampleController and AspectTestBeans. Each controller call
 * gets its own trace id, and the begin and timing lines of the service call made inside it carry
 * that same id. With authenticating.enable absent, only methods marked @EnableAuthenticating are
 * checked. With it set to true, controller calls are checked too: a refused call never reaches the
 * service, and a session created before a call does not outlive that call.
 */
package com.ai.abc.core.aspect;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.ai.abc.core.session.SessionManager;
import com.ai.abc.example.ExampleApplication;
import com.ai.abc.example.controller.ExampleController;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.test.context.TestPropertySource;

@SpringBootTest(classes = ExampleApplication.class)
@ExtendWith(OutputCaptureExtension.class)
class ControllerAspectTest {
    @Autowired
    ExampleController controller;
    @Autowired
    AspectTestBeans beans;

    /**
     * Runs the call on a new thread, which holds no session.
     */
    static <T> T withoutSession(Supplier<T> call) {
        // The executor starts a fresh thread for each task, so the call sees no session; join
        // wraps any failure in a CompletionException, which is why the assertions check the cause.
        return CompletableFuture.supplyAsync(call, runnable -> new Thread(runnable).start()).join();
    }

    @Test
    void timesControllerAndServiceCallsUnderOneTraceIdPerControllerCall(CapturedOutput output) {
        controller.findSpecs(List.of(1L));
        controller.findSpecs(List.of(1L));

        // Captures the trace id (hex digits and dashes, as UUID strings have) from each controller
        // begin line; each find() moves to the next match in output order.
        Matcher begin = Pattern.compile("\\[([-0-9a-f]+)] begin Http Service: .*ExampleController\\.findSpecs")
                .matcher(output.getOut());
        assertThat(begin.find()).isTrue();
        String firstId = begin.group(1);
        // The service's begin and timing lines, and the controller's own timing line, all carry
        // the first call's id.
        assertThat(output).contains("[" + firstId + "] begin Service: List com.ai.abc.example.service.ExampleService.findSpecs")
                .contains("[" + firstId + "] Service: List com.ai.abc.example.service.ExampleService.findSpecs(List) time consuming")
                .contains("[" + firstId + "] Http Service: List com.ai.abc.example.controller.ExampleController.findSpecs(List) time consuming");
        // The second match belongs to the second findSpecs call, which must have a new id.
        assertThat(begin.find()).isTrue();
        assertThat(begin.group(1)).isNotEqualTo(firstId);
    }

    @Test
    void withPropertyAbsentOnlyEnableAuthenticatingMethodsAreChecked() {
        // The property is absent, so findSpecs runs on a thread with no session and returns one
        // entity, while checked() still fails because of its @EnableAuthenticating.
        assertThat(withoutSession(() -> controller.findSpecs(List.of(1L)))).hasSize(1);
        assertThatThrownBy(() -> withoutSession(beans::checked)).hasCauseInstanceOf(IllegalStateException.class);
    }

    /**
     * Setting the property gives this class its own context, in which every controller call is
     * checked.
     */
    @Nested
    @TestPropertySource(properties = "authenticating.enable=true")
    class WithAuthenticatingEnabled {
        @Autowired
        ExampleController checkedController;

        @Test
        void refusedControllerCallDoesNotRun(CapturedOutput output) {
            assertThatThrownBy(() -> withoutSession(() -> checkedController.findSpecs(List.of(1L))))
                    .hasCauseInstanceOf(IllegalStateException.class);
            // No ExampleService line appears, so the refusal came before the controller body ran.
            assertThat(output).doesNotContain("ExampleService.findSpecs");
        }

        @Test
        void sessionEndsWithTheControllerCallSoTheThreadsNextCallIsRefused() {
            // The session is made on the test's own thread, so the first call passes; the refusal
            // that follows shows the session did not outlive that call.
            SessionManager.getInstance().createSession("s1");
            assertThat(checkedController.findSpecs(List.of(1L))).hasSize(1);
            assertThatThrownBy(() -> checkedController.findSpecs(List.of(1L))).isInstanceOf(IllegalStateException.class);
        }
    }
}
