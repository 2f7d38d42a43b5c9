/*
 * Input for a permission check: which user wants which action on which document, with an optional
 * owning department code and optional client context. The three @NotBlank fields are enforced only
 * when a Jakarta Bean Validation step, such as @Valid on a controller parameter, runs over the
 * object; building it or calling setters directly checks nothing.
 */
package com.weldanex.api.dto;

import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;

/**
 * 权限评估请求DTO
 */
public class PermEvaluateRequest implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    @NotBlank(message = "文档ID不能为空")
    private String docId;
    
    @NotBlank(message = "用户ID不能为空")
    private String userId;
    
    @NotBlank(message = "动作类型不能为空")
    private String action;
    
    /**
     * No constraint, so it may be null or blank when the caller has no department code.
     */
    private String docDeptCode;
    
    /**
     * Optional; a request without client details simply leaves this null.
     */
    private ActionContext context;
    
    public String getDocId() {
        return docId;
    }
    
    public void setDocId(String docId) {
        this.docId = docId;
    }
    
    public String getUserId() {
        return userId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    public String getAction() {
        return action;
    }
    
    public void setAction(String action) {
        this.action = action;
    }
    
    public String getDocDeptCode() {
        return docDeptCode;
    }
    
    public void setDocDeptCode(String docDeptCode) {
        this.docDeptCode = docDeptCode;
    }
    
    public ActionContext getContext() {
        return context;
    }
    
    public void setContext(ActionContext context) {
        this.context = context;
    }
    
    /**
     * 动作上下文信息
     */
    public static class ActionContext implements Serializable {
        
        private static final long serialVersionUID = 1L;
        
        private String clientIp;
        
        private Boolean isVpnConnected;
        
        private String deviceFingerprint;
        
        /**
         * Null-tolerant read: Boolean.TRUE.equals yields false for both null and false, so callers
         * get a primitive without risk of unboxing null. getIsVpnConnected still returns the raw
         * value, null included.
         */
        public boolean isVpnConnected() {
            return Boolean.TRUE.equals(isVpnConnected);
        }
        
        // Getters and Setters
        public String getClientIp() {
            return clientIp;
        }
        
        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }
        
        public Boolean getIsVpnConnected() {
            return isVpnConnected;
        }
        
        public void setIsVpnConnected(Boolean isVpnConnected) {
            this.isVpnConnected = isVpnConnected;
        }
        
        public String getDeviceFingerprint() {
            return deviceFingerprint;
        }
        
        public void setDeviceFingerprint(String deviceFingerprint) {
            this.deviceFingerprint = deviceFingerprint;
        }
    }
}
