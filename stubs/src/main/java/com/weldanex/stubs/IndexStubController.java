// Stand-in for the med-* services (stubs/), not product code; see the README.
package com.weldanex.stubs;

import com.weldanex.api.dto.DocMetaDTO;
import com.weldanex.api.dto.DocumentDTO;
import com.weldanex.api.dto.DocumentResultVO;
import com.weldanex.api.dto.IndexFileStorageMetaDTO;
import com.weldanex.api.dto.PersonalDocAutoImportItemDTO;
import com.weldanex.api.dto.PersonalDocAutoImportRequest;
import com.weldanex.api.dto.PersonalDocAutoImportResult;
import com.weldanex.api.dto.StorageResult;
import com.weldanex.common.result.Result;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for med-index: collected documents are kept in memory by their fileId.
 */
@RestController
public class IndexStubController {

    private final Map<Long, DocumentDTO> documents = new ConcurrentHashMap<>();
    private final AtomicLong indexIds = new AtomicLong(1000);
    private final AtomicLong fileIds = new AtomicLong(5000);

    @PostMapping("/internal/document/collect")
    public Result<DocumentResultVO> collect(@RequestBody DocumentDTO document) {
        if (document.getDocIdentity() == null) {
            return Result.error(40001, "文档标识不能为空");
        }
        if (document.getDocIdentity().getDocId() == null) {
            document.getDocIdentity().setDocId(UUID.randomUUID().toString());
        }
        long fileId = fileIds.incrementAndGet();
        documents.put(fileId, document);
        return Result.success(DocumentResultVO.builder()
                .docId(document.getDocIdentity().getDocId())
                .archiveStatus("ARCHIVED")
                .indexId(indexIds.incrementAndGet())
                .fileId(fileId)
                .build());
    }

    @PostMapping("/internal/document/collect/batch")
    public Result<Void> collectBatch(@RequestBody List<DocumentDTO> documents) {
        for (DocumentDTO document : documents) {
            Result<DocumentResultVO> result = collect(document);
            if (result.getData() == null) {
                return Result.error(result.getCode(), result.getMessage());
            }
        }
        return Result.success();
    }

    private Result<DocumentDTO> document(Long fileId) {
        DocumentDTO document = documents.get(fileId);
        return document == null ? Result.error(40401, "文件不存在: " + fileId) : Result.success(document);
    }

    @GetMapping("/internal/file/{fileId}/storage-meta")
    public Result<IndexFileStorageMetaDTO> getFileStorageMeta(@PathVariable Long fileId) {
        return StubResults.map(document(fileId), document -> {
            StorageResult storage = document.getStorageResult();
            IndexFileStorageMetaDTO meta = new IndexFileStorageMetaDTO();
            meta.setFileId(fileId);
            if (storage != null) {
                meta.setStorageType(storage.getStorageType());
                meta.setStoragePath(storage.getStoragePath());
                meta.setSm4KeyHex(storage.getSm4KeyHex());
                meta.setSm3Hash(storage.getSm3Hash());
                meta.setFileSize(storage.getFileSize());
            }
            return meta;
        });
    }

    @GetMapping("/internal/file/{fileId}/dept-code")
    public Result<String> getDocDeptCode(@PathVariable Long fileId) {
        return StubResults.map(document(fileId), document -> document.getProviderInfo().getCreatorDeptCode());
    }

    @GetMapping("/internal/file/{fileId}/meta")
    public Result<DocMetaDTO> getDocMeta(@PathVariable Long fileId) {
        return StubResults.map(document(fileId), document -> {
            DocumentDTO.DocIdentity identity = document.getDocIdentity();
            DocMetaDTO meta = new DocMetaDTO();
            meta.setFileId(fileId);
            meta.setDocId(identity.getDocId());
            meta.setDocTitle(identity.getDocTitle());
            meta.setDocType(identity.getDocType());
            meta.setDeptCode(document.getProviderInfo().getCreatorDeptCode());
            meta.setOrgId(identity.getOrgId());
            return meta;
        });
    }

    @GetMapping("/internal/group/{groupId}/code")
    public Result<String> getGroupCode(@PathVariable Long groupId) {
        return Result.success(String.format("GRP%06d", groupId));
    }

    /** An item with a store key is imported; one without fails. */
    @PostMapping("/internal/personal/doc/auto-import-operation")
    public Result<PersonalDocAutoImportResult> autoImport(@RequestBody PersonalDocAutoImportRequest request) {
        List<PersonalDocAutoImportItemDTO> items = request.getItems() == null ? List.of() : request.getItems();
        int success = (int) items.stream().filter(i -> i.getStoreKey() != null && !i.getStoreKey().isBlank()).count();
        PersonalDocAutoImportResult result = new PersonalDocAutoImportResult();
        result.setSuccessCount(success);
        result.setFailCount(items.size() - success);
        return Result.success(result);
    }
}
