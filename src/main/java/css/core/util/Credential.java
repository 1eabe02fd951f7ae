package css.core.util;

/**
 * Holder of the pre-defined passwords named "resource4", "resource5" and so on. Those passwords
 * are hidden and this project neither decodes nor ships them, so getPasswordChar answers null for
 * every name; FtpProtocolListener logs that and stores the null.
 */
public class Credential {

    private static final Credential INSTANCE = new Credential();

    private Credential() {
    }

    public static Credential getInstance() {
        return INSTANCE;
    }

    /**
     * The name is ignored; every call returns null, unknown names included.
     */
    public char[] getPasswordChar(String name) {
        return null;
    }
}
