// Stand-in for the med-* services (stubs/), not product code; see the README.
package com.weldanex.stubs;

import com.weldanex.api.dto.VectorDTO;
import com.weldanex.common.result.Result;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for med-vector: the newest vector of each docId kept in memory. In place of a model, {@link #embed} hashes the text's characters and
 * character pairs into {@link VectorDTO#VECTOR_DIMENSION} buckets and scales the result to unit
 * length, so that texts sharing words get close vectors.
 */
@RestController
public class VectorStubController {

    static final String MODEL = "stub-hashing-768";

    private final Map<String, VectorDTO> vectors = new ConcurrentHashMap<>();

    static float[] embed(String text) {
        float[] vector = new float[VectorDTO.VECTOR_DIMENSION];
        for (int i = 0; i < text.length(); i++) {
            vector[Math.floorMod(text.charAt(i), vector.length)] += 1;
            if (i + 1 < text.length()) {
                vector[Math.floorMod(text.substring(i, i + 2).hashCode(), vector.length)] += 1;
            }
        }
        double norm = Math.sqrt(dot(vector, vector));
        for (int i = 0; norm > 0 && i < vector.length; i++) {
            vector[i] /= norm;
        }
        return vector;
    }

    private static double dot(float[] a, float[] b) {
        double sum = 0;
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }

    @PostMapping("/internal/vector/generate")
    public Result<VectorDTO> generateVector(@RequestParam String docId, @RequestParam String text,
                                           @RequestParam String type) {
        VectorDTO dto = new VectorDTO();
        dto.setDocId(docId);
        dto.setVectorType(type);
        dto.setModelName(MODEL);
        dto.setEmbeddingVector(embed(text));
        vectors.put(docId, dto);
        return Result.success(dto);
    }

    @GetMapping("/internal/vector/{docId}")
    public Result<VectorDTO> getVector(@PathVariable String docId) {
        VectorDTO dto = vectors.get(docId);
        return dto == null ? Result.error(40401, "向量不存在: " + docId) : Result.success(dto);
    }

    /** The topK cosine scores of the vector against the kept ones, highest first. */
    @GetMapping("/internal/vector/similarity")
    public Result<float[]> getSimilarVectors(@RequestParam float[] vector, @RequestParam int topK) {
        double norm = Math.sqrt(dot(vector, vector));
        double[] scores = vectors.values().stream().map(VectorDTO::getEmbeddingVector)
                .mapToDouble(v -> norm == 0 ? 0 : dot(vector, v) / norm / Math.sqrt(dot(v, v)))
                .map(s -> -s).sorted().limit(Math.max(topK, 0)).map(s -> -s).toArray();
        float[] result = new float[scores.length];
        for (int i = 0; i < scores.length; i++) {
            result[i] = (float) scores[i];
        }
        return Result.success(result);
    }
}
