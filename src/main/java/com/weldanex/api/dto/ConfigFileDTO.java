/*
 * Pairs a relative path with that file's full text content, as one serializable value.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 配置文件内容
 */
public class ConfigFileDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 相对路径 */
    private String relativePath;

    /** 文件内容 */
    private String content;

    public String getRelativePath() { return relativePath; }
    public void setRelativePath(String relativePath) { this.relativePath = relativePath; }
    /**
     * The content is held as a single String, so the whole file sits in memory at once.
     */
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
