/*
 * Decides whether a device name may be used by checking it against a fixed deny list, returning
 * false on the first match and true if none match. The class is used only through static methods,
 * and its module reference fields stay null here.
 */
package com.elverio.tire;

import anywheresoftware.b4a.BA;

public class obdfilter {
 private static obdfilter mostCurrent = new obdfilter();
public anywheresoftware.b4a.keywords.Common __c = null;
public com.elverio.tire.main _main = null;
public com.elverio.tire.activitygauges _activitygauges = null;
public com.elverio.tire.starter _starter = null;
public com.elverio.tire.activityabout _activityabout = null;
public com.elverio.tire.activitygallery _activitygallery = null;
public com.elverio.tire.activitysettings _activitysettings = null;
public com.elverio.tire.util _util = null;
public com.elverio.tire.logger _logger = null;
public com.elverio.tire.byteencoder _byteencoder = null;
public com.elverio.tire.sharedvar _sharedvar = null;
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Entries are tried in order, and the loop stops at the first match. Non-empty entries match as
 * case-sensitive substrings, so "My Galaxy S9" is rejected by "Galaxy" but "galaxy tab" is not. A
 * null name throws when its length or contents are read.
 */
public static boolean _isalloweddevicename(BA _ba, String _device_name) throws Exception{
String[] _deny = null;
int _i = 0;
// Device names that are not allowed
_deny = new String[(int) (6)];
_deny[(int) (0)] = "Toyota Touch";
_deny[(int) (1)] = "R-Link";
_deny[(int) (2)] = "";
_deny[(int) (3)] = "MULTIMEDIA";
_deny[(int) (4)] = "iPhone";
_deny[(int) (5)] = "Galaxy";
{
final int step3 = 1;
final int limit3 = (int) (_deny.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// The empty entry needs its own branch because every string contains "", which would reject every
// name. With the branch it rejects only an empty name.
if (_deny[_i].length() == 0 ? _device_name.length() == 0 : _device_name.contains(_deny[_i])) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 }
};
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _process_globals() throws Exception{
return "";
}
}
