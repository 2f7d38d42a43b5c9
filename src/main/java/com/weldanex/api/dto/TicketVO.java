/*
 * Result handed back after a ticket is created, holding the ticket id, the document id, the expiry
 * and the TTL in seconds. The of factory fills all four in one call, and the setters allow later
 * changes.
 */
package com.weldanex.api.dto;

import java.io.Serializable;

/**
 * 票据返回VO
 * <p>
 * 生成票据后返回给调用方。
 */
public class TicketVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 票据ID */
    private String ticketId;

    /** 文档ID */
    private String docId;

    /** 过期时间 */
    private Long expireAt;

    /** TTL时间（秒） */
    private Integer ttlSeconds;

    // ====================================================================
    //   静态工厂方法
    // ====================================================================

    /**
     * 创建票据VO。
     *
     * @param ticketId  票据ID
     * @param docId     文档ID
     * @param expireAt  过期时间
     * @param ttlSeconds TTL秒数
     * @return 票据VO
     */
    public static TicketVO of(String ticketId, String docId, Long expireAt, Integer ttlSeconds) {
        // The arguments are stored without checks, so null values pass straight into the VO.
        TicketVO vo = new TicketVO();
        vo.setTicketId(ticketId);
        vo.setDocId(docId);
        vo.setExpireAt(expireAt);
        vo.setTtlSeconds(ttlSeconds);
        return vo;
    }

    public String getTicketId() { return ticketId; }
    public void setTicketId(String ticketId) { this.ticketId = ticketId; }
    public String getDocId() { return docId; }
    public void setDocId(String docId) { this.docId = docId; }
    /**
     * expireAt and ttlSeconds are set independently, and nothing here derives one from the other
     * or checks that they agree.
     */
    public Long getExpireAt() { return expireAt; }
    public void setExpireAt(Long expireAt) { this.expireAt = expireAt; }
    public Integer getTtlSeconds() { return ttlSeconds; }
    public void setTtlSeconds(Integer ttlSeconds) { this.ttlSeconds = ttlSeconds; }
}
