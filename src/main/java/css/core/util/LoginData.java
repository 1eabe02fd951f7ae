package css.core.util;

/** What a login prompt shows: its window name and the warning banner used when the device has none. */
public class LoginData {

    private final String m_loginWindowName;
    private final String m_warningBannerText;

    /**
     * The window name becomes the dialog title. The test shows the device's banner taking
     * precedence when SNMP answers.
     */
    public LoginData(String loginWindowName, String warningBannerText) {
        m_loginWindowName = loginWindowName;
        m_warningBannerText = warningBannerText;
    }

    public String getLoginWindowName() {
        return m_loginWindowName;
    }

    public String getWarningBannerText() {
        return m_warningBannerText;
    }
}
