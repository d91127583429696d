/*
 * Reads journal and bank statement rows for balance requests and totals them per key so they can
 * be compared with stored balances. buildOccurDatas picks a source by the request type code and
 * runs a filtered query through queryJournal. It turns each row into an OccurDataInfo with a count
 * of one and the request's own start and end dates, then tags it with the matching BalanceType.
 * sumOccurDatas groups those objects by the shared key from BalanceModelCheckHelper.getKey and
 * adds up debit, credit and count per group. The service holds no state beyond its logger and is
 * reached through getInstance.
 */
package kd.fi.cas.business.balancemodel.calculate.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.fi.cas.util.EmptyUtil;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.cas.business.balancemodel.calculate.dto.RequestBalanceParameter;
import kd.fi.cas.business.balancemodel.check.BalanceModelCheckHelper;
import kd.fi.cas.business.balancemodel.log.bean.OccurDataInfo;
import kd.fi.cas.business.balancemodel.log.enums.BalanceType;
import kd.fi.cas.business.balancemodel.log.type.BalanceModelLogUtil;
import kd.fi.cas.util.DateUtils;

public class BalanceOccurDataService {
    protected static final Log log = LogFactory.getLog(BalanceOccurDataService.class);

    /**
     * Holder class: the JVM creates the instance when Singleton is first touched, which is the
     * first getInstance call, so creation is lazy and thread-safe without locking.
     */
    static class Singleton {
        private static BalanceOccurDataService instance = new BalanceOccurDataService();
    }

    public static BalanceOccurDataService getInstance() {
        return Singleton.instance;
    }

    /**
     * Results from every request are appended to one list in request order; each DataSet is closed
     * by try-with-resources once its rows are read, even if row conversion throws.
     */
    public List<OccurDataInfo> buildOccurDatas(List<RequestBalanceParameter> balanceParams) {
        List<OccurDataInfo> returns = new ArrayList<>();
        for (RequestBalanceParameter balanceParam : balanceParams) {
            try (DataSet datas = queryOccurDatas(balanceParam)) {
                for (Row row : datas) {
                    OccurDataInfo info = getInfoObj(row, balanceParam);
                    // The type code goes through getBalanceType, so the code that chose the source
                    // table also decides the tag, e.g. "2" reads cas_bankjournal and tags rows
                    // JOURNAL.
                    info.setType(getBalanceType(balanceParam.getType()));
                    returns.add(info);
                }
            }
        }
        return returns;
    }

    /**
     * Codes match the cases in queryOccurDatas; any other code gives null.
     */
    private BalanceType getBalanceType(String type) {
        switch (type) {
            case "1":
                return BalanceType.CASH;
            case "2":
                return BalanceType.JOURNAL;
            case "3":
                return BalanceType.STATE;
            default:
                return null;
        }
    }

    public Map<String, OccurDataInfo> sumOccurDatas(List<OccurDataInfo> occurDatas) {
        // Every row of one request carries the request start date, so grouping by getKey puts its
        // rows into one group per org, account and currency; collecting into a Set means group
        // size follows OccurDataInfo equality.
        Map<String, Set<OccurDataInfo>> occurObjs = occurDatas.stream().collect(Collectors.groupingBy(e -> BalanceModelCheckHelper.getKey(e), Collectors.mapping(o -> o, Collectors.toSet())));
        Map<String, OccurDataInfo> returns = new HashMap<>(occurObjs.size());

        for (Map.Entry<String, Set<OccurDataInfo>> entry : occurObjs.entrySet()) {
            OccurDataInfo sumdata = new OccurDataInfo();
            Set<OccurDataInfo> datas = entry.getValue();
            // Identity fields are read from whichever member the set iterator yields first; org,
            // account and currency are part of the key, so all members agree on them.
            OccurDataInfo first = datas.iterator().next();
            sumdata.setOrgid(first.getOrgid());
            sumdata.setAcctid(first.getAcctid());
            sumdata.setCurrencyid(first.getCurrencyid());
            sumdata.setCount(0);
            sumdata.setType(first.getType());
            sumdata.setStartDate(first.getStartDate());
            sumdata.setEndDate(first.getEndDate());
            // Worked example: two rows with debit 100 and 50 and credit 0 and 30 give debit 150,
            // credit 30 and count 2, the count that isSame compares with the balance stroke.
            for (OccurDataInfo data : datas) {
                sumdata.setCreditamount(sumdata.getCreditamount().add(data.getCreditamount()));
                sumdata.setDebitamount(sumdata.getDebitamount().add(data.getDebitamount()));
                sumdata.setCount(sumdata.getCount() + 1);
            }
            returns.put(entry.getKey(), sumdata);
        }

        return returns;
    }


    /**
     * Each case names the form, its account field, the date field for the range, and a select list
     * aliased to the same column names, so getInfoObj reads every source alike; statements are
     * ranged on bizdate, journals on bookdate.
     */
    private DataSet queryOccurDatas(RequestBalanceParameter balanceParam) {
        switch (balanceParam.getType()) {
            case "1":
                return queryJournal(balanceParam,
                        "cas_cashjournal",
                        "accountcash",
                        "bookdate",
                        "id billid ," +
                                "billno billno ," +
                                "org orgid," +
                                "accountcash acctid," +
                                "currency currencyid," +
                                "debitamount debitamount, " +
                                "creditamount creditamount," +
                                "bookdate bizdate, " +
                                "0 period ");
            case "2":
                return queryJournal(balanceParam,
                        "cas_bankjournal",
                        "accountbank",
                        "bookdate",
                        "id billid ," +
                                "billno billno ," +
                                "org orgid," +
                                "accountbank acctid," +
                                "currency currencyid," +
                                "debitamount debitamount, " +
                                "creditamount creditamount," +
                                "bookdate bizdate, " +
                                "0 period ");
            case "3":
                return queryJournal(balanceParam,
                        "cas_bankstatement",
                        "accountbank",
                        "bizdate",
                        "id billid ," +
                                "billno billno ," +
                                "org orgid," +
                                "accountbank acctid," +
                                "currency currencyid," +
                                "debitamount debitamount, " +
                                "creditamount creditamount," +
                                "bizdate bizdate, " +
                                "0 period ");
            default:
                return null;
        }
    }

    private DataSet queryJournal(RequestBalanceParameter balanceParam, String formId, String accountField, String dateField, String selectFields) {
        // The range is half-open: an end of 15:00 on some day is truncated to that day's midnight
        // and moved to the next midnight, so every row on the end day is included.
        QFilter filters = new QFilter(dateField, ">=",
                balanceParam.getStartDate());
        filters.and(new QFilter(dateField, "<",
                BalanceModelLogUtil.getNextDay(DateUtils.truncateDate(balanceParam.getEndDate()))));
        filters.and(new QFilter("org", "in", balanceParam.getOrgIds()));
        // Only rows with a positive period are counted.
        filters.and(new QFilter("period", ">", 0L));
        // Account and currency filters are added only when their sets are non-empty, so an empty
        // set means all accounts or all currencies within the orgs.
        if (EmptyUtil.isNoEmpty(balanceParam.getAccountIds()))
            filters.and(new QFilter(accountField, "in", balanceParam.getAccountIds()));
        if (EmptyUtil.isNoEmpty(balanceParam.getCurrencyIds()))
            filters.and(new QFilter("currency", "in", balanceParam.getCurrencyIds()));
        log.info("queryJournal_formID:{}, filter:{}", formId, filters.toString());
        return QueryServiceHelper.queryDataSet("queryCash", formId, selectFields, filters.toArray(), null);
    }

    /**
     * Each row becomes one occurrence with count 1 and the request's start and end dates rather
     * than its own date, which keeps all rows of one request under the same key date.
     */
    private OccurDataInfo getInfoObj(Row row, RequestBalanceParameter balanceParam) {
        return BalanceModelLogUtil.buildDataInfo(
                row.getLong("billid"),
                row.getString("billno"),
                row.getLong("orgid"),
                row.getLong("acctid"),
                row.getLong("currencyid"),
                row.getBigDecimal("debitamount"),
                row.getBigDecimal("creditamount"),
                row.getDate("bizdate"),
                true,
                balanceParam.getStartDate(),
                balanceParam.getEndDate(),
                1);
    }
}
