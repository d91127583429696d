// Stand-in for the platform's FormConfig. A report form is the host's: whoever registers one (see
// FormMetadataCache.putFormConfig) gives the entity it lists and, per filter field, the row
// property that field narrows and how ("in" makes it a multi-select base data field).
package kd.bos.form;

import java.util.ArrayList;
import java.util.List;

public class FormConfig {
    private final String displayName;
    private final String listEntity;
    private final List<String[]> filters = new ArrayList<>();

    public FormConfig(String displayName, String listEntity) {
        this.displayName = displayName;
        this.listEntity = listEntity;
    }

    public FormConfig filter(String field, String rowProperty, String compareType) {
        filters.add(new String[]{field, rowProperty, compareType});
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getListEntity() {
        return listEntity;
    }

    public List<String[]> getFilters() {
        return filters;
    }
}
