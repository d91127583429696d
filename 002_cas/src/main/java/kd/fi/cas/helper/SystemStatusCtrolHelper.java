/*
 * Reads an org's cash init record for its exchange-rate table and for whether its init is
 * finished.
 */
package kd.fi.cas.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * 组织的出纳系统状态，取自其出纳初始化记录（cas_init）
 */
public class SystemStatusCtrolHelper {

    /**
     * 组织的汇率表；组织没有初始化记录时为 null
     */
    public static DynamicObject getExrateTable(Long orgId) {
        DynamicObject init = getInit(orgId);
        return init == null ? null : init.getDynamicObject("exratetable");
    }

    /**
     * 组织是否已结束出纳初始化
     */
    public static boolean isInitEnable(long orgId) {
        DynamicObject init = getInit(orgId);
        // Each call loads the record again and nothing is cached. An org without a record gives
        // false.
        return init != null && init.getBoolean("isfinishinit");
    }

    private static DynamicObject getInit(Long orgId) {
        return BusinessDataServiceHelper.loadSingle("cas_init", "org,exratetable,isfinishinit", new QFilter("org", "=", orgId).toArray());
    }
}
