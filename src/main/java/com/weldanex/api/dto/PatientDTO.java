/*
 * Holds a patient's id, name, health-card number and ID-card number.
 */
package com.weldanex.api.dto;

import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;

/**
 * 患者信息
 */
public class PatientDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 患者ID */
    private String patientId;

    /** 患者姓名 */
    @NotBlank(message = "患者姓名不能为空")
    private String patientName;

    /** 电子健康卡号 */
    private String ecardId;

    /** 身份证号 */
    private String idCardNo;

    /**
     * The setters store values as given, so a blank name passes unless validation is triggered.
     */
    public String getPatientId() { return patientId; }
    public void setPatientId(String patientId) { this.patientId = patientId; }
    public String getPatientName() { return patientName; }
    public void setPatientName(String patientName) { this.patientName = patientName; }
    public String getEcardId() { return ecardId; }
    public void setEcardId(String ecardId) { this.ecardId = ecardId; }
    public String getIdCardNo() { return idCardNo; }
    public void setIdCardNo(String idCardNo) { this.idCardNo = idCardNo; }
}
