/*
 * Checks JavaScriptEngine.execute. It calls a named function with arguments, or runs a bare script
 * for its last value. Calls from two threads stay apart. Scripts see a log object and the objects
 * bound from javascript.binding.class-map. A script that doesn't parse gives null.
 */
package com.ai.abc.core.script;

import static org.assertj.core.api.Assertions.assertThat;

import com.ai.abc.example.ExampleApplication;

import java.util.concurrent.CompletableFuture;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * sb binds a new StringBuilder; missing names a class that cannot load, yet the context still
 * starts and the name stays unbound.
 */
@SpringBootTest(classes = ExampleApplication.class, properties = {
        "javascript.binding.class-map.sb=java.lang.StringBuilder",
        "javascript.binding.class-map.missing=com.ai.abc.NoSuchClass"})
@ExtendWith(OutputCaptureExtension.class)
class JavaScriptEngineTest {
    @Autowired
    JavaScriptEngine javaScriptEngine;

    @Test
    void invokesTheNamedFunctionWithTheArguments() {
        assertThat(javaScriptEngine.execute("function greet(a, b) { return a + ', ' + b; }", "greet", "Hello", "bob"))
                .isEqualTo("Hello, bob");
    }

    @Test
    void concurrentCallsEachInvokeTheirOwnScriptsFunction() {
        // Both threads run 500 calls, each with its own function f, so mixing up scripts between
        // threads would return the other thread's value.
        CompletableFuture<Boolean> other = CompletableFuture.supplyAsync(() -> allGive("b"));
        assertThat(allGive("a")).isTrue();
        assertThat(other.join()).isTrue();
    }

    private boolean allGive(String value) {
        return IntStream.range(0, 500).allMatch(i -> value.equals(
                javaScriptEngine.execute("function f() { return '" + value + "'; }", "f")));
    }

    @Test
    void scriptSeesLogAndConfiguredObjectsButNoClassThatCantLoad(CapturedOutput output) {
        // With no function name, the result is the script's last value; typeof missing is
        // "undefined" because that binding was skipped.
        assertThat(javaScriptEngine.execute("log.info('from script'); sb.append(typeof missing).toString()"))
                .isEqualTo("undefined");
        assertThat(output).contains("from script");
    }

    @Test
    void scriptThatDoesNotParseGivesNull() {
        // The parse failure becomes a null result and does not throw.
        assertThat(javaScriptEngine.execute("function (")).isNull();
    }
}
