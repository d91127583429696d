/*
 * Checks whether stored balances agree with the journal or statement rows they summarise for one
 * request, and names the accounts that need recomputing. checkBalance marks the request for
 * period-based querying. checkBalanceData then builds two maps keyed by getKey: balances from
 * BalanceDataService and summed occurrences from BalanceOccurDataService. Each balance is compared
 * with the occurrence total under its key by debit, credit and count. Mismatched account ids are
 * gathered into a copy of the request returned in BalanceCheckResult, and any failure is logged
 * and turned into a KDBizException carrying the trace id.
 */
package kd.fi.cas.business.balancemodel.check;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.cas.business.balancemodel.calculate.dto.RequestBalanceParameter;
import kd.fi.cas.business.balancemodel.calculate.dto.ResponseBalances;
import kd.fi.cas.business.balancemodel.calculate.service.BalanceDataService;
import kd.fi.cas.business.balancemodel.calculate.service.BalanceOccurDataService;
import kd.fi.cas.business.balancemodel.log.bean.OccurDataInfo;
import kd.fi.cas.business.balancemodel.log.type.BalanceModelLogUtil;
import kd.fi.cas.util.DateUtils;

public class BalanceModelCheckHelper {
    private final static Log log = LogFactory.getLog(BalanceModelCheckHelper.class);

    public static BalanceCheckResult checkBalance(RequestBalanceParameter requestBalanceParameter) {
        // 没有数据，直接返回
        BalanceCheckResult checkResult = new BalanceCheckResult();
        if (requestBalanceParameter == null) return checkResult;

        try {
            // This sets the flag on the caller's own parameter object, before both queries in
            // checkBalanceData read it.
            requestBalanceParameter.setQueryByPeriod(true);

            checkResult = checkBalanceData(requestBalanceParameter);
        } catch (Exception e) {
            log.error(e);
            // The message shows only the trace id; the cause is in the log entry written just
            // above.
            throw new KDBizException(String.format(ResManager.loadKDString("余额检查发生异常，请联系管理员查看日志[traceId:%1$s]。",
                    "BalanceModelCheckHelper_1", "fi-cas-business"), RequestContext.get().getTraceId()));
        }

        return checkResult;
    }

    private static BalanceCheckResult checkBalanceData(RequestBalanceParameter requestBalanceParameter) throws Exception {
        // 余额表数据 Map
        Map<String, OccurDataInfo> balanceObjs = getBalanceObjs(requestBalanceParameter);
        // 流水/日记账 Map
        Map<String, OccurDataInfo> occurObjs = sumOccurObj(requestBalanceParameter);
        BalanceCheckResult result = new BalanceCheckResult();
        // The recalculation request starts as a copy of the input, so only its account set has to
        // change afterwards.
        result.setReCalObj(new RequestBalanceParameter());
        simpleCopy(result.getReCalObj(), requestBalanceParameter);

        // 如果余额数据为空，但流水数据不为空，则重新计算
        if (balanceObjs.size() == 0 && occurObjs.size() > 0) {
            // With no balance rows at all, every requested account is sent back for recomputing.
            result.getReCalObj().setAccountIds(requestBalanceParameter.getAccountIds());
            result.setCheckOk(false);
            return result;
        }
        // Otherwise the account set is replaced by an empty one and filled only with accounts
        // whose keys fail isSame; the loop walks balance keys only.
        result.getReCalObj().setAccountIds(new HashSet<>(16));
        // 余额表-流水比对
        for (Map.Entry<String, OccurDataInfo> entry : balanceObjs.entrySet()) {
            String key = entry.getKey();
            OccurDataInfo balanceObj = entry.getValue();
            // A balance key with no matching occurrence group is compared against a fresh
            // OccurDataInfo.
            OccurDataInfo occurObj = occurObjs.get(key) == null ? new OccurDataInfo() : occurObjs.get(key);
            if (!isSame(balanceObj, occurObj)) {
                // An account that differs under several keys, such as several currencies, is added
                // once because the set keeps one copy.
                result.getReCalObj().getAccountIds().add(balanceObj.getAcctid());
                result.setCheckOk(false);
            }
        }
        return result;
    }

    private static void simpleCopy(RequestBalanceParameter target, RequestBalanceParameter source) {
        target.setOrgIds(source.getOrgIds());
        target.setCurrencyIds(source.getCurrencyIds());
        target.setAccountIds(source.getAccountIds());
        target.setStartDate(source.getStartDate());
        target.setEndDate(source.getEndDate());
        target.setType(source.getType());
        target.setReset(source.isReset());
        target.setRecomputeCurrent(source.getRecomputeCurrent());
    }

    /**
     * 按照 开始日期|组织id|账户id|币种id 分组
     */
    private static Map<String, OccurDataInfo> sumOccurObj(RequestBalanceParameter requestBalanceParameter) {
        return BalanceOccurDataService.getInstance().sumOccurDatas(
                BalanceOccurDataService.getInstance().buildOccurDatas(Collections.singletonList(requestBalanceParameter))
        );
    }

    private static boolean isSame(OccurDataInfo balanceObj, OccurDataInfo occurObj) {
        // compareTo ignores scale, so 10.0 and 10.00 count as equal, where BigDecimal.equals would
        // not.
        return balanceObj.getCreditamount().compareTo(occurObj.getCreditamount()) == 0 &&
                balanceObj.getDebitamount().compareTo(occurObj.getDebitamount()) == 0 &&
                balanceObj.getCount() == occurObj.getCount();
    }


    private static Map<String, OccurDataInfo> getBalanceObjs(RequestBalanceParameter requestBalanceParameter) throws Exception {
        Map<String, OccurDataInfo> returns = new HashMap<>(16);
        // Balances are fetched by begin date; if two rows produce the same key, the later one
        // replaces the earlier in the map.
        List<ResponseBalances> balances = BalanceDataService.getInstance().getBalances(
                Collections.singletonList(requestBalanceParameter),
                BalanceDataService.BalanceQueryType.BEGINDATE);
        for (ResponseBalances row : balances) {
            OccurDataInfo occurInfo = getInfoObj(row);
            returns.put(getKey(occurInfo), occurInfo);
        }
        return returns;
    }

    public static String getKey(OccurDataInfo dataInfo) {
        return getKey(dataInfo.getStartDate(), dataInfo.getOrgid(), dataInfo.getAcctid(), dataInfo.getCurrencyid());
    }

    /**
     * The year and month of the date, org, account and currency are joined with "!" separators.
     */
    public static String getKey(Date date, Long orgid, Long acctid, Long currencyid) {
        // Both maps in checkBalanceData and the grouping in sumOccurDatas use this key, so
        // balances and occurrences line up only when their start dates give the same date part.
        return StringUtils.join(new Serializable[]{DateUtils.getMonthDay(date), "!", orgid, "!", acctid, "!", currencyid});
    }

    /**
     * Revenue amount is placed in the debit slot and pay amount in the credit slot, matching the
     * debitamount and creditamount read from the journals (BalanceDataService keeps journal debits
     * as revenue and credits as pay). Stroke becomes the count that isSame compares.
     */
    private static OccurDataInfo getInfoObj(ResponseBalances row) {
        // Balance rows give no bill id, bill number or business date, so 0, an empty string and
        // null are passed; amounts and stroke come from the nested balance.
        return BalanceModelLogUtil.buildDataInfo(
                0L,
                "",
                row.getOrgId(),
                row.getAccountId(),
                row.getCurrencyId(),
                row.getBalance().getRevenueAmount(),
                row.getBalance().getPayAmount(),
                null,
                true,
                row.getStartDate(),
                row.getEndDate(),
                row.getBalance().getStroke());
    }
}
