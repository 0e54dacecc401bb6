/*
 * Carries a request URL and its parameters, mapping each name to an array of values, as a plain
 * mutable holder.
 */
package com.ai.abc.core.model;

import java.util.Map;

public class HttpServletRequestModel {
    private String url;
    private Map<String, String[]> parameterMap;

    public HttpServletRequestModel(String url,Map<String, String[]> parameterMap){
        this.url = url;
        // The map reference is stored as given, so later changes made through the caller's map
        // show here.
        this.parameterMap = parameterMap;
    }
    /**
     * Leaves both fields null until the setters are called.
     */
    public HttpServletRequestModel(){}

    public String getUrl() {
        return url;
    }

    public Map<String, String[]> getParameterMap() {
        return parameterMap;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParameterMap(Map<String, String[]> parameterMap) {
        this.parameterMap = parameterMap;
    }
}
