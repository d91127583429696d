/*
 * Holds one shared DBRoute for the cas database, built once when the class loads.
 */
package kd.fi.cas.consts;

import kd.bos.db.DBRoute;

/**
 * 出纳数据库路由
 */
public class DBRouteConst {
    public static final DBRoute cas = DBRoute.of("cas");
}
