/*
 * Starts only ComponentConfig in a bare context, first with no properties and then with all five
 * enable properties set to true, and checks that every flag defaults to false and follows its
 * property.
 */
package com.ai.abc.core.config;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class ComponentConfigTest {
    private final ApplicationContextRunner runner = new ApplicationContextRunner().withUserConfiguration(ComponentConfig.class);

    /**
     * Gathers the five flags so that one containsOnly covers them all.
     */
    static List<Boolean> flags(ComponentConfig config) {
        return List.of(config.aliGtsEnable, config.appframeShardingEnable, config.shardingEnable,
                config.globalIndexEnable, config.ecMqEnable);
    }

    @Test
    void flagsAreFalseWhenAbsentAndTrueWhenSet() {
        runner.run(context -> assertThat(flags(context.getBean(ComponentConfig.class))).containsOnly(false));
        runner.withPropertyValues("ali.gts.enable=true", "appframe.sharding.enable=true", "sharding.enable=true",
                "global.index.enable=true", "ec.mq.enable=true")
                .run(context -> assertThat(flags(context.getBean(ComponentConfig.class))).containsOnly(true));
    }
}
