/*
 * Takes a user name and then spec ids as arguments, and prints usage and stops when none are
 * given. It starts Spring with the example config name and gives the main thread a session under a
 * random id for that user. It then fetches one entity per id through the controller and prints
 * each. Last, it runs a greeting script through the JavaScriptEngine. Try-with-resources closes
 * the context when main ends.
 */
package com.ai.abc.example;

import com.ai.abc.core.script.JavaScriptEngine;
import com.ai.abc.core.session.SessionContext;
import com.ai.abc.core.session.SessionManager;
import com.ai.abc.example.controller.ExampleController;
import com.ai.abc.example.model.SpecEntity;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example application that takes in the library: a user name, then spec ids, as arguments. Its
 * properties are in example.properties.
 */
@SpringBootApplication(scanBasePackages = "com.ai.abc")
public class ExampleApplication {

    public static void main(String[] args) {
        if (args.length < 1) {
            System.out.println("Usage: ExampleApplication USER_NAME [SPEC_ID ...]");
            return;
        }
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(ExampleApplication.class)
                .properties("spring.config.name=example").run(args)) {
            String sessionId = UUID.randomUUID().toString();
            // The session is made on the main thread before the controller call, so a session
            // check on that same thread can find it.
            SessionManager.getInstance().createSession(sessionId, new SessionContext(sessionId, args[0]));

            // Every argument after the user name must parse as a Long; any other text throws
            // NumberFormatException.
            List<Long> specIds = Arrays.stream(args).skip(1).map(Long::valueOf).collect(Collectors.toList());
            for (SpecEntity spec : context.getBean(ExampleController.class).findSpecs(specIds)) {
                System.out.println(spec);
            }

            // sb comes from the javascript.binding.class-map settings; greet is called with the
            // user name.
            Object greeting = context.getBean(JavaScriptEngine.class).execute(
                    "function greet(name) { return sb.append('Hello, ').append(name).toString(); }", "greet", args[0]);
            System.out.println(greeting);
        }
    }
}
