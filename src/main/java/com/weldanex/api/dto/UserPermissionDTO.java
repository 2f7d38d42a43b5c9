/*
 * Lists a user's role ids and permission codes as two independent lists.
 */
package com.weldanex.api.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 用户权限信息
 */
public class UserPermissionDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 用户ID */
    private String userId;

    /** 角色ID列表 */
    private List<String> roleIds;

    /** 权限编码列表 */
    private List<String> permissionCodes;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    /**
     * Both getters return the stored lists themselves, so callers that add to them change this
     * object. Nothing keeps roleIds and permissionCodes consistent with each other.
     */
    public List<String> getRoleIds() { return roleIds; }
    public void setRoleIds(List<String> roleIds) { this.roleIds = roleIds; }
    public List<String> getPermissionCodes() { return permissionCodes; }
    public void setPermissionCodes(List<String> permissionCodes) { this.permissionCodes = permissionCodes; }
}
