// Stand-in for the med-* services (stubs/), not product code; see the README.
package com.weldanex.stubs;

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
import com.weldanex.common.result.Result;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for med-perm: grants kept by docId and granteeId, mask configs by configId, mask
 * applications by applyId and one global policy, all in memory. Evaluation decides from the
 * grant and the action (READ, DOWNLOAD, PRINT, ANNOTATE) through PermEvaluateVO.
 */
@RestController
public class PermStubController {

    private static final String ANONYMOUS = "anonymous";

    private final Map<String, Map<String, DocPermissionDTO>> grants = new ConcurrentHashMap<>();
    private final Map<String, DocMaskConfigDTO> maskConfigs = new ConcurrentHashMap<>();
    private final Map<String, MaskApplyDTO> applies = new ConcurrentHashMap<>();
    private volatile GlobalPolicyDTO globalPolicy;

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- grants and evaluation ----

    private DocPermissionDTO grant(String docId, String granteeId) {
        return grants.getOrDefault(docId, Map.of()).get(granteeId);
    }

    private PermEvaluateVO evaluate(String docId, String userId, String action) {
        DocPermissionDTO grant = grant(docId, userId);
        if (grant == null) {
            return PermEvaluateVO.deny("未授权访问该文档");
        }
        if (grant.getExpireTime() != null && grant.getExpireTime() < System.currentTimeMillis()) {
            return PermEvaluateVO.deny("授权已过期");
        }
        Boolean allowed = switch (action == null ? "" : action.toUpperCase(Locale.ROOT)) {
            case "READ" -> grant.getCanRead();
            case "DOWNLOAD" -> grant.getCanDownload();
            case "PRINT" -> grant.getCanPrint();
            case "ANNOTATE" -> grant.getCanAnnotate();
            default -> null;
        };
        if (!Boolean.TRUE.equals(allowed)) {
            return PermEvaluateVO.deny("无" + action + "权限");
        }
        return PermEvaluateVO.allowWithMaskConfig(grant.getDesensitizeLevel(), grant.getCanPrint(),
                maskConfigOfPerm(grant.getPermId()));
    }

    @PostMapping("/internal/perm/evaluate")
    public Result<PermEvaluateVO> evaluatePermission(@RequestBody PermEvaluateRequest request) {
        return Result.success(evaluate(request.getDocId(), request.getUserId(), request.getAction()));
    }

    @GetMapping("/internal/perm/evaluate-anonymous")
    public Result<PermEvaluateVO> evaluateAnonymousPermission(@RequestParam String docId) {
        return Result.success(evaluate(docId, ANONYMOUS, "READ"));
    }

    @PostMapping("/internal/perm/grant")
    public Result<String> grantPermission(@RequestBody DocPermissionGrantDTO dto) {
        if (dto.getDocId() == null || dto.getGranteeId() == null) {
            return Result.error(40001, "docId和granteeId不能为空");
        }
        DocPermissionDTO perm = new DocPermissionDTO();
        perm.setPermId(newId());
        perm.setDocId(dto.getDocId());
        perm.setIdType(dto.getIdType());
        perm.setGranteeId(dto.getGranteeId());
        perm.setGranteeType(dto.getGranteeType());
        perm.setAuthSource(dto.getAuthSource());
        perm.setCanRead(dto.getCanRead());
        perm.setCanDownload(dto.getCanDownload());
        perm.setCanPrint(dto.getCanPrint());
        perm.setCanAnnotate(dto.getCanAnnotate());
        perm.setDesensitizeLevel(dto.getDesensitizeLevel());
        perm.setExpireTime(dto.getExpireTime());
        perm.setEnvLimit(dto.getEnvLimit());
        grants.computeIfAbsent(dto.getDocId(), k -> new ConcurrentHashMap<>()).put(dto.getGranteeId(), perm);
        return Result.success(perm.getPermId());
    }

    @PostMapping("/internal/perm/batch-grant")
    public Result<Void> batchGrantPermission(@RequestBody List<DocPermissionGrantDTO> dtos) {
        for (DocPermissionGrantDTO dto : dtos) {
            Result<String> result = grantPermission(dto);
            if (result.getData() == null) {
                return Result.error(result.getCode(), result.getMessage());
            }
        }
        return Result.success();
    }

    @DeleteMapping("/internal/perm/revoke")
    public Result<Void> revokePermission(@RequestParam String docId, @RequestParam String granteeId) {
        DocPermissionDTO removed = grants.getOrDefault(docId, Map.of()).remove(granteeId);
        return removed == null ? Result.error(40401, "授权不存在: " + docId + "/" + granteeId) : Result.success();
    }

    @PostMapping("/internal/perm/scope")
    public Result<DataScopeDTO> getDataScope(@RequestParam String userId) {
        DataScopeDTO scope = new DataScopeDTO();
        scope.setUserId(userId);
        scope.setGrantedDocIds(grants.entrySet().stream().filter(e -> e.getValue().containsKey(userId))
                .map(Map.Entry::getKey).sorted().collect(Collectors.toList()));
        return Result.success(scope);
    }

    @PostMapping("/internal/perm/check")
    public Result<Boolean> checkPermission(@RequestParam String userId, @RequestParam String docId,
                                           @RequestParam String action) {
        return Result.success(Boolean.TRUE.equals(evaluate(docId, userId, action).getAllowed()));
    }

    @GetMapping("/internal/perm/doc/{docId}")
    public Result<DocPermissionDTO> getDocPermission(@PathVariable String docId, @RequestParam String userId) {
        DocPermissionDTO grant = grant(docId, userId);
        return grant == null ? Result.error(40401, "授权不存在: " + docId + "/" + userId) : Result.success(grant);
    }

    @GetMapping("/internal/perm/foreign/token")
    public Result<String> getForeignToken(@RequestParam String docId, @RequestParam String userId) {
        return Result.success(newId());
    }

    // ---- mask configs and global policy ----

    private DocMaskConfigDTO maskConfigOfPerm(String permId) {
        return maskConfigs.values().stream().filter(c -> permId.equals(c.getPermId())).findFirst().orElse(null);
    }

    @PostMapping("/internal/perm/mask-config")
    public Result<DocMaskConfigDTO> createMaskConfig(@RequestBody DocMaskConfigDTO config) {
        config.setConfigId(newId());
        maskConfigs.put(config.getConfigId(), config);
        return Result.success(config);
    }

    @PutMapping("/internal/perm/mask-config")
    public Result<DocMaskConfigDTO> updateMaskConfig(@RequestBody DocMaskConfigDTO config) {
        if (config.getConfigId() == null || !maskConfigs.containsKey(config.getConfigId())) {
            return Result.error(40402, "脱敏配置不存在: " + config.getConfigId());
        }
        maskConfigs.put(config.getConfigId(), config);
        return Result.success(config);
    }

    @GetMapping("/internal/perm/mask-config/perm/{permId}")
    public Result<DocMaskConfigDTO> getMaskConfigByPermId(@PathVariable String permId) {
        DocMaskConfigDTO config = maskConfigOfPerm(permId);
        return config == null ? Result.error(40402, "脱敏配置不存在: perm " + permId) : Result.success(config);
    }

    @GetMapping("/internal/perm/mask-config/doc/{docId}/user/{userId}")
    public Result<DocMaskConfigDTO> getMaskConfigByDocIdAndUserId(@PathVariable String docId,
                                                                  @PathVariable String userId) {
        DocPermissionDTO grant = grant(docId, userId);
        if (grant == null) {
            return Result.error(40401, "授权不存在: " + docId + "/" + userId);
        }
        return getMaskConfigByPermId(grant.getPermId());
    }

    @GetMapping("/internal/perm/mask-config/doc/{docId}")
    public Result<List<DocMaskConfigDTO>> getMaskConfigsByDocId(@PathVariable String docId) {
        return Result.success(maskConfigs.values().stream().filter(c -> docId.equals(c.getDocId()))
                .collect(Collectors.toList()));
    }

    @DeleteMapping("/internal/perm/mask-config/{configId}")
    public Result<Void> deleteMaskConfig(@PathVariable String configId) {
        return maskConfigs.remove(configId) == null ? Result.error(40402, "脱敏配置不存在: " + configId)
                : Result.success();
    }

    @GetMapping("/internal/perm/global-policy")
    public Result<GlobalPolicyDTO> getGlobalPolicy() {
        GlobalPolicyDTO policy = globalPolicy;
        return policy == null ? Result.error(40403, "全局策略未配置") : Result.success(policy);
    }

    @PutMapping("/internal/perm/global-policy")
    public synchronized Result<GlobalPolicyDTO> saveGlobalPolicy(@RequestBody GlobalPolicyDTO policy) {
        policy.setVersion(globalPolicy == null ? 1 : globalPolicy.getVersion() + 1);
        globalPolicy = policy;
        return Result.success(policy);
    }

    // ---- mask applications ----

    /** Keeps the application's mask config under its permId and docId, as the config in force. */
    private void applyMaskConfig(MaskApplyDTO apply) {
        DocMaskConfigDTO config = apply.getMaskConfig();
        if (config == null) {
            return;
        }
        DocMaskConfigDTO current = apply.getPermId() == null ? null : maskConfigOfPerm(apply.getPermId());
        config.setConfigId(current != null ? current.getConfigId() : newId());
        config.setPermId(apply.getPermId());
        config.setDocId(apply.getDocId());
        maskConfigs.put(config.getConfigId(), config);
    }

    @PostMapping("/internal/perm/mask-apply/submit")
    public Result<MaskApplyDTO> submitMaskApply(@RequestBody MaskApplyDTO apply) {
        apply.setApplyId(newId());
        apply.setStatus("PENDING");
        applies.put(apply.getApplyId(), apply);
        return Result.success(apply);
    }

    @PostMapping("/internal/perm/mask-apply/direct")
    public Result<MaskApplyDTO> directMaskConfig(@RequestBody MaskApplyDTO apply) {
        apply.setApplyId(newId());
        apply.setStatus("APPLIED");
        applyMaskConfig(apply);
        applies.put(apply.getApplyId(), apply);
        return Result.success(apply);
    }

    /** Finds a PENDING application, or answers why it can't act on it. */
    private Result<MaskApplyDTO> pending(String applyId) {
        MaskApplyDTO apply = applyId == null ? null : applies.get(applyId);
        if (apply == null) {
            return Result.error(40404, "脱敏申请不存在: " + applyId);
        }
        return "PENDING".equals(apply.getStatus()) ? Result.success(apply)
                : Result.error(40901, "申请状态为" + apply.getStatus() + "，不可操作");
    }

    @PostMapping("/internal/perm/mask-apply/approve")
    public Result<MaskApplyDTO> approveMaskApply(@RequestBody MaskApplyActionDTO action) {
        Result<MaskApplyDTO> found = pending(action.getApplyId());
        if (found.getData() != null) {
            found.getData().setStatus("APPROVED");
            found.getData().setApproverUserId(action.getApproverUserId());
            applyMaskConfig(found.getData());
        }
        return found;
    }

    @PostMapping("/internal/perm/mask-apply/reject")
    public Result<MaskApplyDTO> rejectMaskApply(@RequestBody MaskApplyActionDTO action) {
        Result<MaskApplyDTO> found = pending(action.getApplyId());
        if (found.getData() != null) {
            found.getData().setStatus("REJECTED");
            found.getData().setApproverUserId(action.getApproverUserId());
            found.getData().setRejectReason(action.getRejectReason());
        }
        return found;
    }

    @PostMapping("/internal/perm/mask-apply/withdraw")
    public Result<MaskApplyDTO> withdrawMaskApply(@RequestBody WithdrawApplyRequest request) {
        Result<MaskApplyDTO> found = pending(request.getApplyId());
        if (found.getData() != null) {
            found.getData().setStatus("WITHDRAWN");
        }
        return found;
    }

    @GetMapping("/internal/perm/mask-apply/{applyId}")
    public Result<MaskApplyDTO> getMaskApplyById(@PathVariable String applyId) {
        MaskApplyDTO apply = applies.get(applyId);
        return apply == null ? Result.error(40404, "脱敏申请不存在: " + applyId) : Result.success(apply);
    }

    private Result<List<MaskApplyDTO>> appliesWhere(Predicate<MaskApplyDTO> filter) {
        return Result.success(applies.values().stream().filter(filter).collect(Collectors.toList()));
    }

    @GetMapping("/internal/perm/mask-apply/applicant/{userId}")
    public Result<List<MaskApplyDTO>> getMaskAppliesByApplicant(@PathVariable String userId) {
        return appliesWhere(a -> userId.equals(a.getApplicantUserId()));
    }

    @GetMapping("/internal/perm/mask-apply/doc/{docId}")
    public Result<List<MaskApplyDTO>> getMaskAppliesByDocId(@PathVariable String docId) {
        return appliesWhere(a -> docId.equals(a.getDocId()));
    }

    @GetMapping("/internal/perm/mask-apply/pending")
    public Result<List<MaskApplyDTO>> getPendingMaskApplies() {
        return appliesWhere(a -> "PENDING".equals(a.getStatus()));
    }
}
