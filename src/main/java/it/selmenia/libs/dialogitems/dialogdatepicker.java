/*
 * Shows a queue of modal date-picker dialogs over a host panel. Each dialog has three vertical
 * wheels for day, month and year, an optional title icon, an optional jump-to-today label and up
 * to three buttons. After _initialize, callers add requests with _adddatepickerdialog or
 * _adddatepickerdialog2; each request becomes a map in _msglist, and _showdialog builds the views
 * for the head of that list. Dragging a wheel changes _mday, _mmonth and _myear, and
 * _setdatevalues redraws them into the label arrays. Closing through a button, an outside tap, the
 * back key or _dismisscurrent posts the module's "<event>_Click" sub with a key code and a [day,
 * month, year] array, then removes the head and shows the next request.
 */
package it.selmenia.libs.dialogitems;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

import java.util.HashMap;

public class dialogdatepicker extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	/**
	 * Sub lookup table shared by every instance of the class; it is filled from the first
	 * instance's BA and then handed to every later BA.
	 */
	private static HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA for this instance only once, since ba is still null only on the first call.
     * It then runs _class_globals, by reflection in shell mode and through raiseEvent2 otherwise,
     * so every field is reset to its default before _initialize sets it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "it.selmenia.libs.dialogitems.dialogdatepicker");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", it.selmenia.libs.dialogitems.dialogdatepicker.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
/**
 * Host panel that receives the dimmed overlay; it is replaced by the panel passed to _initialize,
 * and its width and height decide the dialog's size and orientation.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mact = null;
/**
 * Module whose "<event>_Click" sub is looked up with SubExists and posted with CallSubDelayed3
 * when a dialog closes.
 */
public Object _mmodule = null;
/**
 * Queue of request maps; index 0 is the dialog on screen while _isopen is true, and it is removed
 * only when that dialog closes.
 */
public anywheresoftware.b4a.objects.collections.List _msglist = null;
public int _mtitlecolor = 0;
public int _mdatecolor = 0;
public int _mdatebgcolor = 0;
public int _mposcolor = 0;
public int _mcanccolor = 0;
public int _mnegcolor = 0;
public boolean _isopen = false;
/**
 * When false, taps on the overlay are ignored and the back key is consumed without closing the
 * dialog.
 */
public boolean _candismiss = false;
public boolean _aspectratio = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _shadowpnl = null;
public int _mborder = 0;
public boolean _mportrait = false;
/**
 * Move-event counter shared by all three wheels, so a drag on one wheel continues the count left
 * by another.
 */
public int _mcount = 0;
/**
 * Y position where the last wheel step happened; a new step needs the finger to move more than a
 * tenth of the wheel height away from it.
 */
public float _mfirstpoint = 0f;
public float _mlastpoint = 0f;
public int _mday = 0;
public int _mmonth = 0;
public int _myear = 0;
public anywheresoftware.b4a.objects.collections.List _monthnames = null;
/**
 * Length of the selected month in the selected year; the day wheel wraps between 1 and this value.
 */
public int _mdaymax = 0;
public int _myearmin = 0;
public int _myearmax = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlday = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmonth = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlyear = null;
/**
 * Three labels per wheel, stacked top to bottom: previous value, selected value, next value.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lblday = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblmonth = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblyear = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mtitlefont = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mmsgfont = null;
/**
 * Key codes passed as the first argument of the "<event>_Click" callback; values are set in
 * _class_globals (none 0, positive 1, cancel 2, negative 3, back key 4).
 */
public int _key_none = 0;
public int _key_positive = 0;
public int _key_cancel = 0;
public int _key_negative = 0;
public int _key_backkey = 0;
/**
 * Icon kinds chosen in _showdialog from the runtime type of the "icon" value.
 */
public int _icon_none = 0;
public int _icon_bitmap = 0;
public int _icon_fa = 0;
public int _icon_csbuilder = 0;
/**
 * Average line height of the most recent MeasureMultilineTextHeight call, returned by
 * getLastLineHeight.
 */
int lastLineHeight;
/**
 * Packs the request into a map whose keys must match the ones _showdialog reads, including the
 * mixed-case "yearMin" and "yearMax". The map is appended to the queue, and the head of the queue
 * is shown at once only if no dialog is open. When the queue was empty, the head is the request
 * just added. A request added while a dialog is open waits until a close handler pops the head.
 */
public String _adddatepickerdialog(String _title,Object _setdatebuttontext,Object _positive,Object _cancel,Object _negative,Object _icon,int _day,int _month,int _year,int _yearmin,int _yearmax,String _event) throws Exception{
anywheresoftware.b4a.objects.collections.Map _msg = null;
_msg = new anywheresoftware.b4a.objects.collections.Map();
_msg.Initialize();
_msg.Put((Object)("title"),(Object)(_title));
_msg.Put((Object)("setdatebuttontext"),_setdatebuttontext);
_msg.Put((Object)("positive"),_positive);
_msg.Put((Object)("cancel"),_cancel);
_msg.Put((Object)("negative"),_negative);
_msg.Put((Object)("icon"),_icon);
_msg.Put((Object)("day"),(Object)(_day));
_msg.Put((Object)("month"),(Object)(_month));
_msg.Put((Object)("year"),(Object)(_year));
_msg.Put((Object)("yearMin"),(Object)(_yearmin));
_msg.Put((Object)("yearMax"),(Object)(_yearmax));
_msg.Put((Object)("event"),(Object)(_event));
_msglist.Add((Object)(_msg.getObject()));
// show the first queued dialog if none is open
if (__c.Not(_isopen)) { 
_msg = new anywheresoftware.b4a.objects.collections.Map();
_msg.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_msg);
 };
return "";
}
/**
 * Splits the ticks into day, month and year with the local-time DateTime getters, then queues the
 * request in the same way as _adddatepickerdialog.
 */
public String _adddatepickerdialog2(String _title,Object _setdatebuttontext,Object _positive,Object _cancel,Object _negative,Object _icon,long _dateticks,int _yearmin,int _yearmax,String _event) throws Exception{
int[] _ddate = null;
_ddate = _getdatefromticks(_dateticks);
_adddatepickerdialog(_title,_setdatebuttontext,_positive,_cancel,_negative,_icon,_ddate[(int) (0)],_ddate[(int) (1)],_ddate[(int) (2)],_yearmin,_yearmax,_event);
return "";
}
/**
 * Handles every dialog button, since each is created with the event name "Button". The sender's
 * tag map supplies the key code and the event name. The overlay is removed and _isopen cleared
 * before the next request is shown, because _showdialog sets _isopen back to true. The callback is
 * posted, not called, so it runs after this handler returns, by which time the next queued dialog
 * may already be on screen.
 */
public String _button_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _bmap = null;
int[] _date = null;
anywheresoftware.b4a.objects.collections.Map _msg = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(__c.Sender(ba)));
_bmap = new anywheresoftware.b4a.objects.collections.Map();
_bmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_b.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = __c.False;
// The callback receives the wheel values as they are at the moment of closing, ordered day, month,
// year.
_date = new int[]{_mday,_mmonth,_myear};
if (__c.SubExists(ba,_mmodule,BA.ObjectToString(_bmap.Get((Object)("event")))+"_Click")) { 
__c.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_bmap.Get((Object)("event")))+"_Click",_bmap.Get((Object)("button")),(Object)(_date));};
// The size checks keep an empty queue safe, for example after _dismissall has cleared it.
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_msg = new anywheresoftware.b4a.objects.collections.Map();
_msg.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_msg);
 };
return "";
}
/**
 * Resets every field to its default and creates fresh wrappers, including three labels per wheel.
 * _mborder is 20 pixels, used only for the shadow panel drawn on devices below SDK 21.
 */
public String _class_globals() throws Exception{
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_mact = new anywheresoftware.b4a.objects.PanelWrapper();
_mmodule = new Object();
_msglist = new anywheresoftware.b4a.objects.collections.List();
_mtitlecolor = 0;
_mdatecolor = 0;
_mdatebgcolor = 0;
_mposcolor = 0;
_mcanccolor = 0;
_mnegcolor = 0;
_isopen = false;
_candismiss = false;
_aspectratio = false;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_shadowpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_mborder = (int) (20);
_mportrait = false;
_mcount = 0;
_mfirstpoint = 0f;
_mlastpoint = 0f;
_mday = 0;
_mmonth = 0;
_myear = 0;
_monthnames = new anywheresoftware.b4a.objects.collections.List();
_mdaymax = 0;
_myearmin = 0;
_myearmax = 0;
_pnlday = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmonth = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlyear = new anywheresoftware.b4a.objects.PanelWrapper();
_lblday = new anywheresoftware.b4a.objects.LabelWrapper[(int) (3)];
{
int d0 = _lblday.length;
for (int i0 = 0;i0 < d0;i0++) {
_lblday[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_lblmonth = new anywheresoftware.b4a.objects.LabelWrapper[(int) (3)];
{
int d0 = _lblmonth.length;
for (int i0 = 0;i0 < d0;i0++) {
_lblmonth[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_lblyear = new anywheresoftware.b4a.objects.LabelWrapper[(int) (3)];
{
int d0 = _lblyear.length;
for (int i0 = 0;i0 < d0;i0++) {
_lblyear[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_mtitlefont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mmsgfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_key_none = (int) (0);
_key_positive = (int) (1);
_key_cancel = (int) (2);
_key_negative = (int) (3);
_key_backkey = (int) (4);
_icon_none = (int) (0);
_icon_bitmap = (int) (1);
_icon_fa = (int) (2);
_icon_csbuilder = (int) (3);
return "";
}
/**
 * Sets whether an overlay tap or the back key may close the open dialog; _initialize makes it
 * true.
 */
public String _clickoutsidetodismiss(boolean _b) throws Exception{
_candismiss = _b;
return "";
}
/**
 * Stores the colors, which only take effect in dialogs built by later _showdialog calls, because
 * the colors are read while the views are created.
 */
public String _customizetextcolor(int _titlecolor,int _datecolor,int _datebgcolor,int _poscolor,int _canccolor,int _negcolor) throws Exception{
if (__c.IsNumber(BA.NumberToString(_titlecolor))) { 
_mtitlecolor = _titlecolor;};
if (__c.IsNumber(BA.NumberToString(_datecolor))) { 
_mdatecolor = _datecolor;};
if (__c.IsNumber(BA.NumberToString(_datebgcolor))) { 
_mdatebgcolor = _datebgcolor;};
if (__c.IsNumber(BA.NumberToString(_poscolor))) { 
_mposcolor = _poscolor;};
if (__c.IsNumber(BA.NumberToString(_canccolor))) { 
_mcanccolor = _canccolor;};
if (__c.IsNumber(BA.NumberToString(_negcolor))) { 
_mnegcolor = _negcolor;};
return "";
}
/**
 * Returns the length of a month, counting February with the Gregorian leap rule: 2024 gives 29,
 * 1900 gives 28 and 2000 gives 29. Any month other than 2, 4, 6, 9 or 11, including values outside
 * 1 to 12, gives 31.
 */
public int _daysinmonth(int _month,int _year) throws Exception{
switch (_month) {
case 4: case 6: case 9: case 11: {
return (int) (30);
}
case 2: {
// Gregorian leap year rule
if ((_year%4==0 && _year%100!=0) || _year%400==0) { 
return (int) (29);}
else {
return (int) (28);}
}
default: {
return (int) (31);
}
}
}
/**
 * Handles taps on the dimmed overlay, whose panel is created with the event name "dialog". It
 * closes the dialog only when _candismiss is true, and then reports _key_none with the current
 * date before moving on to the next queued request.
 */
public String _dialog_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.collections.Map _bmap = null;
int[] _date = null;
anywheresoftware.b4a.objects.collections.Map _msg = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(__c.Sender(ba)));
_bmap = new anywheresoftware.b4a.objects.collections.Map();
_bmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_p.getTag()));
if (_candismiss) { 
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = __c.False;
_date = new int[]{_mday,_mmonth,_myear};
if (__c.SubExists(ba,_mmodule,BA.ObjectToString(_bmap.Get((Object)("event")))+"_Click")) { 
__c.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_bmap.Get((Object)("event")))+"_Click",(Object)(_key_none),(Object)(_date));};
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_msg = new anywheresoftware.b4a.objects.collections.Map();
_msg.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_msg);
 };
 };
return "";
}
/**
 * Closes the visible dialog and drops every queued request without calling any callback; nothing
 * happens when no dialog is open.
 */
public String _dismissall() throws Exception{
if (_isopen==__c.False) { 
return "";};
_msglist.Clear();
_isopen = __c.False;
_pnl.RemoveAllViews();
_pnl.RemoveView();
return "";
}
/**
 * Closes the visible dialog as an outside tap would, but regardless of _candismiss. The event name
 * is read from the overlay's own tag map, which _showdialog stores, and the callback gets
 * _key_none.
 */
public String _dismisscurrent() throws Exception{
anywheresoftware.b4a.objects.collections.Map _bmap = null;
int[] _date = null;
anywheresoftware.b4a.objects.collections.Map _msg = null;
if (_isopen==__c.False) { 
return "";};
_bmap = new anywheresoftware.b4a.objects.collections.Map();
_bmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_pnl.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = __c.False;
_date = new int[]{_mday,_mmonth,_myear};
if (__c.SubExists(ba,_mmodule,BA.ObjectToString(_bmap.Get((Object)("event")))+"_Click")) { 
__c.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_bmap.Get((Object)("event")))+"_Click",(Object)(_key_none),(Object)(_date));};
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_msg = new anywheresoftware.b4a.objects.collections.Map();
_msg.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_msg);
 };
return "";
}
/**
 * Returns [day, month, year] for the ticks in the device's time zone, the same order the callbacks
 * receive.
 */
public int[] _getdatefromticks(long _ticks) throws Exception{
return new int[]{__c.DateTime.GetDayOfMonth(_ticks),__c.DateTime.GetMonth(_ticks),__c.DateTime.GetYear(_ticks)};
}
/**
 * Builds the [previous, current, next] triple that a wheel shows, wrapping at both ends. For
 * example, value 1 in 1..31 gives [31, 1, 2] and value 31 gives [30, 31, 1]. The previous value
 * wraps only when value equals min, while the next value wraps whenever value is at or above max.
 */
public int[] _getdatevalues(int _value,int _min,int _max) throws Exception{
int[] _d = null;
_d = new int[(int) (3)];
_d[(int) (1)] = _value;
if (_value==_min) { 
_d[(int) (0)] = _max;}
else {
_d[(int) (0)] = _value-1;};
if (_value>=_max) { 
_d[(int) (2)] = _min;}
else {
_d[(int) (2)] = _value+1;};
return _d;
}
/**
 * Maps 1..12 to the localized month names gathered in _initialize, so 3 returns the third entry.
 * An index outside the list is caught, logged and turned into an empty string.
 */
public String _getextendedmonthname(int _monthnumber) throws Exception{
try {
return BA.ObjectToString(_monthnames.Get((int) (_monthnumber-1)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("19437188",BA.ObjectToString(__c.LastException(ba)),0);
return "";
 }
}
/**
 * Measures the label's text at its current width and size through MeasureMultilineTextHeight and
 * never returns less than _minheight.
 */
public int _getlabelheight(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _minheight) throws Exception{
int _lblheight = 0;
_lblheight = (int) (BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl.getText())})));
return (int) (__c.Max(_minheight,_lblheight));
}
/**
 * Adds years, months and days to 1/1/1970 at local midnight, tick 0 less the time zone offset. For
 * example, 15/3/2024 adds 54 years, 2 months and 14 days.
 */
public long _getticksfromdate(int _day,int _month,int _year) throws Exception{
return __c.DateTime.Add((long) (-__c.DateTime.GetTimeZoneOffsetAt((long) (0))*__c.DateTime.TicksPerHour),_year-1970,_month-1,_day-1);
}
/**
 * Must run before any dialog is added. It binds the BA, points _nativeme at this instance so
 * RunMethod can reach the measuring helpers, stores the host panel and callback module, and sets
 * black text on a white wheel background. Outside taps and the back key close dialogs by default.
 */
public String _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,Object _module) throws Exception{
innerInitialize(_ba);
String _dtd = "";
long _c = 0L;
long _n = 0L;
_nativeme.setObject((Object)(this));
_mmodule = _module;
_mact.Initialize(ba,"");
_mact = _p;
_msglist.Initialize();
_isopen = __c.False;
_candismiss = __c.True;
_aspectratio = __c.True;
_mtitlecolor = __c.Colors.Black;
_mdatecolor = __c.Colors.Black;
_mdatebgcolor = __c.Colors.White;
_mposcolor = __c.Colors.Black;
_mcanccolor = __c.Colors.Black;
_mnegcolor = __c.Colors.Black;
_mcount = (int) (0);
_monthnames.Initialize();
// read the localized month names, then restore the date format
_dtd = __c.DateTime.getDateFormat();
__c.DateTime.setDateFormat("MMMM");
_n = __c.DateTime.getNow();
// Moves back to January of the current year. For example, in May, month 5, it adds -4 months; the
// loop then formats January through December with "MMMM", one month apart.
_c = __c.DateTime.Add(_n,(int) (0),-__c.DateTime.GetMonth(_n)+1,(int) (0));
for (int _i = 1;_i <= 12;_i++) {
_monthnames.Add((Object)(__c.DateTime.Date(_c)));
_c = __c.DateTime.Add(_c,(int) (0),(int) (1),(int) (0));
}
__c.DateTime.setDateFormat(_dtd);
_mtitlefont.setObject(__c.Typeface.DEFAULT);
_mmsgfont.setObject(__c.Typeface.DEFAULT);
return "";
}
/**
 * Walks the host panel's children in drawing order. The result becomes true on reaching this
 * dialog's overlay and false again if any later child carries a tag map with a "dialog" key. The
 * answer is true only when no such view was added after the overlay.
 */
public boolean _isontop() throws Exception{
boolean _b = false;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.collections.Map _bmap = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_b = __c.False;
{
final anywheresoftware.b4a.BA.IterableList _views = _mact;
final int _count = _views.getSize();
for (int _index = 0; _index < _count;_index++){
_v.setObject((View)(_views.Get(_index)));
if (_v.getObjectOrNull() instanceof android.view.ViewGroup && (_v).equals((android.view.View)(_pnl.getObject()))) { 
_b = __c.True;}
else if (_v.getTag() instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) { 
_bmap = new anywheresoftware.b4a.objects.collections.Map();
_bmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_v.getTag()));
if (_bmap.ContainsKey((Object)("dialog"))) { 
_b = __c.False;};
 }}
}
return _b;
}
public boolean _isopened() throws Exception{
return _isopen;
}
/**
 * Returns true when the back key has been handled, either by closing the dialog or by ignoring it
 * while _candismiss is false, so the caller can stop the key from reaching the activity. Any other
 * key, or a back key while no dialog is open or the overlay is not on top, returns false.
 */
public boolean _keypress(int _keycode) throws Exception{
switch (_keycode) {
case anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK: {
if (_isopen && _isontop()) { 
if (_candismiss) { 
_dismisscurrent();};
return __c.True;
 };
 break; }
}
;
return __c.False;
}
/**
 * A do-nothing click handler on the dialog box, so a tap inside the box does not count as a tap on
 * the overlay and does not dismiss the dialog.
 */
public String _pnlbox_click() throws Exception{
return "";
}
/**
 * Turns vertical drags on the day wheel into steps, using the Android action codes 0 for down and
 * 2 for move. For example, with a 300-pixel wheel the step threshold is 30 pixels; dragging down
 * by more than that selects the previous day and re-anchors at the new y. Days wrap from 1 to
 * _mdaymax and back.
 */
public String _rotateday_touch(int _action,float _x,float _y) throws Exception{
int _shift = 0;
// only every third move event is handled
if (_action==2) { 
_mcount = _mcount+1;
if (_mcount<3) { 
return "";};
_mcount = (int) (0);
 };
switch (_action) {
case 0: {
_mfirstpoint = _y;
_mlastpoint = _y;
 break; }
case 2: {
// A move outside the wheel's height is dropped, so sliding off the wheel stops the stepping.
if (_y<0 || _y>_pnlday.getHeight()) { 
return "";};
_shift = (int) (_pnlday.getHeight()/(double)10);
_mlastpoint = _y;
if (_y-_mfirstpoint>0) { //Move Down
if (__c.Abs(_y-_mfirstpoint)>_shift) { 
_mfirstpoint = _y;
_mday = (int) (_mday-1);
if (_mday<1) { 
_mday = _mdaymax;};
_setdatevalues();
 };
 }else { //Move Up
if (__c.Abs(_y-_mfirstpoint)>_shift) { 
_mfirstpoint = _y;
_mday = (int) (_mday+1);
if (_mday>_mdaymax) { 
_mday = (int) (1);};
_setdatevalues();
 };
 };
 break; }
}
;
return "";
}
/**
 * Works like the day wheel but steps months from 1 to 12 with wraparound. After each step it
 * recomputes the month length and clips the day, so 31 January moved up becomes 28 or 29 February.
 */
public String _rotatemonth_touch(int _action,float _x,float _y) throws Exception{
int _shift = 0;
// only every third move event is handled
if (_action==2) { 
_mcount = _mcount+1;
if (_mcount<3) { 
return "";};
_mcount = (int) (0);
 };
switch (_action) {
case 0: {
_mfirstpoint = _y;
_mlastpoint = _y;
 break; }
case 2: {
if (_y<0 || _y>_pnlmonth.getHeight()) { 
return "";};
_shift = (int) (_pnlmonth.getHeight()/(double)10);
_mlastpoint = _y;
if (_y-_mfirstpoint>0) { //Move Down
if (__c.Abs(_y-_mfirstpoint)>_shift) { 
_mfirstpoint = _y;
_mmonth = (int) (_mmonth-1);
if (_mmonth<1) { 
_mmonth = (int) (12);};
_mdaymax = _daysinmonth(_mmonth,_myear);
if (_mday>_mdaymax) { 
_mday = _mdaymax;};
_setdatevalues();
 };
 }else { //Move Up
if (__c.Abs(_y-_mfirstpoint)>_shift) { 
_mfirstpoint = _y;
_mmonth = (int) (_mmonth+1);
if (_mmonth>12) { 
_mmonth = (int) (1);};
_mdaymax = _daysinmonth(_mmonth,_myear);
if (_mday>_mdaymax) { 
_mday = _mdaymax;};
_setdatevalues();
 };
 };
 break; }
}
;
return "";
}
/**
 * Works like the day wheel but steps years inside [_myearmin, _myearmax], wrapping from one end to
 * the other. After each step it recomputes February's length and clips the day, so 29 February
 * becomes 28 February when the wheel lands on a non-leap year.
 */
public String _rotateyear_touch(int _action,float _x,float _y) throws Exception{
int _shift = 0;
// only every third move event is handled
if (_action==2) { 
_mcount = _mcount+1;
if (_mcount<3) { 
return "";};
_mcount = (int) (0);
 };
switch (_action) {
case 0: {
_mfirstpoint = _y;
_mlastpoint = _y;
 break; }
case 2: {
if (_y<0 || _y>_pnlyear.getHeight()) { 
return "";};
_shift = (int) (_pnlyear.getHeight()/(double)10);
_mlastpoint = _y;
if (_y-_mfirstpoint>0) { //Move Down
if (__c.Abs(_y-_mfirstpoint)>_shift) { 
_mfirstpoint = _y;
_myear = (int) (_myear-1);
if (_myear<_myearmin) { 
_myear = _myearmax;};
_mdaymax = _daysinmonth(_mmonth,_myear);
if (_mday>_mdaymax) { 
_mday = _mdaymax;};
_setdatevalues();
 };
 }else { //Move Up
if (__c.Abs(_y-_mfirstpoint)>_shift) { 
_mfirstpoint = _y;
_myear = (int) (_myear+1);
if (_myear>_myearmax) { 
_myear = _myearmin;};
_mdaymax = _daysinmonth(_mmonth,_myear);
if (_mday>_mdaymax) { 
_mday = _mdaymax;};
_setdatevalues();
 };
 };
 break; }
}
;
return "";
}
/**
 * Handles the jump-to-today label, created with the event name "SetCurrentDate". The year is
 * clamped into the wheel's range, so today in 2024 with a range of 2000 to 2020 selects 2020,
 * while month and day are taken from today.
 */
public String _setcurrentdate_click() throws Exception{
int[] _d = null;
int[] _m = null;
int[] _y = null;
_myear = (int) (__c.Max(_myearmin,__c.Min(__c.DateTime.GetYear(__c.DateTime.getNow()),_myearmax)));
_mmonth = __c.DateTime.GetMonth(__c.DateTime.getNow());
_mdaymax = _daysinmonth(_mmonth,_myear);
_mday = __c.DateTime.GetDayOfMonth(__c.DateTime.getNow());
_d = _getdatevalues(_mday,(int) (1),_mdaymax);
_m = _getdatevalues(_mmonth,(int) (1),(int) (12));
_y = _getdatevalues(_myear,_myearmin,_myearmax);
for (int _i = 0;_i <= 2;_i++) {
_lblday[_i].setText(BA.ObjectToCharSequence(Integer.valueOf(_d[_i])));
_settextsize(_lblday[_i],(float) (24));
_lblmonth[_i].setText(BA.ObjectToCharSequence(_monthnames.Get((int) (_m[_i]-1))));
_settextsize(_lblmonth[_i],(float) (20));
_lblyear[_i].setText(BA.ObjectToCharSequence(Integer.valueOf(_y[_i])));
_settextsize(_lblyear[_i],(float) (24));
 }
return "";
}
/**
 * Refills all nine wheel labels from the current day, month and year, and refits each text into
 * its label with a size limit of 24 for numbers and 20 for month names.
 */
public String _setdatevalues() throws Exception{
int[] _d = null;
int[] _m = null;
int[] _y = null;
_d = _getdatevalues(_mday,(int) (1),_mdaymax);
_m = _getdatevalues(_mmonth,(int) (1),(int) (12));
_y = _getdatevalues(_myear,_myearmin,_myearmax);
for (int _i = 0;_i <= 2;_i++) {
_lblday[_i].setText(BA.ObjectToCharSequence(Integer.valueOf(_d[_i])));
_settextsize(_lblday[_i],(float) (24));
_lblmonth[_i].setText(BA.ObjectToCharSequence(_monthnames.Get((int) (_m[_i]-1))));
_settextsize(_lblmonth[_i],(float) (20));
_lblyear[_i].setText(BA.ObjectToCharSequence(Integer.valueOf(_y[_i])));
_settextsize(_lblyear[_i],(float) (24));
 }
return "";
}
/**
 * Stores the fonts used for the title and the wheel labels of dialogs built afterwards.
 */
public String _setfonts(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _titlefont,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _msgfont) throws Exception{
try {
_mtitlefont = _titlefont;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("19699332",BA.ObjectToString(__c.LastException(ba)),0);
_mtitlefont.setObject(__c.Typeface.DEFAULT);
 };
try {
_mmsgfont = _msgfont;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("19699339",BA.ObjectToString(__c.LastException(ba)),0);
_mmsgfont.setObject(__c.Typeface.DEFAULT);
 };
return "";
}
/**
 * Finds by bisection the largest text size at which the label's text height stays below the label
 * height, searching from 5 up to the requested maximum clamped to 6..144. A hidden label is left
 * as it is and returns -1. The result is the label's text size after fitting, which _showdialog
 * uses to give every button the same size.
 */
public float _settextsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,float _maxsize) throws Exception{
float _sizemin = 0f;
float _sizemax = 0f;
float _sizemid = 0f;
float _scale = 0f;
int _lblheight = 0;
int _textheight = 0;
if (_lbl.getVisible()==__c.False) { 
return (float) (-1);};
_scale = (float) (BA.ObjectToNumber(_nativeme.RunMethod("getUserFontScale",new Object[0])));
_sizemax = (float) (__c.Max(6,__c.Min(_maxsize,144)));
_lbl.setTextSize(_sizemax);
_lblheight = _lbl.getHeight();
_textheight = (int) (BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl.getText())})));
_sizemin = (float) (5);
// binary search for the largest size whose text fits the label height
while ((_sizemax-_sizemin)>0.5) {
// The half-interval step is divided by the user's font scale. With a scale of 1, a 5..24 range
// tests 14.5 first; with a scale of 2 it tests 9.75.
_sizemid = (float) (_sizemin+(_sizemax-_sizemin)/(double)2/(double)_scale);
_lbl.setTextSize(_sizemid);
_textheight = (int) (BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl.getText())})));
if (_textheight<_lblheight) { 
_sizemin = _sizemid;}
else {
_sizemax = _sizemid;};
 }
;
// The label still holds the last size tried; if the last measured text was taller than the label,
// it falls back to the largest size known to fit.
if (_textheight>_lblheight) { 
_lbl.setTextSize(_sizemin);};
return _lbl.getTextSize();
}
/**
 * Builds the whole dialog for one request map and makes it visible. A dimmed full-size overlay is
 * added to the host panel, and a white box inside it grows downward as the title row, a separator,
 * the three wheels, the optional jump-to-today label and the button row are added. The box is then
 * centered vertically. The date values are repaired before the wheels are filled, and _isopen is
 * set only at the end.
 */
public String _showdialog(anywheresoftware.b4a.objects.collections.Map _msg) throws Exception{
int _w = 0;
int _h = 0;
int _icontype = 0;
ImageViewWrapper _bmp = null;
LabelWrapper _lblfa = null;
LabelWrapper _icon = null;
Map _bmap = null;
PanelWrapper _pnlbox = null;
ColorDrawable _border = null;
LabelWrapper _lbltitle = null;
CSBuilder _sb = null;
LabelWrapper[] _lblline = null;
int _sepheight = 0;
int _topdialog = 0;
int _desiredheight = 0;
int _margin = 0;
PanelWrapper _pnlaxis = null;
float _colwidth = 0f;
float _rowheight = 0f;
float _h2 = 0f;
int[] _dayvalues = null;
int[] _monthvalues = null;
int[] _yearvalues = null;
GradientDrawable _rgtop = null;
GradientDrawable _rgbottom = null;
LabelWrapper _lblshadowtop = null;
LabelWrapper _lblshadowbottom = null;
LabelWrapper _setcurrentdate = null;
ButtonWrapper _pos = null;
ButtonWrapper _canc = null;
ButtonWrapper _neg = null;
int _buttonscount = 0;
float _textsize = 0f;
ConcreteViewWrapper _v = null;
ButtonWrapper _b = null;
Map _bmap2 = null;
// A landscape host gets a box 70 percent of its width, and a portrait host 90 percent, so a
// 1080-pixel-wide portrait panel gives 972 pixels.
if (_mact.getWidth()>_mact.getHeight()) { 
_mportrait = __c.False;
_w = (int) (_mact.getWidth()*0.7);
 }else {
_mportrait = __c.True;
_w = (int) (_mact.getWidth()*0.9);
 };
_icontype = _icon_none;
// The icon's runtime type picks how it is drawn: a Bitmap goes in an image view, an Integer is
// used as a FontAwesome character code, and a SpannableStringBuilder is shown as styled text.
// Anything else means no icon.
if (_msg.Get((Object)("icon"))!= null) { 
switch (BA.switchObjectToInt(__c.True,_msg.Get((Object)("icon")) instanceof Bitmap,_msg.Get((Object)("icon")) instanceof Integer,_msg.Get((Object)("icon")) instanceof SpannableStringBuilder)) {
case 0: {
_icontype = _icon_bitmap;
_bmp = new ImageViewWrapper();
_bmp.Initialize(ba,"");
_bmp.setGravity(__c.Gravity.FILL);
 break; }
case 1: {
_icontype = _icon_fa;
_lblfa = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfa.Initialize(ba,"");
_lblfa.setPadding(new int[]{__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0))});
_lblfa.setGravity(__c.Gravity.CENTER);
 break; }
case 2: {
_icontype = _icon_csbuilder;
_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_icon.Initialize(ba,"");
_icon.setPadding(new int[]{__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0))});
_icon.setGravity(__c.Gravity.CENTER);
 break; }
default: {
_icontype = _icon_none;
 break; }
}
;
 };
// The overlay gets alpha 127 black, stays hidden until layout is done, and carries a tag map with
// the event name and a "dialog" key; _isontop and _dismisscurrent read that map.
_pnl.Initialize(ba,"dialog");
_pnl.setColor(__c.Colors.ARGB((int) (127),(int) (0),(int) (0),(int) (0)));
_pnl.setVisible(__c.False);
_pnl.setElevation((float) (__c.DipToCurrent((int) (24))));
_bmap = new anywheresoftware.b4a.objects.collections.Map();
_bmap.Initialize();
_bmap.Put((Object)("button"),(Object)(_key_none));
_bmap.Put((Object)("event"),_msg.Get((Object)("event")));
_bmap.Put((Object)("dialog"),(Object)("dialogmessage"));
_pnl.setTag(_bmap.getObject());
_mact.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_mact.getWidth(),_mact.getHeight());
_pnlbox = new PanelWrapper();
_pnlbox.Initialize(ba,"pnlBox");
_border = new ColorDrawable();
_border.Initialize2(__c.Colors.White,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (1)),__c.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
_pnlbox.setBackground((android.graphics.drawable.Drawable)(_border.getObject()));
// The box starts with zero height, centered horizontally; each later row is placed at its current
// height and then grows it.
_pnl.AddView((android.view.View)(_pnlbox.getObject()),(int) ((_pnl.getWidth()-_w)/(double)2),(int) (0),_w,(int) (0));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(ba,"");
_lbltitle.setGravity(__c.Gravity.CENTER_VERTICAL+__c.Gravity.LEFT);
_lbltitle.setTypeface((android.graphics.Typeface)(_mtitlefont.getObject()));
_lbltitle.setColor(__c.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_lbltitle.setTextColor(_mtitlecolor);
_lbltitle.setTextSize((float) (18));
_lbltitle.setPadding(new int[]{__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2))});
_lbltitle.setText(BA.ObjectToCharSequence(_msg.Get((Object)("title"))));
// With an icon, a 40-dip icon sits at the left and the title starts 50 dip in; without one, the
// title spans the box with 10-dip margins.
switch (BA.switchObjectToInt(_icontype,_icon_bitmap,_icon_csbuilder,_icon_fa,_icon_none)) {
case 0: {
_pnlbox.AddView((android.view.View)(_bmp.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (36)),__c.DipToCurrent((int) (36)));
_pnlbox.AddView((android.view.View)(_lbltitle.getObject()),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-__c.DipToCurrent((int) (60))),__c.DipToCurrent((int) (40)));
_bmp.setBitmap((android.graphics.Bitmap)(_msg.Get((Object)("icon"))));
 break; }
case 1: {
_pnlbox.AddView((android.view.View)(_icon.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_lbltitle.getObject()),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-__c.DipToCurrent((int) (60))),__c.DipToCurrent((int) (40)));
_icon.setText(BA.ObjectToCharSequence(_msg.Get((Object)("icon"))));
// The icon text is fitted into its 40-dip label with a size limit of 72, so the glyph fills the
// label as far as its height allows.
_settextsize(_icon,(float) (72));
 break; }
case 2: {
_pnlbox.AddView((android.view.View)(_lblfa.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_lbltitle.getObject()),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-__c.DipToCurrent((int) (60))),__c.DipToCurrent((int) (40)));
_sb = new anywheresoftware.b4a.objects.CSBuilder();
_sb.Initialize().Color(_mtitlecolor).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int)(BA.ObjectToNumber(_msg.Get((Object)("icon"))))))).PopAll();
_lblfa.setText(BA.ObjectToCharSequence(_sb.getObject()));
_settextsize(_lblfa,(float) (72));
 break; }
case 3: {
_pnlbox.AddView((android.view.View)(_lbltitle.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (40)));
 break; }
}
;
_lbltitle.setSingleLine(__c.True);
_lbltitle.setEllipsize("END");
_pnlbox.setHeight(_pnlbox.getHeight()+_lbltitle.getHeight());
_lblline = new anywheresoftware.b4a.objects.LabelWrapper[(int) (3)];
{
int d0 = _lblline.length;
for (int i0 = 0;i0 < d0;i0++) {
_lblline[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
for (int _i = 0;_i <= 2;_i++) {
_lblline[_i].Initialize(ba,"");
_lblline[_i].setColor(__c.Colors.Black);
 }
// Three black 2-dip separators: the first sits under the title, the other two frame the middle row
// of the wheels.
_sepheight = __c.DipToCurrent((int) (2));
_pnlbox.AddView((android.view.View)(_lblline[(int) (0)].getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-__c.DipToCurrent((int) (20))),_sepheight);
_pnlbox.setHeight(_pnlbox.getHeight());
_topdialog = 0;
_desiredheight = 0;
// In portrait the wheel height is what is left after two top margins, the title, the separator and
// 10 dip, less 70 dip when any button exists, and it is then capped at 150 dip. For example, at
// density 1 an 800-pixel panel gives 800 - 50 - 40 - 2 - 10 - 70 = 628, capped to 150.
if (_pnl.getHeight()>_pnl.getWidth()) { //Portrait
_topdialog = __c.DipToCurrent((int) (25));
_desiredheight = (int) (_pnl.getHeight()-_topdialog*2-_lbltitle.getHeight()-_sepheight-__c.DipToCurrent((int) (10)));
// leave room for the button row
if (_msg.Get((Object)("positive"))!= null || _msg.Get((Object)("cancel"))!= null || _msg.Get((Object)("negative"))!= null) { 
_desiredheight = (int) (_desiredheight-__c.DipToCurrent((int) (70)));
 };
 }else { //Landscape
_topdialog = __c.DipToCurrent((int) (5));
_desiredheight = (int) (__c.Min(_pnl.getHeight()-_topdialog*2-_lbltitle.getHeight()-_sepheight-__c.DipToCurrent((int) (10)),_pnl.getHeight()-__c.DipToCurrent((int) (20))));
 };
_desiredheight = (int) (__c.Min(_desiredheight,__c.DipToCurrent((int) (150))));
// In landscape the wheels leave 130 dip at the right of the box, the column where the 100-dip
// buttons are stacked.
_margin = __c.DipToCurrent((int) (130));
_border = new ColorDrawable();
_border.Initialize2(__c.Colors.White,__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (2)),__c.Colors.Black);
_pnlaxis = new PanelWrapper();
_pnlaxis.Initialize(ba,"");
_pnlaxis.setBackground((android.graphics.drawable.Drawable)(_border.getObject()));
if (_pnl.getHeight()>_pnl.getWidth()) { //Portrait
_pnlbox.AddView((android.view.View)(_pnlaxis.getObject()),__c.DipToCurrent((int) (10)),(int) (_pnlbox.getHeight()+__c.DipToCurrent((int) (10))),(int) (_pnlbox.getWidth()-__c.DipToCurrent((int) (20))),_desiredheight);
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_desiredheight+__c.DipToCurrent((int) (20))));
 }else { //Landscape
_pnlbox.AddView((android.view.View)(_pnlaxis.getObject()),__c.DipToCurrent((int) (10)),(int) (_pnlbox.getHeight()+__c.DipToCurrent((int) (10))),(int) (_pnlbox.getWidth()-_margin),_desiredheight);
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_desiredheight+__c.DipToCurrent((int) (20))));
 };
_pnlmonth.Initialize(ba,"RotateMonth");
_pnlmonth.setColor(_mdatebgcolor);
_pnlday.Initialize(ba,"RotateDay");
_pnlday.setColor(_mdatebgcolor);
_pnlyear.Initialize(ba,"RotateYear");
_pnlyear.setColor(_mdatebgcolor);
// The wheel area is split into three equal columns for day, month and year, with small insets so
// the border stays visible.
_colwidth = (float) (_pnlaxis.getWidth()/(double)3);
_rowheight = (float) (_pnlaxis.getHeight()/(double)3);
_pnlaxis.AddView((android.view.View)(_pnlday.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (4)),(int) (_colwidth-__c.DipToCurrent((int) (12))),_pnlaxis.getHeight()-__c.DipToCurrent((int) (8)));
_pnlaxis.AddView((android.view.View)(_pnlmonth.getObject()),(int) (_colwidth+__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (4)),(int) (_colwidth-__c.DipToCurrent((int) (4))),_pnlaxis.getHeight()-__c.DipToCurrent((int) (8)));
_pnlaxis.AddView((android.view.View)(_pnlyear.getObject()),(int) (2*_colwidth+__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (4)),(int) (_colwidth-__c.DipToCurrent((int) (12))),_pnlaxis.getHeight()-__c.DipToCurrent((int) (8)));
// Repairs the requested date before use. A year below 1 becomes the current year, and the minimum
// year is at least 1. The range is widened to include the year, so year 2024 with yearMin 2030
// sets the minimum to 2023. An invalid month becomes the current month, and an invalid day becomes
// today's day clipped to the month's length.
_mday = (int) (BA.ObjectToNumber(_msg.Get((Object)("day"))));
_mmonth = (int) (BA.ObjectToNumber(_msg.Get((Object)("month"))));
_myear = (int) (BA.ObjectToNumber(_msg.Get((Object)("year"))));
if (_myear<1) { 
_myear = __c.DateTime.GetYear(__c.DateTime.getNow());};
_myearmin = (int) (__c.Max(BA.ObjectToNumber(_msg.Get((Object)("yearMin"))),1));
_myearmax = (int) (BA.ObjectToNumber(_msg.Get((Object)("yearMax"))));
if (_myearmin>_myear) { 
_myearmin = (int) (_myear-1);};
if (_myearmax<_myear) { 
_myearmax = (int) (_myear+1);};
if (_mmonth<1 || _mmonth>12) { 
_mmonth = __c.DateTime.GetMonth(__c.DateTime.getNow());};
_mdaymax = _daysinmonth(_mmonth,_myear);
if (_mday<1 || _mday>_mdaymax) { 
_mday = (int) (__c.Min(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()),_mdaymax));};
// Each wheel is split into three rows of equal height for the previous, selected and next values.
_h2 = (float) (_pnlday.getHeight()/(double)3);
for (int _i = 0;_i <= 2;_i++) {
_lblday[_i].Initialize(ba,"");
_lblmonth[_i].Initialize(ba,"");
_lblyear[_i].Initialize(ba,"");
_pnlday.AddView((android.view.View)(_lblday[_i].getObject()),__c.DipToCurrent((int) (0)),(int) (_i*_h2),_pnlday.getWidth(),(int) (_h2));
_pnlmonth.AddView((android.view.View)(_lblmonth[_i].getObject()),__c.DipToCurrent((int) (0)),(int) (_i*_h2),_pnlmonth.getWidth(),(int) (_h2));
_pnlyear.AddView((android.view.View)(_lblyear[_i].getObject()),__c.DipToCurrent((int) (0)),(int) (_i*_h2),_pnlday.getWidth(),(int) (_h2));
_lblday[_i].setGravity(__c.Gravity.CENTER);
_lblmonth[_i].setGravity(__c.Gravity.CENTER);
_lblyear[_i].setGravity(__c.Gravity.CENTER);
_lblday[_i].setTypeface((android.graphics.Typeface)(_mmsgfont.getObject()));
_lblmonth[_i].setTypeface((android.graphics.Typeface)(_mmsgfont.getObject()));
_lblyear[_i].setTypeface((android.graphics.Typeface)(_mmsgfont.getObject()));
_lblday[_i].setTextColor(_mdatecolor);
_lblmonth[_i].setTextColor(_mdatecolor);
_lblyear[_i].setTextColor(_mdatecolor);
_lblday[_i].setSingleLine(__c.True);
_lblday[_i].setEllipsize("END");
_lblmonth[_i].setSingleLine(__c.True);
_lblmonth[_i].setEllipsize("END");
_lblmonth[_i].setSingleLine(__c.True);
_lblmonth[_i].setEllipsize("END");
 }
_dayvalues = _getdatevalues(_mday,(int) (1),_mdaymax);
_monthvalues = _getdatevalues(_mmonth,(int) (1),(int) (12));
_yearvalues = _getdatevalues(_myear,_myearmin,_myearmax);
for (int _i = 0;_i <= 2;_i++) {
_lblday[_i].setText(BA.ObjectToCharSequence(Integer.valueOf(_dayvalues[_i])));
_settextsize(_lblday[_i],(float) (24));
_lblmonth[_i].setText(BA.ObjectToCharSequence(_monthnames.Get((int) (_monthvalues[_i]-1))));
_settextsize(_lblmonth[_i],(float) (20));
_lblyear[_i].setText(BA.ObjectToCharSequence(Integer.valueOf(_yearvalues[_i])));
_settextsize(_lblyear[_i],(float) (24));
 }
// Semi-transparent white gradients are laid over the top and bottom rows, becoming opaque toward
// the outer edges, so the unselected values look faded; they are added after the wheels so they
// are drawn on top.
_rgtop = new GradientDrawable();
_rgtop.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{__c.Colors.ARGB((int) (127),(int) (255),(int) (255),(int) (255)),__c.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255))});
_lblshadowtop = new anywheresoftware.b4a.objects.LabelWrapper();
_lblshadowtop.Initialize(ba,"");
_lblshadowtop.setBackground((android.graphics.drawable.Drawable)(_rgtop.getObject()));
_pnlaxis.AddView((android.view.View)(_lblshadowtop.getObject()),__c.DipToCurrent((int) (3)),__c.DipToCurrent((int) (3)),(int) (_pnlaxis.getWidth()-__c.DipToCurrent((int) (6))),(int) (_pnlaxis.getHeight()/(double)3));
_rgbottom = new GradientDrawable();
_rgbottom.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (127),(int) (255),(int) (255),(int) (255)),__c.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255))});
_lblshadowbottom = new anywheresoftware.b4a.objects.LabelWrapper();
_lblshadowbottom.Initialize(ba,"");
_lblshadowbottom.setBackground((android.graphics.drawable.Drawable)(_rgbottom.getObject()));
_pnlaxis.AddView((android.view.View)(_lblshadowbottom.getObject()),__c.DipToCurrent((int) (3)),(int) (_pnlaxis.getHeight()-_rowheight-__c.DipToCurrent((int) (3))),(int) (_pnlaxis.getWidth()-__c.DipToCurrent((int) (6))),(int) (_pnlaxis.getHeight()/(double)3));
_pnlaxis.AddView((android.view.View)(_lblline[(int) (1)].getObject()),__c.DipToCurrent((int) (10)),(int) (_rowheight),(int) (_pnlaxis.getWidth()-__c.DipToCurrent((int) (20))),_sepheight);
_pnlaxis.AddView((android.view.View)(_lblline[(int) (2)].getObject()),__c.DipToCurrent((int) (10)),(int) (_rowheight*2),(int) (_pnlaxis.getWidth()-__c.DipToCurrent((int) (20))),_sepheight);
// The optional jump-to-today label uses the same Integer-means-FontAwesome rule as the icon and
// buttons. It is sized to the wheel area's width and takes its own row below the wheels.
if (_msg.Get((Object)("setdatebuttontext"))!= null) { 
_setcurrentdate = new anywheresoftware.b4a.objects.LabelWrapper();
_setcurrentdate.Initialize(ba,"SetCurrentDate");
_border = new ColorDrawable();
_border.Initialize2(__c.Colors.White,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (1)),__c.Colors.Black);
_h = __c.DipToCurrent((int) (40));
_setcurrentdate.setGravity(__c.Gravity.CENTER);
_setcurrentdate.setSingleLine(__c.True);
_setcurrentdate.setBackground((android.graphics.drawable.Drawable)(_border.getObject()));
_setcurrentdate.setTextColor(__c.Colors.Black);
switch (BA.switchObjectToInt(__c.True,_msg.Get((Object)("setdatebuttontext")) instanceof Integer)) {
case 0: {
_sb = new anywheresoftware.b4a.objects.CSBuilder();
_sb.Initialize().Color(__c.Colors.Black).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int)(BA.ObjectToNumber(_msg.Get((Object)("setdatebuttontext"))))))).PopAll();
_setcurrentdate.setText(BA.ObjectToCharSequence(_sb.getObject()));
 break; }
default: {
_setcurrentdate.setText(BA.ObjectToCharSequence(_msg.Get((Object)("setdatebuttontext"))));
 break; }
}
;
_pnlbox.AddView((android.view.View)(_setcurrentdate.getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),(int) (_pnlaxis.getWidth()-__c.DipToCurrent((int) (0))),_h);
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_h+__c.DipToCurrent((int) (10))));
_settextsize(_setcurrentdate,(float) (24));
 };
_border = new ColorDrawable();
_border.Initialize2(__c.Colors.White,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (1)),__c.Colors.Black);
_h = __c.DipToCurrent((int) (40));
_buttonscount = 0;
// Each button's tag map holds its key code and the request's event name, which _button_click
// reads. An Integer caption is shown as a 35-size FontAwesome glyph, and anything else is shown as
// text.
if (_msg.Get((Object)("positive"))!= null) { 
_pos = new ButtonWrapper();
_pos.Initialize(ba,"Button");
_pos.setPadding(new int[]{__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2))});
_pos.setBackground((android.graphics.drawable.Drawable)(_border.getObject()));
_bmap = new anywheresoftware.b4a.objects.collections.Map();
_bmap.Initialize();
_bmap.Put((Object)("button"),(Object)(_key_positive));
_bmap.Put((Object)("event"),_msg.Get((Object)("event")));
_pos.setTag(_bmap.getObject());
_pos.setTextColor(_mposcolor);
_pos.setTextSize((float) (12));
switch (BA.switchObjectToInt(__c.True,_msg.Get((Object)("positive")) instanceof Integer)) {
case 0: {
_sb = new anywheresoftware.b4a.objects.CSBuilder();
_sb.Initialize().Color(_mposcolor).Size((int) (35)).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int)(BA.ObjectToNumber(_msg.Get((Object)("positive"))))))).PopAll();
_pos.setText(BA.ObjectToCharSequence(_sb.getObject()));
 break; }
default: {
_pos.setText(BA.ObjectToCharSequence(_msg.Get((Object)("positive"))));
 break; }
}
;
_buttonscount = (int) (_buttonscount+1);
 };
if (_msg.Get((Object)("cancel"))!= null) { 
_canc = new ButtonWrapper();
_canc.Initialize(ba,"Button");
_canc.setPadding(new int[]{__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2))});
_canc.setBackground((android.graphics.drawable.Drawable)(_border.getObject()));
_bmap = new anywheresoftware.b4a.objects.collections.Map();
_bmap.Initialize();
_bmap.Put((Object)("button"),(Object)(_key_cancel));
_bmap.Put((Object)("event"),_msg.Get((Object)("event")));
_canc.setTag(_bmap.getObject());
_canc.setTextColor(_mcanccolor);
_canc.setTextSize((float) (12));
switch (BA.switchObjectToInt(__c.True,_msg.Get((Object)("cancel")) instanceof Integer)) {
case 0: {
_sb = new anywheresoftware.b4a.objects.CSBuilder();
_sb.Initialize().Color(_mcanccolor).Size((int) (35)).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int)(BA.ObjectToNumber(_msg.Get((Object)("cancel"))))))).PopAll();
_canc.setText(BA.ObjectToCharSequence(_sb.getObject()));
 break; }
default: {
_canc.setText(BA.ObjectToCharSequence(_msg.Get((Object)("cancel"))));
 break; }
}
;
_buttonscount = (int) (_buttonscount+1);
 };
if (_msg.Get((Object)("negative"))!= null) { 
_neg = new ButtonWrapper();
_neg.Initialize(ba,"Button");
_neg.setPadding(new int[]{__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2))});
_neg.setBackground((android.graphics.drawable.Drawable)(_border.getObject()));
_bmap = new anywheresoftware.b4a.objects.collections.Map();
_bmap.Initialize();
_bmap.Put((Object)("button"),(Object)(_key_negative));
_bmap.Put((Object)("event"),_msg.Get((Object)("event")));
_neg.setTag(_bmap.getObject());
_neg.setTextColor(_mnegcolor);
_neg.setTextSize((float) (12));
switch (BA.switchObjectToInt(__c.True,_msg.Get((Object)("negative")) instanceof Integer)) {
case 0: {
_sb = new anywheresoftware.b4a.objects.CSBuilder();
_sb.Initialize().Color(_mnegcolor).Size((int) (35)).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int)(BA.ObjectToNumber(_msg.Get((Object)("negative"))))))).PopAll();
_neg.setText(BA.ObjectToCharSequence(_sb.getObject()));
 break; }
default: {
_neg.setText(BA.ObjectToCharSequence(_msg.Get((Object)("negative"))));
 break; }
}
;
_buttonscount = (int) (_buttonscount+1);
 };
// Portrait buttons share the box width in one row with 10-dip gaps. For example, three buttons in
// a 972-pixel box at density 1 are (972 - 10 - 30) / 3 = 310 pixels wide. Landscape buttons are a
// fixed 100 dip wide.
if (_mportrait) { 
_w = (int) ((_pnlbox.getWidth()-__c.DipToCurrent((int) (10))-__c.DipToCurrent((int) (10))*_buttonscount)/(double)_buttonscount);
_h = __c.DipToCurrent((int) (40));
 }else {
_w = __c.DipToCurrent((int) (100));
_h = __c.DipToCurrent((int) (40));
 };
// Portrait rows go left to right as negative, cancel, positive, skipping absent ones. Landscape
// buttons are stacked in the right column from the wheels' top at 50-dip steps in the same order.
switch (_buttonscount) {
case 1: {
if (_mportrait) { 
if (_msg.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_pos.getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),_w,_h);};
if (_msg.Get((Object)("cancel"))!= null) { 
_pnlbox.AddView((android.view.View)(_canc.getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),_w,_h);};
if (_msg.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_neg.getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),_w,_h);};
 }else {
if (_msg.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_pos.getObject()),_pnlbox.getWidth()-_w-__c.DipToCurrent((int) (10)),_pnlaxis.getTop(),_w,_h);};
if (_msg.Get((Object)("cancel"))!= null) { 
_pnlbox.AddView((android.view.View)(_canc.getObject()),_pnlbox.getWidth()-_w-__c.DipToCurrent((int) (10)),_pnlaxis.getTop(),_w,_h);};
if (_msg.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_neg.getObject()),_pnlbox.getWidth()-_w-__c.DipToCurrent((int) (10)),_pnlaxis.getTop(),_w,_h);};
 };
 break; }
case 2: {
if (_mportrait) { 
if (_msg.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_neg.getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),_w,_h);};
if (_msg.Get((Object)("cancel"))!= null) { 
if (_msg.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_canc.getObject()),__c.DipToCurrent((int) (20))+_w,_pnlbox.getHeight(),_w,_h);}
else {
_pnlbox.AddView((android.view.View)(_canc.getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),_w,_h);};
 };
if (_msg.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_pos.getObject()),__c.DipToCurrent((int) (20))+_w,_pnlbox.getHeight(),_w,_h);};
 }else {
if (_msg.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_neg.getObject()),_pnlbox.getWidth()-_w-__c.DipToCurrent((int) (10)),_pnlaxis.getTop(),_w,_h);};
if (_msg.Get((Object)("cancel"))!= null) { 
if (_msg.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_canc.getObject()),_pnlbox.getWidth()-_w-__c.DipToCurrent((int) (10)),_pnlaxis.getTop()+__c.DipToCurrent((int) (50)),_w,_h);}
else {
_pnlbox.AddView((android.view.View)(_canc.getObject()),_pnlbox.getWidth()-_w-__c.DipToCurrent((int) (10)),_pnlaxis.getTop(),_w,_h);};
 };
if (_msg.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_pos.getObject()),_pnlbox.getWidth()-_w-__c.DipToCurrent((int) (10)),_pnlaxis.getTop()+__c.DipToCurrent((int) (50)),_w,_h);};
 };
 break; }
case 3: {
if (_mportrait) { 
_pnlbox.AddView((android.view.View)(_neg.getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),_w,_h);
_pnlbox.AddView((android.view.View)(_canc.getObject()),__c.DipToCurrent((int) (20))+_w,_pnlbox.getHeight(),_w,_h);
_pnlbox.AddView((android.view.View)(_pos.getObject()),__c.DipToCurrent((int) (30))+_w+_w,_pnlbox.getHeight(),_w,_h);
 }else {
_pnlbox.AddView((android.view.View)(_neg.getObject()),_pnlbox.getWidth()-_w-__c.DipToCurrent((int) (10)),_pnlaxis.getTop(),_w,_h);
_pnlbox.AddView((android.view.View)(_canc.getObject()),_pnlbox.getWidth()-_w-__c.DipToCurrent((int) (10)),_pnlaxis.getTop()+__c.DipToCurrent((int) (50)),_w,_h);
_pnlbox.AddView((android.view.View)(_pos.getObject()),_pnlbox.getWidth()-_w-__c.DipToCurrent((int) (10)),_pnlaxis.getTop()+__c.DipToCurrent((int) (100)),_w,_h);
 };
 break; }
}
;
// without buttons there is no button row
if (_buttonscount==0) { 
_h = (int) (0);};
// Starting at 144, the smallest size that fits any text button becomes the shared size; glyph
// buttons do not take part in the minimum.
_textsize = (float) (144);
if (_msg.Get((Object)("positive"))!= null) { 
_pos.setHeight(_h);
if (_msg.Get((Object)("positive")) instanceof String) { 
// The button is wrapped as a label so _settextsize can fit its caption to the 40-dip height.
_textsize = (float) (__c.Min(_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) _pos.getObject()),(float) (24)),_textsize));
 };
 };
if (_msg.Get((Object)("cancel"))!= null) { 
_canc.setHeight(_h);
if (_msg.Get((Object)("cancel")) instanceof String) { 
_textsize = (float) (__c.Min(_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) _canc.getObject()),(float) (24)),_textsize));
 };
 };
if (_msg.Get((Object)("negative"))!= null) { 
_neg.setHeight(_h);
if (_msg.Get((Object)("negative")) instanceof String) { 
_textsize = (float) (__c.Min(_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) _neg.getObject()),(float) (24)),_textsize));
 };
 };
// give all dialog buttons the same text size
_v = new ConcreteViewWrapper();
{
// Every Button in the box whose tag map has a "button" key gets the shared size, glyph buttons
// included.
final anywheresoftware.b4a.BA.IterableList _views = _pnlbox.GetAllViewsRecursive();
final int _count = _views.getSize();
for (int _index = 0; _index < _count;_index++){
_v.setObject((View)(_views.Get(_index)));
if (_v.getObjectOrNull() instanceof Button) { 
if (_v.getTag()!= null) { 
_b = new ButtonWrapper();
_b.setObject((Button)(_v.getObject()));
_bmap2 = new Map();
_bmap2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_b.getTag()));
if (_bmap2.ContainsKey((Object)("button"))) { 
_b.setTextSize(_textsize);};
 };
 };
 }
}
// Only the portrait button row sits below the wheels, so only portrait grows the box by the row
// height and a 10-dip margin.
if (_pnl.getHeight()>_pnl.getWidth() && _h!=0) { 
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_h+__c.DipToCurrent((int) (10))));};
// Centers the box vertically but never above _topdialog. For example, a 400-pixel box in an
// 800-pixel overlay gets top 200.
_pnlbox.setTop((int) (__c.Max(_topdialog,(_pnl.getHeight()-_pnlbox.getHeight())/(double)2)));
// From SDK 21 the box is raised one unit of elevation above the overlay. Older devices instead get
// a translucent bordered panel _mborder pixels larger than the box, centered on it, with the box
// brought in front.
if ((int)(BA.ObjectToNumber(_nativeme.RunMethod("getSdkVersion",(Object[])(__c.Null))))>=21) { 
_pnlbox.setElevation((float) (_pnl.getElevation()+1));
 }else {
_border = new ColorDrawable();
_border.Initialize2(__c.Colors.White,__c.DipToCurrent((int) (2)),_mborder,__c.Colors.ARGB((int) (47),(int) (0),(int) (0),(int) (0)));
_shadowpnl.Initialize(ba,"");
_shadowpnl.setBackground((android.graphics.drawable.Drawable)(_border.getObject()));
_pnl.AddView((android.view.View)(_shadowpnl.getObject()),(int) (_pnlbox.getLeft()-_mborder/(double)2),(int) (_pnlbox.getTop()-_mborder/(double)2),_pnlbox.getWidth()+_mborder,_pnlbox.getHeight()+_mborder);
_pnlbox.BringToFront();
 };
// The overlay is shown only now, after every row has been placed and sized.
_pnl.setVisible(__c.True);
_isopen = __c.True;
return "";
}
  /**
   * Stores the event sender in BA.senderHolder and returns SubNotFound, so this method itself
   * handles no sub.
   */
  public Object callSub(String sub, Object sender, Object[] args) throws Exception {
      BA.senderHolder.set(sender);
      return BA.SubDelegator.SubNotFound;
    }
public int MeasureMultilineTextHeight(final TextView tv, String s) {
    return MeasureMultilineTextHeight(tv, (CharSequence)(s));
}
/**
 * Lays the text out with the view's paint at its layout width minus horizontal padding, wrapping
 * lines. It returns the top of the line after the last, which is the total text height, and
 * records the average line height. For example, three lines totalling 90 pixels give 90 and record
 * 30.
 */
public int MeasureMultilineTextHeight(final TextView tv, CharSequence s) {
    StaticLayout sl = new StaticLayout(s, tv.getPaint(), tv.getLayoutParams().width - tv.getPaddingLeft() - tv.getPaddingRight(), android.text.Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
    lastLineHeight = sl.getLineTop(sl.getLineCount()) / sl.getLineCount();
    return sl.getLineTop(sl.getLineCount());
}
public int getLastLineHeight() {
    return lastLineHeight;
}
/**
 * Returns the system font scale from the current configuration; it is larger than 1 when the user
 * has enlarged text, and _settextsize divides its search step by it.
 */
public float getUserFontScale(){
   return BA.applicationContext.getResources().getConfiguration().fontScale;
}
/**
 * Returns the device's API level; _showdialog uses it to choose between elevation and a drawn
 * shadow panel.
 */
public static int getSdkVersion(){
    return android.os.Build.VERSION.SDK_INT;
}
}
