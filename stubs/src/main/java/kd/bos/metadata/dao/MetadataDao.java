// Stand-in for the platform's MetadataDao: metadata ids by number, from the stored bos_formmeta rows.
package kd.bos.metadata.dao;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class MetadataDao {
    public static String getIdByNumber(String number, MetaCategory category) {
        DynamicObject meta = QueryServiceHelper.queryOne("bos_formmeta", "id", new QFilter("number", "=", number).toArray());
        return meta == null ? null : meta.getString("id");
    }
}
