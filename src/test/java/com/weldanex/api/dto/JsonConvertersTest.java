/*
 * Checks, through Jackson reads and writes of three request DTOs, how approvedVisiblePages and
 * approvedExpireTime convert between JSON and Java. One mapper is shared by every test, and read
 * lets test bodies use single quotes. Visible pages travel as 1-based range text in JSON and as
 * 0-based index lists in Java, except in ApproveByApplyKeyRequest, which keeps a plain array.
 * Expire times accept several input forms but are always written in one pattern.
 */
package com.weldanex.api.dto;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * VisiblePagesConverters and FlexibleLocalDateTimeDeserializer, through the JSON of the DTOs that
 * carry them.
 */
class JsonConvertersTest {

    /**
     * Only the Java time module is added and no date format is set, so the space-separated output
     * pattern asserted below has to come from the DTOs themselves.
     */
    private final ObjectMapper json = JsonMapper.builder().addModule(new JavaTimeModule()).build();

    private <T> T read(String body, Class<T> type) throws Exception {
        // Every single quote becomes a double quote, so a test body cannot hold a literal
        // apostrophe.
        return json.readValue(body.replace('\'', '"'), type);
    }

    @Test
    void visiblePagesReadAsIndicesAndWriteBackAsRanges() throws Exception {
        // '1-3,5' is 1-based, so pages 1, 2, 3 and 5 read as indices 0, 1, 2 and 4; writing turns
        // the run of consecutive pages back into the range '1-3'.
        BatchPermApproveRequest batch = read("{'approvedVisiblePages':'1-3,5'}", BatchPermApproveRequest.class);
        assertThat(batch.getApprovedVisiblePages()).containsExactly(0, 1, 2, 4);
        assertThat(json.writeValueAsString(batch)).contains("\"approvedVisiblePages\":\"1-3,5\"");
        // Spaces are trimmed, the empty item between the commas is skipped and the repeated 3
        // collapses, which leaves pages 3 and 1; they come out sorted as indices 0 and 2.
        DocPermApplyActionDTO action = read("{'approvedVisiblePages':' 3, 1,,3 '}", DocPermApplyActionDTO.class);
        assertThat(action.getApprovedVisiblePages()).containsExactly(0, 2);
        // Writing sorts and removes duplicates: indices 0, 1 and 5 are pages 1, 2 and 6, and the
        // adjacent 1 and 2 merge into '1-2'.
        action.setApprovedVisiblePages(List.of(5, 0, 1, 0));
        assertThat(json.writeValueAsString(action)).contains("\"approvedVisiblePages\":\"1-2,6\"");
    }

    @Test
    void blankPagesReadNullAndEmptyListWritesNull() throws Exception {
        // Text that is only spaces reads as null, not as an empty list.
        assertThat(read("{'approvedVisiblePages':'  '}", BatchPermApproveRequest.class).getApprovedVisiblePages()).isNull();
        DocPermApplyActionDTO action = new DocPermApplyActionDTO();
        action.setApprovedVisiblePages(new ArrayList<>());
        // An empty list is written as JSON null rather than as an empty string.
        assertThat(json.writeValueAsString(action)).contains("\"approvedVisiblePages\":null");
    }

    @Test
    void badPagesAreRefusedWithTheirMessages() {
        // Each pair is a bad page text and part of the message it must raise: page 0 alone or as a
        // range start, a reversed range, non-numbers on either side of the dash, and a range end
        // above 10000.
        for (String[] bad : new String[][] {{"0", "页码必须从1开始"}, {"0-2", "页码必须从1开始"},
                {"3-1", "页码范围起始不能大于结束"}, {"a", "页码必须是整数"}, {"1-x", "页码必须是整数"},
                {"1-10001", "页码范围不能超过10000"}}) {
            // The converter's refusal reaches the caller as Jackson's InvalidFormatException, and
            // its message is kept.
            assertThatThrownBy(() -> read("{'approvedVisiblePages':'" + bad[0] + "'}", DocPermApplyActionDTO.class))
                    .isInstanceOf(InvalidFormatException.class).hasMessageContaining(bad[1]);
        }
    }

    @Test
    void applyKeyRequestKeepsPlainArray() throws Exception {
        // This DTO keeps the JSON array of indices as it is, with no 1-based shift when reading or
        // writing.
        ApproveByApplyKeyRequest request = read("{'approvedVisiblePages':[0,2]}", ApproveByApplyKeyRequest.class);
        assertThat(request.getApprovedVisiblePages()).containsExactly(0, 2);
        assertThat(json.writeValueAsString(request)).contains("\"approvedVisiblePages\":[0,2]");
    }

    @Test
    void approvedExpireTimeReadsEachFormatAndWritesPattern() throws Exception {
        LocalDateTime expected = LocalDateTime.of(2026, 5, 1, 8, 30);
        // The epoch millis are taken at UTC+8, so numbers must be read at that offset to land on
        // 08:30.
        long millis = expected.toInstant(ZoneOffset.ofHours(8)).toEpochMilli();
        // The same instant given as pattern text, as ISO text with a T, as a JSON number and as a
        // numeric string.
        for (String value : new String[] {"'2026-05-01 08:30:00'", "'2026-05-01T08:30:00'", "" + millis, "'" + millis + "'"}) {
            assertThat(read("{'approvedExpireTime':" + value + "}", BatchPermApproveRequest.class).getApprovedExpireTime())
                    .isEqualTo(expected);
        }
        // A date on its own reads as the start of that day.
        assertThat(read("{'approvedExpireTime':'2026-05-01'}", DocPermApplyActionDTO.class).getApprovedExpireTime())
                .isEqualTo(LocalDateTime.of(2026, 5, 1, 0, 0));
        // A whitespace-only value reads as null instead of failing.
        assertThat(read("{'approvedExpireTime':' '}", ApproveByApplyKeyRequest.class).getApprovedExpireTime()).isNull();
        // An unknown text format is refused, and the message quotes the input.
        assertThatThrownBy(() -> read("{'approvedExpireTime':'01/05/2026'}", BatchPermApproveRequest.class))
                .isInstanceOf(InvalidFormatException.class).hasMessageContaining("01/05/2026");
        // A boolean token is refused outright rather than read as a time.
        assertThatThrownBy(() -> read("{'approvedExpireTime':true}", DocPermApplyActionDTO.class))
                .isInstanceOf(InvalidFormatException.class);
        ApproveByApplyKeyRequest request = new ApproveByApplyKeyRequest();
        request.setApprovedExpireTime(expected);
        // Writing uses a space between date and time, not the ISO T.
        assertThat(json.writeValueAsString(request)).contains("\"approvedExpireTime\":\"2026-05-01 08:30:00\"");
    }
}
