/*
 * Checks JournalRptDataService.getJournalRptDataFileUrl, which takes the bank journal report's
 * query params and returns addresses of the printed output. The urls helper sets the current user,
 * then fills formid, an optional org, CNY and a one-month date range. The template is chosen from
 * that user's saved print settings. A result is one PDF address carrying the template id, or one
 * download address per print attachment, and every failure surfaces as a KDBizException.
 */
package kd.fi.cas.business.service;

import static kd.fi.cas.start.SampleData.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.exception.KDBizException;
import kd.fi.cas.start.SampleData;

class JournalRptDataServiceTest {

    @BeforeAll
    static void load() {
        SampleData.load();
        // User 3's settings hold only a print language, which the test expects to count as having
        // no default template.
        row("bos_usersetting", "user", 3L, "key", REPORT + "_printsetting", "setting", "{\"printlang\":\"zh_CN\"}");
    }

    private static Set<String> urls(String user, Long org) {
        // The user id is set on the shared RequestContext and stays set after the call, so every
        // call names its user first.
        RequestContext.get().setUserId(user);
        Map<String, Object> params = new HashMap<>();
        params.put("formid", REPORT);
        if (org != null) {
            params.put("org", Collections.singletonList(org));
        }
        params.put("currency", Collections.singletonList(CNY));
        params.put("startdate", date("2026-01-01"));
        params.put("enddate", date("2026-01-31"));
        return new JournalRptDataService().getJournalRptDataFileUrl(params);
    }

    @Test
    void aReportWithRowsIsPrintedWithTheUsersDefaultTemplate() {
        Set<String> pdf = urls("1", ORG_EAST);
        // pageId may be any word characters. tplId 5001 is user 1's default template.
        assertTrue(pdf.size() == 1 && pdf.iterator().next().matches(
                "http://localhost:8080/ierp/api/print/pdf\\.do\\?formId=cas_bankjournalrpt&pageId=\\w+&tplId=5001"), pdf.toString());
        // user 2 keeps a template number of type B: one download address per print attachment
        Set<String> attachments = urls("2", ORG_EAST);
        assertTrue(attachments.size() == 1 && attachments.iterator().next().matches(
                "http://localhost:8080/ierp/api/print/download\\.do\\?taskId=print\\d+&attachId=5002_\\w+"), attachments.toString());
        // without an org the report keeps its own org selection
        assertEquals(1, urls("1", null).size());
    }

    @Test
    void noRowsNoDefaultTemplateAndNoParams() {
        // The south org has no journal rows in the range, so printing fails with the base message
        // and no reason after it.
        assertEquals("银行日记账报表上传失败,打印报表失败。", assertThrows(KDBizException.class, () -> urls("1", ORG_SOUTH)).getMessage());
        assertEquals("银行日记账报表上传失败,打印报表失败。未设置默认打印模板。", assertThrows(KDBizException.class, () -> urls("3", ORG_EAST)).getMessage());
        // user 4 never saved print settings
        assertEquals("银行日记账报表上传失败,打印报表失败。未设置默认打印模板。", assertThrows(KDBizException.class, () -> urls("4", ORG_EAST)).getMessage());
        // An empty param map gives an empty set, with no printing and no exception.
        assertEquals(Collections.emptySet(), new JournalRptDataService().getJournalRptDataFileUrl(new HashMap<>()));
    }
}
