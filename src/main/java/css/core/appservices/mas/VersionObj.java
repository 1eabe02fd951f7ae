package css.core.appservices.mas;

import css.core.util.CSSException;

/** A dotted version string; only its major field, the text before the first '.', is read. */
public class VersionObj {

    private final String m_majorVersion;

    /**
     * "12.0" gives "12", "13" gives "13" and "R12.0" gives "R12"; null and ".12" throw
     * CSSException.
     */
    public VersionObj(String version) throws CSSException {
        if (null == version) {
            throw new CSSException("No version string");
        }
        int dot = version.indexOf('.');
        m_majorVersion = (dot < 0) ? version : version.substring(0, dot);
        if (m_majorVersion.isEmpty()) {
            throw new CSSException("No major version field in \"" + version + "\"");
        }
    }

    // Not checked to be numeric; callers parse it.
    public String getMajorVersion() {
        return m_majorVersion;
    }
}
