/*
 * Carries one embedding to be stored for a document: the document id, a vector type matching one
 * of the TYPE_ constants, the model name and the float array. VECTOR_DIMENSION is declared here,
 * but the setter accepts an array of any length without comparing it.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 向量数据传输对象
 * <p>
 * 封装文档向量的存储请求。
 */
public class VectorDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 文档ID */
    private String docId;

    /** 向量类型：CHIEF_COMPLAINT / SUMMARY */
    private String vectorType;

    /** 生成向量的模型名称 */
    private String modelName;

    /** 向量数组 */
    private float[] embeddingVector;

    // ========== 向量类型常量 ==========

    /** 主诉向量 */
    public static final String TYPE_CHIEF_COMPLAINT = "CHIEF_COMPLAINT";

    /** 摘要向量 */
    public static final String TYPE_SUMMARY = "SUMMARY";

    /** 向量维度 */
    public static final int VECTOR_DIMENSION = 768;

    // ========== Getter/Setter ==========

    public String getDocId() { return docId; }
    public void setDocId(String docId) { this.docId = docId; }
    public String getVectorType() { return vectorType; }
    public void setVectorType(String vectorType) { this.vectorType = vectorType; }
    public String getModelName() { return modelName; }
    public void setModelName(String modelName) { this.modelName = modelName; }
    /**
     * The getter and setter pass the same array instance through, so a caller that edits the array
     * also changes this DTO's vector.
     */
    public float[] getEmbeddingVector() { return embeddingVector; }
    public void setEmbeddingVector(float[] embeddingVector) { this.embeddingVector = embeddingVector; }
}
