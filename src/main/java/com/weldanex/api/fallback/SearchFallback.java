/*
 * Implements SearchFeignClient so that each of its six index and cache operations returns
 * Result.error with code 55001. Each one also logs one error line tagged [SearchFeign] with the
 * operation name, plus the docId or userId when the method takes one. No call reaches the index or
 * cache, and the class holds no state besides its logger.
 */
package com.weldanex.api.fallback;

import com.weldanex.api.client.SearchFeignClient;
import com.weldanex.common.result.Result;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * med-search Feign 降级处理
 *
 * 当med-search服务不可用时，返回错误码，记录error日志
 */
@Component
public class SearchFallback implements SearchFeignClient {

    private static final Logger log = LoggerFactory.getLogger(SearchFallback.class);

    @Override
    public Result<Void> syncDocument(String docId, Map<String, Object> docData) {
        // Only docId is logged; the docData map is ignored, so its contents never reach the log.
        log.error("[SearchFeign] med-search服务不可用, 操作=syncDocument, docId={}", docId);
        return Result.error(55001, "检索服务不可用");
    }

    @Override
    public Result<Void> deleteDocument(String docId) {
        log.error("[SearchFeign] med-search服务不可用, 操作=deleteDocument, docId={}", docId);
        return Result.error(55001, "检索服务不可用");
    }

    @Override
    public Result<Void> initIndex() {
        log.error("[SearchFeign] med-search服务不可用, 操作=initIndex");
        return Result.error(55001, "检索服务不可用");
    }

    @Override
    public Result<Boolean> checkIndexStatus() {
        log.error("[SearchFeign] med-search服务不可用, 操作=checkIndexStatus");
        return Result.error(55001, "检索服务不可用");
    }

    @Override
    public Result<Void> refreshIndex() {
        log.error("[SearchFeign] med-search服务不可用, 操作=refreshIndex");
        return Result.error(55001, "检索服务不可用");
    }

    @Override
    public Result<Void> evictUserCache(String userId) {
        log.error("[SearchFeign] med-search服务不可用, 操作=evictUserCache, userId={}", userId);
        return Result.error(55001, "检索服务不可用");
    }
}
