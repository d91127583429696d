/*
 * Tells whether an agent-pay bill is delegated, judged only by its delegorg field being filled.
 */
package kd.fi.cas.helper;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 代发单工具
 */
public class AgentPayBillHelper {

    /**
     * 是否委托代发：填了委托付款组织
     */
    public static boolean isDelegAgent(DynamicObject bill) {
        return bill.getDynamicObject("delegorg") != null;
    }
}
