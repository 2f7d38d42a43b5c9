package com.weldanex.api.client;

import com.weldanex.api.dto.OperationLogBriefDTO;
import com.weldanex.api.dto.OperationLogRecordDTO;
import com.weldanex.api.dto.OperationLogStatsDTO;
import com.weldanex.common.result.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 操作日志Feign客户端
 *
 * 服务模块：med-auth
 * 功能说明：用于记录用户的操作行为，同时提供用户行为分析接口
 */
@FeignClient(name = "med-auth", contextId = "operationLogClient")
public interface OperationLogFeignClient {

    /**
     * 保存操作日志
     * 用于记录用户的各类操作行为
     *
     * @param operationLog 操作日志对象（必填）
     * @return 操作结果
     */
    @PostMapping("/internal/auth/operation-log")
    Result<Void> saveOperationLog(@RequestBody OperationLogRecordDTO operationLog);

    /**
     * 获取用户操作统计
     *
     * @param operatorId 操作人ID（可选）
     * @param startTime  开始时间（可选）
     * @param endTime    结束时间（可选）
     * @return 操作统计列表
     */
    @GetMapping("/internal/auth/operation-log/stats")
    Result<List<OperationLogStatsDTO>> getOperationStats(
        @RequestParam(value = "operatorId", required = false) String operatorId,
        @RequestParam(value = "startTime", required = false) String startTime,
        @RequestParam(value = "endTime", required = false) String endTime);

    /**
     * 获取用户操作日志列表
     * 用于查看用户最近的操作记录
     *
     * @param operatorId 操作人ID（可选）
     * @param limit      返回数量限制（默认20条）
     * @return 操作日志列表
     */
    @GetMapping("/internal/auth/operation-log/recent")
    Result<List<OperationLogBriefDTO>> getRecentLogs(
        @RequestParam(value = "operatorId", required = false) String operatorId,
        @RequestParam(value = "limit", defaultValue = "20") int limit);

    /**
     * 统计用户每日操作量趋势
     *
     * @param operatorId 操作人ID（可选）
     * @param days       统计天数（默认30天）
     * @return 每日操作统计列表
     */
    @GetMapping("/internal/auth/operation-log/daily-trend")
    Result<List<OperationLogStatsDTO>> getDailyTrend(
        @RequestParam(value = "operatorId", required = false) String operatorId,
        @RequestParam(value = "days", defaultValue = "30") int days);
}
