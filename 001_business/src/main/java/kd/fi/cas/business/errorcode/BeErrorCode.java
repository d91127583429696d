/*
 * Supplies the error codes raised around submitting bills to the bank-enterprise gateway. Each
 * method pairs a fixed code string with a message that ResManager loads by resource key from the
 * fi-cas-business project, and passes both to ErrorCodeUtils.create. The methods are instance
 * methods that share no state, so callers need an instance, and the message is looked up again on
 * every call. Messages with a %s placeholder expect the caller to supply the failure detail when
 * the error is raised.
 */
package kd.fi.cas.business.errorcode;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;

public class BeErrorCode {
    /**
     * The format is a bare %s with no resource lookup, so the caller's argument becomes the whole
     * message text; UNKNOW below works the same way.
     */
    public ErrorCode COMMON() {
        return ErrorCodeUtils.create("COMMON", "%s");
    }

    public ErrorCode BE5001() {
        return ErrorCodeUtils.create("BE5001", ResManager.loadKDString("提交银企前，更新批次号失败。失败信息：%s。",
                "BeErrorCode_0", "fi-cas-business"));
    }
    public ErrorCode BE5002() {
        return ErrorCodeUtils.create("BE5002", ResManager.loadKDString("提交银企前，写入银企日志失败。失败信息：%s。",
                "BeErrorCode_1", "fi-cas-business"));
    }
    public ErrorCode BE5003() {
        return ErrorCodeUtils.create("BE5003", ResManager.loadKDString("获取银企平台服务失败，请检查银企网关服务是否启动，及配置文件是否正确。失败原因：%s。",
                "BeErrorCode_2", "fi-cas-business"));
    }
    public ErrorCode BE5004() {
        return ErrorCodeUtils.create("BE5004", ResManager.loadKDString("银企签名异常。失败信息：%s。",
                "BeErrorCode_3", "fi-cas-business"));
    }
    public ErrorCode BE5005() {
        return ErrorCodeUtils.create("BE5005", ResManager.loadKDString("银企返回异常。失败信息：%s。",
                "BeErrorCode_4", "fi-cas-business"));
    }
    public ErrorCode BE7003() {
        return ErrorCodeUtils.create("BE7003", ResManager.loadKDString("提交银企成功，反写失败。失败信息：%s。",
                "BeErrorCode_5", "fi-cas-business"));
    }
    public ErrorCode GET_SERVICE_FAILURE() {
        return ErrorCodeUtils.create("GET_SERVICE_FAILURE", ResManager.loadKDString("获取银企网关服务失败。请检查银企网关服务是否启动，及配置文件是否正确。",
                "BeErrorCode_6", "fi-cas-business"));
    }
    public ErrorCode BE_RECORD_NOTEXIST(){
        return ErrorCodeUtils.create("BE_RECORD_NOTEXIST", ResManager.loadKDString("银企中间件不存在该交易结果。",
                "BeErrorCode_7", "fi-cas-business"));
    }
    public ErrorCode UNKNOW() {
        return ErrorCodeUtils.create("UNKNOW", "%s");
    }
    public ErrorCode RESPONSE_ISNULL() {
        return ErrorCodeUtils.create("RESPONSE_ISNULL", ResManager.loadKDString("银企返回为空。",
                "BeErrorCode_8", "fi-cas-business"));
    }

}
