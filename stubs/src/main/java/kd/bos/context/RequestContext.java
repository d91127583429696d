// Stand-in for the platform's RequestContext: the signed-in user and the trace id of this request.
package kd.bos.context;

import java.util.UUID;

public class RequestContext {
    private static final RequestContext CURRENT = new RequestContext();
    private final String traceId = UUID.randomUUID().toString();
    private String userId;

    public static RequestContext get() {
        return CURRENT;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTraceId() {
        return traceId;
    }
}
