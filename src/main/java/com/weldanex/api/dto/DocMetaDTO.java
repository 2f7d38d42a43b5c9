/*
 * Describes one document: its title, type, department code and organization. It carries two
 * identifiers, a numeric fileId and a String docId, so callers must pass the kind of id each API
 * expects.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 文档元数据
 */
public class DocMetaDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 文件ID */
    private Long fileId;

    /** 文档ID */
    private String docId;

    /** 文档标题 */
    private String docTitle;

    /** 文档类型 */
    private String docType;

    /** 科室代码 */
    private String deptCode;

    /** 机构ID */
    private String orgId;

    /**
     * fileId is a Long while docId is a String. Neither is derived from the other in this class.
     */
    public Long getFileId() { return fileId; }
    public void setFileId(Long fileId) { this.fileId = fileId; }
    public String getDocId() { return docId; }
    public void setDocId(String docId) { this.docId = docId; }
    public String getDocTitle() { return docTitle; }
    public void setDocTitle(String docTitle) { this.docTitle = docTitle; }
    public String getDocType() { return docType; }
    public void setDocType(String docType) { this.docType = docType; }
    public String getDeptCode() { return deptCode; }
    public void setDeptCode(String deptCode) { this.deptCode = deptCode; }
    public String getOrgId() { return orgId; }
    public void setOrgId(String orgId) { this.orgId = orgId; }
}
