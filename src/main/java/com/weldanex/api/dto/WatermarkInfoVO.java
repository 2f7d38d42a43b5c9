/*
 * Carries the settings for drawing a watermark, together with the ticket, document and user it
 * belongs to and an expiry value. The static factory of gives every null watermark argument a
 * default, so objects built through it have non-null watermark fields. The no-argument constructor
 * and the setters leave each field null until it is set.
 */
package com.weldanex.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 水印参数 VO
 */
public class WatermarkInfoVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 票据ID */
    private String ticketId;
    /** 文档ID */
    private String docId;
    /** 用户ID */
    private String userId;
    /** 过期时间戳 */
    private Long expireAt;
    /** 是否启用水印 */
    private Boolean watermarkEnabled;
    /** 水印文字 */
    private String watermarkText;
    /** 不透明度 */
    private BigDecimal watermarkOpacity;
    /** 字号 */
    private Integer watermarkFontSize;
    /** 旋转角 */
    private Integer watermarkRotation;

    /**
     * 构造方法（null 值自动使用默认值）
     */
    public static WatermarkInfoVO of(String ticketId, String docId, String userId,
                                      Long expireAt,
                                      Boolean watermarkEnabled, String watermarkText,
                                      BigDecimal watermarkOpacity, Integer watermarkFontSize,
                                      Integer watermarkRotation) {
        // The three ids and expireAt are stored as given and may stay null; only the five
        // watermark fields get defaults.
        WatermarkInfoVO vo = new WatermarkInfoVO();
        vo.setTicketId(ticketId);
        vo.setDocId(docId);
        vo.setUserId(userId);
        vo.setExpireAt(expireAt);
        // Boolean.TRUE.equals maps both null and false to false, so the watermark stays off unless
        // it is explicitly enabled.
        vo.setWatermarkEnabled(Boolean.TRUE.equals(watermarkEnabled));
        vo.setWatermarkText(watermarkText != null ? watermarkText : "");
        // Because the default is built from the string "0.30", it keeps two decimal places in its
        // scale.
        vo.setWatermarkOpacity(watermarkOpacity != null ? watermarkOpacity : new BigDecimal("0.30"));
        // A null font size becomes 30 and, on the next line, a null rotation becomes 15.
        vo.setWatermarkFontSize(watermarkFontSize != null ? watermarkFontSize : 30);
        vo.setWatermarkRotation(watermarkRotation != null ? watermarkRotation : 15);
        return vo;
    }

    // ====== Getter/Setter ======

    public String getTicketId() { return ticketId; }
    public void setTicketId(String ticketId) { this.ticketId = ticketId; }

    public String getDocId() { return docId; }
    public void setDocId(String docId) { this.docId = docId; }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }

    public Long getExpireAt() { return expireAt; }
    public void setExpireAt(Long expireAt) { this.expireAt = expireAt; }

    /**
     * Returns a Boolean, which is null on an instance built without of until the setter is called.
     */
    public Boolean getWatermarkEnabled() { return watermarkEnabled; }
    public void setWatermarkEnabled(Boolean watermarkEnabled) { this.watermarkEnabled = watermarkEnabled; }

    public String getWatermarkText() { return watermarkText; }
    public void setWatermarkText(String watermarkText) { this.watermarkText = watermarkText; }

    public BigDecimal getWatermarkOpacity() { return watermarkOpacity; }
    public void setWatermarkOpacity(BigDecimal watermarkOpacity) { this.watermarkOpacity = watermarkOpacity; }

    public Integer getWatermarkFontSize() { return watermarkFontSize; }
    public void setWatermarkFontSize(Integer watermarkFontSize) { this.watermarkFontSize = watermarkFontSize; }

    public Integer getWatermarkRotation() { return watermarkRotation; }
    public void setWatermarkRotation(Integer watermarkRotation) { this.watermarkRotation = watermarkRotation; }
}
