package com.weldanex.api.client;

import com.weldanex.api.dto.FileAccessTicket;
import com.weldanex.api.dto.TicketCreateRequest;
import com.weldanex.api.dto.TicketVO;
import com.weldanex.api.dto.WatermarkInfoVO;
import com.weldanex.api.fallback.ReaderFallback;
import com.weldanex.common.result.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * OFD文件阅读服务Feign客户端
 * 模块：med-reader
 */
@FeignClient(name = "med-reader", contextId = "readerFeignClient", fallback = ReaderFallback.class)
public interface ReaderFeignClient {

    /**
     * 创建票据
     */
    @PostMapping("/internal/reader/ticket/create")
    Result<TicketVO> createTicket(@RequestBody TicketCreateRequest request);

    /**
     * 获取票据
     */
    @GetMapping("/internal/reader/ticket/{ticketId}")
    Result<FileAccessTicket> getTicket(@PathVariable("ticketId") String ticketId);

    /**
     * 获取票据水印信息
     */
    @GetMapping("/internal/reader/ticket/{ticketId}/watermark")
    Result<WatermarkInfoVO> getWatermarkInfo(@PathVariable("ticketId") String ticketId);

    /**
     * 续期票据
     */
    @PostMapping("/internal/reader/ticket/{ticketId}/renew")
    Result<TicketVO> renewTicket(@PathVariable("ticketId") String ticketId);

    /**
     * 撤销票据
     */
    @DeleteMapping("/internal/reader/ticket/{ticketId}")
    Result<Void> revokeTicket(@PathVariable("ticketId") String ticketId);

    /**
     * 检查 OFD 文件是否加密
     */
    @PostMapping("/fs/isEncrypted")
    Result<String> checkOFDEncrypted(@RequestParam("f") String file);

    /**
     * 按票据获取文件流
     */
    @GetMapping("/fs/getFileStream")
    Result<Object> getFileStream(@RequestParam("ticket") String ticket);
}
