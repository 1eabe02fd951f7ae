/*
 * An immutable pair of the metadata version string and the metadata file path, both set by the
 * constructor. Nothing here checks the format, and either may be null; the tests pass null and ""
 * as versions.
 */
package css.core.util;

/** The connected device's current metadata. */
public class VersionInfo {

    private final String m_currentMetadataVersion;
    private final String m_currentMetadataFilePath;

    public VersionInfo(String currentMetadataVersion, String currentMetadataFilePath) {
        m_currentMetadataVersion = currentMetadataVersion;
        m_currentMetadataFilePath = currentMetadataFilePath;
    }

    public String getCurrentMetadataVersion() {
        return m_currentMetadataVersion;
    }

    public String getCurrentMetadataFilePath() {
        return m_currentMetadataFilePath;
    }
}
