package css.core.util.ipplan;

import css.core.util.Devices;

/**
 * One row of an IP plan: the host name template of a device type on a subnet, for device ids from
 * minDeviceId to maxDeviceId. The name parts are literals and IpPlanFactory's format specifiers.
 */
public class IpPlanFormat {

    private final Devices m_device;
    private final Subnets m_subnet;
    private final int m_minDeviceId;
    private final int m_maxDeviceId;
    private final String[] m_nameParts;

    /**
     * Device ids from minDeviceId to maxDeviceId count inclusively. nameParts is kept and returned
     * as the same array, not copied.
     */
    public IpPlanFormat(Devices device, Subnets subnet, int minDeviceId, int maxDeviceId, String[] nameParts) {
        m_device = device;
        m_subnet = subnet;
        m_minDeviceId = minDeviceId;
        m_maxDeviceId = maxDeviceId;
        m_nameParts = nameParts;
    }

    public Devices getDevice() {
        return m_device;
    }

    public Subnets getSubnet() {
        return m_subnet;
    }

    public int getMinDeviceId() {
        return m_minDeviceId;
    }

    public int getMaxDeviceId() {
        return m_maxDeviceId;
    }

    /**
     * Changing the returned array changes this row.
     */
    public String[] getNameParts() {
        return m_nameParts;
    }
}
