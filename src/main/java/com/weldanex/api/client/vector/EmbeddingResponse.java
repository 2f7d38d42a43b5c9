/*
 * Holds the vector the embedding endpoint returns, which EmbeddingService passes straight back to
 * its caller as a Float array.
 */
package com.weldanex.api.client.vector;

/**
 * 向量服务响应数据
 *
 * @file: EmbeddingResponse.java
 * @description: EmbeddingService返回
 */
public class EmbeddingResponse {
    /**
     * 向量
     */
    private Float[] embedding;

    public Float[] getEmbedding() {
        return embedding;
    }

    public void setEmbedding(Float[] embedding) {
        this.embedding = embedding;
    }
}
