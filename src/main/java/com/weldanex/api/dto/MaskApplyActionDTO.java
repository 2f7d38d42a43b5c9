/*
 * Carries one decision on a desensitization application: the application id, the approver's id and
 * name, and an optional rejection reason.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 脱敏申请审批动作
 */
public class MaskApplyActionDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 申请ID */
    private String applyId;

    /** 审批人用户ID */
    private String approverUserId;

    /** 审批人用户名 */
    private String approverUserName;

    /** 驳回原因 */
    private String rejectReason;

    /**
     * applyId must match an existing MaskApplyDTO.applyId for the action to refer to an
     * application.
     */
    public String getApplyId() { return applyId; }
    public void setApplyId(String applyId) { this.applyId = applyId; }
    public String getApproverUserId() { return approverUserId; }
    public void setApproverUserId(String approverUserId) { this.approverUserId = approverUserId; }
    public String getApproverUserName() { return approverUserName; }
    public void setApproverUserName(String approverUserName) { this.approverUserName = approverUserName; }
    /**
     * rejectReason is a free String, and nothing here ties its presence to an approve or reject
     * outcome.
     */
    public String getRejectReason() { return rejectReason; }
    public void setRejectReason(String rejectReason) { this.rejectReason = rejectReason; }
}
