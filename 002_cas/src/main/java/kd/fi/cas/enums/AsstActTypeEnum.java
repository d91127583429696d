/*
 * Lists four kinds of counterparty, each tied to the base-data entity it refers to. It also turns
 * an entity value into localized display text.
 */
package kd.fi.cas.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * 往来类型：值为对应的基础资料实体
 */
public enum AsstActTypeEnum {
    // 客户
    CUSTOMER("bd_customer"),
    // 供应商
    SUPPLIER("bd_supplier"),
    // 公司
    COMPANY("bos_org"),
    // 职员
    EMPLOYEE("bos_user");

    private String value;

    private AsstActTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return getName(this.value);
    }

    /**
     * Any value outside the four gives "", and a null value throws NullPointerException from the
     * string switch. Each Chinese literal is the default text for its resource key in
     * fi-cas-common.
     */
    public static String getName(String value) {
        switch (value) {
            case "bd_customer":
                return ResManager.loadKDString("客户", "AsstActTypeEnum_0", "fi-cas-common", new Object[0]);
            case "bd_supplier":
                return ResManager.loadKDString("供应商", "AsstActTypeEnum_1", "fi-cas-common", new Object[0]);
            case "bos_org":
                return ResManager.loadKDString("公司", "AsstActTypeEnum_2", "fi-cas-common", new Object[0]);
            case "bos_user":
                return ResManager.loadKDString("职员", "AsstActTypeEnum_3", "fi-cas-common", new Object[0]);
            default:
                return "";
        }
    }
}
