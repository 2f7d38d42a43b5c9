package com.weldanex.api.client.vector;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 向量服务
 *
 * @file: EmbeddingClient.java
 * @description: EmbeddingService
 */
@FeignClient(name = "embeddingClient",
        url = "${ai.embedding.url:http://192.168.1.83:11434}")
public interface EmbeddingClient {

    /**
     * 获取关键词向量(词向量)
     *
     * @param embeddingRequest 关键词
     */
    @PostMapping(value = "/api/embeddings", consumes = "application/json")
    EmbeddingResponse getEmbedding(@RequestBody EmbeddingRequest embeddingRequest);

}
