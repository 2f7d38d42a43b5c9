/*
 * Request for recording an outgoing operation. It carries the user's ID and account, an ability
 * code, summaries of the file and of the result, and the raw response data. There are no
 * validation annotations, so every field may be null or empty.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

public class RecordOutgoingOperationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;
    private String userAccount;
    /**
     * Plain string; no set of allowed codes is enforced here.
     */
    private String abilityCode;
    private String fileSummary;
    private String resultSummary;
    /**
     * Holds the full response as one string, unlike the two summary fields, with no length limit
     * applied here.
     */
    private String responseData;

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

    public String getAbilityCode() {
        return abilityCode;
    }

    public void setAbilityCode(String abilityCode) {
        this.abilityCode = abilityCode;
    }

    public String getFileSummary() {
        return fileSummary;
    }

    public void setFileSummary(String fileSummary) {
        this.fileSummary = fileSummary;
    }

    public String getResultSummary() {
        return resultSummary;
    }

    public void setResultSummary(String resultSummary) {
        this.resultSummary = resultSummary;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }
}
