/*
 * Checks the static SpringApplicationContext lookups: a known bean by name, null for an unknown
 * name, and a class registered at run time that is then found under its fully qualified name.
 */
package com.ai.abc.core.context;

import static org.assertj.core.api.Assertions.assertThat;

import com.ai.abc.example.ExampleApplication;
import com.ai.abc.example.service.ExampleService;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = ExampleApplication.class)
class SpringApplicationContextTest {

    public static class Registered {
    }

    @Test
    void looksUpBeansByNameAndRegistersNewOnes() {
        assertThat(SpringApplicationContext.getBean("exampleService")).isInstanceOf(ExampleService.class);
        assertThat(SpringApplicationContext.getBean("noSuchBean")).isNull();

        // The lookup below uses getName(), the full class name, not the simple name.
        SpringApplicationContext.registerBeanDefinition(Registered.class);
        assertThat(SpringApplicationContext.getBean(Registered.class.getName())).isInstanceOf(Registered.class);
    }
}
