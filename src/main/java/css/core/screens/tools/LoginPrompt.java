/*
 * Builds and shows a modal Swing login dialog, then reports what happened in it. The setters must
 * run before buildScreen, because buildScreen reads the window name and banner once.
 * showLoginPrompt then blocks the caller until OK or Cancel runs close, or until the window is
 * closed. After that, getPressedButton, getUsername and getPassword read the result, since the
 * disposed dialog's fields keep their contents.
 */
package css.core.screens.tools;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Modal login dialog: the warning banner, read-only, above the user name and password fields, and
 * OK and Cancel buttons.
 */
public class LoginPrompt {

    public static final String OK = "OK";
    public static final String CANCEL = "Cancel";

    private String m_warningBannerText = "";
    private String m_loginPromptWindowName = "";
    private boolean m_enableElevatedPriv = false;
    private JDialog m_dialog = null;
    private JTextField m_usernameField = null;
    private JPasswordField m_passwordField = null;
    // Stays null when the window is closed without a button.
    private volatile String m_pressedButton = null;

    public void setWarningBannerText(String warningBannerText) {
        m_warningBannerText = warningBannerText;
    }

    public void setLoginPromptWindowName(String loginPromptWindowName) {
        m_loginPromptWindowName = loginPromptWindowName;
    }

    public void setEnableElevatedPriv(boolean enableElevatedPriv) {
        m_enableElevatedPriv = enableElevatedPriv;
    }

    public void buildScreen() {
        // The dialog has no owner frame and is modal, so setVisible(true) holds the calling thread
        // until the dialog is disposed.
        m_dialog = new JDialog((Frame) null, m_loginPromptWindowName, true);
        // Closing from the title bar disposes the dialog without passing through close, so
        // getPressedButton answers null.
        m_dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // A request for 8 rows by 50 columns sets the banner's preferred size; the scroll pane
        // handles longer text.
        JTextArea banner = new JTextArea(m_warningBannerText, 8, 50);
        banner.setEditable(false);
        // Not focusable, so keyboard focus moves only between the fields and the buttons.
        banner.setFocusable(false);
        banner.setLineWrap(true);
        banner.setWrapStyleWord(true);

        m_usernameField = new JTextField(20);
        m_passwordField = new JPasswordField(20);
        // Two rows of label-and-field pairs with 5-pixel gaps.
        JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
        fields.add(new JLabel("User name:"));
        fields.add(m_usernameField);
        fields.add(new JLabel("Password:"));
        fields.add(m_passwordField);

        JButton okButton = new JButton(OK);
        // Both buttons record their label before disposing, so the blocked showLoginPrompt call
        // returns with the button already set.
        okButton.addActionListener(e -> close(OK));
        JButton cancelButton = new JButton(CANCEL);
        cancelButton.addActionListener(e -> close(CANCEL));
        JPanel buttons = new JPanel();
        buttons.add(okButton);
        buttons.add(cancelButton);

        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(new JScrollPane(banner), BorderLayout.NORTH);
        content.add(fields, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        m_dialog.setContentPane(content);
        // Enter in either field presses OK.
        m_dialog.getRootPane().setDefaultButton(okButton);
        m_dialog.pack();
        // Centred on the screen, as there is no owner to centre on.
        m_dialog.setLocationRelativeTo(null);
    }

    /** Shows the dialog and returns when it closes. */
    public void showLoginPrompt() {
        // Throws NullPointerException if buildScreen has not run, since m_dialog is still null.
        m_dialog.setVisible(true);
    }

    private void close(String button) {
        m_pressedButton = button;
        m_dialog.dispose();
    }

    public String getPressedButton() {
        return m_pressedButton;
    }

    public String getUsername() {
        return m_usernameField.getText();
    }

    public char[] getPassword() {
        return m_passwordField.getPassword();
    }
}
