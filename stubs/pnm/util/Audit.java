// Replacement for the outside audit library (pnm.util.Audit), which no registry serves.
package pnm.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes audit records through java.util.logging: 1002 (an unexpected condition) at WARNING, the
 * enter and exit codes 1011 and 1012 at FINE.
 */
public class Audit {

    private static final Logger LOG = Logger.getLogger(Audit.class.getName());

    public static void audit(int code, String file, String message) {
        LOG.log(code == 1002 ? Level.WARNING : Level.FINE, code + " " + file + ": " + message);
    }
}
