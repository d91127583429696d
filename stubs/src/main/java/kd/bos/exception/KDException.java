// Stand-in for the platform's KDException: its message is the error code's message formatted with the args.
package kd.bos.exception;

public class KDException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public KDException(ErrorCode errorCode, Object... args) {
        super(args == null || args.length == 0 ? errorCode.getMessage() : String.format(errorCode.getMessage(), args));
    }
}
