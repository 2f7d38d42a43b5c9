/*
 * Holds one row of a count of operation-log entries grouped by businessType.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 按 businessType 聚合的操作日志数量统计项。
 */
public class OperationLogStatsDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 操作类型 */
    private String businessType;

    /** 该类型的日志条数 */
    private Long count;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Boxed Long, so a row whose count was never set reads as null rather than 0.
     */
    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
