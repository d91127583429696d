/*
 * Carries the inputs of a balance request: the orgs, accounts and currencies, the date range, the
 * balance type string and three flags. It has no logic. Every field starts unset: sets, dates and
 * type are null, the two primitive flags are false and recomputeCurrent is null.
 */
package kd.fi.cas.business.balancemodel.calculate.dto;

import java.util.Date;
import java.util.Set;

/**
 * 余额查询参数：组织、账户、币别、日期范围与余额类型（BalanceType 的值）
 */
public class RequestBalanceParameter {
    private Set<Long> orgIds;
    /**
     * getDataSource treats empty account and currency sets as no restriction, while it always
     * filters on org ids.
     */
    private Set<Long> accountIds;
    private Set<Long> currencyIds;
    private Date startDate;
    private Date endDate;
    /**
     * BalanceUtil.getEntityName accepts only "1", "2" or "3" and throws IllegalArgumentException
     * for any other value.
     */
    private String type;
    private boolean reset;
    /**
     * Boxed Boolean, unlike the other two flags, so it can hold null besides true and false.
     * Unboxing a null value throws NullPointerException.
     */
    private Boolean recomputeCurrent;
    private boolean queryByPeriod;

    public Set<Long> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(Set<Long> orgIds) {
        this.orgIds = orgIds;
    }

    public Set<Long> getAccountIds() {
        return accountIds;
    }

    public void setAccountIds(Set<Long> accountIds) {
        this.accountIds = accountIds;
    }

    public Set<Long> getCurrencyIds() {
        return currencyIds;
    }

    public void setCurrencyIds(Set<Long> currencyIds) {
        this.currencyIds = currencyIds;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public Boolean getRecomputeCurrent() {
        return recomputeCurrent;
    }

    public void setRecomputeCurrent(Boolean recomputeCurrent) {
        this.recomputeCurrent = recomputeCurrent;
    }

    public boolean isQueryByPeriod() {
        return queryByPeriod;
    }

    public void setQueryByPeriod(boolean queryByPeriod) {
        this.queryByPeriod = queryByPeriod;
    }
}
