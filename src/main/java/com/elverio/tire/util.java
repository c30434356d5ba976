/*
 * Helpers for error logging and toast messages. _logerror hands over to _logexception, which puts
 * the prefix before the text of the last caught exception and sends it to the logger module's
 * debug output. _showtoast compares the type it is given with _toast_err to choose a long or a
 * short toast. _process_globals sets the constants that callers pass in.
 */
package com.elverio.tire;

import anywheresoftware.b4a.BA;

public class util {
 private static util mostCurrent = new util();
public anywheresoftware.b4a.keywords.Common __c = null;
public static int _toast_err = 0;
public static int _exception_recoverable = 0;
public com.elverio.tire.logger _logger = null;
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
// Builds a log file name from its prefix and the ticks of the time its log was opened
public static String  _buildlogfilename(anywheresoftware.b4a.BA _ba,String _prefix,long _startticks) throws Exception{
return _prefix+"_"+BA.NumberToString(_startticks)+".log";
}
/**
 * Delegates all of its work to _logexception and returns an empty string, like the other subs.
 */
public static String  _logerror(anywheresoftware.b4a.BA _ba,String _prefix,int _severity) throws Exception{
_logexception(_ba,_prefix,_severity);
return "";
}
// Writes the last exception, after the prefix, to the debug log
public static String  _logexception(anywheresoftware.b4a.BA _ba,String _prefix,int _severity) throws Exception{
mostCurrent._logger._logdebug(_ba,_prefix+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)));
return "";
}
public static String  _process_globals() throws Exception{
// Both constants are 1, so passing either one to _showtoast gives the long toast.
_toast_err = (int) (1);
_exception_recoverable = (int) (1);
return "";
}
// An error toast stays on screen longer than the others
public static String  _showtoast(anywheresoftware.b4a.BA _ba,String _message,int _type) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_message),_type==_toast_err);
return "";
}
}
