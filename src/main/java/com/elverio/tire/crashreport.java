/*
 * _initialize must be called before _sendreport, because it binds the BA and stores the file name
 * and URL that _sendreport uses. _sendreport writes device details, the optional extra text and
 * the stack trace to the file. post then uploads the file's bytes, and its result decides whether
 * the file is deleted.
 */
package com.elverio.tire;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Writes the report of an uncaught error to a file in the internal folder and posts it to the report
 * server. The file is deleted once the server took the report, so a report that could not be sent
 * stays in it.
 */
public class crashreport extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the first instance loads the sub table and every later instance shares it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.elverio.tire.crashreport");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", crashreport.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
	public anywheresoftware.b4a.keywords.Common __c = null;
public String _filename = "";
public String _uploadurl = "";
public com.elverio.tire.starter _starter = null;

public String  _class_globals() throws Exception{
_filename = "";
_uploadurl = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _reportfilename,String _url) throws Exception{
// Must come before the assignments below, because class_globals resets both fields to empty
// strings.
innerInitialize(_ba);
_filename = _reportfilename;
_uploadurl = _url;
return "";
}
public String  _sendreport(String _stacktrace,String _extra) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Opened without append, so each report replaces the previous file.
_tw.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,anywheresoftware.b4a.keywords.Common.False).getObject()));
_tw.WriteLine("Time: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_tw.WriteLine("Version Name: "+anywheresoftware.b4a.keywords.Common.Application.getVersionName());
_tw.WriteLine("Manufacturer: "+_starter._phone .getManufacturer());
_tw.WriteLine("Model: "+_starter._phone .getModel());
_tw.WriteLine("SDK: "+BA.NumberToString(_starter._phone .getSdkVersion()));
if ((_extra).equals("") == false) { 
_tw.WriteLine(_extra);};
_tw.WriteLine(_stacktrace);
// Closed before post reads the file, so every line is on disk.
_tw.Close();
if (post(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename))) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename);};
return "";
}
/**
 * Posts the report as plain text, on a thread of its own since the main thread may not use the
 * network, and waits for the answer. True when the server answered 2xx.
 */
private boolean post(final java.io.File report) throws Exception {
	// A one-element array lets the thread hand its result back to the waiting caller.
	final boolean[] sent = new boolean[1];
	Thread t = new Thread(new Runnable() {
		public void run() {
			try {
				java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(_uploadurl).openConnection();
				c.setConnectTimeout(10000);
				c.setReadTimeout(10000);
				c.setDoOutput(true);
				c.setRequestMethod("POST");
				c.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
				try (java.io.OutputStream out = c.getOutputStream()) {
					out.write(java.nio.file.Files.readAllBytes(report.toPath()));
				}
				// Any 2xx code counts as accepted: 201 / 100 gives 2, while 302 gives 3 and the
				// file is kept.
				sent[0] = c.getResponseCode() / 100 == 2;
				c.disconnect();
			} catch (Exception e) {
				anywheresoftware.b4a.keywords.Common.LogImpl("crashreport", "Report not sent: " + e, 0);
			}
		}
	});
	t.start();
	// Waits at most 25 s. The upload thread is not stopped, and post returns whatever sent[0]
	// holds at that point.
	t.join(25000);
	return sent[0];
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Every sub name is reported as not found here, after the sender is recorded.
return BA.SubDelegator.SubNotFound;
}
}
