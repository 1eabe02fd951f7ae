package css.core.util;

import java.util.Locale;

/** Device types, and checks of the hardware versions and device names that devices report. */
public enum Devices {
    CM, CONVBR("cbr"), CONVCM("ccm"), GCPCSC, GRV, GSLC, GSLC2, HPDBR, HPDSC, ISC, ISR, LSS, RDM,
    SMARTX, SSC, TMG, VPM;

    // Set only where the DNS name is not the lower-case type name.
    private final String m_dnsName;

    Devices() {
        this(null);
    }

    Devices(String dnsName) {
        m_dnsName = dnsName;
    }

    /** The name of this device type in host names. */
    public String getDnsName() {
        // Locale.ROOT keeps "isc" even under a Turkish default locale. For example, CONVBR gives
        // "cbr" and GSLC2 gives "gslc2".
        return (null != m_dnsName) ? m_dnsName : name().toLowerCase(Locale.ROOT);
    }

    /**
     * isIscPlatform and the Summit checks read hardware versions; the last two read device names.
     * All ignore case, and null gives false.
     */
    public static boolean isIscPlatform(String hwVersion) {
        return ISC.name().equalsIgnoreCase(hwVersion);
    }

    public static boolean isSummitPlatform(String hwVersion) {
        return "SUMMIT".equalsIgnoreCase(hwVersion);
    }

    public static boolean isScSummitPlatform(String hwVersion) {
        return "SC SUMMIT".equalsIgnoreCase(hwVersion);
    }

    public static boolean isSummit2Platform(String hwVersion) {
        return "SUMMIT2".equalsIgnoreCase(hwVersion);
    }

    public static boolean isGcpCscPlatform(String deviceName) {
        return GCPCSC.name().equalsIgnoreCase(deviceName);
    }

    public static boolean isSscPlatform(String deviceName) {
        return SSC.name().equalsIgnoreCase(deviceName);
    }
}
