/*
 * Carries one cross-domain document submission as a serializable bean: the source system and visit
 * id, nested patient, provider, clinical and content objects, an optional storage result, and the
 * document's type, title, source format and organisation id. The Jakarta Bean Validation
 * annotations define what a complete submission needs, and @Valid carries those checks into the
 * four required nested objects. The constraints are evaluated only when a validator checks the
 * object; the plain setters accept any value, including null.
 */
package com.weldanex.api.dto;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

/**
 * 跨域数据文件对接DTO
 */
public class SourceDataDTO implements Serializable {

    /**
     * Fixed stream version; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 版本号 */
    private String version = "2.0";

    /** 来源系统编码 */
    @NotBlank(message = "来源系统不能为空")
    private String sourceSystem;

    /** 就诊流水号 */
    @NotBlank(message = "就诊流水号不能为空")
    private String visitId;

    /** 患者信息 */
    @NotNull(message = "患者信息不能为空")
    @Valid
    private PatientDTO patient;

    /** 医务人员信息 */
    @NotNull(message = "医务人员信息不能为空")
    @Valid
    private ProviderDTO provider;

    /** 临床语义信息 */
    @NotNull(message = "临床语义信息不能为空")
    @Valid
    private ClinicalDTO clinical;

    /** 内容载体 */
    @NotNull(message = "内容载体不能为空")
    @Valid
    private ContentDTO content;

    /** 存储结果（可选） */
    private StorageResult storageResult;

    /** 文档类型 */
    @NotBlank(message = "文档类型不能为空")
    private String docType;

    /** 文档标题 */
    @NotBlank(message = "文档标题不能为空")
    private String docTitle;

    /** 源格式 */
    @NotBlank(message = "源格式不能为空")
    private String sourceFormat;

    /** 机构ID */
    private String orgId;

    /**
     * Returns "2.0" for a new instance unless setVersion has replaced it; no constraint guards
     * this field, so null is accepted.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public PatientDTO getPatient() {
        return patient;
    }

    public void setPatient(PatientDTO patient) {
        this.patient = patient;
    }

    public ProviderDTO getProvider() {
        return provider;
    }

    public void setProvider(ProviderDTO provider) {
        this.provider = provider;
    }

    public ClinicalDTO getClinical() {
        return clinical;
    }

    public void setClinical(ClinicalDTO clinical) {
        this.clinical = clinical;
    }

    public ContentDTO getContent() {
        return content;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }

    public StorageResult getStorageResult() {
        return storageResult;
    }

    public void setStorageResult(StorageResult storageResult) {
        this.storageResult = storageResult;
    }



    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getSourceFormat() {
        return sourceFormat;
    }

    public void setSourceFormat(String sourceFormat) {
        this.sourceFormat = sourceFormat;
    }

    /**
     * Unlike the other string fields, orgId carries no constraint and may stay null or blank.
     */
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
