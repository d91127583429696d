/*
 * Pairs each query mode with the Integer code stored for it.
 */
package kd.fi.cas.enums;

/**
 * 查询方式：1按日期、2按期间
 */
public enum TimeTypeEnum {
    // 按日期
    BYDATE(1),
    // 按期间
    BYPERIOD(2);

    private Integer value;

    private TimeTypeEnum(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return this.value;
    }
}
