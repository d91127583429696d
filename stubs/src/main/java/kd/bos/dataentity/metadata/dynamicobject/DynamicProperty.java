// Stand-in for the platform's simple (single value) property.
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class DynamicProperty implements IDataEntityProperty {
    private final String name;

    public DynamicProperty(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
