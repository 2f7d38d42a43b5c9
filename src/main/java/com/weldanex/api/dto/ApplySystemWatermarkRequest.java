/*
 * Carries a whole file as Base64 text, together with its id, its name and the text to stamp on it,
 * in a single serializable request. Base64 makes the payload about a third larger: 3000 bytes of
 * file become 4000 characters.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 系统水印落地请求
 */
public class ApplySystemWatermarkRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 文件ID */
    private Long fileId;

    /** 文件名 */
    private String fileName;

    /** 文件 Base64 */
    private String fileDataBase64;

    /** 水印文字 */
    private String watermarkText;

    /**
     * fileId is a Long, the same type as the fileId in DocMetaDTO and IndexFileStorageMetaDTO.
     */
    public Long getFileId() { return fileId; }
    public void setFileId(Long fileId) { this.fileId = fileId; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getFileDataBase64() { return fileDataBase64; }
    public void setFileDataBase64(String fileDataBase64) { this.fileDataBase64 = fileDataBase64; }
    public String getWatermarkText() { return watermarkText; }
    public void setWatermarkText(String watermarkText) { this.watermarkText = watermarkText; }
}
