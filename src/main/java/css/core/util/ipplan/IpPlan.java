package css.core.util.ipplan;

import css.core.util.Devices;

/** The IP plan of one device type, read from one of IpPlanFactory's tables. */
public class IpPlan {

    private final Devices m_device;
    /**
     * Must be set before getHostName, whose loop reads it.
     */
    private IpPlanFormat[] m_ipPlanFormat = null;

    public IpPlan(Devices device) {
        m_device = device;
    }

    public void setIpPlanFormat(IpPlanFormat[] ipPlanFormat) {
        m_ipPlanFormat = ipPlanFormat;
    }

    /**
     * Returns the host name of the device on the subnet, or null when the table has no row for
     * them or deviceId is outside the row's range.
     */
    public String getHostName(Subnets subnet, int deviceId, int siteId, int zoneId, int subsiteId) {
        for (IpPlanFormat format : m_ipPlanFormat) {
            if (format.getDevice() == m_device && format.getSubnet() == subnet) {
                // The first row for the device and subnet decides. Bounds are inclusive, and no
                // later row is tried.
                if (deviceId < format.getMinDeviceId() || deviceId > format.getMaxDeviceId()) {
                    return null;
                }
                // Device, site, zone and subsite are arguments 1 to 4 of every template.
                return String.format(String.join("", format.getNameParts()), deviceId, siteId, zoneId, subsiteId);
            }
        }
        return null;
    }
}
