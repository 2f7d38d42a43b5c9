// Stand-in for the med-* services (stubs/), not product code; see the README.
package com.weldanex.stubs;

import com.weldanex.api.client.vector.EmbeddingRequest;
import com.weldanex.api.client.vector.EmbeddingResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the embedding server: 768 values computed from the prompt by the same function as
 * the med-vector stand-in.
 */
@RestController
public class EmbeddingStubController {

    @PostMapping("/api/embeddings")
    public EmbeddingResponse embeddings(@RequestBody EmbeddingRequest request) {
        float[] vector = VectorStubController.embed(request.getPrompt() == null ? "" : request.getPrompt());
        Float[] embedding = new Float[vector.length];
        for (int i = 0; i < vector.length; i++) {
            embedding[i] = vector[i];
        }
        EmbeddingResponse response = new EmbeddingResponse();
        response.setEmbedding(embedding);
        return response;
    }
}
