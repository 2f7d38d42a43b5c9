package com.weldanex.api.client;

import com.weldanex.api.dto.DocMetaDTO;
import com.weldanex.api.dto.DocumentDTO;
import com.weldanex.api.dto.DocumentResultVO;
import com.weldanex.api.dto.IndexFileStorageMetaDTO;
import com.weldanex.api.dto.PersonalDocAutoImportRequest;
import com.weldanex.api.dto.PersonalDocAutoImportResult;
import com.weldanex.api.fallback.IndexFallback;
import com.weldanex.common.result.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 元数据索引服务Feign客户端
 * 
 * 服务模块：med-index
 */
@FeignClient(contextId = "indexFeignClient", name = "med-index",
        fallback = IndexFallback.class,
        configuration = InternalFeignConfig.class)
public interface IndexFeignClient {

    /**
     * 采集文档元数据（单个文档）
     *
     * 路径：POST /internal/document/collect
     * 返回：Result<DocumentResultVO>
     */
    @PostMapping(value = "/internal/document/collect", consumes = "application/json")
    Result<DocumentResultVO> collect(@RequestBody DocumentDTO document);

    /**
     * 批量采集文档元数据
     *
     * 路径：POST /internal/document/collect/batch
     */
    @PostMapping(value = "/internal/document/collect/batch", consumes = "application/json")
    Result<Void> collectBatch(@RequestBody List<DocumentDTO> documents);

    /**
     * 获取文件存储元数据
     */
    @GetMapping("/internal/file/{fileId}/storage-meta")
    Result<IndexFileStorageMetaDTO> getFileStorageMeta(@PathVariable("fileId") Long fileId);

    /**
     * 获取文档科室代码
     */
    @GetMapping("/internal/file/{fileId}/dept-code")
    Result<String> getDocDeptCode(@PathVariable("fileId") Long fileId);

    /**
     * 获取文档元数据
     */
    @GetMapping("/internal/file/{fileId}/meta")
    Result<DocMetaDTO> getDocMeta(@PathVariable("fileId") Long fileId);

    /**
     * 获取群组 code
     */
    @GetMapping("/internal/group/{groupId}/code")
    Result<String> getGroupCode(@PathVariable("groupId") Long groupId);

    /**
     * 自动导入操作归档台账
     *
     * @param request 自动导入请求
     * @return 导入结果
     */
    @PostMapping(value = "/internal/personal/doc/auto-import-operation", consumes = "application/json")
    Result<PersonalDocAutoImportResult> autoImportOperationResult(@RequestBody PersonalDocAutoImportRequest request);
}
