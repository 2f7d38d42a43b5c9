/*
 * Holds the clinical details of a visit as five plain strings, each marked @NotBlank. A validated
 * instance therefore has every field filled with non-whitespace text.
 */
package com.weldanex.api.dto;

import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;

public class ClinicalDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @NotBlank(message = "就诊类型不能为空")
    private String visitType;

    /**
     * Any non-blank text passes here, because the format of the diagnosis code is not checked.
     */
    @NotBlank(message = "诊断编码不能为空")
    private String diagnosisCode;

    @NotBlank(message = "诊断名称不能为空")
    private String diagnosisName;

    @NotBlank(message = "主诉不能为空")
    private String chiefComplaint;

    @NotBlank(message = "报告摘要不能为空")
    private String summaryConclusion;

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getDiagnosisCode() {
        return diagnosisCode;
    }

    public void setDiagnosisCode(String diagnosisCode) {
        this.diagnosisCode = diagnosisCode;
    }

    public String getDiagnosisName() {
        return diagnosisName;
    }

    public void setDiagnosisName(String diagnosisName) {
        this.diagnosisName = diagnosisName;
    }

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    public String getSummaryConclusion() {
        return summaryConclusion;
    }

    public void setSummaryConclusion(String summaryConclusion) {
        this.summaryConclusion = summaryConclusion;
    }
}
