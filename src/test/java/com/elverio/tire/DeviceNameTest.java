/*
 * Checks that obdfilter._isalloweddevicename refuses the listed denied names and the empty name
 * and accepts names containing obd in either case; its first argument is passed as null.
 */
package com.elverio.tire;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DeviceNameTest {
    @Test
    public void deniedAndEmptyNamesAreRefusedOthersAllowed() throws Exception {
        assertFalse(obdfilter._isalloweddevicename(null, "My Toyota Touch 2"));
        assertFalse(obdfilter._isalloweddevicename(null, "iPhone"));
        assertFalse(obdfilter._isalloweddevicename(null, ""));
        assertTrue(obdfilter._isalloweddevicename(null, "OBDII"));
        assertTrue(obdfilter._isalloweddevicename(null, "galaxy obd"));
    }
}
