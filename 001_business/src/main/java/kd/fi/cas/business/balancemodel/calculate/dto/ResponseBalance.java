/*
 * Collects per-period entries for one org, account and currency in three parallel lists; each
 * setter appends one item.
 */
package kd.fi.cas.business.balancemodel.calculate.dto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 一个组织、账户、币别各期间的余额；每次 set 追加一项
 */
public class ResponseBalance {
    /**
     * Only balances has a getter. The date lists line up with it by index only if callers append
     * to all three once per period.
     */
    private List<Balance> balances = new ArrayList<>();
    private List<Date> startDates = new ArrayList<>();
    private List<Date> endDates = new ArrayList<>();

    public List<Balance> getBalances() {
        return balances;
    }

    public void setBalances(Balance balance) {
        balances.add(balance);
    }

    public void setStartDates(Date startDate) {
        startDates.add(startDate);
    }

    public void setEndDates(Date endDate) {
        endDates.add(endDate);
    }
}
