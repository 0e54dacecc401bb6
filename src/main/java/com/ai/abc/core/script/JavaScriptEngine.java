package com.ai.abc.core.script;

import com.ai.abc.util.ReflectUtils;

import java.util.Map;

import javax.annotation.PostConstruct;
import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class JavaScriptEngine {
    private static final Logger log = LoggerFactory.getLogger(JavaScriptEngine.class);
    /**
     * Scripts see this class's logger under the global name "log".
     */
    private static String logInstanceName = "log";
    @Autowired
    JavaScriptBindingProperties javaScriptBindingProperties;

    private ScriptEngine scriptEngine;

    @PostConstruct
    public void init() {
        ScriptEngineManager manager = new ScriptEngineManager();
        // Returns null when no engine is registered under "javascript", and then the later put
        // calls throw NullPointerException.
        scriptEngine = manager.getEngineByName("javascript");
        initBinding();
    }

    private void initBinding() {
        initStaticBinding();
        initDynamicBinding();
    }

    private void initStaticBinding() {
        scriptEngine.put(logInstanceName, log);
    }

    // binds a fresh instance of each configured class under its configured name
    private void initDynamicBinding() {
        if (null != javaScriptBindingProperties && !CollectionUtils.isEmpty(javaScriptBindingProperties.getClassMap())){
            for (Map.Entry<String, String> entry : javaScriptBindingProperties.getClassMap().entrySet()) {
                Class<?> clazz = ReflectUtils.getClass(entry.getValue());
                if (clazz == null) {
                    continue;
                }
                try {
                    // Requires a public no-argument constructor; a name reused across entries
                    // keeps only the last instance.
                    scriptEngine.put(entry.getKey(), clazz.newInstance());
                } catch (InstantiationException | IllegalAccessException e) {
                    log.error("NewInstance throw Exception.", e);
                }
            }
        }

    }

    /**
     * The script is evaluated on every call, so top-level statements run again each time before
     * funcName is invoked. Any failure is logged and yields null, the same as a script that
     * returns null. Calls run one at a time, since all scripts share the engine's global scope.
     */
    public synchronized Object execute(String js, String funcName, Object... args) {
        try {

            Object res = scriptEngine.eval(js);
            if (StringUtils.isNotBlank(funcName) && (scriptEngine instanceof Invocable)) {
                Invocable invoke = (Invocable) scriptEngine;
                res = invoke.invokeFunction(funcName, args);
            }
            return res;
        } catch (Exception e) {
            log.error("Execute Javascript Exception", e);
        }
        return null;
    }

    public Object execute(String js) {
        return execute(js, null);
    }
}
