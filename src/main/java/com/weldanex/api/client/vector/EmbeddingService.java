/*
 * Turns text into an embedding vector by wrapping it in an EmbeddingRequest and posting it through
 * the Feign EmbeddingClient. The ai.embedding.enabled switch, default true, gates every call.
 * getVector returns null both when the switch is off and when a call fails, so isEnabled is the
 * way to tell those two cases apart.
 */
package com.weldanex.api.client.vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * EmbeddingService
 *
 * @file: EmbeddingService.java
 * @description: EmbeddingService
 */
@Service
public class EmbeddingService {

    private static final Logger log = LoggerFactory.getLogger(EmbeddingService.class);

    @Value("${ai.embedding.enabled:true}")
    private boolean enabled;

    @Autowired
    private EmbeddingClient embeddingClient;

    public Float[] getVector(String content) {
        // Returns null without any remote call when the service is disabled or the text is null or
        // empty; whitespace-only text is still sent.
        if (!enabled || content == null || content.length() <= 0) {
            return null;
        }
        try {
            EmbeddingRequest embeddingRequest = new EmbeddingRequest();
            embeddingRequest.setPrompt(content);
            EmbeddingResponse embeddingResponse = embeddingClient.getEmbedding(embeddingRequest);
            // A null response body would throw here and be caught below, so that case also ends in
            // null.
            return embeddingResponse.getEmbedding();
        } catch (Exception ex) {
            // Any failure, such as a connection error or an error status, is logged and swallowed,
            // so callers get null rather than an exception.
            log.error("获取关键词向量失败", ex);
        }
        return null;
    }

    /**
     * 是否启用向量生成（与 {@code ai.embedding.enabled} 一致）。
     */
    public boolean isEnabled() {
        return enabled;
    }
}
