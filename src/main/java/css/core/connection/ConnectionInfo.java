/*
 * Keeps the connected device's IP address in one static field shared by the whole process: null
 * until set, then whatever was set last.
 */
package css.core.connection;

/** The connected device. */
public class ConnectionInfo {

    private static String m_deviceIpAddress = null;

    public static String getDeviceIpAddress() {
        return m_deviceIpAddress;
    }

    public static void setDeviceIpAddress(String ipAddress) {
        m_deviceIpAddress = ipAddress;
    }
}
