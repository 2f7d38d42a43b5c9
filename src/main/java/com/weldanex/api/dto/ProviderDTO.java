/*
 * Identifies a document's creator by id and name, along with the code and name of the creator's
 * department.
 */
package com.weldanex.api.dto;

import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;

/**
 * 医务人员信息
 */
public class ProviderDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 创建者ID */
    private String creatorId;

    /** 创建者姓名 */
    @NotBlank(message = "创建者姓名不能为空")
    private String creatorName;

    /** 创建科室代码 */
    private String creatorDeptCode;

    /** 创建科室名称 */
    private String creatorDeptName;

    /**
     * The setters do no checking, so an invalid name is caught only by validation.
     */
    public String getCreatorId() { return creatorId; }
    public void setCreatorId(String creatorId) { this.creatorId = creatorId; }
    public String getCreatorName() { return creatorName; }
    public void setCreatorName(String creatorName) { this.creatorName = creatorName; }
    public String getCreatorDeptCode() { return creatorDeptCode; }
    public void setCreatorDeptCode(String creatorDeptCode) { this.creatorDeptCode = creatorDeptCode; }
    public String getCreatorDeptName() { return creatorDeptName; }
    public void setCreatorDeptName(String creatorDeptName) { this.creatorDeptName = creatorDeptName; }
}
