/*
 * Passes spec ids straight to ExampleService; the tests call it as the entry point that the
 * controller aspect times and checks.
 */
package com.ai.abc.example.controller;

import com.ai.abc.example.model.SpecEntity;
import com.ai.abc.example.service.ExampleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;

@Controller
public class ExampleController {
    @Autowired
    ExampleService exampleService;

    public List<SpecEntity> findSpecs(List<Long> specIds) {
        return exampleService.findSpecs(specIds);
    }
}
