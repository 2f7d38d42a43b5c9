/*
 * Request body that names the application to withdraw and, optionally, the applicant, with a
 * non-blank check on the application id.
 */
package com.weldanex.api.dto;

import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;

/**
 * 撤回脱敏申请请求 DTO
 */
public class WithdrawApplyRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 申请ID（必填）
     */
    @NotBlank(message = "申请ID不能为空")
    private String applyId;

    /**
     * 申请人ID
     */
    private String applicantUserId;

    public String getApplyId() { return applyId; }
    public void setApplyId(String applyId) { this.applyId = applyId; }
    public String getApplicantUserId() { return applicantUserId; }
    public void setApplicantUserId(String applicantUserId) { this.applicantUserId = applicantUserId; }
}
