/*
 * Request body for rejecting a list of applications in one call. Bean Validation requires a
 * non-empty applyIds list, a non-blank approverUserId and a non-blank rejectReason;
 * approverUserName is optional.
 */
package com.weldanex.api.dto;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotEmpty;

import java.io.Serializable;
import java.util.List;

/**
 * 批量拒绝请求
 */
public class BatchPermRejectRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 申请ID列表 */
    @NotEmpty(message = "申请ID列表不能为空")
    private List<String> applyIds;

    /** 审批人用户ID */
    @NotBlank(message = "审批人用户ID不能为空")
    private String approverUserId;

    /** 审批人用户名 */
    private String approverUserName;

    /** 拒绝理由 */
    @NotBlank(message = "拒绝理由不能为空")
    private String rejectReason;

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

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}
