/*
 * Converts audit OperationLogRecord objects into OperationLogRecordDTO objects by copying fields
 * one at a time.
 */
package com.weldanex.api.dto;

import com.weldanex.common.audit.OperationLogRecord;

public final class OperationLogMappers {

    /**
     * Private constructor: the class offers only a static method and is never instantiated.
     */
    private OperationLogMappers() {
    }

    /**
     * Returns null for a null record instead of throwing. Otherwise it builds a new DTO and copies
     * 17 fields through getter and setter pairs, so a field added to both classes is carried over
     * only once a line for it is added here.
     */
    public static OperationLogRecordDTO toDto(OperationLogRecord record) {
        if (record == null) {
            return null;
        }
        OperationLogRecordDTO dto = new OperationLogRecordDTO();
        dto.setTitle(record.getTitle());
        dto.setBusinessType(record.getBusinessType());
        dto.setMethod(record.getMethod());
        dto.setRequestMethod(record.getRequestMethod());
        dto.setOperatorId(record.getOperatorId());
        dto.setOperatorName(record.getOperatorName());
        dto.setOperatorAccount(record.getOperatorAccount());
        dto.setOrgId(record.getOrgId());
        dto.setDeptId(record.getDeptId());
        dto.setUrl(record.getUrl());
        dto.setRequestParams(record.getRequestParams());
        dto.setResponseResult(record.getResponseResult());
        dto.setIp(record.getIp());
        dto.setUserAgent(record.getUserAgent());
        dto.setStatus(record.getStatus());
        dto.setErrorMsg(record.getErrorMsg());
        dto.setCostTime(record.getCostTime());
        return dto;
    }
}
