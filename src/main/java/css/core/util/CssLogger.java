package css.core.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Logger of one class; hands each record on to java.util.logging. */
public class CssLogger {

    private final Logger m_logger;

    private CssLogger(Class<?> cls) {
        m_logger = Logger.getLogger(cls.getName());
    }

    public static CssLogger getCssLogger(Class<?> cls) {
        // This is a new wrapper per call, but Logger.getLogger shares one named logger per class.
        return new CssLogger(cls);
    }

    public void error(String message, Throwable t) {
        m_logger.log(Level.SEVERE, message, t);
    }
}
