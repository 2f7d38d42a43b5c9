/*
 * Stands in for the message client when a call fails. It logs the message title at warn level,
 * skips sending and returns success, so the calling flow keeps going.
 */
package com.weldanex.api.fallback;

import com.weldanex.api.client.MessageFeignClient;
import com.weldanex.api.dto.MessageSendDTO;
import com.weldanex.common.result.Result;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 消息服务降级实现（记录日志，不中断主业务）
 */
@Component
public class MessageFallback implements MessageFeignClient {

    private static final Logger log = LoggerFactory.getLogger(MessageFallback.class);

    @Override
    public Result<Void> sendMessage(String userId, String senderName, MessageSendDTO messageSendDTO) {
        // A null DTO is tolerated and logged with a null title.
        log.warn("[MessageFeign] med-auth 不可用, sendMessage skipped, title={}",
                messageSendDTO != null ? messageSendDTO.getTitle() : null);
        return Result.success();
    }
}
