// Stand-in for the platform's OperationResult: which operation ran on which stored rows.
package kd.bos.servicehelper.operation;

import java.util.List;

public class OperationResult {
    private final String operateKey;
    private final String entity;
    private final List<Object> successPkIds;
    private final String message;

    OperationResult(String operateKey, String entity, List<Object> successPkIds, String message) {
        this.operateKey = operateKey;
        this.entity = entity;
        this.successPkIds = successPkIds;
        this.message = message;
    }

    public boolean isSuccess() {
        return message == null;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return operateKey + " on " + entity + " " + successPkIds + (message == null ? "" : ": " + message);
    }
}
