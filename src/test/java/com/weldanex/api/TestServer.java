package com.weldanex.api;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.test.context.DynamicPropertyRegistry;

/**
 * A local HTTP server in place of the services: records each request and answers what the test
 * set. A 503 answer carries Retry-After, as a busy server's does, so that Feign may retry it.
 */
public final class TestServer {

    public record Call(String method, String path, String query, Headers headers, String body) {
        public String line() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    public static final TestServer SERVER = new TestServer();

    public final List<Call> calls = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private volatile int status;
    private volatile String body;

    private TestServer() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        http.start();
        answerData("null");
    }

    /** Forgets the calls; the next answers are a success Result holding this JSON as data. */
    public void answerData(String dataJson) {
        answer(200, "{\"code\":200,\"message\":\"success\",\"data\":" + dataJson + "}");
    }

    public void answer(int status, String body) {
        calls.clear();
        this.status = status;
        this.body = body;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        calls.add(new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getQuery(), exchange.getRequestHeaders(), request));
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        if (status == 503) {
            exchange.getResponseHeaders().add("Retry-After", "0");
        }
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Resolves every service name to servicesUrl, and the embedding server to this server. */
    public static void register(DynamicPropertyRegistry registry, String servicesUrl) {
        for (String name : List.of("med-auth", "med-index", "med-perm", "med-process", "med-reader",
                "med-search", "med-vector")) {
            registry.add("spring.cloud.discovery.client.simple.instances." + name + "[0].uri", () -> servicesUrl);
        }
        registry.add("ai.embedding.url", SERVER::url);
    }
}
