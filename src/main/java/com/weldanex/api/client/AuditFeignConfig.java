package com.weldanex.api.client;

import feign.Retryer;

import org.springframework.context.annotation.Bean;

/**
 * 审计 Feign 客户端配置
 */
public class AuditFeignConfig {

    @Bean
    public Retryer auditRetryer() {
        // 间隔 100ms，最多尝试 2 次，快速失败
        return new Retryer.Default(100, 100, 2);
    }
}
