package com.weldanex.api.dto;

import com.weldanex.common.audit.OperationLogRecord;

/**
 * Static helpers only. The private constructor prevents instantiation.
 */
public final class OperationLogMappers {

    private OperationLogMappers() {
    }

    /**
     * Null in gives null out. Only the fields listed below are copied, so a field added to the
     * record must also be added here to reach the DTO.
     */
    public static OperationLogRecordDTO toDto(OperationLogRecord r) {
        if (r == null) {
            return null;
        }
        OperationLogRecordDTO d = new OperationLogRecordDTO();
        d.setTitle(r.getTitle());
        d.setBusinessType(r.getBusinessType());
        d.setMethod(r.getMethod());
        d.setRequestMethod(r.getRequestMethod());
        d.setOperatorId(r.getOperatorId());
        d.setOperatorName(r.getOperatorName());
        d.setOperatorAccount(r.getOperatorAccount());
        d.setOrgId(r.getOrgId());
        d.setDeptId(r.getDeptId());
        d.setUrl(r.getUrl());
        d.setRequestParams(r.getRequestParams());
        d.setResponseResult(r.getResponseResult());
        d.setIp(r.getIp());
        d.setUserAgent(r.getUserAgent());
        d.setStatus(r.getStatus());
        d.setErrorMsg(r.getErrorMsg());
        d.setCostTime(r.getCostTime());
        return d;
    }
}
