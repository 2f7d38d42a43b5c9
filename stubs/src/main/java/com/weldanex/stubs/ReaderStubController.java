// Stand-in for the med-* services (stubs/), not product code; see the README.
package com.weldanex.stubs;

import com.weldanex.api.dto.FileAccessTicket;
import com.weldanex.api.dto.TicketCreateRequest;
import com.weldanex.api.dto.TicketVO;
import com.weldanex.api.dto.WatermarkInfoVO;
import com.weldanex.common.result.Result;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipFile;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for med-reader: tickets kept in memory, files read from the folder that
 * {@code stub.reader.file-dir} names. An OFD file is a zip; it counts as encrypted when it holds
 * an {@code Encryptions.xml} entry.
 */
@RestController
public class ReaderStubController {

    private static final int DEFAULT_TTL_MINUTES = 30;

    private final Map<String, FileAccessTicket> tickets = new ConcurrentHashMap<>();
    private final Path fileDir;

    public ReaderStubController(@Value("${stub.reader.file-dir:files}") String fileDir) {
        this.fileDir = Path.of(fileDir);
    }

    @PostMapping("/internal/reader/ticket/create")
    public Result<TicketVO> createTicket(@RequestBody TicketCreateRequest request) {
        int ttlSeconds = (request.getTicketTtlMinutes() != null ? request.getTicketTtlMinutes() : DEFAULT_TTL_MINUTES) * 60;
        long now = System.currentTimeMillis();
        String ticketId = UUID.randomUUID().toString().replace("-", "");
        FileAccessTicket ticket = FileAccessTicket.fromRequest(request, ticketId, now, now + ttlSeconds * 1000L, ttlSeconds);
        tickets.put(ticketId, ticket);
        return Result.success(TicketVO.of(ticketId, ticket.getDocId(), ticket.getExpireAt(), ttlSeconds));
    }

    /** The kept ticket, or why there is none. */
    private Result<FileAccessTicket> ticket(String ticketId) {
        FileAccessTicket ticket = tickets.get(ticketId);
        if (ticket == null) {
            return Result.error(40401, "票据不存在: " + ticketId);
        }
        return ticket.isExpired() ? Result.error(40101, "票据已过期: " + ticketId) : Result.success(ticket);
    }

    @GetMapping("/internal/reader/ticket/{ticketId}")
    public Result<FileAccessTicket> getTicket(@PathVariable String ticketId) {
        return ticket(ticketId);
    }

    @GetMapping("/internal/reader/ticket/{ticketId}/watermark")
    public Result<WatermarkInfoVO> getWatermarkInfo(@PathVariable String ticketId) {
        return StubResults.map(ticket(ticketId), t -> WatermarkInfoVO.of(t.getTicketId(), t.getDocId(), t.getUserId(),
                t.getExpireAt(), t.getWatermarkEnabled(), t.getWatermarkText(), t.getWatermarkOpacity(),
                t.getWatermarkFontSize(), t.getWatermarkRotation()));
    }

    @PostMapping("/internal/reader/ticket/{ticketId}/renew")
    public Result<TicketVO> renewTicket(@PathVariable String ticketId) {
        return StubResults.map(ticket(ticketId), t -> {
            t.renew(t.getTtlSeconds());
            return TicketVO.of(t.getTicketId(), t.getDocId(), t.getExpireAt(), t.getTtlSeconds());
        });
    }

    @DeleteMapping("/internal/reader/ticket/{ticketId}")
    public Result<Void> revokeTicket(@PathVariable String ticketId) {
        return tickets.remove(ticketId) == null ? Result.error(40401, "票据不存在: " + ticketId) : Result.success();
    }

    @PostMapping("/fs/isEncrypted")
    public Result<String> checkOFDEncrypted(@RequestParam("f") String file) {
        Path path = fileDir.resolve(file);
        if (!Files.isRegularFile(path)) {
            return Result.error(40402, "文件不存在: " + file);
        }
        try (ZipFile zip = new ZipFile(path.toFile())) {
            return Result.success(String.valueOf(zip.stream()
                    .anyMatch(e -> e.getName().endsWith("Encryptions.xml"))));
        } catch (IOException e) {
            return Result.error(40003, "不是有效的OFD文件: " + file);
        }
    }

    @GetMapping("/fs/getFileStream")
    public Result<Object> getFileStream(@RequestParam String ticket) {
        Result<FileAccessTicket> found = ticket(ticket);
        if (found.getData() == null) {
            return Result.error(found.getCode(), found.getMessage());
        }
        String storeKey = found.getData().getFileStoreKey();
        Path path = storeKey == null ? null : fileDir.resolve(storeKey);
        if (path == null || !Files.isRegularFile(path)) {
            return Result.error(40402, "文件不存在: " + storeKey);
        }
        try {
            return Result.success(Base64.getEncoder().encodeToString(Files.readAllBytes(path)));
        } catch (IOException e) {
            return Result.error(50010, "文件读取失败: " + storeKey);
        }
    }
}
