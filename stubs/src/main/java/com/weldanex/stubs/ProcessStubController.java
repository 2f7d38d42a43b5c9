// Stand-in for the med-* services (stubs/), not product code; see the README.
package com.weldanex.stubs;

import com.weldanex.api.dto.ApplySystemWatermarkRequest;
import com.weldanex.api.dto.ApplySystemWatermarkVO;
import com.weldanex.api.dto.RecordDocDownloadRequest;
import com.weldanex.api.dto.RecordOutgoingOperationRequest;
import com.weldanex.common.result.Result;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for med-process: tasks and operation records kept in memory, abilities seeded with
 * an enabled flag. No OFD is really merged or converted; a task records what it was asked.
 */
@RestController
public class ProcessStubController {

    private static final Logger log = LoggerFactory.getLogger(ProcessStubController.class);

    private final Map<String, Map<String, Object>> tasks = new ConcurrentHashMap<>();
    private final Map<String, Boolean> abilities = new ConcurrentHashMap<>(Map.of(
            "OFD_MERGE", true, "OFD_CONVERT", true, "OFD_SIGN", false));
    private final List<Map<String, Object>> records = new ArrayList<>();

    private Result<Map<String, Object>> task(String type, Map<String, Object> params) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("taskId", UUID.randomUUID().toString());
        task.put("taskType", type);
        task.put("status", "SUCCESS");
        task.put("params", params);
        tasks.put((String) task.get("taskId"), task);
        return Result.success(task);
    }

    @PostMapping("/internal/process/ofd/merge")
    public Result<Map<String, Object>> mergeOfd(@RequestBody Map<String, Object> params) {
        return task("OFD_MERGE", params);
    }

    @PostMapping("/internal/process/ofd/convert")
    public Result<Map<String, Object>> convertOfd(@RequestBody Map<String, Object> params) {
        return task("OFD_CONVERT", params);
    }

    @PostMapping("/internal/process/execute")
    public Result<Map<String, Object>> executeProcess(@RequestBody Map<String, Object> params) {
        return task(String.valueOf(params.getOrDefault("abilityCode", "EXECUTE")), params);
    }

    @GetMapping("/internal/process/task/{taskId}")
    public Result<Map<String, Object>> queryTask(@PathVariable String taskId) {
        Map<String, Object> task = tasks.get(taskId);
        return task == null ? Result.error(40401, "任务不存在: " + taskId) : Result.success(task);
    }

    @GetMapping("/internal/process/ability/list")
    public Result<List<Map<String, Object>>> listAbilities() {
        return Result.success(abilities.entrySet().stream().sorted(Map.Entry.comparingByKey())
                .map(e -> Map.<String, Object>of("abilityCode", e.getKey(), "enabled", e.getValue()))
                .collect(Collectors.toList()));
    }

    private Result<Void> setAbility(String abilityCode, boolean enabled) {
        if (abilities.replace(abilityCode, enabled) == null) {
            return Result.error(40402, "处理能力不存在: " + abilityCode);
        }
        return Result.success();
    }

    @PostMapping("/internal/process/ability/{abilityCode}/enable")
    public Result<Void> enableAbility(@PathVariable String abilityCode) {
        return setAbility(abilityCode, true);
    }

    @PostMapping("/internal/process/ability/{abilityCode}/disable")
    public Result<Void> disableAbility(@PathVariable String abilityCode) {
        return setAbility(abilityCode, false);
    }

    private Result<Void> record(String type, Object request, String authorization) {
        synchronized (records) {
            records.add(Map.of("type", type, "request", request, "authorized", authorization != null));
        }
        log.info("{} recorded, Authorization header {}", type, authorization != null ? "present" : "absent");
        return Result.success();
    }

    @PostMapping("/internal/process/ofd-user-operations/record-doc-download")
    public Result<Void> recordDocDownload(@RequestBody RecordDocDownloadRequest request,
                                          @RequestHeader(value = "Authorization", required = false) String authorization) {
        return record("DOC_DOWNLOAD", request, authorization);
    }

    @PostMapping("/internal/process/ofd-user-operations/record-outgoing")
    public Result<Void> recordOutgoingOperation(@RequestBody RecordOutgoingOperationRequest request,
                                                @RequestHeader(value = "Authorization", required = false) String authorization) {
        return record("OUTGOING", request, authorization);
    }

    @PostMapping("/internal/process/apply-system-watermark")
    public Result<ApplySystemWatermarkVO> applySystemWatermark(@RequestBody ApplySystemWatermarkRequest request) {
        if (request.getWatermarkText() == null || request.getWatermarkText().isBlank()) {
            return Result.success(ApplySystemWatermarkVO.skipped());
        }
        return Result.success(ApplySystemWatermarkVO.of(request.getFileName(), request.getFileDataBase64()));
    }
}
