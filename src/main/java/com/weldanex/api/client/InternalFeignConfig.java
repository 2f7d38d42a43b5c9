/*
 * Supplies the retry policy used by Feign clients that name this class in their configuration,
 * such as IndexFeignClient.
 */
package com.weldanex.api.client;

import feign.Retryer;

import org.springframework.context.annotation.Bean;

/**
 * 内部服务间 Feign 客户端配置
 */
public class InternalFeignConfig {

    @Bean
    public Retryer internalRetryer() {
        // 初始间隔200ms，最大间隔1s，最多尝试3次
        return new Retryer.Default(200, 1000, 3);
    }
}
