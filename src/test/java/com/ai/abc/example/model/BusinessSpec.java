/*
 * Holds a spec name, the value BusinessSpecServiceImpl returns for each known id.
 */
package com.ai.abc.example.model;

public class BusinessSpec {
    private String specName;

    public BusinessSpec(String specName) {
        this.specName = specName;
    }

    public String getSpecName() {
        return specName;
    }
}
