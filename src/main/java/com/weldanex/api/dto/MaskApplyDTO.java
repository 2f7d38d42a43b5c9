/*
 * Represents a desensitization application from a user for one document and one grant record, with
 * the masking config requested, a status, and the approver's id and rejection reason once decided.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 脱敏申请
 */
public class MaskApplyDTO implements Serializable {

    /**
     * A fixed UID means Java serialization only stays compatible if maskConfig's type is
     * serializable as well.
     */
    private static final long serialVersionUID = 1L;

    /** 申请ID */
    private String applyId;

    /** 文档ID */
    private String docId;

    /** 授权记录ID */
    private String permId;

    /** 申请人用户ID */
    private String applicantUserId;

    /** 申请的脱敏配置 */
    private DocMaskConfigDTO maskConfig;

    /** 申请状态 */
    private String status;

    /** 审批人用户ID */
    private String approverUserId;

    /** 驳回原因 */
    private String rejectReason;

    public String getApplyId() { return applyId; }
    public void setApplyId(String applyId) { this.applyId = applyId; }
    public String getDocId() { return docId; }
    public void setDocId(String docId) { this.docId = docId; }
    public String getPermId() { return permId; }
    public void setPermId(String permId) { this.permId = permId; }
    public String getApplicantUserId() { return applicantUserId; }
    public void setApplicantUserId(String applicantUserId) { this.applicantUserId = applicantUserId; }
    /**
     * The getter returns the stored DocMaskConfigDTO instance itself, so changes made through it
     * alter this application's config.
     */
    public DocMaskConfigDTO getMaskConfig() { return maskConfig; }
    public void setMaskConfig(DocMaskConfigDTO maskConfig) { this.maskConfig = maskConfig; }
    /**
     * status is a free String with no set of allowed values checked here.
     */
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getApproverUserId() { return approverUserId; }
    public void setApproverUserId(String approverUserId) { this.approverUserId = approverUserId; }
    public String getRejectReason() { return rejectReason; }
    public void setRejectReason(String rejectReason) { this.rejectReason = rejectReason; }
}
