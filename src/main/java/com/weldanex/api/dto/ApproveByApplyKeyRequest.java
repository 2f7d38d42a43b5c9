/*
 * Request body for approving every application under one applyKey in a single step, naming the
 * approver and the final permissions to grant. Bean Validation rejects a blank applyKey or
 * approverUserId. Every other field is optional, and the Boolean permission flags can be null as
 * well as true or false, so a consumer must decide what null means. The expiry time is parsed by
 * FlexibleLocalDateTimeDeserializer and written in the yyyy-MM-dd HH:mm:ss pattern. Unlike
 * BatchPermApproveRequest, approvedVisiblePages here uses Jackson's default list handling rather
 * than VisiblePagesConverters.
 */
package com.weldanex.api.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.weldanex.common.jackson.FlexibleLocalDateTimeDeserializer;

import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * 按 applyKey 整组审批请求。
 */
public class ApproveByApplyKeyRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 申请分组键 */
    @NotBlank(message = "申请分组键applyKey不能为空")
    private String applyKey;

    /** 审批人用户ID */
    @NotBlank(message = "审批人用户ID不能为空")
    private String approverUserId;

    /** 审批人用户名 */
    private String approverUserName;

    /** 最终批准权限 - 可读 */
    private Boolean approvedCanRead;

    /** 最终批准权限 - 可下载 */
    private Boolean approvedCanDownload;

    /** 最终批准权限 - 可打印 */
    private Boolean approvedCanPrint;

    /** 最终批准权限 - 可标注 */
    private Boolean approvedCanAnnotate;

    /** 最终批准脱敏等级 */
    private String approvedDesensitizeLevel;

    /**
     * 最终批准过期时间。
     * 序列化格式 yyyy-MM-dd HH:mm:ss。
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonDeserialize(using = FlexibleLocalDateTimeDeserializer.class)
    private LocalDateTime approvedExpireTime;

    /** 同意可见页 */
    private List<Integer> approvedVisiblePages;

    /** 同意脱敏配置 */
    private DocMaskConfigDTO approvedMaskConfig;

    /** 同意版环境限制 */
    private Map<String, Object> approvedEnvLimit;

    public String getApplyKey() {
        return applyKey;
    }

    public void setApplyKey(String applyKey) {
        this.applyKey = applyKey;
    }

    public String getApproverUserId() {
        return approverUserId;
    }

    public void setApproverUserId(String approverUserId) {
        this.approverUserId = approverUserId;
    }

    public String getApproverUserName() {
        return approverUserName;
    }

    public void setApproverUserName(String approverUserName) {
        this.approverUserName = approverUserName;
    }

    /**
     * Returns the boxed flag as received, so a field the client left out reads as null, not false;
     * the same holds for the other three permission flags.
     */
    public Boolean getApprovedCanRead() {
        return approvedCanRead;
    }

    public void setApprovedCanRead(Boolean approvedCanRead) {
        this.approvedCanRead = approvedCanRead;
    }

    public Boolean getApprovedCanDownload() {
        return approvedCanDownload;
    }

    public void setApprovedCanDownload(Boolean approvedCanDownload) {
        this.approvedCanDownload = approvedCanDownload;
    }

    public Boolean getApprovedCanPrint() {
        return approvedCanPrint;
    }

    public void setApprovedCanPrint(Boolean approvedCanPrint) {
        this.approvedCanPrint = approvedCanPrint;
    }

    public Boolean getApprovedCanAnnotate() {
        return approvedCanAnnotate;
    }

    public void setApprovedCanAnnotate(Boolean approvedCanAnnotate) {
        this.approvedCanAnnotate = approvedCanAnnotate;
    }

    /**
     * Free text; no set of allowed levels is enforced here.
     */
    public String getApprovedDesensitizeLevel() {
        return approvedDesensitizeLevel;
    }

    public void setApprovedDesensitizeLevel(String approvedDesensitizeLevel) {
        this.approvedDesensitizeLevel = approvedDesensitizeLevel;
    }

    /**
     * Output follows the annotated pattern, while the input formats accepted are whatever
     * FlexibleLocalDateTimeDeserializer allows.
     */
    public LocalDateTime getApprovedExpireTime() {
        return approvedExpireTime;
    }

    public void setApprovedExpireTime(LocalDateTime approvedExpireTime) {
        this.approvedExpireTime = approvedExpireTime;
    }

    /**
     * Bound as a plain JSON array of integers; the list is stored as given, with its order and any
     * duplicates kept and no range check on the page numbers.
     */
    public List<Integer> getApprovedVisiblePages() {
        return approvedVisiblePages;
    }

    public void setApprovedVisiblePages(List<Integer> approvedVisiblePages) {
        this.approvedVisiblePages = approvedVisiblePages;
    }

    /**
     * Carries the approved masking settings as a nested DocMaskConfigDTO; it stays null when the
     * client sends none.
     */
    public DocMaskConfigDTO getApprovedMaskConfig() {
        return approvedMaskConfig;
    }

    public void setApprovedMaskConfig(DocMaskConfigDTO approvedMaskConfig) {
        this.approvedMaskConfig = approvedMaskConfig;
    }

    /**
     * A free-form map, so its keys and value types are not checked here.
     */
    public Map<String, Object> getApprovedEnvLimit() {
        return approvedEnvLimit;
    }

    /**
     * Stores the caller's map by reference, so later changes to that map show through this
     * request.
     */
    public void setApprovedEnvLimit(Map<String, Object> approvedEnvLimit) {
        this.approvedEnvLimit = approvedEnvLimit;
    }
}
