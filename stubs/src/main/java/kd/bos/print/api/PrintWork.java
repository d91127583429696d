// Stand-in for the platform's PrintWork: the print tasks of one page, with language and export type.
package kd.bos.print.api;

import java.util.ArrayList;
import java.util.List;

public class PrintWork {
    private final List<PrintTask> tasks = new ArrayList<>();
    private String pageId;
    private String printLang;
    private String expType;

    public void add(PrintTask task) {
        tasks.add(task);
    }

    public List<PrintTask> getTasks() {
        return tasks;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPrintLang(String printLang) {
        this.printLang = printLang;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }
}
