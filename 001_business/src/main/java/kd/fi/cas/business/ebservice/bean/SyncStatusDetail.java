/*
 * Serializable value bean for one payment entry's sync result: a status string, sequence
 * identifiers, messages, an exchange rate, an amount, a Long entry id and a payment date. It has
 * plain getters and setters with no checks, so every field stays null until set and any string is
 * accepted.
 */
package kd.fi.cas.business.ebservice.bean;

import java.io.Serializable;
import java.util.Date;

public class SyncStatusDetail implements Serializable {
    private String bankEntryPayStatus; // 回写银企状态
    private String ebSeqId;		// 银企流水
    private String ebStatusMsg;		// 银企状态描述
    private String bankMsg;			// 银行出错信息
    private String bankBatchSeqId;	// 银行批流水
    private String bankDetailSeqId;	// 银行明细流水号
    private String responseSerialNo; //响应流水号
    /**
     * Boxed Long, so null stands for an entry id that was never set; unboxing it into a long would
     * throw NullPointerException.
     */
    private Long payBillEntryId; //应付付款单分录ID
    /**
     * Kept as text, not a number: callers parse it and must handle null or a non-numeric string
     * themselves, since the setter checks nothing.
     */
    private String exchangeRate; //汇率

    /**
     * Also text, so a conversion such as new BigDecimal throws NumberFormatException on blank or
     * non-numeric input.
     */
    private String actualAmount; //实付金额

    private Date payDate;//付款日期
    public String getBankEntryPayStatus() {
        return bankEntryPayStatus;
    }

    public Long getPayBillEntryId() {
        return payBillEntryId;
    }

    public void setPayBillEntryId(Long payBillEntryId) {
        this.payBillEntryId = payBillEntryId;
    }

    public void setBankEntryPayStatus(String bankEntryPayStatus) {
        this.bankEntryPayStatus = bankEntryPayStatus;
    }

    public String getEbSeqId() {
        return ebSeqId;
    }

    public void setEbSeqId(String ebSeqId) {
        this.ebSeqId = ebSeqId;
    }

    public String getEbStatusMsg() {
        return ebStatusMsg;
    }

    public void setEbStatusMsg(String ebStatusMsg) {
        this.ebStatusMsg = ebStatusMsg;
    }

    public String getBankMsg() {
        return bankMsg;
    }

    public void setBankMsg(String bankMsg) {
        this.bankMsg = bankMsg;
    }

    public String getBankBatchSeqId() {
        return bankBatchSeqId;
    }

    public void setBankBatchSeqId(String bankBatchSeqId) {
        this.bankBatchSeqId = bankBatchSeqId;
    }

    public String getBankDetailSeqId() {
        return bankDetailSeqId;
    }

    public void setBankDetailSeqId(String bankDetailSeqId) {
        this.bankDetailSeqId = bankDetailSeqId;
    }

    public String getResponseSerialNo() {
        return responseSerialNo;
    }

    public void setResponseSerialNo(String responseSerialNo) {
        this.responseSerialNo = responseSerialNo;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public Date getPayDate() {
        return payDate;
    }

    /**
     * Stores the caller's Date reference as is, and the getter hands the same object back, so
     * changing either afterwards changes what this bean holds.
     */
    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }
}
