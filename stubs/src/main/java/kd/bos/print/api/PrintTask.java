// Stand-in for the platform's PrintTask: one form page to print with a template.
package kd.bos.print.api;

public class PrintTask {
    private String formId;
    private String pageId;
    private String printType;
    private String tplId;

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public String getTplId() {
        return tplId;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }
}
