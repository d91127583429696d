/*
 * Describes one journal amount, or a sum of several, for an org, account and currency. It holds
 * the debit and credit amounts, a count, the bill it came from, the business date, a flag, the
 * query's start and end dates and a balance type. BalanceModelLogUtil.buildDataInfo sets every
 * field except type. Equality and hashing cover all thirteen fields, so two objects match only
 * when each field matches.
 */
package kd.fi.cas.business.balancemodel.log.bean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import kd.fi.cas.business.balancemodel.log.enums.BalanceType;

/**
 * 一笔（或汇总后的）日记账发生额：组织、账户、币别、借贷金额与笔数，及其所属查询的开始/结束日期
 */
public class OccurDataInfo {
    /**
     * billid, billno and bizdate have setters only, and are read solely through equals and
     * hashCode.
     */
    private Long billid;
    private String billno;
    private Long orgid;
    private Long acctid;
    private Long currencyid;
    /**
     * Both amounts start at zero, but a setter may replace them with null, which equals and
     * hashCode accept.
     */
    private BigDecimal debitamount = BigDecimal.ZERO;
    private BigDecimal creditamount = BigDecimal.ZERO;
    private Date bizdate;
    /**
     * isdo is written and compared but has no getter.
     */
    private boolean isdo;
    private Date startDate;
    private Date endDate;
    private int count;
    private BalanceType type;

    public void setBillid(Long billid) {
        this.billid = billid;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public Long getOrgid() {
        return orgid;
    }

    public void setOrgid(Long orgid) {
        this.orgid = orgid;
    }

    public Long getAcctid() {
        return acctid;
    }

    public void setAcctid(Long acctid) {
        this.acctid = acctid;
    }

    public Long getCurrencyid() {
        return currencyid;
    }

    public void setCurrencyid(Long currencyid) {
        this.currencyid = currencyid;
    }

    public BigDecimal getDebitamount() {
        return debitamount;
    }

    public void setDebitamount(BigDecimal debitamount) {
        this.debitamount = debitamount;
    }

    public BigDecimal getCreditamount() {
        return creditamount;
    }

    public void setCreditamount(BigDecimal creditamount) {
        this.creditamount = creditamount;
    }

    public void setBizdate(Date bizdate) {
        this.bizdate = bizdate;
    }

    public void setIsdo(boolean isdo) {
        this.isdo = isdo;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public BalanceType getType() {
        return type;
    }

    public void setType(BalanceType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OccurDataInfo)) {
            return false;
        }
        OccurDataInfo other = (OccurDataInfo) o;
        // BigDecimal.equals compares scale as well as value, so debit amounts of 1.0 and 1.00 make
        // two objects unequal.
        return Objects.equals(billid, other.billid) && Objects.equals(billno, other.billno) &&
                Objects.equals(orgid, other.orgid) && Objects.equals(acctid, other.acctid) &&
                Objects.equals(currencyid, other.currencyid) &&
                Objects.equals(debitamount, other.debitamount) &&
                Objects.equals(creditamount, other.creditamount) && Objects.equals(bizdate, other.bizdate) &&
                isdo == other.isdo && Objects.equals(startDate, other.startDate) &&
                Objects.equals(endDate, other.endDate) && count == other.count &&
                Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. All of them are mutable, so changing one after the
        // object is added to a hash set, or used as a map key, makes it unfindable.
        return Objects.hash(billid, billno, orgid, acctid, currencyid, debitamount, creditamount, bizdate, isdo, startDate, endDate, count, type);
    }
}
