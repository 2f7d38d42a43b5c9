/*
 * Holds one user's access grant to one document. fromRequest copies identity, permission flags,
 * mask settings and file storage details out of a TicketCreateRequest, and adds the ticket id and
 * timing values that the caller supplies. The mask settings are written into the ticket when it is
 * built, so later reads of the ticket return the values given at issue time rather than consulting
 * any live config. isExpired and renew both treat expireAt as epoch milliseconds from
 * System.currentTimeMillis, so any caller setting expireAt directly must use the same unit.
 * Because the class is Serializable, Java serialization of a ticket also needs the OFD item
 * objects held in its lists to be serializable.
 */
package com.weldanex.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 文件访问票据模型
 */
public class FileAccessTicket implements Serializable {

    /**
     * Explicit stream version id: Java deserialization compares it with the reading class and
     * rejects a stored ticket whose number differs.
     */
    private static final long serialVersionUID = 1L;

    private String ticketId;
    private String docId;
    private String userId;
    private String userType;
    private String deptId;
    private String orgId;
    private Long createdAt;
    /**
     * Expiry instant in epoch milliseconds; isExpired unboxes it, so it must be non-null before
     * that call.
     */
    private Long expireAt;
    /**
     * Lifetime in seconds; renew rewrites it together with expireAt, but fromRequest takes both
     * from the caller without checking that they agree.
     */
    private Integer ttlSeconds;
    /**
     * Stored exactly as the request gives it; nothing in this class checks it against a fixed set
     * of levels.
     */
    private String desensitizeLevel;
    private Boolean canPrint;
    private Boolean canDownload;
    private Boolean canAnnotate;
    
    // ===== 脱敏配置字段（快照，固化在票据中）=====
    private Boolean watermarkEnabled;
    private String watermarkText;
    private BigDecimal watermarkOpacity;
    private Integer watermarkFontSize;
    private Integer watermarkRotation;
    private Boolean keywordMaskEnabled;
    private List<String> keywordList;
    private Boolean ofdAreaMaskEnabled;
    private List<DocMaskConfigDTO.OfdAreaMaskItem> ofdAreaList;
    private Boolean ofdCustomTagMaskEnabled;
    private List<DocMaskConfigDTO.OfdCustomTagMaskItem> ofdCustomTagList;
    /**
     * Kept as an opaque string; this class never parses or validates the page list.
     */
    private String visiblePages;
    
    // 脱敏指令JSON
    private String maskInstructionJson;
    
    // 文件存储信息
    private String fileStoreKey;
    /**
     * Copied verbatim from the request and returned unchanged by getFileEncryptKey; no processing
     * of it happens here.
     */
    private String fileEncryptKey;
    /**
     * Starts as false in fromRequest; only setFileCached changes it afterwards.
     */
    private Boolean fileCached;

    /**
     * No null check on request, so a null request throws NullPointerException at the first getter
     * call. expireAt is not derived from ttlSeconds here; renew uses now plus ttlSeconds times
     * 1000, so a caller following the same rule passes createdAt 1,000 and ttl 60 as expireAt
     * 61,000.
     */
    public static FileAccessTicket fromRequest(TicketCreateRequest request, String ticketId, Long createdAt, Long expireAt, Integer ttlSeconds) {
        FileAccessTicket ticket = new FileAccessTicket();
        ticket.setTicketId(ticketId);
        ticket.setDocId(request.getDocId());
        ticket.setUserId(request.getUserId());
        ticket.setUserType(request.getUserType());
        ticket.setDeptId(request.getDeptId());
        ticket.setOrgId(request.getOrgId());
        ticket.setCreatedAt(createdAt);
        ticket.setExpireAt(expireAt);
        ticket.setTtlSeconds(ttlSeconds);
        ticket.setDesensitizeLevel(request.getDesensitizeLevel());
        ticket.setCanPrint(request.getCanPrint());
        ticket.setCanDownload(request.getCanDownload());
        ticket.setCanAnnotate(request.getCanAnnotate());
        
        // 脱敏配置字段（快照）
        ticket.setWatermarkEnabled(request.getWatermarkEnabled());
        ticket.setWatermarkText(request.getWatermarkText());
        ticket.setWatermarkOpacity(request.getWatermarkOpacity());
        ticket.setWatermarkFontSize(request.getWatermarkFontSize());
        ticket.setWatermarkRotation(request.getWatermarkRotation());
        ticket.setKeywordMaskEnabled(request.getKeywordMaskEnabled());
        ticket.setKeywordList(request.getKeywordList());
        ticket.setOfdAreaMaskEnabled(request.getOfdAreaMaskEnabled());
        ticket.setOfdAreaList(request.getOfdAreaList());
        ticket.setOfdCustomTagMaskEnabled(request.getOfdCustomTagMaskEnabled());
        ticket.setOfdCustomTagList(request.getOfdCustomTagList());
        ticket.setVisiblePages(request.getVisiblePages());
        
        // Stored as a JSON string without parsing; a malformed value is not detected at this
        // point.
        ticket.setMaskInstructionJson(request.getMaskInstructionJson());
        
        // 文件信息
        ticket.setFileStoreKey(request.getFileStoreKey());
        ticket.setFileEncryptKey(request.getFileEncryptKey());
        // The request's caching state is ignored; every new ticket begins uncached.
        ticket.setFileCached(false);
        
        return ticket;
    }

    /**
     * Strict greater-than keeps a ticket valid at exactly its expiry: with expireAt 5,000, now
     * 5,000 gives false and now 5,001 gives true.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() > this.expireAt;
    }

    /**
     * Restarts the lifetime from the current time rather than extending the old expiry, and leaves
     * createdAt untouched. Multiplying by 1000L widens to long, so large TTLs do not overflow int;
     * for example ttl 300 at now 10,000 gives expireAt 310,000. A negative ttl puts expiry in the
     * past, so isExpired is true at once.
     */
    public void renew(int ttlSeconds) {
        long now = System.currentTimeMillis();
        this.expireAt = now + ttlSeconds * 1000L;
        this.ttlSeconds = ttlSeconds;
    }

    // Getters
    public String getTicketId() { return ticketId; }
    public String getDocId() { return docId; }
    public String getUserId() { return userId; }
    public String getUserType() { return userType; }
    public String getDeptId() { return deptId; }
    public String getOrgId() { return orgId; }
    public Long getCreatedAt() { return createdAt; }
    public Long getExpireAt() { return expireAt; }
    public Integer getTtlSeconds() { return ttlSeconds; }
    public String getDesensitizeLevel() { return desensitizeLevel; }
    public Boolean getCanPrint() { return canPrint; }
    public Boolean getCanDownload() { return canDownload; }
    public Boolean getCanAnnotate() { return canAnnotate; }
    
    // 脱敏配置字段 Getters
    public Boolean getWatermarkEnabled() { return watermarkEnabled; }
    public String getWatermarkText() { return watermarkText; }
    public BigDecimal getWatermarkOpacity() { return watermarkOpacity; }
    public Integer getWatermarkFontSize() { return watermarkFontSize; }
    public Integer getWatermarkRotation() { return watermarkRotation; }
    public Boolean getKeywordMaskEnabled() { return keywordMaskEnabled; }
    public List<String> getKeywordList() { return keywordList; }
    public Boolean getOfdAreaMaskEnabled() { return ofdAreaMaskEnabled; }
    public List<DocMaskConfigDTO.OfdAreaMaskItem> getOfdAreaList() { return ofdAreaList; }
    public Boolean getOfdCustomTagMaskEnabled() { return ofdCustomTagMaskEnabled; }
    public List<DocMaskConfigDTO.OfdCustomTagMaskItem> getOfdCustomTagList() { return ofdCustomTagList; }
    public String getVisiblePages() { return visiblePages; }
    
    public String getMaskInstructionJson() { return maskInstructionJson; }
    public String getFileStoreKey() { return fileStoreKey; }
    public String getFileEncryptKey() { return fileEncryptKey; }
    /**
     * Returns the boxed value; it is null only if setFileCached(null) was called after
     * construction.
     */
    public Boolean getFileCached() { return fileCached; }

    // Setters
    public void setTicketId(String ticketId) { this.ticketId = ticketId; }
    public void setDocId(String docId) { this.docId = docId; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setUserType(String userType) { this.userType = userType; }
    public void setDeptId(String deptId) { this.deptId = deptId; }
    public void setOrgId(String orgId) { this.orgId = orgId; }
    public void setCreatedAt(Long createdAt) { this.createdAt = createdAt; }
    public void setExpireAt(Long expireAt) { this.expireAt = expireAt; }
    public void setTtlSeconds(Integer ttlSeconds) { this.ttlSeconds = ttlSeconds; }
    public void setDesensitizeLevel(String desensitizeLevel) { this.desensitizeLevel = desensitizeLevel; }
    public void setCanPrint(Boolean canPrint) { this.canPrint = canPrint; }
    public void setCanDownload(Boolean canDownload) { this.canDownload = canDownload; }
    public void setCanAnnotate(Boolean canAnnotate) { this.canAnnotate = canAnnotate; }
    
    // 脱敏配置字段 Setters
    public void setWatermarkEnabled(Boolean watermarkEnabled) { this.watermarkEnabled = watermarkEnabled; }
    public void setWatermarkText(String watermarkText) { this.watermarkText = watermarkText; }
    public void setWatermarkOpacity(BigDecimal watermarkOpacity) { this.watermarkOpacity = watermarkOpacity; }
    public void setWatermarkFontSize(Integer watermarkFontSize) { this.watermarkFontSize = watermarkFontSize; }
    public void setWatermarkRotation(Integer watermarkRotation) { this.watermarkRotation = watermarkRotation; }
    public void setKeywordMaskEnabled(Boolean keywordMaskEnabled) { this.keywordMaskEnabled = keywordMaskEnabled; }
    public void setKeywordList(List<String> keywordList) { this.keywordList = keywordList; }
    public void setOfdAreaMaskEnabled(Boolean ofdAreaMaskEnabled) { this.ofdAreaMaskEnabled = ofdAreaMaskEnabled; }
    public void setOfdAreaList(List<DocMaskConfigDTO.OfdAreaMaskItem> ofdAreaList) { this.ofdAreaList = ofdAreaList; }
    public void setOfdCustomTagMaskEnabled(Boolean ofdCustomTagMaskEnabled) { this.ofdCustomTagMaskEnabled = ofdCustomTagMaskEnabled; }
    public void setOfdCustomTagList(List<DocMaskConfigDTO.OfdCustomTagMaskItem> ofdCustomTagList) { this.ofdCustomTagList = ofdCustomTagList; }
    public void setVisiblePages(String visiblePages) { this.visiblePages = visiblePages; }
    
    public void setMaskInstructionJson(String maskInstructionJson) { this.maskInstructionJson = maskInstructionJson; }
    public void setFileStoreKey(String fileStoreKey) { this.fileStoreKey = fileStoreKey; }
    public void setFileEncryptKey(String fileEncryptKey) { this.fileEncryptKey = fileEncryptKey; }
    public void setFileCached(Boolean fileCached) { this.fileCached = fileCached; }
}
