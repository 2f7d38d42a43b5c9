/*
 * Carries an approver's action on one permission application. The application id and the approver
 * id are required by Bean Validation; the remaining fields are optional approved values or a
 * rejection reason. No field states whether the action is an approval or a rejection, so that has
 * to follow from which fields the caller fills in. The expiry time and visible pages use custom
 * Jackson converters, so their JSON form differs from their Java type. The approved mask policy
 * reuses DocMaskConfigDTO.
 */
package com.weldanex.api.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.weldanex.common.jackson.FlexibleLocalDateTimeDeserializer;

import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * 审批动作 DTO（审批人审批时传入）
 *
 */
public class DocPermApplyActionDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 申请单ID，用于定位待审批记录 */
    @NotBlank(message = "申请ID不能为空")
    private String applyId;

    /** 审批人用户ID（例如工号/账号） */
    @NotBlank(message = "审批人用户ID不能为空")
    private String approverUserId;

    /** 审批人姓名（展示用，可选） */
    private String approverUserName;

    // ---- 审批通过时的收敛参数 ----

    /** 审批收敛后的阅读权限开关 */
    private Boolean approvedCanRead;

    /** 审批收敛后的下载权限开关 */
    private Boolean approvedCanDownload;

    /** 审批收敛后的打印权限开关 */
    private Boolean approvedCanPrint;

    /** 审批收敛后的批注权限开关 */
    private Boolean approvedCanAnnotate;

    /** 审批收敛后的脱敏等级 */
    private String approvedDesensitizeLevel;

    /** 审批收敛后的到期时间（LocalDateTime） */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonDeserialize(using = FlexibleLocalDateTimeDeserializer.class)
    private LocalDateTime approvedExpireTime;

    /** 审批收敛后的可见页码范围 */
    @JsonSerialize(using = VisiblePagesConverters.Serializer.class)
    @JsonDeserialize(using = VisiblePagesConverters.Deserializer.class)
    private List<Integer> approvedVisiblePages;

    /** 审批收敛后的动态脱敏策略 */
    private DocMaskConfigDTO approvedMaskConfig;

    /** 审批收敛后的环境限制 */
    private Map<String, Object> approvedEnvLimit;

    /** 驳回原因 */
    private String rejectReason;

    // ---- Getters / Setters ----

    public String getApplyId() { return applyId; }
    public void setApplyId(String applyId) { this.applyId = applyId; }

    public String getApproverUserId() { return approverUserId; }
    public void setApproverUserId(String approverUserId) { this.approverUserId = approverUserId; }

    /**
     * The approver name carries no constraint, so it may be null even when the id is present.
     */
    public String getApproverUserName() { return approverUserName; }
    public void setApproverUserName(String approverUserName) { this.approverUserName = approverUserName; }

    /**
     * A null flag is distinct from false here, so a receiver must decide what "not supplied" means
     * for each capability.
     */
    public Boolean getApprovedCanRead() { return approvedCanRead; }
    public void setApprovedCanRead(Boolean approvedCanRead) { this.approvedCanRead = approvedCanRead; }

    public Boolean getApprovedCanDownload() { return approvedCanDownload; }
    public void setApprovedCanDownload(Boolean approvedCanDownload) { this.approvedCanDownload = approvedCanDownload; }

    public Boolean getApprovedCanPrint() { return approvedCanPrint; }
    public void setApprovedCanPrint(Boolean approvedCanPrint) { this.approvedCanPrint = approvedCanPrint; }

    public Boolean getApprovedCanAnnotate() { return approvedCanAnnotate; }
    public void setApprovedCanAnnotate(Boolean approvedCanAnnotate) { this.approvedCanAnnotate = approvedCanAnnotate; }

    /**
     * The desensitize level is a free string; no set of allowed values is checked in this class.
     */
    public String getApprovedDesensitizeLevel() { return approvedDesensitizeLevel; }
    public void setApprovedDesensitizeLevel(String approvedDesensitizeLevel) { this.approvedDesensitizeLevel = approvedDesensitizeLevel; }

    /**
     * The expiry time is written using the yyyy-MM-dd HH:mm:ss pattern, but it is read through
     * FlexibleLocalDateTimeDeserializer. The input formats accepted on the way in are therefore
     * decided by that deserializer, not by the pattern.
     */
    public LocalDateTime getApprovedExpireTime() { return approvedExpireTime; }
    public void setApprovedExpireTime(LocalDateTime approvedExpireTime) { this.approvedExpireTime = approvedExpireTime; }

    /**
     * This is a list of page numbers in Java, but its JSON form is whatever VisiblePagesConverters
     * writes and accepts. A change to those converters changes the wire format of this field.
     */
    public List<Integer> getApprovedVisiblePages() { return approvedVisiblePages; }
    public void setApprovedVisiblePages(List<Integer> approvedVisiblePages) { this.approvedVisiblePages = approvedVisiblePages; }

    public DocMaskConfigDTO getApprovedMaskConfig() { return approvedMaskConfig; }
    public void setApprovedMaskConfig(DocMaskConfigDTO approvedMaskConfig) { this.approvedMaskConfig = approvedMaskConfig; }

    /**
     * The environment limit is a free-form map with Object values, so Jackson fills it with
     * whatever JSON types arrive and any key is accepted.
     */
    public Map<String, Object> getApprovedEnvLimit() { return approvedEnvLimit; }
    public void setApprovedEnvLimit(Map<String, Object> approvedEnvLimit) { this.approvedEnvLimit = approvedEnvLimit; }

    /**
     * The rejection reason has no constraint, so a rejection can arrive with it null or blank.
     */
    public String getRejectReason() { return rejectReason; }
    public void setRejectReason(String rejectReason) { this.rejectReason = rejectReason; }
}
