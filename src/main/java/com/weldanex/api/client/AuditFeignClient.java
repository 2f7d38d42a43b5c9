package com.weldanex.api.client;

import com.weldanex.api.dto.OperationLogRecordDTO;
import com.weldanex.api.fallback.AuditFallback;
import com.weldanex.common.result.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 审计日志Feign客户端
 */
@FeignClient(name = "med-auth", contextId = "auditClient",
        fallback = AuditFallback.class,
        configuration = AuditFeignConfig.class)
public interface AuditFeignClient {

    /**
     * 保存操作日志（同步）
     */
    @PostMapping("/internal/auth/access-log")
    Result<Void> saveLog(@RequestBody OperationLogRecordDTO operationLog);

    /**
     * 保存操作日志（异步）
     */
    @PostMapping("/internal/auth/access-log/async")
    Result<Void> saveLogAsync(@RequestBody OperationLogRecordDTO operationLog);
}
