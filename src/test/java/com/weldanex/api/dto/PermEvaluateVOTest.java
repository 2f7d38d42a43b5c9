/*
 * Checks the PermEvaluateVO factories. allow turns the desensitize level into a mask instruction
 * JSON; allowWithMaskConfig also keeps the config and lets its print switch override canPrint;
 * deny sets only the outcome and the reason.
 */
package com.weldanex.api.dto;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class PermEvaluateVOTest {

    @Test
    void allowBuildsMaskInstructionFromLevel() {
        // PARTIAL hides ID cards only, while FULL also hides names.
        PermEvaluateVO vo = PermEvaluateVO.allow("PARTIAL", true);
        assertThat(vo.getAllowed()).isTrue();
        assertThat(vo.getCanPrint()).isTrue();
        assertThat(vo.getDesensitizeLevel()).isEqualTo("PARTIAL");
        assertThat(vo.getMaskInstructionJson()).isEqualTo("{\"needMask\":true,\"hideIdCard\":true}");
        assertThat(vo.getMaskConfig()).isNull();
        assertThat(PermEvaluateVO.allow("FULL", false).getMaskInstructionJson())
                .isEqualTo("{\"needMask\":true,\"hideIdCard\":true,\"hideName\":true}");
        assertThat(PermEvaluateVO.allow("NONE", false).getMaskInstructionJson()).isEqualTo("{\"needMask\":false}");
        // Level matching is case-sensitive: lowercase 'partial' and a null level both give
        // needMask false, the same as NONE.
        assertThat(PermEvaluateVO.allow("partial", false).getMaskInstructionJson()).isEqualTo("{\"needMask\":false}");
        assertThat(PermEvaluateVO.allow(null, false).getMaskInstructionJson()).isEqualTo("{\"needMask\":false}");
    }

    @Test
    void allowWithMaskConfigLetsSetPrintSwitchWinBothWays() {
        DocMaskConfigDTO config = new DocMaskConfigDTO();
        config.setPrintEnabled(false);
        PermEvaluateVO vo = PermEvaluateVO.allowWithMaskConfig("FULL", true, config);
        assertThat(vo.getCanPrint()).isFalse();
        // The config is held by reference, not copied, so later changes to it show through the VO.
        assertThat(vo.getMaskConfig()).isSameAs(config);
        assertThat(vo.getMaskInstructionJson()).contains("hideName");
        config.setPrintEnabled(true);
        // A true printEnabled raises canPrint even when false was passed.
        assertThat(PermEvaluateVO.allowWithMaskConfig("FULL", false, config).getCanPrint()).isTrue();
        config.setPrintEnabled(null);
        // With printEnabled null and false passed, canPrint stays false.
        assertThat(PermEvaluateVO.allowWithMaskConfig("FULL", false, config).getCanPrint()).isFalse();
        // With no config, the canPrint that was passed stays in place.
        assertThat(PermEvaluateVO.allowWithMaskConfig("FULL", true, null).getCanPrint()).isTrue();
    }

    @Test
    void denyCarriesOnlyTheReason() {
        // Apart from the outcome and the reason, deny leaves the level, the instruction and
        // canPrint null, not false.
        PermEvaluateVO vo = PermEvaluateVO.deny("expired");
        assertThat(vo.getAllowed()).isFalse();
        assertThat(vo.getDenyReason()).isEqualTo("expired");
        assertThat(vo.getDesensitizeLevel()).isNull();
        assertThat(vo.getMaskInstructionJson()).isNull();
        assertThat(vo.getCanPrint()).isNull();
    }
}
