/*
 * Keeps the Spring application context in a static field so that code outside Spring-managed beans
 * can look up beans by name or type and register new bean definitions. Spring hands the context
 * over through setApplicationContext when this component is created. Every static method
 * dereferences the field with no null check, so calls made before that handover throw
 * NullPointerException.
 */
package com.ai.abc.core.context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Component
@Order(1)
public class SpringApplicationContext implements ApplicationContextAware {
    private static final Logger log = LoggerFactory.getLogger(SpringApplicationContext.class);

    private static ApplicationContext applicationContext = null;

    private static synchronized void setSpringApplicationContext(ApplicationContext springApplicationContext) {
        applicationContext = springApplicationContext;
    }

    /**
     * Checks containsBean first, so an unknown name yields null instead of the exception the
     * context would throw.
     */
    public static Object getBean(String beanId) {
        if (applicationContext.containsBean(beanId)) {
            return applicationContext.getBean(beanId);
        } else {
            return null;
        }
    }

    /**
     * Unlike getBean(Class), this lets the context's exception propagate when no single matching
     * bean exists.
     */
    public static <T> T getBeanByClass(Class<T> required) {
        return applicationContext.getBean(required);
    }

    /**
     * Any lookup failure is logged and turned into null, so callers must check the result.
     */
    public static <T> T getBean(Class<T> required){
        try {
            return applicationContext.getBean(required);
        }catch (Exception ex){
            log.error("SpringApplicationContext getBean ",ex);
            return null;
        }
    }

    public static boolean containsBean(String name) {
        return applicationContext.containsBean(name);
    }

    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    @Override
    public void setApplicationContext(
            ApplicationContext applicationContext) {
        // only the first context handed over is kept
        if (SpringApplicationContext.applicationContext == null) {
            setSpringApplicationContext(applicationContext);
        }

    }

    /**
     * The bean is registered under the class's fully qualified name. The cast requires the
     * context's autowire factory to be a DefaultListableBeanFactory; any other factory type fails
     * with ClassCastException.
     */
    public static void registerBeanDefinition(Class<?> registerType){
        BeanDefinition beanDefinition = new GenericBeanDefinition();
        beanDefinition.setBeanClassName(registerType.getName());
        DefaultListableBeanFactory defaultListableBeanFactory = ((DefaultListableBeanFactory)applicationContext.getAutowireCapableBeanFactory());
        defaultListableBeanFactory.registerBeanDefinition(registerType.getName(),beanDefinition);
    }
}
