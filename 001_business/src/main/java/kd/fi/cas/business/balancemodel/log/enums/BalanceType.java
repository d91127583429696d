/*
 * Names the three balance types by string value; BalanceUtil maps these same values to balance
 * entities.
 */
package kd.fi.cas.business.balancemodel.log.enums;

/**
 * 余额类型：1现金日记账、2银行日记账、3银行对账单
 */
public enum BalanceType {
    CASH("1"),
    JOURNAL("2"),
    STATE("3");

    private String value;

    private BalanceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
