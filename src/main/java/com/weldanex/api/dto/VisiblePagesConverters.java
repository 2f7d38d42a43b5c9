/*
 * Converts the visiblePages field between a JSON string of 1-based page numbers and ranges and a
 * sorted Java list of 0-based indices, using a Jackson Deserializer and Serializer nested in a
 * holder class. The Deserializer expands ranges, drops duplicates and rejects malformed or
 * out-of-range parts with InvalidFormatException. The Serializer reverses this: it shifts each
 * index up by one and collapses consecutive pages into ranges. Both sides map a missing or empty
 * value to null, so null survives a round trip.
 */
package com.weldanex.api.dto;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * visiblePages 字段的序列化/反序列化转换器
 *
 * <h3>格式：</h3>
 * <pre>
 *   - "1,3,5"     → 逻辑页码（1-based），转为 [0, 2, 4]（0-based 索引）
 *   - "1-3,5"     → 逻辑页码范围，转为 [0, 1, 2, 4]
 *   - null / 空白  → null
 * </pre>
 *
 * <h3>关键约定：</h3>
 * <ul>
 *   <li>字符串中的页码是<strong>逻辑页码（1-based）</strong></li>
 *   <li>列表中的是<strong>索引（0-based）</strong></li>
 *   <li>页码与索引一一对应：逻辑页码N = 索引N-1</li>
 * </ul>
 */
public final class VisiblePagesConverters {

    /** 范围写法的页码上限：范围逐页展开，过大的上界会占满内存 */
    private static final int MAX_PAGE = 10000;

    /**
     * The private constructor keeps the holder from being instantiated; only the nested classes
     * are used.
     */
    private VisiblePagesConverters() {}

    /**
     * 反序列化："1,3,5" → [0,2,4]
     *
     * <p>支持范围写法 "1-3,5" 自动展开：[0,1,2,4]（范围上界不超过 MAX_PAGE）；格式错误时抛出 InvalidFormatException。</p>
     */
    public static class Deserializer extends JsonDeserializer<List<Integer>> {
        @Override
        public List<Integer> deserialize(JsonParser p, DeserializationContext ctxt)
                throws IOException {
            // A JSON null yields null here, and the blank check also turns "" or "  " into null
            // rather than an empty list.
            String raw = p.getValueAsString();
            if (raw == null || raw.isBlank()) return null;

            // The TreeSet removes duplicates and keeps indices ascending, so "3,1-3" gives
            // [0,1,2].
            Set<Integer> indexSet = new TreeSet<>();
            // Empty parts, as in "1,,3" or a trailing comma, are skipped rather than rejected.
            for (String part : raw.trim().split(",")) {
                part = part.trim();
                if (part.isEmpty()) continue;

                // Any part containing a hyphen is parsed as a range, so a negative single page
                // such as "-2" splits into "" and "2" and fails as a non-integer.
                if (part.contains("-")) {
                    // With limit 2, everything after the first hyphen stays in one piece, so
                    // "1-3-5" leaves "3-5" as the upper bound and is rejected as a non-integer.
                    String[] range = part.split("-", 2);
                    if (range.length != 2) {
                        throw InvalidFormatException.from(p, "页码范围格式错误: '" + part + "'", raw, List.class);
                    }
                    try {
                        int from = Integer.parseInt(range[0].trim());
                        int to = Integer.parseInt(range[1].trim());
                        if (from < 1 || to < 1) {
                            throw InvalidFormatException.from(p, "页码必须从1开始: '" + part + "'", raw, List.class);
                        }
                        if (from > to) {
                            throw InvalidFormatException.from(p, "页码范围起始不能大于结束: '" + part + "'", raw, List.class);
                        }
                        if (to > MAX_PAGE) {
                            throw InvalidFormatException.from(p, "页码范围不能超过" + MAX_PAGE + ": '" + part + "'", raw, List.class);
                        }
                        // Each page of the range is added one by one, so "2-4" adds indices 1, 2
                        // and 3, and MAX_PAGE caps the loop at 10000 additions per part.
                        for (int pg = from; pg <= to; pg++) {
                            indexSet.add(pg - 1); // 逻辑页码N → 索引N-1
                        }
                    } catch (NumberFormatException e) {
                        // An InvalidFormatException thrown inside the try is not a
                        // NumberFormatException, so it passes through unchanged; only parse
                        // failures reach this catch.
                        throw InvalidFormatException.from(p, "页码必须是整数: '" + part + "'", raw, List.class);
                    }
                } else {
                    try {
                        // A single page is only checked against the lower bound of 1; MAX_PAGE
                        // applies to ranges.
                        int pageNum = Integer.parseInt(part);
                        if (pageNum < 1) {
                            throw InvalidFormatException.from(p, "页码必须从1开始: '" + part + "'", raw, List.class);
                        }
                        indexSet.add(pageNum - 1); // 逻辑页码N → 索引N-1
                    } catch (NumberFormatException e) {
                        throw InvalidFormatException.from(p, "页码必须是整数: '" + part + "'", raw, List.class);
                    }
                }
            }
            // Input made only of separators, such as ",", leaves the set empty and yields null.
            return indexSet.isEmpty() ? null : new ArrayList<>(indexSet);
        }
    }

    /**
     * 序列化：[0,2,4] → "1,3,5"（索引转为逻辑页码，连续合并为范围写法）
     *
     * <p>连续页码自动合并为范围写法，如 [0,1,2,4,5] → "1-3,5-6"；空列表写出 null。</p>
     */
    public static class Serializer extends JsonSerializer<List<Integer>> {
        @Override
        public void serialize(List<Integer> indices, JsonGenerator gen, SerializerProvider serializers)
                throws IOException {
            // Null and empty lists both write JSON null, matching what the Deserializer returns
            // for blank input.
            if (indices == null || indices.isEmpty()) {
                gen.writeNull();
                return;
            }
            // 转为逻辑页码（1-based），去重排序
            List<Integer> pageNums = indices.stream()
                    .map(idx -> idx + 1)
                    .distinct()
                    .sorted()
                    .collect(Collectors.toList());
            // 合并连续范围
            StringBuilder sb = new StringBuilder();
            // The inner while moves i past each consecutive run. For [0,1,2,4,5] the page numbers
            // [1,2,3,5,6] give a run from 1 to 3, then one from 5 to 6, producing "1-3,5-6".
            for (int i = 0; i < pageNums.size(); i++) {
                int start = pageNums.get(i);
                int end = start;
                // get returns an Integer while end + 1 is an int, so the comparison unboxes and
                // compares by value.
                while (i + 1 < pageNums.size() && pageNums.get(i + 1) == end + 1) {
                    i++;
                    end = pageNums.get(i);
                }
                if (sb.length() > 0) sb.append(",");
                if (start == end) {
                    sb.append(start);
                } else {
                    sb.append(start).append("-").append(end);
                }
            }
            gen.writeString(sb.toString());
        }
    }
}
