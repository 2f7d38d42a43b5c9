/*
 * Result of storing a document: its id, archive status, and numeric index and file ids. Instances
 * come from one of three constructors or from the fluent Builder. build always goes through the
 * four-argument constructor, so any builder field left unset stays null in the result.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 文档入库结果VO
 *
 */
public class DocumentResultVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 文档ID */
    private String docId;

    /** 归档状态 */
    private String archiveStatus;

    /** 索引ID */
    private Long indexId;

    /** 文件ID */
    private Long fileId;

    public DocumentResultVO() {
    }

    /**
     * The two-argument form leaves indexId and fileId null.
     */
    public DocumentResultVO(String docId, String archiveStatus) {
        this.docId = docId;
        this.archiveStatus = archiveStatus;
    }

    public DocumentResultVO(String docId, String archiveStatus, Long indexId, Long fileId) {
        this.docId = docId;
        this.archiveStatus = archiveStatus;
        this.indexId = indexId;
        this.fileId = fileId;
    }

    // Getters and Setters
    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getArchiveStatus() {
        return archiveStatus;
    }

    public void setArchiveStatus(String archiveStatus) {
        this.archiveStatus = archiveStatus;
    }

    public Long getIndexId() {
        return indexId;
    }

    public void setIndexId(Long indexId) {
        this.indexId = indexId;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    /**
     * Each call returns a fresh Builder whose fields all start as null.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String docId;
        private String archiveStatus;
        private Long indexId;
        private Long fileId;

        /**
         * Each builder setter returns the builder for chaining; setting the same field twice keeps
         * the last value.
         */
        public Builder docId(String docId) {
            this.docId = docId;
            return this;
        }

        public Builder archiveStatus(String archiveStatus) {
            this.archiveStatus = archiveStatus;
            return this;
        }

        public Builder indexId(Long indexId) {
            this.indexId = indexId;
            return this;
        }

        public Builder fileId(Long fileId) {
            this.fileId = fileId;
            return this;
        }

        /**
         * build copies the builder's current values into a new instance, so the builder can be
         * reused, and later setter calls do not change objects already built.
         */
        public DocumentResultVO build() {
            return new DocumentResultVO(docId, archiveStatus, indexId, fileId);
        }
    }
}
