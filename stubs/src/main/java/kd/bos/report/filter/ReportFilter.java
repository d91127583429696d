// Stand-in for the platform's ReportFilter: search() counts the stored rows of the listed entity
// that match the filter values set on the model; an empty multi-select narrows nothing.
package kd.bos.report.filter;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DataStore;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormConfig;
import kd.bos.orm.query.QFilter;
import kd.bos.report.ReportList;

public class ReportFilter {
    private final FormConfig config;
    private final IDataModel model;
    private final ReportList reportList;

    public ReportFilter(FormConfig config, IDataModel model, ReportList reportList) {
        this.config = config;
        this.model = model;
        this.reportList = reportList;
    }

    public void search() {
        List<QFilter> filters = new ArrayList<>();
        for (String[] filter : config.getFilters()) {
            Object value = model.getValue(filter[0]);
            if (value instanceof DynamicObjectCollection) {
                List<Object> ids = new ArrayList<>();
                for (DynamicObject item : (DynamicObjectCollection) value) {
                    ids.add(item.get("fbasedataId_id"));
                }
                if (!ids.isEmpty()) {
                    filters.add(new QFilter(filter[1], "in", ids));
                }
            } else if (value != null) {
                filters.add(new QFilter(filter[1], filter[2], value));
            }
        }
        reportList.getReportModel().setRowCount(DataStore.query(config.getListEntity(), filters.toArray(new QFilter[0])).size());
    }
}
