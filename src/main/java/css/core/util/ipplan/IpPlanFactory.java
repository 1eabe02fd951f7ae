/*
 * Maps each device type and subnet kind to a host-name pattern, keeping one table per range of
 * metadata major versions and choosing among them at run time. Each table row pairs a Devices
 * constant and a Subnets constant with two integers and an array of name pieces. The pieces mix
 * literal text such as "z", "s", "nmd" or "cs" with java.util.Formatter specifiers that pick the
 * device, site, zone and subsite numbers by explicit argument position. getIpPlan reads the
 * metadata version, walks the VERSION_ thresholds from highest to lowest and gives the first
 * matching table to a new IpPlan for the requested device. getLatestIpPlan skips the version check
 * and returns the last table in ALL_IP_PLANS. All tables are static arrays built once during class
 * initialization, so every getDnsName call inside them is evaluated at that moment, not per
 * lookup.
 */
package css.core.util.ipplan;

import css.core.appservices.mas.MetadataAcquisitionService;
import css.core.appservices.mas.VersionObj;
import css.core.util.CssLogger;
import css.core.util.Devices;

/** IpPlanFactory is a class that manages various IP Plans for different metadata versions.
 *
 */
public class IpPlanFactory {

    /**
     * Logger for this class; in this code it is written only from the catch block of getIpPlan, so
     * it is where a failed version lookup becomes visible while callers still receive a plan.
     */
    private final static CssLogger LOG = CssLogger.getCssLogger(IpPlanFactory.class);

    /**
     * These thresholds are compared with the parsed major version in getIpPlan, where a version
     * matches a threshold when it is greater than or equal to it; the values used there must stay
     * ascending (21, 25, 27, 28, 29) for the top-down if-chain to land on the newest applicable
     * table.
     */
    public final static int VERSION_712 = 21; // version number.
    /**
     * With VERSION_716 at 27 checked first, major versions 25 and 26 fall through to this test and
     * receive format714.
     */
    public final static int VERSION_714 = 25; // version number.
    public final static int VERSION_715 = 26; // version number.
    /**
     * Only major version 27 reaches format716 through this threshold, because 28 and above are
     * caught by VERSION_717 or VERSION_7175 earlier in the chain.
     */
    public final static int VERSION_716 = 27; // version number.
    /**
     * Major version 28 selects format717; 29 and above are taken by the VERSION_7175 test that
     * runs before this one.
     */
    public final static int VERSION_717 = 28; // version number.
    /**
     * The highest threshold and the first one tested, so every major version from 29 upward, for
     * example 30 or 45, selects format7175.
     */
    public final static int VERSION_7175 = 29; // version number.

    /**
     * All three zone specifiers read the third formatting argument; this one pads to width one,
     * which in effect prints the number with no padding, so zone 7 gives "7" and zone 15 gives
     * "15".
     */
    static final String ZONEID_1C = "%3$01d";
    /**
     * Third argument zero-padded to two digits, so zone 7 gives "07"; width is a minimum, so 123
     * still prints as "123".
     */
    static final String ZONEID_2C = "%3$02d";
    /**
     * Third argument zero-padded to three digits; every zone-bearing row in the tables uses this
     * form, so zone 5 reads "005", and a zone of 1234 prints as "1234" because the width never
     * truncates.
     */
    static final String ZONEID_3C = "%3$03d";

    /**
     * Site specifiers read the second formatting argument; under SITEID_3C, the form the table
     * rows use, site 12 prints as "012" and site 3 as "003".
     */
    static final String SITEID_1C = "%2$01d";
    static final String SITEID_2C = "%2$02d";
    static final String SITEID_3C = "%2$03d";
    /**
     * Device-number specifiers read the first formatting argument: device 3 prints as "3" under
     * DEVID_1C and "03" under DEVID_2C, so a row like the CM one, a bare DNS name followed by
     * DEVID_1C, reads as that name followed by the unpadded number.
     */
    static final String DEVID_1C = "%1$01d";
    static final String DEVID_2C = "%1$02d";

    /**
     * Subsite specifiers read the fourth argument, so whatever formats these pieces must pass the
     * numbers in the order device, site, zone, subsite; swapping two would silently print one
     * number in the other's slot, for example the site where the zone belongs. Subsite 4 under
     * SUBSID_2C prints as "04".
     */
    static final String SUBSID_1C = "%4$01d";
    static final String SUBSID_2C = "%4$02d";


    /**
     * IP Plans based on metadata versions.
     */
    public final static IpPlanFormat format79[] = {

        new IpPlanFormat(Devices.CM, Subnets.INTELLI_SITE, 1, 30, new String[]{Devices.CM.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.INTELLI_SITE, 1, 200, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.CONVCM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 200, new String[]{"z",ZONEID_3C, "nmd", SITEID_3C, Devices.CONVCM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.DISTR_CONV_SITE, 1, 200, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,"ccm",DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 200, new String[]{"z", ZONEID_3C,"nmd", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.DISTR_CONV_SITE, 1, 200, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,"cbr",DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.INTELLI_SITE, 1, 200, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.CIRCUIT_BASED_REMOTE, 1, 4, new String[]{"z", ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 30, new String[]{"z", ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GCPCSC, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.GCPCSC.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GCPCSC, Subnets.DISTR_CONV_SITE, 1, 2, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,Devices.GCPCSC.getDnsName(),DEVID_2C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 5, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.HPDBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.INTELLI_SITE, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.CIRCUIT_BASED_REMOTE, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.HPDSC.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.INTELLI_SITE, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.CIRCUIT_BASED_REMOTE, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.VPM, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 50, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.VPM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.VPM, Subnets.DISTR_CONV_SITE, 1, 50, new String[]{"cs",SUBSID_2C,"l",SITEID_3C, Devices.VPM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.LSS, Subnets.CIRCUIT_BASED_REMOTE, 1, 30, new String[]{Devices.LSS.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.LSS, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.LSS.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.SSC, Subnets.INTELLI_SITE, 1, 2, new String[]{Devices.SSC.getDnsName(), DEVID_1C}),

        new IpPlanFormat(Devices.RDM, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.RDM.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.ISC, Subnets.INTELLI_SITE, 1, 2, new String[]{Devices.ISC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.ISR, Subnets.INTELLI_SITE, 1, 28, new String[]{Devices.ISR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.SMARTX, Subnets.INTELLI_SITE, 1, 2, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.SMARTX.getDnsName(), DEVID_1C, "cp1"}),
        new IpPlanFormat(Devices.TMG, Subnets.TELEPHONY_SITE, 1, 20, new String[]{"z", ZONEID_3C, Devices.TMG.getDnsName(), DEVID_2C})

    };

    /**
     * Table for major versions 21 through 24; it matches format79, the default table above that is
     * also used below 21 or when the version cannot be read, except that the CONVCM row moves from
     * Subnets.INTELLI_SITE to Subnets.INTELLI_SITE_CM. As a worked reading, the CONVCM row with
     * zone 5, site 12 and device 3 has pieces "z", "005", "s", "012", the CONVCM DNS name and
     * "03". A device may appear in several rows, one per subnet kind, and the second integer
     * varies by row, e.g. 200 for CONVCM and 2 for GCPCSC.
     */
    public final static IpPlanFormat format712[] = {

        new IpPlanFormat(Devices.CM, Subnets.INTELLI_SITE, 1, 30, new String[]{Devices.CM.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.INTELLI_SITE_CM, 1, 200, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.CONVCM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 200, new String[]{"z",ZONEID_3C, "nmd", SITEID_3C, Devices.CONVCM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.DISTR_CONV_SITE, 1, 200, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,"ccm",DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 200, new String[]{"z", ZONEID_3C,"nmd", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.DISTR_CONV_SITE, 1, 200, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,"cbr",DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.INTELLI_SITE, 1, 200, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.CIRCUIT_BASED_REMOTE, 1, 4, new String[]{"z", ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 30, new String[]{"z", ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GCPCSC, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.GCPCSC.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GCPCSC, Subnets.DISTR_CONV_SITE, 1, 2, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,Devices.GCPCSC.getDnsName(),DEVID_2C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 5, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.HPDBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.INTELLI_SITE, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.CIRCUIT_BASED_REMOTE, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.HPDSC.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.INTELLI_SITE, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.CIRCUIT_BASED_REMOTE, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.VPM, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 50, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.VPM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.VPM, Subnets.DISTR_CONV_SITE, 1, 50, new String[]{"cs",SUBSID_2C,"l",SITEID_3C, Devices.VPM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.LSS, Subnets.CIRCUIT_BASED_REMOTE, 1, 30, new String[]{Devices.LSS.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.LSS, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.LSS.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.SSC, Subnets.INTELLI_SITE, 1, 2, new String[]{Devices.SSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.RDM, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.RDM.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.ISC, Subnets.INTELLI_SITE, 1, 2, new String[]{Devices.ISC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.ISR, Subnets.INTELLI_SITE, 1, 28, new String[]{Devices.ISR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.SMARTX, Subnets.INTELLI_SITE, 1, 2, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.SMARTX.getDnsName(), DEVID_1C, "cp1"}),
        new IpPlanFormat(Devices.TMG, Subnets.TELEPHONY_SITE, 1, 20, new String[]{"z", ZONEID_3C, Devices.TMG.getDnsName(), DEVID_2C})

    };

    /**
     * Table for major versions 25 and 26. Compared with format712, the CM row moves to
     * Subnets.INTELLI_SITE_CM, and the SSC row moves there too with its second integer raised from
     * 2 to 3. The CONVBR, HPDBR, HPDSC, ISC, ISR and SMARTX rows that used Subnets.INTELLI_SITE
     * now use Subnets.INTELLI_SITE_150RF; the name pieces of every row are unchanged.
     */
    public final static IpPlanFormat[] format714 = {
        new IpPlanFormat(Devices.CM, Subnets.INTELLI_SITE_CM, 1, 30, new String[]{Devices.CM.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.INTELLI_SITE_CM, 1, 200, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.CONVCM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 200, new String[]{"z",ZONEID_3C, "nmd", SITEID_3C, Devices.CONVCM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.DISTR_CONV_SITE, 1, 200, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,"ccm",DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 200, new String[]{"z", ZONEID_3C,"nmd", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.DISTR_CONV_SITE, 1, 200, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,"cbr",DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.INTELLI_SITE_150RF, 1, 200, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.CIRCUIT_BASED_REMOTE, 1, 4, new String[]{"z", ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 30, new String[]{"z", ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GCPCSC, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.GCPCSC.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GCPCSC, Subnets.DISTR_CONV_SITE, 1, 2, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,Devices.GCPCSC.getDnsName(),DEVID_2C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 5, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.HPDBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.INTELLI_SITE_150RF, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.CIRCUIT_BASED_REMOTE, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.HPDSC.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.INTELLI_SITE_150RF, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.CIRCUIT_BASED_REMOTE, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.VPM, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 50, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.VPM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.VPM, Subnets.DISTR_CONV_SITE, 1, 50, new String[]{"cs",SUBSID_2C,"l",SITEID_3C, Devices.VPM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.LSS, Subnets.CIRCUIT_BASED_REMOTE, 1, 30, new String[]{Devices.LSS.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.LSS, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.LSS.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.SSC, Subnets.INTELLI_SITE_CM, 1, 3, new String[]{Devices.SSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.RDM, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.RDM.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.ISC, Subnets.INTELLI_SITE_150RF, 1, 2, new String[]{Devices.ISC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.ISR, Subnets.INTELLI_SITE_150RF, 1, 28, new String[]{Devices.ISR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.SMARTX, Subnets.INTELLI_SITE_150RF, 1, 2, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.SMARTX.getDnsName(), DEVID_1C, "cp1"}),
        new IpPlanFormat(Devices.TMG, Subnets.TELEPHONY_SITE, 1, 20, new String[]{"z", ZONEID_3C, Devices.TMG.getDnsName(), DEVID_2C})
    };

    /**
     * Table for major version 27. The CONVCM, CONVBR, GCPCSC and VPM rows move from
     * Subnets.DISTR_CONV_SITE to Subnets.DISTR_CONV_SITE_FROM_7_16. The second integer drops from
     * 200 to 30 for CONVCM on INTELLI_SITE_CM and on the distributed subnet, and for CONVBR on the
     * distributed subnet and on INTELLI_SITE_150RF. Both NM_DISPATCH_CONV_ONLY_SITE rows for these
     * two devices keep 200.
     */
    public final static IpPlanFormat[] format716 = {
        new IpPlanFormat(Devices.CM, Subnets.INTELLI_SITE_CM, 1, 30, new String[]{Devices.CM.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.INTELLI_SITE_CM, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.CONVCM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 200, new String[]{"z",ZONEID_3C, "nmd", SITEID_3C, Devices.CONVCM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.DISTR_CONV_SITE_FROM_7_16, 1, 30, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,"ccm",DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 200, new String[]{"z", ZONEID_3C,"nmd", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.DISTR_CONV_SITE_FROM_7_16, 1, 30, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,"cbr",DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.INTELLI_SITE_150RF, 1, 30, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.CIRCUIT_BASED_REMOTE, 1, 4, new String[]{"z", ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 30, new String[]{"z", ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GCPCSC, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.GCPCSC.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GCPCSC, Subnets.DISTR_CONV_SITE_FROM_7_16, 1, 2, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,Devices.GCPCSC.getDnsName(),DEVID_2C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 5, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.HPDBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.INTELLI_SITE_150RF, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.CIRCUIT_BASED_REMOTE, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.HPDSC.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.INTELLI_SITE_150RF, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.CIRCUIT_BASED_REMOTE, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.VPM, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 50, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.VPM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.VPM, Subnets.DISTR_CONV_SITE_FROM_7_16, 1, 50, new String[]{"cs",SUBSID_2C,"l",SITEID_3C, Devices.VPM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.LSS, Subnets.CIRCUIT_BASED_REMOTE, 1, 30, new String[]{Devices.LSS.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.LSS, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.LSS.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.SSC, Subnets.INTELLI_SITE_CM, 1, 3, new String[]{Devices.SSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.RDM, Subnets.IP_SIMULCAST_REMOTE_HDP_SITE, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.RDM.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.ISC, Subnets.INTELLI_SITE_150RF, 1, 2, new String[]{Devices.ISC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.ISR, Subnets.INTELLI_SITE_150RF, 1, 28, new String[]{Devices.ISR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.SMARTX, Subnets.INTELLI_SITE_150RF, 1, 2, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.SMARTX.getDnsName(), DEVID_1C, "cp1"}),
        new IpPlanFormat(Devices.TMG, Subnets.TELEPHONY_SITE, 1, 20, new String[]{"z", ZONEID_3C, Devices.TMG.getDnsName(), DEVID_2C})
    };

    /**
     * Table for major version 28, reorganised around new subnet kinds. CM now has four rows, and
     * the two redundant subnets append a literal "b", so CM device 2 there reads as the CM DNS
     * name, "2", "b". HPDBR, HPDSC, ISC and ISR use the simulcast, repeater and HPD site subnets
     * in place of INTELLI_SITE_150RF and IP_SIMULCAST_REMOTE_HDP_SITE, and SMARTX sits on
     * Subnets.SMARTX. Every CONVCM and CONVBR row uses 30 as the second integer except CONVBR on
     * CIRCUIT_BASED_REMOTE, which keeps 4. The GCPCSC dispatch row drops to 1.
     */
    public final static IpPlanFormat[] format717 = {
        new IpPlanFormat(Devices.CM, Subnets.INTELLI_SITE_CM, 1, 30, new String[]{Devices.CM.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.CM, Subnets.INTELLI_SITE_CM_TSUB, 1, 30, new String[]{Devices.CM.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.CM, Subnets.INTELLI_SITE_CM__NON_TSUB_REDUNDANT, 1, 30, new String[]{Devices.CM.getDnsName(), DEVID_1C,"b"}),
        new IpPlanFormat(Devices.CM, Subnets.INTELLI_SITE_CM_TSUB_REDUNDANT, 1, 30, new String[]{Devices.CM.getDnsName(), DEVID_1C,"b"}),
        new IpPlanFormat(Devices.CONVCM, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 30, new String[]{"z",ZONEID_3C, "nmd", SITEID_3C, Devices.CONVCM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.DISTR_CONV_SITE_FROM_7_16, 1, 30, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,"ccm",DEVID_2C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.NM_DISPATCH_STANDALONE_CONV, 1, 30, new String[]{"z",ZONEID_3C,"nmd",SITEID_3C, Devices.CONVCM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.SIMULCAST_PRIME_NOTSUB, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.CONVCM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVCM, Subnets.INTELLI_SITE_CM_TSUB, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.CONVCM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 30, new String[]{"z", ZONEID_3C,"nmd", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.DISTR_CONV_SITE_FROM_7_16, 1, 30, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,"cbr",DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.INTELLI_SITE_150RF, 1, 30, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.CIRCUIT_BASED_REMOTE, 1, 4, new String[]{"z", ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.REPEATER_HPD_SITE, 1, 30, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.NM_DISPATCH_STANDALONE_CONV, 1, 30, new String[]{"z",ZONEID_3C,"nmd",SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.SIMULCAST_PRIME_NOTSUB, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.SIMULCAST_SUBSITE_TSUB, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.SIMULCAST_SUBSITE64, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.INTELLI_SITE_CM_TSUB, 1, 30, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),

        new IpPlanFormat(Devices.GCPCSC, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 1, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.GCPCSC.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GCPCSC, Subnets.DISTR_CONV_SITE_FROM_7_16, 1, 2, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,Devices.GCPCSC.getDnsName(),DEVID_2C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.CIRCUIT_BASED_REMOTE, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.SIMULCAST_PRIME_NOTSUB, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.SIMULCAST_SUBSITE, 1, 5, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.HPDBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.INTELLI_SITE_CM_TSUB, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.SIMULCAST_SUBSITE_TSUB, 1, 5, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.HPDBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.REPEATER_SITE_SUBNET_TSUB, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.HPD_SITE_SUBNET_TSUB, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.REPEATER_SITE_SUBNET_NON_TSUB, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDBR, Subnets.HPD_SITE_SUBNET_NON_TSUB, 1, 5, new String[]{Devices.HPDBR.getDnsName(), DEVID_1C}),

        new IpPlanFormat(Devices.HPDSC, Subnets.SIMULCAST_SUBSITE, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.HPDSC.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.CIRCUIT_BASED_REMOTE, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.SIMULCAST_PRIME_NOTSUB, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.SIMULCAST_SUBSITE_TSUB, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.HPDSC.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.INTELLI_SITE_CM_TSUB, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.REPEATER_SITE_SUBNET_TSUB, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.HPD_SITE_SUBNET_TSUB, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.REPEATER_SITE_SUBNET_NON_TSUB, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.HPDSC, Subnets.HPD_SITE_SUBNET_NON_TSUB, 1, 2, new String[]{Devices.HPDSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.VPM, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 50, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.VPM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.VPM, Subnets.DISTR_CONV_SITE_FROM_7_16, 1, 50, new String[]{"cs",SUBSID_2C,"l",SITEID_3C, Devices.VPM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.VPM, Subnets.NM_DISPATCH_STANDALONE_CONV, 1, 50, new String[]{"z",ZONEID_3C,"s",SITEID_3C, Devices.VPM.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.LSS, Subnets.CIRCUIT_BASED_REMOTE, 1, 30, new String[]{Devices.LSS.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.LSS, Subnets.SIMULCAST_SUBSITE_TSUB, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.LSS.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.LSS, Subnets.SIMULCAST_SUBSITE, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, "i", Devices.LSS.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.SSC, Subnets.INTELLI_SITE_CM, 1, 3, new String[]{Devices.SSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.SSC, Subnets.INTELLI_SITE_CM_TSUB, 1, 3, new String[]{Devices.SSC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.RDM, Subnets.SIMULCAST_SUBSITE_TSUB, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.RDM.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.RDM, Subnets.SIMULCAST_SUBSITE, 1, 2, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.RDM.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.RDM, Subnets.SYSSUBNET, 1, 2, new String[]{"z", ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.RDM.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.ISC, Subnets.REPEATER_SITE_SUBNET_NON_TSUB, 1, 2, new String[]{Devices.ISC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.ISC, Subnets.REPEATER_SITE_SUBNET_TSUB, 1, 2, new String[]{Devices.ISC.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.ISR, Subnets.REPEATER_SITE_SUBNET_NON_TSUB, 1, 28, new String[]{Devices.ISR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.ISR, Subnets.REPEATER_SITE_SUBNET_TSUB, 1, 28, new String[]{Devices.ISR.getDnsName(), DEVID_1C}),
        new IpPlanFormat(Devices.SMARTX, Subnets.SMARTX, 1, 2, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.SMARTX.getDnsName(), DEVID_1C, "cp1"}),
        new IpPlanFormat(Devices.TMG, Subnets.TELEPHONY_SITE, 1, 20, new String[]{"z", ZONEID_3C, Devices.TMG.getDnsName(), DEVID_2C})
        
    };

    /**
     * Table for major versions 29 and above, and the one getLatestIpPlan returns. It has 23 rows
     * covering only CONVBR, GRV, GSLC and GSLC2, so a plan built here for another device, such as
     * CM or TMG, carries a table with no rows for that device. The GRV distributed-site row uses
     * the literal "ccm" piece rather than the GRV DNS name. The GSLC and GSLC2 simulcast subsite
     * rows contain no subsite specifier, so their pieces never include the subsite number.
     */
    public final static IpPlanFormat[] format7175 = {
        new IpPlanFormat(Devices.CONVBR, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 30, new String[]{"z", ZONEID_3C,"nmd", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.DISTR_CONV_SITE_FROM_7_16, 1, 30, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,"cbr",DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.INTELLI_SITE_150RF, 1, 30, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.CIRCUIT_BASED_REMOTE, 1, 4, new String[]{"z", ZONEID_3C, "s", SITEID_3C,  SUBSID_2C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.REPEATER_HPD_SITE, 1, 30, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.NM_DISPATCH_STANDALONE_CONV, 1, 30, new String[]{"z",ZONEID_3C,"nmd",SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.SIMULCAST_PRIME_NOTSUB, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.SIMULCAST_SUBSITE_TSUB, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.SIMULCAST_SUBSITE64, 1, 30, new String[]{"z",ZONEID_3C, "s", SITEID_3C, SUBSID_2C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.CONVBR, Subnets.INTELLI_SITE_CM_TSUB, 1, 30, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.CONVBR.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GRV, Subnets.NM_DISPATCH_CONV_ONLY_SITE, 1, 30, new String[]{"z", ZONEID_3C,"nmd", SITEID_3C, Devices.GRV.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GRV, Subnets.DISTR_CONV_SITE_FROM_7_16, 1, 30, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,"ccm",DEVID_2C}),
        new IpPlanFormat(Devices.GRV, Subnets.NM_DISPATCH_STANDALONE_CONV, 1, 30, new String[]{"z",ZONEID_3C,"nmd",SITEID_3C, Devices.GRV.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GRV, Subnets.SIMULCAST_PRIME_NOTSUB, 1, 12, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.GRV.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GRV, Subnets.INTELLI_SITE_CM_TSUB, 1, 12, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.GRV.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GSLC, Subnets.SIMULCAST_PRIME_NOTSUB, 1, 12, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.GSLC.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GSLC, Subnets.SIMULCAST_SUBSITE64, 1, 12, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.GSLC.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GSLC, Subnets.SIMULCAST_SUBSITE_TSUB, 1, 12, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.GSLC.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GSLC, Subnets.DISTR_CONV_SITE_FROM_7_16, 1, 30, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,Devices.GSLC.getDnsName(),DEVID_2C}),
        new IpPlanFormat(Devices.GSLC2, Subnets.SIMULCAST_PRIME_NOTSUB, 1, 12, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.GSLC2.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GSLC2, Subnets.SIMULCAST_SUBSITE64, 1, 12, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.GSLC2.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GSLC2, Subnets.SIMULCAST_SUBSITE_TSUB, 1, 12, new String[]{"z", ZONEID_3C, "s", SITEID_3C, Devices.GSLC2.getDnsName(), DEVID_2C}),
        new IpPlanFormat(Devices.GSLC2, Subnets.DISTR_CONV_SITE_FROM_7_16, 1, 30, new String[]{"cs",SUBSID_2C,"l",SITEID_3C,Devices.GSLC2.getDnsName(),DEVID_2C})        
    };

    
    /**
     * Tables are listed oldest to newest, and getLatestIpPlan depends on that order by taking the
     * last element. getIpPlan names each table directly and never reads this array, so a new table
     * must be appended at the end here and also given its own threshold and branch in getIpPlan.
     */
    public final static IpPlanFormat ALL_IP_PLANS[][] = {
            format79, format712, format714, format716, format717, format7175
    };
    
    /**
     * Builds a new IpPlan for dev and attaches the table that matches the current metadata
     * version. It never returns null, even when the version lookup throws. Each call creates a
     * separate IpPlan, but the tables it receives are the shared static arrays.
     */
    public static IpPlan getIpPlan(Devices dev) {

        IpPlan pln = new IpPlan(dev);
        // format79 is attached before the version is read, so if building VersionObj or parsing
        // the major number throws, the plan returned after the catch block still has a table.
        pln.setIpPlanFormat(IpPlanFactory.format79);
        
        // The version is fetched on every call rather than held in this class, so plans created
        // after the metadata version changes can pick a different table from plans created before.
        String metadataVersion = MetadataAcquisitionService.getMetadataVersion();
        try {
            // Everything from here to the end of the if-chain sits inside the try, so any
            // exception raised by VersionObj ends the selection and leaves the default table in
            // place.
            VersionObj verObj = new VersionObj(metadataVersion);
            // Integer.parseInt throws NumberFormatException when the major part is not a plain
            // integer, for example "x" or "7.1"; that exception is caught below and the plan keeps
            // format79.
            int majorVersion = Integer.parseInt(verObj.getMajorVersion());


            // Tests run from the highest threshold down, and each is a greater-or-equal check, so
            // the first match is the newest table allowed. If a lower test came first, for example
            // majorVersion >= VERSION_712, then major 28 would match it and wrongly get format712.
            // Traces: 30 gives format7175, 28 gives format717, 22 gives format712.
            if(majorVersion>=VERSION_7175) {
                pln.setIpPlanFormat(IpPlanFactory.format7175);
            } else if (majorVersion>=VERSION_717) {
                // Reached only when majorVersion is below 29, so this branch covers exactly 28.
                pln.setIpPlanFormat(IpPlanFactory.format717);
            } else if (majorVersion>=VERSION_716) {
                // Reached only for majors below 28; 27 lands here.
                pln.setIpPlanFormat(IpPlanFactory.format716);
            } else if (majorVersion>=VERSION_714) {
                // Reached only for majors below 27, so 25 and 26 get format714.
                pln.setIpPlanFormat(IpPlanFactory.format714);
            } else if (majorVersion>=VERSION_712) {
                // Majors 21 through 24 land here, for example 22 gives format712.
                pln.setIpPlanFormat(IpPlanFactory.format712);
            } else {
                // Majors below 21, for example 20, and also zero or negative values, end here and
                // receive format79, the same table set before the try.
                pln.setIpPlanFormat(IpPlanFactory.format79);
            }
        } catch( Exception e ) {
            // The exception is logged and then swallowed; the method returns the plan with
            // format79, so a caller cannot tell from the result alone that the version lookup
            // failed.
            LOG.error("getIpPlan - exception in IpPlanFactory. Unable to create IpPlan", e);
        }

        // The returned plan always has a table set, either the version-selected one or the
        // format79 default.
        return pln;
    }

    /**
     * Returns the newest table, format7175 in the current ALL_IP_PLANS, no matter what metadata
     * version is active. The array returned is the static array itself, not a copy, so changing
     * one of its elements would change the table for every later caller.
     */
    public static IpPlanFormat[] getLatestIpPlan() {
    	// the last entry is the newest IP plan
    	return ALL_IP_PLANS[ALL_IP_PLANS.length - 1];
    }
}
