/*
 * Supplies the error codes that payment-bill checks raise, one method per rule. The rules cover
 * the entry period, amounts, status transitions, submission to the bank-enterprise channel,
 * delegated payment, draft-type settlement, supplier freezes and matching against transaction
 * details. Each method pairs a fixed code string with a message from ResManager.loadKDString,
 * looked up by a resource key under the project "fi-cas-business", and passes both to
 * ErrorCodeUtils.create. The methods hold no state and share none, so they can be called in any
 * order and any number of times; the class also extends BillErrorCode.
 */
package kd.fi.cas.business.errorcode;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;

/**
 * description: 付款单错误码
 */
public class PaymentErrorCode extends BillErrorCode {

    /**
     * 不允许录入当前期间之前的付款单
     *
     * @return ErrorCode
     */
    public ErrorCode BIZDATE_BEFORE_CURRENTPERIOD() {
        // The first argument is the code string that identifies the error. The message comes from
        // loadKDString, which is given the Chinese text, the key "PaymentErrorCode_0" and the
        // project name. The code string and the key are independent, so renaming one does not
        // change the other.
        return ErrorCodeUtils.create("BIZDATE_BEFORE_CURRENTPERIOD",
                ResManager.loadKDString("不允许录入当前期间之前的付款单。", "PaymentErrorCode_0",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 应付金额不能超过上游对应分录未锁定金额
     *
     * @return ErrorCode
     */
    public ErrorCode ACTPAYAMT_LESSTHAN_UNLOCKAMT() {
        // Nothing is cached: every call runs ErrorCodeUtils.create and ResManager.loadKDString
        // again, so each caller gets the result of a fresh lookup.
        return ErrorCodeUtils.create("ACTPAYAMT_LESSTHAN_UNLOCKAMT",
                ResManager.loadKDString("应付金额不能超过上游对应分录未锁定金额。", "PaymentErrorCode_1",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 财务应付单不存在
     *
     * @return ErrorCode
     */
    public ErrorCode FINAPBILL_NOTEXIST() {
        return ErrorCodeUtils.create("FINAPBILL_NOTEXIST",
                ResManager.loadKDString("财务应付单不存在。", "PaymentErrorCode_2",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 只有暂存状态的单据允许提交。
     *
     * @return ErrorCode
     */
    public ErrorCode STATUS_CANNOT_SUBMIT() {
        // This is the first of the status-transition rules: submit only from saved, delete only
        // saved, audit only submitted, unaudit and pay only audited, cancel pay only paid. Each
        // rule has its own code, so a caller can tell which transition was refused.
        return ErrorCodeUtils.create("STATUS_CANNOT_SUBMIT",
                ResManager.loadKDString("只有暂存状态的单据允许提交。", "PaymentErrorCode_3",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 期望交易日期要求必须大于等于当前日期。
     *
     * @return ErrorCode
     */
    public ErrorCode EXPECTDEALTIME_BEFORE_CURDATE() {
        // The rule is that the expected deal date must be on or after today; a date equal to today
        // passes.
        return ErrorCodeUtils.create("EXPECTDEALTIME_BEFORE_CURDATE",
                ResManager.loadKDString("期望交易日期要求必须大于等于当前日期。", "PaymentErrorCode_4",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 收款人与付款人相同的业务用转款单实现。
     *
     * @return ErrorCode
     */
    public ErrorCode PAYEE_PAYER_NOTSAME() {
        return ErrorCodeUtils.create("PAYEE_PAYER_NOTSAME",
                ResManager.loadKDString("收款人与付款人相同的业务用转款单实现。", "PaymentErrorCode_5",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 银行账户“%1$s”超过支付限额：%2$s，不能提交。
     *
     * @return ErrorCode
     */
    public ErrorCode ACCTBANK_OVER_MAXAMT_SUBMIT() {
        // %1$s and %2$s are positional format specifiers, and no values are passed here. If a
        // caller fills them with the account "A001" and the limit "5000", the text reads
        // 银行账户“A001”超过支付限额：5000，不能提交。
        return ErrorCodeUtils.create("ACCTBANK_OVER_MAXAMT_SUBMIT",
                ResManager.loadKDString("银行账户“%1$s”超过支付限额：%2$s，不能提交。", "PaymentErrorCode_6",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 冻结状态的付款方账户不能提交付款。
     *
     * @return ErrorCode
     */
    public ErrorCode ACCOUNT_CANNOT_SUBMIT() {
        return ErrorCodeUtils.create("ACCOUNT_CANNOT_SUBMIT",
                ResManager.loadKDString("冻结状态的付款方账户不能提交付款。", "PaymentErrorCode_50",
                        "fi-cas-business", new Object[0]));
    }
    /**
     * 已销户状态的付款方账户不能提交付款。
     *
     * @return ErrorCode
     */
    public ErrorCode ACCOUNT_CLOSED_SUBMIT() {
        // The code string here is "ACCOUNT_CLOSED", not the method name, so anything that compares
        // codes must use that string. The key _51 sits next to _50, which the frozen-account case
        // uses.
        return ErrorCodeUtils.create("ACCOUNT_CLOSED",
                ResManager.loadKDString("已销户状态的付款方账户不能提交付款。", "PaymentErrorCode_51",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 只有暂存状态的单据允许删除。
     *
     * @return ErrorCode
     */
    public ErrorCode STATUS_CANNOT_DELETE() {
        return ErrorCodeUtils.create("STATUS_CANNOT_DELETE",
                ResManager.loadKDString("只有暂存状态的单据允许删除。", "PaymentErrorCode_7",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 由收款单生成的付款单，不能删除。
     *
     * @return ErrorCode
     */
    public ErrorCode HASSRCBILL_CANNOT_DELETE() {
        // Deleting a payment bill can be refused for more than one reason. A bill generated from a
        // receipt bill gets this code, while a wrong status gets STATUS_CANNOT_DELETE.
        return ErrorCodeUtils.create("HASSRCBILL_CANNOT_DELETE",
                ResManager.loadKDString("由收款单生成的付款单，不能删除。", "PaymentErrorCode_8",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 只有已提交状态的单据允许审核。
     *
     * @return ErrorCode
     */
    public ErrorCode STATUS_CANNOT_AUDIT() {
        return ErrorCodeUtils.create("STATUS_CANNOT_AUDIT",
                ResManager.loadKDString("只有已提交状态的单据允许审核。", "PaymentErrorCode_9",
                        "fi-cas-business", new Object[0]));
    }


    /**
     * 只有已审核状态的单据允许反审核。
     *
     * @return ErrorCode
     */
    public ErrorCode STATUS_CANNOT_UNAUDIT() {
        return ErrorCodeUtils.create("STATUS_CANNOT_UNAUDIT",
                ResManager.loadKDString("只有已审核状态的单据允许反审核。", "PaymentErrorCode_10",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 只有已审核状态的单据允许付款。
     *
     * @return ErrorCode
     */
    public ErrorCode STATUS_CANNOT_PAY() {
        return ErrorCodeUtils.create("STATUS_CANNOT_PAY",
                ResManager.loadKDString("只有已审核状态的单据允许付款。", "PaymentErrorCode_11",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 只有已付款状态的单据允许取消付款。
     *
     * @return ErrorCode
     */
    public ErrorCode STATUS_CANNOT_CANCELPAY() {
        return ErrorCodeUtils.create("STATUS_CANNOT_CANCELPAY",
                ResManager.loadKDString("只有已付款状态的单据允许取消付款。", "PaymentErrorCode_12",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 银行代发单打回取消付款必须是银企处理中状态的单据。
     *
     * @return ErrorCode
     */
    public ErrorCode STATUS_CANNOT_CANCELPAY_BITBACK() {
        // The condition applies to a bank payroll bill that is sent back: its payment can only be
        // cancelled while the bill is in the bank-enterprise processing state.
        return ErrorCodeUtils.create("STATUS_CANNOT_CANCELPAY_BITBACK",
                ResManager.loadKDString("银行代发单打回取消付款必须是银企处理中状态的单据。", "PaymentErrorCode_13",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 提交银企的，不能取消付款。
     *
     * @return ErrorCode
     */
    public ErrorCode COMMITBE_CANNOT_CANCELPAY() {
        return ErrorCodeUtils.create("COMMITBE_CANNOT_CANCELPAY",
                ResManager.loadKDString("提交银企的，不能取消付款。", "PaymentErrorCode_14",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 下游已收款的单据不能取消付款。
     *
     * @return ErrorCode
     */
    public ErrorCode DESTBILL_CANNOT_CANCELPAY() {
        return ErrorCodeUtils.create("DESTBILL_CANNOT_CANCELPAY",
                ResManager.loadKDString("下游已收款的单据不能取消付款。", "PaymentErrorCode_15",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 只有已审核状态的单据允许提交银企。
     *
     * @return ErrorCode
     */
    public ErrorCode STATUS_CANNOT_COMMITBE() {
        return ErrorCodeUtils.create("STATUS_CANNOT_COMMITBE",
                ResManager.loadKDString("只有已审核状态的单据允许提交银企。", "PaymentErrorCode_16",
                        "fi-cas-business", new Object[0]));
    }


    /**
     * 付款金额必须大于零。
     *
     * @return ErrorCode
     */
    public ErrorCode MINUS_CANNOT_COMMITBE() {
        // As worded, the message asks for an amount greater than zero, so it covers a zero amount
        // as well as a negative one such as -100.
        return ErrorCodeUtils.create("MINUS_CANNOT_COMMITBE",
                ResManager.loadKDString("付款金额必须大于零。", "PaymentErrorCode_17",
                        "fi-cas-business", new Object[0]));
    }


    /**
     * 由交易明细生成的付款单，不能提交银企。
     *
     * @return ErrorCode
     */
    public ErrorCode TRANSDETAILGEN_CANNOT_COMMITBE() {
        return ErrorCodeUtils.create("TRANSDETAILGEN_CANNOT_COMMITBE",
                ResManager.loadKDString("由交易明细生成的付款单，不能提交银企。", "PaymentErrorCode_18",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 付款账户没有设置银行接口，不能提交银企。
     *
     * @return ErrorCode
     */
    public ErrorCode ACCTBANK_NOTSET_BEINTERFACE() {
        // This is one of several reasons submission to bank-enterprise can be refused. The others
        // are a payment channel that does not support it, a query-only account, an amount over the
        // limit, incomplete payee data, a bill generated from a receipt bill or from transaction
        // details, a draft settlement type, and a bill already matched.
        return ErrorCodeUtils.create("ACCTBANK_NOTSET_BEINTERFACE",
                ResManager.loadKDString("付款账户没有设置银行接口，不能提交银企。", "PaymentErrorCode_19",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 本单选择的支付渠道不支持提交银企付款。
     *
     * @return ErrorCode
     */
    public ErrorCode SETTLETYPE_HAS_THROUGHBE() {
        return ErrorCodeUtils.create("SETTLETYPE_HAS_THROUGHBE",
                ResManager.loadKDString("本单选择的支付渠道不支持提交银企付款。", "PaymentErrorCode_20",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 仅开通查询的银行账户，不能提交银企。
     *
     * @return ErrorCode
     */
    public ErrorCode ACCTBANK_IS_READONLY() {
        return ErrorCodeUtils.create("ACCTBANK_IS_READONLY",
                ResManager.loadKDString("仅开通查询的银行账户，不能提交银企。", "PaymentErrorCode_21",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 银行账户“%1$s”超过支付限额：%2$s，不能提交银企。
     *
     * @return ErrorCode
     */
    public ErrorCode ACCTBANK_OVER_MAXAMT() {
        // The template and placeholders match the submit case above, but this text ends with
        // "不能提交银企" and uses key _22. The two codes let callers tell a plain submit from a
        // submission to bank-enterprise.
        return ErrorCodeUtils.create("ACCTBANK_OVER_MAXAMT",
                ResManager.loadKDString("银行账户“%1$s”超过支付限额：%2$s，不能提交银企。", "PaymentErrorCode_22",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 只有付款账户已设置银行接口、且收款人、收款银行、收款账户、省份、市/县均不为空时，允许提交银企。
     *
     * @return ErrorCode
     */
    public ErrorCode CONDITION_NOT_ENOUGH() {
        // Submission needs all six conditions at once: a bank interface on the paying account,
        // plus payee, payee bank, payee account, province and city/county. One message covers
        // every missing field, so the error does not say which field failed.
        return ErrorCodeUtils.create("CONDITION_NOT_ENOUGH",
                ResManager.loadKDString("只有付款账户已设置银行接口、且收款人、收款银行、收款账户、省份、市/县均不为空时，允许提交银企。", "PaymentErrorCode_23",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 由收款单生成的付款单，不能提交银企。
     *
     * @return ErrorCode
     */
    public ErrorCode HASSRCBILL_CANNOT_COMMITBE() {
        return ErrorCodeUtils.create("HASSRCBILL_CANNOT_COMMITBE",
                ResManager.loadKDString("由收款单生成的付款单，不能提交银企。", "PaymentErrorCode_24",
                        "fi-cas-business", new Object[0]));
    }

    /**
     *  代理付款公司的付款单非暂存状态，该付款单不能反审核。
     * @return ErrorCode
     */
    public ErrorCode HASSRCBILL_CANNOT_UNADIUT() {
        // The code string is spelled "HASSRCBILL_CANNOT_UNADIUT", exactly like the method name.
        // Anything that matches on it must use this spelling.
        return ErrorCodeUtils.create("HASSRCBILL_CANNOT_UNADIUT",
                ResManager.loadKDString("代理付款公司的付款单非暂存状态，该付款单不能反审核。", "PaymentErrorCode_25",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 由委托付款单生成的付款单不能直接删除，由委托付款单反审核删除。
     *
     * @return ErrorCode
     */
    public ErrorCode WTRCBILL_CANNOT_DELETE() {
        return ErrorCodeUtils.create("WTRCBILL_CANNOT_DELETE",
                ResManager.loadKDString("由委托付款单生成的付款单不能直接删除，由委托付款单反审核删除。", "PaymentErrorCode_26",
                        "fi-cas-business", new Object[0]));
    }


    /**
     *  委托付款单已生成凭证,代付款付款单不能取消付款。
     * @return ErrorCode
     */
    public ErrorCode VRRCBILL_CANNOT_CANCELPAY() {
        // Cancelling payment is refused for the agent-paid bill once the delegating bill has
        // produced a voucher.
        return ErrorCodeUtils.create("VRRCBILL_CANNOT_CANCELPAY",
                ResManager.loadKDString("委托付款单已生成凭证,代付款付款单不能取消付款。", "PaymentErrorCode_27",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * %1$s付款单生成了%2$s的%3$s其他应收单，目前不是暂存状态，不能删除，请先反向操作%4$s其他应收单，再取消付款。
     *
     * @return ErrorCode
     */
    public ErrorCode ARBILL() {
        // This template takes four positional values: the payment bill, the organization, the
        // other receivable bill and the bill to reverse. They are filled in that order, so a
        // caller must pass four arguments in the same sequence.
        return ErrorCodeUtils.create("ARBILL",
                ResManager.loadKDString("%1$s付款单生成了%2$s的%3$s其他应收单，目前不是暂存状态，不能删除，请先反向操作%4$s其他应收单，再取消付款。", "PaymentErrorCode_28",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * %1$s付款单生成了%2$s的%3$s其他应付单，目前不是暂存状态，不能删除，请先反向操作%4$s其他应付单，再取消付款。
     *
     * @return ErrorCode
     */
    public ErrorCode APBILL() {
        // This mirrors ARBILL but refers to other payable bills, with key _29 instead of _28.
        return ErrorCodeUtils.create("APBILL",
                ResManager.loadKDString("%1$s付款单生成了%2$s的%3$s其他应付单，目前不是暂存状态，不能删除，请先反向操作%4$s其他应付单，再取消付款。", "PaymentErrorCode_29",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * Payment is refused on the delegating side because the accepting organization carries out the
     * payment.
     */
    public ErrorCode WT_NOT_PAY() {
        return ErrorCodeUtils.create("WT_NOT_PAY",
                ResManager.loadKDString("已委托其他组织付款，由受理方完成付款。", "PaymentErrorCode_30",
                        "fi-cas-business", new Object[0]));
    }
    /**
     * Cancelling payment is handed to the accepting organization in the same way, with its own
     * key, _31.
     */
    public ErrorCode WT_NOT_CANCELPAY() {
        return ErrorCodeUtils.create("WT_NOT_CANCELPAY",
                ResManager.loadKDString("已委托其他组织付款，由受理方取消付款。", "PaymentErrorCode_31",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * The key PaymentErrorCode_30 and the Chinese text are the same as in WT_NOT_PAY, so both
     * methods give the same message and differ only in code string. Any translation stored under
     * _30 is shared by both.
     */
    public ErrorCode WT_NOT_BEICOMMIT() {
        return ErrorCodeUtils.create("WT_NOT_BEICOMMIT",
                ResManager.loadKDString("已委托其他组织付款，由受理方完成付款。", "PaymentErrorCode_30",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 汇率不能为空。
     *
     * @return ErrorCode
     */
    public ErrorCode EXCHANGERATE_MUSTINPUT() {
        // The exchange rate is required; this is the code for a missing one.
        return ErrorCodeUtils.create("EXCHANGERATE_MUSTINPUT",
                ResManager.loadKDString("汇率不能为空。", "PaymentErrorCode_33",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * The code string is used as it stands, while the message is about a supplier placed on hold
     * (暂缓).
     */
    public ErrorCode CANOTDOTHISOP_WHENISSAVE() {
        return ErrorCodeUtils.create("CANOTDOTHISOP_WHENISSAVE",
                ResManager.loadKDString("供应商已经暂缓，该操作不成功。", "PaymentErrorCode_34",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * Delegated payment is refused for bills whose settlement type is an acceptance bill, a check
     * or a promissory note. The key is _32 although the method sits after _33 and _34; only the
     * key ties it to its message.
     */
    public ErrorCode DRAFT_CANNO_SUMBIT() {
        return ErrorCodeUtils.create("DRAFT_CANNO_SUMBIT",
                ResManager.loadKDString("结算方式类型为承兑汇票、支票或本票的付款单不支持委托付款。", "PaymentErrorCode_32",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * This starts a group of draft-settlement rules. A bill with a billing registration cannot be
     * unaudited.
     */
    public ErrorCode CDM_CANNO_UNDIT () {
        return ErrorCodeUtils.create("CDM_CANNO_UNDIT",
                ResManager.loadKDString("付款单已进行开票登记，不支持反审核。", "PaymentErrorCode_35",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * Here, linked documents block cancelling payment, whatever their kind.
     */
    public ErrorCode CDM_CANNO_CANCEL () {
        return ErrorCodeUtils.create("CDM_CANNO_CANCEL",
                ResManager.loadKDString("付款单据存在关联单据不能取消付款。", "PaymentErrorCode_36",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * Pay, submission to bank-enterprise and delegated submit each refuse draft settlement types,
     * each under its own code and key (_38, _44 and _32).
     */
    public ErrorCode CDM_CANNO_PAY () {
        return ErrorCodeUtils.create("CDM_CANNO_PAY",
                ResManager.loadKDString("结算方式类型为承兑汇票、支票或本票的付款单不支持付款。", "PaymentErrorCode_38",
                        "fi-cas-business", new Object[0]));
    }

    public ErrorCode CDM_CANNO_COMMITBE () {
        return ErrorCodeUtils.create("CDM_CANNO_COMMITBE",
                ResManager.loadKDString("结算方式类型为承兑汇票、支票或本票的付款单不支持提交银企。", "PaymentErrorCode_44",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * Cancelling payment is blocked while the endorsement business document is not in the saved
     * state.
     */
    public ErrorCode CDM_CANNO_CANCELDRAFT () {
        return ErrorCodeUtils.create("CDM_CANNO_CANCELDRAFT",
                ResManager.loadKDString("付款单进行背书的业务处理单非暂存状态，不支持取消付款。", "PaymentErrorCode_39",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * A frozen supplier uses key _40, while the payment-frozen supplier case below uses _54. The
     * two codes are separate, so callers can report each state on its own.
     */
    public ErrorCode CANOTDOTHISOP_WHENFREEZE() {
        return ErrorCodeUtils.create("CANOTDOTHISOP_WHENFREEZE",
                ResManager.loadKDString("供应商已经冻结，该操作不成功。", "PaymentErrorCode_40",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 当前供应商为付款冻结状态，不允许支付。
     *
     * @return ErrorCode
     */
    public ErrorCode CANOTDOTHISOP_WHENSUPPLIERFREEZE() {
        // This refuses payment because the supplier's payment is frozen, as distinct from a
        // general freeze.
        return ErrorCodeUtils.create("CANOTDOTHISOP_WHENSUPPLIERFREEZE",
                ResManager.loadKDString("当前供应商为付款冻结状态，不允许支付。", "PaymentErrorCode_54",
                        "fi-cas-business", new Object[0]));
    }


    /**
     * The payee is required; the message names no other field.
     */
    public ErrorCode PAYEE_NOTNULL_COUNTER() {
        return ErrorCodeUtils.create("PAYEE_NOTNULL_COUNTER",
                ResManager.loadKDString("收款人必填。", "PaymentErrorCode_41",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * This applies only to payment types that take part in settlement; for those, the settlement
     * organization must not be empty.
     */
    public ErrorCode PAYEE_NOTNULL_SETTLEORG() {
        return ErrorCodeUtils.create("PAYEE_NOTNULL_SETTLEORG",
                ResManager.loadKDString("参与结算的付款类型的付款单，结算组织不能为空。", "PaymentErrorCode_42",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * The rule is close to EXPECTDEALTIME_BEFORE_CURDATE, but the code and key (_43 instead of _4)
     * differ. Callers must pick the one whose code they expect downstream.
     */
    public ErrorCode EXPECTDATE_CANNOTLESS_CURRDATE() {
        return ErrorCodeUtils.create("EXPECTDATE_CANNOTLESS_CURRDATE",
                ResManager.loadKDString("期望付款日期不能小于当前日期。", "PaymentErrorCode_43",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * 已匹配了交易明细，不能提交银企。
     * @return ErrorCode
     */
    public ErrorCode ISMATCH_CANNOT_COMMITBE() {
        // Matching the bill to transaction details blocks submission to bank-enterprise.
        return ErrorCodeUtils.create("ISMATCH_CANNOT_COMMITBE",
                ResManager.loadKDString("已匹配了交易明细，不能提交银企。", "PaymentErrorCode_45",
                        "fi-cas-business", new Object[0]));
    }

    /**
     * Matching also blocks deletion, under key _46.
     */
    public ErrorCode ISMATCH_CANNOT_DELETE() {
        return ErrorCodeUtils.create("ISMATCH_CANNOT_DELETE",
                ResManager.loadKDString("已匹配交易明细的单据不允许删除。", "PaymentErrorCode_46",
                        "fi-cas-business", new Object[0]));
    }

}
