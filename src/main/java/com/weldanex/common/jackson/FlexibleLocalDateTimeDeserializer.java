/*
 * Reads a LocalDateTime from JSON integers or from text in several layouts. Integers and all-digit
 * strings are treated as epoch milliseconds and converted at GMT+8. A 10-character string becomes
 * a date at midnight, text containing a T after the first character uses ISO parsing, and anything
 * else must match the spaced pattern. Parse errors and number overflow both end in one
 * InvalidFormatException.
 */
package com.weldanex.common.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * LocalDateTime 宽松反序列化
 *
 * <pre>
 *   - "yyyy-MM-dd HH:mm:ss"
 *   - ISO 格式 "yyyy-MM-ddTHH:mm:ss"
 *   - "yyyy-MM-dd"      → 当天 00:00:00
 *   - 毫秒时间戳（数字或数字字符串，按 GMT+8 解释）
 *   - null / 空白        → null
 * </pre>
 * 其余格式抛出 InvalidFormatException。
 */
public class FlexibleLocalDateTimeDeserializer extends JsonDeserializer<LocalDateTime> {

    /**
     * The pattern requires seconds: "HH:mm:ss" text without seconds fails here and raises the
     * format error.
     */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Fixed offset GMT+8, used only for epoch conversion. Text inputs carry no zone and are taken
     * as given.
     */
    private static final ZoneId ZONE = ZoneId.of("GMT+8");

    @Override
    public LocalDateTime deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // JSON integers skip the text path entirely. For example, 3600000 ms is one hour after the
        // UTC epoch and becomes 09:00 local time.
        if (p.currentToken() == JsonToken.VALUE_NUMBER_INT) {
            return ofEpochMilli(p.getLongValue());
        }
        // getValueAsString gives text for strings and scalars, and can give null for tokens
        // without scalar text. Null then reaches the throw with "'null'" in the message.
        String raw = p.getValueAsString();
        // The blank check runs on the untrimmed text, so a string of only spaces yields null
        // rather than an error.
        if (raw != null && raw.isBlank()) {
            return null;
        }
        if (raw != null) {
            String text = raw.trim();
            try {
                // The digits test runs before the length test, so a 10-digit string such as
                // "1700000000" is read as milliseconds, not as a date. A digit string beyond the
                // long range throws NumberFormatException, which is caught below.
                if (text.matches("\\d+")) {
                    return ofEpochMilli(Long.parseLong(text));
                }
                // Any 10-character text goes to LocalDate.parse, so a malformed 10-character
                // string fails there and is not tried as a date-time.
                if (text.length() == 10) {
                    return LocalDate.parse(text).atStartOfDay();
                }
                // indexOf('T') > 0 ignores a T in the first position. Text with a later T is
                // parsed as ISO, and everything else goes to the "yyyy-MM-dd HH:mm:ss" pattern.
                return text.indexOf('T') > 0 ? LocalDateTime.parse(text) : LocalDateTime.parse(text, DATE_TIME);
            } catch (DateTimeParseException | NumberFormatException e) {
                // 落入下方统一的格式错误
            }
        }
        // Reached when parsing failed or when raw was null. The original untrimmed text is
        // reported as the bad value.
        throw InvalidFormatException.from(p, "无法解析的时间格式: '" + raw + "'", raw, LocalDateTime.class);
    }

    /**
     * Converts milliseconds to the wall-clock time at GMT+8. Negative values give times before the
     * epoch.
     */
    private static LocalDateTime ofEpochMilli(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE);
    }
}
