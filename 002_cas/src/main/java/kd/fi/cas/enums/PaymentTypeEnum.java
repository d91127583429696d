package kd.fi.cas.enums;

/**
 * 支付类型
 */
public enum PaymentTypeEnum {
    // 应付
    AP,
    /**
     * These constants carry no code of their own, so renaming or reordering them changes name()
     * and ordinal().
     */
    ER,
    // 其他付款
    OTR,
    // 同名转账
    SYN,
    // 跨主体调拨
    SPAN,
    // 现金存取
    CASH,
    // 数币存取
    DCEP,
}
