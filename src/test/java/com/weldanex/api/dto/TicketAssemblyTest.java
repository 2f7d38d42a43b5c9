/*
 * Follows a permission result to a TicketCreateRequest, then to a kept FileAccessTicket, then to
 * the DocAccessPrepareVO and WatermarkInfoVO given to a reader. fromPermEvaluate copies the mask
 * config fields together with the evaluation's level, instruction and print decision. fromRequest
 * copies the request and adds the ticket id, times and cache state. renew and isExpired both work
 * on the epoch-millis expiry. fullConfig supplies a config in which every copied field is set.
 */
package com.weldanex.api.dto;

import static org.assertj.core.api.Assertions.assertThat;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * From a permission result to a ticket request, a kept ticket, and what is handed to a reader.
 */
class TicketAssemblyTest {

    /**
     * Every field that fromPermEvaluate copies is set to a value that is not a default, so a
     * missed copy shows up as a difference; printEnabled is left unset.
     */
    private static DocMaskConfigDTO fullConfig() {
        DocMaskConfigDTO config = new DocMaskConfigDTO();
        config.setWatermarkEnabled(true);
        config.setWatermarkText("WM");
        config.setWatermarkOpacity(new BigDecimal("0.50"));
        config.setWatermarkFontSize(20);
        config.setWatermarkRotation(30);
        config.setKeywordMaskEnabled(true);
        config.setKeywordList(List.of("phone"));
        config.setOfdAreaMaskEnabled(true);
        config.setOfdAreaList(List.of(new DocMaskConfigDTO.OfdAreaMaskItem()));
        config.setOfdCustomTagMaskEnabled(true);
        config.setOfdCustomTagList(List.of(new DocMaskConfigDTO.OfdCustomTagMaskItem()));
        config.setVisiblePages("1-3");
        return config;
    }

    @Test
    void fromPermEvaluateTakesContextConfigAndEvaluation() {
        UserContextDTO user = new UserContextDTO();
        user.setDeptId("D01");
        DocMaskConfigDTO config = fullConfig();
        PermEvaluateVO vo = PermEvaluateVO.allowWithMaskConfig("PARTIAL", true, config);
        TicketCreateRequest request = TicketCreateRequest.fromPermEvaluate("DOC1", "U1", user, vo);
        // Only the config fields are compared, because the request also holds ids and evaluation
        // fields that the config lacks.
        assertThat(request).usingRecursiveComparison()
                .comparingOnlyFields("watermarkEnabled", "watermarkText", "watermarkOpacity", "watermarkFontSize",
                        "watermarkRotation", "keywordMaskEnabled", "keywordList", "ofdAreaMaskEnabled", "ofdAreaList",
                        "ofdCustomTagMaskEnabled", "ofdCustomTagList", "visiblePages")
                .isEqualTo(config);
        assertThat(request.getDocId()).isEqualTo("DOC1");
        assertThat(request.getUserId()).isEqualTo("U1");
        assertThat(request.getDeptId()).isEqualTo("D01");
        assertThat(request.getDesensitizeLevel()).isEqualTo("PARTIAL");
        assertThat(request.getMaskInstructionJson()).isEqualTo(vo.getMaskInstructionJson());
        assertThat(request.getCanPrint()).isTrue();
        // The TTL is not taken from the evaluation and stays null.
        assertThat(request.getTicketTtlMinutes()).isNull();

        // A null user context and an evaluation with no mask config leave the department and every
        // config field null instead of failing.
        TicketCreateRequest bare = TicketCreateRequest.fromPermEvaluate("DOC1", "U1", null, PermEvaluateVO.allow("NONE", false));
        assertThat(bare.getDeptId()).isNull();
        assertThat(bare.getWatermarkEnabled()).isNull();
        assertThat(bare.getVisiblePages()).isNull();
    }

    @Test
    void printSwitchOverridesCanPrintAndEvaluationPagesWin() {
        PermEvaluateVO vo = PermEvaluateVO.allow("NONE", true);
        // The config is attached after allow, so the print switch tested here is applied inside
        // fromPermEvaluate rather than by allowWithMaskConfig.
        vo.setMaskConfig(fullConfig());
        vo.getMaskConfig().setPrintEnabled(false);
        // printEnabled false overrides the VO's canPrint true.
        assertThat(TicketCreateRequest.fromPermEvaluate("DOC1", "U1", null, vo).getCanPrint()).isFalse();
        vo.setCanPrint(false);
        vo.getMaskConfig().setPrintEnabled(true);
        // printEnabled true overrides canPrint false.
        assertThat(TicketCreateRequest.fromPermEvaluate("DOC1", "U1", null, vo).getCanPrint()).isTrue();
        vo.getMaskConfig().setPrintEnabled(null);
        // A null printEnabled leaves the VO's false in place.
        assertThat(TicketCreateRequest.fromPermEvaluate("DOC1", "U1", null, vo).getCanPrint()).isFalse();

        // With no visiblePages on the evaluation, the config's '1-3' is used; once the evaluation
        // sets '2', that value wins.
        assertThat(TicketCreateRequest.fromPermEvaluate("DOC1", "U1", null, vo).getVisiblePages()).isEqualTo("1-3");
        vo.setVisiblePages("2");
        assertThat(TicketCreateRequest.fromPermEvaluate("DOC1", "U1", null, vo).getVisiblePages()).isEqualTo("2");
    }

    @Test
    void ticketFromRequestCopiesItAndStartsUncached() {
        TicketCreateRequest request = TicketCreateRequest.fromPermEvaluate("DOC1", "U1", null,
                PermEvaluateVO.allowWithMaskConfig("FULL", true, fullConfig()));
        request.setUserType("DOCTOR");
        request.setDeptId("D01");
        request.setOrgId("ORG1");
        request.setCanDownload(true);
        request.setCanAnnotate(false);
        request.setFileStoreKey("store/1.ofd");
        request.setFileEncryptKey("key");
        // The arguments after the id are created-at and expire-at in epoch millis and a TTL in
        // seconds; here 1000 ms plus 60 s gives 61000 ms.
        FileAccessTicket ticket = FileAccessTicket.fromRequest(request, "T1", 1000L, 61000L, 60);
        // Every field except the five ticket-only ones must equal the request's, so a request
        // field that fromRequest forgets to copy fails here.
        assertThat(ticket).usingRecursiveComparison()
                .ignoringFields("ticketId", "createdAt", "expireAt", "ttlSeconds", "fileCached")
                .isEqualTo(request);
        assertThat(ticket.getTicketId()).isEqualTo("T1");
        assertThat(ticket.getCreatedAt()).isEqualTo(1000L);
        assertThat(ticket.getExpireAt()).isEqualTo(61000L);
        assertThat(ticket.getTtlSeconds()).isEqualTo(60);
        // fileCached starts as false, not null.
        assertThat(ticket.getFileCached()).isFalse();
    }

    @Test
    void ticketExpiresAndRenewsFromNow() {
        FileAccessTicket ticket = new FileAccessTicket();
        ticket.setCreatedAt(1000L);
        // An expiry one second in the past makes isExpired true, so the check compares against the
        // current clock.
        ticket.setExpireAt(System.currentTimeMillis() - 1000);
        assertThat(ticket.isExpired()).isTrue();
        long before = System.currentTimeMillis();
        // renew sets expireAt to now plus the seconds times 1000 and sets ttlSeconds to those
        // seconds, leaving createdAt alone; the bounds bracket the clock reading inside renew.
        ticket.renew(300);
        assertThat(ticket.isExpired()).isFalse();
        assertThat(ticket.getExpireAt()).isBetween(before + 300_000, System.currentTimeMillis() + 300_000);
        assertThat(ticket.getTtlSeconds()).isEqualTo(300);
        assertThat(ticket.getCreatedAt()).isEqualTo(1000L);
        // 3,000,000 s is 3×10^9 ms, above the int maximum of about 2.1×10^9, so the product must
        // be computed as a long to stay ahead of before.
        ticket.renew(3_000_000);
        assertThat(ticket.getExpireAt()).isGreaterThanOrEqualTo(before + 3_000_000_000L);
    }

    @Test
    void docAccessPrepareCopiesTicketAndPrepareResult() {
        DocPrepareVO prepare = new DocPrepareVO();
        prepare.setFileUrl("/f/1");
        prepare.setDecryptKey("k");
        prepare.setMaskInstructionJson("{}");
        prepare.setCanPrint(true);
        // TicketVO.of takes the ticket id, doc id, expiry millis and TTL seconds; from copies
        // these together with the prepare result's file URL, key, instruction and print flag.
        DocAccessPrepareVO vo = DocAccessPrepareVO.from(TicketVO.of("T1", "DOC1", 5000L, 1800), prepare);
        assertThat(vo.getTicketId()).isEqualTo("T1");
        assertThat(vo.getDocId()).isEqualTo("DOC1");
        assertThat(vo.getTicketExpireAt()).isEqualTo(5000L);
        assertThat(vo.getTicketTtlSeconds()).isEqualTo(1800);
        assertThat(vo.getFileUrl()).isEqualTo("/f/1");
        assertThat(vo.getDecryptKey()).isEqualTo("k");
        assertThat(vo.getMaskInstructionJson()).isEqualTo("{}");
        assertThat(vo.getCanPrint()).isTrue();
        // Fields not set on the prepare result stay null rather than getting defaults.
        assertThat(vo.getCanDownload()).isNull();
        assertThat(vo.getWatermarkEnabled()).isNull();
        assertThat(vo.getVisibility()).isNull();
    }

    @Test
    void watermarkInfoFillsDefaultsForNullValues() {
        // With every watermark setting null, the VO fills in off, empty text, opacity 0.30, font
        // size 30 and rotation 15.
        WatermarkInfoVO defaults = WatermarkInfoVO.of("T1", "DOC1", "U1", 5000L, null, null, null, null, null);
        assertThat(defaults.getWatermarkEnabled()).isFalse();
        assertThat(defaults.getWatermarkText()).isEmpty();
        assertThat(defaults.getWatermarkOpacity()).isEqualTo(new BigDecimal("0.30"));
        assertThat(defaults.getWatermarkFontSize()).isEqualTo(30);
        assertThat(defaults.getWatermarkRotation()).isEqualTo(15);
        // Values that are set, a rotation of zero included, pass through unchanged, so only null
        // brings in a default.
        WatermarkInfoVO set = WatermarkInfoVO.of("T1", "DOC1", "U1", 5000L, true, "WM", BigDecimal.ONE, 12, 0);
        // Joining the four identity fields checks them in one go: T1, DOC1, U1 and 5000.
        assertThat(set.getTicketId() + set.getDocId() + set.getUserId() + set.getExpireAt()).isEqualTo("T1DOC1U15000");
        assertThat(set.getWatermarkEnabled()).isTrue();
        assertThat(set.getWatermarkText()).isEqualTo("WM");
        assertThat(set.getWatermarkOpacity()).isEqualTo(BigDecimal.ONE);
        assertThat(set.getWatermarkFontSize()).isEqualTo(12);
        assertThat(set.getWatermarkRotation()).isZero();
    }
}
