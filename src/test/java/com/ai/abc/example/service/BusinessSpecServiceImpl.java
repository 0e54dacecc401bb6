package com.ai.abc.example.service;

import com.ai.abc.example.model.BusinessSpec;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * The application's own lookup that @ReplicateBusinessSpecName calls by default.
 */
@Service
public class BusinessSpecServiceImpl {
    /**
     * Ids 1 to 3 only; any other id gives null, which leaves the target field empty.
     */
    private static final Map<Long, String> specNames = Map.of(1L, "Broadband", 2L, "Mobile", 3L, "Television");

    /**
     * Null for an unknown id.
     */
    public BusinessSpec acquireBusinessSpec(Long specId) {
        String specName = specNames.get(specId);
        return specName == null ? null : new BusinessSpec(specName);
    }
}
