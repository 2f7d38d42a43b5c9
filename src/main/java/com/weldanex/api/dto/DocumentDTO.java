/*
 * Request body for storing a document, grouped into identity, patient, provider, clinical and
 * content sections. The five input groups are @NotNull and cascaded with @Valid, so validation
 * checks both that each group is present and the constraints inside it. storageResult is an output
 * field with no constraint. getMetaDataByKey maps a fixed set of metadata key names onto values
 * drawn from the groups. DocIdentity holds the document's identifying fields, and ContentPayload
 * holds the file source.
 */
package com.weldanex.api.dto;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

/**
 * 文档入库请求体
 *
 */
public class DocumentDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    // ==================== 1. 文档标识组 ====================

    /** 文档标识（必填） */
    @Valid
    @NotNull(message = "文档标识不能为空")
    private DocIdentity docIdentity;

    // ==================== 2. 患者信息组 ====================

    /** 患者信息（必填） */
    @Valid
    @NotNull(message = "患者信息不能为空")
    private PatientDTO patientInfo;

    // ==================== 3. 医务人员信息组 ====================

    /** 创建者/医务人员信息（必填） */
    @Valid
    @NotNull(message = "医务人员信息不能为空")
    private ProviderDTO providerInfo;

    // ==================== 4. 临床信息组 ====================

    /** 临床信息（必填） */
    @Valid
    @NotNull(message = "临床信息不能为空")
    private ClinicalDTO clinicalInfo;

    // ==================== 5. 内容载体 ====================

    /** 内容载体（必填） */
    @Valid
    @NotNull(message = "内容载体不能为空")
    private ContentPayload contentPayload;

    // ==================== 返回字段 ====================

    /** 存储结果 */
    private StorageResult storageResult;

    // ==================== Getters and Setters ====================

    public DocIdentity getDocIdentity() {
        return docIdentity;
    }

    public void setDocIdentity(DocIdentity docIdentity) {
        this.docIdentity = docIdentity;
    }

    public PatientDTO getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(PatientDTO patientInfo) {
        this.patientInfo = patientInfo;
    }

    public ProviderDTO getProviderInfo() {
        return providerInfo;
    }

    public void setProviderInfo(ProviderDTO providerInfo) {
        this.providerInfo = providerInfo;
    }

    public ClinicalDTO getClinicalInfo() {
        return clinicalInfo;
    }

    public void setClinicalInfo(ClinicalDTO clinicalInfo) {
        this.clinicalInfo = clinicalInfo;
    }

    public ContentPayload getContentPayload() {
        return contentPayload;
    }

    public void setContentPayload(ContentPayload contentPayload) {
        this.contentPayload = contentPayload;
    }

    /**
     * The storage result is filled in after the document is stored. Nothing in this class checks
     * it, so it is null on an incoming request.
     */
    public StorageResult getStorageResult() {
        return storageResult;
    }

    public void setStorageResult(StorageResult storageResult) {
        this.storageResult = storageResult;
    }

    // ==================== 内部类：文档标识组 ====================

    /**
     * 文档标识组
     */
    public static class DocIdentity implements Serializable {

        /**
         * The nested identity type keeps its own fixed serialization version.
         */
        private static final long serialVersionUID = 1L;

        /** 文档ID（选填） */
        private String docId;

        /** 文档标题（必填） */
        @NotBlank(message = "文档标题不能为空")
        private String docTitle;

        /** 文档类型（必填，编码） */
        @NotBlank(message = "文档类型不能为空")
        private String docType;

        /** 文档类型描述（选填） */
        private String docCategory;

        /** 源格式（必填：ofd/pdf/xml/json等） */
        @NotBlank(message = "源格式不能为空")
        private String sourceFormat;

        /** 机构ID（必填） */
        @NotBlank(message = "机构ID不能为空")
        private String orgId;

        /** 机构名称（选填） */
        private String orgName;

        /** 就诊流水号（必填） */
        @NotBlank(message = "就诊流水号不能为空")
        private String visitId;

        // Getters and Setters
        public String getDocId() {
            // The document id carries no constraint, so a request may arrive without one.
            return docId;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public String getDocTitle() {
            return docTitle;
        }

        public void setDocTitle(String docTitle) {
            this.docTitle = docTitle;
        }

        public String getDocType() {
            return docType;
        }

        public void setDocType(String docType) {
            this.docType = docType;
        }

        public String getDocCategory() {
            return docCategory;
        }

        public void setDocCategory(String docCategory) {
            this.docCategory = docCategory;
        }

        public String getSourceFormat() {
            return sourceFormat;
        }

        public void setSourceFormat(String sourceFormat) {
            this.sourceFormat = sourceFormat;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        /**
         * The visit id is required; getMetaDataByKey returns it for the "admissionNo" key.
         */
        public String getVisitId() {
            return visitId;
        }

        public void setVisitId(String visitId) {
            this.visitId = visitId;
        }
    }



    // ==================== 内部类：内容载体 ====================

    /**
     * 内容载体
     */
    public static class ContentPayload implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * 文件URL
         */
        private String fileUrl;

        /**
         * 文件Base64
         */
        private String fileBase64;

        // Getters and Setters
        public String getFileUrl() {
            // Neither the URL nor the Base64 field carries a constraint, so validation accepts a
            // payload with both, one or neither of them set. Which source is used is not decided
            // in this class.
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileBase64() {
            return fileBase64;
        }

        public void setFileBase64(String fileBase64) {
            this.fileBase64 = fileBase64;
        }
    }

    /**
     * The key must match a case label exactly and is case-sensitive: "eCardId" matches but
     * "ecardId" falls to the default. A null key throws a NullPointerException, because switching
     * on a String dereferences it. Each case reads a group directly, so calling this before that
     * group is set throws as well. A request that passed validation has all four groups. For
     * example, "patientName" returns patientInfo.getPatientName(), and "foo" returns the default
     * placeholder.
     */
    public String getMetaDataByKey(String key) {
        switch (key) {
            case "docName":
                return docIdentity.getDocTitle();
            case "creatorDeptName":
                return providerInfo.getCreatorDeptName();
            // Both date keys return an empty string rather than the default placeholder, so a
            // caller can tell a known-but-empty key from an unknown one.
            case "createDate":
                return "";
            case "modifyDate":
                return "";
            case "creatorName":
                return providerInfo.getCreatorName();
            case  "admissionNo":
                return docIdentity.getVisitId();
            case  "patientName":
                return patientInfo.getPatientName();
            case  "eCardId":
                return patientInfo.getEcardId();
            case  "idCardNo":
                return patientInfo.getIdCardNo();
            case  "diagnosis":
                return clinicalInfo.getDiagnosisName();
            case  "diagnosisCode":
                return clinicalInfo.getDiagnosisCode();
            case  "visitType":
                return clinicalInfo.getVisitType();
            // Any key that matches no case gets the fixed placeholder "无", never null.
            default:
                return "无";
        }
    }
}
