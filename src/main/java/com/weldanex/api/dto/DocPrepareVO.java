/*
 * Returns what a client needs to open a prepared document: where to fetch the file, the key to
 * decrypt it, the mask instructions as JSON text, and whether printing is allowed. It is a plain
 * mutable bean with no logic.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 文档准备结果VO
 *
 */
public class DocPrepareVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 文件读取URL */
    private String fileUrl;

    /** 解密密钥 */
    private String decryptKey;

    /** JSON格式的遮盖指令列表 */
    private String maskInstructionJson;

    /** 是否允许打印 */
    private Boolean canPrint;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getDecryptKey() {
        return decryptKey;
    }

    public void setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
    }

    /**
     * The instructions are already-serialized text. Jackson therefore writes them as a single JSON
     * string value, not as a nested object, and the client must parse them a second time.
     */
    public String getMaskInstructionJson() {
        return maskInstructionJson;
    }

    public void setMaskInstructionJson(String maskInstructionJson) {
        this.maskInstructionJson = maskInstructionJson;
    }

    /**
     * The flag is nullable, so a response can leave printing undecided rather than false.
     */
    public Boolean getCanPrint() {
        return canPrint;
    }

    public void setCanPrint(Boolean canPrint) {
        this.canPrint = canPrint;
    }
}
