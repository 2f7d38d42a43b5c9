/*
 * Describes one record to save into a user's personal document library: the source business record
 * with its category and ability code, the stored file's location and metadata, encryption details,
 * and an optional user-chosen title and remark. It is a plain bean with no validation annotations,
 * so every field may be null and all checks fall to whoever consumes it.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 转存到个人文库：单条记录参数。
 */
public class PersonalDocAutoImportItemDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 业务记录ID */
    private String recordId;

    /** 操作分类 */
    private String operationCategory;

    /** 能力编码 */
    private String abilityCode;

    /** 文件存储标识 */
    private String storeKey;

    /**
     * File metadata passed through as given; nothing here checks that fileName, fileType and
     * mimeType agree with each other.
     */
    private String fileName;
    private String fileType;
    /**
     * Boxed Long, so an unknown size can be sent as null rather than 0.
     */
    private Long fileSize;
    private String mimeType;
    /** 存储类型 */
    private String storeType;
    /**
     * Plain String; the set of accepted values is decided by the consumer, not here.
     */
    private String encryptType;
    /**
     * Held as a String; this class checks neither its format nor its length.
     */
    private String sm4KeyHex;
    /**
     * Stored as given; no check against the file contents happens in this class.
     */
    private String sm3Hash;

    /** 用户自定义显示名 */
    private String customTitle;

    /** 用户备注 */
    private String remark;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getOperationCategory() {
        return operationCategory;
    }

    public void setOperationCategory(String operationCategory) {
        this.operationCategory = operationCategory;
    }

    public String getAbilityCode() {
        return abilityCode;
    }

    public void setAbilityCode(String abilityCode) {
        this.abilityCode = abilityCode;
    }

    public String getStoreKey() {
        return storeKey;
    }

    public void setStoreKey(String storeKey) {
        this.storeKey = storeKey;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public String getSm4KeyHex() {
        return sm4KeyHex;
    }

    public void setSm4KeyHex(String sm4KeyHex) {
        this.sm4KeyHex = sm4KeyHex;
    }

    public String getSm3Hash() {
        return sm3Hash;
    }

    public void setSm3Hash(String sm3Hash) {
        this.sm3Hash = sm3Hash;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    /**
     * Stored without trimming or length limits.
     */
    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
