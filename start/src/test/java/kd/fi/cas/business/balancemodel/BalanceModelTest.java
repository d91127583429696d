/*
 * Checks the balance model services and the capital report against SampleData plus extra rows
 * added once before all tests: accounts with only a 2025 or only a February balance, south-org
 * journal rows to sum, an account whose journal one test changes, and an account with a receipt on
 * January's last day. Each result is turned into a sorted string and compared whole, so a changed
 * figure, scale or row count fails the test. The tests share this data; only the check test writes
 * to it, and only to journal 3402, which no other test reads.
 */
package kd.fi.cas.business.balancemodel;

import static kd.fi.cas.start.SampleData.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.ext.tmc.balancemodel.BalanceValue;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.cas.business.balancemodel.calculate.dto.Balance;
import kd.fi.cas.business.balancemodel.calculate.dto.RequestBalanceParameter;
import kd.fi.cas.business.balancemodel.calculate.dto.ResponseBalances;
import kd.fi.cas.business.balancemodel.calculate.service.BalanceDataService;
import kd.fi.cas.business.balancemodel.calculate.service.BalanceDataService.BalanceQueryType;
import kd.fi.cas.business.balancemodel.calculate.service.BalanceOccurDataService;
import kd.fi.cas.business.balancemodel.check.BalanceCheckResult;
import kd.fi.cas.business.balancemodel.check.BalanceModelCheckHelper;
import kd.fi.cas.business.balancemodel.log.bean.OccurDataInfo;
import kd.fi.cas.business.capitalreport.service.ReportBalanceService;
import kd.fi.cas.helper.PeriodHelper;
import kd.fi.cas.start.SampleData;

class BalanceModelTest {
    /**
     * An immutable set of the east org, passed as the orgs of the report queries.
     */
    private static final Set<Long> EAST = Collections.singleton(ORG_EAST);
    /**
     * A Long-typed null for the report's period bounds in date queries.
     */
    private static final Long NONE = null;

    @BeforeAll
    static void load() {
        SampleData.load();
        // Periods are fetched by the ids load gave them, year * 100 + month.
        DynamicObject dec = PeriodHelper.getPeriodById(202512L), jan = PeriodHelper.getPeriodById(202601L);
        // a 2025 balance only, and a February 2026 balance only
        balance("cas_journalbalance", row("bd_accountbanks", "id", 3201L, "company", orgEast), dec, 0, 400, 100, 2, 0, 300);
        // 3201 has only December 2025, where 0 + 400 - 100 = 300 and the year debit is 300 - 0 +
        // 100 = 400; 3202 has only February 2026, at 0 + 60.
        balance("cas_journalbalance", row("bd_accountbanks", "id", 3202L, "company", orgEast), PeriodHelper.getPeriodById(202602L), 0, 60, 0, 1, 0, 60);
        // journal rows of the south org: two alike bills in January, one without a period, two outside the month
        DynamicObject south = row("bd_accountbanks", "id", 3301L, "company", orgSouth);
        // The expected January sum counts only the first three rows: debit 10 + 10 = 20, credit 4,
        // count 3.
        Object[][] rows = {{"2026-01-03", 10, 0, jan}, {"2026-01-03", 10, 0, jan}, {"2026-01-31", 0, 4, jan}, {"2026-01-15", 99, 0, null},
                {"2025-12-31", 8, 0, dec}, {"2026-02-01", 7, 0, PeriodHelper.getPeriodById(202602L)}};
        for (Object[] r : rows) {
            row("cas_bankjournal", "org", orgSouth, "accountbank", south, "currency", CNY, "bookdate", date((String) r[0]),
                    "debitamount", r[1], "creditamount", r[2], "period", r[3]);
        }
        // a second bank account of the east org whose January balance agrees with its journal
        DynamicObject other = row("bd_accountbanks", "id", 3401L, "company", orgEast);
        // The stored January balance of 0 + 40 = 40 matches the single journal row 3402, a debit
        // of 40 saved next; the check test later changes that row to 45.
        balance("cas_journalbalance", other, jan, 0, 40, 0, 1, 0, 40);
        row("cas_bankjournal", "id", 3402L, "billno", "BJ-401", "org", orgEast, "accountbank", other, "currency", CNY,
                "bookdate", date("2026-01-12"), "debitamount", 40, "creditamount", 0, "period", jan);
        // an account whose January ends with a receipt on the period's last day
        DynamicObject lastDay = row("bd_accountbanks", "id", 3501L, "company", orgEast);
        // The stored January balance is 100 + 30 = 130, and its only receipt is dated 2026-01-31.
        balance("cas_journalbalance", lastDay, jan, 100, 30, 0, 1, 100, 130);
        row("cas_bankjournal", "org", orgEast, "accountbank", lastDay, "currency", CNY, "bookdate", date("2026-01-31"),
                "debitamount", 30, "creditamount", 0, "period", jan);
    }

    /**
     * The request is built by request for the first account, with the east org and type "2", and
     * then its account set is replaced by all the given accounts; at least one account is needed,
     * or accounts[0] throws.
     */
    private static RequestBalanceParameter bankRequest(String start, String end, Long... accounts) {
        RequestBalanceParameter param = request("2", ORG_EAST, accounts[0], start, end);
        param.setAccountIds(new HashSet<>(Arrays.asList(accounts)));
        return param;
    }

    @Test
    void byPeriodStoredBalancesAreCarriedForwardResetAcrossTheYearOrZeroWithoutAnEarlierOne() throws Exception {
        // Each account gives one row per period from December to February; the TreeMap keys sort
        // as text, by account id and then date, so the expected string has a fixed order.
        RequestBalanceParameter param = bankRequest("2025-12-01", "2026-02-28", BANK_JOURNAL, 3201L, 3202L);
        param.setQueryByPeriod(true);
        Map<String, String> rows = new TreeMap<>();
        for (ResponseBalances row : BalanceDataService.getInstance().getBalances(Collections.singletonList(param), BalanceQueryType.BEGINDATE)) {
            Balance b = row.getBalance();
            rows.put(String.format("%d@%tF", row.getAccountId(), row.getStartDate()), b.getYear() + ": " + b.getMonthStart() + " +" + b.getRevenueAmount()
                    + " -" + b.getPayAmount() + " =" + b.getMonthBalance() + " year " + b.getYearStart() + " +" + b.getYearDebit() + " =" + b.getYearBalance());
        }
        // 3201 shows the reset at the new year: January 2026 opens at 300, with the 2025 closing
        // of 300 as its year opening and no movement; 3202 stays at zero until its stored
        // February, and 3002 carries January's 650 into February with its year figures unchanged.
        assertEquals("{3002@2025-12-01=2025: 0 +500 -0 =500 year 0 +500 =500, "
                + "3002@2026-01-01=2026: 500 +200 -50 =650 year 500 +200 =650, "
                + "3002@2026-02-01=2026: 650 +0 -0 =650 year 500 +200 =650, "
                + "3201@2025-12-01=2025: 0 +400 -100 =300 year 0 +400 =300, "
                + "3201@2026-01-01=2026: 300 +0 -0 =300 year 300 +0 =300, "
                + "3201@2026-02-01=2026: 300 +0 -0 =300 year 300 +0 =300, "
                + "3202@2025-12-01=2025: 0 +0 -0 =0 year 0 +0 =0, "
                + "3202@2026-01-01=2026: 0 +0 -0 =0 year 0 +0 =0, "
                + "3202@2026-02-01=2026: 0 +60 -0 =60 year 0 +60 =60}", rows.toString());
    }

    /** Every row of a date query of one bank account: period start, opening, receipts and payments. */
    private static String byDate(BalanceQueryType type, String start, String end, Long account) throws Exception {
        // Rows keep the order in which the service returns them.
        List<String> rows = new ArrayList<>();
        for (ResponseBalances row : BalanceDataService.getInstance().getBalances(Collections.singletonList(bankRequest(start, end, account)), type)) {
            Balance b = row.getBalance();
            rows.add(String.format("%tF: %s +%s -%s", row.getStartDate(), b.getMonthStart(), b.getRevenueAmount(), b.getPayAmount()));
        }
        return rows.toString();
    }

    @Test
    void byDateEachQueryTypeGivesOneRowPerPeriodWithItsOpeningMovedToTheQueryDate() throws Exception {
        // stored January: opening 500; journal +200 on the 5th, -50 on the 20th
        assertEquals("[2026-01-01: 700 +0 -0]", byDate(BalanceQueryType.BEGINDATE, "2026-01-10", "2026-01-25", BANK_JOURNAL));
        // BEGINDATE moves the opening to 10 January, 500 + 200 from the 5th = 700, with no
        // movement; BEGINDATE_ENDOCCUR keeps that opening but adds the 50 paid on the 20th, which
        // falls inside 10 to 25 January.
        assertEquals("[2026-01-01: 700 +0 -50]", byDate(BalanceQueryType.BEGINDATE_ENDOCCUR, "2026-01-10", "2026-01-25", BANK_JOURNAL));
        // ENDDATE takes the balance up to the end date, the 20th here, which is 700 - 50 = 650;
        // the start date stays the period's 2026-01-01.
        assertEquals("[2026-01-01: 650 +0 -0]", byDate(BalanceQueryType.ENDDATE, "2026-01-10", "2026-01-20", BANK_JOURNAL));
        // Up to the 19th the payment of the 20th is not yet counted, so the figure stays 700.
        assertEquals("[2026-01-01: 700 +0 -0]", byDate(BalanceQueryType.ENDDATE, "2026-01-10", "2026-01-19", BANK_JOURNAL));
        // at the period's last day the stored closing already holds that day's receipt of 30
        assertEquals("[2026-01-01: 130 +0 -0]", byDate(BalanceQueryType.ENDDATE, "2026-01-10", "2026-01-31", 3501L));
    }

    @Test
    void occurrencesAreTheJournalRowsInRangeWithAPeriodSummedPerOrgAccountAndCurrency() {
        BalanceOccurDataService service = BalanceOccurDataService.getInstance();
        List<OccurDataInfo> rows = service.buildOccurDatas(Collections.singletonList(request("2", ORG_SOUTH, 3301L, "2026-01-01", "2026-01-31")));
        Map<String, OccurDataInfo> sums = service.sumOccurDatas(rows);
        // The key joins period id, org id, account id and currency id with '!'; the row without a
        // period and the two rows outside January are left out of the sum.
        OccurDataInfo sum = sums.get("202601!1002!3301!1");
        assertEquals("1 keys: debit 20, credit 4, count 3", sums.size() + " keys: debit " + sum.getDebitamount() + ", credit "
                + sum.getCreditamount() + ", count " + sum.getCount());
    }

    @Test
    void theCheckFailsForTheAccountWhoseJournalNoLongerMatchesItsStoredBalance() {
        // Both accounts agree at first: 3002 with 500 + 200 - 50 and 3401 with 0 + 40.
        assertTrue(BalanceModelCheckHelper.checkBalance(bankRequest("2026-01-01", "2026-01-31", BANK_JOURNAL, 3401L)).isCheckOk());
        DynamicObject changed = BusinessDataServiceHelper.loadSingle("cas_bankjournal", "debitamount", new QFilter("id", "=", 3402L).toArray());
        // Raising 3402's debit to 45 puts the journal at 45 against the stored 40, so only 3401
        // needs recalculating; the change remains for the rest of the run.
        changed.set("debitamount", new BigDecimal("45"));
        SaveServiceHelper.save(new DynamicObject[]{changed});
        BalanceCheckResult result = BalanceModelCheckHelper.checkBalance(bankRequest("2026-01-01", "2026-01-31", BANK_JOURNAL, 3401L));
        assertFalse(result.isCheckOk());
        assertEquals(Collections.singleton(3401L), result.getReCalObj().getAccountIds());
        // A null request counts as passing and carries no recalculation object.
        BalanceCheckResult none = BalanceModelCheckHelper.checkBalance(null);
        assertTrue(none.isCheckOk());
        assertNull(none.getReCalObj());
    }

    @Test
    void capitalReportFromTheJournalAndFromBothSourcesAndJournalBalanceValues() throws Exception {
        ReportBalanceService service = ReportBalanceService.getInstance();
        // Each figure is balance, debit and credit: 3002 opens at 700 with 50 paid on the 20th,
        // and cash 4001 at 100 + 30 = 130 with 10 paid on the 18th; in the mixed call that
        // follows, 3001's 1200 is the bank closing of 2026-02-05.
        assertEquals("{3002=700 0 50, 4001=130 0 10}", figures(service.getBalances(1, 3, 1, 2, date("2026-01-10"), date("2026-01-25"),
                NONE, NONE, Collections.singleton(CASH), Collections.singleton(BANK_JOURNAL), null, EAST)));
        // the direct account from the bank balance data, the other from the journal
        assertEquals("{3001=1200 300 100, 3002=650 0 0}", figures(service.getBalances(3, 2, 1, 2, date("2026-02-10"), date("2026-02-20"),
                NONE, NONE, null, new HashSet<>(Arrays.asList(BANK_DIRECT, BANK_JOURNAL)), null, EAST)));
        // Keyed by period name, so January sorts before February; February opens at January's
        // closing of 100 + 30 - 10 = 120 and keeps the year opening of 100.
        Map<String, String> values = new TreeMap<>();
        for (BalanceValue v : service.getJournalBalances(1, 2, 1, null, null, 202601L, 202602L, Collections.singleton(CASH), null, null, EAST)) {
            values.put(v.getPeriodName(), String.format("%d %tF %s +%s -%s year %s", v.getPeriodId(), v.getStartDate(), v.getMonthStart(),
                    v.getRevenueAmount(), v.getPayAmount(), v.getYearStart()));
        }
        assertEquals("{2026.01=202601 2026-01-01 100 +30 -10 year 100, 2026.02=202602 2026-02-01 120 +0 -0 year 100}", values.toString());
    }

    private static String figures(DataSet ds) {
        // Keyed by account id, so a second row for the same account would replace the first one.
        Map<Long, String> rows = new TreeMap<>();
        for (Row row : ds) {
            rows.put(row.getLong("facctid"), row.getBigDecimal("fbalance") + " " + row.getBigDecimal("fdebitamount") + " " + row.getBigDecimal("fcreditamount"));
        }
        return rows.toString();
    }
}
