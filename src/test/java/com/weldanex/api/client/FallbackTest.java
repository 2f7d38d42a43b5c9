/*
 * Starts a Spring context in which every service name resolves to a local port that nothing
 * listens on, then checks what each client with a fallback returns and that disabled embedding
 * never reaches the test server. The property source runs before the context is built, so the
 * clients are created already pointing at the dead port. The first test only reads the results of
 * client calls. The second relies on TestServer.answer clearing the recorded calls before the
 * embedding call is made.
 */
package com.weldanex.api.client;

import static com.weldanex.api.TestServer.SERVER;
import static org.assertj.core.api.Assertions.assertThat;

import com.weldanex.api.ClientTestApplication;
import com.weldanex.api.TestServer;
import com.weldanex.api.client.vector.EmbeddingService;
import com.weldanex.api.dto.MessageSendDTO;
import com.weldanex.api.dto.OperationLogRecordDTO;
import com.weldanex.api.dto.PermEvaluateRequest;
import com.weldanex.common.result.ErrorCode;
import com.weldanex.common.result.Result;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * With every service down (their names resolve to a port nothing listens on), each client that
 * has a fallback answers its fallback's result; with ai.embedding.enabled=false the embedding
 * server is not called even though it is up.
 */
@SpringBootTest(classes = ClientTestApplication.class, properties = "ai.embedding.enabled=false")
class FallbackTest {

    /**
     * Binding a ServerSocket to port 0 lets the OS pick a free port, and closing it at once leaves
     * that port unused, so each client request to it fails to connect and the client answers its
     * fallback instead.
     */
    @DynamicPropertySource
    static void services(DynamicPropertyRegistry registry) throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // register sends the service names to the dead port but still points ai.embedding.url at
        // the live TestServer, which is what lets the second test show that no embedding request
        // is made.
        TestServer.register(registry, "http://127.0.0.1:" + closedPort);
    }

    @Autowired AuditFeignClient audit;
    @Autowired MessageFeignClient message;
    @Autowired IndexFeignClient index;
    @Autowired PermFeignClient perm;
    @Autowired ProcessFeignClient process;
    @Autowired ReaderFeignClient reader;
    @Autowired SearchFeignClient search;
    @Autowired EmbeddingService embeddingService;

    @Test
    void eachClientAnswersItsFallback() {
        // The audit and message fallbacks report the success code, so callers see those calls as
        // done; index, process and search return the fixed codes their fallbacks set.
        assertThat(audit.saveLogAsync(new OperationLogRecordDTO()).getCode()).isEqualTo(Result.SUCCESS_CODE);
        assertThat(message.sendMessage("U1", "zs", new MessageSendDTO()).getCode()).isEqualTo(Result.SUCCESS_CODE);
        assertThat(index.collectBatch(List.of()).getCode()).isEqualTo(50004);
        assertThat(process.mergeOfd(Map.of()).getCode()).isEqualTo(50003);
        assertThat(search.checkIndexStatus().getCode()).isEqualTo(55001);
        // The perm fallback answers SERVICE_DOWN with null data, so code that reads the evaluation
        // data must handle null.
        Result<?> denied = perm.evaluatePermission(new PermEvaluateRequest());
        assertThat(denied.getCode()).isEqualTo(ErrorCode.SERVICE_DOWN.getCode());
        assertThat(denied.getData()).isNull();
        assertThat(reader.getTicket("T1").getCode()).isEqualTo(ErrorCode.SERVICE_DOWN.getCode());
    }

    @Test
    void disabledEmbeddingAnswersNullWithoutCalling() {
        // answer clears the recorded calls first, so the empty check below counts only requests
        // made by getVector; the server would answer a vector if it were called.
        SERVER.answer(200, "{\"embedding\":[0.5]}");
        assertThat(embeddingService.getVector("head")).isNull();
        assertThat(SERVER.calls).isEmpty();
    }
}
