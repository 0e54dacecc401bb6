/*
 * Holds four string fields, service, method, inParamFieldName and targetFieldName. They are set
 * together through the four-argument constructor or one at a time through setters. The class does
 * no validation and contains no logic beyond access to these fields.
 */
package com.ai.abc.core.model;

public class ReplicateModel {
    private String service;
    private String method;
    private String inParamFieldName;
    private String targetFieldName;

    /**
     * Arguments follow field order: service, method, inParamFieldName, then targetFieldName. None
     * is checked for null.
     */
    public ReplicateModel(String service, String method, String inParamFieldName, String targetFieldName) {
        this.service = service;
        this.method = method;
        this.inParamFieldName = inParamFieldName;
        this.targetFieldName = targetFieldName;
    }

    /**
     * Leaves every field null until it is set.
     */
    public ReplicateModel() {
    }

    public String getService() {
        return service;
    }

    public String getMethod() {
        return method;
    }

    public String getInParamFieldName() {
        return inParamFieldName;
    }

    public String getTargetFieldName() {
        return targetFieldName;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setInParamFieldName(String inParamFieldName) {
        this.inParamFieldName = inParamFieldName;
    }

    public void setTargetFieldName(String targetFieldName) {
        this.targetFieldName = targetFieldName;
    }
}
