/*
 * Holds the body of one text-to-vector call: the model to use and the text to embed.
 */
package com.weldanex.api.client.vector;

/**
 * 向量服务请求数据
 *
 * @file: EmbeddingRequest.java
 * @description: EmbeddingService请求
 */
public class EmbeddingRequest {
    /**
     * 向量模型（768 维，与 VectorDTO.VECTOR_DIMENSION 一致）
     */
    private String model = "nomic-embed-text";

    /**
     * 待向量化的文本
     */
    private String prompt;

    public String getModel() {
        return model;
    }

    /**
     * Every new request starts with the field's default model, so call this only to use a
     * different one.
     */
    public void setModel(String model) {
        this.model = model;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
