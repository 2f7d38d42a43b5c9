/*
 * Describes one message with a title, content and a list of receiver ids.
 */
package com.weldanex.api.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 消息发送请求
 */
public class MessageSendDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 消息标题 */
    private String title;

    /** 消息内容 */
    private String content;

    /** 接收人ID列表 */
    private List<String> receiverIds;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    /**
     * The getter returns the stored list itself, so adding receivers through it changes this
     * object. A null list is stored as given.
     */
    public List<String> getReceiverIds() { return receiverIds; }
    public void setReceiverIds(List<String> receiverIds) { this.receiverIds = receiverIds; }
}
