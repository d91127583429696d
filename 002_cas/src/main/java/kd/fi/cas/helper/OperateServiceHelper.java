/*
 * Runs a platform operation on bills and turns a failed result into an exception.
 */
package kd.fi.cas.helper;

import kd.bos.dataentity.OperateOption;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.operation.OperationResult;
import kd.bos.servicehelper.operation.OperationServiceHelper;

/**
 * 通过平台操作服务执行单据操作
 */
public class OperateServiceHelper {

    /**
     * 操作失败时抛出其信息
     */
    public static OperationResult execOperate(String opKey, String entity, Object[] ids, OperateOption option) {
        OperationResult result = OperationServiceHelper.executeOperate(opKey, entity, ids, option);
        // On failure the result's message becomes a KDBizException, so a returned result is always
        // a successful one.
        if (!result.isSuccess()) {
            throw new KDBizException(result.getMessage());
        }
        return result;
    }
}
