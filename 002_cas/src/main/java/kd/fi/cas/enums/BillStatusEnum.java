/*
 * Holds bill status codes; only submitted, stored as "B", is defined.
 */
package kd.fi.cas.enums;

/**
 * 单据状态： billstatus
 */
public enum BillStatusEnum {
    // 已提交
    SUBMIT("B");

    private String value;

    private BillStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
