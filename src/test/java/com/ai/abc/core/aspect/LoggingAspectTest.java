/*
 * Checks that @EnableLogging on ExampleService.findSpecs writes a before line and an after line
 * carrying the returned list, each prefixed with the service's class name.
 */
package com.ai.abc.core.aspect;

import static org.assertj.core.api.Assertions.assertThat;

import com.ai.abc.example.ExampleApplication;
import com.ai.abc.example.service.ExampleService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@SpringBootTest(classes = ExampleApplication.class)
@ExtendWith(OutputCaptureExtension.class)
class LoggingAspectTest {
    @Autowired
    ExampleService exampleService;

    @Test
    void logsBeforeAndAfterReturningWithTheResult(CapturedOutput output) {
        exampleService.findSpecs(List.of(2L));

        // The after line prints the list through SpecEntity.toString, so its first entity for id 2
        // starts this way; the rest of the line is not pinned down.
        assertThat(output).contains("com.ai.abc.example.service.ExampleService************before")
                .contains("com.ai.abc.example.service.ExampleService*******after and return[SpecEntity{specId=2");
    }
}
