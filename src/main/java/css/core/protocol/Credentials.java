/*
 * Mutable holder of a user name, a password and a flag for whether a person typed them, starting
 * as null, null and false.
 */
package css.core.protocol;

public class Credentials {

    private String m_username = null;
    private char[] m_password = null;
    private boolean m_enteredByUser = false;

    public String getUsername() {
        return m_username;
    }

    public void setUsername(String username) {
        m_username = username;
    }

    public char[] getPassword() {
        return m_password;
    }

    /**
     * Stores the array it is given, so later changes to the caller's array show through here.
     */
    public void setPassword(char[] password) {
        m_password = password;
    }

    public boolean isEnteredByUser() {
        return m_enteredByUser;
    }

    public void setEnteredByUser(boolean enteredByUser) {
        m_enteredByUser = enteredByUser;
    }
}
