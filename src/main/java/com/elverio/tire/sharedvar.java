/*
 * Holds app-wide string values as static fields that start as "" and are filled when
 * _process_globals runs, so code that reads them earlier sees "". Nine of the values come from
 * main._xordecodestring, each call given a byte array and an int, and the two folder names are set
 * as literals. Because the fields are public, static and non-final, any class can read or reassign
 * them.
 */
package com.elverio.tire;

public class sharedvar {
 private static sharedvar mostCurrent = new sharedvar();
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _appfolder and the _textvalue fields keep whatever main._xordecodestring returns, and nothing
 * here checks or changes that result.
 */
public static String _appfolder = "";
public static String _textvalue2 = "";
public static String _textvalue3 = "";
public static String _textvalue4 = "";
public static String _textvalue5 = "";
public static String _textvalue6 = "";
public static String _textvalue7 = "";
public static String _textvalue8 = "";
public static String _textvalue9 = "";
public static String _logfolder = "";
public static String _screenshotdir = "";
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
/**
 * Always throws, because the class is used only through its static members and has no object to
 * hand out.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Running this again recomputes all eleven fields, overwriting any change made to them since the
 * last run.
 */
public static String  _process_globals() throws Exception{
_appfolder = com.elverio.tire.main._xordecodestring(new byte[]{},(int) (424021));
_textvalue2 = com.elverio.tire.main._xordecodestring(new byte[]{},(int) (807791));
_textvalue3 = com.elverio.tire.main._xordecodestring(new byte[]{},(int) (32560));
_textvalue4 = com.elverio.tire.main._xordecodestring(new byte[]{},(int) (609686));
_textvalue5 = com.elverio.tire.main._xordecodestring(new byte[]{},(int) (292052));
_textvalue6 = com.elverio.tire.main._xordecodestring(new byte[]{},(int) (627837));
_textvalue7 = com.elverio.tire.main._xordecodestring(new byte[]{},(int) (274465));
_textvalue8 = com.elverio.tire.main._xordecodestring(new byte[]{},(int) (492064));
_textvalue9 = com.elverio.tire.main._xordecodestring(new byte[]{},(int) (320376));
// Folders under the internal path, which is joined to them as it is
_logfolder = "/logs";
_screenshotdir = "/screenshots";
return "";
}
}
