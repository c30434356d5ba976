// Stand-in for the archiver library: zips files on a background thread and raises <event>_ZipProgression
// (file number, name) for each file and <event>_ZipDone (success, count) on the main thread.
package flm.b4a.archiver;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ArchiverForB4A {
    /** Each file is given by its path, or by its name in srcDir. */
    public void AsyncZipFiles(final BA ba, final String srcDir, final String[] files, final String destDir, final String zipName, String eventPrefix) {
        final String event = eventPrefix.toLowerCase(BA.cul);
        new Thread(new Runnable() {
            public void run() {
                int done = 0;
                boolean success = true;
                try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(destDir, zipName)))) {
                    byte[] buffer = new byte[8192];
                    for (String name : files) {
                        File f = new File(srcDir, name);
                        ba.raiseEventFromUI(this, event + "_zipprogression", done + 1, f.getName());
                        zip.putNextEntry(new ZipEntry(f.getName()));
                        try (InputStream in = new FileInputStream(f)) {
                            int n;
                            while ((n = in.read(buffer)) > 0)
                                zip.write(buffer, 0, n);
                        }
                        zip.closeEntry();
                        done++;
                    }
                } catch (Exception e) {
                    success = false;
                }
                ba.raiseEventFromUI(this, event + "_zipdone", success, done);
            }
        }).start();
    }
}
