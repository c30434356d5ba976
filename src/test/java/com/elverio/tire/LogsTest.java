/*
 * Exercises the logger module against the log folder of a freshly started app. It covers writing,
 * flushing and closing the debug log, the OBD log's clear and encoded lines, and listing logs by
 * date before cleanup removes the oldest.
 */
package com.elverio.tire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogsTest {
    private static File logFolder() {
        return new File(starter._internalfilepath + sharedvar._logfolder);
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void theDebugLogIsWrittenFlushedAndClosedWhenTheTaskIsRemoved() throws Exception {
        AppHost.start();
        BA ba = starter.processBA;
        // Takes the first listed file as the debug log that start opened.
        File log = logFolder().listFiles()[0];
        logger._logdebug(ba, "first line");
        logger._flushlogs(ba);
        assertTrue(read(log).contains(" first line\n"));
        // Removing the task closes the logs, so later lines are dropped and the file ends with the
        // closing line.
        starter.mostCurrent.onTaskRemoved(null);
        logger._logdebug(ba, "after closing");
        String text = read(log);
        assertTrue(text.endsWith(" Log closed\n"));
        assertFalse(text.contains("after closing"));
    }

    @Test
    public void theObdLogIsClearTextWithoutKeyAndXorBase64WithOne() throws Exception {
        AppHost.start();
        BA ba = starter.processBA;
        logger._openobdlog(ba, "");
        logger._writeobdline(ba, "010C 41 0C 1A F8");
        logger._closelogs(ba);
        // Reopening with a key writes to the same file, named from the debug log's start time, so
        // the second line follows the first.
        logger._openobdlog(ba, "k3y");
        logger._writeobdline(ba, "010D 41 0D 32");
        logger._flushlogs(ba);
        File obd = new File(logFolder(), util._buildlogfilename(ba, "fxm", logger._debugstarttime));
        String[] lines = read(obd).split("\n");
        assertEquals("010C 41 0C 1A F8", lines[0]);
        byte[] decoded = Base64.getDecoder().decode(lines[1]);
        // XOR with the same key undoes the encoding, so applying _xorbytes to the decoded bytes
        // gives back the written line.
        assertArrayEquals("010D 41 0D 32".getBytes(StandardCharsets.UTF_8), byteencoder._xorbytes(ba, decoded, "k3y".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void logsAreListedNewestFirstAndCleanupKeepsTheNewestNine() throws Exception {
        AppHost.start();
        BA ba = starter.processBA;
        File[] all = logFolder().listFiles();
        // The debug log gets the newest time, 20,000,000 ms, while old0 to old10 get 1,000,000 to
        // 11,000,000.
        all[0].setLastModified(1_000_000L * 20);
        for (int i = 0; i < 11; i++) {
            File f = new File(logFolder(), "old" + i + ".log");
            f.createNewFile();
            f.setLastModified(1_000_000L * (i + 1));
        }
        List byDate = logger._listlogfilesbydate(ba);
        assertEquals(12, byDate.getSize());
        assertEquals(all[0].getName(), ((logger._fileandtime) byDate.Get(0)).Name);
        assertEquals("old10.log", ((logger._fileandtime) byDate.Get(1)).Name);
        logger._cleanuplogs(ba);
        // Nine are kept, the debug log and old10 down to old3, so old2 and everything older is
        // removed.
        assertEquals(9, logFolder().list().length);
        assertTrue(new File(logFolder(), "old3.log").exists());
        assertFalse(new File(logFolder(), "old2.log").exists());
    }
}
