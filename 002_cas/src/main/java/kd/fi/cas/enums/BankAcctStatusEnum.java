/*
 * Holds bank account status values; only the normal status, stored as "normal", is defined.
 */
package kd.fi.cas.enums;

/**
 * 银行账户状态： acctstatus
 */
public enum BankAcctStatusEnum {
    // 正常
    NORMAL("normal");

    private String value;

    private BankAcctStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
