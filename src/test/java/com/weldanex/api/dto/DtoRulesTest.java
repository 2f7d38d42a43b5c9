/*
 * Checks DTO helper rules in plain unit tests with no Spring context: metadata lookup by key, user
 * context checks, mask switches, operation log mapping, and factories and builders. Each test
 * builds its own objects, and Jackson's ObjectMapper.convertValue fills DTOs from maps so that
 * many fields can be set in one step.
 */
package com.weldanex.api.dto;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.weldanex.common.audit.OperationLogRecord;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The smaller rules the DTOs hold: document metadata by key, user context checks, mask switches,
 * the operation log mapping, and the results built by factories and builders.
 */
class DtoRulesTest {

    @Test
    void documentMetaDataByKeyReadsEachKeyAndDefaults() {
        ObjectMapper json = new ObjectMapper();
        // convertValue maps each nested map into the matching nested part of DocumentDTO, so no
        // per-field setters are needed.
        DocumentDTO doc = json.convertValue(Map.of(
                "docIdentity", Map.of("docTitle", "Report", "visitId", "V100"),
                "patientInfo", Map.of("patientName", "Li", "ecardId", "E1", "idCardNo", "110"),
                "providerInfo", Map.of("creatorName", "Dr Wang", "creatorDeptName", "Cardiology"),
                "clinicalInfo", Map.of("visitType", "OUT", "diagnosisCode", "I10", "diagnosisName", "Hypertension")),
                DocumentDTO.class);
        // Lookup keys differ from field names: docName reads docTitle, admissionNo reads visitId,
        // eCardId reads ecardId, and diagnosis reads diagnosisName. createDate and modifyDate,
        // never set, read as an empty string, while an unknown key returns a fixed placeholder
        // string rather than null.
        Map<String, String> expected = Map.ofEntries(Map.entry("docName", "Report"), Map.entry("creatorDeptName", "Cardiology"),
                Map.entry("createDate", ""), Map.entry("modifyDate", ""), Map.entry("creatorName", "Dr Wang"),
                Map.entry("admissionNo", "V100"), Map.entry("patientName", "Li"), Map.entry("eCardId", "E1"),
                Map.entry("idCardNo", "110"), Map.entry("diagnosis", "Hypertension"), Map.entry("diagnosisCode", "I10"),
                Map.entry("visitType", "OUT"), Map.entry("unknown", "无"));
        // as(key) labels a failure with the key being checked, since all the checks share one
        // loop.
        expected.forEach((key, value) -> assertThat(doc.getMetaDataByKey(key)).as(key).isEqualTo(value));
    }

    @Test
    void userContextChecksRolesDeptsAndDoctor() {
        UserContextDTO user = new UserContextDTO();
        // A fresh context with null lists answers false from every check instead of failing.
        assertThat(user.isAdminRole() || user.hasRoles() || user.hasDeptTree() || user.isDoctor()).isFalse();
        user.setRoleIds(List.of("ROLE001"));
        assertThat(user.hasRoles()).isTrue();
        assertThat(user.isAdminRole()).isFalse();
        user.setRoleIds(List.of("ROLE001", "ROLE000"));
        // Admin detection finds ROLE000 anywhere in the list, not only in first position.
        assertThat(user.isAdminRole()).isTrue();
        user.setDeptTreeIds(List.of("D00"));
        assertThat(user.hasDeptTree()).isTrue();
        user.setDoctorDeptIds(List.of("D01"));
        user.setUserType("NURSE");
        // doctorHasDept needs userType DOCTOR as well as the dept in the list, so a nurse with
        // that dept gets false.
        assertThat(user.doctorHasDept("D01")).isFalse();
        user.setUserType("DOCTOR");
        assertThat(user.isDoctor()).isTrue();
        assertThat(user.doctorHasDept("D01")).isTrue();
        assertThat(user.doctorHasDept("D02")).isFalse();
        user.setRoleIds(null);
        user.setDeptTreeIds(null);
        user.setDoctorDeptIds(null);
        // Setting the lists back to null makes each check false again.
        assertThat(user.isAdminRole() || user.hasRoles() || user.hasDeptTree() || user.doctorHasDept("D01")).isFalse();
    }

    @Test
    void anyMaskCountsMaskSwitchesNotWatermark() {
        DocMaskConfigDTO config = new DocMaskConfigDTO();
        // Watermark and print switches do not count; only the keyword, OFD area and OFD custom tag
        // switches do, and a null switch counts as off.
        config.setWatermarkEnabled(true);
        config.setPrintEnabled(false);
        config.setKeywordMaskEnabled(false);
        assertThat(config.hasAnyMask()).isFalse();
        config.setKeywordMaskEnabled(true);
        assertThat(config.hasAnyMask()).isTrue();
        config.setKeywordMaskEnabled(null);
        config.setOfdAreaMaskEnabled(true);
        assertThat(config.hasAnyMask()).isTrue();
        config.setOfdAreaMaskEnabled(null);
        config.setOfdCustomTagMaskEnabled(true);
        assertThat(config.hasAnyMask()).isTrue();
    }

    @Test
    void operationLogMapperCopiesEveryProperty() {
        // All 17 properties get non-null values, so hasNoNullFieldsOrProperties proves toDto
        // copies each one, and the recursive comparison matches the values by field name.
        OperationLogRecord record = new ObjectMapper().convertValue(Map.ofEntries(
                Map.entry("title", "a"), Map.entry("businessType", "b"), Map.entry("method", "c"), Map.entry("requestMethod", "d"),
                Map.entry("operatorId", "e"), Map.entry("operatorName", "f"), Map.entry("operatorAccount", "g"),
                Map.entry("orgId", "h"), Map.entry("deptId", "i"), Map.entry("url", "j"), Map.entry("requestParams", "k"),
                Map.entry("responseResult", "l"), Map.entry("ip", "m"), Map.entry("userAgent", "n"), Map.entry("status", 1),
                Map.entry("errorMsg", "o"), Map.entry("costTime", 2L)), OperationLogRecord.class);
        assertThat(OperationLogMappers.toDto(record)).hasNoNullFieldsOrProperties()
                .usingRecursiveComparison().isEqualTo(record);
        // A null record maps to null rather than to an empty DTO.
        assertThat(OperationLogMappers.toDto(null)).isNull();
    }

    @Test
    void factoriesAndBuildersFillTheirResults() {
        ApplySystemWatermarkVO skipped = ApplySystemWatermarkVO.skipped();
        assertThat(skipped.isApplied()).isFalse();
        assertThat(skipped.getFileName()).isNull();
        ApplySystemWatermarkVO applied = ApplySystemWatermarkVO.of("a.ofd", "QUJD");
        assertThat(applied.isApplied()).isTrue();
        assertThat(applied.getFileName() + applied.getFileDataBase64()).isEqualTo("a.ofdQUJD");
        DocumentResultVO result = DocumentResultVO.builder().docId("D1").archiveStatus("ARCHIVED").indexId(3L).fileId(7L).build();
        // The builder and the all-args constructor, taking docId, archiveStatus, indexId and
        // fileId in that order, produce equal objects.
        assertThat(result).usingRecursiveComparison().isEqualTo(new DocumentResultVO("D1", "ARCHIVED", 3L, 7L));
        assertThat(result.getFileId()).isEqualTo(7L);
        StorageResult storage = StorageResult.builder().storageType("LOCAL").storagePath("/p").sm4KeyHex("k").sm3Hash("h").fileSize(9L).build();
        assertThat(storage).hasNoNullFieldsOrProperties();
        // Joining the getter values checks all five fields in one assertion: LOCAL + /p + k + h +
        // 9.
        assertThat(storage.getStorageType() + storage.getStoragePath() + storage.getSm4KeyHex() + storage.getSm3Hash() + storage.getFileSize())
                .isEqualTo("LOCAL/pkh9");
    }
}
