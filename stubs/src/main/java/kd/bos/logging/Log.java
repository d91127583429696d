// Stand-in for the platform's Log, handing on to java.util.logging: info at FINE (hidden unless
// enabled), errors at SEVERE; "{}" marks take the args in turn.
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Log {
    private final Logger logger;

    Log(String name) {
        this.logger = Logger.getLogger(name);
    }

    public void info(String format, Object... args) {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(fill(format, args));
        }
    }

    public void error(String format, Object... args) {
        logger.severe(fill(format, args));
    }

    public void error(Throwable e) {
        logger.log(Level.SEVERE, e.getMessage(), e);
    }

    private static String fill(String format, Object[] args) {
        StringBuilder sb = new StringBuilder(format);
        for (Object arg : args) {
            int at = sb.indexOf("{}");
            if (at < 0) {
                break;
            }
            sb.replace(at, at + 2, String.valueOf(arg));
        }
        return sb.toString();
    }
}
