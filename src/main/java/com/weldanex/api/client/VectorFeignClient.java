package com.weldanex.api.client;

import com.weldanex.api.dto.VectorDTO;
import com.weldanex.common.result.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;

/**
 * 向量服务Feign客户端
 */
@FeignClient(name = "med-vector", contextId = "vectorClient")
public interface VectorFeignClient {

    /**
     * 生成文本向量（text 以表单放在请求体中，不进 URL）
     */
    @PostMapping(value = "/internal/vector/generate", consumes = MediaType.APPLICATION_FORM_URLENCODED_VALUE)
    Result<VectorDTO> generateVector(@RequestParam("docId") String docId,
                                     @RequestPart("text") String text,
                                     @RequestParam("type") String type);

    /**
     * 获取文档向量
     */
    @GetMapping("/internal/vector/{docId}")
    Result<VectorDTO> getVector(@PathVariable("docId") String docId);

    /**
     * 检索相似向量
     */
    @GetMapping("/internal/vector/similarity")
    Result<float[]> getSimilarVectors(@RequestParam("vector") float[] vector,
                                      @RequestParam("topK") int topK);
}
