// Stand-in for the platform's ReportListModel: the rows a report search found.
package kd.bos.mvc.report;

public class ReportListModel {
    private int rowCount;

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}
