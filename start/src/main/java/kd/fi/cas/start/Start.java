/*
 * Runs one short demonstration: SampleData.load saves the data, the request context is set to user
 * 1, and each section then calls one service of the module with ids from SampleData and prints the
 * result under a title. The sections read the saved rows in order, and some of them change those
 * rows: the receipt bills are first occupied and then released. print and title produce all the
 * formatted output, and print walks a DataSet row by row.
 */
package kd.fi.cas.start;

import static kd.fi.cas.start.SampleData.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.fi.cas.business.balancemodel.calculate.dto.Balance;
import kd.fi.cas.business.balancemodel.calculate.dto.RequestBalanceParameter;
import kd.fi.cas.business.balancemodel.calculate.dto.ResponseBalances;
import kd.fi.cas.business.balancemodel.calculate.service.BalanceDataService;
import kd.fi.cas.business.balancemodel.calculate.service.BalanceOccurDataService;
import kd.fi.cas.business.balancemodel.check.BalanceCheckResult;
import kd.fi.cas.business.balancemodel.check.BalanceModelCheckHelper;
import kd.fi.cas.business.capitalreport.service.ExchangeRateService;
import kd.fi.cas.business.capitalreport.service.ReportBalanceService;
import kd.fi.cas.business.errorcode.BankVCCheckErrorCode;
import kd.fi.cas.business.errorcode.BillErrorCode;
import kd.fi.cas.business.errorcode.CasErrorCode;
import kd.fi.cas.business.opservice.helper.ValidAndSetMatchInfoHelper;
import kd.fi.cas.business.opservice.impl.AgentPayAuditImpl;
import kd.fi.cas.business.service.JournalRptDataService;
import kd.fi.cas.business.service.ReceiveBillSynUseService;
import kd.fi.cas.enums.PayBusinessTypeEnum;
import kd.fi.cas.enums.SelDimensionEnum;
import kd.fi.cas.enums.SettleMentTypeEnum;
import kd.fi.cas.enums.SourceBillTypeEnum;
import kd.fi.cas.errorcode.EBBizErrorCode;

/**
 * Does the platform's part in one short example: puts the sample data into the stand-in, then runs
 * each job of the module once, from the class the platform would call, and prints what it gives.
 */
public class Start {

    /**
     * load must run first, because every later call reads rows it saved; the user id chosen here
     * selects user 1's print setting, the one that names its template by id.
     */
    public static void main(String[] args) throws Exception {
        SampleData.load();
        RequestContext.get().setUserId("1");

        title("Error codes and code names");
        // Each error code object is created twice, once for its code and once for its message.
        System.out.println(new CasErrorCode().ORGNAME_NOT_FINISHINIT().getCode() + ": " + new CasErrorCode().ORGNAME_NOT_FINISHINIT().getMessage());
        System.out.println(new EBBizErrorCode().CONNECT_SC().getCode() + ": " + new EBBizErrorCode().CONNECT_SC().getMessage());
        // The values after the error code are passed as arguments for the exception's message.
        System.out.println(new KDBizException(new BankVCCheckErrorCode().SCHEDULECHECK_FAIL(), "华东公司", "BA001", "人民币", "timeout").getMessage());
        System.out.println(new KDBizException(new BillErrorCode().BILL_CANNOT_NULL(), "收款账户").getMessage());
        // The code "8" is printed inside quotes, to show whatever getName returns for a code that
        // the enum does not list.
        System.out.println(PayBusinessTypeEnum.CASHIN.getName() + " / " + SelDimensionEnum.getName(4) + " / "
                + SettleMentTypeEnum.getName("14") + " / " + SourceBillTypeEnum.getName("cas_recbill") + " / unknown: '" + SettleMentTypeEnum.getName("8") + "'");

        ReportBalanceService report = ReportBalanceService.getInstance();
        // A Long-typed null, passed where a date query has no period bound.
        Long noPeriod = null;
        // Mutable sets of the two east bank accounts and of the east org; the same sets serve the
        // date query, the period query and the mixed report.
        HashSet<Long> banks = new HashSet<>(Arrays.asList(BANK_DIRECT, BANK_JOURNAL)), orgs = new HashSet<>(Collections.singleton(ORG_EAST));
        title("Capital report from the bank balance data (source 2), by date 2026-02-10 to 2026-02-20");
        print(report.getBalances(2, 2, 1, 1, date("2026-02-10"), date("2026-02-20"), noPeriod, noPeriod, null, banks, null, orgs));
        title("Capital report from the bank balance data (source 2), by period 2026.01 to 2026.02");
        // This call differs from the previous one in its third number and in giving period ids
        // instead of dates; 202601 and 202602 are the ids that load gave January and February
        // 2026.
        print(report.getBalances(2, 2, 2, 1, null, null, 202601L, 202602L, null, banks, null, orgs));

        title("Balance model: stored balances by period 2025.12 to 2026.03 (bank journal account BA002)");
        // The test checks the same request for December to February, where account 3002 shows 500
        // for December and 650 from January on; here the range reaches March.
        RequestBalanceParameter param = request("2", ORG_EAST, BANK_JOURNAL, "2025-12-01", "2026-03-31");
        param.setQueryByPeriod(true);
        for (ResponseBalances row : BalanceDataService.getInstance().getBalances(Collections.singletonList(param), BalanceDataService.BalanceQueryType.BEGINDATE)) {
            Balance b = row.getBalance();
            System.out.printf("%tF year %d: opening %s, receipts %s, payments %s, closing %s, year opening %s%n", row.getStartDate(), b.getYear(),
                    b.getMonthStart(), b.getRevenueAmount(), b.getPayAmount(), b.getMonthBalance(), b.getYearStart());
        }
        title("Balance model: journal occurrences of 2026.01, summed");
        BalanceOccurDataService occur = BalanceOccurDataService.getInstance();
        // The summed rows are BJ-002 (+200) and BJ-003 (-50); with the key layout the test checks
        // (period, org, account and currency joined by '!'), they fall under 202601!1001!3002!1.
        occur.sumOccurDatas(occur.buildOccurDatas(Collections.singletonList(request("2", ORG_EAST, BANK_JOURNAL, "2026-01-01", "2026-01-31"))))
                .forEach((key, sum) -> System.out.println(key + ": debit " + sum.getDebitamount() + ", credit " + sum.getCreditamount() + ", count " + sum.getCount()));
        title("Balance model: check of 2026.01 against the journal");
        // The stored January balance of 500 + 200 - 50 agrees with those two journal rows, which
        // is the case the test expects to pass.
        BalanceCheckResult check = BalanceModelCheckHelper.checkBalance(request("2", ORG_EAST, BANK_JOURNAL, "2026-01-01", "2026-01-31"));
        System.out.println("checkOk " + check.isCheckOk() + ", accounts to recompute " + check.getReCalObj().getAccountIds());
        title("Capital report from the journal (source 1), cash and bank, 2026-01-10 to 2026-01-25 with occurrences");
        // The test expects balance, debit and credit of 700 0 50 for 3002 (500 plus 200 from 5
        // January, then 50 paid on the 20th) and 130 0 10 for the cash account (100 plus 30 from
        // the 8th, then 10 paid on the 18th).
        print(report.getBalances(1, 3, 1, 2, date("2026-01-10"), date("2026-01-25"), noPeriod, noPeriod,
                Collections.singleton(CASH), Collections.singleton(BANK_JOURNAL), null, orgs));
        title("Capital report, mixed source 3 (direct account from bank data, the other from the journal), 2026-02-10 to 2026-02-20");
        // The test expects 3001 at 1200 with 300 and 100 from the bank data, and 3002 at 650 with
        // no movement, from the journal.
        print(report.getBalances(3, 2, 1, 2, date("2026-02-10"), date("2026-02-20"), noPeriod, noPeriod, null, banks, null, orgs));
        title("Journal balances of the cash account as BalanceValues, by period 2026.01 to 2026.02");
        // The test expects January at 100 +30 -10, and February opening at January's closing of
        // 120, both with a year opening of 100.
        report.getJournalBalances(1, 2, 1, null, null, 202601L, 202602L, Collections.singleton(CASH), null, null, orgs).forEach(System.out::println);

        title("Exchange rates into CNY (table 50, on 2026-03-01)");
        List<Object[]> rows = new ArrayList<>();
        // USD appears twice and CNY, the target currency, once, so the input holds a repeated
        // currency and a same-currency row; every row carries the east org.
        for (long currency : new long[]{USD, HKD, USD, CNY}) {
            rows.add(new Object[]{ORG_EAST, currency});
        }
        DataSet amounts = Algo.create("start").createDataSet(rows, new RowMeta(new Field[]{new Field("forgid", DataType.LongType), new Field("fcurrencyid", DataType.LongType)}));
        // On 2026-03-01 only the 7.1 USD rate of 2026-01-01 is in effect; the 7.2 rate starts on
        // 2026-06-01.
        print(new ExchangeRateService().getExchgRateDs(amounts, CNY, RATE_TABLE, date("2026-03-01")));

        title("Audit of the delegated agent payment bill AP-001");
        AgentPayAuditImpl audit = new AgentPayAuditImpl();
        // The bill is loaded with just the fields named by the audit's own selector, joined by
        // commas, and filtered by AP-001's id 7001.
        DynamicObject bill = BusinessDataServiceHelper.loadSingle("cas_agentpaybill", String.join(",", audit.getSelector()), new QFilter("id", "=", 7001L).toArray());
        // validate runs before process; the line after them prints the operations that process ran
        // through OperationServiceHelper.
        audit.validate(bill);
        audit.process(bill);
        System.out.println("validated; operations run: " + OperationServiceHelper.executedOperations());

        title("Payer of an incoming bill from its bank detail TD-001");
        // The bill is built in memory and never saved; only its source bill id is set, to TD-001
        // (8001), whose counterparty name equals customer C001's name, and payer is read back
        // after the helper returns.
        DynamicObject incoming = new DynamicObject(EntityMetadataCache.getDataEntityType("cas_recbill"));
        incoming.set("sourcebillid", 8001L);
        String message = ValidAndSetMatchInfoHelper.validAndSetMatchInfo(incoming, "bd_customer", "rec", false);
        System.out.println("message '" + message + "', payer " + incoming.get("payer"));

        title("Receipt bills RB-001 and RB-002 occupied by SRC-100, then released");
        ReceiveBillSynUseService use = new ReceiveBillSynUseService();
        // Both entries occupy bills 6001 and 6002 for SRC-100; the same text is then passed to
        // release, and the bills are printed after each step so that the change and its reversal
        // can be seen.
        String json = "[{\"receiveBillId\":6001,\"isUsed\":true,\"usesourcebill\":\"SRC-100\"},{\"receiveBillId\":6002,\"isUsed\":true,\"usesourcebill\":\"SRC-100\"}]";
        use.lockReceiveBill(json);
        printReceiveBills();
        use.releaseReceiveBill(json);
        printReceiveBills();

        title("Print addresses of the bank journal report, user 1");
        // The keys org, accountbank, startdate and enddate match filter names of the report form
        // config that load stored; currency and openorg are not given.
        Map<String, Object> params = new HashMap<>();
        params.put("formid", REPORT);
        params.put("org", new ArrayList<Object>(Collections.singletonList(ORG_EAST)));
        params.put("accountbank", new ArrayList<Object>(Collections.singletonList(BANK_JOURNAL)));
        params.put("startdate", date("2026-01-01"));
        params.put("enddate", date("2026-01-31"));
        System.out.println(new JournalRptDataService().getJournalRptDataFileUrl(params));
    }

    /**
     * Loads only RB-001 and RB-002 by id, with three fields, so RB-003 is never printed.
     */
    private static void printReceiveBills() {
        for (DynamicObject bill : BusinessDataServiceHelper.load("cas_recbill", "billno,isused,usesourcebill", new QFilter("id", "in", new Long[]{6001L, 6002L}).toArray())) {
            System.out.println(bill.getString("billno") + ": isused " + bill.getBoolean("isused") + ", usesourcebill '" + bill.getString("usesourcebill") + "'");
        }
    }

    /**
     * Prints each row as name=value pairs in row-meta order, with dates as yyyy-MM-dd and other
     * values as their text (null as "null"), trims the trailing space and ends with the row count,
     * so an empty data set prints only "0 row(s)".
     */
    private static void print(DataSet ds) {
        String[] names = ds.getRowMeta().getFieldNames();
        int count = 0;
        for (Row row : ds) {
            StringBuilder sb = new StringBuilder();
            for (String name : names) {
                Object v = row.get(name);
                sb.append(name).append('=').append(v instanceof java.util.Date ? String.format("%tF", v) : v).append(' ');
            }
            System.out.println(sb.toString().trim());
            count++;
        }
        System.out.println(count + " row(s)");
    }

    /**
     * The blank line separates one section of output from the next.
     */
    private static void title(String text) {
        System.out.println();
        System.out.println("== " + text);
    }
}
