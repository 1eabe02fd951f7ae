/*
 * Checked exception with only a message, thrown when VersionObj cannot read a version string.
 */
package css.core.util;

public class CSSException extends Exception {

    public CSSException(String message) {
        super(message);
    }
}
