package css.core.appservices.mas;

/** Holds the metadata version acquired from the connected device. */
public class MetadataAcquisitionService {

    /**
     * One value for the whole process; null until setMetadataVersion.
     */
    private static String m_metadataVersion = null;

    public static String getMetadataVersion() {
        return m_metadataVersion;
    }

    public static void setMetadataVersion(String metadataVersion) {
        m_metadataVersion = metadataVersion;
    }
}
