// Stand-in for the platform's BalanceValue: the balance of one org, account and currency that the
// capital reports are given (opening, receipts, payments, period, and the year's figures).
package kd.bos.ext.tmc.balancemodel;

import java.math.BigDecimal;
import java.util.Date;

public class BalanceValue {
    private Long orgId;
    private String type;
    private Long accountId;
    private Long currencyId;
    private Date startDate;
    private BigDecimal monthStart;
    private BigDecimal revenueAmount;
    private BigDecimal payAmount;
    private Long periodId;
    private String periodName;
    private BigDecimal yearStart;
    private BigDecimal yearRecAmount;
    private BigDecimal yearPayAmount;

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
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

    public BigDecimal getMonthStart() {
        return monthStart;
    }

    public void setMonthStart(BigDecimal monthStart) {
        this.monthStart = monthStart;
    }

    public BigDecimal getRevenueAmount() {
        return revenueAmount;
    }

    public void setRevenueAmount(BigDecimal revenueAmount) {
        this.revenueAmount = revenueAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public BigDecimal getYearStart() {
        return yearStart;
    }

    public void setYearStart(BigDecimal yearStart) {
        this.yearStart = yearStart;
    }

    public void setYearRecAmount(BigDecimal yearRecAmount) {
        this.yearRecAmount = yearRecAmount;
    }

    public void setYearPayAmount(BigDecimal yearPayAmount) {
        this.yearPayAmount = yearPayAmount;
    }

    @Override
    public String toString() {
        return "BalanceValue{org=" + orgId + ", type=" + type + ", account=" + accountId + ", currency=" + currencyId
                + ", start=" + startDate + ", monthStart=" + monthStart + ", revenue=" + revenueAmount + ", pay=" + payAmount
                + ", period=" + periodId + " " + periodName + ", yearStart=" + yearStart + ", yearRec=" + yearRecAmount + ", yearPay=" + yearPayAmount + "}";
    }
}
