/*
 * Carries one dynamic masking policy bound to an authorization record and a document. It holds
 * switches and lists for keyword masking, OFD page-area masking and OFD custom-tag masking, plus
 * watermark, print and visible-page settings. Every switch is a nullable Boolean, so on the wire
 * "unset" and "false" stay distinct. hasAnyMask folds the three mask switches into one primitive
 * answer and treats null as off. The two nested item types describe the single entries held in the
 * OFD lists. It is a plain mutable bean, and its lists are stored and returned by reference, so
 * every holder of the object shares them.
 */
package com.weldanex.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 文档动态脱敏策略传输模型
 *
 */
public class DocMaskConfigDTO implements Serializable {

    /**
     * The explicit version stops Java serialization from deriving one from the class shape. Adding
     * a field therefore does not by itself stop previously serialized instances from being read
     * back.
     */
    private static final long serialVersionUID = 1L;

    // ---- 基础标识字段 ----

    /** 策略配置记录主键ID */
    private String configId;

    /** 所属授权记录ID */
    private String permId;

    /** 所属文档ID */
    private String docId;

    // ---- 关键字遮盖 ----

    /** 关键字遮盖开关 */
    private Boolean keywordMaskEnabled;

    /** 关键字列表（字符串数组），如 ["手机号","住址"] */
    private List<String> keywordList;

    // ---- OFD 区域遮盖 ----

    /** OFD 区域遮盖开关 */
    private Boolean ofdAreaMaskEnabled;

    /** OFD 需要遮盖的页面及边界坐标（数组列表） */
    private List<OfdAreaMaskItem> ofdAreaList;

    /** OFD 自定义标签遮盖开关 */
    private Boolean ofdCustomTagMaskEnabled;

    /** OFD 自定义标签遮盖列表 */
    private List<OfdCustomTagMaskItem> ofdCustomTagList;

    // ---- 水印信息 ----

    /** 水印开关 */
    private Boolean watermarkEnabled;

    /** 水印文字 */
    private String watermarkText;

    /** 水印透明度（例如：0.30） */
    private BigDecimal watermarkOpacity;

    /** 水印字号 */
    private Integer watermarkFontSize;

    /** 水印旋转角度（例如：45） */
    private Integer watermarkRotation;

    /** 打印控制开关 */
    private Boolean printEnabled;

    /** 可见页码范围 */
    private String visiblePages;

    // ---- 内部类 ----

    /**
     * OFD 区域遮盖单项
     */
    public static class OfdAreaMaskItem implements Serializable {
        /**
         * The nested item has its own fixed version for the same reason, independent of the outer
         * class.
         */
        private static final long serialVersionUID = 1L;
        /** 页码 */
        private Integer pageIndex;
        /** 边界坐标 */
        private String boundary;
        /** 遮盖颜色，例如 #000000 */
        private String color;

        /**
         * The page index is a nullable Integer with no range check here, so a missing or negative
         * value passes through unchanged.
         */
        public Integer getPageIndex() { return pageIndex; }
        public void setPageIndex(Integer pageIndex) { this.pageIndex = pageIndex; }
        /**
         * The boundary is kept as an opaque string. Nothing in this class parses or validates it,
         * so its coordinate format is fixed only by the code that writes and reads it.
         */
        public String getBoundary() { return boundary; }
        public void setBoundary(String boundary) { this.boundary = boundary; }
        /**
         * The color is also an unchecked string; "#000000" in the field comment is an example, not
         * an enforced format.
         */
        public String getColor() { return color; }
        public void setColor(String color) { this.color = color; }
    }

    /**
     * OFD 自定义标签遮盖单项
     */
    public static class OfdCustomTagMaskItem implements Serializable {
        private static final long serialVersionUID = 1L;
        /** 自定义标签名称 */
        private String tagName;
        /** 页码（可选） */
        private Integer pageIndex;

        /**
         * Neither the tag name nor the page index is checked for null here, so an entry with no
         * tag name can be stored and serialized.
         */
        public String getTagName() { return tagName; }
        public void setTagName(String tagName) { this.tagName = tagName; }
        public Integer getPageIndex() { return pageIndex; }
        public void setPageIndex(Integer pageIndex) { this.pageIndex = pageIndex; }
    }

    // ---- 便捷方法 ----

    /** 是否启用了任一遮盖策略（关键字/OFD区域/OFD自定义标签） */
    public boolean hasAnyMask() {
        // Boolean.TRUE.equals returns false for null, so an unset switch counts as off and never
        // causes an unboxing NullPointerException. For example, keyword = null, area = false and
        // customTag = true gives true. Only the three mask switches are consulted. The watermark
        // and print flags are ignored, and so are the lists, so a switch set to true with an empty
        // list still reports a mask.
        return Boolean.TRUE.equals(keywordMaskEnabled)
            || Boolean.TRUE.equals(ofdAreaMaskEnabled)
            || Boolean.TRUE.equals(ofdCustomTagMaskEnabled);
    }

    // ---- Getters / Setters ----

    public String getConfigId() { return configId; }
    public void setConfigId(String configId) { this.configId = configId; }

    public String getPermId() { return permId; }
    public void setPermId(String permId) { this.permId = permId; }

    public String getDocId() { return docId; }
    public void setDocId(String docId) { this.docId = docId; }

    public Boolean getKeywordMaskEnabled() { return keywordMaskEnabled; }
    public void setKeywordMaskEnabled(Boolean keywordMaskEnabled) { this.keywordMaskEnabled = keywordMaskEnabled; }

    /**
     * Returns the stored list itself, so a caller that edits it changes this object's keyword
     * list.
     */
    public List<String> getKeywordList() { return keywordList; }
    /**
     * Stores the caller's list by reference; later changes the caller makes to that list show up
     * here.
     */
    public void setKeywordList(List<String> keywordList) { this.keywordList = keywordList; }

    public Boolean getOfdAreaMaskEnabled() { return ofdAreaMaskEnabled; }
    public void setOfdAreaMaskEnabled(Boolean ofdAreaMaskEnabled) { this.ofdAreaMaskEnabled = ofdAreaMaskEnabled; }

    public List<OfdAreaMaskItem> getOfdAreaList() { return ofdAreaList; }
    public void setOfdAreaList(List<OfdAreaMaskItem> ofdAreaList) { this.ofdAreaList = ofdAreaList; }

    public Boolean getOfdCustomTagMaskEnabled() { return ofdCustomTagMaskEnabled; }
    public void setOfdCustomTagMaskEnabled(Boolean ofdCustomTagMaskEnabled) { this.ofdCustomTagMaskEnabled = ofdCustomTagMaskEnabled; }

    public List<OfdCustomTagMaskItem> getOfdCustomTagList() { return ofdCustomTagList; }
    public void setOfdCustomTagList(List<OfdCustomTagMaskItem> ofdCustomTagList) { this.ofdCustomTagList = ofdCustomTagList; }

    public Boolean getWatermarkEnabled() { return watermarkEnabled; }
    public void setWatermarkEnabled(Boolean watermarkEnabled) { this.watermarkEnabled = watermarkEnabled; }

    public String getWatermarkText() { return watermarkText; }
    public void setWatermarkText(String watermarkText) { this.watermarkText = watermarkText; }

    /**
     * Opacity is held as a BigDecimal, which keeps a value such as 0.30 exact through JSON. No
     * range is enforced, so values outside 0 to 1 are accepted.
     */
    public BigDecimal getWatermarkOpacity() { return watermarkOpacity; }
    public void setWatermarkOpacity(BigDecimal watermarkOpacity) { this.watermarkOpacity = watermarkOpacity; }

    public Integer getWatermarkFontSize() { return watermarkFontSize; }
    public void setWatermarkFontSize(Integer watermarkFontSize) { this.watermarkFontSize = watermarkFontSize; }

    public Integer getWatermarkRotation() { return watermarkRotation; }
    /**
     * The rotation is an unchecked Integer; 45 in the field comment is only an example.
     */
    public void setWatermarkRotation(Integer watermarkRotation) { this.watermarkRotation = watermarkRotation; }

    public Boolean getPrintEnabled() { return printEnabled; }
    public void setPrintEnabled(Boolean printEnabled) { this.printEnabled = printEnabled; }

    /**
     * Visible pages stay a raw string in this class, with no conversion. The approval DTO's
     * approvedVisiblePages, by contrast, is a List<Integer> with custom Jackson converters.
     */
    public String getVisiblePages() { return visiblePages; }
    public void setVisiblePages(String visiblePages) { this.visiblePages = visiblePages; }
}
