/*
 * Response for preparing access to a document, combining an access ticket with the file location,
 * decryption key, masking instructions and permission flags. from() builds it from a TicketVO and
 * a DocPrepareVO. The fields from() does not copy, which are canDownload, canAnnotate, the
 * watermark settings and visibility, stay null until they are set separately.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

public class DocAccessPrepareVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ticketId;
    private String docId;

    /** 票据过期时间 */
    private Long ticketExpireAt;
    /**
     * Copied from the ticket's getTtlSeconds; nothing here derives it from ticketExpireAt or
     * checks that the two agree.
     */
    private Integer ticketTtlSeconds;

    /** 文件访问 URI */
    private String fileUrl;

    /** 文件解密密钥信息 */
    private String decryptKey;

    /** 脱敏指令JSON */
    private String maskInstructionJson;

    /** 是否可打印 */
    private Boolean canPrint;
    /** 是否可下载 */
    private Boolean canDownload;
    /** 是否可标注 */
    private Boolean canAnnotate;
    /** 是否启用水印 */
    private Boolean watermarkEnabled;
    /** 水印文本 */
    private String watermarkText;

    /** 可见性控制结果 */
    private String visibility;

    /**
     * Reads both arguments without a null check, so a null ticketVO or prepareVO throws a
     * NullPointerException.
     */
    public static DocAccessPrepareVO from(TicketVO ticketVO, DocPrepareVO prepareVO) {
        DocAccessPrepareVO vo = new DocAccessPrepareVO();
        // The ticket ID, document ID, expiry and TTL all come from the ticket; the docId in
        // particular is taken from the ticket and not from the prepare result.
        vo.setTicketId(ticketVO.getTicketId());
        vo.setDocId(ticketVO.getDocId());
        vo.setTicketExpireAt(ticketVO.getExpireAt());
        vo.setTicketTtlSeconds(ticketVO.getTtlSeconds());
        // The file URL, decryption key and mask instructions come from the prepare result.
        vo.setFileUrl(prepareVO.getFileUrl());
        vo.setDecryptKey(prepareVO.getDecryptKey());
        vo.setMaskInstructionJson(prepareVO.getMaskInstructionJson());
        // canPrint is the only permission flag copied from prepareVO; the other flags must be set
        // after from() returns.
        vo.setCanPrint(prepareVO.getCanPrint());
        return vo;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * A Long copied unchanged from ticketVO.getExpireAt(); its unit is defined by TicketVO, not
     * here.
     */
    public Long getTicketExpireAt() {
        return ticketExpireAt;
    }

    public void setTicketExpireAt(Long ticketExpireAt) {
        this.ticketExpireAt = ticketExpireAt;
    }

    public Integer getTicketTtlSeconds() {
        return ticketTtlSeconds;
    }

    public void setTicketTtlSeconds(Integer ticketTtlSeconds) {
        this.ticketTtlSeconds = ticketTtlSeconds;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Returns the same string prepareVO supplied, with no transformation.
     */
    public String getDecryptKey() {
        return decryptKey;
    }

    public void setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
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

    public Boolean getCanDownload() {
        return canDownload;
    }

    public void setCanDownload(Boolean canDownload) {
        this.canDownload = canDownload;
    }

    public Boolean getCanAnnotate() {
        return canAnnotate;
    }

    public void setCanAnnotate(Boolean canAnnotate) {
        this.canAnnotate = canAnnotate;
    }

    /**
     * from() never sets this field, so it is null unless a caller sets it.
     */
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

    /**
     * Free-form string that from() does not fill in.
     */
    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }
}
