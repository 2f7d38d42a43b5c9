/*
 * Carries document content as four optional strings: a template ID, structured data, a
 * Base64-encoded file and a file URL. There are no validation annotations, so any combination is
 * accepted, including all four null.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

public class ContentDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String templateId;

    private String structData;

    /**
     * Holds the whole file as Base64 text, which is about a third larger than the raw bytes.
     */
    private String base64File;

    private String fileUrl;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getStructData() {
        return structData;
    }

    public void setStructData(String structData) {
        this.structData = structData;
    }

    public String getBase64File() {
        return base64File;
    }

    public void setBase64File(String base64File) {
        this.base64File = base64File;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
