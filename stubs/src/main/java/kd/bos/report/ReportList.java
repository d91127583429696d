// Stand-in for the platform's ReportList: the list control of a report page.
package kd.bos.report;

import kd.bos.mvc.report.ReportListModel;

public class ReportList {
    private final ReportListModel reportModel = new ReportListModel();

    public ReportListModel getReportModel() {
        return reportModel;
    }
}
