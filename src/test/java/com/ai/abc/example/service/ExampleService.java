/*
 * Builds one SpecEntity per id, in input order and with duplicates kept. Its annotations make the
 * logging and replicating aspects run around each call.
 */
package com.ai.abc.example.service;

import com.ai.abc.core.annotations.EnableLogging;
import com.ai.abc.core.annotations.EnableReplicating;
import com.ai.abc.example.model.SpecEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ExampleService {

    /**
     * One entity per spec id; the replicating aspect fills their spec names.
     */
    @EnableReplicating
    @EnableLogging
    public List<SpecEntity> findSpecs(List<Long> specIds) {
        // An empty id list gives an empty list.
        List<SpecEntity> specs = new ArrayList<>();
        for (Long specId : specIds) {
            specs.add(new SpecEntity(specId));
        }
        return specs;
    }
}
