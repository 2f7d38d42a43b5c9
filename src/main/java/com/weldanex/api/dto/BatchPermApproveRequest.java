/*
 * Request body for approving a list of applications by their IDs, with the approver and the final
 * permissions to grant. Bean Validation requires a non-empty applyIds list and a non-blank
 * approverUserId. The other fields are optional, and the Boolean flags may be null.
 * approvedVisiblePages is read and written through VisiblePagesConverters, and the expiry time
 * through FlexibleLocalDateTimeDeserializer and the yyyy-MM-dd HH:mm:ss pattern.
 */
package com.weldanex.api.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.weldanex.common.jackson.FlexibleLocalDateTimeDeserializer;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotEmpty;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * 批量通过请求
 */
public class BatchPermApproveRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 申请ID列表 */
    @NotEmpty(message = "申请ID列表不能为空")
    private List<String> applyIds;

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
    @JsonSerialize(using = VisiblePagesConverters.Serializer.class)
    @JsonDeserialize(using = VisiblePagesConverters.Deserializer.class)
    private List<Integer> approvedVisiblePages;

    /** 同意脱敏配置 */
    private DocMaskConfigDTO approvedMaskConfig;

    /** 同意版环境限制 */
    private Map<String, Object> approvedEnvLimit;

    public List<String> getApplyIds() {
        return applyIds;
    }

    public void setApplyIds(List<String> applyIds) {
        this.applyIds = applyIds;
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
     * The flag is boxed, so a field the client left out stays null instead of defaulting to false;
     * the other three flags behave the same way.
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
     * JSON conversion of this list goes through VisiblePagesConverters, so its wire form is
     * whatever that serializer and deserializer define, not necessarily a plain integer array.
     */
    public List<Integer> getApprovedVisiblePages() {
        return approvedVisiblePages;
    }

    public void setApprovedVisiblePages(List<Integer> approvedVisiblePages) {
        this.approvedVisiblePages = approvedVisiblePages;
    }

    /**
     * A nested DocMaskConfigDTO that is null when no masking settings were sent.
     */
    public DocMaskConfigDTO getApprovedMaskConfig() {
        return approvedMaskConfig;
    }

    public void setApprovedMaskConfig(DocMaskConfigDTO approvedMaskConfig) {
        this.approvedMaskConfig = approvedMaskConfig;
    }

    /**
     * Free-form map with unchecked keys; the setter stores the caller's instance by reference.
     */
    public Map<String, Object> getApprovedEnvLimit() {
        return approvedEnvLimit;
    }

    public void setApprovedEnvLimit(Map<String, Object> approvedEnvLimit) {
        this.approvedEnvLimit = approvedEnvLimit;
    }
}
