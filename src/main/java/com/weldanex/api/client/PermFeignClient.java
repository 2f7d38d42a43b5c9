package com.weldanex.api.client;

import com.weldanex.api.dto.DataScopeDTO;
import com.weldanex.api.dto.DocMaskConfigDTO;
import com.weldanex.api.dto.DocPermissionDTO;
import com.weldanex.api.dto.DocPermissionGrantDTO;
import com.weldanex.api.dto.GlobalPolicyDTO;
import com.weldanex.api.dto.MaskApplyActionDTO;
import com.weldanex.api.dto.MaskApplyDTO;
import com.weldanex.api.dto.PermEvaluateRequest;
import com.weldanex.api.dto.PermEvaluateVO;
import com.weldanex.api.dto.WithdrawApplyRequest;
import com.weldanex.api.fallback.PermFallback;
import com.weldanex.common.result.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 权限服务 Feign 客户端
 *
 * 服务模块：med-perm
 */
@FeignClient(name = "med-perm", contextId = "permClient", fallback = PermFallback.class)
public interface PermFeignClient {

    /**
     * 权限评估
     */
    @PostMapping("/internal/perm/evaluate")
    Result<PermEvaluateVO> evaluatePermission(@RequestBody PermEvaluateRequest request);

    /**
     * 匿名权限评估（游客访问）
     */
    @GetMapping("/internal/perm/evaluate-anonymous")
    Result<PermEvaluateVO> evaluateAnonymousPermission(@RequestParam("docId") String docId);

    /**
     * 授予权限
     */
    @PostMapping("/internal/perm/grant")
    Result<String> grantPermission(@RequestBody DocPermissionGrantDTO grantDTO);

    /**
     * 批量授予权限
     */
    @PostMapping("/internal/perm/batch-grant")
    Result<Void> batchGrantPermission(@RequestBody List<DocPermissionGrantDTO> grants);

    /**
     * 撤销权限
     */
    @DeleteMapping("/internal/perm/revoke")
    Result<Void> revokePermission(
            @RequestParam("docId") String docId,
            @RequestParam("granteeId") String granteeId);

    /**
     * 获取用户数据范围
     */
    @PostMapping("/internal/perm/scope")
    Result<DataScopeDTO> getDataScope(@RequestParam("userId") String userId);

    /**
     * 检查数据权限
     *
     * 功能：检查用户是否有指定数据的访问权限
     * 输入：userId + docId + action
     * 输出：是否有权限
     */
    @PostMapping("/internal/perm/check")
    Result<Boolean> checkPermission(
            @RequestParam("userId") String userId,
            @RequestParam("docId") String docId,
            @RequestParam("action") String action);

    /**
     * 获取用户对指定文档的权限信息
     */
    @GetMapping("/internal/perm/doc/{docId}")
    Result<DocPermissionDTO> getDocPermission(
            @PathVariable("docId") String docId,
            @RequestParam("userId") String userId);

    /**
     * 获取外部令牌
     */
    @GetMapping("/internal/perm/foreign/token")
    Result<String> getForeignToken(
            @RequestParam("docId") String docId,
            @RequestParam("userId") String userId);

    /**
     * 创建脱敏配置
     *
     * @param maskConfig 脱敏配置对象
     * @return 创建的脱敏配置
     */
    @PostMapping("/internal/perm/mask-config")
    Result<DocMaskConfigDTO> createMaskConfig(@RequestBody DocMaskConfigDTO maskConfig);

    /**
     * 更新脱敏配置
     *
     * @param maskConfig 脱敏配置对象
     * @return 操作结果
     */
    @PutMapping("/internal/perm/mask-config")
    Result<DocMaskConfigDTO> updateMaskConfig(@RequestBody DocMaskConfigDTO maskConfig);

    /**
     * 按权限配置 ID 获取脱敏配置
     *
     * @param permId 权限配置 ID
     * @return 脱敏配置
     */
    @GetMapping("/internal/perm/mask-config/perm/{permId}")
    Result<DocMaskConfigDTO> getMaskConfigByPermId(@PathVariable("permId") String permId);

    /**
     * 按文档 ID + 用户 ID 获取脱敏配置
     *
     * @param docId   文档 ID
     * @param userId  用户 ID
     * @return 脱敏配置
     */
    @GetMapping("/internal/perm/mask-config/doc/{docId}/user/{userId}")
    Result<DocMaskConfigDTO> getMaskConfigByDocIdAndUserId(
            @PathVariable("docId") String docId,
            @PathVariable("userId") String userId);

    /**
     * 按文档 ID 获取所有脱敏配置列表
     *
     * @param docId 文档 ID
     * @return 脱敏配置列表
     */
    @GetMapping("/internal/perm/mask-config/doc/{docId}")
    Result<List<DocMaskConfigDTO>> getMaskConfigsByDocId(@PathVariable("docId") String docId);

    /**
     * 删除脱敏配置
     *
     * @param configId 脱敏配置 ID
     * @return 操作结果
     */
    @DeleteMapping("/internal/perm/mask-config/{configId}")
    Result<Void> deleteMaskConfig(@PathVariable("configId") String configId);

    // ==================== 全局策略管理接口 ====================

    /**
     * 获取全局策略
     *
     * @return 全局策略DTO
     */
    @GetMapping("/internal/perm/global-policy")
    Result<GlobalPolicyDTO> getGlobalPolicy();

    /**
     * 保存全局策略
     *
     * @param policy 全局策略DTO
     * @return 保存后的策略DTO
     */
    @PutMapping("/internal/perm/global-policy")
    Result<GlobalPolicyDTO> saveGlobalPolicy(@RequestBody GlobalPolicyDTO policy);

    // ==================== 脱敏申请管理接口 ====================

    /**
     * 提交脱敏申请
     *
     * @param maskApply 脱敏申请数据
     * @return 脱敏申请DTO
     */
    @PostMapping("/internal/perm/mask-apply/submit")
    Result<MaskApplyDTO> submitMaskApply(@RequestBody MaskApplyDTO maskApply);

    /**
     * 直接应用脱敏配置（无需审批）
     *
     * @param maskApply 脱敏申请数据
     * @return 脱敏结果
     */
    @PostMapping("/internal/perm/mask-apply/direct")
    Result<MaskApplyDTO> directMaskConfig(@RequestBody MaskApplyDTO maskApply);

    /**
     * 审批通过脱敏申请
     *
     * @param action 审批操作
     * @return 更新后的脱敏申请DTO
     */
    @PostMapping("/internal/perm/mask-apply/approve")
    Result<MaskApplyDTO> approveMaskApply(@RequestBody MaskApplyActionDTO action);

    /**
     * 拒绝脱敏申请
     *
     * @param action 拒绝操作
     * @return 更新后的脱敏申请DTO
     */
    @PostMapping("/internal/perm/mask-apply/reject")
    Result<MaskApplyDTO> rejectMaskApply(@RequestBody MaskApplyActionDTO action);

    /**
     * 撤回脱敏申请
     *
     * @param request 撤回请求
     * @return 操作结果
     */
    @PostMapping("/internal/perm/mask-apply/withdraw")
    Result<MaskApplyDTO> withdrawMaskApply(@RequestBody WithdrawApplyRequest request);

    /**
     * 查询单个脱敏申请详情
     *
     * @param applyId 脱敏申请ID
     * @return 脱敏申请DTO
     */
    @GetMapping("/internal/perm/mask-apply/{applyId}")
    Result<MaskApplyDTO> getMaskApplyById(@PathVariable("applyId") String applyId);

    /**
     * 按申请人查询脱敏申请列表
     *
     * @param applicantId 申请人用户ID
     * @return 脱敏申请列表
     */
    @GetMapping("/internal/perm/mask-apply/applicant/{userId}")
    Result<List<MaskApplyDTO>> getMaskAppliesByApplicant(@PathVariable("userId") String applicantId);

    /**
     * 按文档查询脱敏申请列表
     *
     * @param docId 文档ID
     * @return 脱敏申请列表
     */
    @GetMapping("/internal/perm/mask-apply/doc/{docId}")
    Result<List<MaskApplyDTO>> getMaskAppliesByDocId(@PathVariable("docId") String docId);

    /**
     * 获取所有待审批脱敏申请
     *
     * @return 待审批脱敏申请列表
     */
    @GetMapping("/internal/perm/mask-apply/pending")
    Result<List<MaskApplyDTO>> getPendingMaskApplies();
}
