// Stand-in for the platform's MulBasedataProp: a multi-select base data field; each item holds
// fbasedataId (the row) and fbasedataId_id (its id).
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class MulBasedataProp extends DynamicCollectionProperty {
    public MulBasedataProp(String name, DynamicObjectType itemType) {
        super(name, itemType);
    }
}
