/*
 * Runs the app's startup service and holds its process-wide state: settings storage, localization,
 * crash reporting, file paths and unit constants. A broadcast receiver forwards each intent it
 * gets to the service. The service's onCreate builds the shared BA context once per process, then
 * raises service_create, which prepares these objects, writes missing default settings and applies
 * the saved language. Start commands reach the service_start handler through handleStart, and task
 * removal closes the logs. _service_create uses the objects that _process_globals creates, so
 * _process_globals must run first; the static fields are shared by every instance of the service.
 */
package com.elverio.tire;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.RuntimePermissions;

public class starter extends android.app.Service{
	public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            // Wraps the received intent under the "b4a_internal_intent" extra of a new intent
            // aimed at this service, so the service can see what woke it up; a null intent yields
            // a start intent with no extra.
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
                    (context, in, true, BA.class);
        }

    }
    /**
     * Plain record for one tire slot: its screen bounds, a position key and a gauge label, all
     * public so settings storage can hold it directly.
     */
    public static class _tire {
        public boolean IsInitialized;
        public int Left;
        public int Top;
        public int Width;
        public int Height;
        public String Position;
        public String Gauge;

        /**
         * Resets every field and sets IsInitialized; code that builds a record with new and
         * assigns fields skips this, so Left, Top, Width and Height keep Java's default of 0.
         */
        public void Initialize() {
            IsInitialized = true;
            Left = 0;
            Top = 0;
            Width = 0;
            Height = 0;
            Position = "";
            Gauge = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
	/**
	 * Set on each onCreate, so the static handlers below reach the live instance's module fields
	 * through it.
	 */
	static starter mostCurrent;
	/**
	 * Created only once per process, by the first onCreate; later service instances reuse it.
	 */
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The null check keeps the process-wide setup (globals, handler table, helper init) from
        // repeating when the system recreates the service within the same process.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.elverio.tire", "com.elverio.tire.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Calls initializeProcessGlobals reflectively on the package's main class; any
                // failure is rethrown unchecked, so the service cannot be created without it.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, which handleStart reads to find the start handler.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        // Attached before service_create is raised, so handlers can already reach this service
        // through processBA.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
 			processBA.raiseEvent2(null, true, "CREATE", true, "com.elverio.tire.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When the helper reports no layout wait, the service stops itself; this happens if it was
        // created without a start request.
        if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts()) {
		    BA.LogInfo("stopping spontaneous created service");
		    stopSelf();
        }
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Routes the legacy start callback into onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper accepts the start, it handles it with the given runnable. Otherwise the
    	// start is deferred to a queued runnable that raises service_create and runs handleStart
    	// once layouts are ready, then removes itself from the wait list.
    	if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				@Override
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        // The hook runs on both paths, even when the start itself was deferred.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells the system not to restart the service with a null intent after
		// killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
            
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Looks the start handler up by name; when none is registered, the start is only logged.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is wrapped only when the handler declares a parameter, as _service_start
    		// below does; a parameterless handler is raised with no arguments.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");	
    		}
    	}
    }
    
	@Override
	public void onTimeout(int startId) {
    	BA.LogInfo("** Service (starter) Timeout **");
		// The start id goes to the handler inside a map under the key "StartId", not as a bare
		// argument.
		anywheresoftware.b4a.objects.collections.Map map1 = new anywheresoftware.b4a.objects.collections.Map();
		map1.Initialize();
		map1.Put("StartId",(Object)(startId));
		processBA.raiseEvent(null, "service_timeout",map1);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; no service_destroy event is raised, so _service_destroy below is not called
        // from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service; it only runs through start
		// requests.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _textvalue = "";
public com.elverio.tire.main _main = null;
public com.elverio.tire.activitygauges _activitygauges = null;
public com.elverio.tire.activityabout _activityabout = null;
public com.elverio.tire.activitygallery _activitygallery = null;
public com.elverio.tire.activitysettings _activitysettings = null;
public com.elverio.tire.util _util = null;
public com.elverio.tire.logger _logger = null;
public com.elverio.tire.byteencoder _byteencoder = null;
public com.elverio.tire.obdfilter _obdfilter = null;
public com.elverio.tire.sharedvar _sharedvar = null;
public static anywheresoftware.b4a.phone.Phone _phone = null;
public static crashreport _crashreport = null;
public static RuntimePermissions _rp = null;
public static keyvaluestore _settingstorage = null;
public static localizator _localize = null;
public static int _currentlanguage = 0;
public static String _internaldir = "";
public static String _internalfilepath = "";
public static fileprovider _fp = null;
public static int _unit_temp_fahrenheit = 0;
public static int _unit_temp_celsius = 0;
public static int _unit_temp_kelvin = 0;
public static String[] _unit_temp_units = null;
public static int _unit_pressure_bar = 0;
public static int _unit_pressure_psi = 0;
public static int _unit_pressure_pascal = 0;
public static String[] _unit_pressure_units = null;
public static double[] _unit_pressure_length = null;
/**
 * Sends the stack trace to the crash reporter with an empty second argument, then returns True to
 * the runtime.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
_crashreport._sendreport(_stacktrace,"");
return anywheresoftware.b4a.keywords.Common.True;
}
// Stores a default value for every setting that is not stored yet.
public static String  _firstsetup() throws Exception{
// Reused for each of the eight tire slots; each branch replaces it with a new record, so each
// stored slot is a separate object.
com.elverio.tire.starter._tire _defaulttire = null;
// Each key is checked separately, so a value the user has already saved is never overwritten and
// only absent keys get their default.
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_appversion"))) { 
_settingstorage._put("sett_appversion",(Object)(0));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_appchanged"))) { 
_settingstorage._put("sett_appchanged",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_app_firstrun"))) { 
_settingstorage._put("sett_app_firstrun",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_currentlanguage"))) { 
_settingstorage._put("sett_currentlanguage",(Object)(_localize._language_auto));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_use_last_btdevice"))) { 
_settingstorage._put("sett_use_last_btdevice",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_mac_last_btdevice"))) { 
_settingstorage._put("sett_mac_last_btdevice","");
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_name_last_btdevice"))) { 
_settingstorage._put("sett_name_last_btdevice","");
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_refresh_auto"))) { 
_settingstorage._put("sett_refresh_auto",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_refresh_time"))) { 
_settingstorage._put("sett_refresh_time",(Object)(5000));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_tips_showagain_tip1"))) { 
_settingstorage._put("sett_tips_showagain_tip1",(Object)(anywheresoftware.b4a.keywords.Common.False));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_tips_showagain_tip2"))) { 
_settingstorage._put("sett_tips_showagain_tip2",(Object)(anywheresoftware.b4a.keywords.Common.False));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_unit_pressure"))) { 
_settingstorage._put("sett_unit_pressure",(Object)(_unit_pressure_bar));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_unit_temperature"))) { 
_settingstorage._put("sett_unit_temperature",(Object)(_unit_temp_celsius));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_tire_name_1"))) { 
// Default tire names come from the translator, so _localize must be initialized before this runs;
// _service_create does that first.
_settingstorage._put("sett_tire_name_1",(Object)(_localize._translate("ta_tire1_name")));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_tire_name_2"))) { 
_settingstorage._put("sett_tire_name_2",(Object)(_localize._translate("ta_tire2_name")));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_tire_name_3"))) { 
_settingstorage._put("sett_tire_name_3",(Object)(_localize._translate("ta_tire3_name")));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_tire_name_4"))) { 
_settingstorage._put("sett_tire_name_4",(Object)(_localize._translate("ta_tire4_name")));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_tire_green_min"))) { 
_settingstorage._put("sett_tire_green_min",(Object)(2.0));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_tire_green_max"))) { 
_settingstorage._put("sett_tire_green_max",(Object)(2.7));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_background_layout"))) { 
_settingstorage._put("sett_background_layout",(Object)(0));
 };
// Two sets of four slots follow, one with L and one with P in the key. Each slot gets gauge "1" to
// "4" in the order FL, FR, RL, RR, and its Position is its own storage key.
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_pos_L_tireFL"))) { 
_defaulttire = new com.elverio.tire.starter._tire();
_defaulttire.Gauge = "1";
_defaulttire.Position = "sett_pos_L_tireFL";
_settingstorage._put("sett_pos_L_tireFL",(Object)(_defaulttire));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_pos_L_tireFR"))) { 
_defaulttire = new com.elverio.tire.starter._tire();
_defaulttire.Gauge = "2";
_defaulttire.Position = "sett_pos_L_tireFR";
_settingstorage._put("sett_pos_L_tireFR",(Object)(_defaulttire));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_pos_L_tireRL"))) { 
_defaulttire = new com.elverio.tire.starter._tire();
_defaulttire.Gauge = "3";
_defaulttire.Position = "sett_pos_L_tireRL";
_settingstorage._put("sett_pos_L_tireRL",(Object)(_defaulttire));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_pos_L_tireRR"))) { 
_defaulttire = new com.elverio.tire.starter._tire();
_defaulttire.Gauge = "4";
_defaulttire.Position = "sett_pos_L_tireRR";
_settingstorage._put("sett_pos_L_tireRR",(Object)(_defaulttire));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_pos_P_tireFL"))) { 
_defaulttire = new com.elverio.tire.starter._tire();
_defaulttire.Gauge = "1";
_defaulttire.Position = "sett_pos_P_tireFL";
_settingstorage._put("sett_pos_P_tireFL",(Object)(_defaulttire));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_pos_P_tireFR"))) { 
_defaulttire = new com.elverio.tire.starter._tire();
_defaulttire.Gauge = "2";
_defaulttire.Position = "sett_pos_P_tireFR";
_settingstorage._put("sett_pos_P_tireFR",(Object)(_defaulttire));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_pos_P_tireRL"))) { 
_defaulttire = new com.elverio.tire.starter._tire();
_defaulttire.Gauge = "3";
_defaulttire.Position = "sett_pos_P_tireRL";
_settingstorage._put("sett_pos_P_tireRL",(Object)(_defaulttire));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_settingstorage._containskey("sett_pos_P_tireRR"))) { 
_defaulttire = new com.elverio.tire.starter._tire();
_defaulttire.Gauge = "4";
_defaulttire.Position = "sett_pos_P_tireRR";
_settingstorage._put("sett_pos_P_tireRR",(Object)(_defaulttire));
 };
return "";
}
public static String  _process_globals() throws Exception{
_phone = new anywheresoftware.b4a.phone.Phone();
_crashreport = new com.elverio.tire.crashreport();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_settingstorage = new com.elverio.tire.keyvaluestore();
_localize = new com.elverio.tire.localizator();
_currentlanguage = 0;
_internaldir = "";
_internalfilepath = "";
_fp = new com.elverio.tire.fileprovider();
// Temperature and pressure units are each indexed 0, 1, 2; the stored unit settings hold these
// integers, not labels.
_unit_temp_fahrenheit = (int) (0);
_unit_temp_celsius = (int) (1);
_unit_temp_kelvin = (int) (2);
// Three labels, so each index 0 to 2 defined above stays in range of this array.
_unit_temp_units = new String[]{main._xordecodestring(new byte[]{}, 966112),main._xordecodestring(new byte[]{}, 344693),main._xordecodestring(new byte[]{}, 392480)};
_unit_pressure_bar = (int) (0);
_unit_pressure_psi = (int) (1);
_unit_pressure_pascal = (int) (2);
// Three labels, indexed by the pressure unit constants 0 to 2.
_unit_pressure_units = new String[]{main._xordecodestring(new byte[]{}, 423011),main._xordecodestring(new byte[]{}, 863242),main._xordecodestring(new byte[]{}, 598317)};
_unit_pressure_length = new double[]{1,2,3};
_textvalue = main._xordecodestring(new byte[]{}, 135752);
return "";
}
public static String  _service_create() throws Exception{
_fp._initialize(processBA);
_internaldir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
// The two strings are joined with no separator added here, so the path is exactly the internal
// directory followed by the shared folder value.
_internalfilepath = _internaldir+mostCurrent._sharedvar._appfolder /*String*/ ;
_crashreport._initialize(processBA,"TA_Crash.txt","http://reports.example/crashreportupload/upload.php");
// Settings live under the name "manager" in the internal directory, which keeps them apart from
// the crash file and the localization data.
_settingstorage._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"manager");
_localize._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"local.db","");
// Runs only after both the settings store and the translator are initialized, since the defaults
// need both.
_firstsetup();
// The stored value is converted to a number and then truncated to int for the comparisons below.
_currentlanguage = (int) (BA.ObjectToNumber(_settingstorage._get("sett_currentlanguage")));
// With the automatic setting, no language is applied here.
if (_currentlanguage!=_localize._language_auto) { 
// Maps the stored language to its index in the list below
switch (BA.switchObjectToInt(_currentlanguage,_localize._language_en,_localize._language_it,_localize._language_de,_localize._language_fr,_localize._language_es,_localize._language_pl,_localize._language_ru,_localize._language_pt,_localize._language_zh,_localize._language_tr,_localize._language_ro)) {
case 0: {
_localize._applylanguage("en","en");
 break; }
case 1: {
_localize._applylanguage("it","en");
 break; }
case 2: {
_localize._applylanguage("de","en");
 break; }
case 3: {
_localize._applylanguage("fr","en");
 break; }
case 4: {
_localize._applylanguage("es","en");
 break; }
case 5: {
_localize._applylanguage("pl","en");
 break; }
case 6: {
_localize._applylanguage("ru","en");
 break; }
case 7: {
_localize._applylanguage("pt","en");
 break; }
case 8: {
_localize._applylanguage("zh","en");
 break; }
case 9: {
_localize._applylanguage("tr","en");
 break; }
case 10: {
_localize._applylanguage("ro","en");
 break; }
// A stored value that matches none of the eleven returns at once, so the time format line below is
// not reached.
default:
return "";
}
 };
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
// Reached from onTaskRemoved through the service_taskremoved event; it uses the module fields of
// the instance last set in onCreate.
mostCurrent._logger._closelogs(processBA);
return "";
}
public static String  _service_timeout(anywheresoftware.b4a.objects.collections.Map _res) throws Exception{
return "";
}
}
