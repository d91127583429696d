/*
 * Groups the Balance objects of one org, account and currency by period start date. It keeps a map
 * for lookup in insertion order and a set of the dates it holds.
 */
package kd.fi.cas.business.balancemodel.calculate.dto;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 一个组织、账户、币别的余额，按期间开始日期存放
 */
public class BalanceData {
    private Long orgId;
    /**
     * LinkedHashMap keeps first-insertion order; putting a date again replaces the Balance but
     * keeps its position.
     */
    private Map<Date, Balance> balances = new LinkedHashMap<>();
    private Set<Date> startDates = new HashSet<>();

    public BalanceData(Long orgId) {
        this.orgId = orgId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Balance getBalance(Date startDate) {
        return balances.get(startDate);
    }

    public void setBalance(Balance balance) {
        // A second Balance with the same start date replaces the first, and the set is unchanged
        // by the repeat.
        balances.put(balance.getStartDate(), balance);
        startDates.add(balance.getStartDate());
    }

    public List<Balance> getBalances() {
        // Returns a new list, so callers may change it without touching the map.
        return new ArrayList<>(balances.values());
    }

    /**
     * 已有余额的期间开始日期；返回的集合即本对象持有的集合
     */
    public Set<Date> getStartDates() {
        return startDates;
    }
}
