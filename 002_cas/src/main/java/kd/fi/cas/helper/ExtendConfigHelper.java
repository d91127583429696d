/*
 * Reads flag settings from the cas_extendconfig entity by number.
 */
package kd.fi.cas.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 出纳扩展配置（cas_extendconfig：number, value）
 */
public class ExtendConfigHelper {

    /**
     * 初始化是否只做设置
     */
    public static boolean isInitOnlySet() {
        DynamicObject config = QueryServiceHelper.queryOne("cas_extendconfig", "value", new QFilter("number", "=", "isInitOnlySet").toArray());
        // A missing row or any value other than "true", in any letter case, gives false; "TRUE"
        // also counts as on.
        return config != null && "true".equalsIgnoreCase(config.getString("value"));
    }
}
