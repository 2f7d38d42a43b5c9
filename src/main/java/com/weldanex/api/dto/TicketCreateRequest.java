/*
 * Carries everything needed to issue a document ticket: identity, the permission outcome, a mask
 * instruction, watermark, keyword and OFD masking settings, page control, the encrypted file
 * location and key, and a TTL. fromPermEvaluate builds most of it from a PermEvaluateVO and an
 * optional UserContextDTO. The caller then fills fileStoreKey, fileEncryptKey and ticketTtlMinutes
 * through setters, since the factory never touches them. Inside the factory, canPrint and
 * visiblePages each come from two sources with a fixed precedence. docId and userId are checked by
 * @NotBlank only when a Bean Validation validator is run on the object.
 */
package com.weldanex.api.dto;

import jakarta.validation.constraints.NotBlank;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 创建票据请求DTO
 * <p>
 * 由权限评估结果和业务层信息组装，包含生成票据所需的全部信息。
 * <p>
 * 字段分类：
 * 1. 身份标识：docId/userId等
 * 2. 权限结果：desensitizeLevel/canPrint等
 * 3. 脱敏指令：maskInstructionJson
 * 4. 水印配置：watermark相关
 * 5. 打码配置：关键词/OFD区域/OFD批注标签
 * 6. 文件信息：storeKey/encryptKey
 * 7. 运维参数：TTL等（控制票据存活时间）
 */
public class TicketCreateRequest implements Serializable {

    /**
     * A fixed id keeps serialized instances readable across builds as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    // ====================================================================
    //   身份标识
    // ====================================================================

    /** 文档ID（必须） */
    @NotBlank(message = "文档ID不能为空")
    private String docId;

    /** 用户ID（必须） */
    @NotBlank(message = "用户ID不能为空")
    private String userId;

    /** 用户类型 */
    private String userType;

    /** 用户部门ID */
    private String deptId;

    /** 机构ID */
    private String orgId;

    // ====================================================================
    //   权限结果（从PermEvaluateVO复制）
    // ====================================================================

    /** 脱敏级别 */
    private String desensitizeLevel;

    /** 是否允许打印 */
    private Boolean canPrint;

    /** 是否允许下载 */
    private Boolean canDownload;

    /** 是否允许批注 */
    private Boolean canAnnotate;

    // ====================================================================
    //   水印配置
    // ====================================================================

    private Boolean watermarkEnabled;
    /**
     * The watermark values are copied from maskConfig as they are, so each stays null when
     * maskConfig is null or leaves it unset.
     */
    private String watermarkText;
    /**
     * No range is enforced on opacity, font size or rotation in this class; whatever maskConfig
     * holds is passed on.
     */
    private BigDecimal watermarkOpacity;
    private Integer watermarkFontSize;
    private Integer watermarkRotation;

    // ====================================================================
    //   共享关键词脱敏配置
    // ====================================================================

    /** 是否启用共享关键词脱敏 */
    private Boolean keywordMaskEnabled;

    /** 共享关键词列表 */
    private List<String> keywordList;

    // ====================================================================
    //   OFD区域/批注打码配置
    // ====================================================================

    /** 是否启用OFD区域打码 */
    private Boolean ofdAreaMaskEnabled;

    /** OFD区域脱敏列表 */
    private List<DocMaskConfigDTO.OfdAreaMaskItem> ofdAreaList;

    /** 是否启用OFD自定义标签批注打码 */
    private Boolean ofdCustomTagMaskEnabled;

    /** OFD批注标签脱敏列表 */
    private List<DocMaskConfigDTO.OfdCustomTagMaskItem> ofdCustomTagList;

    // ====================================================================
    //   页面控制
    // ====================================================================

    /** 预览页码控制 */
    private String visiblePages;

    // ====================================================================
    //   脱敏指令
    // ====================================================================

    /** 差异化脱敏指令JSON */
    private String maskInstructionJson;

    // ====================================================================
    //   文件信息
    // ====================================================================

    /** 加密文件存储Key */
    private String fileStoreKey;

    /** 加密文件解密密钥 */
    private String fileEncryptKey;

    // ====================================================================
    //   运维参数
    // ====================================================================

    /** 票据存活时间（分钟） */
    private Integer ticketTtlMinutes;

    // ====================================================================
    //   转换方法
    // ====================================================================

    /**
     * 从权限评估结果导入字段。
     * <p>
     * 填充身份标识、权限结果、脱敏指令以及maskConfig中的水印/打码/页码配置；
     * maskConfig中设置了打印开关时覆盖权限结果中的canPrint，
     * 权限结果中设置了页码控制时覆盖maskConfig中的页码控制。
     * 文件信息/密钥等由业务层额外set填入。
     *
     * @param docId      文档ID
     * @param userId     用户ID
     * @param userContext 用户上下文
     * @param permVO     权限评估结果
     * @return 票据请求对象
     */
    public static TicketCreateRequest fromPermEvaluate(String docId, String userId,
                                                       UserContextDTO userContext,
                                                       PermEvaluateVO permVO) {
        // Every field starts null, so anything this method does not set, such as userType, orgId,
        // canDownload, canAnnotate and the file and TTL fields, stays null until a setter is
        // called.
        TicketCreateRequest req = new TicketCreateRequest();
        req.setDocId(docId);
        req.setUserId(userId);

        // userContext is optional, and deptId is the only value taken from it; a null context just
        // leaves deptId null.
        if (userContext != null) {
            req.setDeptId(userContext.getDeptId());
        }

        // 权限结果
        req.setDesensitizeLevel(permVO.getDesensitizeLevel());
        // permVO is dereferenced just above with no null check, so a null permVO throws
        // NullPointerException. The canPrint set here is only a default that maskConfig can
        // replace further down.
        req.setCanPrint(permVO.getCanPrint());
        req.setMaskInstructionJson(permVO.getMaskInstructionJson());

        // 脱敏配置（从PermEvaluateVO的maskConfig中提取）
        DocMaskConfigDTO maskConfig = permVO.getMaskConfig();
        // When maskConfig is null, all watermark, keyword, OFD and page fields stay null and
        // canPrint keeps the permVO value.
        if (maskConfig != null) {
            req.setWatermarkEnabled(maskConfig.getWatermarkEnabled());
            req.setWatermarkText(maskConfig.getWatermarkText());
            req.setWatermarkOpacity(maskConfig.getWatermarkOpacity());
            req.setWatermarkFontSize(maskConfig.getWatermarkFontSize());
            req.setWatermarkRotation(maskConfig.getWatermarkRotation());

            req.setKeywordMaskEnabled(maskConfig.getKeywordMaskEnabled());
            // The keyword and OFD lists are stored as whatever references maskConfig's getters
            // return.
            req.setKeywordList(maskConfig.getKeywordList());

            req.setOfdAreaMaskEnabled(maskConfig.getOfdAreaMaskEnabled());
            req.setOfdAreaList(maskConfig.getOfdAreaList());

            req.setOfdCustomTagMaskEnabled(maskConfig.getOfdCustomTagMaskEnabled());
            req.setOfdCustomTagList(maskConfig.getOfdCustomTagList());

            // This visiblePages value is provisional, because a non-null permVO.getVisiblePages()
            // overwrites it after this block.
            req.setVisiblePages(maskConfig.getVisiblePages());
            // Only a non-null printEnabled overrides the permission result. For example, permVO
            // canPrint=true with printEnabled=false gives false, while printEnabled=null keeps
            // true.
            if (maskConfig.getPrintEnabled() != null) {
                req.setCanPrint(maskConfig.getPrintEnabled());
            }
        }

        // 页面控制
        if (permVO.getVisiblePages() != null) {
            // permVO wins over maskConfig for page control. If maskConfig gives A and permVO gives
            // B, the result is B; if permVO gives null, A is kept.
            req.setVisiblePages(permVO.getVisiblePages());
        }

        // The request is returned without file info or TTL, so the caller must set those before it
        // is used to create a ticket.
        return req;
    }

    // ====================================================================
    //   Getter / Setter
    // ====================================================================

    public String getDocId() { return docId; }
    /**
     * The accessors below are plain field reads and writes. They do no validation, null handling
     * or copying.
     */
    public void setDocId(String docId) { this.docId = docId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserType() { return userType; }
    public void setUserType(String userType) { this.userType = userType; }
    public String getDeptId() { return deptId; }
    public void setDeptId(String deptId) { this.deptId = deptId; }
    public String getOrgId() { return orgId; }
    public void setOrgId(String orgId) { this.orgId = orgId; }
    public String getDesensitizeLevel() { return desensitizeLevel; }
    public void setDesensitizeLevel(String desensitizeLevel) { this.desensitizeLevel = desensitizeLevel; }
    public Boolean getCanPrint() { return canPrint; }
    public void setCanPrint(Boolean canPrint) { this.canPrint = canPrint; }
    public Boolean getCanDownload() { return canDownload; }
    public void setCanDownload(Boolean canDownload) { this.canDownload = canDownload; }
    public Boolean getCanAnnotate() { return canAnnotate; }
    public void setCanAnnotate(Boolean canAnnotate) { this.canAnnotate = canAnnotate; }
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
    public Boolean getKeywordMaskEnabled() { return keywordMaskEnabled; }
    public void setKeywordMaskEnabled(Boolean keywordMaskEnabled) { this.keywordMaskEnabled = keywordMaskEnabled; }
    public List<String> getKeywordList() { return keywordList; }
    public void setKeywordList(List<String> keywordList) { this.keywordList = keywordList; }
    public Boolean getOfdAreaMaskEnabled() { return ofdAreaMaskEnabled; }
    public void setOfdAreaMaskEnabled(Boolean ofdAreaMaskEnabled) { this.ofdAreaMaskEnabled = ofdAreaMaskEnabled; }
    public List<DocMaskConfigDTO.OfdAreaMaskItem> getOfdAreaList() { return ofdAreaList; }
    public void setOfdAreaList(List<DocMaskConfigDTO.OfdAreaMaskItem> ofdAreaList) { this.ofdAreaList = ofdAreaList; }
    public Boolean getOfdCustomTagMaskEnabled() { return ofdCustomTagMaskEnabled; }
    public void setOfdCustomTagMaskEnabled(Boolean ofdCustomTagMaskEnabled) { this.ofdCustomTagMaskEnabled = ofdCustomTagMaskEnabled; }
    public List<DocMaskConfigDTO.OfdCustomTagMaskItem> getOfdCustomTagList() { return ofdCustomTagList; }
    public void setOfdCustomTagList(List<DocMaskConfigDTO.OfdCustomTagMaskItem> ofdCustomTagList) { this.ofdCustomTagList = ofdCustomTagList; }
    public String getVisiblePages() { return visiblePages; }
    public void setVisiblePages(String visiblePages) { this.visiblePages = visiblePages; }
    public String getMaskInstructionJson() { return maskInstructionJson; }
    public void setMaskInstructionJson(String maskInstructionJson) { this.maskInstructionJson = maskInstructionJson; }
    public String getFileStoreKey() { return fileStoreKey; }
    /**
     * fileStoreKey and fileEncryptKey are filled only by callers, never by fromPermEvaluate.
     */
    public void setFileStoreKey(String fileStoreKey) { this.fileStoreKey = fileStoreKey; }
    public String getFileEncryptKey() { return fileEncryptKey; }
    public void setFileEncryptKey(String fileEncryptKey) { this.fileEncryptKey = fileEncryptKey; }
    public Integer getTicketTtlMinutes() { return ticketTtlMinutes; }
    /**
     * The TTL here is in minutes, whereas TicketVO reports ttlSeconds; 30 here corresponds to 1800
     * there.
     */
    public void setTicketTtlMinutes(Integer ticketTtlMinutes) { this.ticketTtlMinutes = ticketTtlMinutes; }
}
