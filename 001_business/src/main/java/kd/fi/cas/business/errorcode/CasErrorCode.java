/*
 * Holds cashier-system error codes for a missing current period, unfinished organization
 * initialization, closed or frozen accounts, and failed automatic voucher review. Each method
 * returns an ErrorCode built by ErrorCodeUtils.create from a fixed code string and a message from
 * the fi-cas-business resources. None of the methods keeps state, so every call resolves the
 * message afresh.
 */
package kd.fi.cas.business.errorcode;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;

/**
 * CAS模块错误码
 */
public class CasErrorCode {

    public ErrorCode CURRENTPERIOD_IS_NULL() {
        return ErrorCodeUtils.create("CURRENTPERIOD_IS_NULL",
                ResManager.loadKDString("出纳系统当前期间为空。",
                "CasErrorCode_0", "fi-cas-business"));
    }
    public ErrorCode ORG_NOT_FINISHINIT() {
        return ErrorCodeUtils.create("ORG_NOT_FINISHINIT",
                ResManager.loadKDString("组织未结束初始化。",
                "CasErrorCode_1", "fi-cas-business"));
    }
    /**
     * Unlike ORG_NOT_FINISHINIT, this message uses the positional %1$s, so the first format
     * argument supplies the organization name. For example, an argument of Org A yields a message
     * naming Org A.
     */
    public ErrorCode ORGNAME_NOT_FINISHINIT() {
        return ErrorCodeUtils.create("ORGNAME_NOT_FINISHINIT",
                ResManager.loadKDString("组织：%1$s未结束初始化。",
                "CasErrorCode_2", "fi-cas-business"));
    }
    public ErrorCode ORG_NOT_ACCTAUTH() {
        return ErrorCodeUtils.create("ORG_NOT_ACCTAUTH",
                ResManager.loadKDString("资金组织（付款人名称&收款人名称）与该账户户名不符或账户已销户。",
                "CasErrorCode_3", "fi-cas-business"));
    }
    public ErrorCode ACCT_IS_CLOSE() {
        return ErrorCodeUtils.create("ACCT_IS_CLOSE",
                ResManager.loadKDString("账户已销户。",
                "CasErrorCode_4", "fi-cas-business"));
    }
    public ErrorCode ACCT_IS_FREEZE() {
        return ErrorCodeUtils.create("ACCT_IS_FREEZE",
                ResManager.loadKDString("账户已冻结。",
                "CasErrorCode_8", "fi-cas-business"));
    }
    public ErrorCode OWNORG_NOT_FINISHINIT() {
        return ErrorCodeUtils.create("OWNORG_NOT_FINISHINIT",
                ResManager.loadKDString("账户的开户组织未结束初始化，不允许登账。",
                "CasErrorCode_5", "fi-cas-business"));
    }
    /**
     * This code and the next one differ only in direction: this one reports a failed automatic
     * review, and the next a failed automatic reversal of review. Neither message has a
     * placeholder.
     */
    public ErrorCode VOUCHER_NOT_CHECK() {
        return ErrorCodeUtils.create("VOUCHER_NOT_CHECK",
                ResManager.loadKDString("未能自动复核凭证，可到凭证查询列表手工复核。",
                "CasErrorCode_6", "fi-cas-business"));
    }
    public ErrorCode VOUCHER_NOT_CHECKED() {
        return ErrorCodeUtils.create("VOUCHER_NOT_CHECKED",
                ResManager.loadKDString("未能自动反复核凭证，可到凭证查询列表手工反复核。",
                "CasErrorCode_7", "fi-cas-business"));
    }

}
