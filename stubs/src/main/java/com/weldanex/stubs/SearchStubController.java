// Stand-in for the med-* services (stubs/), not product code; see the README.
package com.weldanex.stubs;

import com.weldanex.common.result.Result;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for med-search: an in-memory document map in place of the search index.
 */
@RestController
public class SearchStubController {

    private static final Logger log = LoggerFactory.getLogger(SearchStubController.class);

    private final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();
    private volatile boolean indexExists;

    @PostMapping("/internal/search/document/sync")
    public Result<Void> syncDocument(@RequestParam String docId, @RequestBody Map<String, Object> document) {
        documents.put(docId, document);
        return Result.success();
    }

    @DeleteMapping("/internal/search/document/{docId}")
    public Result<Void> deleteDocument(@PathVariable String docId) {
        return documents.remove(docId) == null ? Result.error(40401, "文档不在索引中: " + docId) : Result.success();
    }

    @PostMapping("/internal/search/index/init")
    public Result<Void> initIndex() {
        indexExists = true;
        return Result.success();
    }

    @GetMapping("/internal/search/index/status")
    public Result<Boolean> checkIndexStatus() {
        return Result.success(indexExists);
    }

    @PostMapping("/internal/search/index/refresh")
    public Result<Void> refreshIndex() {
        if (!indexExists) {
            return Result.error(40402, "索引未初始化");
        }
        log.info("index refreshed, {} documents", documents.size());
        return Result.success();
    }

    @DeleteMapping("/internal/search/cache/evict/{userId}")
    public Result<Void> evictUserCache(@PathVariable String userId) {
        log.info("search cache evicted for user {}", userId);
        return Result.success();
    }
}
