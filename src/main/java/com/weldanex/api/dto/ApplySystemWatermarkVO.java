/*
 * Holds the result of applying a system watermark to a file. It is either a skipped marker with
 * applied false and no file, or an applied result carrying the file name and its Base64 content.
 * The two static factories build these two cases.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 系统水印应用结果。
 */
public class ApplySystemWatermarkVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 是否已应用水印 */
    private boolean applied;

    /** 文件名 */
    private String fileName;

    /** 文件 Base64（applied=true 时才有意义） */
    private String fileDataBase64;

    /**
     * Leaves fileName and fileDataBase64 null, so consumers must check isApplied before reading
     * them.
     */
    public static ApplySystemWatermarkVO skipped() {
        ApplySystemWatermarkVO vo = new ApplySystemWatermarkVO();
        vo.setApplied(false);
        return vo;
    }

    /**
     * Sets applied to true whatever the arguments are, so a null fileDataBase64 still produces an
     * applied result.
     */
    public static ApplySystemWatermarkVO of(String fileName, String fileDataBase64) {
        ApplySystemWatermarkVO vo = new ApplySystemWatermarkVO();
        vo.setApplied(true);
        vo.setFileName(fileName);
        vo.setFileDataBase64(fileDataBase64);
        return vo;
    }

    public boolean isApplied() { return applied; }
    public void setApplied(boolean applied) { this.applied = applied; }

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }

    public String getFileDataBase64() { return fileDataBase64; }
    public void setFileDataBase64(String fileDataBase64) { this.fileDataBase64 = fileDataBase64; }
}
