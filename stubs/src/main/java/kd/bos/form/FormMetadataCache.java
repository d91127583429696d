// Stand-in for the platform's FormMetadataCache: the registered form configurations; registering a
// report also registers its filter entity type (its display name and filter fields).
package kd.bos.form;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.property.MulBasedataProp;

public class FormMetadataCache {
    private static final Map<String, FormConfig> CONFIGS = new ConcurrentHashMap<>();

    public static FormConfig getFormConfig(String formId) {
        return CONFIGS.get(formId);
    }

    public static void putFormConfig(String formId, FormConfig config) {
        DynamicObjectType type = new DynamicObjectType(formId, config.getDisplayName());
        for (String[] filter : config.getFilters()) {
            type.addProperty("in".equals(filter[2]) ? new MulBasedataProp(filter[0], new DynamicObjectType(formId + "." + filter[0], filter[0]))
                    : new DynamicProperty(filter[0]));
        }
        EntityMetadataCache.register(type);
        CONFIGS.put(formId, config);
    }
}
