/*
 * Tests the localizator that a start leaves in starter._localize. It covers which language gets
 * loaded, how single keys, lists, numbered formats and whole panels are translated, and how a
 * forced language with a second one behind it is applied.
 */
package com.elverio.tire;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringsTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void theDevicesLanguageIsLoadedOrEnglishWhenItHasNoStrings() throws Exception {
        Locale.setDefault(Locale.ITALY);
        AppHost.start();
        assertEquals("Impostazioni", starter._localize._translate("tasetting_activity_title"));
        // There are no French strings, so this start falls back to English.
        Locale.setDefault(Locale.FRANCE);
        AppHost.start();
        assertEquals("Settings", starter._localize._translate("tasetting_activity_title"));
    }

    @Test
    public void keysListsFormatsAndPanelsAreTranslated() throws Exception {
        main screen = AppHost.start();
        localizator strings = starter._localize;
        // Key lookup ignores case, and an unknown key comes back exactly as given.
        assertEquals("Settings", strings._translate("TaSetting_Activity_Title"));
        assertEquals("No such Key", strings._translate("No such Key"));
        List keys = new List();
        keys.Initialize();
        keys.Add("dialog_error");
        keys.Add("unknown");
        assertEquals(Arrays.asList("Error", "unknown"), strings._translatelist(keys).getObject());
        List args = new List();
        args.Initialize();
        args.Add("3");
        args.Add(5);
        // Placeholders are 1-based and may repeat: {1} takes "3" and {2} takes the integer 5,
        // giving "3 of 5, 3".
        assertEquals("3 of 5, 3", strings._translateformat("{1} of {2}, {1}", args));
        BALayout panel = new BALayout(screen);
        TextView label = new TextView(screen);
        label.setText("dialog_warning");
        EditText edit = new EditText(screen);
        edit.setHint("ta_gallery_edit_hint");
        panel.addView(label);
        panel.addView(edit);
        // The label's text and the edit's hint are read as keys and replaced in place.
        strings._translatepanel(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), panel));
        assertEquals("Warning", label.getText().toString());
        assertEquals("New name", edit.getHint().toString());
    }

    @Test
    public void aForcedLanguageReplacesAllStringsOrLiesOverTheDefault() throws Exception {
        AppHost.start();
        localizator strings = starter._localize;
        strings._applylanguage("it", "en");
        assertEquals("Impostazioni", strings._translate("tasetting_activity_title"));
        // There are no German strings, so the second language, English, is used. With an empty
        // second argument the key itself comes back.
        strings._applylanguage("de", "en");
        assertEquals("Settings", strings._translate("tasetting_activity_title"));
        strings._applylanguage("de", "");
        assertEquals("tasetting_activity_title", strings._translate("tasetting_activity_title"));
    }
}
