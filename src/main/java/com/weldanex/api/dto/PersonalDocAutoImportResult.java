/*
 * Reports how many items of an automatic import succeeded and how many failed.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 转存到个人文库：自动导入结果
 */
public class PersonalDocAutoImportResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 成功条数 */
    private Integer successCount;

    /** 失败条数 */
    private Integer failCount;

    /**
     * The counts are Integer wrappers, so a result that was never filled reads as null rather than
     * 0.
     */
    public Integer getSuccessCount() { return successCount; }
    public void setSuccessCount(Integer successCount) { this.successCount = successCount; }
    public Integer getFailCount() { return failCount; }
    public void setFailCount(Integer failCount) { this.failCount = failCount; }
}
