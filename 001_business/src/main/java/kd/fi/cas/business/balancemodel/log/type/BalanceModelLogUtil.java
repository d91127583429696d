/*
 * Builds an OccurDataInfo from its field values, and offers a step of one calendar day.
 */
package kd.fi.cas.business.balancemodel.log.type;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.cas.business.balancemodel.log.bean.OccurDataInfo;
import kd.fi.cas.util.DateUtils;

/**
 * 余额模型日志工具
 */
public class BalanceModelLogUtil {

    public static OccurDataInfo buildDataInfo(Long billid, String billno, Long orgid, Long acctid, Long currencyid,
                                              BigDecimal debitamount, BigDecimal creditamount, Date bizdate, boolean isdo,
                                              Date startDate, Date endDate, int count) {
        // type is not set here, so it stays null until setType is called. Null amounts passed in
        // replace the zero defaults.
        OccurDataInfo info = new OccurDataInfo();
        info.setBillid(billid);
        info.setBillno(billno);
        info.setOrgid(orgid);
        info.setAcctid(acctid);
        info.setCurrencyid(currencyid);
        info.setDebitamount(debitamount);
        info.setCreditamount(creditamount);
        info.setBizdate(bizdate);
        info.setIsdo(isdo);
        info.setStartDate(startDate);
        info.setEndDate(endDate);
        info.setCount(count);
        return info;
    }

    /**
     * 次日（保留时刻）
     */
    public static Date getNextDay(Date date) {
        // Adds one calendar day and keeps the time of day, so 10:00 on a month's last day becomes
        // 10:00 on the next month's first day.
        return DateUtils.getNextDay(date, 1);
    }
}
