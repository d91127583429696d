/*
 * Builds the error codes shared by bank-enterprise service calls and by the return, void and push
 * checks on payment and agent-pay bills. Each public instance method calls ErrorCodeUtils.create
 * with a code string equal to the method's name, plus a message. Most messages come from
 * ResManager under keys EBErrorCode_0 to EBErrorCode_20 in fi-cas-common, while COMMON, UNKNOW and
 * RESPONSE use a bare %s. These are instance methods, so callers need an instance. EBAuthErrorCode
 * and EBBizErrorCode inherit all of them and add their own.
 */
package kd.fi.cas.errorcode;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;

/**
 * 银企错误码
 */
public class EBErrorCode {

	/**
	 * 通用错误码
	 */
	public ErrorCode COMMON() {
		// COMMON, UNKNOW and RESPONSE differ only in their code string. Each message is a bare %s,
		// so the full text is whatever goes into the slot.
		return ErrorCodeUtils.create("COMMON", "%s");
	}

	/**
	 * 未知错误码
	 */
	public ErrorCode UNKNOW() {
		return ErrorCodeUtils.create("UNKNOW", "%s");
	}

	/**
	 * 响应返回为空。
	 */
	public ErrorCode RESPONSE_ISNULL() {
		return ErrorCodeUtils.create("RESPONSE_ISNULL", ResManager.loadKDString("响应返回为空。", "EBErrorCode_0", "fi-cas-common", new Object[0]));
	}

	/**
	 * 银企签名失败
	 */
	public ErrorCode SIGN() {
		// SIGN and CONNECT place their %s slot inside localized text that ends with a full stop,
		// so the detail reads as part of a sentence.
		return ErrorCodeUtils.create("SIGN", ResManager.loadKDString("银企签名失败：%s。", "EBErrorCode_1", "fi-cas-common", new Object[0]));
	}

	/**
	 * 连接失败。
	 */
	public ErrorCode CONNECT() {
		return ErrorCodeUtils.create("CONNECT", ResManager.loadKDString("连接失败：%s。", "EBErrorCode_2", "fi-cas-common", new Object[0]));
	}

	public ErrorCode RESPONSE() {
		return ErrorCodeUtils.create("RESPONSE", "%s");
	}
	
	public ErrorCode PUSH_NO_AR() {
        return ErrorCodeUtils.create("PUSH_NO_AR", ResManager.loadKDString("根据参数代付款类型的付款单付款时需要生成其他应收单，请配置单据转换规则，再进行付款操作。", "EBErrorCode_3", "fi-cas-common", new Object[0]));
    }
	
	public ErrorCode PUSH_NO_AP() {
        return ErrorCodeUtils.create("PUSH_NO_AP", ResManager.loadKDString("根据参数代付款类型的付款单付款时需要生成其他应付单，请配置单据转换规则，再进行付款操作。", "EBErrorCode_4", "fi-cas-common", new Object[0]));
    }
	
	public ErrorCode PUSH_NO() {
		return ErrorCodeUtils.create("PUSH_NO", ResManager.loadKDString("没有匹配的下推规则。", "EBErrorCode_5", "fi-cas-common", new Object[0]));
	}
	
	public ErrorCode BACK_NO_LINK() {
		return ErrorCodeUtils.create("BACK_NO_LINK", ResManager.loadKDString("此付款单不是由业务单据关联生成，不需要进行退单处理。", "EBErrorCode_6", "fi-cas-common", new Object[0]));
	}
	
	public ErrorCode BACK_NO_CASPAY() {
		return ErrorCodeUtils.create("BACK_NO_CASPAY", ResManager.loadKDString("代付款的付款单，不支持退单处理。", "EBErrorCode_7", "fi-cas-common", new Object[0]));
	}
	
	public ErrorCode AGENBACK_NO_LINK() {
		return ErrorCodeUtils.create("AGENBACK_NO_LINK", ResManager.loadKDString("此代付单不是由业务单据关联生成，不需要进行退单处理。", "EBErrorCode_8", "fi-cas-common", new Object[0]));
	}
	
	public ErrorCode AGENBACK_NO_CASAG() {
		return ErrorCodeUtils.create("AGENBACK_NO_CASAG", ResManager.loadKDString("代付款的代发单，不支持退单处理。", "EBErrorCode_9", "fi-cas-common", new Object[0]));
	}
	
	public ErrorCode CASH_NO() {
		return ErrorCodeUtils.create("CASH_NO", ResManager.loadKDString("现金账户不能为空。", "EBErrorCode_10", "fi-cas-common", new Object[0]));
	}
	
	public ErrorCode BANK_NO() {
		return ErrorCodeUtils.create("BANK_NO", ResManager.loadKDString("银行账户不能为空。", "EBErrorCode_11", "fi-cas-common", new Object[0]));
	}
	
	public ErrorCode BANK_NOORG() {
		return ErrorCodeUtils.create("BANK_NOORG", ResManager.loadKDString("组织编码不能为空。", "EBErrorCode_12", "fi-cas-common", new Object[0]));
	}
	
	public ErrorCode HBAGENCY_NO_CASAG() {
        return ErrorCodeUtils.create("HBAGENCY_NO_CASAG", ResManager.loadKDString("薪酬代发下推的代发单，不支持退单处理。", "EBErrorCode_13", "fi-cas-common", new Object[0]));
    }
	
	public ErrorCode BACK_STATUS_ERROR() {
        return ErrorCodeUtils.create("BACK_STATUS_ERROR", ResManager.loadKDString("根据系统参数配置，您所选单据的单据状态不允许退单处理。", "EBErrorCode_14", "fi-cas-common", new Object[0]));
    }
	
	public ErrorCode BACK_NO_CASREC() {
        return ErrorCodeUtils.create("BACK_NO_CASREC", ResManager.loadKDString("由收款单生成的付款单，不支持退单处理。", "EBErrorCode_15", "fi-cas-common", new Object[0]));
    }
	
	public ErrorCode BACK_NO_BEI_INTELPAY() {
        // This uses key EBErrorCode_20 although it is declared between the methods using _15 and
        // _16. Keys follow no declaration order, so a new message needs an unused key, the next
        // being _21.
        return ErrorCodeUtils.create("BACK_NO_BEI_INTELPAY", ResManager.loadKDString("由被动付款入账生成的付款单，不支持退单处理。", "EBErrorCode_20", "fi-cas-common", new Object[0]));
    }
	
	public ErrorCode AGENCY_ISREPAY_NOBACK() {
		return ErrorCodeUtils.create("AGENCY_ISREPAY_NOBACK", ResManager.loadKDString("失败重付生成的代发单，不支持退单处理。", "EBErrorCode_16", "fi-cas-common", new Object[0]));
	}
	
	/**
	 * The three AGENCY_MATCHED codes share one condition: the bill or entry has been matched with
	 * bank transaction details. They differ only in the action blocked, which is return, void or a
	 * payment-info change.
	 */
	public ErrorCode AGENCY_MATCHED_NOBACK() {
		return ErrorCodeUtils.create("AGENCY_MATCHED_NOBACK", ResManager.loadKDString("代发单/代发分录已匹配了银行交易明细，不支持退单处理。", "EBErrorCode_17", "fi-cas-common", new Object[0]));
	}
	
	public ErrorCode AGENCY_MATCHED_NODELETE() {
		return ErrorCodeUtils.create("AGENCY_MATCHED_NODELETE", ResManager.loadKDString("代发单/代发分录已匹配了银行交易明细，不支持作废处理。", "EBErrorCode_18", "fi-cas-common", new Object[0]));
	}
	
	public ErrorCode AGENCY_MATCHED_NOCHANGEINFO() {
		return ErrorCodeUtils.create("AGENCY_MATCHED_NOCHANGEINFO", ResManager.loadKDString("代发单/代发分录已匹配了银行交易明细，不能支付信息变更。", "EBErrorCode_19", "fi-cas-common", new Object[0]));
	}
}
