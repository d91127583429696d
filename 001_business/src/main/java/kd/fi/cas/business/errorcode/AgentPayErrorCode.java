/*
 * Supplies the error codes raised by agent-pay bill operations such as submit, audit, commit to
 * the bank-enterprise channel, pay, cancel pay and retry after a failed payment. Each method
 * builds its ErrorCode on every call by pairing a fixed code string with a message loaded through
 * ResManager.loadKDString under its own resource key in the fi-cas-business project. Methods take
 * no arguments. Messages that contain %s or indexed %n$s placeholders come back unformatted, and
 * the caller must fill them before showing the text. The class holds no fields, so the methods do
 * not depend on one another or on call order.
 */
package kd.fi.cas.business.errorcode;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;

/**
 * These are instance methods, not constants, so a caller needs an instance of this class to reach
 * them.
 */
public class AgentPayErrorCode extends BillErrorCode {
    /**
     * Status rule for submit: only a bill in the draft status passes, and the status codes below
     * follow the same one-status-per-operation pattern.
     */
    public ErrorCode STATUS_CANNOT_SUBMIT() {
        return ErrorCodeUtils.create("STATUS_CANNOT_SUBMIT",
                ResManager.loadKDString("只有暂存状态的单据允许提交。", "AgentPayErrorCode_0", "fi-cas-business"));
    }

    public ErrorCode STATUS_CANNOT_UNSUBMIT() {
        return ErrorCodeUtils.create("STATUS_CANNOT_UNSUBMIT",
                ResManager.loadKDString("只有已提交状态的单据允许撤销。", "AgentPayErrorCode_1", "fi-cas-business"));
    }

    public ErrorCode STATUS_CANNOT_AUDIT() {
        return ErrorCodeUtils.create("STATUS_CANNOT_AUDIT",
                ResManager.loadKDString("只有已提交状态的单据允许审核。", "AgentPayErrorCode_2", "fi-cas-business"));
    }

    public ErrorCode STATUS_CANNOT_UNAUDIT() {
        return ErrorCodeUtils.create("STATUS_CANNOT_UNAUDIT",
                ResManager.loadKDString("只有已审核状态的单据允许反审核。", "AgentPayErrorCode_3", "fi-cas-business"));
    }

    /**
     * Delete accepts two statuses, draft or submitted, unlike the single-status rules around it.
     */
    public ErrorCode STATUS_CANNOT_DELETE() {
        return ErrorCodeUtils.create("STATUS_CANNOT_DELETE",
                ResManager.loadKDString("只有暂存或已提交状态的单据允许删除。", "AgentPayErrorCode_4", "fi-cas-business"));
    }

    /**
     * Committing to the bank-enterprise channel and paying both require the audited status, so an
     * audited bill can still fail either check under its own code.
     */
    public ErrorCode STATUS_CANNOT_COMMITBE() {
        return ErrorCodeUtils.create("STATUS_CANNOT_COMMITBE",
                ResManager.loadKDString("只有已审核状态的单据允许提交银企。", "AgentPayErrorCode_5", "fi-cas-business"));
    }

    public ErrorCode STATUS_CANNOT_PAY() {
        return ErrorCodeUtils.create("STATUS_CANNOT_PAY",
                ResManager.loadKDString("只有已审核状态的单据允许付款。", "AgentPayErrorCode_6", "fi-cas-business"));
    }

    public ErrorCode STATUS_CANNOT_CANCELPAY() {
        return ErrorCodeUtils.create("STATUS_CANNOT_CANCELPAY",
                ResManager.loadKDString("只有已付款状态的单据允许取消付款。", "AgentPayErrorCode_7", "fi-cas-business"));
    }

    /**
     * Retry after failure needs two conditions together: paid status and a prior commit to the
     * bank-enterprise channel.
     */
    public ErrorCode STATUS_CANNOT_PAYAGAIN() {
        return ErrorCodeUtils.create("STATUS_CANNOT_PAYAGAIN",
                ResManager.loadKDString("只有已付款状态且已提交银企的单据允许失败重付。", "AgentPayErrorCode_8", "fi-cas-business"));
    }

    /**
     * Expected transaction time must be at or after the current time, so a time equal to now is
     * allowed.
     */
    public ErrorCode TIMEILLEGAL_CANNOT_SUBMIT(){
        return ErrorCodeUtils.create("TIMEILLEGAL_CANNOT_SUBMIT",
                ResManager.loadKDString("期望交易时间要求必须大于等于当前时间。", "AgentPayErrorCode_9", "fi-cas-business"));
    }

    public ErrorCode AMOUNT_BEYOND_BALANCE(){
        return ErrorCodeUtils.create("AMOUNT_BEYOND_BALANCE",
                ResManager.loadKDString("付款金额超过银行账户的现有余额。", "AgentPayErrorCode_10", "fi-cas-business"));
    }
    /**
     * Separation of duties: the auditor may not be the person who created the bill.
     */
    public ErrorCode AUDITOR_CANNOTBE_CREATOR(){
        return ErrorCodeUtils.create("AUDITOR_CANNOTBE_CREATOR",
                ResManager.loadKDString("审核操作人员不能是制单人。", "AgentPayErrorCode_11", "fi-cas-business"));
    }

    /**
     * Zero and negative rates are both rejected, so only strictly positive rates pass.
     */
    public ErrorCode EXCHANGERATE_MUST_MORETHRANZERO(){
        return ErrorCodeUtils.create("EXCHANGERATE_MUST_MORETHRANZERO",
                ResManager.loadKDString("汇率不能为0或负数。", "AgentPayErrorCode_12", "fi-cas-business"));
    }

    /**
     * The %s takes the entry row whose amount exceeds the bank's per-item limit for packaged
     * payment; COUNT_BEYOND_CONFIGLIMIT below covers the number of rows instead.
     */
    public ErrorCode AMOUNT_BEYOND_CONFIGLIMIT(){
        return ErrorCodeUtils.create("AMOUNT_BEYOND_CONFIGLIMIT",
                ResManager.loadKDString("代发单第%s行分录金额大于此银行支持打包代发的最大金额，不允许提交。", "AgentPayErrorCode_13", "fi-cas-business"));
    }

    public ErrorCode COUNT_BEYOND_CONFIGLIMIT(){
        return ErrorCodeUtils.create("COUNT_BEYOND_CONFIGLIMIT",
                ResManager.loadKDString("代发单分录行数超过此银行支持打包代发的最大笔数，不允许提交。", "AgentPayErrorCode_14", "fi-cas-business"));
    }

    /**
     * Zero is rejected as well as negative amounts.
     */
    public ErrorCode AMOUNT_MUST_MORETHANZERO(){
        return ErrorCodeUtils.create("AMOUNT_MUST_MORETHANZERO",
                ResManager.loadKDString("付款金额必须大于零。", "AgentPayErrorCode_15", "fi-cas-business"));
    }

    public ErrorCode ACCTBANK_MUSTSET_BANKINTERFACE(){
        return ErrorCodeUtils.create("ACCTBANK_MUSTSET_BANKINTERFACE",
                ResManager.loadKDString("付款账户没有设置银行接口，不能提交银企。", "AgentPayErrorCode_16", "fi-cas-business"));
    }

    public ErrorCode ACCTBANK_MUSTSUPPORT_PAYTHROUGHBE(){
        return ErrorCodeUtils.create("ACCTBANK_MUSTSUPPORT_PAYTHROUGHBE",
                ResManager.loadKDString("付款账户未开通银企支付功能，不允许提交银企。", "AgentPayErrorCode_17", "fi-cas-business"));
    }

    public ErrorCode ACCTBANK_BEYOND_QUOTA(){
        return ErrorCodeUtils.create("ACCTBANK_BEYOND_QUOTA",
                ResManager.loadKDString("银行账户超过支付限额，不能提交银企。", "AgentPayErrorCode_18", "fi-cas-business"));
    }

    /**
     * The code string here is SETTLETYEP_CANNOT_EMPTY rather than the method name, so anything
     * that matches on the code must use that string.
     */
    public ErrorCode EMPTYSETTLETYEP_CANNOT_COMMITBE(){
        return ErrorCodeUtils.create("SETTLETYEP_CANNOT_EMPTY",
                ResManager.loadKDString("结算方式不能为空。", "AgentPayErrorCode_19", "fi-cas-business"));
    }

    public ErrorCode SETTLETYEP_MUSTSUPPORT_PAYTHROUGHBE(){
        return ErrorCodeUtils.create("SETTLETYEP_MUSTSUPPORT_PAYTHROUGHBE",
                ResManager.loadKDString("本单选择的支付渠道不支持提交银企付款。", "AgentPayErrorCode_20", "fi-cas-business"));
    }

    public ErrorCode EMPTYUSAGE_CANNOT_COMMITBE(){
        return ErrorCodeUtils.create("EMPTYUSAGE_CANNOT_COMMITBE",
                ResManager.loadKDString("转账附言为空，不能提交银企。", "AgentPayErrorCode_21", "fi-cas-business"));
    }

    /**
     * Like the province, city and remark checks that follow, %s takes the entry row: formatting
     * with 3 yields a message about row 3.
     */
    public ErrorCode EMPTYBANKNUM_CANNOT_COMMITBE(){
        return ErrorCodeUtils.create("EMPTYBANKNUM_CANNOT_COMMITBE",
                ResManager.loadKDString("第%s行分录收款行行号为空，不能提交银企。", "AgentPayErrorCode_22", "fi-cas-business"));
    }

    public ErrorCode EMPTYPROVINCE_CANNOT_COMMITBE(){
        return ErrorCodeUtils.create("EMPTYPROVINCE_CANNOT_COMMITBE",
                ResManager.loadKDString("第%s行分录收款方省为空，不能提交银企。", "AgentPayErrorCode_23", "fi-cas-business"));
    }

    public ErrorCode EMPTYCITY_CANNOT_COMMITBE(){
        return ErrorCodeUtils.create("EMPTYCITY_CANNOT_COMMITBE",
                ResManager.loadKDString("第%s行分录收款方市县为空，不能提交银企。", "AgentPayErrorCode_24", "fi-cas-business"));
    }

    public ErrorCode EMPTYREMARK_CANNOT_COMMITBE(){
        return ErrorCodeUtils.create("EMPTYREMARK_CANNOT_COMMITBE",
                ResManager.loadKDString("第%s行分录转账附言为空，不能提交银企。", "AgentPayErrorCode_25", "fi-cas-business"));
    }

    public ErrorCode BANKAGENT_MUSTSET_CODERULE(){
        return ErrorCodeUtils.create("BANKAGENT_MUSTSET_CODERULE",
                ResManager.loadKDString("银行代发单没有编码规则，不允许提交银企。", "AgentPayErrorCode_26", "fi-cas-business"));
    }

    /**
     * Cancel pay is refused once the bill has gone to the bank-enterprise channel, in addition to
     * the paid-status rule above.
     */
    public ErrorCode HASCOMMITBE_CANNOT_CANCELPAY(){
        return ErrorCodeUtils.create("HASCOMMITBE_CANNOT_CANCELPAY",
                ResManager.loadKDString("已经提交银企的单据不能取消付款。", "AgentPayErrorCode_27", "fi-cas-business"));
    }

    /**
     * A merged retry requires eight header fields to match across the bills: bill type, payee
     * type, payment method, payer name, payer account, currency, settlement type and exchange
     * rate.
     */
    public ErrorCode HEADERDIFF_CANNOT_PAYAGAIN(){
        return ErrorCodeUtils.create("HEADERDIFF_CANNOT_PAYAGAIN",
                ResManager.loadKDString("只有单据类型、收款人类型、付款方式、付款人名称、付款账户、币别、结算方式、汇率一致，才允许合并执行失败重付。", "AgentPayErrorCode_28", "fi-cas-business"));
    }

    /**
     * Retry also needs at least one entry whose payment failed, and HASPAYAGAIN_CANNOT_PAYAGAIN
     * blocks a second retry of the same bill.
     */
    public ErrorCode ENTRYSTATUS_CANNOT_PAYAGAIN(){
        return ErrorCodeUtils.create("ENTRYSTATUS_CANNOT_PAYAGAIN",
                ResManager.loadKDString("只有存在付款失败分录的单据允许失败重付。", "AgentPayErrorCode_29", "fi-cas-business"));
    }

    public ErrorCode HASPAYAGAIN_CANNOT_PAYAGAIN(){
        return ErrorCodeUtils.create("HASPAYAGAIN_CANNOT_PAYAGAIN",
                ResManager.loadKDString("单据已经失败重付，不能重复执行该操作。", "AgentPayErrorCode_30", "fi-cas-business"));
    }

    /**
     * When payment was delegated to another organization, both paying and cancelling are left to
     * the accepting side.
     */
    public ErrorCode DELEG_AGENTPAY(){
        return ErrorCodeUtils.create("DELEG_AGENTPAY",
                ResManager.loadKDString("已委托其他组织付款，由受理方完成付款。", "AgentPayErrorCode_31", "fi-cas-business"));
    }

    public ErrorCode DELEG_AGENTCANCELPAY(){
        return ErrorCodeUtils.create("DELEG_AGENTCANCELPAY",
                ResManager.loadKDString("委托其他组织付款，由受理方取消付款。", "AgentPayErrorCode_32", "fi-cas-business"));
    }

    public ErrorCode DELEG_AGENTTAGCANCELPAY(){
        // Three indexed arguments fill %1$s to %3$s; the receivable bill to reverse is the third.
        return ErrorCodeUtils.create("DELEG_AGENTTAGCANCELPAY",
                ResManager.loadKDString("%1$s代发单生成了%2$s的%3$s其他应收单，目前不是暂存状态，不能删除，请先反向操作%3$s其他应收单，再取消付款。", "AgentPayErrorCode_33", "fi-cas-business"));
    }

    /**
     * Bills that were refunded or returned cannot have their payment cancelled.
     */
    public ErrorCode REFUND_AGENTCANCELPAY(){
        return ErrorCodeUtils.create("REFUND_AGENTCANCELPAY",
                ResManager.loadKDString("已经退款或退票的单据不能取消付款。", "AgentPayErrorCode_35", "fi-cas-business"));
    }

    /**
     * Rejects bills dated before the current period.
     */
    public ErrorCode BIZDATE_BEFORE_CURRENTPERIOD(){
        return ErrorCodeUtils.create("BIZDATE_BEFORE_CURRENTPERIOD",
                ResManager.loadKDString("不允许录入当前期间之前的代发单。", "AgentPayErrorCode_37", "fi-cas-business"));
    }



}
