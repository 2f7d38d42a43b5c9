/*
 * A short view of one operation-log entry: title, business type, operator, status, duration in
 * milliseconds and a creation time. It shares those five text and number fields with
 * OperationLogRecordDTO and adds createTime, which the detailed record types do not carry.
 */
package com.weldanex.api.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 操作日志摘要
 */
public class OperationLogBriefDTO implements Serializable {

    /**
     * The fixed UID keeps serialized forms compatible when fields change compatibly.
     */
    private static final long serialVersionUID = 1L;

    /** 操作标题 */
    private String title;

    /** 业务类型 */
    private String businessType;

    /** 操作人ID */
    private String operatorId;

    /** 操作人姓名 */
    private String operatorName;

    /** 操作状态 */
    private Integer status;

    /** 耗时（毫秒） */
    private Long costTime;

    /** 记录时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private LocalDateTime createTime;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getBusinessType() { return businessType; }
    public void setBusinessType(String businessType) { this.businessType = businessType; }
    public String getOperatorId() { return operatorId; }
    public void setOperatorId(String operatorId) { this.operatorId = operatorId; }
    public String getOperatorName() { return operatorName; }
    public void setOperatorName(String operatorName) { this.operatorName = operatorName; }
    /**
     * status is an Integer, so an entry without a status reads as null, not 0.
     */
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public Long getCostTime() { return costTime; }
    public void setCostTime(Long costTime) { this.costTime = costTime; }
    /**
     * The JsonFormat annotation on the field makes Jackson write createTime as a "yyyy-MM-dd
     * HH:mm:ss" string rather than an array or ISO text. Reading JSON back needs the same pattern.
     */
    public LocalDateTime getCreateTime() { return createTime; }
    public void setCreateTime(LocalDateTime createTime) { this.createTime = createTime; }
}
