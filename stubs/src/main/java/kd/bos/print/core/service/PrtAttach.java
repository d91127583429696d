// Stand-in for the platform's PrtAttach: the attachments a print produced, under one task id.
package kd.bos.print.core.service;

import java.util.ArrayList;
import java.util.List;

public class PrtAttach {
    private final String taskId;
    private final List<AttachDetail> attachDetail = new ArrayList<>();

    public PrtAttach(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public List<AttachDetail> getAttachDetail() {
        return attachDetail;
    }

    public static class AttachDetail {
        private final String attachId;

        public AttachDetail(String attachId) {
            this.attachId = attachId;
        }

        public String getAttachId() {
            return attachId;
        }
    }
}
