// Stand-in for the platform's ReportView: a report page, its filter model, filter control and list.
package kd.bos.mvc.report;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.report.ReportList;
import kd.bos.report.filter.ReportFilter;

public class ReportView {
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final ReportList reportList = new ReportList();
    private IDataModel model;
    private ReportFilter filter;

    public <T> void addService(Class<T> type, T service) {
        services.put(type, service);
    }

    public void initialize(FormShowParameter parameter) {
        model = new FilterModel(EntityMetadataCache.getDataEntityType(parameter.getFormId()));
        filter = new ReportFilter(parameter.getFormConfig(), model, reportList);
    }

    public IDataModel getModel() {
        return model;
    }

    /**
     * Any key other than reportfilterap gives null in this stub, unlike the platform's view, which
     * returns the form's control of that key.
     */
    public Object getControl(String key) {
        return "reportfilterap".equals(key) ? filter : null;
    }

    public ReportList getReportList() {
        return reportList;
    }

    private static class FilterModel implements IDataModel {
        private final DynamicObjectType type;
        private DynamicObject data;

        FilterModel(DynamicObjectType type) {
            this.type = type;
        }

        @Override
        public DynamicObjectType getDataEntityType() {
            return type;
        }

        @Override
        public DynamicObject getDataEntity() {
            return data;
        }

        @Override
        public void createNewData() {
            data = new DynamicObject(type);
            // Fields start null, or as empty collections for entries, without the defaults the
            // platform's model fills in.
            for (IDataEntityProperty property : type.getAllFields().values()) {
                data.set(property.getName(), property instanceof DynamicCollectionProperty ? new DynamicObjectCollection() : null);
            }
        }

        @Override
        public Object getValue(String key) {
            return data.get(key);
        }

        @Override
        public void setValue(String key, Object value) {
            data.set(key, value);
        }

        @Override
        public IDataEntityProperty getProperty(String key) {
            return type.getAllFields().get(key);
        }
    }
}
