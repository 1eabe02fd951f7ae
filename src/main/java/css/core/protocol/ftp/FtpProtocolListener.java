/*
 * Supplies FTP login credentials for a device connection, choosing among built-in stored
 * passwords, credentials handed over through ConnectionInfoObject, or an interactive login prompt,
 * based on the device's metadata major version, hardware version and device name.
 * setVersionInfoObject must be called before requestCredentials, storeRequestedCredentials or
 * getMetadataVersion, because m_versionInfo is dereferenced there without a null check.
 * storeRequestedCredentials parks credentials in ConnectionInfoObject, and the next
 * requestCredentials call takes them once and clears them. The prompt path reads the login banner
 * over SNMP, falls back to the LoginData banner, and records whether the user cancelled.
 */
package css.core.protocol.ftp;

import css.core.appservices.cs.ConnectionInfoObject;
import css.core.appservices.das.SnmpEngineUtilities;
import css.core.appservices.mas.VersionObj;
import css.core.connection.ConnectionInfo;
import css.core.protocol.Credentials;
import css.core.protocol.ProtocolListener;
import css.core.screens.tools.LoginPrompt;
import css.core.util.CSSException;
import css.core.util.Credential;
import css.core.util.CssConstants;
import css.core.util.Devices;
import css.core.util.LoginData;
import css.core.util.VersionInfo;

import org.snmp4j.smi.SMIConstants;

import pnm.util.Audit;

public class FtpProtocolListener implements ProtocolListener, CssConstants{

    private static final String FILE = "FtpProtocolListener";
    /**
     * Threshold on the parsed metadata major version: values of 12 or more take the new credential
     * flow.
     */
    private static final int CSS_7_3_OR_NEWER = 12;
    /**
     * Default version used when the metadata version cannot be parsed, which sends callers down
     * the older-device path.
     */
    private static final int CSS_7_2 = 11;

    private VersionInfo m_versionInfo = null;
    private String m_currentDeviceName = null;
    private String m_currentDeviceHwVersion = null;
    /**
     * Stays null until a prompt is answered or setCancelButtonStatus is called, so callers see
     * three states: null, TRUE or FALSE.
     */
    private Boolean m_cancelButtonPressed = null;
    private Credential m_oCredential = Credential.getInstance();

    /**
     * The banner table is read as rows of two columns: text at index 0 and row status at index 1.
     * Only rows whose status is "1" are shown, and at most LOGIN_BANNER_ROWS rows are examined.
     */
    private static final String ROW_STATUS_ACTIVE = "1";
    private static final int LOGIN_BANNER_ROWS = 20;
    private static final int ROW_LOGIN_BANNER = 0;
    private static final int ROW_STATUS = 1;
    private static final String NEW_LINE = "\n";

    public FtpProtocolListener() {
        Audit.audit(1011, FILE, "Enter FtpProtocolListener constructor");
        Audit.audit(1012, FILE, "Exit FtpProtocolListener constructor");
    }

    /**
     * Looks up a stored password by resource key through the shared Credential instance. It
     * returns null, after auditing, when the password or the Credential reference is missing, so
     * callers may set a null password.
     */
    private char[] getPassword(String which) {
        Audit.audit(1011, FILE, "Enter getPassword()");
        char[] password = null;

        // Access the encrypted password to return to this application.
        if (null != m_oCredential) {
            password = m_oCredential.getPasswordChar(which);
            if (null == password) {
                Audit.audit(1002, FILE, "Unexpected condition unable to find and decrypt password.");
            }
        } else {
            Audit.audit(1002, FILE, "Unexpected condition unable to retrieve Credential object reference.");
        }
        Audit.audit(1012, FILE, "Exit getPassword()");
        return password;
    }

    @Override
    public Credentials requestCredentials(LoginData oLoginData) {
        Audit.audit(1011, FILE, "Enter requestCredentials");
        Credentials myCredentials = null;

        // Devices below major version 12 skip both the handover and the prompt and always get
        // stored credentials.
        if (getMetadataVersion() >= CSS_7_3_OR_NEWER) {
            // Check whether the device is an ISC series device that uses
            // pre-defined security credentials.
            if (null != m_currentDeviceHwVersion && Devices.isIscPlatform(m_currentDeviceHwVersion)) {
                myCredentials = new Credentials();
                myCredentials.setUsername("anonymous");
                myCredentials.setPassword(getPassword("resource4"));
                myCredentials.setEnteredByUser(false);
            } else {
                // Check if the credentials exist within ConnectionInfoObject
                if (null != ConnectionInfoObject.getFtpCredentials()) {
                    myCredentials = ConnectionInfoObject.getFtpCredentials();
                    myCredentials.setEnteredByUser(false);

                    // Set ConnectionInfoObject credentials object to null since it's single use
                    // anyway
                    ConnectionInfoObject.setFtpCredentials(null);

                    // For this case, the user is already logged in and have entered credentials
                } else {
                    // Launch login prompt.
                    LoginPrompt oLoginPrompt = new LoginPrompt();

                    // An empty result means the SNMP read gave no active rows or failed, so the
                    // banner supplied in LoginData is shown instead.
                    String warningBanner = readWarningBannerText();
                    // For the case when SNMP is not resolvable
                    if (warningBanner.isEmpty()) {
                        warningBanner = oLoginData.getWarningBannerText();
                    }
                    oLoginPrompt.setWarningBannerText(warningBanner);
                    oLoginPrompt.setLoginPromptWindowName(oLoginData.getLoginWindowName());
                    oLoginPrompt.setEnableElevatedPriv(false);
                    oLoginPrompt.buildScreen();
                    oLoginPrompt.showLoginPrompt();

                    // Any pressed button other than "OK" counts as cancel, and myCredentials then
                    // stays null, so callers must handle a null return.
                    if ("OK".equals(oLoginPrompt.getPressedButton())) {
                        m_cancelButtonPressed = Boolean.FALSE;

                        myCredentials = new Credentials();
                        myCredentials.setUsername(oLoginPrompt.getUsername());
                        myCredentials.setPassword(oLoginPrompt.getPassword());
                        myCredentials.setEnteredByUser(true);
                    } else { // Cancel button pressed
                        m_cancelButtonPressed = Boolean.TRUE;
                    }
                }
            }
        } else {
            // Older devices use pre-defined FTP credentials
            myCredentials = getOldDeviceCredentials();
            // Stored credentials are marked as not typed by the user, the same as the ISC and
            // handover cases.
            myCredentials.setEnteredByUser(false);
        }

        Audit.audit(1012, FILE, "Exit requestCredentials");
        return myCredentials;
    }

    // Read login banner text and status fields from the device MIB
    private String readWarningBannerText() {
        Audit.audit(1011, FILE, "Enter readWarningBannerText()");
        StringBuffer warningBannerText = new StringBuffer();

        // The two OIDs are fetched as columns in this order, matching ROW_LOGIN_BANNER and
        // ROW_STATUS, with the SNMP syntax for each at the same index in loginBannerFieldSnmpType.
        final Object[] loginBannerFieldOids = {".1.3.6.1.4.1.161.3.5.13.2.6.1.2", ".1.3.6.1.4.1.161.3.5.13.2.6.1.3"};
        final Object[] loginBannerFieldSnmpType = {SMIConstants.SYNTAX_OCTET_STRING, SMIConstants.SYNTAX_INTEGER};

        String[][] loginBannerVals = null;

        try {

            loginBannerVals = SnmpEngineUtilities.getDeviceFieldsValues(ConnectionInfo.getDeviceIpAddress(), loginBannerFieldOids, loginBannerFieldSnmpType);

            if (loginBannerVals != null) {

                int numOfRowsToParse = loginBannerVals.length;
                // Example: if 25 rows come back, only the first 20 are examined.
                if (numOfRowsToParse > LOGIN_BANNER_ROWS) {
                    numOfRowsToParse = LOGIN_BANNER_ROWS;
                }

                for (int i = 0; i < numOfRowsToParse; i++) {
                    String row[] = loginBannerVals[i];
                    String bannerStatus = row[ROW_STATUS];
                    String bannerRow = row[ROW_LOGIN_BANNER];
                    // Example: rows {"Authorized use only","1"}, {"Old","2"}, {"Line two\n","1"}
                    // produce "Authorized use only\nLine two\n". The inactive row is dropped, and
                    // a newline is added only where it is missing.
                    if (bannerStatus.equals(ROW_STATUS_ACTIVE)) {
                        warningBannerText.append(bannerRow);
                        // Add new line if not already present.
                        if (!bannerRow.endsWith(NEW_LINE)) {
                            warningBannerText.append(NEW_LINE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // On any exception the method still returns the text built so far. If nothing was
            // appended, that is an empty string and the LoginData fallback applies.
            Audit.audit(1002, FILE, "readWarningBannerText()");
        }

        Audit.audit(1012, FILE, "Exit readWarningBannerText()");

        return warningBannerText.toString();
    }

    @Override
    public void setVersionInfoObject(VersionInfo oVersionInfo) {
        Audit.audit(1011, FILE, "Enter setVersionInfoObject");
        m_versionInfo = oVersionInfo;
        Audit.audit(1012, FILE, "Exit setVersionInfoObject");
    }

    @Override
    public String getDeviceName() {
        Audit.audit(1011, FILE, "Enter getDeviceName()");
        Audit.audit(1012, FILE, "Exit getDeviceName()");
        return m_currentDeviceName;
    }

    @Override
    public void storeRequestedCredentials(Credentials credentials) {
        Audit.audit(1011, FILE, "Enter storeRequestedCredentials");

        // Credentials for older devices are not stored, since those devices always get stored
        // credentials instead of the handover.
        if(getMetadataVersion()>=CSS_7_3_OR_NEWER) {
            // Store the credentials in ConnectionInfoObject
            ConnectionInfoObject.setFtpCredentials(credentials);
        }
        Audit.audit(1012, FILE, "Exit storeRequestedCredentials");
    }

    @Override
    public void setDeviceName(String name) {
        Audit.audit(1011, FILE, "Enter setDeviceName; deviceName=" + name);

        m_currentDeviceName = name;
        Audit.audit(1012, FILE, "Exit setDeviceName");
    }

    @Override
    public void setHwVersion(String hwversion) {
        Audit.audit(1011, FILE, "Enter setHwVersion; HwVersion=" + hwversion);

        m_currentDeviceHwVersion = hwversion;
        Audit.audit(1012, FILE, "Exit setHwVersion");
    }

    @Override
    public String getHwVersion() {
        Audit.audit(1011, FILE, "Enter getHwVersion()");
        Audit.audit(1012, FILE, "Exit getHwVersion()");
        return m_currentDeviceHwVersion;
    }

    private Credentials getOldDeviceCredentials() {
        Audit.audit(1011, FILE, "Enter getOldDeviceCredentials");
        Credentials myCredentials = new Credentials();

        // The metadata file path is used only to tell whether an SSC device counts as the generic
        // GCP/SSC platform.
        final String metadataFilepath = m_versionInfo.getCurrentMetadataFilePath();
        String hwPlatform = null;

        // Summit-family hardware versions are kept as the platform string. Otherwise the device
        // name decides between "GCP 8000" and "UNKNOWN".
        if (null != m_currentDeviceHwVersion
                && (Devices.isScSummitPlatform(m_currentDeviceHwVersion)
                        || Devices.isSummitPlatform(m_currentDeviceHwVersion)
                        || Devices.isSummit2Platform(m_currentDeviceHwVersion))) {
            hwPlatform = m_currentDeviceHwVersion;
        } else {
            // An SSC device name qualifies only when the metadata path starts with "/nvm1/bank1"
            // or "/nvm2/bank2". A GCP/CSC name qualifies regardless of the path.
            if (null != m_currentDeviceName
                    && (Devices.isGcpCscPlatform(m_currentDeviceName)
                            || (Devices.isSscPlatform(m_currentDeviceName) && (metadataFilepath.startsWith("/nvm1/bank1") || metadataFilepath.startsWith("/nvm2/bank2"))))) {
                // Generic hardware string covering both GCP and SSC devices.
                hwPlatform = "GCP 8000";
            } else {
                // Hardware platform could not be determined.
                hwPlatform = "UNKNOWN";
            }
        }

        // Only platform strings accepted by the Summit or SC Summit checks get the "CSS" account
        // with resource5. Every other value, including "GCP 8000" and "UNKNOWN", gets the
        // anonymous account with resource4.
        if (null != hwPlatform && (Devices.isSummitPlatform(hwPlatform) || Devices.isScSummitPlatform(hwPlatform))) {
            myCredentials.setUsername("CSS");
            myCredentials.setPassword(getPassword("resource5"));
        } else {
            myCredentials.setUsername("anonymous");
            myCredentials.setPassword(getPassword("resource4"));
        }

        Audit.audit(1012, FILE, "Exit getOldDeviceCredentials");
        return myCredentials;
    }

    @Override
    public int getMetadataVersion() {
        Audit.audit(1011, FILE, "Enter getMetadataVersion");

        String sMetadataVersion = m_versionInfo.getCurrentMetadataVersion();
        VersionObj voMetadataVersion = null;
        // Example: if the major version field reads "12", version becomes 12 and the 7.3-or-newer
        // paths are taken. A field that is not a number, or a version string VersionObj rejects,
        // leaves 11.
        int version = CSS_7_2;
        try {
            voMetadataVersion = new VersionObj(sMetadataVersion);
            // Metadata version is not guaranteed to be numeric. Grab the major version field as a string; a non-numeric one keeps the default.
            version = Integer.parseInt(voMetadataVersion.getMajorVersion());
        } catch (CSSException | NumberFormatException e) {
            // The failure is printed to standard output and the method still returns the default
            // rather than throwing.
            System.out.println(e.toString());
        }

        Audit.audit(1012, FILE, "Exit getMetadataVersion: version: " + version);

        return version;
    }

    @Override
    public void setCancelButtonStatus(Boolean status) {
        Audit.audit(1011, FILE, "Enter setCancelButtonStatus()");
        // Lets callers reset the flag, for example back to null, before a new prompt.
        m_cancelButtonPressed = status;
        Audit.audit(1012, FILE, "Exit setCancelButtonStatus()");
    }

    @Override
    public Boolean isCancelButtonPressed() {
        Audit.audit(1011, FILE, "Enter isCancelButtonPressed");
        Audit.audit(1012, FILE, "Exit isCancelButtonPressed");
        return m_cancelButtonPressed;
    }

}
