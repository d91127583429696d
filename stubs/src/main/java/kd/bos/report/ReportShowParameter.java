// Stand-in for the platform's ReportShowParameter: opens a report page.
package kd.bos.report;

import kd.bos.form.FormShowParameter;
import kd.bos.mvc.report.ReportView;

public class ReportShowParameter extends FormShowParameter {
    public ReportView createView() {
        return new ReportView();
    }
}
