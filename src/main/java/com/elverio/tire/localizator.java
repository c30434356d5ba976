/*
 * Loads UI translations from the SQLite table data (columns lang, key, value) into an in-memory
 * map and applies them to single strings, lists, numbered format templates and every text view of
 * a panel. _initialize must run first: it sets up the framework state, opens the database and
 * fills the map with the default language overlaid by the device language. _loadstrings is the
 * only reader of the table and always reads the language currently held in _language, so callers
 * set _language first and then either clear the map or overlay it. Every translate method goes
 * through the single lookup in _translate.
 */
package com.elverio.tire;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class localizator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one method table; it is filled by reflection on the first
     * innerInitialize and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the framework state once per instance, then runs _class_globals, which resets every
     * field below; anything set before this call is lost.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.elverio.tire.localizator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as an
        // event through the framework.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", localizator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
	public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Stays open for the life of the object, because _initialize checks row counts on it and
 * _applylanguage reloads from it later.
 */
public anywheresoftware.b4a.sql.SQL _db = null;
public String _language = "";
/**
 * Holds key to text; keys are looked up lowercased by _translate, so only keys stored in lowercase
 * can ever match.
 */
public anywheresoftware.b4a.objects.collections.Map _translations = null;
/**
 * Numeric language ids, 0 for automatic and 1 to 11 for the rest, assigned in _class_globals;
 * before that call they are all 0.
 */
public int _language_auto = 0;
public int _language_en = 0;
public int _language_it = 0;
public int _language_de = 0;
public int _language_fr = 0;
public int _language_es = 0;
public int _language_pl = 0;
public int _language_ru = 0;
public int _language_pt = 0;
public int _language_zh = 0;
public int _language_tr = 0;
public int _language_ro = 0;
public com.elverio.tire.main _main = null;
public com.elverio.tire.activitygauges _activitygauges = null;
public com.elverio.tire.starter _starter = null;
public com.elverio.tire.activityabout _activityabout = null;
public com.elverio.tire.activitygallery _activitygallery = null;
public com.elverio.tire.activitysettings _activitysettings = null;
public com.elverio.tire.util _util = null;
public com.elverio.tire.logger _logger = null;
public com.elverio.tire.byteencoder _byteencoder = null;
public com.elverio.tire.obdfilter _obdfilter = null;
public com.elverio.tire.sharedvar _sharedvar = null;

public String  _class_globals() throws Exception{
_db = new anywheresoftware.b4a.sql.SQL();
_language = "";
_translations = new anywheresoftware.b4a.objects.collections.Map();
_language_auto = (int) (0);
_language_en = (int) (1);
_language_it = (int) (2);
_language_de = (int) (3);
_language_fr = (int) (4);
_language_es = (int) (5);
_language_pl = (int) (6);
_language_ru = (int) (7);
_language_pt = (int) (8);
_language_zh = (int) (9);
_language_tr = (int) (10);
_language_ro = (int) (11);
return "";
}
/**
 * Without a default the map is rebuilt from the forced language alone; with one, keys missing from
 * the forced language keep their default text, e.g. default en and forced it with no Italian row
 * for "cancel" leaves the English value.
 */
public String  _applylanguage(String _forcedlanguage,String _defaultlanguage) throws Exception{
if ((_defaultlanguage).equals("")) { 
_language = _forcedlanguage;
_loadstrings(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Load the default language first, then overlay the forced one
_language = _defaultlanguage;
_loadstrings(anywheresoftware.b4a.keywords.Common.True);
_language = _forcedlanguage;
_loadstrings(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Uses the static java.util.Locale through reflection, so on a device set to German this returns
 * "de".
 */
public String  _detectdevicelanguage() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Language code of java.util.Locale.getDefault()
return BA.ObjectToString(((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.InitializeStatic("java.util.Locale").RunMethod("getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))).RunMethod("getLanguage",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _getdevicelanguage() throws Exception{
return _detectdevicelanguage();
}
public String  _getlanguage() throws Exception{
return _language;
}
/**
 * The database is opened before any load, and the default language is loaded with a clean map so
 * the later device-language load only overlays it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _filepath,String _filename,String _defaultlanguage) throws Exception{
innerInitialize(_ba);
// A database in the assets is copied to internal storage before it is opened
if ((_filepath).equals(anywheresoftware.b4a.keywords.Common.File.getDirAssets())) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_filepath,_filename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"strings.db");
_filepath = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_filename = "strings.db";
 };
// A copied database is opened as strings.db in the internal folder; any other is opened where it is.
_db.Initialize(_filepath,_filename,anywheresoftware.b4a.keywords.Common.False);
_translations.Initialize();
// An empty default leaves _language as _class_globals set it.
if (anywheresoftware.b4a.keywords.Common.Not((_defaultlanguage).equals(""))) { 
_language = _defaultlanguage;};
_loadstrings(anywheresoftware.b4a.keywords.Common.True);
_language = _detectdevicelanguage();
// Fall back to English when the device language has no strings
if ((_db.ExecQuerySingleResult2("SELECT count(*) FROM data WHERE lang = ?",new String[]{_language})).equals(BA.NumberToString(0))) { 
com.elverio.tire.logger._logdebug(getActivityBA(),"Locale not found: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_language))+". Switching to 'en'.");
_language = "en";
};
com.elverio.tire.logger._logdebug(getActivityBA(),"Device locale: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_language)));
// Overlay only, so any key missing in the device language keeps its default-language text.
_loadstrings(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Clean empties the map first; without it, rows for the current language overwrite matching keys
 * and leave all other entries in place.
 */
public String  _loadstrings(boolean _clean) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
if ((_clean)) { 
_translations.Clear();
 };
// Rows are bound by the lang parameter; if the same key appears twice, the later row wins, because
// Put replaces the value.
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _db.ExecQuery2("SELECT key, value FROM data WHERE lang = ?",new String[]{_language})));
while (_rs.NextRow()) {
// Keys starting with "//" are comments in the strings table
if (anywheresoftware.b4a.keywords.Common.Not(_rs.GetString2((int) (0)).startsWith("//"))) { 
_translations.Put((Object)(_rs.GetString2((int) (0))),(Object)(_rs.GetString2((int) (1))));
 };
 }
;
// Closes the cursor after all rows are read; the database itself stays open.
_rs.Close();
return "";
}
/**
 * Falls back to the original text when the lowercased key is absent, e.g. "Save" looks up "save"
 * and returns "Save" unchanged if there is no entry.
 */
public String  _translate(String _s) throws Exception{
return BA.ObjectToString(_translations.GetDefault((Object)(_s.toLowerCase()),(Object)(_s)));
}
public String  _translatepanel(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
BA.IterableList _lst = null;
anywheresoftware.b4a.objects.LabelWrapper _t = null;
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
int _i = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The list covers nested views at any depth, so one call translates a whole layout; the wrapper _v
// is reused for each view.
_lst = _panel.GetAllViewsRecursive();
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_v.setObject((android.view.View)(_lst.Get(_i)));
// EditText is itself a TextView, so an edit field has its text translated here and its hint below.
if ((_v.getObjectOrNull() instanceof android.widget.TextView)) { 
_t = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject())));
_t.setText(BA.ObjectToCharSequence(_translate(_t.getText())));
 };
if ((_v.getObjectOrNull() instanceof android.widget.EditText)) { 
_et = (anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject())));
_et.setHint(_translate(_et.getHint()));
 };
 }
};
return "";
}
/**
 * Builds a new list of translated strings and leaves the input list unchanged; each element is
 * turned into a string before lookup.
 */
public anywheresoftware.b4a.objects.collections.List  _translatelist(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_lst.Add((Object)(_translate(BA.ObjectToString(_list.Get(_i)))));
 }
};
return _lst;
}
/**
 * Translates the template first and then fills it, e.g. "{1} of {2}" with args [3, 5] becomes "3
 * of 5"; every occurrence of a placeholder is replaced, and "{1}" does not touch "{10}".
 */
public String  _translateformat(String _s,anywheresoftware.b4a.objects.collections.List _args) throws Exception{
String _o = "";
int _i = 0;
_o = _translate(_s);
// Placeholders are numbered from 1: {1}, {2}, ...
{
final int step2 = 1;
final int limit2 = (int) (_args.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_o = _o.replace("{"+BA.NumberToString((_i+1))+"}",BA.ObjectToString(_args.Get(_i)));
 }
};
return _o;
}
/**
 * Records the sender and reports every sub as not found, so no sub of this class can be called by
 * name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
