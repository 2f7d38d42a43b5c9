/*
 * Starts a Spring Boot context whose single runner takes one document through a permission grant,
 * a READ evaluation, ticket creation, a watermark lookup and an embedding call, then shuts the
 * process down. Each response is printed as JSON. Scanning com.weldanex.api as well as this
 * package makes the Feign clients and the embedding service available for injection. A denied
 * evaluation returns early, which also skips the embedding step.
 */
package com.weldanex.example;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.weldanex.api.client.PermFeignClient;
import com.weldanex.api.client.ReaderFeignClient;
import com.weldanex.api.client.vector.EmbeddingService;
import com.weldanex.api.dto.DocPermissionGrantDTO;
import com.weldanex.api.dto.PermEvaluateRequest;
import com.weldanex.api.dto.PermEvaluateVO;
import com.weldanex.api.dto.TicketCreateRequest;
import com.weldanex.api.dto.TicketVO;
import com.weldanex.common.result.Result;

import java.util.Arrays;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;

/**
 * A service joined to med-api: grants a document to a user, evaluates the permission, opens a
 * reading ticket from the answer, reads the ticket's watermark and gets a text's vector.
 */
@SpringBootApplication(scanBasePackages = {"com.weldanex.example", "com.weldanex.api"})
@EnableFeignClients(basePackages = "com.weldanex.api.client")
public class ExampleApplication {

    // SpringApplication.exit closes the context once the runner has finished and returns its exit
    // code. System.exit passes that code on, so the app ends instead of staying up to serve
    // requests.
    public static void main(String[] args) {
        System.exit(SpringApplication.exit(SpringApplication.run(ExampleApplication.class, args)));
    }

    // Spring calls the returned runner once after startup. An exception from any client call or
    // from Jackson's writeValueAsString fails the run.
    @Bean
    CommandLineRunner flow(PermFeignClient perm, ReaderFeignClient reader, EmbeddingService embedding,
                           ObjectMapper json) {
        return args -> {
            String docId = "DOC-EXAMPLE-001";
            String userId = "U001";

            DocPermissionGrantDTO grant = new DocPermissionGrantDTO();
            grant.setDocId(docId);
            grant.setGranteeId(userId);
            grant.setGranteeType("USER");
            grant.setCanRead(true);
            grant.setCanPrint(false);
            grant.setDesensitizeLevel("PARTIAL");
            System.out.println("grant:     " + json.writeValueAsString(perm.grantPermission(grant)));

            PermEvaluateRequest request = new PermEvaluateRequest();
            request.setDocId(docId);
            request.setUserId(userId);
            request.setAction("READ");
            Result<PermEvaluateVO> evaluation = perm.evaluatePermission(request);
            System.out.println("evaluate:  " + json.writeValueAsString(evaluation));
            // A null payload counts as denied, and so does an allowed flag that is false or null.
            // Boolean.TRUE.equals avoids unboxing a null.
            if (evaluation.getData() == null || !Boolean.TRUE.equals(evaluation.getData().getAllowed())) {
                return;
            }

            TicketCreateRequest ticketRequest = TicketCreateRequest.fromPermEvaluate(docId, userId, null, evaluation.getData());
            Result<TicketVO> ticket = reader.createTicket(ticketRequest);
            System.out.println("ticket:    " + json.writeValueAsString(ticket));
            // The watermark lookup needs the ticket id, so it runs only when the ticket call
            // returned data.
            if (ticket.getData() != null) {
                System.out.println("watermark: " + json.writeValueAsString(reader.getWatermarkInfo(ticket.getData().getTicketId())));
            }

            // A null vector prints as null. Otherwise only the length and the count of non-zero
            // entries are shown; for example, {0.5, 0, 0.2} prints "3 values, 2 non-zero".
            Float[] vector = embedding.getVector("患者主诉：头痛三天");
            System.out.println("vector:    " + (vector == null ? null
                    : vector.length + " values, " + Arrays.stream(vector).filter(v -> v != 0).count() + " non-zero"));
        };
    }
}
