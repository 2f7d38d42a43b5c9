/*
 * Asks whether one user holds one permission code, as a two-field serializable request.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * RBAC 权限校验请求
 */
public class RbacCheckRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 用户ID */
    private String userId;

    /** 权限编码 */
    private String permissionCode;

    /**
     * Both fields are plain Strings, unchecked and stored as given.
     */
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getPermissionCode() { return permissionCode; }
    public void setPermissionCode(String permissionCode) { this.permissionCode = permissionCode; }
}
