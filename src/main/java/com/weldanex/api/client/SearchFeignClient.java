package com.weldanex.api.client;

import com.weldanex.api.fallback.SearchFallback;
import com.weldanex.common.result.Result;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * ES搜索服务Feign客户端
 */
@FeignClient(contextId = "searchFeignClient", name = "med-search",
             fallback = SearchFallback.class)
public interface SearchFeignClient {

    /**
     * 同步文档数据到ES索引
     */
    @PostMapping(value = "/internal/search/document/sync", consumes = "application/json")
    Result<Void> syncDocument(@RequestParam("docId") String docId,
                              @RequestBody Map<String, Object> document);

    /**
     * 删除ES索引中的文档
     */
    @DeleteMapping("/internal/search/document/{docId}")
    Result<Void> deleteDocument(@PathVariable("docId") String docId);

    /**
     * 初始化ES索引
     */
    @PostMapping("/internal/search/index/init")
    Result<Void> initIndex();

    /**
     * 检查索引状态
     */
    @GetMapping("/internal/search/index/status")
    Result<Boolean> checkIndexStatus();

    /**
     * 刷新ES索引
     */
    @PostMapping("/internal/search/index/refresh")
    Result<Void> refreshIndex();

    /**
     * 清除指定用户的搜索缓存
     */
    @DeleteMapping("/internal/search/cache/evict/{userId}")
    Result<Void> evictUserCache(@PathVariable("userId") String userId);
}
