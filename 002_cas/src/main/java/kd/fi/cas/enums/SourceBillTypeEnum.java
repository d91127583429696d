/*
 * Names the bill types that can act as a source bill, each by the form identifier string stored
 * for it, and turns an identifier back into a label. The identifiers carry different prefixes:
 * cas_, gl_, fca_, cdm_ and ifm_. The lookup matches the full string exactly, so a case change or
 * an extra space finds no match. getName() on a constant forwards its identifier to the static
 * switch.
 */
package kd.fi.cas.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * 源单类型： SOURCEBILLTYPE
 */
public enum SourceBillTypeEnum {
    // 付款单
    PAYBILL("cas_paybill"),
    // 收款单
    RECBILL("cas_recbill"),
    // 代发单
    AGENTPAYBILL("cas_agentpaybill"),
    // 凭证
    VOUCHER("gl_voucher"),
    // 外币兑换单
    EXCHANGEBILL("cas_exchangebill"),
    // 同名转账单
    PAYBILL_SYNONYM("cas_paybill_synonym"),
    // 上划单
    TRANSUPBILL("fca_transupbill"),
    // 下拨单
    TRANSDOWNBILL("fca_transdownbill"),
    // 业务处理单
    DRAFTTRADEBILL("cdm_drafttradebill"),
    // 付款交易处理单
    TRANSHANDLEBILL("ifm_transhandlebill"),
    // 收款交易处理单
    RECTRANSBILL("ifm_rectransbill"),
    // 现金存取单
    PAYCASHBILL("cas_paybill_cash"),
    // 跨主体调拨单
    PAYBILL_SPAN("cas_paybill_spanmainpart"),
    // 付款单DCEP数币
    PAYBILL_DCEP("cas_paybill_dcep"),
    // 手工日记账
    MANUALBANKJOURNAL("cas_manualbankjournal");

    /**
     * Several identifiers share the cas_paybill prefix, so only an exact equals tells apart, for
     * example, cas_paybill and cas_paybill_cash.
     */
    private String value;

    private SourceBillTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return getName(this.value);
    }

    /**
     * Resource keys are numbered in switch order, not declaration order. MANUALBANKJOURNAL is
     * declared last but uses SourceBillTypeEnum_11, while PAYBILL_DCEP uses _14. A new constant
     * needs both a case here and an unused key, or its getName() returns "". A null value throws
     * NullPointerException.
     */
    public static String getName(String value) {
        switch (value) {
            case "cas_paybill":
                return ResManager.loadKDString("付款单", "SourceBillTypeEnum_0", "fi-cas-common", new Object[0]);
            case "cas_recbill":
                return ResManager.loadKDString("收款单", "SourceBillTypeEnum_1", "fi-cas-common", new Object[0]);
            case "cas_agentpaybill":
                return ResManager.loadKDString("代发单", "SourceBillTypeEnum_2", "fi-cas-common", new Object[0]);
            case "gl_voucher":
                return ResManager.loadKDString("凭证", "SourceBillTypeEnum_3", "fi-cas-common", new Object[0]);
            case "cas_exchangebill":
                return ResManager.loadKDString("外币兑换单", "SourceBillTypeEnum_4", "fi-cas-common", new Object[0]);
            case "cas_paybill_synonym":
                return ResManager.loadKDString("同名转账", "SourceBillTypeEnum_5", "fi-cas-common", new Object[0]);
            case "fca_transupbill":
                return ResManager.loadKDString("上划单", "SourceBillTypeEnum_6", "fi-cas-common", new Object[0]);
            case "fca_transdownbill":
                return ResManager.loadKDString("下拨单", "SourceBillTypeEnum_7", "fi-cas-common", new Object[0]);
            case "cdm_drafttradebill":
                return ResManager.loadKDString("业务处理单", "SourceBillTypeEnum_8", "fi-cas-common", new Object[0]);
            case "ifm_transhandlebill":
                return ResManager.loadKDString("付款交易处理单", "SourceBillTypeEnum_9", "fi-cas-common", new Object[0]);
            case "ifm_rectransbill":
                return ResManager.loadKDString("收款交易处理单", "SourceBillTypeEnum_10", "fi-cas-common", new Object[0]);
            case "cas_manualbankjournal":
                return ResManager.loadKDString("手工日记账", "SourceBillTypeEnum_11", "fi-cas-common", new Object[0]);
            // This case and the next two return labels that name the business itself (现金存取, 跨主体调拨,
            // 数币存取) rather than a bill.
            case "cas_paybill_cash":
                return ResManager.loadKDString("现金存取", "SourceBillTypeEnum_12", "fi-cas-common", new Object[0]);
            case "cas_paybill_spanmainpart":
                return ResManager.loadKDString("跨主体调拨", "SourceBillTypeEnum_13", "fi-cas-common", new Object[0]);
            case "cas_paybill_dcep":
                return ResManager.loadKDString("数币存取", "SourceBillTypeEnum_14", "fi-cas-common", new Object[0]);
            default:
                return "";
        }
    }
}
