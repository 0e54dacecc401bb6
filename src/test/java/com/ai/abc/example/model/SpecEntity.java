/*
 * Holds a spec id set at construction and a name that stays null until the replicating aspect
 * fills the annotated field.
 */
package com.ai.abc.example.model;

import com.ai.abc.core.annotations.ReplicateBusinessSpecName;

public class SpecEntity {
    private Long specId;
    @ReplicateBusinessSpecName
    private String specName;

    public SpecEntity(Long specId) {
        this.specId = specId;
    }

    public Long getSpecId() {
        return specId;
    }

    public String getSpecName() {
        return specName;
    }

    @Override
    public String toString() {
        // LoggingAspectTest matches on this format.
        return "SpecEntity{specId=" + specId + ", specName=" + specName + "}";
    }
}
