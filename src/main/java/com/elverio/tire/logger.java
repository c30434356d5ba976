/*
 * Writes two text logs into one folder under internal storage: a debug log with a time-stamped
 * line per message, and an OBD log whose lines are plain or, with a key, XOR-encoded and written
 * as Base64. All state is static: _process_globals creates the writers unopened, _opendebuglog
 * records the start time that both file names use, and _openobdlog sets the key that _writeobdline
 * reads. Each write checks both the writer and its open flag, so calls made before opening or
 * after _closelogs skip the file. _closelogs prunes old files by modification time and then closes
 * both writers. File errors are caught and logged, not passed to the caller.
 */
package com.elverio.tire;

import anywheresoftware.b4a.BA;

public class logger {
	/**
	 * Single instance through which the other modules' fields, such as _util, _starter and
	 * _sharedvar, are reached.
	 */
	private static logger mostCurrent = new logger();
	public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set to 10 in _process_globals and read only by _cleanuplogs.
 */
public static int _maxlogfiles = 0;
public static boolean _obdkeyapplied = false;
public static anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _obdwriter = null;
public static boolean _debuglogopen = false;
public static boolean _obdlogopen = false;
public static anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _debugwriter = null;
public static long _debugstarttime = 0L;
public static String _obdkey = "";
public static byte[] _obdkeybytes = null;
public static anywheresoftware.b4a.objects.StringUtils _stringutils = null;
public com.elverio.tire.main _main = null;
public com.elverio.tire.activitygauges _activitygauges = null;
public com.elverio.tire.starter _starter = null;
public com.elverio.tire.activityabout _activityabout = null;
public com.elverio.tire.activitygallery _activitygallery = null;
public com.elverio.tire.activitysettings _activitysettings = null;
public com.elverio.tire.util _util = null;
public com.elverio.tire.byteencoder _byteencoder = null;
public com.elverio.tire.obdfilter _obdfilter = null;
public com.elverio.tire.sharedvar _sharedvar = null;

/**
 * Pairs a log file name with its last-modified time in milliseconds, so the listing can be sorted
 * by Time.
 */
public static class _fileandtime{
public boolean IsInitialized;
public String Name;
public long Time;

public void Initialize() {
IsInitialized = true;
Name = "";
Time = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

public static Object  getObject() {
	// This module is static only and has no object to return.
	throw new RuntimeException("Code module does not support this method.");
}
public static String  _cleanuplogs(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _fls = null;
_fileandtime _fa = null;
String _d = "";
int _i = 0;
try {
_d = _getlogdirname(_ba);
_fls = _listlogfilesbydate(_ba);
// Files are sorted newest first; everything from index maxLogFiles - 1 on is deleted
{
final int step5 = 1;
final int limit5 = (int) (_fls.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_fa = (_fileandtime)(_fls.Get(_i));
// With the limit of 10 and 15 files, indices 9 to 14 are deleted, so 6 files go and the newest 9
// stay.
if ((_i>=_maxlogfiles-1)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_d,_fa.Name);};
 }
};
 } 
       catch (Exception e16) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e16);mostCurrent._util._logexception(_ba,"CleanupLogs: ",mostCurrent._util._exception_recoverable);
 };
return "";
}
public static String  _closelogs(anywheresoftware.b4a.BA _ba) throws Exception{
try {
// Pruning runs first, while both files are still open; the newest files sort to the front and are
// kept.
_cleanuplogs(_ba);
if ((_obdwriter.IsInitialized())) { 
_obdwriter.Close();
_obdlogopen = anywheresoftware.b4a.keywords.Common.False;
 };
if ((_debugwriter.IsInitialized())) { 
// Written before Close so the closing line still reaches the file.
_logdebug(_ba,"Log closed");
_debugwriter.Close();
// Resetting the flag makes later _logdebug calls write only to the system log.
_debuglogopen = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e12) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e12);mostCurrent.__c.LogImpl("710747920","CloseLog: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
public static String  _flushlogs(anywheresoftware.b4a.BA _ba) throws Exception{
try {
// Writers that were never opened are skipped, since IsInitialized stays false until an open method
// initializes them.
if ((_obdwriter.IsInitialized())) { 
_obdwriter.Flush();};
if ((_debugwriter.IsInitialized())) { 
_debugwriter.Flush();};
 } 
       catch (Exception e5) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5);mostCurrent._util._logexception(_ba,"FlushLog: ",mostCurrent._util._exception_recoverable);
 };
return "";
}
public static String  _getlogdirname(anywheresoftware.b4a.BA _ba) throws Exception{
String _d = "";
// The path is the plain concatenation of the two values, so any separator must already be part of
// them.
_d = mostCurrent._starter._internalfilepath /*String*/ +mostCurrent._sharedvar._logfolder /*String*/ ;
try {
// A failure to create the folder is logged, and the path is still returned.
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._starter._internalfilepath /*String*/ ,mostCurrent._sharedvar._logfolder /*String*/ );
 } 
       catch (Exception e3) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e3);mostCurrent.__c.LogImpl("710551302","GetLogDirName: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return _d;
}
public static anywheresoftware.b4a.objects.collections.List  _listlogfilesbydate(anywheresoftware.b4a.BA _ba) throws Exception{
String _d = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _fls = null;
_fileandtime _fa = null;
int _i = 0;
try {
_d = _getlogdirname(_ba);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_fls = anywheresoftware.b4a.keywords.Common.File.ListFiles(_d);
{
final int step8 = 1;
final int limit8 = (int) (_fls.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_fa = new _fileandtime();
_fa.Name /*String*/  = BA.ObjectToString(_fls.Get(_i));
// Last-modified time in milliseconds is the sort key for pruning.
_fa.Time /*long*/  = anywheresoftware.b4a.keywords.Common.File.LastModified(_d,_fa.Name /*String*/ );
_lst.Add((Object)(_fa));
 }
};
// Newest first
_lst.SortType("Time",anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e12) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e12);mostCurrent._util._logexception(_ba,"ListLogFilesByDate: ",mostCurrent._util._exception_recoverable);
 };
return _lst;
}
public static String  _process_globals() throws Exception{
_maxlogfiles = (int) (10);
_obdkeyapplied = anywheresoftware.b4a.keywords.Common.False;
// Created but not initialized, so every IsInitialized check fails until _openobdlog runs.
_obdwriter = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_debuglogopen = anywheresoftware.b4a.keywords.Common.False;
_obdlogopen = anywheresoftware.b4a.keywords.Common.False;
_debugwriter = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_debugstarttime = (long) (0);
_obdkey = "";
// Empty until _openobdlog stores the key bytes.
_obdkeybytes = new byte[(int) (0)];
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
public static String  _logdebug(anywheresoftware.b4a.BA _ba,String _message) throws Exception{
// This always goes to the system log. The file gets the line once _opendebuglog has opened it.
anywheresoftware.b4a.keywords.Common.LogImpl("710944513",_message,0);
// Both checks are needed: the writer stays initialized after Close, and only the flag records that
// it was closed.
if ((_debugwriter.IsInitialized() && _debuglogopen)) { 
// Each line is prefixed with the current time as formatted by DateTime.Time.
_debugwriter.WriteLine(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+_message);
 };
return "";
}
public static String  _opendebuglog(anywheresoftware.b4a.BA _ba) throws Exception{
String _d = "";
try {
_d = _getlogdirname(_ba);
// This start time names the debug file and also the OBD file, so both files of one session share
// it.
_debugstarttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Opened in append mode, so reopening a file with the same name adds to it.
_debugwriter.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_d,mostCurrent._util._buildlogfilename(_ba,"debug",_debugstarttime),anywheresoftware.b4a.keywords.Common.True).getObject()));
// The flag is set before the header lines so they are written to the file as well.
_debuglogopen = anywheresoftware.b4a.keywords.Common.True;
_logdebug(_ba,"Debug Log opened at "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_debugstarttime));
_logdebug(_ba,"Version Name: "+anywheresoftware.b4a.keywords.Common.Application.getVersionName());
_logdebug(_ba,"Manufacturer: "+mostCurrent._starter._phone /*anywheresoftware.b4a.phone.Phone*/ .getManufacturer());
_logdebug(_ba,"Model: "+mostCurrent._starter._phone /*anywheresoftware.b4a.phone.Phone*/ .getModel());
_logdebug(_ba,"SDK: "+BA.NumberToString(mostCurrent._starter._phone /*anywheresoftware.b4a.phone.Phone*/ .getSdkVersion()));
_logdebug(_ba,"Airplane: "+BA.ObjectToString(mostCurrent._starter._phone /*anywheresoftware.b4a.phone.Phone*/ .IsAirplaneModeOn()));
 } 
       catch (Exception e16) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e16);mostCurrent.__c.LogImpl("710616850","OpenLog: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
public static String  _openobdlog(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
String _d = "";
try {
_d = _getlogdirname(_ba);
_obdkey = _key;
// The key is kept as UTF-8 bytes so each write can encode with it without converting again.
_obdkeybytes = _key.getBytes("UTF8");
// Set to true even for an empty key.
_obdkeyapplied = anywheresoftware.b4a.keywords.Common.True;
// The OBD file name uses the debug start time, which stays 0 unless _opendebuglog ran first.
_obdwriter.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_d,mostCurrent._util._buildlogfilename(_ba,"fxm",_debugstarttime),anywheresoftware.b4a.keywords.Common.True).getObject()));
_obdlogopen = anywheresoftware.b4a.keywords.Common.True;
// An empty key means every line is written as plain text, as _writeobdline checks the same length.
if ((_obdkey.length()==0)) { 
_logdebug(_ba,"OBD Log opened (clear text)");
 }else {
_logdebug(_ba,"OBD Log opened");
 };
 } 
       catch (Exception e16) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e16);mostCurrent._util._logexception(_ba,"OpenLog: ",mostCurrent._util._exception_recoverable);
 };
return "";
}
public static String  _writeobdline(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
byte[] _buf = null;
// Lines are dropped while the OBD log is not open.
if ((_obdlogopen)) { 
if ((_obdkey.length()>0)) { 
// With a key the line is XOR-encoded and written as Base64
_buf = _s.getBytes("UTF8");
mostCurrent._byteencoder._xorbytes /*byte[]*/ (_ba,_buf,_obdkeybytes);
// Base64 turns the encoded bytes into text, so each record still fits on one line of the file.
_obdwriter.WriteLine(_stringutils.EncodeBase64(_buf));
 }else {
_obdwriter.WriteLine(_s);
 };
 };
return "";
}
}
