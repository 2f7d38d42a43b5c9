/*
 * Describes a grant of a document to a grantee, with separate read, download, print and annotate
 * flags, a desensitize level, an expiry and an environment limit. ExampleApplication fills docId,
 * granteeId, granteeType "USER", canRead true, canPrint false and desensitizeLevel "PARTIAL", and
 * sends the object through PermFeignClient.grantPermission.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 文档授权请求
 */
public class DocPermissionGrantDTO implements Serializable {

    /**
     * A fixed UID keeps Java serialization compatible across field changes that are compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 文档ID */
    private String docId;

    /** 授权标识类型 */
    private String idType;

    /** 被授权主体ID */
    private String granteeId;

    /** 被授权人/科室类型 */
    private String granteeType;

    /** 权限来源 */
    private String authSource;

    /** 阅读权限 */
    private Boolean canRead;

    /** 下载权限 */
    private Boolean canDownload;

    /** 打印权限 */
    private Boolean canPrint;

    /** 批注权限 */
    private Boolean canAnnotate;

    /** 脱敏等级 */
    private String desensitizeLevel;

    /** 过期时间（时间戳） */
    private Long expireTime;

    /** 环境限制 */
    private String envLimit;

    public String getDocId() { return docId; }
    public void setDocId(String docId) { this.docId = docId; }
    public String getIdType() { return idType; }
    public void setIdType(String idType) { this.idType = idType; }
    public String getGranteeId() { return granteeId; }
    public void setGranteeId(String granteeId) { this.granteeId = granteeId; }
    public String getGranteeType() { return granteeType; }
    public void setGranteeType(String granteeType) { this.granteeType = granteeType; }
    public String getAuthSource() { return authSource; }
    public void setAuthSource(String authSource) { this.authSource = authSource; }
    /**
     * The flags are Boolean wrappers, so an unset flag stays null rather than false. In the
     * example grant, canDownload and canAnnotate are never set and remain null.
     */
    public Boolean getCanRead() { return canRead; }
    public void setCanRead(Boolean canRead) { this.canRead = canRead; }
    public Boolean getCanDownload() { return canDownload; }
    public void setCanDownload(Boolean canDownload) { this.canDownload = canDownload; }
    public Boolean getCanPrint() { return canPrint; }
    public void setCanPrint(Boolean canPrint) { this.canPrint = canPrint; }
    public Boolean getCanAnnotate() { return canAnnotate; }
    public void setCanAnnotate(Boolean canAnnotate) { this.canAnnotate = canAnnotate; }
    public String getDesensitizeLevel() { return desensitizeLevel; }
    public void setDesensitizeLevel(String desensitizeLevel) { this.desensitizeLevel = desensitizeLevel; }
    /**
     * expireTime is a raw Long timestamp, and no unit conversion happens in this class.
     */
    public Long getExpireTime() { return expireTime; }
    public void setExpireTime(Long expireTime) { this.expireTime = expireTime; }
    public String getEnvLimit() { return envLimit; }
    public void setEnvLimit(String envLimit) { this.envLimit = envLimit; }
}
