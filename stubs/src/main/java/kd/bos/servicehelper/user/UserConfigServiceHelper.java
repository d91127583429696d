// Stand-in for the platform's UserConfigServiceHelper: a user's setting under a key, from the
// stored bos_usersetting rows (user, key, setting); null when there is none.
package kd.bos.servicehelper.user;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class UserConfigServiceHelper {
    public static String getSetting(long userId, String key) {
        DynamicObject row = QueryServiceHelper.queryOne("bos_usersetting", "setting",
                new QFilter("user", "=", userId).and(new QFilter("key", "=", key)).toArray());
        return row == null ? null : row.getString("setting");
    }
}
