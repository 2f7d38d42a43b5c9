/*
 * Carries the system-wide keyword, OFD area, OFD custom-tag, watermark, print and page-visibility
 * settings as one bean, identified by policyKey. It reuses the OFD item types nested in
 * DocMaskConfigDTO. Its watermark, keyword, OFD and visiblePages fields have the same names and
 * types as the matching FileAccessTicket fields, so values pass between them through plain getter
 * and setter pairs. Every setting is a boxed type, so null means a value that was never set,
 * distinct from false or zero.
 */
package com.weldanex.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 全局安全策略DTO
 * 用于传输全局策略配置数据
 */
public class GlobalPolicyDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Key that a new instance carries until setPolicyKey replaces it.
     */
    public static final String DEFAULT_KEY = "GLOBAL_DEFAULT";

    /**
     * Pre-filled with DEFAULT_KEY, so a freshly built instance names the default policy without
     * any setter call.
     */
    private String policyKey = DEFAULT_KEY;

    /** 是否开启关键词脱敏 */
    private Boolean keywordMaskEnabled;
    /** 关键词列表 */
    private List<String> keywordList;

    /** 是否开启OFD区域脱敏 */
    private Boolean ofdAreaMaskEnabled;
    /** OFD区域列表 */
    private List<DocMaskConfigDTO.OfdAreaMaskItem> ofdAreaList;

    /** 是否开启OFD自定义标签文字脱敏 */
    private Boolean ofdCustomTagMaskEnabled;
    /** OFD自定义标签列表 */
    private List<DocMaskConfigDTO.OfdCustomTagMaskItem> ofdCustomTagList;

    /** 水印配置 */
    private Boolean watermarkEnabled;
    /**
     * Opacity is a BigDecimal, as in FileAccessTicket, so decimal values such as a fractional
     * opacity are held without binary floating-point rounding.
     */
    private String watermarkText;
    private BigDecimal watermarkOpacity;
    private Integer watermarkFontSize;
    private Integer watermarkRotation;

    /** 打印策略 */
    private Boolean printEnabled;
    /** 全局默认允许查看页面 */
    private String visiblePages;

    /**
     * Boxed flag with getter getIsActive, so bean introspection sees the property as isActive
     * rather than active.
     */
    private Boolean isActive;
    /**
     * Held as given; nothing in this class increments or compares it.
     */
    private Integer version;

    // ==================== Getters and Setters ====================

    public String getPolicyKey() {
        return policyKey;
    }

    /**
     * No null guard, so setPolicyKey(null) removes the default key instead of restoring it.
     */
    public void setPolicyKey(String policyKey) {
        this.policyKey = policyKey;
    }

    public Boolean getKeywordMaskEnabled() {
        return keywordMaskEnabled;
    }

    public void setKeywordMaskEnabled(Boolean keywordMaskEnabled) {
        this.keywordMaskEnabled = keywordMaskEnabled;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public Boolean getOfdAreaMaskEnabled() {
        return ofdAreaMaskEnabled;
    }

    public void setOfdAreaMaskEnabled(Boolean ofdAreaMaskEnabled) {
        this.ofdAreaMaskEnabled = ofdAreaMaskEnabled;
    }

    public List<DocMaskConfigDTO.OfdAreaMaskItem> getOfdAreaList() {
        return ofdAreaList;
    }

    public void setOfdAreaList(List<DocMaskConfigDTO.OfdAreaMaskItem> ofdAreaList) {
        this.ofdAreaList = ofdAreaList;
    }

    public Boolean getOfdCustomTagMaskEnabled() {
        return ofdCustomTagMaskEnabled;
    }

    public void setOfdCustomTagMaskEnabled(Boolean ofdCustomTagMaskEnabled) {
        this.ofdCustomTagMaskEnabled = ofdCustomTagMaskEnabled;
    }

    public List<DocMaskConfigDTO.OfdCustomTagMaskItem> getOfdCustomTagList() {
        return ofdCustomTagList;
    }

    public void setOfdCustomTagList(List<DocMaskConfigDTO.OfdCustomTagMaskItem> ofdCustomTagList) {
        this.ofdCustomTagList = ofdCustomTagList;
    }

    public Boolean getWatermarkEnabled() {
        return watermarkEnabled;
    }

    public void setWatermarkEnabled(Boolean watermarkEnabled) {
        this.watermarkEnabled = watermarkEnabled;
    }

    public String getWatermarkText() {
        return watermarkText;
    }

    public void setWatermarkText(String watermarkText) {
        this.watermarkText = watermarkText;
    }

    public BigDecimal getWatermarkOpacity() {
        return watermarkOpacity;
    }

    public void setWatermarkOpacity(BigDecimal watermarkOpacity) {
        this.watermarkOpacity = watermarkOpacity;
    }

    public Integer getWatermarkFontSize() {
        return watermarkFontSize;
    }

    public void setWatermarkFontSize(Integer watermarkFontSize) {
        this.watermarkFontSize = watermarkFontSize;
    }

    public Integer getWatermarkRotation() {
        return watermarkRotation;
    }

    public void setWatermarkRotation(Integer watermarkRotation) {
        this.watermarkRotation = watermarkRotation;
    }

    public Boolean getPrintEnabled() {
        return printEnabled;
    }

    public void setPrintEnabled(Boolean printEnabled) {
        this.printEnabled = printEnabled;
    }

    public String getVisiblePages() {
        return visiblePages;
    }

    public void setVisiblePages(String visiblePages) {
        this.visiblePages = visiblePages;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
