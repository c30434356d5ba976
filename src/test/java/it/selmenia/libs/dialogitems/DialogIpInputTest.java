/*
 * Drives the IP-address input dialog. OK is enabled only while the field holds a complete address,
 * IPv4 or, with the flag set, IPv6, and _host_click receives the button key and the field's text.
 */
package it.selmenia.libs.dialogitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogIpInputTest {
    public static BA processBA;
    static int key;
    static String text;

    public static void _host_click(int k, String t) {
        key = k;
        text = t;
    }

    @Before
    public void reset() {
        key = -1;
        text = null;
    }

    private static dialogipinput input(DialogScreen s) throws Exception {
        dialogipinput d = new dialogipinput();
        d._initialize(s.ba, s.panel, DialogIpInputTest.class);
        return d;
    }

    /** Whether OK is on once the field holds the text. */
    private static boolean accepts(DialogScreen s, String address) {
        // OK's state is read right after setting the text, so the check runs on the text change
        // itself.
        s.views(EditText.class).get(0).setText(address);
        return s.text("OK").isEnabled();
    }

    @Test
    public void typeAnAddressAndConfirm() throws Exception {
        DialogScreen s = DialogScreen.open(DialogIpInputTest.class);
        // The second string after the empty button slots is the field's starting text, which is
        // empty here.
        input(s)._addipinputdialog("OBD adapter", "Its address", "OK", "Cancel", null, null, "0.0.0.0", "", false, "Host");
        EditText field = s.views(EditText.class).get(0);
        // Every prefix, such as "192.168.10.", leaves OK off; only the full address turns it on.
        for (char c : "192.168.10.1".toCharArray()) {
            assertFalse(s.text("OK").isEnabled());
            field.append(String.valueOf(c));
        }
        assertTrue(s.text("OK").isEnabled());
        DialogScreen.idle(300);
        s.text("OK").performClick();
        DialogScreen.idle(10);
        assertEquals(1, key);
        assertEquals("192.168.10.1", text);
    }

    @Test
    public void okOnlyForAValidIpv4Address() throws Exception {
        DialogScreen s = DialogScreen.open(DialogIpInputTest.class);
        input(s)._addipinputdialog("OBD adapter", "", "OK", "Cancel", null, null, "", "192.168.0", false, "Host");
        assertFalse(s.text("OK").isEnabled());
        for (String bad : new String[] {"256.1.1.1", "1.2.3.4.5", "1.2.3.", "a.b.c.d", "1.2.3.4 ", "fe80:0:0:0:0:0:0:1"})
            assertFalse(bad, accepts(s, bad));
        for (String good : new String[] {"0.0.0.0", "255.255.255.255", "10.0.0.1", "01.2.3.4"})
            assertTrue(good, accepts(s, good));
        accepts(s, "1.2.3");
        // Cancel reports the text even though "1.2.3" is incomplete.
        s.text("Cancel").performClick();
        DialogScreen.idle(10);
        assertEquals(2, key);
        assertEquals("1.2.3", text);
    }

    @Test
    public void ipv6ModeTakesTheFullLowerCaseForm() throws Exception {
        DialogScreen s = DialogScreen.open(DialogIpInputTest.class);
        input(s)._addipinputdialog("OBD adapter", "", "OK", null, null, null, "", "FE80:0:0:0:0:0:0:1", true, "Host");
        // The upper-case starting text leaves OK on, yet the same text typed in is refused. Only
        // the full eight-group lower-case hex form passes, with groups of up to four digits, and
        // the "::" shorthand and IPv4 are refused.
        assertTrue(s.text("OK").isEnabled());
        for (String bad : new String[] {"fe80::1", "192.168.0.10", "fe80:0:0:0:0:0:0:g", "fe80:0:0:0:0:0:0:12345", "FE80:0:0:0:0:0:0:1"})
            assertFalse(bad, accepts(s, bad));
        assertTrue(accepts(s, "2001:db8:85a3:0:0:8a2e:370:7334"));
        s.text("OK").performClick();
        DialogScreen.idle(10);
        assertEquals("2001:db8:85a3:0:0:8a2e:370:7334", text);
    }
}
