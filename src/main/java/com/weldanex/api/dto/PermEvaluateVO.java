/*
 * Result of a permission check, built through the allow, allowWithMaskConfig and deny factories.
 * Allowed results carry a desensitize level, a print flag and a mask-instruction JSON string
 * derived from the level by buildMaskInstruction. allowWithMaskConfig also attaches a
 * DocMaskConfigDTO whose print switch can override the print flag. Denied results carry only
 * allowed=false and a reason.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 权限评估结果VO
 */
public class PermEvaluateVO implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * 是否允许
     */
    private Boolean allowed;
    
    /**
     * 拒绝原因 (仅当allowed=false时有效)
     */
    private String denyReason;
    
    /**
     * 脱敏级别: NONE/PARTIAL/FULL
     */
    private String desensitizeLevel;
    
    /**
     * 脱敏指令JSON
     */
    private String maskInstructionJson;
    
    /**
     * 是否允许打印（脱敏配置中的打印开关优先）
     */
    private Boolean canPrint;
    
    /**
     * 脱敏配置DTO
     */
    private DocMaskConfigDTO maskConfig;

    /**
     * 允许查看的页码
     */
    private String visiblePages;

    /**
     * 构建允许访问结果（无脱敏配置）
     * @param desensitizeLevel 脱敏级别
     * @param canPrint 是否允许打印
     */
    public static PermEvaluateVO allow(String desensitizeLevel, Boolean canPrint) {
        PermEvaluateVO vo = new PermEvaluateVO();
        vo.setAllowed(true);
        vo.setDesensitizeLevel(desensitizeLevel);
        vo.setCanPrint(canPrint);
        // The JSON is fixed here; calling setDesensitizeLevel later does not regenerate it.
        vo.setMaskInstructionJson(buildMaskInstruction(desensitizeLevel));
        return vo;
    }
    
    /**
     * 构建允许访问结果（含脱敏配置）
     * @param desensitizeLevel 脱敏级别
     * @param canPrint 是否允许打印
     * @param maskConfig 脱敏配置DTO
     */
    public static PermEvaluateVO allowWithMaskConfig(String desensitizeLevel, Boolean canPrint, DocMaskConfigDTO maskConfig) {
        PermEvaluateVO vo = allow(desensitizeLevel, canPrint);
        vo.setMaskConfig(maskConfig);
        
        if (maskConfig != null) {
            // A non-null printEnabled wins: canPrint true with printEnabled false gives false,
            // while printEnabled null keeps true. A null maskConfig leaves the value set by allow.
            vo.setCanPrint(maskConfig.getPrintEnabled() != null ? maskConfig.getPrintEnabled() : canPrint);
        }
        
        return vo;
    }
    
    /**
     * 构建拒绝访问结果
     */
    public static PermEvaluateVO deny(String reason) {
        // Only allowed and denyReason are set; desensitizeLevel, canPrint, maskInstructionJson and
        // maskConfig stay null.
        PermEvaluateVO vo = new PermEvaluateVO();
        vo.setAllowed(false);
        vo.setDenyReason(reason);
        return vo;
    }
    
    /**
     * 构建脱敏指令JSON
     */
    public static String buildMaskInstruction(String level) {
        // Null and NONE both yield the no-mask JSON.
        if (level == null || "NONE".equals(level)) {
            return "{\"needMask\":false}";
        }
        // Matching is case-sensitive: "partial" fails here and falls through to the final no-mask
        // result.
        if ("PARTIAL".equals(level)) {
            return "{\"needMask\":true,\"hideIdCard\":true}";
        }
        if ("FULL".equals(level)) {
            return "{\"needMask\":true,\"hideIdCard\":true,\"hideName\":true}";
        }
        // Any unrecognised level gets the same no-mask JSON as NONE.
        return "{\"needMask\":false}";
    }
    
    public Boolean getAllowed() {
        return allowed;
    }
    
    public void setAllowed(Boolean allowed) {
        this.allowed = allowed;
    }
    
    public String getDenyReason() {
        return denyReason;
    }
    
    public void setDenyReason(String denyReason) {
        this.denyReason = denyReason;
    }
    
    public String getDesensitizeLevel() {
        return desensitizeLevel;
    }
    
    public void setDesensitizeLevel(String desensitizeLevel) {
        this.desensitizeLevel = desensitizeLevel;
    }
    
    public String getMaskInstructionJson() {
        return maskInstructionJson;
    }
    
    public void setMaskInstructionJson(String maskInstructionJson) {
        this.maskInstructionJson = maskInstructionJson;
    }
    
    public Boolean getCanPrint() {
        return canPrint;
    }
    
    public void setCanPrint(Boolean canPrint) {
        this.canPrint = canPrint;
    }
    
    public DocMaskConfigDTO getMaskConfig() {
        return maskConfig;
    }
    
    public void setMaskConfig(DocMaskConfigDTO maskConfig) {
        this.maskConfig = maskConfig;
    }

    public String getVisiblePages() {
        return visiblePages;
    }

    /**
     * No factory sets this value; callers must assign it separately.
     */
    public void setVisiblePages(String visiblePages) {
        this.visiblePages = visiblePages;
    }
}
