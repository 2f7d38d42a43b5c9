/*
 * Describes one document entry in a batch permission application, pairing a required docId with
 * the visible pages, masking settings and environment limits wanted for that document. Only docId
 * is validated, as non-blank; the other fields may be null.
 */
package com.weldanex.api.dto;

import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 批量申请的明细行。
 */
public class BatchPermApplyItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 文档ID */
    @NotBlank(message = "文档ID不能为空")
    private String docId;

    /** 文档标题 */
    private String docTitle;

    /** 期望可见页 */
    private List<Integer> visiblePages;

    /** 期望脱敏配置 */
    private DocMaskConfigDTO maskConfig;

    /** 期望环境限制 */
    private Map<String, Object> envLimit;

    public String getDocId() { return docId; }
    public void setDocId(String docId) { this.docId = docId; }

    public String getDocTitle() { return docTitle; }
    public void setDocTitle(String docTitle) { this.docTitle = docTitle; }

    /**
     * Stores the page list as given, keeping its order and duplicates.
     */
    public List<Integer> getVisiblePages() { return visiblePages; }
    public void setVisiblePages(List<Integer> visiblePages) { this.visiblePages = visiblePages; }

    public DocMaskConfigDTO getMaskConfig() { return maskConfig; }
    public void setMaskConfig(DocMaskConfigDTO maskConfig) { this.maskConfig = maskConfig; }

    /**
     * Free-form map whose keys and values are not constrained here.
     */
    public Map<String, Object> getEnvLimit() { return envLimit; }
    public void setEnvLimit(Map<String, Object> envLimit) { this.envLimit = envLimit; }
}
