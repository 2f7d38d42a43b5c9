// Stand-in for the med-* services (stubs/), not product code; see the README.
package com.weldanex.stubs;

import com.weldanex.api.dto.ConfigFileDTO;
import com.weldanex.api.dto.ConfigVO;
import com.weldanex.api.dto.MessageSendDTO;
import com.weldanex.api.dto.OperationLogBriefDTO;
import com.weldanex.api.dto.OperationLogRecordDTO;
import com.weldanex.api.dto.OperationLogStatsDTO;
import com.weldanex.api.dto.PatientDTO;
import com.weldanex.api.dto.RbacCheckRequest;
import com.weldanex.api.dto.UserContextDTO;
import com.weldanex.api.dto.UserPermissionDTO;
import com.weldanex.common.context.UserContext;
import com.weldanex.common.result.Result;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for med-auth: audit and operation logs, users and RBAC, patients, org keys, the config
 * centre and messages. Users, keys, configs and config files are seeded below; the rest lives in
 * memory.
 */
@RestController
public class AuthStubController {

    private static final Logger log = LoggerFactory.getLogger(AuthStubController.class);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A log with the time it came. */
    private record LogEntry(OperationLogRecordDTO record, LocalDateTime time) { }

    /** A seeded user: its identity, roles, permission codes and doctor's departments. */
    private record User(UserContext context, List<String> roleIds, List<String> permissionCodes,
                        List<String> deptTreeIds, List<String> doctorDeptIds) { }

    private final List<LogEntry> logs = new ArrayList<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, PatientDTO> patients = new ConcurrentHashMap<>();
    private final Map<String, String> orgKeys = Map.of(
            "ORG01", "04A1B2C3D4E5F60718293A4B5C6D7E8F90A1B2C3D4E5F60718293A4B5C6D7E8F90",
            "ORG02", "0411223344556677889900AABBCCDDEEFF11223344556677889900AABBCCDDEEFF");
    private final List<ConfigVO> configs = List.of(
            config("security", "ticket.ttl.minutes", "30"),
            config("security", "watermark.default.text", "内部资料"),
            config("search", "index.name", "med_document"));
    private final Map<String, String> configFiles = Map.of(
            "mask/keywords.txt", "手机号\n住址\n身份证号\n",
            "reader/viewer.properties", "viewer.toolbar=true\nviewer.print=false\n");

    public AuthStubController() {
        addUser("U001", "zhangsan", "张三", "D01", "DOCTOR", List.of("ROLE001"),
                List.of("doc:read", "doc:download"));
        addUser("U002", "admin", "管理员", "D00", "ADMIN", List.of("ROLE000"),
                List.of("doc:read", "doc:download", "doc:grant", "doc:print"));
    }

    private void addUser(String id, String account, String name, String deptId, String type,
                         List<String> roleIds, List<String> permissionCodes) {
        UserContext context = new UserContext();
        context.setUserId(id);
        context.setAccount(account);
        context.setUserName(name);
        context.setDeptId(deptId);
        context.setOrgId("ORG01");
        context.setUserType(type);
        users.put(id, new User(context, roleIds, permissionCodes, List.of("D00", deptId),
                "DOCTOR".equals(type) ? List.of(deptId) : List.of()));
    }

    private static ConfigVO config(String domain, String key, String value) {
        ConfigVO vo = new ConfigVO();
        vo.setConfigDomain(domain);
        vo.setConfigKey(key);
        vo.setConfigValue(value);
        return vo;
    }

    // ---- audit and operation logs ----

    @PostMapping({"/internal/auth/access-log", "/internal/auth/access-log/async", "/internal/auth/operation-log"})
    public Result<Void> saveLog(@RequestBody OperationLogRecordDTO record) {
        synchronized (logs) {
            logs.add(new LogEntry(record, LocalDateTime.now()));
        }
        log.info("log saved: title={}, operatorId={}", record.getTitle(), record.getOperatorId());
        return Result.success();
    }

    private List<LogEntry> logsOf(String operatorId, LocalDateTime from, LocalDateTime to) {
        synchronized (logs) {
            return logs.stream()
                    .filter(e -> operatorId == null || operatorId.equals(e.record().getOperatorId()))
                    .filter(e -> from == null || !e.time().isBefore(from))
                    .filter(e -> to == null || !e.time().isAfter(to))
                    .collect(Collectors.toList());
        }
    }

    private static List<OperationLogStatsDTO> count(List<LogEntry> entries, Function<LogEntry, String> key) {
        Map<String, Long> counts = entries.stream()
                .collect(Collectors.groupingBy(key, TreeMap::new, Collectors.counting()));
        return counts.entrySet().stream().map(e -> {
            OperationLogStatsDTO dto = new OperationLogStatsDTO();
            dto.setBusinessType(e.getKey());
            dto.setCount(e.getValue());
            return dto;
        }).collect(Collectors.toList());
    }

    @GetMapping("/internal/auth/operation-log/stats")
    public Result<List<OperationLogStatsDTO>> stats(@RequestParam(required = false) String operatorId,
                                                    @RequestParam(required = false) String startTime,
                                                    @RequestParam(required = false) String endTime) {
        LocalDateTime from = startTime == null ? null : LocalDateTime.parse(startTime, TIME);
        LocalDateTime to = endTime == null ? null : LocalDateTime.parse(endTime, TIME);
        return Result.success(count(logsOf(operatorId, from, to),
                e -> String.valueOf(e.record().getBusinessType())));
    }

    @GetMapping("/internal/auth/operation-log/recent")
    public Result<List<OperationLogBriefDTO>> recent(@RequestParam(required = false) String operatorId,
                                                     @RequestParam(defaultValue = "20") int limit) {
        return Result.success(logsOf(operatorId, null, null).stream()
                .sorted(Comparator.comparing(LogEntry::time).reversed())
                .limit(limit)
                .map(e -> {
                    OperationLogBriefDTO brief = new OperationLogBriefDTO();
                    brief.setTitle(e.record().getTitle());
                    brief.setBusinessType(e.record().getBusinessType());
                    brief.setOperatorId(e.record().getOperatorId());
                    brief.setOperatorName(e.record().getOperatorName());
                    brief.setStatus(e.record().getStatus());
                    brief.setCostTime(e.record().getCostTime());
                    brief.setCreateTime(e.time());
                    return brief;
                }).collect(Collectors.toList()));
    }

    /** One item a day that has logs; businessType holds the day. */
    @GetMapping("/internal/auth/operation-log/daily-trend")
    public Result<List<OperationLogStatsDTO>> dailyTrend(@RequestParam(required = false) String operatorId,
                                                         @RequestParam(defaultValue = "30") int days) {
        LocalDateTime from = LocalDate.now().minusDays(days - 1L).atStartOfDay();
        return Result.success(count(logsOf(operatorId, from, null), e -> e.time().toLocalDate().toString()));
    }

    // ---- users and RBAC ----

    private Result<User> user(String userId) {
        User user = users.get(userId);
        return user == null ? Result.error(40401, "用户不存在: " + userId) : Result.success(user);
    }

    @GetMapping("/internal/auth/user/{userId}")
    public Result<UserContext> getUserById(@PathVariable String userId) {
        return StubResults.map(user(userId), User::context);
    }

    @GetMapping("/internal/auth/user/account")
    public Result<UserContext> getUserByAccount(@RequestParam String account) {
        return users.values().stream().filter(u -> account.equals(u.context().getAccount()))
                .findFirst().map(u -> Result.success(u.context()))
                .orElse(Result.error(40401, "账号不存在: " + account));
    }

    @PostMapping("/internal/auth/user/context")
    public Result<UserContextDTO> getUserContext(@RequestParam String userId) {
        return StubResults.map(user(userId), u -> {
            UserContextDTO dto = new UserContextDTO();
            dto.setUserId(u.context().getUserId());
            dto.setDeptId(u.context().getDeptId());
            dto.setUserType(u.context().getUserType());
            dto.setRoleIds(u.roleIds());
            dto.setDeptTreeIds(u.deptTreeIds());
            dto.setDoctorDeptIds(u.doctorDeptIds());
            dto.setDoctorDeptCodes(u.doctorDeptIds());
            return dto;
        });
    }

    @GetMapping("/internal/auth/rbac/permissions/{userId}")
    public Result<UserPermissionDTO> getUserPermissions(@PathVariable String userId) {
        return StubResults.map(user(userId), u -> {
            UserPermissionDTO dto = new UserPermissionDTO();
            dto.setUserId(userId);
            dto.setRoleIds(u.roleIds());
            dto.setPermissionCodes(u.permissionCodes());
            return dto;
        });
    }

    @PostMapping("/internal/auth/rbac/check")
    public Result<Boolean> checkPermission(@RequestBody RbacCheckRequest request) {
        return StubResults.map(user(request.getUserId()),
                u -> u.permissionCodes().contains(request.getPermissionCode()));
    }

    @GetMapping("/internal/auth/rbac/roles/{userId}")
    public Result<List<String>> getUserRoles(@PathVariable String userId) {
        return StubResults.map(user(userId), User::roleIds);
    }

    // ---- patients ----

    @PostMapping("/internal/auth/patient")
    public Result<String> createPatient(@RequestBody PatientDTO patient) {
        String id = "P" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        patient.setPatientId(id);
        patients.put(id, patient);
        return Result.success(id);
    }

    @GetMapping("/internal/auth/patient/{patientId}")
    public Result<PatientDTO> getPatient(@PathVariable String patientId) {
        PatientDTO patient = patients.get(patientId);
        return patient == null ? Result.error(40402, "患者不存在: " + patientId) : Result.success(patient);
    }

    // ---- org keys and config centre ----

    @GetMapping("/internal/auth/org/pubkey/{orgId}")
    public Result<String> getOrgSm2PublicKey(@PathVariable String orgId) {
        String key = orgKeys.get(orgId);
        return key == null ? Result.error(40403, "机构未配置SM2公钥: " + orgId) : Result.success(key);
    }

    @GetMapping("/system/config/list/domain/{configDomain}")
    public Result<List<ConfigVO>> getConfigListByDomain(@PathVariable String configDomain) {
        return Result.success(configs.stream().filter(c -> c.getConfigDomain().equals(configDomain))
                .collect(Collectors.toList()));
    }

    @GetMapping("/system/config/getByKey")
    public Result<ConfigVO> getConfigByDomainAndKey(@RequestParam String configDomain, @RequestParam String configKey) {
        return configs.stream()
                .filter(c -> c.getConfigDomain().equals(configDomain) && c.getConfigKey().equals(configKey))
                .findFirst().map(Result::success)
                .orElse(Result.error(40404, "配置不存在: " + configDomain + "/" + configKey));
    }

    @GetMapping("/internal/auth/config/file")
    public Result<ConfigFileDTO> getConfigFile(@RequestParam String relativePath) {
        String content = configFiles.get(relativePath);
        if (content == null) {
            return Result.error(40405, "配置文件不存在: " + relativePath);
        }
        ConfigFileDTO dto = new ConfigFileDTO();
        dto.setRelativePath(relativePath);
        dto.setContent(content);
        return Result.success(dto);
    }

    // ---- messages ----

    @PostMapping("/internal/message/send")
    public Result<Void> sendMessage(@RequestHeader("X-User-Id") String userId,
                                    @RequestHeader("X-User-Name") String userName,
                                    @RequestBody MessageSendDTO message) {
        log.info("message from {} ({}): title={}, receivers={}", userId, userName, message.getTitle(),
                message.getReceiverIds());
        return Result.success();
    }
}
