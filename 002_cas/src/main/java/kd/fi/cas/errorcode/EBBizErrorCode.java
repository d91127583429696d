/*
 * Extends the shared bank-enterprise error codes with codes for the business service. These cover
 * connection failure, an empty response body or error code, and failures before, during or after
 * processing. Each method passes ErrorCodeUtils.create a code string equal to its own name,
 * together with a message.
 */
package kd.fi.cas.errorcode;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;

/**
 * 业务银企服务错误码
 */
public class EBBizErrorCode extends EBErrorCode {

	public ErrorCode CONNECT_SC() {
		return ErrorCodeUtils.create("CONNECT_SC", ResManager.loadKDString("业务银企服务连接失败。", "EBBizErrorCode_0", "fi-cas-common", new Object[0]));
	}

	public ErrorCode BODY_ISNULL() {
		return ErrorCodeUtils.create("BODY_ISNULL", ResManager.loadKDString("响应body返回为空。", "EBBizErrorCode_1", "fi-cas-common", new Object[0]));
	}

	public ErrorCode EC_ISNULL() {
		return ErrorCodeUtils.create("EC_ISNULL", ResManager.loadKDString("响应错误码为空。", "EBBizErrorCode_2", "fi-cas-common", new Object[0]));
	}

	/**
	 * Uses the same text as EC_ISNULL plus a %s slot for added detail, and nothing here fills that
	 * slot.
	 */
	public ErrorCode EC_ISNULL_P() {
		return ErrorCodeUtils.create("EC_ISNULL_P", ResManager.loadKDString("响应错误码为空。%s", "EBBizErrorCode_3", "fi-cas-common", new Object[0]));
	}

	public ErrorCode EC_UNKNOW() {
		return ErrorCodeUtils.create("EC_UNKNOW", ResManager.loadKDString("响应错误码UNKNOW。%s", "EBBizErrorCode_4", "fi-cas-common", new Object[0]));
	}

	public ErrorCode PRE_PROCESS() {
		return ErrorCodeUtils.create("PRE_PROCESS", ResManager.loadKDString("处理前失败：%s", "EBBizErrorCode_5", "fi-cas-common", new Object[0]));
	}

	public ErrorCode PROCESSING() {
		return ErrorCodeUtils.create("PROCESSING", ResManager.loadKDString("处理中失败：%s", "EBBizErrorCode_6", "fi-cas-common", new Object[0]));
	}

	public ErrorCode AFTER_PROCESS() {
		return ErrorCodeUtils.create("AFTER_PROCESS", ResManager.loadKDString("处理后失败：%s", "EBBizErrorCode_7", "fi-cas-common", new Object[0]));
	}

	public ErrorCode UNKNOWN_BATCH() {

		// The message is only %s, so all of its text comes from whatever fills the slot, and no
		// resource key is loaded.
		return ErrorCodeUtils.create("UNKNOWN_BATCH", "%s");
	}
}
