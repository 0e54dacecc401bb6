package com.ai.abc.core.script;

import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Objects bound into the script engine: javascript.binding.class-map.NAME=CLASS binds a new
 * instance of CLASS under NAME.
 */
@Component
@ConfigurationProperties(prefix = "javascript.binding")
public class JavaScriptBindingProperties {
    /**
     * Keys are script names and values fully qualified class names; null until Spring binds a
     * class-map property.
     */
    private Map<String, String> classMap;

    public Map<String, String> getClassMap() {
        return classMap;
    }

    public void setClassMap(Map<String, String> classMap) {
        this.classMap = classMap;
    }
}
