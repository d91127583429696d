/*
 * Runs ReportBalanceService.getBalances on bank balance data and checks the figures it reports for
 * each account and period. The east org's accounts 3001 and 3002 are not created here. The setup
 * adds a south-org account with balances and transaction details placed just before, on and after
 * the query edges, plus a second south account with a single balance. The figures helper flattens
 * each result row into a sorted map keyed by account and period, so one string compare checks
 * every row. Date queries report period 0 and period queries the yyyymm period id.
 */
package kd.fi.cas.business.capitalreport.service;

import static kd.fi.cas.start.SampleData.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.cas.start.SampleData;

/** The capital report from the bank balance data (source 2). */
class ReportBalanceServiceBankTest {
    /**
     * A typed null, so the Long period arguments read as absent in date queries without a cast at
     * each call.
     */
    private static final Long NONE = null;
    /**
     * One-org sets passed as the last argument of getBalances, which selects the orgs whose
     * accounts are reported.
     */
    private static final Set<Long> EAST = Collections.singleton(ORG_EAST), SOUTH = Collections.singleton(ORG_SOUTH);

    @BeforeAll
    static void load() {
        SampleData.load();
        // an account of the south org: its first balance is after the year start, and rows lie on the query's edges
        DynamicObject cny = BusinessDataServiceHelper.loadSingle("bd_currency", "id", new QFilter("id", "=", CNY).toArray());
        DynamicObject acct = row("bd_accountbanks", "id", 3101L, "company", orgSouth, "acctname", "华南基本户", "number", "BA101");
        // One balance falls before the third month, one two days before the date query's start day
        // and one on the start day. The first gives the period opening of 300, the second the date
        // opening of 500, and the start day's own 700 is never an opening.
        Object[][] balances = {{"2026-02-15", 300}, {"2026-03-08", 500}, {"2026-03-10", 700}};
        for (Object[] b : balances) {
            row("bei_bankbalance", "company", orgSouth, "accountbank", acct, "currency", cny, "bizdate", date((String) b[0]), "amount", b[1]);
        }
        // Account 3102 gets only an id and an org. Its one balance lies before both the date
        // window and the period, so both of its openings are 50.
        row("bei_bankbalance", "company", orgSouth, "accountbank", row("bd_accountbanks", "id", 3102L, "company", orgSouth),
                "currency", cny, "bizdate", date("2026-02-20"), "amount", 50);
        // The details fall on the day before the start, the start day, the end day and the day
        // after. Only the middle two count in the date query, and all four in the period query.
        Object[][] details = {{"2026-03-09", 0, 1}, {"2026-03-10", 0, 10}, {"2026-03-20", 5, 0}, {"2026-03-21", 0, 99}};
        for (Object[] d : details) {
            // Each detail is stamped 15:00 on its day. A range that stopped at the end day's
            // midnight would therefore lose the end day's row, and the expected figures show that
            // it does not.
            row("bei_transdetail", "company", orgSouth, "accountbank", acct, "currency", cny, "bizdate",
                    new java.util.Date(date((String) d[0]).getTime() + 15 * 3600_000L), "debitamount", d[1], "creditamount", d[2]);
        }
    }

    /** Rows keyed by account id and period id: fbalance fdebitamount fcreditamount [fyearbalance fyeardebitamount fyearcreditamount]. */
    private static Map<String, String> figures(DataSet ds, boolean withYear) {
        Map<String, String> rows = new TreeMap<>();
        for (Row row : ds) {
            String figures = row.getBigDecimal("fbalance") + " " + row.getBigDecimal("fdebitamount") + " " + row.getBigDecimal("fcreditamount");
            if (withYear) {
                figures += " " + row.getBigDecimal("fyearbalance") + " " + row.getBigDecimal("fyeardebitamount") + " " + row.getBigDecimal("fyearcreditamount");
            }
            // The TreeMap sorts the rows by account and period and would merge two rows with the
            // same key, so each expected string lists every account-period pair once.
            rows.put(row.getLong("facctid") + "@" + row.getLong("fperiod"), figures);
        }
        return rows;
    }

    @Test
    void byDateTheOpeningIsTheLastBalanceBeforeTheStartDayAndTheAmountsThoseOfTheDays() throws Exception {
        DataSet ds = ReportBalanceService.getInstance().getBalances(2, 2, 1, 1, date("2026-02-10"), date("2026-02-20"), NONE, NONE,
                null, new HashSet<>(Arrays.asList(BANK_DIRECT, BANK_JOURNAL)), null, EAST);
        // The report's debit column totals the details' creditamount and its credit column their
        // debitamount. For 3101 in the edge test, the credits 10 and the debit 5 inside the range
        // give "10 5".
        assertEquals("{3001@0=1200 300 100, 3002@0=0 80 0}", figures(ds, false).toString());
        // The second pass over ds is expected to yield the rows again. The first row is account
        // 3001, with its org, currency, account and bank-type names joined in.
        Row first = ds.iterator().next();
        assertEquals("2026-02-10 华东公司 人民币 BA001 华东基本户 招商银行", String.format("%tF %s %s %s %s %s", first.getDate("fstartdate"),
                first.get("forgname"), first.get("fcurrencyname"), first.get("facctnumber"), first.get("facctname"), first.get("frptbanktype")));
    }

    @Test
    void byPeriodEachPeriodHasItsOwnOpeningAndAmountsWithTheYearOpeningAndYearToDateAmounts() throws Exception {
        DataSet ds = ReportBalanceService.getInstance().getBalances(2, 2, 2, 1, null, null, 202601L, 202602L,
                null, null, null, EAST);
        // The 202602 opening of 1000 equals 900 + 100 - 0, the close of 202601. The year-to-date
        // debit is 100 + 350 = 450, and the year opening stays 900 in both periods.
        assertEquals("{3001@202601=900 100 0 900 100 0, 3001@202602=1000 350 100 900 450 100, 3002@202602=0 80 0 0 80 0}",
                figures(ds, true).toString());
        for (Row row : ds) {
            assertEquals(row.getLong("fperiod") == 202601L ? "2026.01 2026-01-01" : "2026.02 2026-02-01",
                    String.format("%s %tF", row.get("fperiodname"), row.getDate("fstartdate")));
        }
    }

    @Test
    void rowsOnTheEdgesOfTheRangeAndAnAccountWithoutAYearOpening() throws Exception {
        ReportBalanceService service = ReportBalanceService.getInstance();
        // the balance of the start day itself is not an opening; the end day counts whole; the day after does not
        assertEquals("{3101@0=500 10 5, 3102@0=50 0 0}", figures(service.getBalances(2, 2, 1, 1, date("2026-03-10"), date("2026-03-20"),
                NONE, NONE, null, null, null, SOUTH), false).toString());
        // no balance before the year start: the year figures are 0, not empty, with or without details
        assertEquals("{3101@202603=300 110 5 0 110 5, 3102@202603=50 0 0 0 0 0}", figures(service.getBalances(2, 2, 2, 1, null, null, 202603L, 202603L,
                null, null, null, SOUTH), true).toString());
    }

    @Test
    void anAccountFilterNarrowsTheRowsAndAnOrgWithoutDataGivesNoneWithTheSameColumns() throws Exception {
        ReportBalanceService service = ReportBalanceService.getInstance();
        // Keeping only BANK_JOURNAL drops account 3001 and leaves 3002 with the same figures as in
        // the unfiltered query.
        assertEquals("{3002@0=0 80 0}", figures(service.getBalances(2, 2, 1, 1, date("2026-02-10"), date("2026-02-20"), NONE, NONE,
                null, Collections.singleton(BANK_JOURNAL), null, EAST), false).toString());
        // Org 1003 has no bank rows. The result has no rows but still carries the report's columns
        // in its row meta.
        DataSet none = service.getBalances(2, 2, 1, 1, date("2026-02-10"), date("2026-02-20"), NONE, NONE, null, null, null,
                Collections.singleton(1003L));
        assertTrue(!none.iterator().hasNext() && Arrays.asList(none.getRowMeta().getFieldNames()).containsAll(
                Arrays.asList("fbalance", "fcurrencyname", "facctname", "forgname")));
    }
}
