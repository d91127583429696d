/*
 * Builds report balance datasets, with opening balance, period debit and credit, and year figures,
 * for each organisation, account type, account, currency and period. getBalances packs its
 * arguments into a JournalBalQueryParam, wraps it in a BalanceQueryParam carrying the data source,
 * the query type and the period map, and dispatches on the data source. Journal_Balance asks
 * BalanceDataService for balances and groups the rows. Bei_Balance reads bei_bankbalance and
 * bei_transdetail and works out per-period and per-year figures with DataSet filters, unions and
 * joins. Data source 3 splits the bank accounts and unions both paths. getQueryParam must run
 * before any balance read, because getPeriodMap rewrites the shared query dates.
 */
package kd.fi.cas.business.capitalreport.service;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataSetBuilder;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.RowMeta;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.bos.ext.tmc.balancemodel.BalanceValue;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.cas.business.balancemodel.calculate.dto.Balance;
import kd.fi.cas.business.balancemodel.calculate.dto.RequestBalanceParameter;
import kd.fi.cas.business.balancemodel.calculate.dto.ResponseBalances;
import kd.fi.cas.business.balancemodel.calculate.service.BalanceDataService;
import kd.fi.cas.business.balancemodel.log.enums.BalanceType;
import kd.fi.cas.enums.TimeTypeEnum;
import kd.fi.cas.helper.PeriodHelper;
import kd.fi.cas.util.DateUtils;

public class ReportBalanceService {
    /**
     * splitAcctIds adds this id to both account id sets, so each set has at least one element even
     * when every account falls on one side.
     */
    private static final Long nullId = -111111L;// 用于让in 条件有个值
    /**
     * Initial capacity shared by every set, map and list created here.
     */
    private static final int iniSize = 16;
    /**
     * Prefix put on every log line so this service's messages can be found together.
     */
    private static final String LOGTIP = "ReportBalanceService:";
    private static Log log = LogFactory.getLog(ReportBalanceService.class);


    /**
     * Holder idiom: the JVM initialises this nested class once, on the first getInstance call, so
     * one shared instance is created lazily without locking.
     */
    static class Singleton {
        private static final ReportBalanceService instance = new ReportBalanceService();
    }

    /**
     * The service keeps no per-query fields; all query state travels in the parameter objects
     * created for each call, so callers can share this instance.
     */
    public static ReportBalanceService getInstance() {
        return Singleton.instance;
    }


    /**
     * dataSource selects the path (1 journal, 2 bank balance tables, 3 mixed), balanceQueryType is
     * mapped by getBalanceQueryType, and timeType chooses date or period mode; periodFrom and
     * periodTo matter only in period mode.
     */
    public DataSet getBalances(int dataSource, int balanceType, int timeType, int balanceQueryType, Date startDate, Date endDate,
                               Long periodFrom, Long periodTo, Set<Long> cashAcctIds, Set<Long> bankAcctIds, Set<Long> currencyIds, Set<Long> orgIds) throws Exception {
        log.info("{}ReportBalanceService.getBalances.{}.{}.{}.{}.{}.{}", LOGTIP, dataSource, balanceType, timeType, balanceQueryType, startDate, endDate);
        JournalBalQueryParam journalBalQueryParam = getJournalBalQueryParam(balanceType, timeType, balanceQueryType, startDate, endDate, periodFrom, periodTo,
                cashAcctIds, bankAcctIds, currencyIds, orgIds);
        // Building the query param also builds the period map and, in period mode, resets the
        // start and end dates, so this must come before getBalance.
        BalanceQueryParam queryParam = getQueryParam(dataSource, journalBalQueryParam);
        DataSet ds = getBalance(queryParam);
        // The grouped raw dataset goes through DealDsService for its final processing before it
        // reaches the caller.
        return DealDsService.getInstance().dealDs(ds);
    }

    /**
     * 获取日记账期初数
     */


    public List<BalanceValue> getJournalBalances(int balanceType, int timeType, int balanceQueryType, Date startDate, Date endDate,
                                                 Long periodFrom, Long periodTo, Set<Long> cashAcctIds, Set<Long> bankAcctIds, Set<Long> currencyIds, Set<Long> orgIds) throws Exception {
        // Same parameter build as getBalances, but the data source is fixed at 1, the result is a
        // list of BalanceValue objects rather than a DataSet, and there is no DealDsService step.
        JournalBalQueryParam journalBalQueryParam = getJournalBalQueryParam(balanceType, timeType, balanceQueryType, startDate, endDate, periodFrom, periodTo,
                cashAcctIds, bankAcctIds, currencyIds, orgIds);
        // Data source 1 keeps the period map and query type logic but only the journal path reads
        // them here.
        BalanceQueryParam queryParam = getQueryParam(1, journalBalQueryParam);
        return new Journal_Balance().getBalanceValues(queryParam);
    }


    /**
     * Copies thirteen values into a new BalanceValue; the argument order follows
     * BuildDataSet.buildRowData except that there is no sumlevel slot.
     */
    private BalanceValue buildBalanceValue(Long orgId, String type, Long accountId, Long currencyId,
                                           Date startDate, BigDecimal monthStart, BigDecimal revenueAmount, BigDecimal payAmount,
                                           Long periodId, String periodName, BigDecimal yearStart, BigDecimal yearRecAmount, BigDecimal yearPayAmount) {
        BalanceValue returns = new BalanceValue();
        returns.setOrgId(orgId);
        returns.setType(type);
        returns.setAccountId(accountId);
        returns.setCurrencyId(currencyId);
        returns.setStartDate(startDate);
        returns.setMonthStart(monthStart);
        returns.setRevenueAmount(revenueAmount);
        returns.setPayAmount(payAmount);
        returns.setPeriodId(periodId);
        returns.setPeriodName(periodName);
        returns.setYearStart(yearStart);
        returns.setYearRecAmount(yearRecAmount);
        returns.setYearPayAmount(yearPayAmount);

        return returns;
    }

    /**
     * Pure field copy; the id sets are kept by reference, so a later setBankAcctIds replaces the
     * reference on this object without touching the caller's set.
     */
    private JournalBalQueryParam getJournalBalQueryParam(int balanceType, int timeType, int balanceQueryType, Date startDate, Date endDate,
                                                         Long periodFrom, Long periodTo, Set<Long> cashAcctIds, Set<Long> bankAcctIds, Set<Long> currencyIds, Set<Long> orgIds) {
        JournalBalQueryParam returns = new JournalBalQueryParam();
        returns.setBalanceType(balanceType);
        returns.setTimeType(timeType);
        returns.setBalanceQueryType(balanceQueryType);
        returns.setStartDate(startDate);
        returns.setEndDate(endDate);
        returns.setPeriodFrom(periodFrom);
        returns.setPeriodTo(periodTo);
        returns.setCashAcctIds(cashAcctIds);
        returns.setBankAcctIds(bankAcctIds);
        returns.setCurrencyIds(currencyIds);
        returns.setOrgIds(orgIds);
        return returns;
    }

    /**
     * The period map is set last because getPeriodMap reads the journal parameters from this
     * object and, in period mode, writes new start and end dates back into them.
     */
    private BalanceQueryParam getQueryParam(int dataSource, JournalBalQueryParam journalBalQueryParam) {
        BalanceQueryParam returns = new BalanceQueryParam();
        returns.setJournalBalQueryParam(journalBalQueryParam);
        returns.setDataSource(dataSource);
        returns.setBalanceQueryType(getBalanceQueryType(journalBalQueryParam.getBalanceQueryType()));
        returns.setPeriodMap(getPeriodMap(returns));
        return returns;
    }

    /**
     * Only 1, 2 and 3 have their own case; 0, negative or unknown values fall back to BEGINDATE.
     */
    private BalanceDataService.BalanceQueryType getBalanceQueryType(int balanceQueryType) {
        switch (balanceQueryType) {
            case 1:
                return BalanceDataService.BalanceQueryType.BEGINDATE;
            case 2:
                return BalanceDataService.BalanceQueryType.BEGINDATE_ENDOCCUR;
            case 3:
                return BalanceDataService.BalanceQueryType.ENDDATE;
        }
        // 默认无发生额期初
        return BalanceDataService.BalanceQueryType.BEGINDATE;
    }

    /**
     * 根据余额来源关联查询余额， 银行余额/CM余额
     */
    private DataSet getBalance(BalanceQueryParam queryParam) throws Exception {
        log.info("{}ReportBalanceService.getBalance.", LOGTIP);
        // Values other than 1, 2 and 3 skip every case and end with an empty dataset.
        switch (queryParam.getDataSource()) {
            case 1:// 余额来源-日记账
                return new Journal_Balance().getBalanceDs(queryParam);

            case 2:// 余额来源-银行存款日记账
                return new Bei_Balance().bei_getBalanceDs(queryParam);

            // Mixed source: non-direct bank accounts are read from the journal and directly
            // connected ones from the bank tables.
            case 3: {
                AcctType acctype = splitAcctIds(queryParam);

                // balParam is the shared object inside queryParam, so each setBankAcctIds below
                // changes what the next read sees; after this case the param holds the direct id
                // set.
                JournalBalQueryParam balParam = queryParam.getJournalBalQueryParam();
                // 间联，非直联
                balParam.setBankAcctIds(acctype.getNoDirectIds());
                // Journal_Balance only sees the non-direct bank ids here; cash ids are left as
                // given, so cash balances come from this call only.
                DataSet jou_Bal_noDirect = new Journal_Balance().getBalanceDs(queryParam);
                // 直联
                balParam.setBankAcctIds(acctype.getDirectIds());
                DataSet bei_Bal_Direct = new Bei_Balance().bei_getBalanceDs(queryParam);

                // Both sides are grouped on the same eight keys with the same six sums, so the
                // union lines up column for column.
                jou_Bal_noDirect = jou_Bal_noDirect.union(bei_Bal_Direct);
                return jou_Bal_noDirect;
            }
        }

        // Reached only when no case matched.
        log.info("{}ReportBalanceService.getBalance.end.", LOGTIP);
        // The empty dataset has the fourteen standard columns plus a year column.
        return newDs();
    }

    /**
     * 银行账户分为直联和非直联
     */
    private AcctType splitAcctIds(BalanceQueryParam queryParam) {
        // For any source other than 3 both sets stay null; getBalance only calls this in case 3.
        AcctType returns = new AcctType();
        log.info("{}ReportBalanceService.splitAcctIds.", LOGTIP);
        if (queryParam.getDataSource() == 3) {
            // Reads the connection attributes of every bank account named in the query.
            DynamicObjectCollection accts = QueryServiceHelper.query("am_accountbank", "id,finorgtype,issetbankinterface",
                    new QFilter[]{new QFilter("id", "in", queryParam.getJournalBalQueryParam().getBankAcctIds())});

            Set<Long> directIds = new HashSet<Long>(iniSize);
            Set<Long> noDirectIds = new HashSet<Long>(iniSize);
            for (DynamicObject acct : accts) {
                Long id = acct.getLong("id");
                String finorgtype = acct.getString("finorgtype");
                boolean issetbankinterface = acct.getBoolean("issetbankinterface");

                // An account counts as direct when finorgtype is "1" or "3" or when
                // issetbankinterface is set; every other account goes to the non-direct set.
                if ("1".equals(finorgtype) || "3".equals(finorgtype) || issetbankinterface) {
                    directIds.add(id);
                } else {
                    noDirectIds.add(id);
                }
            }
            // 避免in条件为空返回全部数据
            directIds.add(nullId);
            noDirectIds.add(nullId);

            returns.setDirectIds(directIds);
            returns.setNoDirectIds(noDirectIds);
        }
        return returns;
    }

    /**
     * Returns null unless the query is by period. Otherwise it walks from periodFrom to periodTo
     * with getNextPeriod and keys each PeriodParam by year*100+periodnumber. For example, starting
     * at period 11 of year Y and ending at period 2 of year Y+1 gives keys Y*100+11, Y*100+12,
     * (Y+1)*100+1 and (Y+1)*100+2, if each next period carries the following number.
     */
    private Map<Integer, PeriodParam> getPeriodMap(BalanceQueryParam queryParam) {
        log.info("{}ReportBalanceService.getPeriodMap.", LOGTIP);
        JournalBalQueryParam balParam = queryParam.getJournalBalQueryParam();
        // In date mode the map stays null, and every reader treats null or empty as date mode:
        // getPeriod gives 0, getPeriodName gives "" and getStartDate falls back to the query
        // start.
        if (TimeTypeEnum.BYPERIOD.getValue().intValue() != balParam.getTimeType()) {
            return null;
        }

        DynamicObject periodFrom = PeriodHelper.getPeriodById(balParam.getPeriodFrom());
        DynamicObject periodTo = PeriodHelper.getPeriodById(balParam.getPeriodTo());
        // Overwrites the query dates with the begin date of the first period and the end date of
        // the last one, both truncated; buildBalParam and the Bei filters later read these values.
        balParam.setStartDate(DateUtils.truncateDate(periodFrom.getDate("begindate")));
        balParam.setEndDate(DateUtils.truncateDate(periodTo.getDate("enddate")));

        // An id that matches no period gives a null record, and getYearPeriod turns that into a
        // KDBizException.
        int yearPeriodFrom = this.getYearPeriod(periodFrom);
        int yearPeriodTo = this.getYearPeriod(periodTo);

        Long periodFromId = periodFrom.getLong("id");
        Map<Integer, PeriodParam> periodMap = new HashMap<Integer, PeriodParam>(iniSize);
        // The loop ends once the key of the current period passes that of periodTo; if
        // getNextPeriod returns null, getYearPeriod throws.
        while (yearPeriodFrom <= yearPeriodTo) {
            PeriodParam periodParam = getPeriodParam(periodFrom);
            periodMap.put(this.getYearPeriod(periodFrom), periodParam);
            // The next period is looked up from the id of the one just stored.
            periodFrom = PeriodHelper.getNextPeriod(periodFromId);

            periodFromId = periodFrom.getLong("id");
            yearPeriodFrom = getYearPeriod(periodFrom);
        }
        return periodMap;
    }

    /**
     * Fills one PeriodParam from a period record: the year, number and id; the truncated begin
     * date; the end date via getNextDay with offset 0; and the begin date of period 1 of the same
     * period type and year.
     */
    private PeriodParam getPeriodParam(DynamicObject period) {
        PeriodParam periodParam = new PeriodParam();
        periodParam.setYear(period.getInt("periodyear"));
        periodParam.setPeriodId(period.getLong("id"));
        periodParam.setPeriod(period.getInt("periodnumber"));
        periodParam.setPeriodNumber(period.getString("number"));
        periodParam.setStartDate_period(DateUtils.truncateDate(period.getDate("begindate")));
        periodParam.setEndDate_period(DateUtils.getNextDay(period.getDate("enddate"), 0));
        DynamicObject yearFirstPeriod = PeriodHelper.getPeriodByYearAndNumber(period.getLong("periodtype.id"),
                period.getInt("periodyear"), 1);
        // A year without a period 1 cannot give a year start date, so the whole query stops with a
        // business exception.
        if (yearFirstPeriod == null) {
            log.info("{}ReportBalanceService.getPeriodParam_type:{}_year:{}.", LOGTIP, period.getLong("periodtype.id"),
                    period.getInt("periodyear"));
            throw new KDBizException("the first period is not exist.");
        }

        periodParam.setStartDate_year(DateUtils.truncateDate(yearFirstPeriod.getDate("begindate")));
        return periodParam;
    }


    /**
     * Closing tolerates null, since some DataSet variables stay null on some paths.
     */
    private void closeDS(DataSet ds) {
        if (ds != null) {
            ds.close();
        }
    }


    /**
     * A missing period becomes a business exception here instead of failing later on getInt.
     */
    private int getYearPeriod(DynamicObject period) {
        if (period == null) {
            throw new KDBizException("period is not exist.");
        }

        return getYearPeriod(period.getInt("periodyear"), period.getInt("periodnumber"));
    }

    /**
     * For example, year Y and month 4 give Y*100+4; numbers up to 99 cannot collide with the next
     * year.
     */
    private int getYearPeriod(int year, int month) {
        return year * 100 + month;
    }

    /**
     * Uses the calendar year and month of the date, so it finds a map entry only when the period
     * number equals that month.
     */
    private int getYearPeriod(Date date) {
        return getYearPeriod(DateUtils.getYear(date), DateUtils.getMonth(date));
    }

    /**
     * Date mode gives 0; period mode returns the id of the entry keyed by the date's year and
     * month.
     */
    private long getPeriod(Map<Integer, PeriodParam> periodMap, Date date) {
        return (periodMap == null || periodMap.size() == 0) ? 0L : periodMap.get(getYearPeriod(date)).getPeriodId();
    }

    /**
     * Date mode gives an empty name; period mode formats the date itself with the pattern
     * "YYYY.MM" through DateUtils.
     */
    private String getPeriodName(Map<Integer, PeriodParam> periodMap, Date date) {
        return (periodMap == null || periodMap.size() == 0) ? "" : DateUtils.formatString(date, "YYYY.MM");
    }

    /**
     * Empty dataset with the buildFields schema, to which a year column is added from the
     * expression "0".
     */
    private DataSet newDs() {
        DataSet ds = new BuildDataSet().createNewDs();
        ds = ds.addField("0", "year");
        return ds;
    }

    /**
     * 从日记账取余额
     */
    class Journal_Balance {

        /**
         * Gets the balances from BalanceDataService, appends one row per response to the builder,
         * then groups on the eight keys and sums the six amounts, so responses that share all keys
         * merge into one row.
         */
        public DataSet getBalanceDs(BalanceQueryParam queryParam) throws Exception {

            DataSetBuilder dsBuilder = new BuildDataSet().createDsBuilder();
            putDataToBuilder(dsBuilder, queryParam);
            log.info("{}Journal_Balance.getBalanceDs_ds.", LOGTIP);
            // The key and sum column names must match those declared in BuildDataSet.buildFields.
            DataSet ds = dsBuilder.build().groupBy(new String[]{"fperiod", "fperiodname", "fstartdate", "forgid", "ftype", "facctid", "fcurrencyid", "sumlevel"}).sum("fbalance")
                    .sum("fdebitamount").sum("fcreditamount").sum("fyearbalance").sum("fyeardebitamount").sum("fyearcreditamount").finish();
            return ds;

        }

        /**
         * Thin delegate, so both putDataToBuilder and getBalanceValues call the service the same
         * way.
         */
        private List<ResponseBalances> getBalance(List<RequestBalanceParameter> balanceParams, BalanceDataService.BalanceQueryType type) throws Exception {
            return BalanceDataService.getInstance().getBalances(balanceParams, type);
        }

        private void putDataToBuilder(DataSetBuilder dsBuilder, BalanceQueryParam queryParam) throws Exception {
            log.info("{}Journal_Balance.putDataToBuilder.", LOGTIP);
            List<RequestBalanceParameter> balanceParams = getBalParams(queryParam);

            // One call covers every request built by getBalParams, with the query type mapped
            // earlier by getBalanceQueryType.
            List<ResponseBalances> balanceDatas = getBalance(balanceParams, queryParam.getBalanceQueryType());
            Map<Integer, PeriodParam> periodMap = queryParam.getPeriodMap();

            log.info("{}Journal_Balance.putDataToBuilder_ds.", LOGTIP);
            BuildDataSet buildDs = new BuildDataSet();
            // Each response becomes one builder row whose value order must match the column order
            // in buildFields.
            for (ResponseBalances balanceData : balanceDatas) {
                Balance bal = balanceData.getBalance();
                // The row date comes from getStartDate, and the period id and name are looked up
                // from the response's own start date.
                dsBuilder.append(buildDs.buildRowData(balanceData.getOrgId(), balanceData.getType(), balanceData.getAccountId(),
                        balanceData.getCurrencyId(), this.getStartDate(queryParam, balanceData.getStartDate()),
                        bal.getMonthStart(), bal.getRevenueAmount(), bal.getPayAmount(), getPeriod(periodMap, balanceData.getStartDate()),
                        getPeriodName(periodMap, balanceData.getStartDate()), bal.getYearStart(), bal.getYearRecAmount(), bal.getYearPayAmount()).toArray(new Object[0]));
            }
        }

        /**
         * Same request and response handling as putDataToBuilder, but each response becomes a
         * BalanceValue and there is no grouping.
         */
        public List<BalanceValue> getBalanceValues(BalanceQueryParam queryParam) throws Exception {
            log.info("{}Journal_Balance.getDsRecords.", LOGTIP);
            List<RequestBalanceParameter> balanceParams = getBalParams(queryParam);

            List<ResponseBalances> balanceDatas = getBalance(balanceParams, queryParam.getBalanceQueryType());
            Map<Integer, PeriodParam> periodMap = queryParam.getPeriodMap();

            // Sized to the response count, since the list gets exactly one value per response.
            List<BalanceValue> returns = new ArrayList<BalanceValue>(balanceDatas.size());
            for (ResponseBalances balanceData : balanceDatas) {
                Balance bal = balanceData.getBalance();

                BalanceValue value = buildBalanceValue(balanceData.getOrgId(), balanceData.getType(), balanceData.getAccountId(),
                        balanceData.getCurrencyId(), this.getStartDate(queryParam, balanceData.getStartDate()),
                        bal.getMonthStart(), bal.getRevenueAmount(), bal.getPayAmount(), getPeriod(periodMap, balanceData.getStartDate()),
                        getPeriodName(periodMap, balanceData.getStartDate()), bal.getYearStart(), bal.getYearRecAmount(), bal.getYearPayAmount());
                returns.add(value);
            }

            return returns;
        }

        /**
         * Date mode returns the query start date; period mode returns the start of the period
         * whose key matches the response date's year and month.
         */
        private Date getStartDate(BalanceQueryParam queryParam, Date date) {
            Map<Integer, PeriodParam> periodMap = queryParam.getPeriodMap();
            return (null == periodMap || periodMap.size() == 0) ? queryParam.getJournalBalQueryParam().getStartDate() : periodMap.get(getYearPeriod(date)).getStartDate_period();
        }

        /**
         * 按期间取时，修改取余额参数的日期
         */
        private void setBalanceDatabyPeriod(BalanceQueryParam queryParam, RequestBalanceParameter balParam) {
            // Re-reads both period records and puts the truncated begin of the first and end of
            // the last on the request; these are the same bounds getPeriodMap already put on the
            // query param.
            JournalBalQueryParam jbalParam = queryParam.getJournalBalQueryParam();
            //处理期间参数
            DynamicObject periodFrom = PeriodHelper.getPeriodById(jbalParam.getPeriodFrom());
            balParam.setStartDate(DateUtils.truncateDate(periodFrom.getDate("begindate")));
            DynamicObject periodTo = PeriodHelper.getPeriodById(jbalParam.getPeriodTo());
            balParam.setEndDate(DateUtils.truncateDate(periodTo.getDate("enddate")));
        }

        /**
         * 取余额参数
         */
        private List<RequestBalanceParameter> getBalParams(BalanceQueryParam queryParam) {
            log.info("{}Journal_Balance.getBalParams.", LOGTIP);
            // Requests come from getBalParams_data; in period mode each one is then flagged and
            // given period dates.
            List<RequestBalanceParameter> returns = new ArrayList<RequestBalanceParameter>(iniSize);
            returns.addAll(getBalParams_data(queryParam));
            // Date mode leaves the requests with the query dates exactly as buildBalParam set
            // them.
            if (TimeTypeEnum.BYPERIOD.getValue().intValue() == queryParam.getJournalBalQueryParam().getTimeType()) {
                //如果按期间取，修改取余额的日期范围
                for (RequestBalanceParameter balparam : returns) {
                    balparam.setQueryByPeriod(true);//按月取
                    setBalanceDatabyPeriod(queryParam, balparam);
                }
            }
            return returns;
        }


        /**
         * balanceType 1 gives a cash request, 2 a journal request for bank accounts, and 3 both;
         * any other value gives an empty list, so the service is asked for nothing.
         */
        private List<RequestBalanceParameter> getBalParams_data(BalanceQueryParam queryParam) {
            List<RequestBalanceParameter> returns = new ArrayList<RequestBalanceParameter>(iniSize);
            log.info("{}BeiBalanceService.getBalParams_data.", LOGTIP);
            JournalBalQueryParam balParam = queryParam.getJournalBalQueryParam();
            switch (balParam.getBalanceType()) {
                case 1:
                    returns.add(buildBalParam(queryParam, balParam.getCashAcctIds(), BalanceType.CASH));
                    break;
                case 2:
                    returns.add(buildBalParam(queryParam, balParam.getBankAcctIds(), BalanceType.JOURNAL));
                    break;
                case 3:
                    returns.add(buildBalParam(queryParam, balParam.getCashAcctIds(), BalanceType.CASH));
                    returns.add(buildBalParam(queryParam, balParam.getBankAcctIds(), BalanceType.JOURNAL));
                    break;
            }

            return returns;
        }


        /**
         * Every request shares the query's org and currency sets and truncated dates; only the
         * account set and the balance type differ.
         */
        private RequestBalanceParameter buildBalParam(BalanceQueryParam queryParam, Set<Long> acctIds,
                                                      BalanceType balanceType) {
            JournalBalQueryParam balParam = queryParam.getJournalBalQueryParam();
            RequestBalanceParameter balanceParam = new RequestBalanceParameter();
            balanceParam.setType(balanceType.getValue());
            balanceParam.setOrgIds(balParam.getOrgIds());
            balanceParam.setAccountIds(acctIds);
            balanceParam.setCurrencyIds(balParam.getCurrencyIds());
            balanceParam.setStartDate(DateUtils.truncateDate(balParam.getStartDate()));
            balanceParam.setEndDate(DateUtils.truncateDate(balParam.getEndDate()));
            return balanceParam;
        }

    }

    // 银行余额
    class Bei_Balance {
        /**
         * 获取 银行存款日记账 的 余额
         */
        public DataSet bei_getBalanceDs(BalanceQueryParam queryParam) {
            // Balance rows carry zero debit and credit, and occurrence rows carry a zero balance.
            // Grouping their union on the eight keys therefore merges each account's balance and
            // amounts into one row per date or period.
            log.info("{}BeiBalanceService.getBalances.", LOGTIP);
            DataSet bei_bal = bei_getBalance(queryParam);
            DataSet bei_occur = bei_getOccur(queryParam);

            bei_bal = bei_bal.union(bei_occur);

            DataSet rs = null;
            log.info("{}BeiBalanceService.getBalances.end", LOGTIP);

            // Same grouping as Journal_Balance.getBalanceDs, so the output can be unioned with it
            // in the mixed case.
            rs = bei_bal.groupBy(new String[]{"fperiod", "fperiodname", "fstartdate", "forgid", "ftype", "facctid", "fcurrencyid", "sumlevel"}).sum("fbalance")
                    .sum("fdebitamount").sum("fcreditamount").sum("fyearbalance").sum("fyeardebitamount").sum("fyearcreditamount").finish();

            // Both input datasets are closed once the grouped result has been built.
            closeDS(bei_bal);
            closeDS(bei_occur);
            return rs;
        }

        /**
         * 分组求和
         *
         * @param rs 明细数据
         */
        private DataSet bei_sum(DataSet rs) {
            // A null input gives an empty dataset with the standard columns instead of a null.
            if (rs == null) {
                return newDs();
            }
            // fyear is kept as a key here because bei_dsAddData joins period rows to year rows on
            // it.
            DataSet returns = rs.groupBy(new String[]{"fyear", "fperiod", "fperiodname", "forgid", "ftype", "facctid", "fcurrencyid", "sumlevel", "fstartdate"})
                    .sum("fbalance").sum("fdebitamount").sum("fcreditamount").sum("fyearbalance").sum("fyeardebitamount").sum("fyearcreditamount").finish();
            return returns;
        }

        /**
         * 按账户取最大日期
         */
        private DataSet bei_dsGroupBy(DataSet ds) {
            // Yields one row per type, org, account and currency, holding that group's latest
            // fstartdate.
            ds = ds.groupBy(new String[]{"ftype", "forgid", "facctid", "fcurrencyid"}).max("fstartdate").finish();
            return ds;
        }

        /**
         * 取余额
         */
        private DataSet bei_getBalance(BalanceQueryParam queryParam) {
            // In date mode the balance is the latest row per account before the start date,
            // stamped with the start date; in period mode the work goes to bei_dsAddData.
            log.info("{}BeiBalanceService.bei_getBalance.", LOGTIP);
            // Rows come already limited to dates before getBalEndDate.
            DataSet ds_bei = bei_queryBalance(queryParam);
            JournalBalQueryParam balParam = queryParam.getJournalBalQueryParam();

            // 是否按日期“按日期：初期取startDate（所选日期），按期间：初期取为startDate前的最大的余额”逻辑
            if (balParam.getTimeType() == TimeTypeEnum.BYDATE.getValue().intValue()) {
                Date startDate = balParam.getStartDate();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                Date bDate = DateUtils.getDataFormat(startDate, true);

                // 找到startDate前最大日期的余额
                DataSet ds = bei_getMaxDataRowDs(ds_bei);
                // 获取余额
                ds = ds.select(new String[]{"ftype", "forgid", "facctid", "fcurrencyid", "to_date('" + sdf.format(bDate) + "','yyyy-MM-dd') as fstartdate",
                        "fbalance", "0 as fdebitamount", "0 as fcreditamount", "0 as sumlevel", "0 as fyearbalance", "0 as fyeardebitamount",
                        "0 as fyearcreditamount", "0 as fperiod", "'' as fperiodname"});
                // The fourteen columns match those of the date-mode occurrence branch, with zero
                // amounts, period 0 and an empty period name, so the two can be unioned.
                return ds;
            } else {
                // Period mode: per-period balances plus the year opening balance.
                return bei_dsAddData(ds_bei, queryParam, false);
            }
        }

        /**
         * 周期和年
         *
         * @param isOccur 是发生额
         */
        private DataSet bei_dsAddData(DataSet ds, BalanceQueryParam queryParam, boolean isOccur) {
            // 周期
            DataSet ds_Period = bei_addPeriodData(ds, queryParam, isOccur);
            // 年
            DataSet ds_Year = bei_addYearData(ds, queryParam, isOccur);
            // Occurrence rows from the period and year parts are simply unioned, since their
            // amounts already sit in separate columns; balance rows are full-joined instead, so
            // each period row picks up its year's opening balance.
            DataSet ds_all = null;
            if (isOccur) {
                ds_all = ds_Period.union(ds_Year);
            } else {
                // Joined on the four account keys plus fyear; the period side supplies the main
                // columns and the year side only the three year amounts. A side with no match
                // gives nulls that the next select turns into 0. That select also drops fyear,
                // leaving the fourteen standard columns.
                ds_all = ds_Period.fullJoin(ds_Year).on("ftype", "ftype").on("forgid", "forgid").on("facctid", "facctid")
                        .on("fcurrencyid", "fcurrencyid").on("fyear", "fyear")
                        .select(new String[]{"ftype", "forgid", "facctid", "fcurrencyid", "fstartdate", "fperiod", "fperiodname", "sumlevel", "fyear", "fbalance", "fdebitamount", "fcreditamount"},
                                new String[]{"fyearbalance", "fyeardebitamount", "fyearcreditamount"})
                        .finish();
            }
            // 对于null值数据转换为0
            ds_all = ds_all.select(new String[]{"ftype", "forgid", "facctid", "fcurrencyid", "fstartdate", "fperiod", "fperiodname", "sumlevel", "fbalance", "fdebitamount", "fcreditamount",
                    "case when fyearbalance = null then 0 else fyearbalance end as fyearbalance",
                    "case when fyeardebitamount = null then 0 else fyeardebitamount end as fyeardebitamount",
                    "case when fyearcreditamount = null then 0 else fyearcreditamount end as fyearcreditamount"});
            // Both partial datasets are closed once the combined result has been built.
            closeDS(ds_Year);
            closeDS(ds_Period);
            return ds_all;
        }

        // 周期数据过滤条件
        private String getFilter_periodData(PeriodParam periodParam, boolean isOccur) {
            // Occurrence keeps rows from the period start through its end date; balance keeps rows
            // strictly before the period start, from which bei_getMaxDataRowDs later takes the
            // latest.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            if (isOccur) {
                // 发生额，只与周期日期相关
                Date bDate = DateUtils.getDataFormat(periodParam.getStartDate_period(), true);
                Date eDate = DateUtils.getDataFormat(periodParam.getEndDate_period(), false);
                // Both bounds are formatted with the same pattern including time and milliseconds;
                // to_date parses the lower bound with a date-only format and the upper bound with
                // the full one.
                return String.format("fstartdate >= to_date('%1$s','yyyy-MM-dd') and fstartdate <= to_date('%2$s','yyyy-MM-dd HH:mm:ss.SSS')", sdf.format(bDate), sdf.format(eDate));
            } else {
                // 余额，小于周期起始日期
                Date bDate = DateUtils.getDataFormat(periodParam.getStartDate_period(), true);
                return String.format("fstartdate < to_date('%1$s','yyyy-MM-dd')", sdf.format(bDate));
            }
        }

        // 年数据过滤条件
        private String getFilter_yearData(PeriodParam periodParam, boolean isOccur) {
            // Occurrence keeps rows from the year start up to, but not including, the period end,
            // so year-to-date amounts grow from period 1 to the current period; balance keeps rows
            // before the year start.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            // 发生额，与年份起始日期和当前期间的结束日期有关；余额：小于年份起始日期
            Date bDate = DateUtils.getDataFormat(periodParam.getStartDate_year(), false);
            if (isOccur) {
                Date eDate = DateUtils.getDataFormat(periodParam.getEndDate_period(), false);
                return String.format("to_date(fstartdate,'yyyy-MM-dd') >= to_date('%1$s','yyyy-MM-dd') and fstartdate < to_date('%2$s','yyyy-MM-dd HH:mm:ss.SSS')", sdf.format(bDate), sdf.format(eDate));
            } else {
                return String.format("to_date(fstartdate,'yyyy-MM-dd') < to_date('%1$s','yyyy-MM-dd')", sdf.format(bDate));
            }
        }

        // 周期数据字段
        private String[] getSelField_periodData(PeriodParam periodParam, Map<Integer, PeriodParam> periodMap, boolean isOccur) {
            // Balance output keeps fbalance with zero amounts; occurrence output keeps debit and
            // credit with a zero balance. Both stamp the period start as fstartdate and look up
            // the period id and name from that date.
            Date startDate = periodParam.getStartDate_period(); // 计算当前月的的期初与发生额，使用是当前月的起始日期，不是年份起始日期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Date bDate = DateUtils.getDataFormat(startDate, true);
            if (isOccur) {
                return new String[]{periodParam.getYear() + " as fyear", "ftype", "forgid", "facctid", "fcurrencyid", "0 as sumlevel",
                        "to_date('" + sdf.format(bDate) + "','yyyy-MM-dd') as fstartdate", "0 as fbalance", "fdebitamount", "fcreditamount",
                        "0 as fyearbalance", "0 as fyeardebitamount", "0 as fyearcreditamount", getPeriod(periodMap, startDate) + " as fperiod",
                        "'" + getPeriodName(periodMap, startDate) + "' as fperiodname"};
            }
            return new String[]{periodParam.getYear() + " as fyear", "ftype", "forgid", "facctid", "fcurrencyid", "0 as sumlevel",
                    "to_date('" + sdf.format(bDate) + "','yyyy-MM-dd') as fstartdate", "fbalance", "0 as fdebitamount", "0 as fcreditamount",
                    "0 as fyearbalance", "0 as fyeardebitamount", "0 as fyearcreditamount", getPeriod(periodMap, startDate) + " as fperiod",
                    "'" + getPeriodName(periodMap, startDate) + "' as fperiodname"};
        }

        /**
         * Occurrence rows are stamped with the period start, so each period's year-to-date amounts
         * group with that period's row. Balance rows are stamped with the year start and have
         * period 0, and only reach the period rows through the fyear join in bei_dsAddData.
         */
        private String[] getSelField_yearData(PeriodParam periodParam, Map<Integer, PeriodParam> periodMap, boolean isOccur) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            if (isOccur) {
                // 发生额使用当前期间的起始日期而不是年份起始日期
                Date startDate = periodParam.getStartDate_period();
                Date bDate = DateUtils.getDataFormat(startDate, true);
                return new String[]{periodParam.getYear() + " as fyear", "ftype", "forgid", "facctid", "fcurrencyid", "0 as sumlevel",
                        "to_date('" + sdf.format(bDate) + "','yyyy-MM-dd') as fstartdate", "0 as fbalance", "0 as fdebitamount", "0 as fcreditamount",
                        "0 as fyearbalance", "fdebitamount as fyeardebitamount", "fcreditamount as fyearcreditamount",
                        getPeriod(periodMap, startDate) + " as fperiod", "'" + getPeriodName(periodMap, startDate) + "' as fperiodname"};
            }
            // 余额的基准日期与发生额基准日期不一样
            Date startDate = periodParam.getStartDate_year();
            Date bDate = DateUtils.getDataFormat(startDate, true);
            return new String[]{periodParam.getYear() + " as fyear", "ftype", "forgid", "facctid", "fcurrencyid", "0 as sumlevel",
                    "to_date('" + sdf.format(bDate) + "','yyyy-MM-dd') as fstartdate", "0 as fbalance", "0 as fdebitamount",
                    "0 as fcreditamount", "fbalance as fyearbalance", "0 as fyeardebitamount", "0 as fyearcreditamount", "0 as fperiod",
                    "'' as fperiodname"};
        }

        /**
         * 按周期计算余额或发生额
         *
         * @param isOccur 是发生额
         */
        private DataSet bei_addPeriodData(DataSet ds, BalanceQueryParam queryParam, boolean isOccur) {
            // For each period, filters a copy of the source and, for balances, keeps each
            // account's latest row; it then projects the period columns, unions everything and
            // groups it in bei_sum. An empty or null map returns the input unchanged.
            log.info("{}BeiBalanceService.bei_addPeriodData.", LOGTIP);
            Map<Integer, PeriodParam> periodMap = queryParam.getPeriodMap();
            if (null == periodMap || periodMap.size() == 0) {
                return ds;
            }

            DataSet ds_periods = null;
            Collection<PeriodParam> periodPara = periodMap.values();
            for (PeriodParam periodP : periodPara) {
                String filter = this.getFilter_periodData(periodP, isOccur);
                // Each period filters its own copy, so the source stays available for the next
                // period and for bei_addYearData.
                DataSet ds_period = ds.copy().filter(filter);
                if (!isOccur) {
                    // 余额，取最大日期的数据
                    ds_period = bei_getMaxDataRowDs(ds_period);
                }

                ds_period = ds_period.select(this.getSelField_periodData(periodP, periodMap, isOccur));
                // The first period seeds the accumulator with a copy, so closing ds_period just
                // below does not touch the accumulated data.
                ds_periods = ds_periods == null ? ds_period.copy() : ds_periods.union(ds_period);
                closeDS(ds_period);
            }

            log.info("{}BeiBalanceService.bei_addPeriodData.end", LOGTIP);
            return bei_sum(ds_periods);
        }

        /**
         * 按年计算余额或发生额
         *
         * @param isOccur 是发生额
         */
        private DataSet bei_addYearData(DataSet ds, BalanceQueryParam queryParam, boolean isOccur) {
            // Works like bei_addPeriodData, but uses the year filters and year columns.
            log.info("{}BeiBalanceService.bei_addYearData.", LOGTIP);
            Map<Integer, PeriodParam> periodMap = queryParam.getPeriodMap();
            if (null == periodMap || periodMap.size() == 0) {
                return ds;
            }

            DataSet ds_periods = null;
            Collection<PeriodParam> periodPara = periodMap.values();
            Set<Integer> year_dones = new HashSet<Integer>(iniSize);
            for (PeriodParam periodP : periodPara) {
                int year = periodP.getYear();
                // 发生额，每个重复；余额，每年只计算一次
                if (isOccur || year_dones.add(year)) {
                    String filter = this.getFilter_yearData(periodP, isOccur);
                    DataSet ds_period = ds.copy().filter(filter);
                    if (!isOccur) {
                        // 余额，取最大日期的数据
                        ds_period = bei_getMaxDataRowDs(ds_period);
                    }
                    ds_period = ds_period.select(this.getSelField_yearData(periodP, periodMap, isOccur));
                    ds_periods = (ds_periods == null) ? ds_period.copy() : ds_periods.union(ds_period);
                    closeDS(ds_period);
                }
            }

            log.info("{}BeiBalanceService.bei_addYearData.end", LOGTIP);
            return bei_sum(ds_periods);
        }

        /**
         * 取指定日期范围数据
         */
        private DataSet bei_queryBalance(BalanceQueryParam queryParam) {
            // Reads bank balance rows with ftype fixed to '2', bizdate as the row date and amount
            // as the balance, filtered by org, account and currency.
            log.info("{}BeiBalanceService.bei_getBal.", LOGTIP);
            String selFields = "'2' as ftype,company.id as forgid,accountbank.id as facctid,currency.id as fcurrencyid,bizdate as fstartdate,amount as fbalance";
            QFilter filters = getFilter(queryParam);
            // Date mode takes everything before the start date; period mode takes everything
            // before the start of the last period, since each period filter later picks its own
            // latest row before its start.
            filters.and(new QFilter("bizdate", "<", DateUtils.truncateDate(getBalEndDate(queryParam))));
            log.info("{}BeiBalanceService.bei_getBal.filter:{}", LOGTIP, filters.toString());
            return QueryServiceHelper.queryDataSet(this.getClass().getName(), "bei_bankbalance", selFields, filters.toArray(), null);
        }

        /**
         * 取每个账户最大日期的数据
         */
        private DataSet bei_getMaxDataRowDs(DataSet ds) {
            // Joins the source to its per-account latest date on the four keys plus fstartdate, so
            // only rows dated on each account's latest day remain.
            DataSet ds_groupby = bei_dsGroupBy(ds);
            ds = ds.join(ds_groupby)
                    .on("ftype", "ftype").on("forgid", "forgid").on("facctid", "facctid").on("fcurrencyid", "fcurrencyid")
                    .on("fstartdate", "fstartdate").select(new String[]{"ftype", "forgid", "facctid", "fcurrencyid", "fstartdate", "fbalance"}).finish();
            closeDS(ds_groupby);
            return ds;
        }

        /**
         * 获取银行存款日记账的发生额
         */
        private DataSet bei_getOccur(BalanceQueryParam queryParam) {
            log.info("{}BeiBalanceService.bei_getBalance.", LOGTIP);
            // Date mode keeps each transaction, stamped with the start date and a zero balance;
            // period mode hands the rows to bei_dsAddData for period and year amounts.
            DataSet ds = bei_queryOccur(queryParam);
            JournalBalQueryParam balParam = queryParam.getJournalBalQueryParam();
            // 是否按日期“按日期：初期取startDate（所选日期），按期间：初期取为startDate前的最大的余额”逻辑
            if (balParam.getTimeType() == TimeTypeEnum.BYDATE.getValue().intValue()) {
                Date startDate = balParam.getStartDate();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                Date bDate = DateUtils.getDataFormat(startDate, true);
                ds = ds.select(new String[]{"ftype", "forgid", "facctid", "fcurrencyid", "to_date('" + sdf.format(bDate) + "','yyyy-MM-dd') as fstartdate",
                        "0 as fbalance", "fdebitamount", "fcreditamount", "0 as sumlevel", "0 as fyearbalance", "0 as fyeardebitamount",
                        "0 as fyearcreditamount", "0 as fperiod", "'' as fperiodname"});
                return ds;
            } else {
                return bei_dsAddData(ds, queryParam, true);
            }
        }

        // 取发生额
        private DataSet bei_queryOccur(BalanceQueryParam queryParam) {
            log.info("{}BeiBalanceService.bei_getOccur.", LOGTIP);
            String selFields = "'2' as ftype,company.id as forgid,accountbank.id as facctid,currency.id as fcurrencyid, bizdate as fstartdate,debitamount as fcreditamount,creditamount as fdebitamount";
            QFilter filters = getFilter(queryParam);
            // Lower bound: the start date in date mode, or the year start of the earliest year in
            // the period map in period mode, so year-to-date amounts have all their rows.
            filters.and(new QFilter("bizdate", ">=", DateUtils.truncateDate(getOccurStartDate(queryParam))));
            // Upper bound: exclusive, at the truncated end date shifted by getNextDay with offset
            // 1, so rows on the end date are included.
            filters.and(new QFilter("bizdate", "<", DateUtils.getNextDay(DateUtils.truncateDate(queryParam.getJournalBalQueryParam().getEndDate()), 1)));
            log.info("{}BeiBalanceService.bei_getOccur.filter:{}", LOGTIP, filters.toString());
            return QueryServiceHelper.queryDataSet(this.getClass().getName(), "bei_transdetail", selFields, filters.toArray(), null);
        }

        /**
         * 影响发生额的查询条件- 日期开始：按日期：初期取startDate（所选日期）按期间：取周期数据里最小年度的第一个周期的起始日期
         */
        private Date getOccurStartDate(BalanceQueryParam queryParam) {
            // Date mode uses the query start; period mode uses getMinYearStartDate.
            log.info("{}BeiBalanceService.getOccurStartDate.", LOGTIP);
            JournalBalQueryParam balParam = queryParam.getJournalBalQueryParam();
            if (balParam.getTimeType() == TimeTypeEnum.BYDATE.getValue().intValue()) {
                return balParam.getStartDate();
            }

            return this.getMinYearStartDate(queryParam);
        }

        /**
         * 影响余额的查询条件-按日期：取开始日期。按期间：取截止期间的开始日期
         */
        private Date getBalEndDate(BalanceQueryParam queryParam) {
            // Period mode returns the start of the period whose id equals periodTo; otherwise, or
            // when no period matches, the query start date is used, which in period mode is the
            // begin date of the first period.
            log.info("{}BeiBalanceService.getBalEndDate.", LOGTIP);
            JournalBalQueryParam balParam = queryParam.getJournalBalQueryParam();
            if (balParam.getTimeType() == TimeTypeEnum.BYPERIOD.getValue().intValue()) {
                Collection<PeriodParam> periods = queryParam.getPeriodMap().values();
                for (PeriodParam period : periods) {
                    if (period.getPeriodId().equals(balParam.getPeriodTo())) {
                        return period.getStartDate_period();
                    }
                }
            }
            return balParam.getStartDate();
        }

        /**
         * 获取周期数据里最小年度的第一个周期的起始日期
         */
        private Date getMinYearStartDate(BalanceQueryParam queryParam) {
            // Returns the year start of the smallest year in the map, for example that of Y when
            // periods span Y and Y+1; all periods of one year share the same year start, so which
            // one is seen first does not matter. An empty or null map gives null.
            log.info("{}BeiBalanceService.getMinYearStartDate.", LOGTIP);
            Map<Integer, PeriodParam> periodMap = queryParam.getPeriodMap();
            if (null == periodMap || periodMap.size() == 0) {
                return null;
            }

            int yearMin = 9999;
            Date yearMin_StartDate = null;
            Collection<PeriodParam> periodPara = periodMap.values();
            for (PeriodParam periodP : periodPara) {
                int year = periodP.getYear();
                if (year < yearMin) {
                    yearMin = year;
                    yearMin_StartDate = periodP.getStartDate_year();
                }
            }
            return yearMin_StartDate;
        }

        /**
         * The org filter is always set; the account and currency filters are added only when their
         * sets are non-empty, so a null or empty set leaves that dimension open.
         */
        private QFilter getFilter(BalanceQueryParam queryParam) {
            log.info("{}BeiBalanceService.getFilter.", LOGTIP);
            JournalBalQueryParam balParam = queryParam.getJournalBalQueryParam();
            QFilter filters = new QFilter("company.id", "in", balParam.getOrgIds());
            Set<Long> acctIds = balParam.getBankAcctIds();
            if (acctIds != null && acctIds.size() > 0) {
                filters.and(new QFilter("accountbank.id", "in", acctIds));
            }
            Set<Long> currencyIds = balParam.getCurrencyIds();
            if (currencyIds != null && currencyIds.size() > 0) {
                filters.and(new QFilter("currency.id", "in", currencyIds));
            }
            return filters;
        }
    }


    /**
     * Holds the fixed fourteen-column schema shared by builder rows, grouped results and empty
     * datasets.
     */
    static class BuildDataSet {


        /**
         * Values are placed by position, so their order must follow buildFields exactly.
         */
        public List<Object> buildRowData(Long orgid, String type, Long acctId, Long currencyId,
                                         Date startDate, BigDecimal balance, BigDecimal debitAmt, BigDecimal creditAmt,
                                         Long period, String periodName, BigDecimal yearBalance, BigDecimal yearDebitAmt, BigDecimal yearCreditAmt) {
            log.info("{}BuildDataSet.buildRowData.", LOGTIP);
            List<Object> rowData = new ArrayList<Object>(iniSize);
            rowData.add(orgid);
            rowData.add(type);
            rowData.add(acctId);
            rowData.add(currencyId);
            rowData.add(startDate);
            rowData.add(balance);
            rowData.add(debitAmt);
            rowData.add(creditAmt);
            // The sumlevel slot is always 0 for journal rows, as it is for the Bei rows.
            rowData.add(0);
            rowData.add(period);
            rowData.add(periodName);
            rowData.add(yearBalance);
            rowData.add(yearDebitAmt);
            rowData.add(yearCreditAmt);

            return rowData;
        }


        /**
         * The builder is bound to the RowMeta from buildFields, so every appended array must have
         * fourteen values in that order.
         */
        public DataSetBuilder createDsBuilder() {
            return Algo.create("ReportBalanceService.createDataSetBuilder").createDataSetBuilder(
                    new RowMeta(buildFields().toArray(new Field[0])));
        }

        /**
         * An empty built dataset that still carries the full schema.
         */
        public DataSet createNewDs() {
            return createDsBuilder().build();
        }

        /**
         * This column order sets the position of every value in buildRowData.
         */
        private List<Field> buildFields() {
            List<Field> fields = new ArrayList<Field>(iniSize);
            fields.add(new Field("forgid", DataType.LongType));
            fields.add(new Field("ftype", DataType.StringType));
            fields.add(new Field("facctid", DataType.LongType));
            fields.add(new Field("fcurrencyid", DataType.LongType));
            fields.add(new Field("fstartdate", DataType.DateType));
            fields.add(new Field("fbalance", DataType.BigDecimalType));
            fields.add(new Field("fdebitamount", DataType.BigDecimalType));
            fields.add(new Field("fcreditamount", DataType.BigDecimalType));
            fields.add(new Field("sumlevel", DataType.BigDecimalType));
            fields.add(new Field("fperiod", DataType.LongType));
            fields.add(new Field("fperiodname", DataType.StringType));
            fields.add(new Field("fyearbalance", DataType.BigDecimalType));
            fields.add(new Field("fyeardebitamount", DataType.BigDecimalType));
            fields.add(new Field("fyearcreditamount", DataType.BigDecimalType));
            return fields;
        }
    }


    /**
     * Mutable holder that is shared for the whole query: getPeriodMap rewrites its dates in period
     * mode, and the mixed case replaces bankAcctIds between reads.
     */
    public static class JournalBalQueryParam {
        // 余额类型
        private int balanceType;
        // 查询方式：期间或日期
        private int timeType;
        // 单位余额查询任务参数-取数期初方式
        private int balanceQueryType;
        /**
         * In period mode this is overwritten with the begin date of the first period.
         */
        private Date startDate;
        // 单位余额查询任务参数-截止日期
        private Date endDate;
        /**
         * Period ids are read only when timeType is by period.
         */
        private Long periodFrom;
        private Long periodTo;
        // 现金账户
        private Set<Long> cashAcctIds;
        // 银行账户
        private Set<Long> bankAcctIds;
        private Set<Long> currencyIds;
        private Set<Long> orgIds;

        public int getBalanceType() {
            return balanceType;
        }

        public void setBalanceType(int balanceType) {
            this.balanceType = balanceType;
        }

        public int getTimeType() {
            return timeType;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }

        public int getBalanceQueryType() {
            return balanceQueryType;
        }

        public void setBalanceQueryType(int balanceQueryType) {
            this.balanceQueryType = balanceQueryType;
        }

        public Date getStartDate() {
            return startDate;
        }

        public void setStartDate(Date startDate) {
            this.startDate = startDate;
        }

        public Date getEndDate() {
            return endDate;
        }

        public void setEndDate(Date endDate) {
            this.endDate = endDate;
        }

        public Long getPeriodFrom() {
            return periodFrom;
        }

        public void setPeriodFrom(Long periodFrom) {
            this.periodFrom = periodFrom;
        }

        public Long getPeriodTo() {
            return periodTo;
        }

        public void setPeriodTo(Long periodTo) {
            this.periodTo = periodTo;
        }

        public Set<Long> getCashAcctIds() {
            return cashAcctIds;
        }

        public void setCashAcctIds(Set<Long> cashAcctIds) {
            this.cashAcctIds = cashAcctIds;
        }

        public Set<Long> getBankAcctIds() {
            return bankAcctIds;
        }

        public void setBankAcctIds(Set<Long> bankAcctIds) {
            this.bankAcctIds = bankAcctIds;
        }

        public Set<Long> getCurrencyIds() {
            return currencyIds;
        }

        public void setCurrencyIds(Set<Long> currencyIds) {
            this.currencyIds = currencyIds;
        }

        public Set<Long> getOrgIds() {
            return orgIds;
        }

        public void setOrgIds(Set<Long> orgIds) {
            this.orgIds = orgIds;
        }

    }

    /**
     * Wraps the journal parameters together with the derived data source, mapped query type and
     * period map.
     */
    public static class BalanceQueryParam {
        /*1:日记账 2:银行日记账 3:都获取。*/
        private int dataSource;
        /**
         * Value mapped from the integer query type by getBalanceQueryType.
         */
        private BalanceDataService.BalanceQueryType balanceQueryType;
        /**
         * Null in date mode; otherwise keyed by year*100+periodnumber, as computed in
         * getYearPeriod.
         */
        private Map<Integer, PeriodParam> periodMap;
        private JournalBalQueryParam journalBalQueryParam;

        public int getDataSource() {
            return dataSource;
        }

        public void setDataSource(int dataSource) {
            this.dataSource = dataSource;
        }

        public Map<Integer, PeriodParam> getPeriodMap() {
            return periodMap;
        }

        public void setPeriodMap(Map<Integer, PeriodParam> periodMap) {
            this.periodMap = periodMap;
        }

        public JournalBalQueryParam getJournalBalQueryParam() {
            return journalBalQueryParam;
        }

        public void setJournalBalQueryParam(JournalBalQueryParam journalBalQueryParam) {
            this.journalBalQueryParam = journalBalQueryParam;
        }

        public BalanceDataService.BalanceQueryType getBalanceQueryType() {
            return balanceQueryType;
        }

        public void setBalanceQueryType(BalanceDataService.BalanceQueryType balanceQueryType) {
            this.balanceQueryType = balanceQueryType;
        }
    }


    /**
     * Result of splitAcctIds; both sets are null unless the data source is 3.
     */
    public static class AcctType {
        // 直联银行账户
        private Set<Long> directIds;
        // 非直联
        private Set<Long> noDirectIds;

        public Set<Long> getDirectIds() {
            return directIds;
        }

        public void setDirectIds(Set<Long> directIds) {
            this.directIds = directIds;
        }

        public Set<Long> getNoDirectIds() {
            return noDirectIds;
        }

        public void setNoDirectIds(Set<Long> noDirectIds) {
            this.noDirectIds = noDirectIds;
        }

    }

    /**
     * One period of the query range, built by getPeriodParam and used for Bei filters, projections
     * and lookups.
     */
    public static class PeriodParam {
        private Integer year;
        private Integer period;
        private Long periodId;
        private String periodNumber;
        private Date startDate_year;//年度第一个期间的开始日期
        /**
         * Truncated begin date of this period; used for the period filters, row stamps and
         * getStartDate.
         */
        private Date startDate_period;
        /**
         * End date from getNextDay with offset 0; used as the upper bound of the occurrence
         * filters.
         */
        private Date endDate_period;

        public Integer getYear() {
            return year;
        }

        public void setYear(Integer year) {
            this.year = year;
        }

        public Integer getPeriod() {
            return period;
        }

        public void setPeriod(Integer period) {
            this.period = period;
        }

        public Long getPeriodId() {
            return periodId;
        }

        public void setPeriodId(Long periodId) {
            this.periodId = periodId;
        }

        public String getPeriodNumber() {
            return periodNumber;
        }

        public void setPeriodNumber(String periodNumber) {
            this.periodNumber = periodNumber;
        }

        public Date getStartDate_year() {
            return startDate_year;
        }

        public void setStartDate_year(Date startDate_year) {
            this.startDate_year = startDate_year;
        }

        public Date getStartDate_period() {
            return startDate_period;
        }

        public void setStartDate_period(Date startDate_period) {
            this.startDate_period = startDate_period;
        }

        public Date getEndDate_period() {
            return endDate_period;
        }

        public void setEndDate_period(Date endDate_period) {
            this.endDate_period = endDate_period;
        }

    }

}
