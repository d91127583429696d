// Stand-in for the platform's DynamicObjectType: an entity type, its display name and declared fields.
// Store rows need no declared fields: a row holds whatever was set on it.
package kd.bos.dataentity.metadata.dynamicobject;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class DynamicObjectType {
    private final String name;
    private final String displayName;
    private final Map<String, IDataEntityProperty> fields = new LinkedHashMap<>();

    public DynamicObjectType(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Map<String, IDataEntityProperty> getAllFields() {
        return fields;
    }

    public void addProperty(IDataEntityProperty property) {
        fields.put(property.getName(), property);
    }
}
