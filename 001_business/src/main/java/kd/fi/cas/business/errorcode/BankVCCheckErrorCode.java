/*
 * Supplies two reconciliation error codes, each built per call from a code string and a message
 * loaded by resource key from fi-cas-business.
 */
package kd.fi.cas.business.errorcode;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;

public class BankVCCheckErrorCode extends BillErrorCode {
    public ErrorCode CHECKSCHEMESET_FAIL() {
        return ErrorCodeUtils.create("CHECKSCHEMESET_FAIL",
                ResManager.loadKDString("对账方案设置失败。", "BankVCCheckErrorCode_0", "fi-cas-business"));
    }

    /**
     * Four indexed placeholders take, in order, the organization, account, currency and failure
     * message.
     */
    public ErrorCode SCHEDULECHECK_FAIL() {
        return ErrorCodeUtils.create("SCHEDULECHECK_FAIL",
                ResManager.loadKDString("组织“%1$s”银行账户“%2$s”币别“%3$s“后台智能对账失败。异常信息：%4$s。", "BankVCCheckErrorCode_1", "fi-cas-business"));
    }

}
