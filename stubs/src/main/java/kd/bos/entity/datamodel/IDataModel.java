// Stand-in for the platform's IDataModel: the data of a form page.
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public interface IDataModel {
    DynamicObjectType getDataEntityType();

    DynamicObject getDataEntity();

    void createNewData();

    Object getValue(String key);

    void setValue(String key, Object value);

    IDataEntityProperty getProperty(String key);
}
