/*
 * Records where and how one file is stored: storage type, path, a hex-encoded key string, a digest
 * string and the file size, keyed by a numeric fileId. The key and digest are plain Strings, and
 * this class does no encoding or checking of them.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 文件存储元数据
 */
public class IndexFileStorageMetaDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 文件ID */
    private Long fileId;

    /** 存储类型 */
    private String storageType;

    /** 存储路径 */
    private String storagePath;

    /** SM4 密钥（hex） */
    private String sm4KeyHex;

    /** SM3 摘要 */
    private String sm3Hash;

    /** 文件大小 */
    private Long fileSize;

    public Long getFileId() { return fileId; }
    public void setFileId(Long fileId) { this.fileId = fileId; }
    public String getStorageType() { return storageType; }
    public void setStorageType(String storageType) { this.storageType = storageType; }
    public String getStoragePath() { return storagePath; }
    public void setStoragePath(String storagePath) { this.storagePath = storagePath; }
    /**
     * The key is kept as hex text, and the getter hands back exactly the stored String.
     */
    public String getSm4KeyHex() { return sm4KeyHex; }
    public void setSm4KeyHex(String sm4KeyHex) { this.sm4KeyHex = sm4KeyHex; }
    public String getSm3Hash() { return sm3Hash; }
    public void setSm3Hash(String sm3Hash) { this.sm3Hash = sm3Hash; }
    /**
     * fileSize is a nullable Long, so an unset size reads as null, not 0.
     */
    public Long getFileSize() { return fileSize; }
    public void setFileSize(Long fileSize) { this.fileSize = fileSize; }
}
