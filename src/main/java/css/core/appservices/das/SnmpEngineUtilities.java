package css.core.appservices.das;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.util.DefaultPDUFactory;
import org.snmp4j.util.TableEvent;
import org.snmp4j.util.TableUtils;

/** Reads values from the SNMP agent of a device. */
public class SnmpEngineUtilities {

    private static final int SNMP_PORT = 161;
    private static final String COMMUNITY = "public";
    // Short, so that an unreachable device soon ends in an exception.
    private static final long TIMEOUT_MS = 1000;
    /**
     * One retry after a 1000 ms timeout, so an unanswered request fails after about 2 s.
     */
    private static final int RETRIES = 1;

    /**
     * Walks the table columns columnOids on the device at ipAddress and returns one array per row,
     * its values in column order, each rendered by the SNMP type at the same position of
     * snmpTypes: OCTET STRING as its bytes in text, line ends kept; any other, such as INTEGER, as
     * its usual text. A value missing from a row is null.
     */
    public static String[][] getDeviceFieldsValues(String ipAddress, Object[] columnOids, Object[] snmpTypes) throws IOException {
        // Each column OID is built from its element's text.
        OID[] columns = new OID[columnOids.length];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new OID(columnOids[i].toString());
        }
        CommunityTarget<UdpAddress> target = new CommunityTarget<>(new UdpAddress(ipAddress + "/" + SNMP_PORT), new OctetString(COMMUNITY));
        // GETBULK, used by the walk below, needs version 2c or later.
        target.setVersion(SnmpConstants.version2c);
        target.setTimeout(TIMEOUT_MS);
        target.setRetries(RETRIES);

        try (Snmp snmp = new Snmp(new DefaultUdpTransportMapping())) {
            // Without listen the transport receives no responses and every request times out.
            snmp.listen();
            // Null bounds walk the whole table; an empty table gives an empty array.
            List<TableEvent> events = new TableUtils(snmp, new DefaultPDUFactory(PDU.GETBULK)).getTable(target, columns, null, null);
            String[][] rows = new String[events.size()][];
            for (int r = 0; r < rows.length; r++) {
                TableEvent event = events.get(r);
                // A timeout or agent error on any row fails the whole walk.
                if (event.isError()) {
                    throw new IOException("SNMP walk of " + ipAddress + " failed: " + event.getErrorMessage());
                }
                VariableBinding[] values = event.getColumns();
                rows[r] = new String[values.length];
                for (int c = 0; c < values.length; c++) {
                    if (null != values[c]) {
                        rows[r][c] = render(values[c].getVariable(), snmpTypes[c]);
                    }
                }
            }
            return rows;
        }
    }

    private static String render(Variable value, Object snmpType) {
        // Matches only an Integer equal to SYNTAX_OCTET_STRING, so a Long or a text type falls
        // through to toString. The cast throws ClassCastException if the agent sends another type.
        if (Integer.valueOf(SMIConstants.SYNTAX_OCTET_STRING).equals(snmpType)) {
            return new String(((OctetString) value).getValue(), StandardCharsets.UTF_8);
        }
        return value.toString();
    }
}
