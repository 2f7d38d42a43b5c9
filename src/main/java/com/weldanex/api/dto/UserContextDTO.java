/*
 * Describes the current user (id, department, roles, department tree, type and doctor departments)
 * and answers small yes/no questions used in permission checks. The list fields start as empty
 * ArrayLists, but their setters accept null. For that reason each helper guards against null
 * before calling contains or isEmpty and returns false in that case.
 */
package com.weldanex.api.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户上下文信息DTO。
 * <p>
 * 封装用户的基本信息和角色信息。
 */
public class UserContextDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 用户部门ID
     */
    private String deptId;

    /**
     * 用户角色ID列表
     */
    private List<String> roleIds = new ArrayList<>();

    /**
     * 用户部门树ID列表
     */
    private List<String> deptTreeIds = new ArrayList<>();

    /**
     * 用户类型：DOCTOR-医生
     */
    private String userType;

    /**
     * 医生权限科室ID列表（仅userType=DOCTOR时使用）
     */
    private List<String> doctorDeptIds = new ArrayList<>();

    /**
     * 医生权限科室代码列表
     */
    private List<String> doctorDeptCodes = new ArrayList<>();

    /** 系统预置管理员角色ID */
    private final String ROLE_ADMIN = "ROLE000";

    /**
     * 判断用户是否为管理员角色
     *
     * @return true-管理员角色
     */
    public boolean isAdminRole() {
        // A null or empty roleIds, or a list without the ROLE_ADMIN id, gives false. The match is
        // an exact String.equals comparison.
        return roleIds != null && roleIds.contains(ROLE_ADMIN);
    }

    /**
     * 判断用户是否有角色
     *
     * @return true-有角色
     */
    public boolean hasRoles() {
        return roleIds != null && !roleIds.isEmpty();
    }

    /**
     * 判断用户是否有部门树信息
     *
     * @return true-有部门树信息
     */
    public boolean hasDeptTree() {
        // A null list and an empty list are treated alike, and both return false.
        return deptTreeIds != null && !deptTreeIds.isEmpty();
    }

    /**
     * 判断用户是否为医生类型
     *
     * @return true-医生类型
     */
    public boolean isDoctor() {
        // Putting the literal first makes a null userType return false instead of throwing. The
        // comparison is case-sensitive, so "doctor" is not a doctor.
        return "DOCTOR".equals(userType);
    }

    /**
     * 判断医生是否有指定科室权限
     *
     * @param deptId 科室ID
     * @return true-有权限
     */
    public boolean doctorHasDept(String deptId) {
        // Both conditions must hold, so a non-doctor whose doctorDeptIds happens to contain deptId
        // still gets false. doctorDeptCodes is not consulted.
        return isDoctor() && doctorDeptIds != null && doctorDeptIds.contains(deptId);
    }

    // ==================== Getter / Setter ====================

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public List<String> getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(List<String> roleIds) {
        // This replaces the default empty list. Passing null makes getRoleIds return null and
        // makes isAdminRole and hasRoles return false.
        this.roleIds = roleIds;
    }

    public List<String> getDeptTreeIds() {
        return deptTreeIds;
    }

    public void setDeptTreeIds(List<String> deptTreeIds) {
        this.deptTreeIds = deptTreeIds;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public List<String> getDoctorDeptIds() {
        return doctorDeptIds;
    }

    public void setDoctorDeptIds(List<String> doctorDeptIds) {
        this.doctorDeptIds = doctorDeptIds;
    }

    public List<String> getDoctorDeptCodes() {
        return doctorDeptCodes;
    }

    public void setDoctorDeptCodes(List<String> doctorDeptCodes) {
        this.doctorDeptCodes = doctorDeptCodes;
    }
}
