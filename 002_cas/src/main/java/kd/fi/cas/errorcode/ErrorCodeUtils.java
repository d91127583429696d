/*
 * Wraps a code and a message in the platform ErrorCode, with no lookup or checks.
 */
package kd.fi.cas.errorcode;

import kd.bos.exception.ErrorCode;

/**
 * 错误码构建工具
 */
public class ErrorCodeUtils {

	public static ErrorCode create(String code, String message) {
		return new ErrorCode(code, message);
	}
}
