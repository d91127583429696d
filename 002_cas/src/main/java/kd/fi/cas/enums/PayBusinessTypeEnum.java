/*
 * Maps each payment business type to the string code stored for it, and maps a code back to a
 * display label. getName() on a constant passes its code to the static getName. That method
 * switches on the code and loads the label through ResManager from the fi-cas-common resources.
 */
package kd.fi.cas.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * 支付业务类型： businesstype
 */
public enum PayBusinessTypeEnum {
    // 现金取款
    CASHOUT("cashout"),
    // 现金存款
    CASHIN("cashin"),
    // 数币充值
    WALLETUP("walletup"),
    // 数币存现
    WALLETESSAY("walletessay"),
    // 数币转账
    WALLETTRANSFER("wallettransfer");

    private String value;

    private PayBusinessTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return getName(this.value);
    }

    /**
     * The match is on the code, not the constant, so any string can be looked up. An unknown code
     * returns "", and a null code throws NullPointerException, as any switch on a null String
     * does.
     */
    public static String getName(String value) {
        switch (value) {
            case "cashout":
                return ResManager.loadKDString("现金取款", "PayBusinessTypeEnum_0", "fi-cas-common", new Object[0]);
            case "cashin":
                return ResManager.loadKDString("现金存款", "PayBusinessTypeEnum_1", "fi-cas-common", new Object[0]);
            case "walletup":
                return ResManager.loadKDString("数币充值", "PayBusinessTypeEnum_2", "fi-cas-common", new Object[0]);
            case "walletessay":
                return ResManager.loadKDString("数币存现", "PayBusinessTypeEnum_3", "fi-cas-common", new Object[0]);
            case "wallettransfer":
                return ResManager.loadKDString("数币转账", "PayBusinessTypeEnum_4", "fi-cas-common", new Object[0]);
            default:
                return "";
        }
    }
}
