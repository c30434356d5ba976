/*
 * Checks that an error reaching the default handler on the main thread is written to the crash
 * file. Once a report server is set, the report is also sent to that server and the file is
 * removed.
 */
package com.elverio.tire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reportserver.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    /** What Android does with an error that nothing caught on the main thread. */
    private static void crash(String message) {
        // Calls whichever default handler is in place after start, passing the main thread, so the
        // error arrives as it would when uncaught there.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException(message));
    }

    @Test
    public void anUncaughtErrorIsReportedToTheServer() throws Exception {
        AppHost.start();
        try (ReportServer server = new ReportServer()) {
            // Points the crash reporter at the local server; the next test skips this call, so its
            // report is not sent.
            starter._crashreport._initialize(starter.processBA, "TA_Crash.txt", server.url());
            crash("gauge failed");
            assertEquals(1, server.reports.size());
            String report = server.reports.get(0);
            assertTrue(report, report.contains("java.lang.IllegalStateException: gauge failed") && report.contains("Version Name: 1.0"));
            // A report that reached the server leaves no file behind.
            assertFalse(new File(anywheresoftware.b4a.objects.streams.File.getDirInternal(), "TA_Crash.txt").exists());
        }
    }

    @Test
    public void aReportThatCouldNotBeSentStaysInItsFile() throws Exception {
        AppHost.start();
        crash("no network");
        // With no server configured, the report stays in the internal folder under the same name.
        File report = new File(anywheresoftware.b4a.objects.streams.File.getDirInternal(), "TA_Crash.txt");
        assertTrue(new String(Files.readAllBytes(report.toPath()), "UTF-8").contains("java.lang.IllegalStateException: no network"));
    }
}
