/*
 * Checks how cause codes are named: EventCause.causeName returns a fixed text for each known code
 * and "Unknown cause (n)" for any other. BlipNodeCause.CAUSE_NAMES is an array indexed by cause
 * code, and over the codes both lists share its entries match causeName.
 */
package com.zenlabex.blipnet.api.event;

import static org.junit.Assert.assertEquals;

import com.zenlabex.blipnet.api.blipnode.BlipNodeCause;

import org.junit.Test;

public class EventCauseTest {

    @Test
    public void namesKnownCausesAndNumbersUnknownOnes() {
        assertEquals("Page Timeout", EventCause.causeName(EventCause.CAUSE_PAGE_TIMEOUT));
        assertEquals("No more BlipNode licenses available",
                EventCause.causeName(EventCause.CAUSE_NO_MORE_BLIPNODE_LICENSES_AVAILABLE));
        assertEquals("Key Missing", EventCause.causeName(EventCause.CAUSE_KEY_MISSING));
        assertEquals("Neg Result Remote", EventCause.causeName(EventCause.CAUSE_GOEP_NEG_RESULT_REMOTE));
        // Codes 50 and 0 have no name, so the number is shown in brackets.
        assertEquals("Unknown cause (50)", EventCause.causeName(50));
        assertEquals("Unknown cause (0)", EventCause.causeName(0));
    }

    @Test
    public void blipNodeCauseNamesAreIndexedByCause() {
        assertEquals("Unknown", BlipNodeCause.CAUSE_NAMES[0]);
        assertEquals("Max connections reached", BlipNodeCause.CAUSE_NAMES[BlipNodeCause.CAUSE_MAX_CONNECTIONS_REACHED]);
        assertEquals("BlipNode restarting", BlipNodeCause.CAUSE_NAMES[BlipNodeCause.CAUSE_RESTARTING]);
        // the causes both lists share carry the same names
        for (int cause = BlipNodeCause.CAUSE_INTERNAL_ERROR; cause <= BlipNodeCause.CAUSE_SYSTEM_ENDED_CONNECTION; cause++) {
            // Each code in the shared range indexes the array, so it reaches at least
            // CAUSE_SYSTEM_ENDED_CONNECTION.
            assertEquals(EventCause.causeName(cause), BlipNodeCause.CAUSE_NAMES[cause]);
        }
    }
}
