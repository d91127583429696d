/*
 * Looks up accounting periods in four ways: by id, the next period after a given one, by year and
 * number, and, for each org, the period containing a date. An org's period type comes from its
 * cas_init record. getPeriodByOrgsDate uses that type to find the non-adjustment period whose
 * begin and end dates span the day. getNextPeriod orders periods by a year-and-number code built
 * in getYearPeriod.
 */
package kd.fi.cas.helper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.cas.util.DateUtils;

/**
 * 会计期间（bd_period）查询；组织的期间类型取自其出纳初始化记录（cas_init）
 */
public class PeriodHelper {
    private static final String PERIOD = "bd_period";
    /**
     * Fields loaded by every period query in this class.
     */
    private static final String SELECTOR = "id,number,periodtype,periodyear,periodnumber,begindate,enddate,isadjustperiod";

    public static DynamicObject getPeriodById(Long periodId) {
        return BusinessDataServiceHelper.loadSingle(PERIOD, SELECTOR, new QFilter("id", "=", periodId).toArray());
    }

    /**
     * 同一期间类型的下一个期间，跳过调整期；没有时返回 null
     */
    public static DynamicObject getNextPeriod(Long periodId) {
        DynamicObject period = getPeriodById(periodId);
        DynamicObject next = null;
        // Loads all non-adjustment periods of the same type. It keeps the one with the smallest
        // code above the current period's, so the result may fall in the next year.
        for (DynamicObject p : BusinessDataServiceHelper.load(PERIOD, SELECTOR, new QFilter[]{
                new QFilter("periodtype", "=", period.getLong("periodtype.id")), new QFilter("isadjustperiod", "=", "0")})) {
            // Example: year Y number 12 gives Y*1000+12, which is below year Y+1 number 1, so the
            // search crosses into the next year.
            if (getYearPeriod(p) > getYearPeriod(period) && (next == null || getYearPeriod(p) < getYearPeriod(next))) {
                next = p;
            }
        }
        return next;
    }

    public static DynamicObject getPeriodByYearAndNumber(Long periodTypeId, int year, int number) {
        return BusinessDataServiceHelper.loadSingle(PERIOD, SELECTOR, new QFilter[]{new QFilter("periodtype", "=", periodTypeId),
                new QFilter("periodyear", "=", year), new QFilter("periodnumber", "=", number)});
    }

    /**
     * 组织id -> 期间类型id
     */
    public static Map<Long, Long> getBatchPeriodTypeId(List<Long> orgIds) {
        Map<Long, Long> periodTypes = new HashMap<>(orgIds.size());
        // If an org has several cas_init records, the last one loaded wins. Orgs without a record
        // are absent from the map.
        for (DynamicObject init : BusinessDataServiceHelper.load("cas_init", "org,periodtype", new QFilter("org", "in", orgIds).toArray())) {
            periodTypes.put(init.getLong("org.id"), init.getLong("periodtype.id"));
        }
        return periodTypes;
    }

    /**
     * 组织id -> 该组织包含指定日期的期间（不含调整期）；没有期间的组织不在结果中
     */
    public static Map<Long, DynamicObject> getPeriodByOrgsDate(List<Long> orgIds, Date date) {
        // Compares at midnight of the given day, so any time of day finds the same period.
        Date day = DateUtils.truncateDate(date);
        Map<Long, DynamicObject> periods = new HashMap<>(orgIds.size());
        for (Map.Entry<Long, Long> orgType : getBatchPeriodTypeId(orgIds).entrySet()) {
            // Runs one query per org that has a period type.
            DynamicObject period = BusinessDataServiceHelper.loadSingle(PERIOD, SELECTOR, new QFilter[]{
                    new QFilter("periodtype", "=", orgType.getValue()), new QFilter("begindate", "<=", day),
                    new QFilter("enddate", ">=", day), new QFilter("isadjustperiod", "=", "0")});
            if (period != null) {
                periods.put(orgType.getKey(), period);
            }
        }
        return periods;
    }

    private static int getYearPeriod(DynamicObject period) {
        // Multiplying by 1000 keeps period numbers below 1000 from overlapping the year part.
        return period.getInt("periodyear") * 1000 + period.getInt("periodnumber");
    }
}
