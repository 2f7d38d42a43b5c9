/*
 * Stands in for the audit client when a call fails. For both the synchronous and the asynchronous
 * save, it logs the record's title and operator at warn level and reports success, so the record
 * is dropped and the caller carries on.
 */
package com.weldanex.api.fallback;

import com.weldanex.api.client.AuditFeignClient;
import com.weldanex.api.dto.OperationLogRecordDTO;
import com.weldanex.common.result.Result;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 审计服务 Fallback 实现
 *
 * <p>当 med-auth 服务不可用时，静默降级（记入本地日志，不阻塞主流程）。</p>
 *
 * <ul>
 *   <li>降级时仅log.warn，日志记录丢失</li>
 *   <li>返回成功避免调用方感知异常</li>
 * </ul>
 */
@Component
public class AuditFallback implements AuditFeignClient {

    private static final Logger log = LoggerFactory.getLogger(AuditFallback.class);

    @Override
    public Result<Void> saveLog(OperationLogRecordDTO dto) {
        log.warn("[审计降级] med-auth不可用，日志丢失: title={}, operatorId={}", dto.getTitle(), dto.getOperatorId());
        // Because success is returned, callers cannot tell a dropped log entry from a saved one.
        return Result.success();
    }

    @Override
    public Result<Void> saveLogAsync(OperationLogRecordDTO dto) {
        log.warn("[审计降级] med-auth不可用，异步日志丢失: title={}, operatorId={}", dto.getTitle(), dto.getOperatorId());
        return Result.success();
    }
}
