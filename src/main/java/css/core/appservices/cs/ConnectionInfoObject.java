package css.core.appservices.cs;

import css.core.protocol.Credentials;

/** Connection state of the session. */
public class ConnectionInfoObject {

    // The credentials kept for the next FTP login of the session.
    private static Credentials m_ftpCredentials = null;

    public static Credentials getFtpCredentials() {
        return m_ftpCredentials;
    }

    /**
     * Null clears the slot; the object is kept as given, not copied.
     */
    public static void setFtpCredentials(Credentials credentials) {
        m_ftpCredentials = credentials;
    }
}
