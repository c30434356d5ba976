/*
 * Runs the settings screen: an activity that shows a settings dialog, turns the user's choices
 * into stored settings, and offers two actions, zipping recent log files for an email intent and
 * resetting all settings after a confirmation. The lifecycle part creates a shared process context
 * once, waits for the first real layout size, then raises the globals, activity_create and
 * activity_resume events that reach the static underscore methods. Those methods share static
 * state: _settings keeps the dialog's in-progress values across a pause, and _unitpressure records
 * which pressure unit the sliders were shown in. That unit is needed when slider values are
 * converted back to bar. Dialog events come back by name: Settings_Click after the dialog closes,
 * ConfirmAgain_Click after the reset question, and Zip_ZipDone once the archive is written.
 */
package com.elverio.tire;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.archiver.ArchiverForB4A;

import it.selmenia.libs.dialogitems.dialogmessage;
import it.selmenia.libs.dialogitems.dialogprogress;
import it.selmenia.libs.dialogitems.dialogsettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class activitysettings extends Activity implements B4AActivity{
	/**
	 * Instance that currently receives events. Set in onCreate and onResume, cleared in onPause
	 * unless dontPause is set. Callbacks compare against it so that a replaced instance stays
	 * silent.
	 */
	public static activitysettings mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width, so repeated polls stop.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, which lets the create
	 * event tell a cold start from a re-creation.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Instance that was paused without finishing. The next onCreate finishes it so only one copy
     * stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Lazily cached result of subExists for the key handler, so the lookup runs only on the first
     * key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public dialogsettings _settingsdialog = null;
public dialogmessage _messagedialog = null;
public dialogprogress _progressdialog = null;
/**
 * Snapshot of the dialog values taken in _activity_pause. It is reset to an empty map when the
 * dialog was closed, and _activity_resume uses that to choose between restoring and rebuilding.
 */
public static Map _settings = null;
public static String _zipfilepath = "";
public static boolean _restoredone = false;
/**
 * Pressure unit the sliders were filled in by _populatesettings. _settings_click converts slider
 * values back to bar with it, even if the unit setting changes in the same session.
 */
public static int _unitpressure = 0;
public static int _icon_positive = 0;
public static int _icon_negative = 0;
public static int _icon_default = 0;
public main _main = null;
public activitygauges _activitygauges = null;
public starter _starter = null;
public activityabout _activityabout = null;
public activitygallery _activitygallery = null;
public util _util = null;
public logger _logger = null;
public byteencoder _byteencoder = null;
public obdfilter _obdfilter = null;
public sharedvar _sharedvar = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process context is created only for the first instance in the process. Later
        // instances reuse it and instead finish a stale previous instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.elverio.tire", "com.elverio.tire.activitysettings");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (activitysettings).");
                previous.finish();
            }
        }
        // Events stay marked as paused until afterFirstLayout or ResumeMessage clears the flag, so
        // nothing is treated as resumed before the layout exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // The activity context from an earlier instance is dropped here and replaced in
        // afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Layout polling starts only when the starter helper reports that it may continue now.
        // Otherwise the helper holds waitForLayout and runs it later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    /**
     * Polls every 5 ms until the layout has a non-zero width. It then fixes the layout params to
     * the measured size so that views added in activity_create see real dimensions.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending, and only the
        // current one builds its context.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.elverio.tire", "com.elverio.tire.activitysettings");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity context.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.elverio.tire.activitysettings", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals, which must exist before activity_create
        // uses the dialogs.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (activitysettings) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may start another activity and change mostCurrent. In that case no
        // resume is raised for this one.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activitysettings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // Reflection keeps the call working on API levels older than 11. There the branch
                // is skipped.
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores menu items until onCreateOptionsMenu turns them into real menu entries. The list is
     * created on the first add.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists. Errors are printed and otherwise
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar
                        // appear in the action bar when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with the framework culture so that eventName_click
            // matches the registered handler.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's home button, which raises the home-click event
        // instead of the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a handler exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Returns the class object. Dialogs and CallSubDelayed use it to address this activity's subs.
     */
    public static Class<?> getObject() {
        return activitysettings.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above the back key is handled in a later handler message and consumed
            // at once. Other keys are handled synchronously so their result can decide whether the
            // system also handles them.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            else {
                boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
                if (handled)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);
        }

        /**
         * A null result counts as handled. When the handler returns false for the back key, the
         * activity finishes itself, so the back key is always consumed here.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (handled == null || handled == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // As in onKeyDown, a null result counts as handled.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so later getIntent calls see it.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause that arrives before afterFirstLayout built the context, or in a replaced
        // instance, raises no events.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Open message boxes are dismissed before the pause event.
        Msgbox.dismiss(true);
        // With dontPause set, the pause event is raised but the activity stays current and
        // unpaused.
        if (!dontPause)
            BA.LogInfo("** Activity (activitysettings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activitysettings) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a pause without finishing is remembered, so a re-created instance can finish this
        // one.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // No context exists yet on the first resume after onCreate. There, afterFirstLayout raises
        // activity_resume itself.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Raises activity_resume from a later handler message, and only if the instance that posted it
     * is still current. A weak reference keeps a finished instance from being held in memory.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            activitysettings current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activitysettings) Resume **");
            // setActivityPaused or the resume log may let a different instance become current, so
            // the check is repeated.
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so the boolean tells
            // whether each permission was granted. One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Process globals are initialised through the package's main class, found by
            // reflection. Any failure becomes an unchecked exception.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Paints the background white and attaches three dialogs to the activity's root view. The message
 * and progress dialogs get the same behaviour and colours: they cannot be dismissed by a tap
 * outside and do not keep an aspect ratio. The settings dialog gets a light gray colour and a
 * translated title. All three must be initialised here before _activity_resume shows anything,
 * because _globals only constructs them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Colors.White);
mostCurrent._messagedialog._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) mostCurrent._activity.getObject()),getObject());
mostCurrent._messagedialog._clickoutsidetodismiss(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._messagedialog._keepaspectratio(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._messagedialog._customizetextcolor(Colors.Blue,Colors.Black,Colors.Green,Colors.Black,Colors.Red);
mostCurrent._progressdialog._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) mostCurrent._activity.getObject()),getObject());
mostCurrent._progressdialog._clickoutsidetodismiss(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressdialog._keepaspectratio(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressdialog._customizetextcolor(Colors.Blue,Colors.Black,Colors.Green,Colors.Black,Colors.Red);
mostCurrent._settingsdialog._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) mostCurrent._activity.getObject()),getObject(),Colors.LightGray,mostCurrent._starter._localize._translate("tasetting_activity_title"),"Settings");
mostCurrent._settingsdialog._customizetextcolor(Colors.Black,(int) (0xf0a8),(int) (0xf13a),Colors.Black,Colors.Black,Colors.Black);
return "";
}
/**
 * Offers the key first to the message dialog and then to the settings dialog. The first one that
 * consumes it ends the handling with true.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (mostCurrent._messagedialog._keypress(_keycode)==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._settingsdialog._keypress(_keycode)==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
// Not consumed by the dialogs: let the activity handle the key
return false;
}
/**
 * If the dialog is open, its current values are saved so _activity_resume can put them back.
 * Otherwise _settings is emptied, which makes _activity_resume rebuild the dialog from storage.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._settingsdialog._opened()) { 
_settings = mostCurrent._settingsdialog._getsettings();
 }else {
_settings.Initialize();
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Restore the values that were being edited before the pause, otherwise rebuild the dialog
if (_settings.IsInitialized() && _settings.getSize()>0) { 
mostCurrent._settingsdialog._setsettings(_settings);
 }else {
_populatesettings();
mostCurrent._settingsdialog._showsettings();
 };
return "";
}
/**
 * Runs after the reset question. Only the positive key clears the stored settings and calls the
 * starter's FirstSetup. The activity still closes and _restoredone is set whichever button was
 * pressed.
 */
public static String  _confirmagain_click(int _response) throws Exception{
if (_response==mostCurrent._messagedialog._key_positive) { 
mostCurrent._starter._settingstorage._clear();
Common.CallSubNew(processBA,(java.lang.Object)(mostCurrent._starter.getObject()),"FirstSetup");
 };
_restoredone = Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Fills the settings dialog from stored values. It adds language, connection and refresh switches,
 * temperature and pressure units, two pressure sliders and the two action switches. Each item's
 * key name, such as UnitPressure or greenValueMin, is the key that _settings_click receives.
 * Stored numbers are passed as the selected index of each list.
 */
public static String  _populatesettings() throws Exception{
List _languages = null;
List _units = null;
float _min = 0f;
float _lowmax = 0f;
float _max = 0f;
float _step = 0f;
float _greenvaluemin = 0f;
float _greenvaluemax = 0f;
_languages = new List();
_languages.Initialize();
// Entries are listed in the same order as the language constants matched in _settings_click, and
// the stored sett_currentlanguage is passed as the selected entry.
_languages.Add(mostCurrent._starter._localize._translate("extended_lang_default"));
_languages.Add(mostCurrent._starter._localize._translate("extended_lang_en"));
_languages.Add(mostCurrent._starter._localize._translate("extended_lang_it"));
_languages.Add(mostCurrent._starter._localize._translate("extended_lang_de"));
_languages.Add(mostCurrent._starter._localize._translate("extended_lang_fr"));
_languages.Add(mostCurrent._starter._localize._translate("extended_lang_es"));
_languages.Add(mostCurrent._starter._localize._translate("extended_lang_pl"));
_languages.Add(mostCurrent._starter._localize._translate("extended_lang_ru"));
_languages.Add(mostCurrent._starter._localize._translate("extended_lang_pt"));
_languages.Add(mostCurrent._starter._localize._translate("extended_lang_zh"));
_languages.Add(mostCurrent._starter._localize._translate("extended_lang_tr"));
_languages.Add(mostCurrent._starter._localize._translate("extended_lang_ro"));
mostCurrent._settingsdialog._additemslist(mostCurrent._starter._localize._translate("lang_selection_title"),mostCurrent._starter._localize._translate("lang_selection_subtitle"),mostCurrent._starter._localize._translate("lang_selection_desc"),(int) (0xf1ab),"CurrentLanguage",_languages,(int) (BA.ObjectToNumber(mostCurrent._starter._settingstorage._get("sett_currentlanguage"))),Common.True);
mostCurrent._settingsdialog._addswitch(mostCurrent._starter._localize._translate("ta_setting_title_connection"),mostCurrent._starter._localize._translate("ta_setting_subtitle_connection"),mostCurrent._starter._localize._translate("ta_setting_desc_connection"),(int) (0xf294),"ConnectionMode",mostCurrent._settingsdialog._view_switch_big,BA.ObjectToBoolean(mostCurrent._starter._settingstorage._get("sett_use_last_btdevice")),Common.False);
mostCurrent._settingsdialog._addswitch("",mostCurrent._starter._localize._translate("ta_setting_subtitle_refreshmode"),mostCurrent._starter._localize._translate("ta_setting_desc_refreshmode"),(int) (0xf2db),"RefreshMode",mostCurrent._settingsdialog._view_switch_big,BA.ObjectToBoolean(mostCurrent._starter._settingstorage._get("sett_refresh_auto")),Common.False);
_units = new List();
_units.Initialize();
_units.Add(mostCurrent._starter._localize._translate("ta_unit_temperature_fahrenheit"));
_units.Add(mostCurrent._starter._localize._translate("ta_unit_temperature_celsius"));
mostCurrent._settingsdialog._additemslist(mostCurrent._starter._localize._translate("hasetting_title_units"),mostCurrent._starter._localize._translate("ta_unit_temperature_subtitle"),mostCurrent._starter._localize._translate("ta_units_description"),(int) (0xf2c7),"UnitTemperature",_units,(int) (BA.ObjectToNumber(mostCurrent._starter._settingstorage._get("sett_unit_temperature"))),Common.False);
_units = new List();
_units.Initialize();
// The order bar, psi, pascal matches the order of the constants checked in _convertbartounit and
// _convertpressuretobar.
_units.Add(mostCurrent._starter._localize._translate("ta_unit_pressure_bar"));
_units.Add(mostCurrent._starter._localize._translate("ta_unit_pressure_psi"));
_units.Add(mostCurrent._starter._localize._translate("ta_unit_pressure_pascal"));
mostCurrent._settingsdialog._additemslist("",mostCurrent._starter._localize._translate("ta_unit_pressure_subtitle"),mostCurrent._starter._localize._translate("ta_units_description"),(int) (0xf0e4),"UnitPressure",_units,(int) (BA.ObjectToNumber(mostCurrent._starter._settingstorage._get("sett_unit_pressure"))),Common.True);
// Slider limits are defined in bar and shown in the selected pressure unit
_min = (float) (Common.Round2(_convertbartounit(1.8),(int) (1)));
// With psi selected: 1.8 bar gives 26.1068, rounded to 26.1; 3.0 gives 43.5; 3.5 gives 50.8; and
// 0.1 gives a step of 1.5.
_lowmax = (float) (Common.Round2(_convertbartounit(3.0),(int) (1)));
_max = (float) (Common.Round2(_convertbartounit(3.5),(int) (1)));
_step = (float) (Common.Round2(_convertbartounit(0.1),(int) (1)));
_greenvaluemin = (float) (Common.Round2(_convertbartounit(BA.ObjectToNumber(mostCurrent._starter._settingstorage._get("sett_tire_green_min"))),(int) (1)));
_greenvaluemax = (float) (Common.Round2(_convertbartounit(BA.ObjectToNumber(mostCurrent._starter._settingstorage._get("sett_tire_green_max"))),(int) (1)));
// The unit is recorded at the same moment the slider values are converted, so _settings_click
// converts back with the unit the user actually saw.
_unitpressure = (int) (BA.ObjectToNumber(mostCurrent._starter._settingstorage._get("sett_unit_pressure")));
mostCurrent._settingsdialog._addslider(mostCurrent._starter._localize._translate("ta_setting_title_pressure_good"),mostCurrent._starter._localize._translate("ta_setting_subtitle_pressure_lo"),mostCurrent._starter._localize._translate("ta_setting_desc_pressure_lo"),(int) (0xf1de),"greenValueMin",_greenvaluemin,_min,_lowmax,_step,mostCurrent._starter._unit_pressure_units[(int) (BA.ObjectToNumber(mostCurrent._starter._settingstorage._get("sett_unit_pressure")))],Common.True);
// The upper slider starts 0.2 bar above the current lower value. In psi with a lower value of
// 29.0, that is 29.0 + 2.9 = 31.9.
mostCurrent._settingsdialog._addslider("",mostCurrent._starter._localize._translate("ta_setting_subtitle_pressure_hi"),mostCurrent._starter._localize._translate("ta_setting_desc_pressure_hi"),(int) (0xf1de),"greenValueMax",_greenvaluemax,(float) (_greenvaluemin+Common.Round2(_convertbartounit(0.2),(int) (1))),_max,_step,mostCurrent._starter._unit_pressure_units[(int) (BA.ObjectToNumber(mostCurrent._starter._settingstorage._get("sett_unit_pressure")))],Common.True);
// Both action switches always start off, so turning one on acts as a single request when the
// dialog closes.
mostCurrent._settingsdialog._addswitch(mostCurrent._starter._localize._translate("hasetting_title_debug"),mostCurrent._starter._localize._translate("hasetting_subtitle_sendlogs"),mostCurrent._starter._localize._translate("hasetting_desc_sendlogs"),(int) (0xf003),"SendDebug",mostCurrent._settingsdialog._view_switch_big,Common.False,Common.True);
mostCurrent._settingsdialog._addswitch(mostCurrent._starter._localize._translate("hasetting_title_restore"),mostCurrent._starter._localize._translate("hasetting_subtitle_restore"),mostCurrent._starter._localize._translate("hasetting_desc_restore"),(int) (0xf0e2),"RestoreAll",mostCurrent._settingsdialog._view_switch_big,Common.False,Common.False);
return "";
}
/**
 * Constructs fresh dialog objects for each activity instance. They stay unusable until
 * _activity_create initialises them.
 */
public static String  _globals() throws Exception{
mostCurrent._settingsdialog = new dialogsettings();
mostCurrent._messagedialog = new dialogmessage();
mostCurrent._progressdialog = new dialogprogress();
return "";
}
// Converts a value in bar to the pressure unit stored in the settings
public static double  _convertbartounit(double _barvalue) throws Exception{
switch (BA.switchObjectToInt(mostCurrent._starter._settingstorage._get("sett_unit_pressure"),mostCurrent._starter._unit_pressure_bar,mostCurrent._starter._unit_pressure_psi,mostCurrent._starter._unit_pressure_pascal)) {
case 0: 
if (true) return _barvalue;
 case 1: 
if (true) return _barvalue*14.5037738;
 case 2: 
if (true) return _barvalue*100;
 default: 
if (true) return 0;
 break;
}
;
return 0;
}
// Converts a value in the given pressure unit back to bar
public static double  _convertpressuretobar(double _pressurevalue,int _pressureunit) throws Exception{
// Inverse of _convertbartounit, but it takes the unit explicitly. Example: 29.0 psi becomes 29.0 /
// 14.5037738, about 1.9995 bar. An unknown unit returns 0.
switch (BA.switchObjectToInt(_pressureunit,mostCurrent._starter._unit_pressure_bar,mostCurrent._starter._unit_pressure_psi,mostCurrent._starter._unit_pressure_pascal)) {
case 0: 
if (true) return _pressurevalue;
 case 1: 
if (true) return _pressurevalue/14.5037738;
 case 2: 
if (true) return _pressurevalue/(double)100;
 default: 
if (true) return 0;
 break;
}
;
return 0;
}
/**
 * Runs once per process. It prepares the empty settings snapshot, the archive file name and the
 * icon values used by the reset question.
 */
public static String  _process_globals() throws Exception{
_settings = new Map();
// The resulting name is used as the zip target in internal storage, as the name of the copy in the
// shared folder, and for the file URI that is attached.
_zipfilepath = main._xordecodestring(new byte[]{},(int) (259023));
_restoredone = Common.False;
_unitpressure = (int) (0);
_icon_positive = (int) (0xf00c);
_icon_negative = (int) (0xf00d);
_icon_default = (int) (0xf1f8);
return "";
}
/**
 * Shows the reset question with positive and negative buttons and a null middle button. The event
 * prefix ConfirmAgain routes the answer to _confirmagain_click.
 */
public static String  _restoreall() throws Exception{
mostCurrent._messagedialog._addmessagedialog(mostCurrent._starter._localize._translate("dialog_warning"),mostCurrent._starter._localize._translate("ta_setting_restore_confirm"),_icon_positive,Common.Null,_icon_negative,(int) (0xf071),"ConfirmAgain");
return "";
}
public static void  _senddebug() throws Exception{
// The parent is null, but every member reached through parent is static. Java resolves those
// accesses without dereferencing the reference.
ResumableSub_SendDebug rsub = new ResumableSub_SendDebug(null);
rsub.resume(processBA, null);
}
// Collects up to 10 log files and zips them asynchronously; the result arrives in Zip_ZipDone
public static class ResumableSub_SendDebug extends BA.ResumableSub {
public ResumableSub_SendDebug(com.elverio.tire.activitysettings parent) {
this.parent = parent;
}
com.elverio.tire.activitysettings parent;
int limit12;
int step12;
int _numlogs = 0;
String _dirname = "";
ArchiverForB4A _arc = null;
List _files = null;
String[] _tozip = null;
int _i = 0;
logger._fileandtime _fs = null;

/**
 * Each case of the state machine is a step, and returning from the method suspends it until the
 * framework calls resume again. Step 0 flushes the logs, shows the progress dialog and sleeps 2000
 * ms. The method then resumes at step 11, which prepares the archiver. States 1 and 3 open a
 * protected region whose failures jump to state 9. States 4, 12, 6 and 13 copy up to 10 file
 * paths, and state 7 starts the asynchronous zip.
 */
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._logger._flushlogs(parent.mostCurrent.activityBA);
parent.mostCurrent._progressdialog._addmessagedialog(parent.mostCurrent._starter._localize._translate("hasettings_zip_prg_title"),parent.mostCurrent._starter._localize._translate("tasettings_zip_prg_message"),Common.Null,Common.Null,Common.Null,(int) (0xf1c6),"");
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (2000));
// Sleep schedules the resume, and the return yields until the delay ends.
this.state = 11;
return;
case 11:
this.state = 1;
_numlogs = (int) (0);
_dirname = "";
_dirname = parent.mostCurrent._logger._getlogdirname(parent.mostCurrent.activityBA);
_arc = new ArchiverForB4A();
if (true) break;

case 1:
this.state = 10;
// From here until state 9 resets it, any exception moves the machine to state 9 instead of
// escaping.
this.catchState = 9;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 9;
_files = new List();
_files = parent.mostCurrent._logger._listlogfilesbydate(parent.mostCurrent.activityBA);
// Only the first ten entries of the list are taken. With 3 log files, _numlogs is 3 and the loop
// fills indexes 0 to 2. With none, the array is empty and the loop body never runs.
_numlogs = (int) (Common.Min(10,_files.getSize()));
_tozip = new String[_numlogs];
Arrays.fill(_tozip,"");
 if (true) break;

case 4:
this.state = 7;
step12 = 1;
limit12 = (int) (_numlogs-1);
_i = (int) (0) ;
this.state = 12;
if (true) break;

case 12:
this.state = 7;
// Loop test for a for-loop from 0 to limit12 in steps of step12. When it fails, state stays 7 and
// the zip starts.
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 6;
if (true) break;

case 6:
this.state = 13;
_fs = new logger._fileandtime();
_fs = (logger._fileandtime)(_files.Get(_i));
_tozip[_i] = anywheresoftware.b4a.keywords.Common.File.Combine(_dirname,_fs.Name);
parent.mostCurrent._logger._logdebug(parent.mostCurrent.activityBA,"Adding file "+_tozip[_i]);
 if (true) break;

case 7:
this.state = 10;
// The event prefix Zip makes the archiver report to _zip_zipprogression and _zip_zipdone. The
// machine then ends without waiting for the result.
_arc.AsyncZipFiles(parent.processBA,"",_tozip,parent.mostCurrent._starter._internalfilepath,parent._zipfilepath,"Zip");
 if (true) break;
case 13:
this.state = 12;
_i = _i + step12 ;
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
// Failures while listing or collecting files are logged as recoverable, and the progress dialog
// stays open because no zip event follows.
parent.mostCurrent._util._logerror(parent.mostCurrent.activityBA,"SendDebug: ",parent.mostCurrent._util._exception_recoverable);
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e0) {
            // With no protected region active, the exception propagates to the caller. Otherwise
            // execution continues at the recorded catch state.
            if (this.catchState == 0)
                throw e0;
            this.state = this.catchState;
            parent.processBA.setLastException(e0);
        }
    }
}
}
/**
 * Called when the settings dialog closes, with the closing button tag and all item values. If
 * anything changed, each value is written back to storage under its own key. Pressure sliders are
 * first converted to bar, and the language is applied at once. Afterwards the restart button
 * rebuilds and reshows the dialog, while any other tag closes the activity.
 */
public static String  _settings_click(int _tag,Map _values) throws Exception{
BA.IterableList _keys;
int _index;
int _count;
String _settingname = "";
float _newvalue = 0f;
float _storedmin = 0f;
mostCurrent._logger._logdebug(mostCurrent.activityBA,"Settings closed by: "+BA.NumberToString(_tag));
if (mostCurrent._settingsdialog._settingschanged()==Common.False) { 
mostCurrent._logger._logdebug(mostCurrent.activityBA,"TA settings: nothing changed");
 }else {
mostCurrent._logger._logdebug(mostCurrent.activityBA,"TA settings: settings changed");
_keys = _values.Keys();
_count = _keys.getSize();
for (_index = 0; _index < _count; _index++) {
_settingname = BA.ObjectToString(_keys.Get(_index));
mostCurrent._logger._logdebug(mostCurrent.activityBA,"Name: "+_settingname+"\tValue: "+BA.ObjectToString(_values.Get((Object)(_settingname))));
switch (BA.switchObjectToInt(_settingname,"UnitTemperature","UnitPressure","greenValueMin","greenValueMax","SendDebug","RestoreAll","RefreshMode","ConnectionMode","CurrentLanguage")) {
case 0: {
mostCurrent._starter._settingstorage._put("sett_unit_temperature",_values.Get((Object)(_settingname)));
 break; }
case 1: {
mostCurrent._starter._settingstorage._put("sett_unit_pressure",_values.Get((Object)(_settingname)));
 break; }
case 2: {
// Values are rounded to one decimal in the display unit before conversion. For example, 29.04 psi
// becomes 29.0 and then about 1.9995 bar.
_newvalue = (float) (_convertpressuretobar((float) (Common.Round2(BA.ObjectToNumber(_values.Get((Object)(_settingname))),(int) (1))),_unitpressure));
mostCurrent._starter._settingstorage._put("sett_tire_green_min",_newvalue);
 break; }
case 3: {
_newvalue = (float) (_convertpressuretobar((float) (Common.Round2(BA.ObjectToNumber(_values.Get((Object)(_settingname))),(int) (1))),_unitpressure));
// This reads the stored lower limit, which is already the new one if greenValueMin came earlier in
// the key iteration.
_storedmin = (float) (BA.ObjectToNumber(mostCurrent._starter._settingstorage._get("sett_tire_green_min")));
// Keep the upper limit above the stored lower limit
if (_newvalue<=_storedmin) { 
// Example: a new maximum of 2.4 bar with a stored minimum of 2.5 is saved as 2.7.
_newvalue = (float) (_storedmin+0.2);
 };
mostCurrent._starter._settingstorage._put("sett_tire_green_max",_newvalue);
 break; }
case 4: {
if (_values.Get((Object)(_settingname)).equals((Object)(Common.True))) { 
// The debug upload runs after this handler returns, through a delayed call to _senddebug.
Common.CallSubDelayed(processBA,getObject(),"SendDebug");
 };
 break; }
case 5: {
if (_values.Get((Object)(_settingname)).equals((Object)(Common.True))) { 
Common.CallSubDelayed(processBA,getObject(),"RestoreAll");
// Returning here skips the remaining keys and the finish, so the activity stays open for the
// confirmation whose answer closes it.
if (true) return "";
 };
 break; }
case 6: {
mostCurrent._starter._settingstorage._put("sett_refresh_auto",_values.Get((Object)(_settingname)));
 break; }
case 7: {
mostCurrent._starter._settingstorage._put("sett_use_last_btdevice",_values.Get((Object)(_settingname)));
 break; }
case 8: {
// Storage and the active language change only when the chosen language differs from the starter's
// current one.
if (mostCurrent._starter._currentlanguage!=BA.ObjectToNumber(_values.Get((Object)(_settingname)))) { 
mostCurrent._starter._currentlanguage = (int) (BA.ObjectToNumber(_values.Get((Object)(_settingname))));
mostCurrent._starter._settingstorage._put("sett_currentlanguage",_values.Get((Object)(_settingname)));
switch (BA.switchObjectToInt(_values.Get((Object)(_settingname)),mostCurrent._starter._localize._language_auto,mostCurrent._starter._localize._language_en,mostCurrent._starter._localize._language_it,mostCurrent._starter._localize._language_de,mostCurrent._starter._localize._language_fr,mostCurrent._starter._localize._language_es,mostCurrent._starter._localize._language_pl,mostCurrent._starter._localize._language_ru,mostCurrent._starter._localize._language_pt,mostCurrent._starter._localize._language_zh,mostCurrent._starter._localize._language_tr,mostCurrent._starter._localize._language_ro)) {
case 0: {
// The automatic entry applies the device language with an empty second argument. Every explicit
// language passes en as the second argument.
mostCurrent._starter._localize._applylanguage(mostCurrent._starter._localize._getdevicelanguage(),"");
 break; }
case 1: {
mostCurrent._starter._localize._applylanguage("en","en");
 break; }
case 2: {
mostCurrent._starter._localize._applylanguage("it","en");
 break; }
case 3: {
mostCurrent._starter._localize._applylanguage("de","en");
 break; }
case 4: {
mostCurrent._starter._localize._applylanguage("fr","en");
 break; }
case 5: {
mostCurrent._starter._localize._applylanguage("es","en");
 break; }
case 6: {
mostCurrent._starter._localize._applylanguage("pl","en");
 break; }
case 7: {
mostCurrent._starter._localize._applylanguage("ru","en");
 break; }
case 8: {
mostCurrent._starter._localize._applylanguage("pt","en");
 break; }
case 9: {
mostCurrent._starter._localize._applylanguage("zh","en");
 break; }
case 10: {
mostCurrent._starter._localize._applylanguage("tr","en");
 break; }
case 11: {
mostCurrent._starter._localize._applylanguage("ro","en");
 break; }
default:
// A value that matches no language constant returns at once. Later keys are skipped and the
// activity is not finished.
return "";
}
;
 };
 break; }
default:
 break;
}
;
}
 };
// Only the restart button keeps the activity open. It rebuilds the dialog from the values just
// stored.
if (_tag==mostCurrent._settingsdialog._restart_button) { 
_populatesettings();
mostCurrent._settingsdialog._showsettings();
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Handles the end of the asynchronous zip. On success the archive is copied from internal storage
 * to the shared folder. A mail intent is then built with the translated text and the shared file's
 * URI attached, and a chooser is opened. On failure the function only logs the number of files and
 * returns.
 */
public static String  _zip_zipdone(boolean _success,int _filesnum) throws Exception{
String _msgtext = "";
IntentWrapper _in = null;
// The progress dialog is closed before either outcome so it never stays on screen.
mostCurrent._progressdialog._dismissall();
if (_success==Common.False) { 
mostCurrent._logger._logdebug(mostCurrent.activityBA,"Error while zipping, n. of files: "+BA.NumberToString(_filesnum));
if (true) return "";
 };
_msgtext = mostCurrent._starter._localize._translate("menu_senddebug_message");
File.Copy(mostCurrent._starter._internalfilepath,_zipfilepath,mostCurrent._starter._fp._sharedfolder,_zipfilepath);
mostCurrent._logger._logdebug(mostCurrent.activityBA,"Starting email intent to send logs");
_in = new IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.SUBJECT","Tire Assistant Logs");
_in.PutExtra("android.intent.extra.EMAIL",new String[]{""});
_in.PutExtra("android.intent.extra.TEXT",(Object)(_msgtext));
// The second SetType replaces text/plain, so the chooser offers mail apps.
_in.SetType("message/rfc822");
_in.PutExtra("android.intent.extra.STREAM",(Object)(mostCurrent._starter._fp._getfileuri(_zipfilepath)));
// The flag lets the chosen app read the attached URI.
_in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
try {
_in.WrapAsIntentChooser(mostCurrent._starter._localize._translate("ta_email_chooser"));
Common.StartActivity(processBA,(Object)(_in.getObject()));
 }
catch (Exception e) {
// If the chooser cannot be started, the user gets an error toast and the failure is logged as
// recoverable instead of crashing the activity.
processBA.setLastException(e);
mostCurrent._util._showtoast(mostCurrent.activityBA,mostCurrent._starter._localize._translate("ta_toast_email_intent_error"),mostCurrent._util._toast_err);
mostCurrent._util._logerror(mostCurrent.activityBA,"Email intent error: ",mostCurrent._util._exception_recoverable);
 };
return "";
}
/**
 * Called by the archiver for each file it adds, and only logs the file number and name.
 */
public static String  _zip_zipprogression(int _currentfilenum,String _currentfilename) throws Exception{
mostCurrent._logger._logdebug(mostCurrent.activityBA,"Zipping files into archive: "+BA.NumberToString(_currentfilenum)+", Filename: "+_currentfilename);
return "";
}
}
