package kd.fi.cas.business.errorcode;

/**
 * 本包错误码使用的构建工具，与 kd.fi.cas.errorcode.ErrorCodeUtils 相同
 */
public class ErrorCodeUtils extends kd.fi.cas.errorcode.ErrorCodeUtils {
}
