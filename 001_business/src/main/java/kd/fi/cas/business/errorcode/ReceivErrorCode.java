/*
 * Supplies the error codes used when receipt bills fail checks, such as status rules for submit,
 * audit, receive and delete, missing exchange rates and organisation initialisation. Each method
 * passes a fixed code string and a message to ErrorCodeUtils.create. The message is loaded through
 * ResManager.loadKDString by its resource key in the "fi-cas-business" group. Because that lookup
 * runs inside the method, every call fetches the text again instead of holding a constant. The
 * methods are instance methods, so callers need an instance of this class, which extends
 * BillErrorCode.
 */
package kd.fi.cas.business.errorcode;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;

/***
 * 本类用于存储收款单相关的错误信息
 * 
 */
public class ReceivErrorCode extends BillErrorCode {
    
    public ErrorCode STATUS_CANNOT_REC() {
        return ErrorCodeUtils.create("STATUS_CANNOT_REC", 
                ResManager.loadKDString("只有已审核状态的单据允许确认收款。", "ReceivErrorCode_0", "fi-cas-business"));
    }
    
    public ErrorCode STATUS_CANNOT_CANCELREC() {
        return ErrorCodeUtils.create("STATUS_CANNOT_CANCELREC", 
                ResManager.loadKDString("只有已收款状态的单据允许取消收款。", "ReceivErrorCode_1", "fi-cas-business"));
    }
    
    /**
     * Returns the code string "STATUS_CANNOT_CANCELREC", the same one STATUS_CANNOT_CANCELREC
     * returns, so a caller comparing codes cannot tell the two cases apart. Only the message
     * differs: this one covers downstream bills that have already been received or paid.
     */
    public ErrorCode TRAG_CANNOT_CANCELREC() {
        return ErrorCodeUtils.create("STATUS_CANNOT_CANCELREC", 
                ResManager.loadKDString("下游单据已收款或者已付款的单据不能取消收款。", "ReceivErrorCode_2", "fi-cas-business"));
    }
    
    public ErrorCode TRAG_CANNOT_REC() {
        return ErrorCodeUtils.create("TRAG_CANNOT_REC", 
                ResManager.loadKDString("实际收款公司为空的单据不能收款。", "ReceivErrorCode_3", "fi-cas-business"));
    }
    
    public ErrorCode STATUS_CANNOT_SUBMIT() {
        return ErrorCodeUtils.create("STATUS_CANNOT_SUBMIT", 
                ResManager.loadKDString("只有暂存状态的单据允许提交。", "ReceivErrorCode_4", "fi-cas-business"));
    }
    
    public ErrorCode STATUS_CANNOT_UNSUBMIT() {
        return ErrorCodeUtils.create("STATUS_CANNOT_UNSUBMIT", 
                ResManager.loadKDString("只有已提交状态的单据允许撤销。", "ReceivErrorCode_5", "fi-cas-business"));
    }
    
    public ErrorCode STATUS_CANNOT_AUDIT() {
        return ErrorCodeUtils.create("STATUS_CANNOT_AUDIT", 
                ResManager.loadKDString("只有已提交状态的单据允许审核。", "ReceivErrorCode_6", "fi-cas-business"));
    }
    
    public ErrorCode STATUS_CANNOT_UNAUDIT() {
        return ErrorCodeUtils.create("STATUS_CANNOT_UNAUDIT", 
                ResManager.loadKDString("只有已审核状态的单据允许反审核。", "ReceivErrorCode_7", "fi-cas-business"));
    }
    
    public ErrorCode STATUS_CANNOT_DELETE() {
        return ErrorCodeUtils.create("STATUS_CANNOT_DELETE", 
                ResManager.loadKDString("只能删除暂存的数据。", "ReceivErrorCode_8", "fi-cas-business"));
    }
    
    public ErrorCode STATUS_FROM_BOTP() {
        return ErrorCodeUtils.create("STATUS_FROM_BOTP", 
                ResManager.loadKDString("存在上游单据，不允许删除。", "ReceivErrorCode_9", "fi-cas-business"));
    }
    
    public ErrorCode STATUS_TRANS_COMPANY() {
        return ErrorCodeUtils.create("STATUS_TRANS_COMPANY", 
                ResManager.loadKDString("只有暂存、已提交或已审批状态的单据允许指定实收公司。", "ReceivErrorCode_10", "fi-cas-business"));
    }
    
    public ErrorCode STATUS_RECE_TYPE() {
        return ErrorCodeUtils.create("STATUS_RECE_TYPE", 
                ResManager.loadKDString("代理收款为“是”的收款单才允许指定实收公司。", "ReceivErrorCode_11", "fi-cas-business"));
    }
    
    public ErrorCode CURRENCY_EXCHANGE() {
        return ErrorCodeUtils.create("CURRENCY_EXCHANGE", 
                ResManager.loadKDString("该币别对应的汇率不存在，请维护汇率表。", "ReceivErrorCode_12", "fi-cas-business"));
    }
    
    /**
     * The message comes back with its positional placeholder %1$s still unfilled, so whoever shows
     * it has to substitute the organisation name.
     */
    public ErrorCode ORGNAME_NOT_FINISHINIT() {
        return ErrorCodeUtils.create("ORGNAME_NOT_FINISHINIT", 
                ResManager.loadKDString("组织“%1$s”未结束初始化。", "ReceivErrorCode_13", "fi-cas-business"));
    }
    
    /**
     * Shares the code string "ORGNAME_NOT_FINISHINIT" with ORGNAME_NOT_FINISHINIT and also leaves
     * %1$s unfilled. The two differ only in their message: one reports unfinished initialisation,
     * the other missing initial setup.
     */
    public ErrorCode ORGNAME_NOT_ishInit() {
        return ErrorCodeUtils.create("ORGNAME_NOT_FINISHINIT", 
                ResManager.loadKDString("组织“%1$s”未进行初始设置。", "ReceivErrorCode_14", "fi-cas-business"));
    }

    public ErrorCode TRANSDETAIL_NOT_REC() {
        return ErrorCodeUtils.create("TRANSDETAIL_NOT_REC", 
                ResManager.loadKDString("交易明细不满足生成收款单条件。", "ReceivErrorCode_15", "fi-cas-business"));
    }
    
    public ErrorCode STATUS_CANNOT_UNDIT() {
        return ErrorCodeUtils.create("STATUS_CANNOT_UNDIT", 
                ResManager.loadKDString("本收款单收票登记的票据状态已改变，不能反审核。", "ReceivErrorCode_16", "fi-cas-business"));
    }
    
    public ErrorCode CDM_CANNOT_CANCELREC() {
        return ErrorCodeUtils.create("CDM_CANNOT_CANCELREC", 
                ResManager.loadKDString("本收款单收票登记的票据状态已改变，不允许取消收款。", "ReceivErrorCode_17", "fi-cas-business"));
    }
    
    public ErrorCode CDM_CANNOT_PAY() {
        return ErrorCodeUtils.create("CDM_CANNOT_PAY", 
                ResManager.loadKDString("结算方式类型为承兑汇票、支票或本票不支持收款。", "ReceivErrorCode_18", "fi-cas-business"));
    }
    
    public ErrorCode ISMATCH_CANNOT_DELETE() {
        return ErrorCodeUtils.create("ISMATCH_CANNOT_DELETE", 
                ResManager.loadKDString("已匹配交易明细的单据不允许删除。", "ReceivErrorCode_19", "fi-cas-business"));
    }
    
    /**
     * Unlike the other methods, this one fills its placeholder here: String.format replaces %s
     * with billNo. For example, billNo "SK001" gives a message naming SK001 inside the quotes, and
     * a null billNo is printed as the text "null".
     */
    public ErrorCode USED_CANNOT_CANCELREC(String billNo) {
        return ErrorCodeUtils.create("USED_CANNOT_CANCELREC",
        		String.format(ResManager.loadKDString("收款单“%s”已被使用，不能取消收款。", "ReceivErrorCode_34", "fi-cas-business"), billNo));
    }
    
    /**
     * The message names no period or date, so the error itself does not say which period was
     * current or which date was rejected.
     */
    public ErrorCode BIZDATE_BEFORE_CURRENTPERIOD() {
        return ErrorCodeUtils.create("BIZDATE_BEFORE_CURRENTPERIOD", 
                ResManager.loadKDString("不允许录入当前期间之前的收款单。", "ReceivErrorCode_35", "fi-cas-business"));
    }
    
}
