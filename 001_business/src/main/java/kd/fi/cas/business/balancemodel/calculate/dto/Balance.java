/*
 * Carries one period's balance figures for an org, account and currency. These are the opening and
 * closing amounts, the period's pay and receive amounts, a stroke count and year-to-date figures.
 * CalculateBalanceDao fills every field except orgName and currencyName from the balance entity's
 * columns of matching names, and BalanceData files the object by startDate. The type holds no
 * logic, only getters and setters. All amount fields start as null.
 */
package kd.fi.cas.business.balancemodel.calculate.dto;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 余额：期初/期末、本期收付、笔数与本年累计
 */
public class Balance {
    /**
     * id of the stored balance row it was read from.
     */
    private Long id;
    private Long orgId;
    /**
     * orgName and currencyName are not filled by getDataSource and stay null there.
     */
    private String orgName;
    private Long accountId;
    private Long currencyId;
    private String currencyName;
    /**
     * startDate is the key under which BalanceData stores this object, so changing it after
     * setBalance leaves the object under its old key.
     */
    private Date startDate;
    private Date endDate;
    /**
     * year is a nullable Integer, while stroke is a primitive int that reads 0 when never set.
     */
    private Integer year;
    /**
     * Month figures: monthStart and monthBalance come from the monthstart and monthbalance
     * columns, and payAmount and revenueAmount from payamount and revenueamount.
     */
    private BigDecimal monthStart;
    private BigDecimal monthBalance;
    private BigDecimal payAmount;
    private BigDecimal revenueAmount;
    private int stroke;
    /**
     * Year figures come from the yearstart, yeardebit, yearcredit, yearpayamount, yearrecamount
     * and yearbalance columns.
     */
    private BigDecimal yearStart;
    private BigDecimal yearDebit;
    private BigDecimal yearCredit;
    private BigDecimal yearPayAmount;
    private BigDecimal yearRecAmount;
    private BigDecimal yearBalance;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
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

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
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

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public BigDecimal getMonthStart() {
        return monthStart;
    }

    public void setMonthStart(BigDecimal monthStart) {
        this.monthStart = monthStart;
    }

    public BigDecimal getMonthBalance() {
        return monthBalance;
    }

    public void setMonthBalance(BigDecimal monthBalance) {
        this.monthBalance = monthBalance;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getRevenueAmount() {
        return revenueAmount;
    }

    public void setRevenueAmount(BigDecimal revenueAmount) {
        this.revenueAmount = revenueAmount;
    }

    public int getStroke() {
        return stroke;
    }

    public void setStroke(int stroke) {
        this.stroke = stroke;
    }

    public BigDecimal getYearStart() {
        return yearStart;
    }

    public void setYearStart(BigDecimal yearStart) {
        this.yearStart = yearStart;
    }

    public BigDecimal getYearDebit() {
        return yearDebit;
    }

    public void setYearDebit(BigDecimal yearDebit) {
        this.yearDebit = yearDebit;
    }

    public BigDecimal getYearCredit() {
        return yearCredit;
    }

    public void setYearCredit(BigDecimal yearCredit) {
        this.yearCredit = yearCredit;
    }

    public BigDecimal getYearPayAmount() {
        return yearPayAmount;
    }

    public void setYearPayAmount(BigDecimal yearPayAmount) {
        this.yearPayAmount = yearPayAmount;
    }

    public BigDecimal getYearRecAmount() {
        return yearRecAmount;
    }

    public void setYearRecAmount(BigDecimal yearRecAmount) {
        this.yearRecAmount = yearRecAmount;
    }

    public BigDecimal getYearBalance() {
        return yearBalance;
    }

    public void setYearBalance(BigDecimal yearBalance) {
        this.yearBalance = yearBalance;
    }
}
