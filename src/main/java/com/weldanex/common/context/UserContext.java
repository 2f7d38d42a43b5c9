/*
 * Describes the logged-in user: id, account, display name, department, organization and user type.
 */
package com.weldanex.common.context;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class UserContext implements Serializable {

    /**
     * A fixed UID lets the context be serialized and read back across compatible versions.
     */
    private static final long serialVersionUID = 1L;

    /** 用户ID */
    private String userId;

    /** 账号 */
    private String account;

    /** 用户名 */
    private String userName;

    /** 部门ID */
    private String deptId;

    /** 机构ID */
    private String orgId;

    /** 用户类型 */
    private String userType;

    /**
     * All fields are plain Strings with no validation, so any of them may be null. The department
     * and organization fields use the same deptId and orgId names as the log records.
     */
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getDeptId() { return deptId; }
    public void setDeptId(String deptId) { this.deptId = deptId; }
    public String getOrgId() { return orgId; }
    public void setOrgId(String orgId) { this.orgId = orgId; }
    /**
     * userType is free text, with no fixed set of allowed values checked here.
     */
    public String getUserType() { return userType; }
    public void setUserType(String userType) { this.userType = userType; }
}
