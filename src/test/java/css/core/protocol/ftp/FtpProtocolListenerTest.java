/*
 * Checks FtpProtocolListener's credential rules against a local snmpd acting as the device. The
 * snmpd process starts once for the class and stops after the last test. Before each test, the
 * static device address and the stored FTP credentials are reset, because every listener reads
 * these shared fields. Cases that show a modal prompt go through answerPrompt: one thread makes
 * the request while the test thread finds the dialog and fills it in. The other cases cover the
 * predefined logins chosen by metadata version, hardware version and device name.
 */
package css.core.protocol.ftp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import css.core.appservices.cs.ConnectionInfoObject;
import css.core.connection.ConnectionInfo;
import css.core.protocol.Credentials;
import css.core.util.LoginData;
import css.core.util.VersionInfo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Runs against Debian's snmpd on stubs/snmpd.conf as the device, and needs a display (Xvfb). */
public class FtpProtocolListenerTest {

    /**
     * Its banner differs from the device's, so a test can tell whether the banner came from SNMP
     * or from this fallback.
     */
    private static final LoginData LOGIN_DATA = new LoginData("FTP Login", "Fallback banner\n");
    private static Process s_snmpd;

    private String m_shownBanner;
    private String m_shownTitle;

    @BeforeClass
    public static void startDevice() throws Exception {
        // -f keeps snmpd in the foreground, -Lo logs to standard output, -C skips the default
        // config files and -c names the stub config; port 161 is the one SnmpEngineUtilities
        // queries.
        s_snmpd = new ProcessBuilder("snmpd", "-f", "-Lo", "-C", "-c", "stubs/snmpd.conf", "udp:127.0.0.1:161")
                .redirectErrorStream(true).start();
        BufferedReader output = new BufferedReader(new InputStreamReader(s_snmpd.getInputStream()));
        String line;
        // snmpd prints its version once it answers.
        while (null != (line = output.readLine()) && !line.startsWith("NET-SNMP version")) {
        }
        // line is null only when the output ended before the version line appeared, meaning snmpd
        // exited.
        assertNotNull("snmpd did not start", line);
        // Keeps reading snmpd's output so the process never stalls on a full pipe; as a daemon
        // thread it does not hold the JVM open.
        Thread drain = new Thread(() -> {
            try {
                output.transferTo(Writer.nullWriter());
            } catch (Exception e) {
            }
        });
        drain.setDaemon(true);
        drain.start();
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        s_snmpd.destroy();
        // Waits for the exit so the port is released before the JVM ends.
        s_snmpd.waitFor();
    }

    @Before
    public void connect() {
        // ConnectionInfo and ConnectionInfoObject are static, so without this reset one test's
        // address or stored credentials would carry into the next.
        ConnectionInfo.setDeviceIpAddress("127.0.0.1");
        ConnectionInfoObject.setFtpCredentials(null);
    }

    /**
     * Only the metadata version, hardware version and device name vary between tests; the file
     * path is fixed.
     */
    private static FtpProtocolListener listener(String metadataVersion, String hwVersion, String deviceName) {
        FtpProtocolListener listener = new FtpProtocolListener();
        listener.setVersionInfoObject(new VersionInfo(metadataVersion, "/nvm1/bank1/metadata"));
        listener.setHwVersion(hwVersion);
        listener.setDeviceName(deviceName);
        return listener;
    }

    private static Credentials credentials(String username, String password) {
        Credentials credentials = new Credentials();
        credentials.setUsername(username);
        // password must not be null; every caller passes a literal.
        credentials.setPassword(password.toCharArray());
        return credentials;
    }

    /**
     * Depth-first list of every nested component, each container before its children.
     */
    private static List<Component> parts(Container root) {
        List<Component> all = new ArrayList<>();
        for (Component part : root.getComponents()) {
            all.add(part);
            if (part instanceof Container) {
                all.addAll(parts((Container) part));
            }
        }
        return all;
    }

    private static <T> T part(JDialog dialog, Class<T> type, String text) {
        // Exact class equality keeps a JTextField search from returning the JPasswordField, its
        // subclass. text is compared only when given, and only JButton searches give it. get()
        // throws NoSuchElementException when nothing matches.
        return parts(dialog.getContentPane()).stream()
                .filter(c -> c.getClass() == type && (null == text || text.equals(((JButton) c).getText())))
                .map(type::cast).findFirst().get();
    }

    /** Requests credentials, then types into the login prompt that opens and presses button. */
    private Credentials answerPrompt(FtpProtocolListener listener, String user, String password, String button) throws Exception {
        // requestCredentials blocks while the modal prompt is open, so it runs on its own thread
        // and the test thread stays free to answer the prompt.
        FutureTask<Credentials> request = new FutureTask<>(() -> listener.requestCredentials(LOGIN_DATA));
        new Thread(request).start();
        JDialog dialog = null;
        // Polls every 100 ms, at most 100 times, so it gives up after about 10 seconds.
        for (int i = 0; i < 100 && null == dialog; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    dialog = (JDialog) window;
                }
            }
        }
        assertNotNull("login prompt did not open", dialog);
        JDialog prompt = dialog;
        // The Swing components are read and changed on the event thread; doClick runs close, which
        // disposes the dialog and lets the request thread return.
        SwingUtilities.invokeAndWait(() -> {
            m_shownTitle = prompt.getTitle();
            m_shownBanner = part(prompt, JTextArea.class, null).getText();
            part(prompt, JTextField.class, null).setText(user);
            part(prompt, JPasswordField.class, null).setText(password);
            part(prompt, JButton.class, button).doClick();
        });
        // Fails with TimeoutException if the request thread has not finished within 10 seconds of
        // the click.
        return request.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void iscHardwareGetsThePredefinedAnonymousLogin() {
        // "isc" matches ISC regardless of case, so even on metadata 12 the predefined anonymous
        // login comes back with no password.
        Credentials login = listener("12.0", "isc", "ISC").requestCredentials(LOGIN_DATA);

        assertEquals("anonymous", login.getUsername());
        assertNull(login.getPassword());
        assertFalse(login.isEnteredByUser());
    }

    @Test
    public void storedCredentialsAreHandedOutOnceThenThePromptShowsTheDeviceBanner() throws Exception {
        FtpProtocolListener listener = listener("12.0", "SUMMIT", "GCPCSC");
        Credentials stored = credentials("operator", "secret");
        stored.setEnteredByUser(true);
        listener.storeRequestedCredentials(stored);

        // The stored object itself comes back with the entered-by-user flag cleared, and the store
        // is emptied, so the next request opens the prompt.
        Credentials login = listener.requestCredentials(LOGIN_DATA);
        assertSame(stored, login);
        assertFalse(login.isEnteredByUser());
        assertNull(ConnectionInfoObject.getFtpCredentials());

        login = answerPrompt(listener, "admin", "pa55", "OK");
        assertEquals("FTP Login", m_shownTitle);
        // The device banner from the stub snmpd config replaces the LoginData banner.
        assertEquals("Authorized use only.\nActivity is audited.\n", m_shownBanner);
        assertEquals("admin", login.getUsername());
        assertArrayEquals("pa55".toCharArray(), login.getPassword());
        assertTrue(login.isEnteredByUser());
        assertEquals(Boolean.FALSE, listener.isCancelButtonPressed());
    }

    @Test
    public void cancelReturnsNullAndUnreadableDeviceShowsTheLoginDataBanner() throws Exception {
        // Nothing answers SNMP on this loopback address.
        ConnectionInfo.setDeviceIpAddress("127.0.0.2");
        // "13" has no dot, so its major field is the whole string, 13.
        FtpProtocolListener listener = listener("13", null, null);

        assertNull(answerPrompt(listener, "admin", "pa55", "Cancel"));
        assertEquals("Fallback banner\n", m_shownBanner);
        assertEquals(Boolean.TRUE, listener.isCancelButtonPressed());
    }

    @Test
    public void metadataBelow12OrUnparseableUsesThePredefinedLogin() {
        // "12.0" gives 12, while "11.9", an empty string and null all give 11.
        assertEquals(12, listener("12.0", null, null).getMetadataVersion());
        assertEquals(11, listener("11.9", null, null).getMetadataVersion());
        assertEquals(11, listener("", null, null).getMetadataVersion());
        assertEquals(11, listener(null, null, null).getMetadataVersion());

        // Each version here gives a number below 12: ".12" has an empty major field and "R12.0" is
        // not numeric. SUMMIT hardware then gets "CSS" even with credentials stored, and
        // storeRequestedCredentials stores nothing.
        for (String version : new String[] {"11.9", ".12", "R12.0"}) {
            FtpProtocolListener listener = listener(version, "SUMMIT", null);
            ConnectionInfoObject.setFtpCredentials(credentials("operator", "secret"));
            assertEquals("CSS", listener.requestCredentials(LOGIN_DATA).getUsername());

            ConnectionInfoObject.setFtpCredentials(null);
            listener.storeRequestedCredentials(credentials("operator", "secret"));
            assertNull(ConnectionInfoObject.getFtpCredentials());
        }
    }

    @Test
    public void olderMetadataPlatformRules() {
        // On metadata 11, only SUMMIT and SC SUMMIT hardware, matched regardless of case, give
        // "CSS". The device name plays no part in that choice, so "Summit" as a name still gives
        // anonymous.
        String[][] cases = {
            // hardware version, device name, user name
            {"SUMMIT", null, "CSS"},
            {"sc summit", "GCPCSC", "CSS"},
            {"SUMMIT2", null, "anonymous"},
            {null, "GCPCSC", "anonymous"},
            {"GCP 8000", "SSC", "anonymous"},
            {"UNKNOWN", "Summit", "anonymous"},
        };
        for (String[] c : cases) {
            Credentials login = listener("11", c[0], c[1]).requestCredentials(LOGIN_DATA);
            assertEquals(c[0] + "/" + c[1], c[2], login.getUsername());
            assertNull(login.getPassword());
            assertFalse(login.isEnteredByUser());
        }
    }
}
