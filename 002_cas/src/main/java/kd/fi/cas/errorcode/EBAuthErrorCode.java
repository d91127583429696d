/*
 * Adds to the inherited bank-enterprise error codes a CONNECT_SC code, whose message reports that
 * the identity-authentication service connection failed.
 */
package kd.fi.cas.errorcode;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;

/**
 * 身份认证银企服务错误码
 */
public class EBAuthErrorCode extends EBErrorCode {

	public ErrorCode CONNECT_SC() {
		return ErrorCodeUtils.create("CONNECT_SC", ResManager.loadKDString("身份认证银企服务连接失败。", "EBAuthErrorCode_0", "fi-cas-common", new Object[0]));
	}

}
