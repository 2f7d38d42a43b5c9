/*
 * Runs the default Jakarta validator on the request DTOs and compares the violations as sorted
 * "path: message" strings, or as paths alone. document builds a DocumentDTO through Jackson from
 * nested maps in which every required field is filled except the three names passed in, so a test
 * can blank exactly those.
 */
package com.weldanex.api.dto;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.validation.Validation;
import jakarta.validation.Validator;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The Jakarta constraints of the request DTOs, nested ones included.
 */
class ValidationTest {

    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    private List<String> violations(Object dto) {
        // The sort gives a fixed order, since validate returns a set whose order can vary.
        return validator.validate(dto).stream().map(v -> v.getPropertyPath() + ": " + v.getMessage())
                .sorted().collect(Collectors.toList());
    }

    private List<String> paths(Object dto) {
        // Each entry is cut at its first colon, which leaves the path whole because none of the
        // paths here contain a colon.
        return violations(dto).stream().map(v -> v.substring(0, v.indexOf(':'))).collect(Collectors.toList());
    }

    private static DocumentDTO document(String patientName, String creatorName, String diagnosisName) {
        // Map.of refuses null values, so blanks are tested with empty or space-only strings.
        return new ObjectMapper().convertValue(Map.of(
                "docIdentity", Map.of("docTitle", "T", "docType", "EMR", "sourceFormat", "ofd", "orgId", "O1", "visitId", "V1"),
                "patientInfo", Map.of("patientName", patientName),
                "providerInfo", Map.of("creatorName", creatorName),
                "clinicalInfo", Map.of("visitType", "OUT", "diagnosisCode", "I10", "diagnosisName", diagnosisName,
                        "chiefComplaint", "cc", "summaryConclusion", "sc"),
                "contentPayload", Map.of()), DocumentDTO.class);
    }

    @Test
    void completeDocumentPassesAndBlankNestedFieldsAreReported() {
        assertThat(violations(document("Li", "Wang", "Hypertension"))).isEmpty();
        // A single space counts as blank, and the paths show that the nested objects are validated
        // in cascade.
        assertThat(violations(document(" ", "", "")))
                .containsExactly("clinicalInfo.diagnosisName: 诊断名称不能为空", "patientInfo.patientName: 患者姓名不能为空",
                        "providerInfo.creatorName: 创建者姓名不能为空");
        // An empty DTO reports its missing nested objects at the top level; only two of them are
        // checked here.
        assertThat(violations(new DocumentDTO())).contains("docIdentity: 文档标识不能为空", "contentPayload: 内容载体不能为空");
        SourceDataDTO source = new SourceDataDTO();
        source.setPatient(new PatientDTO());
        // A patient that is present but empty is validated inside, while the missing provider is
        // reported only as absent.
        assertThat(violations(source)).contains("patient.patientName: 患者姓名不能为空", "provider: 医务人员信息不能为空");
    }

    @Test
    void requiredFieldsOfRequestsAreReported() {
        assertThat(paths(new SourceDataDTO())).containsExactly("clinical", "content", "docTitle", "docType", "patient",
                "provider", "sourceFormat", "sourceSystem", "visitId");
        assertThat(paths(new PermEvaluateRequest())).containsExactly("action", "docId", "userId");
        assertThat(paths(new TicketCreateRequest())).containsExactly("docId", "userId");
        BatchPermApproveRequest approve = new BatchPermApproveRequest();
        // An empty list still fails, so applyIds must be non-empty, not merely non-null.
        approve.setApplyIds(List.of());
        assertThat(paths(approve)).containsExactly("applyIds", "approverUserId");
        assertThat(paths(new BatchPermRejectRequest())).containsExactly("applyIds", "approverUserId", "rejectReason");
        assertThat(violations(new BatchPermApplyItem())).containsExactly("docId: 文档ID不能为空");
        assertThat(paths(new ApproveByApplyKeyRequest())).containsExactly("applyKey", "approverUserId");
        assertThat(paths(new DocPermApplyActionDTO())).containsExactly("applyId", "approverUserId");
        assertThat(violations(new WithdrawApplyRequest())).containsExactly("applyId: 申请ID不能为空");
    }
}
