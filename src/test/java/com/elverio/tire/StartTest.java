/*
 * Checks what a cold start leaves behind (settings defaults in the store, loaded strings and a
 * written debug log), and that a second start keeps the values already stored and loads the stored
 * language.
 */
package com.elverio.tire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startStoresTheDefaultsLoadsTheStringsAndOpensTheDebugLog() throws Exception {
        AppHost.start();
        keyvaluestore store = starter._settingstorage;
        assertEquals(5000, store._get("sett_refresh_time"));
        String[] tires = {"FL", "FR", "RL", "RR"};
        // Each layout, L and P, gets one entry per tire from FL to RR; its Gauge is its 1-based
        // place in that order and its Position is its own key, so sett_pos_P_tireRL holds Gauge
        // "3".
        for (String layout : new String[] {"L", "P"}) {
            for (int i = 0; i < tires.length; i++) {
                starter._tire t = (starter._tire) store._get("sett_pos_" + layout + "_tire" + tires[i]);
                assertEquals(String.valueOf(i + 1), t.Gauge);
                assertEquals("sett_pos_" + layout + "_tire" + tires[i], t.Position);
            }
        }
        assertEquals("Front left", store._get("sett_tire_name_1"));
        assertEquals("Settings", starter._localize._translate("tasetting_activity_title"));
        // Flushing first puts the buffered log on disk, so the log folder holds exactly one file
        // to read.
        logger._flushlogs(starter.processBA);
        File[] logs = new File(starter._internalfilepath + sharedvar._logfolder).listFiles();
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
        assertTrue(log, log.contains("Debug Log opened at") && log.contains("Version Name: 1.0") && log.contains("SDK: 35"));
    }

    @Test
    public void aRestartKeepsTheStoredValuesAndAppliesTheStoredLanguage() throws Exception {
        AppHost.start();
        starter._settingstorage._put("sett_refresh_time", 1000);
        starter._settingstorage._put("sett_currentlanguage", starter._localize._language_it);
        // The second start must not write the defaults back: the refresh time stays 1000, while a
        // key never changed still holds its default.
        AppHost.start();
        assertEquals(1000, starter._settingstorage._get("sett_refresh_time"));
        assertEquals("Front left", starter._settingstorage._get("sett_tire_name_1"));
        assertEquals("Impostazioni", starter._localize._translate("tasetting_activity_title"));
    }
}
