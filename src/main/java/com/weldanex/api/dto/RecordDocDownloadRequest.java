/*
 * Request bean for recording a download of personal documents: who downloaded, how many files, a
 * summary and an ability code.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 记录文档下载（个人文档）请求参数
 */
public class RecordDocDownloadRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;
    private String userAccount;
    /**
     * Primitive int, so an omitted count reads as 0 and cannot be told apart from an explicit
     * zero, unlike the String fields, which stay null.
     */
    private int fileCount;
    private String fileSummary;
    private String abilityCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public String getFileSummary() {
        return fileSummary;
    }

    public void setFileSummary(String fileSummary) {
        this.fileSummary = fileSummary;
    }

    public String getAbilityCode() {
        return abilityCode;
    }

    public void setAbilityCode(String abilityCode) {
        this.abilityCode = abilityCode;
    }
}
