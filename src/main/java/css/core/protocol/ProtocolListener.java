package css.core.protocol;

import css.core.util.LoginData;
import css.core.util.VersionInfo;

/** Supplies the credentials and device details a protocol needs to log in to the connected device. */
public interface ProtocolListener {

    /**
     * May return null; the example and tests treat null as a cancelled prompt.
     */
    Credentials requestCredentials(LoginData oLoginData);

    void setVersionInfoObject(VersionInfo oVersionInfo);

    String getDeviceName();

    void storeRequestedCredentials(Credentials credentials);

    void setDeviceName(String name);

    void setHwVersion(String hwversion);

    String getHwVersion();

    int getMetadataVersion();

    /**
     * Boxed; the tests compare it against Boolean.TRUE and Boolean.FALSE.
     */
    void setCancelButtonStatus(Boolean status);

    Boolean isCancelButtonPressed();
}
