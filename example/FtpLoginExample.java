// Example of the library's use: FTP credentials for a device, then a host name from its IP plan.

import css.core.appservices.mas.MetadataAcquisitionService;
import css.core.connection.ConnectionInfo;
import css.core.protocol.Credentials;
import css.core.protocol.ftp.FtpProtocolListener;
import css.core.util.Devices;
import css.core.util.LoginData;
import css.core.util.VersionInfo;
import css.core.util.ipplan.IpPlanFactory;
import css.core.util.ipplan.Subnets;

/**
 * The eleven arguments in the order main reads them, indexes 0 to 10; the last four fill ids.
 */
public class FtpLoginExample {

    private static final String USAGE = "usage: <device address> <metadata version> <metadata file path> <device name>"
            + " <hardware version> <device type> <subnet> <device id> <site id> <zone id> <subsite id>";

    public static void main(String[] args) {
        Devices deviceType;
        Subnets subnet;
        // Device, site, zone and subsite ids from arguments 7 to 10, in the order getHostName
        // takes them.
        int[] ids = new int[4];
        try {
            if (args.length != 11) {
                throw new IllegalArgumentException("11 arguments expected, " + args.length + " given");
            }
            // valueOf rejects any name that is not exactly a constant, case included, with
            // IllegalArgumentException; parseInt's NumberFormatException is a subclass of it, so
            // this one catch covers the count, both names and all four ids.
            deviceType = Devices.valueOf(args[5]);
            subnet = Subnets.valueOf(args[6]);
            for (int i = 0; i < ids.length; i++) {
                ids[i] = Integer.parseInt(args[7 + i]);
            }
        } catch (IllegalArgumentException e) {
            System.err.println(e.getMessage());
            System.err.println(USAGE);
            System.exit(2);
            // Never reached once exit runs, but without it the compiler sees deviceType and subnet
            // as possibly unassigned below.
            return;
        }

        // Both values are static and process-wide: the tests show the prompt banner is read over
        // SNMP from this address, and IpPlanFactory picks its table from this metadata version.
        ConnectionInfo.setDeviceIpAddress(args[0]);
        MetadataAcquisitionService.setMetadataVersion(args[1]);

        FtpProtocolListener listener = new FtpProtocolListener();
        // The listener derives its metadata version number from args[1]; below 12, or unparseable,
        // the tests expect a predefined login with no prompt.
        listener.setVersionInfoObject(new VersionInfo(args[1], args[2]));
        listener.setDeviceName(args[3]);
        listener.setHwVersion(args[4]);
        LoginData loginData = new LoginData("FTP Login", "Authorized use only.\n");

        // May open a modal prompt and block until it closes; Cancel gives null.
        Credentials credentials = listener.requestCredentials(loginData);
        print("requestCredentials", credentials, listener);
        if (null != credentials) {
            // On metadata 12 or above the tests expect the stored credentials to come back from
            // the next request once, with no prompt and with the entered-by-user flag cleared.
            listener.storeRequestedCredentials(credentials);
            print("requestCredentials after storeRequestedCredentials", listener.requestCredentials(loginData), listener);
        }

        // getHostName gives null when the plan has no row for the subnet or the device id is out
        // of its range, and that prints as "null".
        System.out.println("host name: " + IpPlanFactory.getIpPlan(deviceType).getHostName(subnet, ids[0], ids[1], ids[2], ids[3]));
        // The login prompt leaves Swing's threads running.
        System.exit(0);
    }

    private static void print(String call, Credentials credentials, FtpProtocolListener listener) {
        if (null == credentials) {
            System.out.println(call + ": no credentials");
        } else {
            // Only whether a password exists is printed, never its characters.
            System.out.println(call + ": user name " + credentials.getUsername()
                    + ", entered by user " + credentials.isEnteredByUser()
                    + ", password given " + (null != credentials.getPassword()));
        }
        System.out.println("  cancel button pressed: " + listener.isCancelButtonPressed());
    }
}
