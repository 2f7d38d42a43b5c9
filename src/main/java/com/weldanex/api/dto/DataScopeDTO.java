/*
 * Describes what one user in one organization may see: visible department codes, document IDs
 * granted to the user, other people's document IDs, a full-access flag and a desensitization
 * level. It only carries these values; nothing here combines them or decides access.
 */
package com.weldanex.api.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 数据可见性范围DTO
 */
public class DataScopeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 用户ID */
    private String userId;

    /** 机构ID */
    private String orgId;

    /** 可见部门编码列表 */
    private List<String> visibleDeptCodes;

    /** 授予用户的文档ID列表 */
    private List<String> grantedDocIds;
    /** 他人文档ID列表 */
    private List<String> foreignDocIds;

    /** 是否有全权限 */
    private boolean hasFullAccess;

    /** 用户脱敏等级 */
    private String desensitizeLevel;

    // Getters and Setters

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Null until set. The list is stored by reference, so later changes to the caller's list show
     * through.
     */
    public List<String> getVisibleDeptCodes() {
        return visibleDeptCodes;
    }

    public void setVisibleDeptCodes(List<String> visibleDeptCodes) {
        this.visibleDeptCodes = visibleDeptCodes;
    }

    public List<String> getGrantedDocIds() {
        return grantedDocIds;
    }

    public void setGrantedDocIds(List<String> grantedDocIds) {
        this.grantedDocIds = grantedDocIds;
    }

    /**
     * Kept as a separate list from grantedDocIds, and nothing here checks whether the two lists
     * overlap.
     */
    public List<String> getForeignDocIds() {
        return foreignDocIds;
    }

    public void setForeignDocIds(List<String> foreignDocIds) {
        this.foreignDocIds = foreignDocIds;
    }

    /**
     * A primitive boolean, so an unset value reads as false. Jackson exposes this isHasFullAccess
     * getter as the property hasFullAccess.
     */
    public boolean isHasFullAccess() {
        return hasFullAccess;
    }

    public void setHasFullAccess(boolean hasFullAccess) {
        this.hasFullAccess = hasFullAccess;
    }

    /**
     * Plain string; no set of allowed levels is enforced here.
     */
    public String getDesensitizeLevel() {
        return desensitizeLevel;
    }

    public void setDesensitizeLevel(String desensitizeLevel) {
        this.desensitizeLevel = desensitizeLevel;
    }
}
