// Stand-in for the platform's print service. The printing engine is not rebuilt: a print gives one
// attachment per task, named after the task's template and page.
package kd.bos.print.service;

import java.util.concurrent.atomic.AtomicLong;

import kd.bos.print.api.PrintTask;
import kd.bos.print.api.PrintWork;
import kd.bos.print.core.service.PrtAttach;

public class BosPrintServiceHelper {
    private static final AtomicLong TASKS = new AtomicLong();

    public static PrtAttach execPrint(PrintWork work) {
        PrtAttach attach = new PrtAttach("print" + TASKS.incrementAndGet());
        for (PrintTask task : work.getTasks()) {
            attach.getAttachDetail().add(new PrtAttach.AttachDetail(task.getTplId() + "_" + task.getPageId()));
        }
        return attach;
    }
}
