/*
 * Implements ProcessFeignClient with local fallback results. Each of its ten methods writes one
 * error-level log line naming the operation and returns Result.error with code 50003 and the same
 * message, so callers get a failed Result instead of an exception. No method reads its request
 * body or sends anything onward. The class keeps no state beyond its logger, so the methods can be
 * called in any order.
 */
package com.weldanex.api.fallback;

import com.weldanex.api.client.ProcessFeignClient;
import com.weldanex.api.dto.ApplySystemWatermarkRequest;
import com.weldanex.api.dto.ApplySystemWatermarkVO;
import com.weldanex.api.dto.RecordDocDownloadRequest;
import com.weldanex.api.dto.RecordOutgoingOperationRequest;
import com.weldanex.common.result.Result;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * med-process Feign降级处理
 *
 * 当med-process服务不可用时，返回降级响应。
 */
@Component
public class ProcessFallback implements ProcessFeignClient {

    /**
     * This logger is shared by all methods, and every message starts with the [ProcessFeign] tag
     * so these fallback entries can be filtered in the logs.
     */
    private static final Logger log = LoggerFactory.getLogger(ProcessFallback.class);

    @Override
    public Result<Map<String, Object>> mergeOfd(Map<String, Object> request) {
        log.error("[ProcessFeign] med-process服务不可用, mergeOfd");
        return Result.error(50003, "文档处理服务不可用");
    }

    @Override
    public Result<Map<String, Object>> convertOfd(Map<String, Object> request) {
        log.error("[ProcessFeign] med-process服务不可用, convertOfd");
        return Result.error(50003, "文档处理服务不可用");
    }

    @Override
    public Result<List<Map<String, Object>>> listAbilities() {
        log.error("[ProcessFeign] med-process服务不可用, listAbilities");
        return Result.error(50003, "文档处理服务不可用");
    }

    @Override
    public Result<Void> enableAbility(String abilityCode) {
        // The id is passed as an SLF4J placeholder argument, so a null abilityCode prints as
        // "null" rather than failing.
        log.error("[ProcessFeign] med-process服务不可用, enableAbility: {}", abilityCode);
        return Result.error(50003, "文档处理服务不可用");
    }

    @Override
    public Result<Void> disableAbility(String abilityCode) {
        log.error("[ProcessFeign] med-process服务不可用, disableAbility: {}", abilityCode);
        return Result.error(50003, "文档处理服务不可用");
    }

    @Override
    public Result<Map<String, Object>> executeProcess(Map<String, Object> request) {
        log.error("[ProcessFeign] med-process服务不可用, executeProcess");
        return Result.error(50003, "文档处理服务不可用");
    }

    @Override
    public Result<Map<String, Object>> queryTask(String taskId) {
        log.error("[ProcessFeign] med-process服务不可用, queryTask: {}", taskId);
        return Result.error(50003, "文档处理服务不可用");
    }

    @Override
    public Result<Void> recordDocDownload(RecordDocDownloadRequest request, String authorization) {
        log.error("[ProcessFeign] med-process服务不可用, recordDocDownload");
        return Result.error(50003, "文档处理服务不可用");
    }

    @Override
    public Result<Void> recordOutgoingOperation(RecordOutgoingOperationRequest request, String authorization) {
        log.error("[ProcessFeign] med-process服务不可用, recordOutgoingOperation");
        return Result.error(50003, "文档处理服务不可用");
    }

    @Override
    public Result<ApplySystemWatermarkVO> applySystemWatermark(ApplySystemWatermarkRequest request) {
        // The request may be null here, so fileId is read only behind the null check; a null
        // request logs fileId=null instead of throwing inside the fallback.
        log.error("[ProcessFeign] med-process服务不可用, applySystemWatermark, fileId={}",
            request != null ? request.getFileId() : null);
        return Result.error(50003, "文档处理服务不可用");
    }
}
