/*
 * Stands in for the document index client when a call fails. Each method logs an identifying
 * argument at error level and returns a failed Result with code 50004 and the same message, so
 * callers get no data and must check the result. Unlike the audit and message fallbacks, this
 * class reports the failure rather than hiding it.
 */
package com.weldanex.api.fallback;

import com.weldanex.api.client.IndexFeignClient;
import com.weldanex.api.dto.DocMetaDTO;
import com.weldanex.api.dto.DocumentDTO;
import com.weldanex.api.dto.DocumentResultVO;
import com.weldanex.api.dto.IndexFileStorageMetaDTO;
import com.weldanex.api.dto.PersonalDocAutoImportRequest;
import com.weldanex.api.dto.PersonalDocAutoImportResult;
import com.weldanex.common.result.Result;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 文档索引服务 Fallback 实现
 *
 * <p>当 med-index 不可用时，记录错误日志并返回失败响应。</p>
 */
@Component
public class IndexFallback implements IndexFeignClient {

    private static final Logger log = LoggerFactory.getLogger(IndexFallback.class);

    @Override
    public Result<DocumentResultVO> collect(DocumentDTO documentDTO) {
        // docIdentity may be null, so the title is read only when it is present; otherwise null is
        // logged.
        log.error("[IndexFeign] med-index服务不可用, docTitle={}", 
                documentDTO.getDocIdentity() != null ? documentDTO.getDocIdentity().getDocTitle() : null);
        // Result.error takes the numeric code 50004 directly, whereas PermFallback passes an
        // ErrorCode constant to Result.fail.
        return Result.error(50004, "文档索引服务不可用");
    }

    @Override
    public Result<Void> collectBatch(List<DocumentDTO> documentDTOList) {
        log.error("[IndexFeign] med-index批量采集服务不可用, size={}", documentDTOList.size());
        return Result.error(50004, "文档索引服务不可用");
    }

    @Override
    public Result<IndexFileStorageMetaDTO> getFileStorageMeta(Long fileId) {
        log.error("[IndexFeign] getFileStorageMeta 不可用, fileId={}", fileId);
        return Result.error(50004, "文档索引服务不可用");
    }

    @Override
    public Result<String> getDocDeptCode(Long fileId) {
        log.error("[IndexFeign] getDocDeptCode 不可用, fileId={}", fileId);
        return Result.error(50004, "文档索引服务不可用");
    }

    @Override
    public Result<DocMetaDTO> getDocMeta(Long fileId) {
        log.error("[IndexFeign] getDocMeta 不可用, fileId={}", fileId);
        return Result.error(50004, "文档索引服务不可用");
    }

    @Override
    public Result<String> getGroupCode(Long groupId) {
        log.error("[IndexFeign] getGroupCode 不可用, groupId={}", groupId);
        return Result.error(50004, "文档索引服务不可用");
    }

    @Override
    public Result<PersonalDocAutoImportResult> autoImportOperationResult(PersonalDocAutoImportRequest request) {
        // A null request and a null item list both count as size 0, so building the log line does
        // not throw on missing input.
        int size = request == null || request.getItems() == null ? 0 : request.getItems().size();
        log.error("[IndexFeign] autoImportOperationResult 不可用, userId={}, size={}", 
                request == null ? null : request.getUserId(), size);
        return Result.error(50004, "文档索引服务不可用");
    }
}
