/*
 * Value object for one period's start date, end date and year. Equality covers all three fields,
 * so it can serve as a map key or set element.
 */
package kd.fi.cas.business.balancemodel.calculate.dto;

import java.util.Date;
import java.util.Objects;

/**
 * 一个期间的开始日期、结束日期与年度
 */
public class DateRangeBalance {
    private Date startDate;
    private Date endDate;
    private int year;

    public DateRangeBalance(Date startDate, Date endDate, int year) {
        // The dates are kept by reference, so a caller changing its Date afterwards changes this
        // object too.
        this.startDate = startDate;
        this.endDate = endDate;
        this.year = year;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getYear() {
        return year;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DateRangeBalance)) {
            return false;
        }
        DateRangeBalance other = (DateRangeBalance) o;
        // Objects.equals lets null dates match null, so two ranges with null dates and the same
        // year are equal.
        return year == other.year && Objects.equals(startDate, other.startDate) && Objects.equals(endDate, other.endDate);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so equal ranges give equal hashes.
        return Objects.hash(startDate, endDate, year);
    }
}
