/*
 * Maps settlement methods to their string codes, and maps codes back to labels loaded through
 * ResManager. The constants carry codes "0" to "7" plus "14" and "15". Codes 8 to 13 have no
 * constant here, so they fall to the empty-string default. getName() on a constant forwards its
 * code to the static lookup.
 */
package kd.fi.cas.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * 结算方式： settletype
 */
public enum SettleMentTypeEnum {
    // 现金
    MONEY("0"),
    // 支票
    PROMISSORY("1"),
    // 本票
    CHECK("2"),
    // 汇兑
    COLLECT("3"),
    // 票汇
    DRAFT("4"),
    // 商业承兑汇票
    BUSINESS("5"),
    // 银行承兑汇票
    BANK("6"),
    //虚拟结算
    VIRTUAL("14"),
    // 信用证
    CREDIT("7"),
    //数币钱包
    DCEP("15");

    /**
     * VIRTUAL ("14") is declared before CREDIT ("7"), so the order of values() and ordinal() does
     * not follow the numeric codes. Compare settlement types by getValue() instead.
     */
    private String value;

    private SettleMentTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return getName(this.value);
    }

    /**
     * The label follows the code, not the constant name. For example, PROMISSORY holds "1" and so
     * gets the 支票 text, while CHECK holds "2" and gets 本票. A null value throws
     * NullPointerException, and any unlisted code returns "".
     */
    public static String getName(String value) {
        switch (value) {
            case "0":
                return ResManager.loadKDString("现金", "SettleMentTypeEnum_0", "fi-cas-common", new Object[0]);
            case "1":
                return ResManager.loadKDString("支票", "SettleMentTypeEnum_1", "fi-cas-common", new Object[0]);
            case "2":
                return ResManager.loadKDString("本票", "SettleMentTypeEnum_2", "fi-cas-common", new Object[0]);
            case "3":
                return ResManager.loadKDString("汇兑", "SettleMentTypeEnum_3", "fi-cas-common", new Object[0]);
            case "4":
                return ResManager.loadKDString("票汇", "SettleMentTypeEnum_4", "fi-cas-common", new Object[0]);
            case "5":
                return ResManager.loadKDString("商业承兑汇票", "SettleMentTypeEnum_5", "fi-cas-common", new Object[0]);
            case "6":
                return ResManager.loadKDString("银行承兑汇票", "SettleMentTypeEnum_6", "fi-cas-common", new Object[0]);
            case "7":
                return ResManager.loadKDString("信用证", "SettleMentTypeEnum_7", "fi-cas-common", new Object[0]);
            case "14":
                return ResManager.loadKDString("虚拟结算", "SettleMentTypeEnum_14", "fi-cas-common", new Object[0]);
            case "15":
                return ResManager.loadKDString("数币钱包", "SettleMentTypeEnum_15", "fi-cas-common", new Object[0]);
            default:
                return "";
        }
    }
}
