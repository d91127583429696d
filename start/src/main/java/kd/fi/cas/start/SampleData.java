/*
 * Saves the records that Start and the balance model tests read, all through one generic row
 * writer. load writes everything in one pass, in dependency order, because each row is saved
 * before any row that holds it as a reference. It also fills orgEast and orgSouth for callers.
 * balance and request are used on their own as well: the tests call them to add stored balances,
 * and both callers use them to build balance model requests.
 */
package kd.fi.cas.start;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.FormConfig;
import kd.bos.form.FormMetadataCache;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.cas.business.balancemodel.calculate.dto.RequestBalanceParameter;

/**
 * The small data set the start puts into the platform stand-in: two orgs, four currencies, monthly
 * periods from 2025-12 to 2026-04, a cash and two bank accounts with journals, stored balances and
 * bank balance data, exchange rates, bills, base data, print settings and one journal report form.
 */
public class SampleData {
    /**
     * Fixed ids that Start and the tests pass to queries; each is written as a row id in load, and
     * balance stores CNY as a bare currency id.
     */
    public static final long ORG_EAST = 1001L, ORG_SOUTH = 1002L;
    public static final long CNY = 1L, USD = 2L, HKD = 3L, EUR = 4L;
    public static final long PERIOD_TYPE = 10L, RATE_TABLE = 50L;
    public static final long BANK_DIRECT = 3001L, BANK_JOURNAL = 3002L, CASH = 4001L;
    /**
     * Form id of the journal report; it is the key of the report form config and, with
     * "_printsetting" appended, the key of each user's print setting.
     */
    public static final String REPORT = "cas_bankjournalrpt";

    /**
     * Set by load to the saved org rows and null until it runs; the tests pass them as the company
     * of the accounts they add.
     */
    public static DynamicObject orgEast, orgSouth;

    /** Saves one row of an entity from name/value pairs and returns it. */
    public static DynamicObject row(String entity, Object... nameValues) {
        // The row is typed by the entity's metadata and saved only after every pair has been set,
        // so the returned object is a saved row that later rows can reference.
        DynamicObject row = new DynamicObject(EntityMetadataCache.getDataEntityType(entity));
        // Names and values alternate, so the argument count must be even; an odd count throws
        // ArrayIndexOutOfBoundsException at nameValues[i + 1].
        for (int i = 0; i < nameValues.length; i += 2) {
            Object value = nameValues[i + 1];
            // Integer and Double values become BigDecimal through their decimal text, so 7.1 is
            // stored as exactly 7.1 and the int 500 as 500; Long ids, booleans, strings, dates and
            // row references pass through unchanged.
            row.set((String) nameValues[i], value instanceof Double || value instanceof Integer ? new BigDecimal(value.toString()) : value);
        }
        SaveServiceHelper.save(new DynamicObject[]{row});
        return row;
    }

    /**
     * Parses to midnight in the default time zone, using a new formatter on each call; text that
     * does not parse throws IllegalArgumentException wrapping the ParseException, so bad sample
     * data fails at once.
     */
    public static Date date(String yyyyMMdd) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(yyyyMMdd);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Later steps rely on the period ids built here: the journals use the period rows, and the
     * tests and Start use the ids 202512 to 202604.
     */
    public static void load() {
        orgEast = row("bos_org", "id", ORG_EAST, "name", "华东公司", "number", "E01", "isbizorg", true, "enable", "1", "status", "C");
        orgSouth = row("bos_org", "id", ORG_SOUTH, "name", "华南公司", "number", "S01", "isbizorg", true, "enable", "1", "status", "C");
        DynamicObject cny = row("bd_currency", "id", CNY, "name", "人民币", "amtprecision", 2, "sign", "¥");
        DynamicObject usd = row("bd_currency", "id", USD, "name", "美元", "amtprecision", 2, "sign", "$");
        DynamicObject hkd = row("bd_currency", "id", HKD, "name", "港币", "amtprecision", 2, "sign", "HK$");
        row("bd_currency", "id", EUR, "name", "欧元", "amtprecision", 2, "sign", "€");

        DynamicObject periodType = row("bd_periodtype", "id", PERIOD_TYPE, "name", "自然月");
        DynamicObject rateTable = row("bd_exratetable", "id", RATE_TABLE, "name", "基准汇率表");
        // Five periods, December 2025 to April 2026, each with the id year * 100 + month, so
        // December 2025 is 202512.
        DynamicObject[] periods = new DynamicObject[5];
        Calendar month = Calendar.getInstance();
        month.setTime(date("2025-12-01"));
        for (int i = 0; i < periods.length; i++) {
            // Calendar.MONTH counts from zero, hence the + 1 in the period number.
            int year = month.get(Calendar.YEAR), number = month.get(Calendar.MONTH) + 1;
            Date begin = month.getTime();
            // Moves to the month's last day: from 2025-12-01, one month on gives 2026-01-01 and
            // one day back gives 2025-12-31, the end date; the day added at the end of the loop
            // returns to 2026-01-01 as the next begin date.
            month.add(Calendar.MONTH, 1);
            month.add(Calendar.DAY_OF_MONTH, -1);
            periods[i] = row("bd_period", "id", year * 100L + number, "number", year + "." + number, "periodtype", periodType,
                    "periodyear", year, "periodnumber", number, "begindate", begin, "enddate", month.getTime(), "isadjustperiod", false);
            month.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Both orgs share the period type and the rate table; only the east org has finished its
        // initialisation.
        row("cas_init", "org", orgEast, "periodtype", periodType, "exratetable", rateTable, "isfinishinit", true);
        row("cas_init", "org", orgSouth, "periodtype", periodType, "exratetable", rateTable, "isfinishinit", false);

        // The nested row call for the bank category runs, and saves its row, before the outer bank
        // row that references it.
        DynamicObject bank = row("bd_finorginfo", "name", "招商银行上海分行", "bank_cate", row("bd_bankcgsetting", "name", "招商银行"));
        DynamicObject basic = row("bd_accountproperty", "name", "基本存款账户");
        DynamicObject direct = row("bd_accountbanks", "id", BANK_DIRECT, "company", orgEast, "acctname", "华东基本户", "name", "基本户",
                "number", "BA001", "bankaccountnumber", "6214000001", "acctstatus", "normal", "acctstyle", "basic", "accttype", "in_out",
                "bank", bank, "acctproperty", basic);
        DynamicObject journal = row("bd_accountbanks", "id", BANK_JOURNAL, "company", orgEast, "acctname", "华东一般户", "name", "一般户",
                "number", "BA002", "bankaccountnumber", "6214000002", "acctstatus", "normal", "acctstyle", "general", "accttype", "in_out",
                "bank", bank, "acctproperty", basic);
        // These rows reuse the two bank account ids, and only the direct account has the bank
        // interface flag; in the mixed report, the test expects that account's figures from the
        // bank balance data and the other account's from the journal.
        row("am_accountbank", "id", BANK_DIRECT, "finorgtype", "0", "issetbankinterface", true);
        row("am_accountbank", "id", BANK_JOURNAL, "finorgtype", "0", "issetbankinterface", false);
        // The cash account holds its org under "org" rather than "company", which is why balance
        // falls back to "org".
        DynamicObject cash = row("cas_accountcash", "id", CASH, "org", orgEast, "name", "华东现金", "number", "CA001");

        // bank balance data of the direct account: the closing balance of a day, and its details
        Object[][] balances = {{"2025-12-20", 900}, {"2026-01-31", 1000}, {"2026-02-05", 1200}, {"2026-02-15", 999}};
        // Closing balances of the direct account on four days; the mixed report for 2026-02-10 to
        // 2026-02-20 is expected to show 1200, the closing of 2026-02-05, the latest one before
        // that range.
        for (Object[] b : balances) {
            row("bei_bankbalance", "company", orgEast, "accountbank", direct, "currency", cny, "bizdate", date((String) b[0]), "amount", b[1]);
        }
        // Each detail is account, day, debit and credit; the 300 of the 10th and the 100 of the
        // 12th are the direct account's movements that the mixed report test expects, and the
        // journal account's 80 does not appear in its figures.
        Object[][] details = {{direct, "2026-01-20", 0, 100}, {direct, "2026-02-10", 0, 300}, {direct, "2026-02-12", 100, 0},
                {direct, "2026-02-25", 0, 50}, {journal, "2026-02-11", 0, 80}};
        for (Object[] d : details) {
            row("bei_transdetail", "company", orgEast, "accountbank", d[0], "currency", cny, "bizdate", date((String) d[1]),
                    "debitamount", d[2], "creditamount", d[3]);
        }

        // journals, and the balance model's stored balances that agree with them
        row("cas_bankjournal", "billno", "BJ-001", "org", orgEast, "accountbank", journal, "currency", cny, "bookdate", date("2025-12-10"),
                "debitamount", 500, "creditamount", 0, "period", periods[0]);
        row("cas_bankjournal", "billno", "BJ-002", "org", orgEast, "accountbank", journal, "currency", cny, "bookdate", date("2026-01-05"),
                "debitamount", 200, "creditamount", 0, "period", periods[1]);
        row("cas_bankjournal", "billno", "BJ-003", "org", orgEast, "accountbank", journal, "currency", cny, "bookdate", date("2026-01-20"),
                "debitamount", 0, "creditamount", 50, "period", periods[1]);
        row("cas_cashjournal", "billno", "CJ-001", "org", orgEast, "accountcash", cash, "currency", cny, "bookdate", date("2026-01-08"),
                "debitamount", 30, "creditamount", 0, "period", periods[1]);
        row("cas_cashjournal", "billno", "CJ-002", "org", orgEast, "accountcash", cash, "currency", cny, "bookdate", date("2026-01-18"),
                "debitamount", 0, "creditamount", 10, "period", periods[1]);
        // Stored balances that agree with the journals: the bank journal account has 0 + 500 - 0 =
        // 500 for December and 500 + 200 - 50 = 650 for January, with 500 as the 2026 year
        // opening; the cash account opens January at 100, which no journal row backs, and closes
        // at 100 + 30 - 10 = 120.
        balance("cas_journalbalance", journal, periods[0], 0, 500, 0, 1, 0, 500);
        balance("cas_journalbalance", journal, periods[1], 500, 200, 50, 2, 500, 650);
        balance("cas_cashbalance", cash, periods[1], 100, 30, 10, 2, 100, 120);

        // USD to CNY is 7.1 from 2026-01-01 and 7.2 from 2026-06-01, which is later than the
        // 2026-03-01 that Start asks for; the USD and HKD rows differ in quotetype.
        row("bd_exrate", "exratetable", rateTable, "orgcur", usd, "cur", cny, "effectdate", date("2026-01-01"), "excval", 7.1, "quotetype", false);
        row("bd_exrate", "exratetable", rateTable, "orgcur", usd, "cur", cny, "effectdate", date("2026-06-01"), "excval", 7.2, "quotetype", false);
        row("bd_exrate", "exratetable", rateTable, "orgcur", hkd, "cur", cny, "effectdate", date("2026-01-01"), "excval", 1.1, "quotetype", true);

        // Start loads AP-001 by id 7001 and TD-001 by id 8001; TD-001's counterparty name is the
        // same text as the name of customer 9001.
        row("cas_agentpaybill", "id", 7001L, "billno", "AP-001", "billstatus", "B", "payamount", 1000, "delegorg", orgEast);
        row("bei_transdetail_cas", "id", 8001L, "billno", "TD-001", "oppunit", "上海明华贸易", "oppbanknumber", "6228000011", "company", orgEast);
        row("bd_customer", "id", 9001L, "name", "上海明华贸易", "number", "C001", "enable", "1", "status", "C");
        // Only RB-001 and RB-002 appear in Start's occupy and release request; RB-003 differs in
        // status and is left untouched.
        row("cas_recbill", "id", 6001L, "billno", "RB-001", "billstatus", "D", "isused", false, "usesourcebill", "");
        row("cas_recbill", "id", 6002L, "billno", "RB-002", "billstatus", "D", "isused", false, "usesourcebill", "");
        row("cas_recbill", "id", 6003L, "billno", "RB-003", "billstatus", "C", "isused", false, "usesourcebill", "");

        // the journal report form (the host's), and the print settings of user 1 (type A) and 2 (type B, by number)
        FormMetadataCache.putFormConfig(REPORT, new FormConfig("银行日记账报表", "cas_bankjournal").filter("org", "org", "in")
                .filter("currency", "currency", "in").filter("accountbank", "accountbank", "in").filter("openorg", "accountbank.company", "in")
                .filter("startdate", "bookdate", ">=").filter("enddate", "bookdate", "<="));
        // Template rows hold printtplid as a string, while the form meta row's id is the Long
        // 5002.
        row("bos_manageprinttpl", "printtplid", "5001", "number", "tpl_journal_a", "type", "A");
        row("bos_formmeta", "id", 5002L, "number", "tpl_journal_b");
        row("bos_manageprinttpl", "printtplid", "5002", "number", "tpl_journal_b", "type", "B");
        // User 1's setting names its template by the id 5001, while user 2's names it by the
        // number tpl_journal_b, which both the form meta row 5002 and the template row "5002"
        // carry; Start runs as user 1.
        row("bos_usersetting", "user", 1L, "key", REPORT + "_printsetting", "setting", "{\"templateid\":\"5001\",\"printlang\":\"zh_CN\"}");
        row("bos_usersetting", "user", 2L, "key", REPORT + "_printsetting", "setting", "{\"template\":\"tpl_journal_b\",\"printlang\":\"zh_CN\"}");
    }

    /** A stored balance of one period: opening, receipts, payments, count, year opening and closing. */
    public static DynamicObject balance(String entity, DynamicObject account, DynamicObject period, int monthStart, int revenue,
                                        int pay, int stroke, int yearStart, int yearBalance) {
        // The closing is derived as opening + receipts - payments, for example 500 + 200 - 50 =
        // 650.
        BigDecimal end = new BigDecimal(monthStart + revenue - pay);
        // org is taken from the account's company, or from its org when the company is null, so
        // bank and cash accounts both fit; dates and year come from the period. yeardebit and
        // yearrecamount are derived as yearBalance - yearStart + pay, so that yearStart +
        // yeardebit - pay equals yearBalance, while yearcredit and yearpayamount take only this
        // period's payments: for a year opening of 0, a closing of 300 and a payment of 100, the
        // year debit is 400.
        return row(entity, "org", account.get("company") != null ? account.get("company") : account.get("org"), "account", account,
                "currency", CNY, "startdate", period.getDate("begindate"), "enddate", period.getDate("enddate"),
                "year", period.getInt("periodyear"), "monthstart", monthStart, "revenueamount", revenue, "payamount", pay,
                "monthbalance", end, "stroke", stroke, "yearstart", yearStart, "yeardebit", yearBalance - yearStart + pay,
                "yearcredit", pay, "yearrecamount", yearBalance - yearStart + pay, "yearpayamount", pay, "yearbalance", yearBalance);
    }

    /** A balance model request of one org and account, by date. */
    public static RequestBalanceParameter request(String type, long org, long account, String start, String end) {
        // The org and account go into mutable HashSets, unlike Collections.singleton; both dates
        // pass through date, so bad text throws IllegalArgumentException, and the type text is
        // kept as given.
        RequestBalanceParameter param = new RequestBalanceParameter();
        param.setType(type);
        param.setOrgIds(new HashSet<>(Collections.singleton(org)));
        param.setAccountIds(new HashSet<>(Collections.singleton(account)));
        param.setStartDate(date(start));
        param.setEndDate(date(end));
        return param;
    }
}
