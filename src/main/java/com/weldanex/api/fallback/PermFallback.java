/*
 * Stands in for the permission client when a call fails, covering permission checks and grants,
 * document mask configuration, the global mask policy and the mask application workflow. Every
 * method ignores its arguments, writes no log and returns a failed Result with
 * ErrorCode.SERVICE_DOWN. As a result, nothing is granted or stored and no data comes back while
 * the service is down.
 */
package com.weldanex.api.fallback;

import com.weldanex.api.client.PermFeignClient;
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
import com.weldanex.common.result.ErrorCode;
import com.weldanex.common.result.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 权限服务 Fallback 实现
 *
 * <p>当权限服务不可用时，所有方法返回 SERVICE_DOWN 错误码的失败响应。</p>
 */
@Component
public class PermFallback implements PermFeignClient {

    @Override
    public Result<PermEvaluateVO> evaluatePermission(PermEvaluateRequest request) {
        // Evaluation returns a failure instead of a PermEvaluateVO, so no access decision is
        // produced.
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<PermEvaluateVO> evaluateAnonymousPermission(String docId) {
        // The anonymous path fails the same way and carries no evaluation for the document.
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<String> grantPermission(DocPermissionGrantDTO grantDTO) {
        // Grant, batch grant and revoke all return failure here, so nothing is granted or revoked
        // along this path.
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<Void> batchGrantPermission(List<DocPermissionGrantDTO> grantDTOList) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<Void> revokePermission(String docId, String granteeId) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<DataScopeDTO> getDataScope(String userId) {
        // For data scope and permission checks, the message adds 拒绝访问. checkPermission returns a
        // failed Result rather than a successful one holding false.
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用，拒绝访问");
    }

    @Override
    public Result<Boolean> checkPermission(String userId, String docId, String action) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用，拒绝访问");
    }

    @Override
    public Result<DocPermissionDTO> getDocPermission(String docId, String userId) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<String> getForeignToken(String docId, String userId) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    // ═════════ 脱敏配置方法 ═══════════════════════════════════════

    @Override
    public Result<DocMaskConfigDTO> createMaskConfig(DocMaskConfigDTO maskConfigDTO) {
        // Creating or updating a mask config returns failure with no DTO, so the submitted config
        // is not stored by this class.
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<DocMaskConfigDTO> updateMaskConfig(DocMaskConfigDTO maskConfigDTO) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<DocMaskConfigDTO> getMaskConfigByPermId(String permId) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<DocMaskConfigDTO> getMaskConfigByDocIdAndUserId(String docId, String userId) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<List<DocMaskConfigDTO>> getMaskConfigsByDocId(String docId) {
        // Config lookups by permission id, by document and user, and by document all return
        // failure rather than an empty list, so "no configs" and "service down" stay
        // distinguishable.
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<Void> deleteMaskConfig(String configId) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    // ═════════ 全局脱敏策略方法 ═══════════════════════════════════

    @Override
    public Result<GlobalPolicyDTO> getGlobalPolicy() {
        // Reading the global policy fails instead of supplying defaults, and saving it fails on
        // the next method.
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<GlobalPolicyDTO> saveGlobalPolicy(GlobalPolicyDTO globalPolicyDTO) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    // ═════════ 脱敏申请方法 ═══════════════════════════════════════

    @Override
    public Result<MaskApplyDTO> submitMaskApply(MaskApplyDTO maskApplyDTO) {
        // Every step of the mask application workflow below, from submission through approval,
        // rejection and withdrawal, fails the same way, so no application changes state through
        // this class.
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<MaskApplyDTO> directMaskConfig(MaskApplyDTO maskApplyDTO) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<MaskApplyDTO> approveMaskApply(MaskApplyActionDTO actionDTO) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<MaskApplyDTO> rejectMaskApply(MaskApplyActionDTO actionDTO) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<MaskApplyDTO> withdrawMaskApply(WithdrawApplyRequest withdrawRequest) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<MaskApplyDTO> getMaskApplyById(String applyId) {
        // Queries by id, applicant and document return failure, not empty results.
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<List<MaskApplyDTO>> getMaskAppliesByApplicant(String userId) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<List<MaskApplyDTO>> getMaskAppliesByDocId(String docId) {
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }

    @Override
    public Result<List<MaskApplyDTO>> getPendingMaskApplies() {
        // The pending list also fails rather than returning an empty list, so an empty queue is
        // never reported while the service is down.
        return Result.fail(ErrorCode.SERVICE_DOWN, "权限服务不可用");
    }
}
