package com.weldanex.api.client;

import com.weldanex.api.dto.MessageSendDTO;
import com.weldanex.api.fallback.MessageFallback;
import com.weldanex.common.result.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * 消息服务Feign客户端
 */
@FeignClient(name = "med-auth", contextId = "messageClient", fallback = MessageFallback.class)
public interface MessageFeignClient {

    /**
     * 发送消息
     * 请求头：X-User-Id（操作用户ID）、X-User-Name（操作用户名）
     */
    @PostMapping("/internal/message/send")
    Result<Void> sendMessage(
            @RequestHeader("X-User-Id") String userId,
            @RequestHeader("X-User-Name") String userName,
            @RequestBody MessageSendDTO messageDTO);
}
