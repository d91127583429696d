// Stand-in for the platform's EntityMetadataCache: entity types by name; an unregistered name gets
// a type whose display name is the name itself.
package kd.bos.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class EntityMetadataCache {
    private static final Map<String, DynamicObjectType> TYPES = new ConcurrentHashMap<>();

    public static DynamicObjectType getDataEntityType(String name) {
        return TYPES.computeIfAbsent(name, n -> new DynamicObjectType(n, n));
    }

    public static void register(DynamicObjectType type) {
        TYPES.put(type.getName(), type);
    }
}
