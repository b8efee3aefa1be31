package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LogEntryTest {

    static final String BANNER = LogEntry.PRODUCT_NAMES[7];
    static final String FIRST = "[2012/08/06 14:21:27] [message] " + BANNER + " : 1.0 (Build 1)\n"
            + "[2012/08/06 14:21:28] [debug] d1\n"
            + "[2012/08/06 14:21:30] [warning] w1\n";
    static final String SECOND = "[2012/08/07 09:00:00] [message] " + BANNER + " : 1.0 (Build 2)\n"
            + "[2012/08/07 09:00:05] [debug] d2\n"
            + "[2012/08/07 09:00:10] [error] e2\n"
            + "\tat a.B.c(B.java:2)\n"
            + "\tat a.B.c(B.java:3)\n";
    static final String LOG = "[2012/08/06 14:00:00] [message] before any start\n" + FIRST + SECOND;

    @Test
    void splitsALogAtStartBannersIntoEntriesAndSections() {
        LogEntry[] entries = LogEntry.parse(LOG);
        assertEquals(3, entries.length);
        assertEquals("Original", entries[0].toString());
        assertEquals(LOG, entries[0].text);
        // The label keeps the seconds of the banner's timestamp.
        assertEquals("2012/08/06 14:21:27 (Build 1)", entries[1].toString());
        assertEquals(FIRST, entries[1].text);
        assertEquals("2012/08/07 09:00:00 (Build 2)", entries[2].toString());
        LogEntry entry = entries[2];
        assertEquals(SECOND, entry.text);
        assertEquals(1, entry.getDebugCount());
        assertEquals(1, entry.getMessageCount());
        assertEquals(0, entry.getWarningCount());
        assertEquals(1, entry.getErrorCount());
        LogSection debug = entry.getDebugEntries()[0];
        assertEquals("[2012/08/07 09:00:05] [debug] d2\n", SECOND.substring(debug.start, debug.start + debug.length));
        // The last section runs to the end of the entry, stack lines included.
        LogSection error = entry.getErrorEntries()[0];
        assertEquals(SECOND.substring(SECOND.indexOf("[2012/08/07 09:00:10]")), SECOND.substring(error.start, error.start + error.length));
        assertEquals("2012/08/07 09:00:10", error.timestamp);
    }

    @Test
    void endsAtABannerWithoutItsSourceAndKeepsTheEntriesBefore() {
        LogEntry[] entries = LogEntry.parse(FIRST + "[2012/08/08 10:00:00] [message] " + BANNER + " without source\n");
        assertEquals(2, entries.length);
        assertEquals("2012/08/06 14:21:27 (Build 1)", entries[1].toString());
        assertEquals(FIRST, entries[1].text);
    }
}
