package com.weldanex.api.client;

import com.weldanex.api.dto.VectorDTO;
import com.weldanex.common.result.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 向量服务Feign客户端
 */
@FeignClient(name = "med-vector", contextId = "vectorClient")
public interface VectorFeignClient {

    /**
     * 生成文本向量
     */
    @PostMapping("/internal/vector/generate")
    Result<VectorDTO> generateVector(@RequestParam("docId") String docId,
                                     @RequestParam("text") String text,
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
