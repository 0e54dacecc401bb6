/*
 * Exposes five on/off switches read from Spring properties as public Boolean fields, each false
 * when its property is absent.
 */
package com.ai.abc.core.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ComponentConfig {

    @Value("${ali.gts.enable:false}")
    public Boolean aliGtsEnable;
    @Value("${appframe.sharding.enable:false}")
    public Boolean appframeShardingEnable;
    /**
     * Read independently of appframe.sharding.enable above; each property sets only its own field.
     */
    @Value("${sharding.enable:false}")
    public Boolean shardingEnable;
    @Value("${global.index.enable:false}")
    public Boolean globalIndexEnable;
    @Value("${ec.mq.enable:false}")
    public Boolean ecMqEnable;
}
