/*
 * Defines the bill-level error codes used by cash-management operations. They cover missing bills
 * and conversion rules, field checks, mutex locks, CA signing before bank submission, and limits
 * on delegated payment. Each method builds its ErrorCode from a code string and a message loaded
 * by resource key from fi-cas-business, so the text follows the current locale each time the
 * method is called. The class is not final and JournalErrorCode extends it, so every code here can
 * also be reached through a journal error-code instance.
 */
package kd.fi.cas.business.errorcode;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;

public class BillErrorCode {
    /**
     * This is a pass-through code: the pattern is a bare %s, so the caller's text becomes the
     * entire message.
     */
    public ErrorCode COMMON() {
        return ErrorCodeUtils.create("COMMON", "%s");
    }

    public ErrorCode BILL_NOT_EXISTS(){
        return ErrorCodeUtils.create("BILL_NOT_EXISTS", ResManager.loadKDString("单据不存在。",
                "BillErrorCode_0", "fi-cas-business"));
    }
    public ErrorCode BOTP_NOT_EXISTS(){
        return ErrorCodeUtils.create("BOTP_NOT_EXISTS", ResManager.loadKDString("未定义BOTP转换规则。",
                "BillErrorCode_1", "fi-cas-business"));
    }
    /**
     * The %s is meant to be filled with a field or object name, so the message reads as that name
     * followed by the rule. BILL_NOTEXIST_CODERULE, BILL_NUMBER_EXIST and BILL_CAN_NULL use the
     * same leading placeholder.
     */
    public ErrorCode BILL_CANNOT_NULL() {
        return ErrorCodeUtils.create("BILL_CANNOT_NULL", ResManager.loadKDString("%s不能为空。",
                "BillErrorCode_2", "fi-cas-business"));
    }
    public ErrorCode BILL_NOTEXIST_CODERULE() {
        return ErrorCodeUtils.create("BILL_NOTEXIST_CODERULE", ResManager.loadKDString("%s不存在编码规则。",
                "BillErrorCode_3", "fi-cas-business"));
    }
    public ErrorCode BILL_MUTEX_LOCK() {
        return ErrorCodeUtils.create("BILL_MUTEX_LOCK",
                ResManager.loadKDString("单据被其他操作锁定。",
                        "BillErrorCode_4", "fi-cas-business"));
    }
    public ErrorCode BILL_NUMBER_EXIST() {
        return ErrorCodeUtils.create("BILL_NUMBER_EXIST",ResManager.loadKDString("%s编码已存在。","BillErrorCode_5","fi-cas-business"));
    }
    public ErrorCode SIGN_DATA_ERR() {
        return ErrorCodeUtils.create("SIGN_DATA_ERR",ResManager.loadKDString("签名数据计算加密失败。","BillErrorCode_6","fi-cas-business"));
    }
    public ErrorCode INFO_BY_EDITED() {
        return ErrorCodeUtils.create("INFO_BY_EDITED", ResManager.loadKDString("信息被篡改，操作失败。", "BillErrorCode_7", "fi-cas-business"));
    }
    public ErrorCode NO_SIGN_CONFIG() {
        return ErrorCodeUtils.create("NO_SIGN_CONFIG", ResManager.loadKDString("单据没有配置CA，不允许提交银企。", "BillErrorCode_8", "fi-cas-business"));
    }
    public ErrorCode COMMITBE_MUSTBE_VERIFYSIGN_OP() {
        return ErrorCodeUtils.create("COMMITBE_MUSTBE_VERIFYSIGN_OP", ResManager.loadKDString("提交银企不是CA验签操作，不允许执行。", "BillErrorCode_9", "fi-cas-business"));
    }
    public ErrorCode BILL_CAN_NULL() {
        return ErrorCodeUtils.create("BILL_CAN_NULL", ResManager.loadKDString("%s必须为空。",
                "BillErrorCode_10", "fi-cas-business"));
    }
    /**
     * Here %s names the bill that the payment bill generated; because that bill is no longer in
     * draft status, the payment bill cannot be deleted.
     */
    public ErrorCode ARAP_CANNOT_DELETE() {
        return ErrorCodeUtils.create("ARAP_CANNOT_DELETE",
                ResManager.loadKDString("付款单生成的%s状态非暂存状态，该付款单不能删除。",
                        "BillErrorCode_11", "fi-cas-business"));
    }
    public ErrorCode WTBILL_CANNOT_PUSH() {
        return ErrorCodeUtils.create("WTBILL_CANNOT_PUSH",
                ResManager.loadKDString("付款单需要委托付款，下推委托付款单没有符合的转换规则。",
                        "BillErrorCode_12", "fi-cas-business"));
    }
    public ErrorCode CDM_CANNOT_ENTR() {
        return ErrorCodeUtils.create("CDM_CANNOT_ENTR",
                ResManager.loadKDString("结算方式类型为承兑汇票、支票或本票不支持委托付款。",
                        "BillErrorCode_13", "fi-cas-business"));
    }
    public ErrorCode BILL_ORG_NOTSAME() {
        return ErrorCodeUtils.create("BILL_ORG_NOTSAME", ResManager.loadKDString("付款人与委托付款组织相同，请重新选择委托付款组织办理委托付款业务。",
                "BillErrorCode_14", "fi-cas-business"));
    }


}
