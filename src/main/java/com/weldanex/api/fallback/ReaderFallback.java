/*
 * Implements ReaderFeignClient by returning Result.error with ErrorCode.SERVICE_DOWN from all
 * seven methods, each with a message naming the failed ticket or watermark step. No argument is
 * read and nothing is logged here, so the failure surfaces only through the returned Result.
 */
package com.weldanex.api.fallback;

import com.weldanex.api.client.ReaderFeignClient;
import com.weldanex.api.dto.FileAccessTicket;
import com.weldanex.api.dto.TicketCreateRequest;
import com.weldanex.api.dto.TicketVO;
import com.weldanex.api.dto.WatermarkInfoVO;
import com.weldanex.common.result.ErrorCode;
import com.weldanex.common.result.Result;

import org.springframework.stereotype.Component;

/**
 * med-reader服务降级处理
 *
 * <p>当med-reader服务不可用时的降级策略
 */
@Component
public class ReaderFallback implements ReaderFeignClient {

    @Override
    public Result<TicketVO> createTicket(TicketCreateRequest request) {
        // Ticket creation fails outright, and no partial TicketVO is built from the request.
        return Result.error(ErrorCode.SERVICE_DOWN, "阅读服务不可用，票据创建失败");
    }

    @Override
    public Result<FileAccessTicket> getTicket(String ticketId) {
        return Result.error(ErrorCode.SERVICE_DOWN, "阅读服务不可用，票据查询失败");
    }

    @Override
    public Result<WatermarkInfoVO> getWatermarkInfo(String ticketId) {
        return Result.error(ErrorCode.SERVICE_DOWN, "阅读服务不可用，水印信息查询失败");
    }

    @Override
    public Result<TicketVO> renewTicket(String ticketId) {
        return Result.error(ErrorCode.SERVICE_DOWN, "阅读服务不可用，票据续期失败");
    }

    @Override
    public Result<Void> revokeTicket(String ticketId) {
        return Result.error(ErrorCode.SERVICE_DOWN, "阅读服务不可用，票据撤销失败");
    }

    @Override
    public Result<String> checkOFDEncrypted(String fileName) {
        // The last two methods use a generic message that does not name the step, so callers can't
        // tell them apart by message alone.
        return Result.error(ErrorCode.SERVICE_DOWN, "阅读服务不可用");
    }

    @Override
    public Result<Object> getFileStream(String ticket) {
        return Result.error(ErrorCode.SERVICE_DOWN, "阅读服务不可用");
    }
}
