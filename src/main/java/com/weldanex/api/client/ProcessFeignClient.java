package com.weldanex.api.client;

import com.weldanex.api.dto.ApplySystemWatermarkRequest;
import com.weldanex.api.dto.ApplySystemWatermarkVO;
import com.weldanex.api.dto.RecordDocDownloadRequest;
import com.weldanex.api.dto.RecordOutgoingOperationRequest;
import com.weldanex.api.fallback.ProcessFallback;
import com.weldanex.common.result.Result;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * OFD文件内容处理服务Feign客户端
 *
 * 服务模块：med-process
 */
@FeignClient(contextId = "processFeignClient", name = "med-process",
             fallback = ProcessFallback.class)
public interface ProcessFeignClient {

    /**
     * OFD文件合并
     *
     * @param params 合并参数
     * @return 合并结果
     */
    @PostMapping(value = "/internal/process/ofd/merge", consumes = "application/json")
    Result<Map<String, Object>> mergeOfd(@RequestBody Map<String, Object> params);

    /**
     * OFD文件转换
     *
     * @param params 转换参数
     * @return 转换结果
     */
    @PostMapping(value = "/internal/process/ofd/convert", consumes = "application/json")
    Result<Map<String, Object>> convertOfd(@RequestBody Map<String, Object> params);

    /**
     * 获取处理能力列表
     *
     * @return 处理能力列表
     */
    @GetMapping("/internal/process/ability/list")
    Result<List<Map<String, Object>>> listAbilities();

    /**
     * 启用处理能力
     *
     * @param abilityCode 能力编码
     * @return 启用结果
     */
    @PostMapping("/internal/process/ability/{abilityCode}/enable")
    Result<Void> enableAbility(@PathVariable("abilityCode") String abilityCode);

    /**
     * 禁用处理能力
     *
     * @param abilityCode 能力编码
     * @return 禁用结果
     */
    @PostMapping("/internal/process/ability/{abilityCode}/disable")
    Result<Void> disableAbility(@PathVariable("abilityCode") String abilityCode);

    /**
     * 提交处理任务
     *
     * @param params 处理参数
     * @return 处理结果
     */
    @PostMapping(value = "/internal/process/execute", consumes = "application/json")
    Result<Map<String, Object>> executeProcess(@RequestBody Map<String, Object> params);

    /**
     * 查询任务状态
     *
     * @param taskId 任务ID
     * @return 任务状态详情
     */
    @GetMapping("/internal/process/task/{taskId}")
    Result<Map<String, Object>> queryTask(@PathVariable("taskId") String taskId);

    /**
     * 记录文档下载操作
     *
     * @param request 文档下载操作记录请求参数
     * @return 操作结果
     */
    @PostMapping(value = "/internal/process/ofd-user-operations/record-doc-download",
                 consumes = "application/json")
    Result<Void> recordDocDownload(@RequestBody RecordDocDownloadRequest request,
                                   @RequestHeader(value = "Authorization", required = false) String authorization);

    /**
     * 记录外发操作
     *
     * @param request 外发操作记录请求参数
     * @return 操作结果
     */
    @PostMapping(value = "/internal/process/ofd-user-operations/record-outgoing",
                 consumes = "application/json")
    Result<Void> recordOutgoingOperation(@RequestBody RecordOutgoingOperationRequest request,
                                          @RequestHeader(value = "Authorization", required = false) String authorization);

    /**
     * 应用系统水印
     *
     * @param request 水印落地请求参数
     * @return 应用结果
     */
    @PostMapping(value = "/internal/process/apply-system-watermark",
                 consumes = "application/json")
    Result<ApplySystemWatermarkVO> applySystemWatermark(@RequestBody ApplySystemWatermarkRequest request);
}
