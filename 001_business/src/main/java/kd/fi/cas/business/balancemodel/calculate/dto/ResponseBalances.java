/*
 * Holds one period result: the balance type string, the org, account and currency ids, the
 * period's start and end dates, and the Balance with the figures. It is a plain holder, and every
 * field is null until set.
 */
package kd.fi.cas.business.balancemodel.calculate.dto;

import java.util.Date;

/**
 * 一个组织、账户、币别在一个期间（开始日期~结束日期）的余额
 */
public class ResponseBalances {
    private String type;
    private Long orgId;
    private Long accountId;
    private Long currencyId;
    private Date startDate;
    private Date endDate;
    /**
     * The Balance has its own org, account and date fields. This class does not keep them in step
     * with the ones held here.
     */
    private Balance balance;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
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

    public Balance getBalance() {
        return balance;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }
}
