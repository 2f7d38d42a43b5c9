package com.weldanex.api.client;

import com.weldanex.api.dto.ConfigFileDTO;
import com.weldanex.api.dto.ConfigVO;
import com.weldanex.api.dto.PatientDTO;
import com.weldanex.api.dto.RbacCheckRequest;
import com.weldanex.api.dto.UserContextDTO;
import com.weldanex.api.dto.UserPermissionDTO;
import com.weldanex.common.context.UserContext;
import com.weldanex.common.result.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 认证与用户中心Feign客户端
 * 汇总：认证服 + RBAC + 用户管理 + 患者管理 + 配置中心
 */
@FeignClient(name = "med-auth", contextId = "authClient")
public interface AuthFeignClient {

    /**
     * 根据 ID 获取用户信息
     */
    @GetMapping("/internal/auth/user/{userId}")
    Result<UserContext> getUserById(@PathVariable("userId") String userId);

    /**
     * 根据账号获取用户信息
     */
    @GetMapping("/internal/auth/user/account")
    Result<UserContext> getUserByAccount(@RequestParam("account") String account);

    /**
     * 获取用户上下文
     */
    @PostMapping("/internal/auth/user/context")
    Result<UserContextDTO> getUserContext(@RequestParam("userId") String userId);

    /**
     * 获取用户权限信息
     */
    @GetMapping("/internal/auth/rbac/permissions/{userId}")
    Result<UserPermissionDTO> getUserPermissions(@PathVariable("userId") String userId);

    /**
     * 检查用户权限
     */
    @PostMapping("/internal/auth/rbac/check")
    Result<Boolean> checkPermission(@RequestBody RbacCheckRequest request);

    /**
     * 获取用户角色列表
     */
    @GetMapping("/internal/auth/rbac/roles/{userId}")
    Result<List<String>> getUserRoles(@PathVariable("userId") String userId);

    /**
     * 创建患者档案
     */
    @PostMapping("/internal/auth/patient")
    Result<String> createPatient(@RequestBody PatientDTO patientInfo);

    /**
     * 获取患者信息
     */
    @GetMapping("/internal/auth/patient/{patientId}")
    Result<PatientDTO> getPatientById(@PathVariable("patientId") String patientId);

    /**
     * 获取机构 SM2 公钥
     *
     * @param orgId 机构标识
     * @return 机构 SM2 公钥
     */
    @GetMapping("/internal/auth/org/pubkey/{orgId}")
    Result<String> getOrgSm2PublicKey(@PathVariable("orgId") String orgId);

    // ========== 配置中心 ==========

    /**
     * 按配置域获取所有配置（configDomain）
     */
    @GetMapping("/system/config/list/domain/{configDomain}")
    Result<List<ConfigVO>> getConfigListByDomain(@PathVariable("configDomain") String configDomain);

    /**
     * 按配置域+Key 获取单个配置（configDomain）
     */
    @GetMapping("/system/config/getByKey")
    Result<ConfigVO> getConfigByDomainAndKey(@RequestParam("configDomain") String configDomain,
                                             @RequestParam("configKey") String configKey);

    /**
     * 按相对路径获取配置文件内容
     */
    @GetMapping("/internal/auth/config/file")
    Result<ConfigFileDTO> getConfigFile(@RequestParam("relativePath") String relativePath);
}
