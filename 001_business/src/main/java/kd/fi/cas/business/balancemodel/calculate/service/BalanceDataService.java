/*
 * Builds balance rows for cash balance queries. For each request it finds the accounting periods
 * that span the request dates across all requested orgs, loads the stored period balances, and
 * fills periods that have no stored row. A gap period gets the prior balance carried forward, or
 * zeros when there is none. The rows are then flattened into ResponseBalances. Requests by period
 * return these rows unchanged. Date-based requests go through getBalances_occur, which keeps the
 * periods around the query date, reshapes them, and collects occurrence ranges. Those ranges are
 * merged per period, queried through BalanceOccurDataService, and folded back by
 * mixBalanceAndOccur.
 */
package kd.fi.cas.business.balancemodel.calculate.service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.cas.business.balancemodel.calculate.dao.CalculateBalanceDao;
import kd.fi.cas.business.balancemodel.calculate.dto.Balance;
import kd.fi.cas.business.balancemodel.calculate.dto.BalanceData;
import kd.fi.cas.business.balancemodel.calculate.dto.DateRangeBalance;
import kd.fi.cas.business.balancemodel.calculate.dto.RequestBalanceParameter;
import kd.fi.cas.business.balancemodel.calculate.dto.ResponseBalance;
import kd.fi.cas.business.balancemodel.calculate.dto.ResponseBalances;
import kd.fi.cas.business.balancemodel.calculate.util.BalanceUtil;
import kd.fi.cas.business.balancemodel.check.BalanceModelCheckHelper;
import kd.fi.cas.business.balancemodel.log.bean.OccurDataInfo;
import kd.fi.cas.helper.PeriodHelper;
import kd.fi.cas.util.DateUtils;

/**
 * 余额查询分组汇总规则:
 * 当查询日期与期间开始日期<>期间结束日期时，该期间的期初余额取自查询日期（特殊：当查询日期与起始期间起始日期=期间结束日期时，期初等于期末），
 * 以发生额方式查询时的发生额为发生额指定日期到期间结束日期区间内的发生额，
 * 以期末余额方式查询时的余额为期初余额加上发生额指定日期^期间结束日期区间内的发生额；
 *
 * 当查询日期与期间开始日期=期间结束日期时，该期间的余额、发生额均取余额模型中期间本身数据。
 *
 * 期初余额=期初金额;
 * 期末余额=期初余额+本期借方发生额-本期贷方发生额；
 * 借方发生额=本期借方发生额；
 * 贷方发生额=本期贷方发生额；
 *
 */
public class BalanceDataService {
    private static Log logger = LogFactory.getLog(BalanceDataService.class);

    /**
     * Holder class: the instance is created once, when getInstance first touches this class, under
     * the JVM's class-initialization lock.
     */
    static class Singleton{
        private static final BalanceDataService instance = new BalanceDataService();
    }

    public static  BalanceDataService getInstance(){
        return Singleton.instance;
    }

    /**
     * Handles each request on its own and concatenates the results, so two requests for the same
     * org, account and period both produce rows. A failure while loading balances is logged and
     * rethrown, which aborts the whole batch.
     */
    public List<ResponseBalances> getBalances(List<RequestBalanceParameter> balParams,BalanceQueryType queryType) throws Exception {
        List<ResponseBalances> returns = new ArrayList<>(16);
        logger.info("BalanceDataService.getBalances.begin.");
        for (RequestBalanceParameter balParam : balParams) {
            List<ResponseBalances> balanceDatas = getBalances(balParam);
            // Period queries keep the stored period figures; only date queries are reworked around
            // the query day.
            if(balParam.isQueryByPeriod()){
                returns.addAll(balanceDatas);
            }else {
                returns.addAll(getBalances_occur(balanceDatas,balParam,queryType));
            }
        }
        logger.info("BalanceDataService.getBalances.end.");
        return returns;
    }

    /**
     * Reworks period rows for a date query in two passes. The main pass collects occurParams,
     * whose flows are always added to the opening balance. The alone pass collects
     * occurParams_alone, used only for BEGINDATE_ENDOCCUR and ENDDATE. Its flows either become the
     * pay and revenue amounts or, for ENDDATE, are also added to the balance. Rows of periods that
     * neither contain nor touch the query date are not added to the result.
     */
    private List<ResponseBalances> getBalances_occur(List<ResponseBalances> balanceDatas,RequestBalanceParameter balParam,BalanceQueryType queryType) {
        List<ResponseBalances> returns = new ArrayList<>(16);
        logger.info("BalanceDataService.getBalances_occur.begin.");
        // Rows are grouped per period through the key built from each row's start date, so every
        // org, account and currency of one period lands in one group.
        Map<String, List<ResponseBalances>> balanceDataMap = balanceDatas.stream()
                .collect(Collectors.groupingBy(e -> getOccurKey(e.getStartDate()), Collectors.mapping(o -> o, Collectors.toList())));

        Date paramDate = getQueryBeginDate(balParam,queryType);

        List<RequestBalanceParameter> occurParams = new ArrayList<>(16);
        List<RequestBalanceParameter> occurParams_alone = new ArrayList<>(16);//仅“以期初开始发生额截止余额”使用
        for(Map.Entry<String, List<ResponseBalances>> balanceData : balanceDataMap.entrySet()){
            List<ResponseBalances> balances = balanceData.getValue();
            // Each group's period dates are taken from its first row.
            ResponseBalances anyBalance = balances.get(0);
            Date period_begin = DateUtils.truncateDate(anyBalance.getStartDate());
            Date period_end = DateUtils.truncateDate(anyBalance.getEndDate());

            // The begin check runs before the end check, so a one-day period that matches the
            // query date is handled as a begin-date case.
            if(DateUtils.isSameDay(paramDate,period_begin)){//查询日期等于期间开始日期
                occurParams_alone.addAll(doSameBeginDate(returns,balances,balParam,queryType,occurParams,period_begin,period_end));
                continue;
            }
            if(DateUtils.isSameDay(paramDate,period_end)){//查询日期等于期间结束日期
                occurParams_alone.addAll(doSameEndDate(returns,balances,balParam,queryType,occurParams,period_begin,period_end));
                continue;
            }

            // The bounds are strict; for example, in a period running from day 1 to day 30, a
            // query on day 12 takes this branch.
            if(paramDate.compareTo(period_begin) > 0 && paramDate.compareTo(period_end) < 0){//期间(开始日期<查询日<结束日期)
                occurParams_alone.addAll(doBetweenDate(returns,balances,balParam,queryType,occurParams,period_begin,paramDate));
            }
        }
        //以期末余额查询||带发生额的开始期初余额查询发生额
        List<OccurDataInfo> occurDatas = BalanceOccurDataService.getInstance().buildOccurDatas(paramSumOrg(occurParams,balParam,true));
        //查询各期间开始日期、结束日期的发生额合并到余额中
        mixBalanceAndOccur(returns,occurDatas,true,queryType);
        // The do* methods only fill occurParams_alone for these two types, so for BEGINDATE the
        // list would be empty anyway; this check skips the extra service call.
        if(BalanceQueryType.BEGINDATE_ENDOCCUR == queryType || BalanceQueryType.ENDDATE == queryType){
            List<OccurDataInfo> occurDatas_alone = BalanceOccurDataService.getInstance().buildOccurDatas(paramSumOrg(occurParams_alone,balParam,false));
            mixBalanceAndOccur(returns,occurDatas_alone,false,queryType);
        }
        return returns;
    }

    /**
     * Zeroes the stored flows and asks for the flows from period start up to the query date. When
     * those flows are later added to the opening balance, it becomes the balance on the query
     * date. For types with an end figure, a second range from the query date to the request end is
     * queued for the alone pass.
     */
    private List<RequestBalanceParameter> doBetweenDate(List<ResponseBalances> returns, List<ResponseBalances> balances,
                                                        RequestBalanceParameter balParam, BalanceQueryType queryType,
                                                        List<RequestBalanceParameter> occurParams,
                                                        Date period_begin,Date paramDate) {
        // The stored flows cover the whole period, so they are cleared before the partial ranges
        // are merged back in.
        setOccurZero(balances);//余额重新计算
        returns.addAll(balances);
        //重新发起发生额查询：期间开始日~查询日
        occurParams.add(buildOccurParam(period_begin,paramDate,balParam));
        //以期初开始发生额截止余额查询期末前的期间
        List<RequestBalanceParameter> occur_alone = new ArrayList<>(16);
        if(BalanceQueryType.BEGINDATE_ENDOCCUR == queryType || BalanceQueryType.ENDDATE == queryType){
            Date paramDate_end = balParam.getEndDate();
            occur_alone.add(buildOccurParam(paramDate,paramDate_end,balParam));
        }
        return occur_alone;
    }

    /**
     * The query date is the last day of the period, so the period's closing balance is used as the
     * opening balance and its flows are cleared. For example, a monthBalance of 800 makes
     * monthStart 800. No main-pass range is needed. The alone range starts the day after the
     * period ends.
     */
    private List<RequestBalanceParameter> doSameEndDate(List<ResponseBalances> returns, List<ResponseBalances> balances,
                                                        RequestBalanceParameter balParam, BalanceQueryType queryType,
                                                        List<RequestBalanceParameter> occurParams,
                                                        Date period_begin,Date period_end) {
        setOccurZero(balances);//余额期间重新计算
        balances.forEach(e -> e.getBalance().setMonthStart(e.getBalance().getMonthBalance()));
        returns.addAll(balances);
        //以期初开始发生额截止余额查询期末前的期间
        List<RequestBalanceParameter> occur_alone = new ArrayList<>(16);
        if(BalanceQueryType.BEGINDATE_ENDOCCUR == queryType || BalanceQueryType.ENDDATE == queryType){
            Date paramDate_end = balParam.getEndDate();
            occur_alone.add(buildOccurParam(DateUtils.getNextDay(period_end, 1),paramDate_end,balParam));
        }
        return occur_alone;
    }

    /**
     * The query date is the first day of the period, so the stored opening balance is already
     * correct and no main-pass range is queued.
     */
    private List<RequestBalanceParameter> doSameBeginDate(List<ResponseBalances> returns, List<ResponseBalances> balances,
                                                          RequestBalanceParameter balParam, BalanceQueryType queryType,
                                                          List<RequestBalanceParameter> occurParams,
                                                          Date period_begin,Date period_end) {
        returns.addAll(balances);
        //以期初开始发生额截止余额查询期末前的期间
        List<RequestBalanceParameter> occur_alone = new ArrayList<>(16);
        if(BalanceQueryType.BEGINDATE_ENDOCCUR == queryType || BalanceQueryType.ENDDATE == queryType){
            Date paramDate_end = balParam.getEndDate();
            // If the request ends on this period's last day, the stored flows already cover the
            // span and are kept. Otherwise they are cleared and re-queried from period start to
            // the request end.
            if(!DateUtils.isSameDay(paramDate_end,period_end)){//查结束日期所在期间单独查发生额
                setOccurZero(balances);//余额期间重新计算
                occur_alone.add(buildOccurParam(period_begin,paramDate_end,balParam));
            }
        }
        return occur_alone;
    }

    /**
     * BEGINDATE and BEGINDATE_ENDOCCUR anchor on the request start, while ENDDATE anchors on the
     * request end. The time of day is cut so that comparisons against period dates work day by
     * day.
     */
    private Date getQueryBeginDate(RequestBalanceParameter balParam,BalanceQueryType queryType) {
        switch (queryType){
            case BEGINDATE:
            case BEGINDATE_ENDOCCUR:
                return DateUtils.truncateDate(balParam.getStartDate());
            case ENDDATE:
                return DateUtils.truncateDate(balParam.getEndDate());
        }
        // Fallback after the switch; it returns the start date just as the begin-date cases do.
        return DateUtils.truncateDate(balParam.getStartDate());
    }

    /**
     * Clears pay and revenue, which are the two flow fields that mixBalanceAndOccur may later fill
     * from occurrence data.
     */
    private void setOccurZero(List<ResponseBalances> balanceDatas) {
        balanceDatas.forEach(e -> e.getBalance().setPayAmount(BigDecimal.ZERO));
        balanceDatas.forEach(e -> e.getBalance().setRevenueAmount(BigDecimal.ZERO));
    }

    /**
     * Selects the figure a date query yields. BEGINDATE gives the opening balance at the start
     * date. BEGINDATE_ENDOCCUR also gives flows up to the end date. ENDDATE gives the balance at
     * the end date. getValue exposes the codes 1, 2 and 3.
     */
    public enum BalanceQueryType {
        BEGINDATE(1),
        BEGINDATE_ENDOCCUR(2),
        ENDDATE(3);

        private BalanceQueryType(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }

    //期间真实余额+期间发生额=期初余额+本期发生额
    private void mixBalanceAndOccur(List<ResponseBalances> balanceDatas, List<OccurDataInfo> occurDatas, boolean isBalance, BalanceQueryType queryType) {
        // In the main pass (isBalance true), and in every pass for ENDDATE, debit minus credit is
        // added to monthStart. In the alone pass of BEGINDATE_ENDOCCUR, credit and debit become
        // pay and revenue instead.
        logger.info("BalanceDataService.mixBalanceAndOccur.begin.isBalance:{}.",isBalance?"1":"0");
        if(occurDatas == null || occurDatas.size() == 0){
            return;
        }
        // Occurrence rows are summed per key first, so each row below receives at most one
        // combined record.
        Map<String, OccurDataInfo> occurDatasMap = BalanceOccurDataService.getInstance().sumOccurDatas(occurDatas);
        for(ResponseBalances balanceData : balanceDatas){
            // Matching depends on sumOccurDatas producing keys in the same form as
            // BalanceModelCheckHelper.getKey: period (year and month), org, account and currency.
            String balanceKey = getKey(balanceData);
            OccurDataInfo occurData = occurDatasMap.get(balanceKey);
            if(occurData == null){
                continue;
            }
            BigDecimal balance = balanceData.getBalance().getMonthStart();
            BigDecimal creditAmt = occurData.getCreditamount();
            BigDecimal debitAmt = occurData.getDebitamount();
            if(!isBalance && BalanceQueryType.ENDDATE != queryType){//发生额
                balanceData.getBalance().setPayAmount(creditAmt);//付款
                balanceData.getBalance().setRevenueAmount(debitAmt);//收款
            }else {
                // For example, a monthStart of 1000 with a debit of 300 and a credit of 120 gives
                // 1000 + 300 - 120 = 1180.
                balanceData.getBalance().setMonthStart(balance.add(debitAmt).subtract(creditAmt));//余额
            }
            // The record is removed once applied, so a second row with the same key gets nothing.
            // Whatever is left afterwards has no matching balance row.
            occurDatasMap.remove(balanceKey);
        }

        //无对应余额的发生额，简单构建余额数据
        for (Map.Entry<String, OccurDataInfo> occurData : occurDatasMap.entrySet()){
            OccurDataInfo occur = occurData.getValue();
            ResponseBalances _occur = new ResponseBalances();
            _occur.setType(occur.getType().getValue());
            _occur.setOrgId(occur.getOrgid());
            _occur.setAccountId(occur.getAcctid());
            _occur.setCurrencyId(occur.getCurrencyid());
            _occur.setStartDate(occur.getStartDate());
            _occur.setEndDate(occur.getEndDate());
            Balance bal = new Balance();
            bal.setOrgId(occur.getOrgid());
            bal.setAccountId(occur.getAcctid());
            bal.setCurrencyId(occur.getCurrencyid());
            if(!isBalance && BalanceQueryType.ENDDATE != queryType){//发生额
                bal.setPayAmount(occur.getCreditamount());//付款
                bal.setRevenueAmount(occur.getDebitamount());//收款
            }else {
                // With no stored balance the net flow is the balance; for example, a debit of 50
                // and a credit of 80 gives -30. Flow-only rows leave monthStart unset.
                bal.setMonthStart(occur.getDebitamount().subtract(occur.getCreditamount()));//余额
            }
            _occur.setBalance(bal);
            balanceDatas.add(_occur);
        }
    }

    //组织+科目+币别+会计期间
    private String getKey(ResponseBalances balanceData) {
        // The key is built from the start date plus org, account and currency, so it must match
        // the keys of the summed occurrence map exactly.
        return BalanceModelCheckHelper.getKey(balanceData.getStartDate(),balanceData.getOrgId(),balanceData.getAccountId(),balanceData.getCurrencyId());
    }

    //多组织汇总合并
    private List<RequestBalanceParameter> paramSumOrg(List<RequestBalanceParameter> occurParams,RequestBalanceParameter balParam,boolean isBalance) {
        // The queued ranges carry no org, account or currency. This step collapses every range
        // queued for one period into a single request over all of balParam's orgs, accounts and
        // currencies, using the first range's dates.
        List<RequestBalanceParameter> returns = new ArrayList<>(occurParams.size());
        Map<String, List<RequestBalanceParameter>> occurParamsMap = occurParams.stream()
                .collect(Collectors.groupingBy(e -> getOccurKey(e.getStartDate()), Collectors.mapping(o -> o, Collectors.toList())));
        for(Map.Entry<String, List<RequestBalanceParameter>> balanceData : occurParamsMap.entrySet()){
            List<RequestBalanceParameter> params = balanceData.getValue();
            RequestBalanceParameter anyParam = params.get(0);

            RequestBalanceParameter orgSum = new RequestBalanceParameter();
            orgSum.setOrgIds(balParam.getOrgIds());
            orgSum.setAccountIds(balParam.getAccountIds());
            orgSum.setCurrencyIds(balParam.getCurrencyIds());
            orgSum.setStartDate(anyParam.getStartDate());
            // Only main-pass ranges pass their end date through DateUtils.getLastDay(end, 1);
            // alone-pass ranges keep their end date unchanged.
            orgSum.setEndDate(isBalance?DateUtils.getLastDay(anyParam.getEndDate(),1 ):anyParam.getEndDate());
            orgSum.setType(anyParam.getType());
            returns.add(orgSum);
        }
        return returns;
    }

    private String getOccurKey(Date begin) {
        // The same period key is used for grouping rows and ranges, so rows and ranges of one
        // period meet in the same group.
        return DateUtils.getMonthDay(begin);
    }

    /**
     * Carries only the dates and balance type; paramSumOrg fills in orgs, accounts and currencies
     * later.
     */
    private RequestBalanceParameter buildOccurParam(Date begin,Date end,RequestBalanceParameter balParam) {
        RequestBalanceParameter param = new RequestBalanceParameter();
        param.setStartDate(begin);
        param.setEndDate(end);
        param.setType(balParam.getType());
        return param;
    }

    /**
     * Turns one request into period rows in three steps. It finds the widest period span across
     * orgs, loads stored balances and each org's non-adjustment periods within that span, and lets
     * getDealBalances fill every period. It returns an empty list when no org has a period at
     * either request date.
     */
    private List<ResponseBalances> getBalances(RequestBalanceParameter balParams) throws Exception {
        try {
            Set<Long> orgIds = balParams.getOrgIds();
            Set<Long> accountIds = balParams.getAccountIds();
            Set<Long> currencyIds = balParams.getCurrencyIds();
            Date paStartDate = balParams.getStartDate();
            Date paEndDate = balParams.getEndDate();
            //叠加组织启用会计
            Map<Long, DynamicObject> orgPeriodsStart = PeriodHelper.getPeriodByOrgsDate(new ArrayList<>(orgIds), paStartDate);
            Date startDate = null;
            Date endDate = null;
            for (DynamicObject period : orgPeriodsStart.values()) {
                if(period == null){
                    continue;
                }
                Date start = period.getDate("begindate");
                // Keeps the earliest period begin date among the orgs. For example, if org A's
                // period starts on day 10 and org B's on day 1, loading starts on day 1.
                if(startDate != null && startDate.getTime() <= start.getTime()){
                    continue;
                }
                startDate = start;
            }
            // No org has a period containing the start date, so there is nothing to load.
            if(startDate == null){
                return new ArrayList<>();
            }
            //先查期末结束日期对应期间，查到日期后，直接计算实际生效的启用会计期间时间【叠加组织+启用会计/期间】
            Map<Long, DynamicObject> orgPeriodsEnd = PeriodHelper.getPeriodByOrgsDate(new ArrayList<>(orgIds), paEndDate);
            for (DynamicObject period : orgPeriodsEnd.values()) {
                if(period == null){
                    continue;
                }
                Date end = period.getDate("enddate");
                // Keeps the latest period end date among the orgs, mirroring the start search, so
                // one load covers every org's periods.
                if(endDate != null && endDate.getTime() >= end.getTime()){
                    continue;
                }
                endDate = end;
            }
            if(endDate == null){
                return new ArrayList<>();
            }
            String type = balParams.getType();


            // The table and entity are chosen by the balance type, so each type reads its own
            // balance store. The resulting map is keyed per balance series.
            Map<String, BalanceData> dataSourceBalances = CalculateBalanceDao.getInstance().getDataSource(orgIds, accountIds, currencyIds, BalanceUtil.getTableName(type),BalanceUtil.getEntityName(type), startDate, endDate);
            //按组织查询，统一查询所有期间的数据

            Map<Long, Set<DateRangeBalance>> dateRangBalanceMap = buildDateRangBalanceByOrgDate(orgIds, startDate, endDate);

            return convertBalances(getDealBalances(dataSourceBalances, dateRangBalanceMap), type);

        }catch (Exception e){
            logger.error(e);
            throw e;
        }

    }

    /**
     * 获取期间属性
     * @param orgIds
     * @return
     */
    private Map<Long, Set<DateRangeBalance>> buildDateRangBalanceByOrgDate(Set<Long> orgIds,Date startDate,Date endDate) {
        // Maps each org to the set of periods of its period type that lie fully inside the given
        // span. Orgs that share a type share the same set object.
        List<Long> orgIdList = new ArrayList<>(orgIds.size());
        orgIdList.addAll(orgIds);
        Map<Long, Long> periodTypeMap = PeriodHelper.getBatchPeriodTypeId(orgIdList);
        // With no period types known, every org ends up without ranges and getDealBalances skips
        // all of them.
        if(periodTypeMap == null || periodTypeMap.size() == 0){
            return new HashMap<>();
        }
        String formId = "bd_period";
        QFilter filters = new QFilter("begindate" ,">=",startDate);
        filters.and(new QFilter("enddate" ,"<=",endDate));
        filters.and(new QFilter("periodtype" ,"in",periodTypeMap.values().stream().distinct().collect(Collectors.toList())));
        // Adjustment periods are excluded, so only regular periods receive rows.
        filters.and(new QFilter("isadjustperiod" ,"=","0"));
        logger.info("buildDateRangBalanceByOrgDate_formId:{};filter:{}",formId,filters.toString());
        Map<Object, DynamicObject> period = BusinessDataServiceHelper.loadFromCache(formId, "periodtype.id,id, periodyear,begindate, enddate",
                filters.toArray());
        //按期间类型分组
        Map<Long, Set<DateRangeBalance>> periodTypeRanges = new HashMap<>(32);
        for(Map.Entry<Object, DynamicObject> entry : period.entrySet()){
            DynamicObject dynamicValue = entry.getValue();
            Long periodTypeId = dynamicValue.getLong("periodtype.id");
            int year = dynamicValue.getInt("periodyear");
            Date sDate = dynamicValue.getDate("begindate");
            Date eDate = dynamicValue.getDate("enddate");

            // Periods are grouped by type first, so each period row is read once no matter how
            // many orgs use that type.
            Set<DateRangeBalance> dateRangeBalances = periodTypeRanges.get(periodTypeId);
            if(dateRangeBalances == null){
                dateRangeBalances = new HashSet<>(16);
                periodTypeRanges.put(periodTypeId,dateRangeBalances);
            }
            dateRangeBalances.add(new DateRangeBalance(sDate,eDate,year));
        }
        Map<Long, Set<DateRangeBalance>> periodDateRanges = new HashMap<>(32);
        // An org with no period type, or whose type has no loaded periods, is mapped to null here,
        // and getDealBalances later skips it.
        for(Long orgId : orgIdList){
            Long periodTypeId = periodTypeMap.get(orgId);
            if(periodTypeMap != null){
                Set<DateRangeBalance> dateRangeBalances = periodTypeRanges.get(periodTypeId);
                periodDateRanges.put(orgId,dateRangeBalances);
            }
        }
        return periodDateRanges;
    }

    /**
     * 开始期间余额已经到期末了，依次计算余额数据
     *
     * @param dataSourceBalances
     * @return
     * @throws Exception
     */
    private Map<String, ResponseBalance> getDealBalances(Map<String, BalanceData> dataSourceBalances, Map<Long, Set<DateRangeBalance>> dateRangBalanceMap) throws Exception {

        // Fills each balance series so that it has one row for every period of its org, in the
        // HashSet order of the ranges rather than by date. Each filled row is written back into
        // the BalanceData, so later lookups on the same series can see it.
        Map<String, ResponseBalance> responseBalances = new HashMap<>(32);
        logger.info("BalanceDataService.getDealBalances.begin.");
        try {
            if (dataSourceBalances.size() == 0) {
                return new HashMap<>(2);
            }
            for (Map.Entry<String, BalanceData> dataSourceBalance : dataSourceBalances.entrySet()) {
                String balanceKey = dataSourceBalance.getKey();
                BalanceData balanceData = dataSourceBalance.getValue();
                Set<Date> startDates = balanceData.getStartDates();
                List<Balance> balances = balanceData.getBalances();
                // An empty series is skipped here, which also guarantees that get(0) further down
                // has an element.
                if (balances.size() == 0) {
                    continue;
                }
                Long orgId = balanceData.getOrgId();
                Set<DateRangeBalance> dateRangeBalances = dateRangBalanceMap.get(orgId);
                if(dateRangeBalances == null || dateRangeBalances.size() == 0){
                    continue;
                }
                ResponseBalance responseBalance = responseBalances.get(balanceKey);
                if(responseBalance == null){
                    responseBalance = new ResponseBalance();
                    responseBalances.put(balanceKey,responseBalance);
                }
                for(DateRangeBalance dateRangeBalance : dateRangeBalances){
                    Date sDate = dateRangeBalance.getStartDate();
                    Date eDate = dateRangeBalance.getEndDate();
                    Balance balance = balanceData.getBalance(sDate);
                    int year = dateRangeBalance.getYear();
                    // A stored row for this period start is used unchanged.
                    if (balance != null) {
                        responseBalance.setBalances(balance);
                        responseBalance.setStartDates(sDate);
                        responseBalance.setEndDates(eDate);
                        continue;
                    }
                    // The missing start is added to the series' own date set before preDate is
                    // looked up. If preDate returns this same date, the equality check below
                    // rejects it.
                    startDates.add(sDate);
                    Date preDate = DateUtils.preDate(startDates, sDate);
                    balance = balanceData.getBalance(preDate);
                    if (preDate.getTime() != sDate.getTime() && balance != null) {
                        Balance nBalance = new Balance();
                        nBalance.setYear(year);
                        //获取上个期间余额，创建数据
                        nBalance.setId(balance.getId());
                        nBalance.setOrgId(balance.getOrgId());
                        nBalance.setOrgName(balance.getOrgName());
                        nBalance.setAccountId(balance.getAccountId());
                        nBalance.setCurrencyId(balance.getCurrencyId());
                        nBalance.setCurrencyName(balance.getCurrencyName());
                        nBalance.setStartDate(sDate);
                        nBalance.setEndDate(eDate);
                        // The carried row has no activity, so its opening and closing both equal
                        // the prior closing. For example, a prior monthBalance of 800 gives 800
                        // and 800, with zero pay and revenue.
                        nBalance.setMonthStart(balance.getMonthBalance());
                        nBalance.setMonthBalance(balance.getMonthBalance());
                        nBalance.setPayAmount(BigDecimal.ZERO);
                        nBalance.setRevenueAmount(BigDecimal.ZERO);
                        nBalance.setStroke(0);

                        // When the period falls in a later year than the source row, the prior
                        // year-end balance becomes the new year's opening and the yearly flows
                        // restart at zero. For example, a yearBalance of 5000 gives a yearStart of
                        // 5000. Within the same year the yearly figures are copied.
                        if(year > balance.getYear().intValue()){
                            nBalance.setYearStart(balance.getYearBalance());
                            nBalance.setYearCredit(BigDecimal.ZERO);
                            nBalance.setYearDebit(BigDecimal.ZERO);
                            nBalance.setYearPayAmount(BigDecimal.ZERO);
                            nBalance.setYearRecAmount(BigDecimal.ZERO);
                            nBalance.setYearBalance(balance.getYearBalance());
                        }else {
                            nBalance.setYearStart(balance.getYearStart());
                            nBalance.setYearCredit(balance.getYearCredit());
                            nBalance.setYearDebit(balance.getYearDebit());
                            nBalance.setYearPayAmount(balance.getYearPayAmount());
                            nBalance.setYearRecAmount(balance.getYearRecAmount());
                            nBalance.setYearBalance(balance.getYearBalance());
                        }

                        balanceData.setBalance(nBalance);
                        responseBalance.setBalances(nBalance);
                        responseBalance.setStartDates(sDate);
                        responseBalance.setEndDates(eDate);
                        continue;
                    }
                    //无上期余额时，构建零余额数据
                    Balance bal = balanceData.getBalances().get(0);
                    balance = new Balance();
                    balance.setYear(year);
                    balance.setStartDate(sDate);
                    balance.setEndDate(eDate);
                    balance.setMonthStart(BigDecimal.ZERO);
                    balance.setMonthBalance(BigDecimal.ZERO);
                    balance.setPayAmount(BigDecimal.ZERO);
                    balance.setRevenueAmount(BigDecimal.ZERO);
                    balance.setStroke(0);
                    balance.setOrgId(bal.getOrgId());
                    balance.setAccountId(bal.getAccountId());
                    balance.setCurrencyId(bal.getCurrencyId());
                    balance.setYearBalance(BigDecimal.ZERO);
                    balance.setYearCredit(BigDecimal.ZERO);
                    balance.setYearDebit(BigDecimal.ZERO);
                    balance.setYearPayAmount(BigDecimal.ZERO);
                    balance.setYearRecAmount(BigDecimal.ZERO);
                    balance.setYearStart(BigDecimal.ZERO);
                    balanceData.setBalance(balance);
                    responseBalance.setBalances(balance);
                    responseBalance.setStartDates(sDate);
                    responseBalance.setEndDates(eDate);
                }
            }
            return responseBalances;
        }catch (Exception e){
            logger.error(e);
            throw e;
        }
    }

    /**
     * Flattens every stored or filled Balance into one row, copying org, account, currency and
     * period dates and stamping the row with the request's balance type.
     */
    private List<ResponseBalances> convertBalances(Map<String, ResponseBalance> balanceMap, String type) {
        List<ResponseBalances> result = new ArrayList<>(64);
        logger.info("BalanceDataService.convertBalances.begin.type:{}",type);
        for(Map.Entry<String, ResponseBalance> balanceEntry : balanceMap.entrySet()){
            ResponseBalance responseBalance = balanceEntry.getValue();
            // Entries without balances produce no rows.
            if(responseBalance == null){
                continue;
            }
            List<Balance> balances = responseBalance.getBalances();
            if(balances == null || balances.size() == 0){
                continue;
            }
            for(Balance balance : balances){
                ResponseBalances responseBalances = new ResponseBalances();
                responseBalances.setOrgId(balance.getOrgId());
                responseBalances.setAccountId(balance.getAccountId());
                responseBalances.setCurrencyId(balance.getCurrencyId());
                responseBalances.setStartDate(balance.getStartDate());
                responseBalances.setEndDate(balance.getEndDate());
                responseBalances.setType(type);
                responseBalances.setBalance(balance);
                result.add(responseBalances);
            }
        }
        return result;
    }
}
