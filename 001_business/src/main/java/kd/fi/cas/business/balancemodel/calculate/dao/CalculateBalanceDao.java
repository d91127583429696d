/*
 * Loads stored balance rows for one balance type's entity and groups them into one BalanceData per
 * org, account and currency. Callers reach a single shared instance through getInstance.
 * getDataSource builds a query filter from the id sets and the end date, then loads every field of
 * the matching rows. It copies each row into a Balance and files it under its group key, where the
 * group stores it by period start date.
 */
package kd.fi.cas.business.balancemodel.calculate.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.cas.business.balancemodel.calculate.dto.Balance;
import kd.fi.cas.business.balancemodel.calculate.dto.BalanceData;
import kd.fi.cas.util.EmptyUtil;

/**
 * 读取余额模型中已存的期间余额
 */
public class CalculateBalanceDao {
    private static final Log logger = LogFactory.getLog(CalculateBalanceDao.class);

    /**
     * Holder class: the JVM creates the instance once, when getInstance first touches Singleton.
     */
    static class Singleton {
        private static final CalculateBalanceDao instance = new CalculateBalanceDao();
    }

    public static CalculateBalanceDao getInstance() {
        return Singleton.instance;
    }

    /**
     * 期间开始日期不晚于 endDate 的余额行，按 组织|账户|币别 分组。startDate 之前的期间也读取，
     * 无余额的期间要从其上一期结转。空的账户、币别集合表示不限。
     */
    public Map<String, BalanceData> getDataSource(Set<Long> orgIds, Set<Long> accountIds, Set<Long> currencyIds, String tableName,
                                                  String entityName, Date startDate, Date endDate) {
        // The org and end-date conditions always apply. A row qualifies if its period starts on or
        // before endDate, whatever its own end date is.
        QFilter filter = new QFilter("org", "in", orgIds).and(new QFilter("startdate", "<=", endDate));
        if (EmptyUtil.isNoEmpty(accountIds)) {
            filter.and(new QFilter("account", "in", accountIds));
        }
        if (EmptyUtil.isNoEmpty(currencyIds)) {
            filter.and(new QFilter("currency", "in", currencyIds));
        }
        // tableName appears only in this log line; the rows are loaded by entityName.
        logger.info("CalculateBalanceDao.getDataSource_table:{};filter:{}", tableName, filter);
        Map<String, BalanceData> dataSource = new HashMap<>(16);
        // Selecting "*" loads all fields of the entity, and each loaded row becomes one Balance.
        for (DynamicObject row : BusinessDataServiceHelper.load(entityName, "*", filter.toArray())) {
            Balance balance = new Balance();
            balance.setId(row.getLong("id"));
            balance.setOrgId(row.getLong("org.id"));
            balance.setAccountId(row.getLong("account.id"));
            balance.setCurrencyId(row.getLong("currency.id"));
            balance.setStartDate(row.getDate("startdate"));
            balance.setEndDate(row.getDate("enddate"));
            balance.setYear(row.getInt("year"));
            balance.setMonthStart(row.getBigDecimal("monthstart"));
            balance.setMonthBalance(row.getBigDecimal("monthbalance"));
            balance.setPayAmount(row.getBigDecimal("payamount"));
            balance.setRevenueAmount(row.getBigDecimal("revenueamount"));
            balance.setStroke(row.getInt("stroke"));
            balance.setYearStart(row.getBigDecimal("yearstart"));
            balance.setYearDebit(row.getBigDecimal("yeardebit"));
            balance.setYearCredit(row.getBigDecimal("yearcredit"));
            balance.setYearPayAmount(row.getBigDecimal("yearpayamount"));
            balance.setYearRecAmount(row.getBigDecimal("yearrecamount"));
            balance.setYearBalance(row.getBigDecimal("yearbalance"));
            // Group key example: org 100, account 200 and currency 1 give "100|200|1".
            String key = balance.getOrgId() + "|" + balance.getAccountId() + "|" + balance.getCurrencyId();
            // The first row of a group creates its BalanceData with that row's org id. A later row
            // with the same start date in the same group replaces the earlier one.
            dataSource.computeIfAbsent(key, k -> new BalanceData(balance.getOrgId())).setBalance(balance);
        }
        return dataSource;
    }
}
