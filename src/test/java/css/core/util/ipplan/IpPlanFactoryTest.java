/*
 * Checks that IpPlanFactory picks its host-name table from the static metadata version. For each
 * probe pair, tableFor writes one character telling whether the chosen table produces a host name.
 * Each table has its own known pattern of those characters.
 */
package css.core.util.ipplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import css.core.appservices.mas.MetadataAcquisitionService;
import css.core.util.Devices;

import org.junit.Test;

public class IpPlanFactoryTest {

    // Rows that tell the tables apart; each table has a different set of them.
    private static final Object[][] PROBES = {
        {Devices.CONVCM, Subnets.INTELLI_SITE},             // format79 only
        {Devices.CM, Subnets.INTELLI_SITE},                 // format79, format712
        {Devices.CM, Subnets.INTELLI_SITE_CM},              // format714 to format717
        {Devices.CONVBR, Subnets.DISTR_CONV_SITE},          // format79 to format714
        {Devices.CONVBR, Subnets.SIMULCAST_PRIME_NOTSUB},   // format717, format7175
        {Devices.GRV, Subnets.SIMULCAST_PRIME_NOTSUB}       // format7175 only
    };
    /**
     * Traced through PROBES for format79: 1, 1, 0 (the INTELLI_SITE_CM row appears only from
     * format714), 1, 0, 0.
     */
    private static final String FORMAT_79 = "110100";
    private static final String FORMAT_712 = "010100";
    private static final String FORMAT_714 = "001100";
    private static final String FORMAT_716 = "001000";
    private static final String FORMAT_717 = "001010";
    private static final String FORMAT_7175 = "000011";

    /**
     * Asks with every id set to 1, so a '1' means the table has a row for the pair that also
     * accepts device id 1.
     */
    private static String tableFor(String metadataVersion) {
        MetadataAcquisitionService.setMetadataVersion(metadataVersion);
        StringBuilder rows = new StringBuilder();
        for (Object[] probe : PROBES) {
            String hostName = IpPlanFactory.getIpPlan((Devices) probe[0]).getHostName((Subnets) probe[1], 1, 1, 1, 1);
            rows.append(null == hostName ? '0' : '1');
        }
        return rows.toString();
    }

    @Test
    public void hostNamesOfTheCurrentMetadataVersionsPlan() {
        MetadataAcquisitionService.setMetadataVersion("28.0");
        IpPlan plan = IpPlanFactory.getIpPlan(Devices.CONVBR);

        // With device 3, site 5 and zone 7, the expected name holds z007, s005 and cbr03; cbr is
        // CONVBR's DNS name.
        assertEquals("z007s005cbr03", plan.getHostName(Subnets.SIMULCAST_PRIME_NOTSUB, 3, 5, 7, 1));
        assertEquals("cs02l005cbr30", plan.getHostName(Subnets.DISTR_CONV_SITE_FROM_7_16, 30, 5, 7, 2));
        // Ids 31 and 0 fall outside the range of a row that accepts 3, so both give null.
        assertNull(plan.getHostName(Subnets.SIMULCAST_PRIME_NOTSUB, 31, 5, 7, 1));
        assertNull(plan.getHostName(Subnets.SIMULCAST_PRIME_NOTSUB, 0, 5, 7, 1));
        assertNull(plan.getHostName(Subnets.TELEPHONY_SITE, 3, 5, 7, 1));
    }

    @Test
    public void metadataThresholdsChooseTheTable() {
        // The table changes when the major version reaches 21, 25, 27, 28 and 29; the expectations
        // show 25 and 26 sharing format714.
        assertEquals(FORMAT_79, tableFor("20.9"));
        assertEquals(FORMAT_712, tableFor("21.0"));
        assertEquals(FORMAT_712, tableFor("24"));
        assertEquals(FORMAT_714, tableFor("25.1"));
        assertEquals(FORMAT_714, tableFor("26.0"));
        assertEquals(FORMAT_716, tableFor("27.0"));
        assertEquals(FORMAT_717, tableFor("28.0"));
        assertEquals(FORMAT_7175, tableFor("29.0"));
        assertEquals(FORMAT_7175, tableFor("35.2"));
    }

    @Test
    public void unparseableMetadataVersionFallsBackToFormat79() {
        // A non-numeric or empty major field, or a null version, falls back to format79.
        assertEquals(FORMAT_79, tableFor("R29.0"));
        assertEquals(FORMAT_79, tableFor(".29"));
        assertEquals(FORMAT_79, tableFor(null));
    }

    @Test
    public void latestIpPlanIsTheNewestTable() {
        // The same object as the factory's format7175 field, not merely an equal copy.
        assertSame(IpPlanFactory.format7175, IpPlanFactory.getLatestIpPlan());
    }
}
