/*
 * Holds one operation as collected for audit: operator identity, org and department, method and
 * URL, request parameters and result as text, client IP and user agent, status, error message and
 * cost in milliseconds. Its 17 fields match OperationLogRecordDTO by name and type, so converting
 * between the two is a straight field-by-field copy.
 */
package com.weldanex.common.audit;

import java.io.Serializable;

/**
 * 操作日志记录（审计切面采集）
 */
public class OperationLogRecord implements Serializable {

    /**
     * A fixed UID keeps serialized records readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /** 操作标题 */
    private String title;

    /** 业务类型 */
    private String businessType;

    /** 方法名称 */
    private String method;

    /** 请求方式 */
    private String requestMethod;

    /** 操作人ID */
    private String operatorId;

    /** 操作人姓名 */
    private String operatorName;

    /** 操作人账号 */
    private String operatorAccount;

    /** 机构ID */
    private String orgId;

    /** 部门ID */
    private String deptId;

    /** 请求URL */
    private String url;

    /** 请求参数 */
    private String requestParams;

    /** 返回结果 */
    private String responseResult;

    /** 操作IP */
    private String ip;

    /** User-Agent */
    private String userAgent;

    /** 操作状态 */
    private Integer status;

    /** 错误消息 */
    private String errorMsg;

    /** 耗时（毫秒） */
    private Long costTime;

    /**
     * Every accessor is a plain get or set with no trimming or truncation, so long parameter or
     * result strings are kept whole.
     */
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getBusinessType() { return businessType; }
    public void setBusinessType(String businessType) { this.businessType = businessType; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
    public String getRequestMethod() { return requestMethod; }
    public void setRequestMethod(String requestMethod) { this.requestMethod = requestMethod; }
    public String getOperatorId() { return operatorId; }
    public void setOperatorId(String operatorId) { this.operatorId = operatorId; }
    public String getOperatorName() { return operatorName; }
    public void setOperatorName(String operatorName) { this.operatorName = operatorName; }
    public String getOperatorAccount() { return operatorAccount; }
    public void setOperatorAccount(String operatorAccount) { this.operatorAccount = operatorAccount; }
    public String getOrgId() { return orgId; }
    public void setOrgId(String orgId) { this.orgId = orgId; }
    public String getDeptId() { return deptId; }
    public void setDeptId(String deptId) { this.deptId = deptId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    /**
     * requestParams and responseResult hold text only, so structured data has to be serialized
     * before it is stored here.
     */
    public String getRequestParams() { return requestParams; }
    public void setRequestParams(String requestParams) { this.requestParams = requestParams; }
    public String getResponseResult() { return responseResult; }
    public void setResponseResult(String responseResult) { this.responseResult = responseResult; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getUserAgent() { return userAgent; }
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
    /**
     * status and costTime are wrappers, so unset values stay null. Code that sums or compares them
     * must handle null before unboxing.
     */
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public Long getCostTime() { return costTime; }
    public void setCostTime(Long costTime) { this.costTime = costTime; }
}
