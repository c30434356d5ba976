/*
 * Builds and runs a queue of modal time-picker dialogs drawn as views on a host panel. Each add
 * call stores the dialog's settings as a map in _msglist. Index 0 of that list is the dialog on
 * screen while _isopen is true, and _showdialog lays out its backdrop, box, hour and minute
 * columns and buttons from that map. The drag handlers step _mhours and _mminutes and relabel the
 * three visible rows of each column. The button, backdrop, back-key and dismiss paths tear the
 * views down, post the caller's <event>_Click sub with a key and an {hour, minute} array, drop
 * index 0 and show the next queued map. _initialize must run before any other call, because it
 * sets up the queue, the callback target and the defaults the layout reads.
 */
package it.selmenia.libs.dialogitems;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dialogtimepicker extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance: the first innerInitialize loads it from this
     * class and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context only on the first call for this object, then resets all fields
     * through _class_globals; _initialize calls this first, so its own defaults overwrite these.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "it.selmenia.libs.dialogitems.dialogtimepicker");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
           
        }
        // In shell mode _class_globals is called by reflection, otherwise the runtime raises it as
        // an event by name; either way every wrapper and constant gets its starting value.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", dialogtimepicker.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Wraps this object so RunMethod can reach MeasureMultilineTextHeight, getUserFontScale and
 * getSdkVersion at the end of the class.
 */
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
/**
 * Host panel that receives the dialog backdrop; its width and height decide the box size and
 * whether the layout is portrait.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mact = null;
/**
 * Target whose <event>_Click sub is checked with SubExists and then posted with CallSubDelayed3.
 */
public Object _mmodule = null;
/**
 * Queue of pending dialog maps; the entry at index 0 is the one showing while _isopen is true.
 */
public anywheresoftware.b4a.objects.collections.List _msglist = null;
public int _mtitlecolor = 0;
public int _mtimecolor = 0;
public int _mtimebgcolor = 0;
public int _mposcolor = 0;
public int _mcanccolor = 0;
public int _mnegcolor = 0;
/**
 * True from the end of _showdialog until a close path clears it; add calls show a dialog at once
 * only while it is false.
 */
public boolean _isopen = false;
/**
 * When true, a backdrop tap or the back key closes the current dialog.
 */
public boolean _candismiss = false;
public boolean _aspectratio = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _shadowpnl = null;
public int _mborder = 0;
public boolean _mportrait = false;
/**
 * Move-event counter shared by both drag handlers; a move is acted on only when it reaches 3.
 */
public int _mcount = 0;
/**
 * Y where the current drag step started; it is reset after each step, so the next step needs
 * another full threshold.
 */
public float _mfirstpoint = 0f;
public float _mlastpoint = 0f;
/**
 * Selected time, copied into the {hour, minute} array that is handed to the callback.
 */
public int _mminutes = 0;
public int _mhours = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlminutes = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhours = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsep = null;
/**
 * Three stacked rows per column: index 0 shows the previous value, 1 the selected value and 2 the
 * next value.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lblminutes = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblhours = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblsep = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mtitlefont = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mmsgfont = null;
/**
 * Button keys sent as the first callback argument; closes that do not come from a button send
 * KEY_NONE.
 */
public int _key_none = 0;
public int _key_positive = 0;
public int _key_cancel = 0;
public int _key_negative = 0;
public int _key_backkey = 0;
/**
 * Icon kinds, chosen in _showdialog from the runtime class of the icon argument.
 */
public int _icon_none = 0;
public int _icon_bitmap = 0;
public int _icon_fa = 0;
public int _icon_csbuilder = 0;
    /**
     * Average line height in pixels from the last MeasureMultilineTextHeight call.
     */
    int lastLineHeight = 0;
    
/**
 * Queues a dialog built from these arguments. Text arguments may be strings, or Integer FontAwesome
 * codes for the set-time and action buttons. A null button argument leaves that button out. Hours
 * outside 0..23 and minutes outside 0..59 are replaced by the current time when the dialog is
 * shown.
 */
public String  _addtimepickerdialog(String _title,Object _settimebuttontext,Object _positive,Object _cancel,Object _negative,Object _icon,int _hour,int _minutes,String _event) throws Exception{
anywheresoftware.b4a.objects.collections.Map _msg = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
// The map keys written here are the ones that _showdialog, the button tags and the close paths
// read back, so renaming a key means changing those reads too.
_msg = new anywheresoftware.b4a.objects.collections.Map();
_msg.Initialize();
_msg.Put((Object)("title"),(Object)(_title));
_msg.Put((Object)("setTimeButtonText"),(Object)(_settimebuttontext));
_msg.Put((Object)("positive"),(Object)(_positive));
_msg.Put((Object)("cancel"),(Object)(_cancel));
_msg.Put((Object)("negative"),(Object)(_negative));
_msg.Put((Object)("icon"),(Object)(_icon));
_msg.Put((Object)("minute"),(Object)(_minutes));
_msg.Put((Object)("hour"),(Object)(_hour));
_msg.Put((Object)("event"),(Object)(_event));
_msglist.Add(_msg.getObject());
// show it at once when no dialog is open, otherwise it waits in the queue
if (__c.Not(_isopen)) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
// The head of the queue is what gets shown, and that is not necessarily the map just added.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_m);
 };
return "";
}
/**
 * Same as _addtimepickerdialog, but takes the time as ticks: _gettimefromticks splits them, so
 * ticks for 14:35 give hour 14 and minute 35.
 */
public String  _addtimepickerdialog2(String _title,Object _settimebuttontext,Object _positive,Object _cancel,Object _negative,Object _icon,long _ticks,String _event) throws Exception{
int[] _time = null;
_time = _gettimefromticks(_ticks);
_addtimepickerdialog(_title,_settimebuttontext,_positive,_cancel,_negative,_icon,_time[(int) (0)],_time[(int) (1)],_event);
return "";
}
/**
 * Runs for any of the three action buttons; each button's tag map carries its key and the event
 * name. The views are removed and _isopen is cleared before the callback is posted, and
 * CallSubDelayed3 runs that sub later, so the callback finds the dialog already closed. The time
 * array is built before the queue moves on, so it keeps this dialog's choice even after
 * _showdialog loads the next one.
 */
public String  _button_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _msg = null;
int[] _time = null;
anywheresoftware.b4a.objects.collections.Map _nextmsg = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(__c.Sender(ba)));
_msg = new anywheresoftware.b4a.objects.collections.Map();
_msg.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_b.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = __c.False;
_time = new int[]{_mhours,_mminutes};
// When no <event>_Click sub exists, the callback is skipped rather than called.
if (__c.SubExists(ba,_mmodule,BA.ObjectToString(_msg.Get((Object)("event")))+"_Click")) { 
__c.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_msg.Get((Object)("event")))+"_Click",_msg.Get((Object)("button")),(Object)(_time));};
// Drop the finished head, then show the next waiting dialog if there is one.
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_nextmsg = new anywheresoftware.b4a.objects.collections.Map();
_nextmsg.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_nextmsg);
 };
return "";
}
/**
 * Starting values for every field; _initialize later replaces the colors, flags and fonts, so
 * these zero colors apply only until it runs.
 */
public String  _class_globals() throws Exception{
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_mact = new anywheresoftware.b4a.objects.PanelWrapper();
_mmodule = new Object();
_msglist = new anywheresoftware.b4a.objects.collections.List();
_mtitlecolor = 0;
_mtimecolor = 0;
_mtimebgcolor = 0;
_mposcolor = 0;
_mcanccolor = 0;
_mnegcolor = 0;
_isopen = false;
_candismiss = false;
_aspectratio = false;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_shadowpnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Shadow border width used only by the shadow panel before API 21, in raw pixels because it is not
// passed through DipToCurrent.
_mborder = (int) (20);
_mportrait = false;
_mcount = 0;
_mfirstpoint = 0f;
_mlastpoint = 0f;
_mminutes = 0;
_mhours = 0;
_pnlminutes = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlhours = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlsep = new anywheresoftware.b4a.objects.PanelWrapper();
// Each wrapper array gets three fresh wrappers; _showdialog initializes them as views every time
// it builds a dialog.
_lblminutes = new anywheresoftware.b4a.objects.LabelWrapper[(int) (3)];
{
int len = _lblminutes.length;
for (int i = 0;i < len;i++) {
_lblminutes[i] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_lblhours = new anywheresoftware.b4a.objects.LabelWrapper[(int) (3)];
{
int len = _lblhours.length;
for (int i = 0;i < len;i++) {
_lblhours[i] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_lblsep = new anywheresoftware.b4a.objects.LabelWrapper[(int) (3)];
{
int len = _lblsep.length;
for (int i = 0;i < len;i++) {
_lblsep[i] = new anywheresoftware.b4a.objects.LabelWrapper();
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
 * Read by _dialog_click and _keypress at the next backdrop tap or back press, so a change also
 * affects a dialog that is already open.
 */
public String  _clickoutsidetodismiss(boolean _candismiss1) throws Exception{
_candismiss = _candismiss1;
return "";
}
/**
 * Stores the six colors; _showdialog reads them while it builds, so they take effect from the next
 * dialog shown, not the one already open.
 */
public String  _customizetextcolor(int _titlecolor,int _timecolor,int _timebgcolor,int _poscolor,int _canccolor,int _negcolor) throws Exception{
if (__c.IsNumber(BA.NumberToString(_titlecolor))) { 
_mtitlecolor = _titlecolor;};
if (__c.IsNumber(BA.NumberToString(_timecolor))) { 
_mtimecolor = _timecolor;};
if (__c.IsNumber(BA.NumberToString(_timebgcolor))) { 
_mtimebgcolor = _timebgcolor;};
if (__c.IsNumber(BA.NumberToString(_poscolor))) { 
_mposcolor = _poscolor;};
if (__c.IsNumber(BA.NumberToString(_canccolor))) { 
_mcanccolor = _canccolor;};
if (__c.IsNumber(BA.NumberToString(_negcolor))) { 
_mnegcolor = _negcolor;};
return "";
}
/**
 * Backdrop tap handler, reached because _pnl is initialized with the event name dialog. The
 * backdrop's tag map supplies the event name and the callback receives KEY_NONE. When _candismiss
 * is false the tap does nothing.
 */
public String  _dialog_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.collections.Map _msg = null;
int[] _time = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(__c.Sender(ba)));
_msg = new anywheresoftware.b4a.objects.collections.Map();
_msg.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_p.getTag()));
if (_candismiss) { 
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = __c.False;
_time = new int[]{_mhours,_mminutes};
if (__c.SubExists(ba,_mmodule,BA.ObjectToString(_msg.Get((Object)("event")))+"_Click")) { 
__c.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_msg.Get((Object)("event")))+"_Click",(Object)(_key_none),(Object)(_time));};
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_m);
 };
 };
return "";
}
/**
 * Clears the whole queue and removes the views without posting any callback; it returns at once
 * when no dialog is open, so queued maps survive a call made while closed.
 */
public String  _dismissall() throws Exception{
if (__c.Not(_isopen)) { 
return "";};
_msglist.Clear();
_isopen = __c.False;
_pnl.RemoveAllViews();
_pnl.RemoveView();
return "";
}
/**
 * Closes the open dialog as if the backdrop had been tapped, whatever _candismiss holds, then
 * posts KEY_NONE with the current time and moves on to the next queued dialog.
 */
public String  _dismisscurrent() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
int[] _time = null;
anywheresoftware.b4a.objects.collections.Map _msg = null;
if (__c.Not(_isopen)) { 
return "";};
_m = new anywheresoftware.b4a.objects.collections.Map();
// The backdrop's tag map holds the event name for this dialog.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_pnl.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = __c.False;
_time = new int[]{_mhours,_mminutes};
if (__c.SubExists(ba,_mmodule,BA.ObjectToString(_m.Get((Object)("event")))+"_Click")) { 
__c.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_m.Get((Object)("event")))+"_Click",(Object)(_key_none),(Object)(_time));};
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
 * Measures the label's text wrapped to its own width and returns at least _minheight; text
 * measuring 30 px with a 40 px minimum gives 40.
 */
public int  _getlabelheight(anywheresoftware.b4a.objects.LabelWrapper _l,int _minheight) throws Exception{
int _height = 0;
_height = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{_l.getObject(),_l.getText()})));
return (int) (__c.Max(_minheight,_height));
}
/**
 * Builds hour:minute:00 without zero padding, so 9 and 5 give 9:5:00, and returns whatever
 * DateTime.TimeParse makes of that string.
 */
public long  _getticksfromtime(int _hour,int _minute) throws Exception{
String _timedata = "";
_timedata = BA.NumberToString(_hour)+":"+BA.NumberToString(_minute)+":"+"00";
return __c.DateTime.TimeParse(_timedata);
}
/**
 * Returns {hour, minute} of the ticks as DateTime reads them in its time zone.
 */
public int[]  _gettimefromticks(long _ticks) throws Exception{
int[] _time = null;
_time = new int[]{__c.DateTime.GetHour(_ticks),__c.DateTime.GetMinute(_ticks)};
return _time;
}
/**
 * With range 0..23, val 0 gives {23, 0, 1}; with range 0..59, val 59 gives {58, 59, 0}; val 10
 * gives {9, 10, 11}.
 */
public int[]  _gettimevalues(int _val,int _min,int _max) throws Exception{
int[] _time = null;
// 0 -> previous, 1 -> value, 2 -> next, wrapping around between min and max
_time = new int[(int) (3)];
;
_time[(int) (1)] = _val;
if (_val==_min) { 
_time[(int) (0)] = _max;
 }else {
_time[(int) (0)] = (int) (_val-1);
 };
if (_val==_max) { 
_time[(int) (2)] = _min;
 }else {
_time[(int) (2)] = (int) (_val+1);
 };
return _time;
}
/**
 * Must be called once before any other method. _actpnl is the host panel every dialog is drawn on,
 * and _callback is the module whose <event>_Click subs receive the results. It resets the queue
 * and sets the defaults: backdrop taps dismiss, text is black, the time background is white and
 * both fonts are the default.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _actpnl,Object _callback) throws Exception{
innerInitialize(_ba);
// Points the JavaObject at this instance so that RunMethod calls land on the public helper methods
// at the end of the class.
_nativeme.setObject((Object)(this));
_mmodule = _callback;
_mact.Initialize(ba,"");
// The wrapper is replaced by the caller's panel, so every dialog view is added to that panel.
_mact = _actpnl;
_msglist.Initialize();
_isopen = __c.False;
_candismiss = __c.True;
_aspectratio = __c.True;
_mtitlecolor = __c.Colors.Black;
_mtimecolor = __c.Colors.Black;
_mtimebgcolor = __c.Colors.White;
_mposcolor = __c.Colors.Black;
_mcanccolor = __c.Colors.Black;
_mnegcolor = __c.Colors.Black;
_mcount = (int) (0);
_mtitlefont.setObject((android.graphics.Typeface)(__c.Typeface.DEFAULT));
_mmsgfont.setObject((android.graphics.Typeface)(__c.Typeface.DEFAULT));
return "";
}
/**
 * Walks the host panel's children in drawing order. Meeting our backdrop sets the flag, and
 * meeting any view tagged with a map that holds a dialog key clears it. The last match wins:
 * children [ours, another dialog] give false, while [another dialog, ours] give true.
 */
public boolean  _isontop() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
boolean _ontop = false;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_ontop = false;
// the last of our panel or another dialog among the parent's views decides
{
final anywheresoftware.b4a.BA.IterableList views = _mact;
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_v.setObject((android.view.View)(views.Get(index)));
// Our own backdrop also carries a dialog key in its tag, so it has to be matched here first or it
// would count as another dialog.
if (_v.getObjectOrNull() instanceof android.view.ViewGroup && _v.equals((android.view.View)(_pnl.getObject()))) {
_ontop = __c.True;
 }else if(_v.getTag() instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_v.getTag()));
if (_m.ContainsKey((Object)("dialog"))) { 
_ontop = __c.False;
 };
 };
 };
 };
return _ontop;
}
public boolean  _isopened() throws Exception{
return _isopen;
}
/**
 * Returns true when the back key is consumed, which happens when the dialog is open and topmost.
 * It is consumed even when _candismiss is false and nothing closes, so a caller that honours the
 * return value ignores back while a non-dismissable dialog is on top. Any other key or state
 * returns false.
 */
public boolean  _keypress(int _keycode) throws Exception{
if (_keycode==__c.KeyCodes.KEYCODE_BACK && _isopen && _isontop()) { 
if (_candismiss) { 
_dismisscurrent();};
return __c.True;
 };
return __c.False;
}
/**
 * Click handler for the box panel, named pnlBox in _showdialog; its empty body makes a tap on the
 * box do nothing.
 */
public String  _pnlbox_click() throws Exception{
return "";
}
/**
 * Drag handler for the hour column, named RotateHour in _showdialog. Action 0 is a down event that
 * anchors _mfirstpoint, and action 2 is a move. A handled move that is more than a tenth of the
 * column height away from the anchor steps the hour once and re-anchors, so continued dragging
 * steps again after each further tenth. Dragging down counts backward and dragging up counts
 * forward, wrapping between 0 and 23.
 */
public String  _rotatehour_touch(int _action,float _x,float _y) throws Exception{
int _shift = 0;
// only every third move event is handled
if (_action==2) { 
// _mcount is shared with _rotateminute_touch: of moves 1, 2 and 3 only the third passes, and it
// resets the counter to 0; other actions leave the counter alone.
_mcount = (int) (_mcount+1);};
if (_action==2 && _mcount<3) { 
return "";};
if (_action==2) { 
_mcount = (int) (0);};
switch (_action) {
case 0: {
_mfirstpoint = _y;
_mlastpoint = _y;
 break; }
case 2: {
// Moves above or below the column are ignored, so the anchor stays where it was until the finger
// comes back.
if (_y<0 || _y>_pnlhours.getHeight()) { 
return "";};
// A 300 px column gives a 30 px threshold; moving from y 100 to 131 lowers the hour from 0 to 23
// and shows 22, 23, 0.
_shift = (int) (_pnlhours.getHeight()/(double)10);
_mlastpoint = _y;
// scrolling down
if ((_y-_mfirstpoint)>0) { 
if (__c.Abs(_y-_mfirstpoint)>_shift) { 
_mhours = (int) (_mhours-1);
if (_mhours<0) { 
_mhours = (int) (23);};
// All three rows are rewritten as previous, selected and next, with wraparound; hours are shown
// without padding, so 9 appears as 9, not 09.
if (_mhours==0) { 
_lblhours[(int) (0)].setText(BA.ObjectToCharSequence(23));
 }else {
_lblhours[(int) (0)].setText(BA.ObjectToCharSequence(_mhours-1));
 };
_lblhours[(int) (1)].setText(BA.ObjectToCharSequence(_mhours));
if (_mhours==23) { 
_lblhours[(int) (2)].setText(BA.ObjectToCharSequence(0));
 }else {
_lblhours[(int) (2)].setText(BA.ObjectToCharSequence(_mhours+1));
 };
_mfirstpoint = _y;
 };
 }else {
if (__c.Abs(_y-_mfirstpoint)>_shift) { 
_mhours = (int) (_mhours+1);
// Going up from 23 wraps to 0, after which the previous row shows 23.
if (_mhours>23) { 
_mhours = (int) (0);};
if (_mhours==0) { 
_lblhours[(int) (0)].setText(BA.ObjectToCharSequence(23));
 }else {
_lblhours[(int) (0)].setText(BA.ObjectToCharSequence(_mhours-1));
 };
_lblhours[(int) (1)].setText(BA.ObjectToCharSequence(_mhours));
if (_mhours==23) { 
_lblhours[(int) (2)].setText(BA.ObjectToCharSequence(0));
 }else {
_lblhours[(int) (2)].setText(BA.ObjectToCharSequence(_mhours+1));
 };
_mfirstpoint = _y;
 };
 };
 break; }
}
;
return "";
}
/**
 * Minute counterpart of _rotatehour_touch: the range is 0..59, the threshold comes from the minute
 * column height, and values are shown two digits wide.
 */
public String  _rotateminute_touch(int _action,float _x,float _y) throws Exception{
int _shift = 0;
// only every third move event is handled
if (_action==2) { 
_mcount = (int) (_mcount+1);};
if (_action==2 && _mcount<3) { 
return "";};
if (_action==2) { 
_mcount = (int) (0);};
switch (_action) {
case 0: {
_mfirstpoint = _y;
_mlastpoint = _y;
 break; }
case 2: {
if (_y<0 || _y>_pnlminutes.getHeight()) { 
return "";};
// A 240 px column gives a 24 px threshold; dragging up from y 200 to 175 turns 59 into 0 and shows
// 59, 00, 01.
_shift = (int) (_pnlminutes.getHeight()/(double)10);
_mlastpoint = _y;
// scrolling down
if ((_y-_mfirstpoint)>0) { 
if (__c.Abs(_y-_mfirstpoint)>_shift) { 
_mminutes = (int) (_mminutes-1);
if (_mminutes<0) { 
_mminutes = (int) (59);};
// The wrapped previous value 59 is already two digits wide, so it is set without NumberFormat.
if (_mminutes==0) { 
_lblminutes[(int) (0)].setText(BA.ObjectToCharSequence(59));
 }else {
_lblminutes[(int) (0)].setText(BA.ObjectToCharSequence(__c.NumberFormat(_mminutes-1,(int) (2),(int) (0))));
 };
_lblminutes[(int) (1)].setText(BA.ObjectToCharSequence(__c.NumberFormat(_mminutes,(int) (2),(int) (0))));
if (_mminutes==59) { 
_lblminutes[(int) (2)].setText(BA.ObjectToCharSequence(__c.NumberFormat(0,(int) (2),(int) (0))));
 }else {
_lblminutes[(int) (2)].setText(BA.ObjectToCharSequence(__c.NumberFormat(_mminutes+1,(int) (2),(int) (0))));
 };
_mfirstpoint = _y;
 };
 }else {
if (__c.Abs(_y-_mfirstpoint)>_shift) { 
_mminutes = (int) (_mminutes+1);
if (_mminutes>59) { 
_mminutes = (int) (0);};
if (_mminutes==0) { 
_lblminutes[(int) (0)].setText(BA.ObjectToCharSequence(59));
 }else {
_lblminutes[(int) (0)].setText(BA.ObjectToCharSequence(__c.NumberFormat(_mminutes-1,(int) (2),(int) (0))));
 };
_lblminutes[(int) (1)].setText(BA.ObjectToCharSequence(__c.NumberFormat(_mminutes,(int) (2),(int) (0))));
if (_mminutes==59) { 
_lblminutes[(int) (2)].setText(BA.ObjectToCharSequence(__c.NumberFormat(0,(int) (2),(int) (0))));
 }else {
_lblminutes[(int) (2)].setText(BA.ObjectToCharSequence(__c.NumberFormat(_mminutes+1,(int) (2),(int) (0))));
 };
_mfirstpoint = _y;
 };
 };
 break; }
}
;
return "";
}
/**
 * Handler for the optional set-current-time label, named SetCurrentTime in _showdialog. It moves
 * the selection to the current time and rewrites all three rows of both columns, fitting each
 * label to at most 24.
 */
public String  _setcurrenttime_click() throws Exception{
int[] _hours = null;
int[] _minutes = null;
int _i = 0;
_mhours = __c.DateTime.GetHour(__c.DateTime.getNow());
_mminutes = __c.DateTime.GetMinute(__c.DateTime.getNow());
_hours = _gettimevalues(_mhours,(int) (0),(int) (23));
_minutes = _gettimevalues(_mminutes,(int) (0),(int) (59));
{
final int step = 1;
final int limit = (int) (2);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_lblhours[_i].setText(BA.ObjectToCharSequence(_hours[_i]));
_settextsize(_lblhours[_i],(float) (24));
_lblminutes[_i].setText(BA.ObjectToCharSequence(__c.NumberFormat(_minutes[_i],(int) (2),(int) (0))));
_settextsize(_lblminutes[_i],(float) (24));
_settextsize(_lblsep[_i],(float) (24));
 }
};
return "";
}
/**
 * Keeps references to the given typefaces; they apply from the next _showdialog, which uses
 * _mtitlefont for the title and _mmsgfont for the time labels. If an exception occurs, the field
 * falls back to the default typeface.
 */
public String  _setfonts(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _titlefont,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _msgfont) throws Exception{
try {
_mtitlefont = _titlefont;
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
__c.LogImpl("111468804",BA.ObjectToString(__c.LastException(ba)),(int) (0));
_mtitlefont.setObject((android.graphics.Typeface)(__c.Typeface.DEFAULT));
 };
try {
_mmsgfont = _msgfont;
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
__c.LogImpl("111468811",BA.ObjectToString(__c.LastException(ba)),(int) (0));
_mmsgfont.setObject((android.graphics.Typeface)(__c.Typeface.DEFAULT));
 };
return "";
}
/**
 * Fits the label's text into its current height by bisection between 5 and the clamped maximum,
 * measuring with MeasureMultilineTextHeight at each step, and returns the size finally applied. A
 * hidden label is left untouched and the method returns -1.
 */
public float  _settextsize(anywheresoftware.b4a.objects.LabelWrapper _l,float _maxsize) throws Exception{
float _us = 0f;
float _upper = 0f;
float _lower = 0f;
float _mid = 0f;
int _h = 0;
int _height = 0;
if (_l.getVisible()==__c.False) { 
return (float) (-1);};
_us = (float)(BA.ObjectToNumber(_nativeme.RunMethod("getUserFontScale",new Object[0])));
// start size limited to 6..144
_maxsize = (float) (__c.Max(6,__c.Min(_maxsize,144)));
_l.setTextSize(_maxsize);
_upper = _maxsize;
_lower = (float) (5);
_h = 0;
_height = 0;
// _h is the label's height in pixels; the label must already be added to a parent, because
// measuring reads its layout width.
_h = _l.getHeight();
_height = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{_l.getObject(),_l.getText()})));
// narrow the size down until the text fits the label height
while (_upper-_lower>0.5) {
// The half range added to the lower bound is divided by the user font scale, so larger system
// fonts pull the search lower.
// With upper 24, lower 5 and scale 1.0 the midpoint is 14.5. With scale 1.3 it is about 12.3.
_mid = (float) (_lower+(_upper-_lower)/(double)2/(double)_us);
_l.setTextSize(_mid);
_height = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{_l.getObject(),_l.getText()})));
// A size whose text fills the height exactly still counts as too big, so the upper bound moves
// down.
if (_height>=_h) { 
_upper = _mid;
 }else {
_lower = _mid;
 };
 };
// The loop stops once the bounds are within 0.5 and leaves the last tried midpoint applied; if
// that size overflowed, the lower bound is applied instead.
if (_height>_h) { 
_l.setTextSize(_lower);};
return _l.getTextSize();
}
/**
 * Builds the whole dialog for one queued map on top of _mact, keeps it hidden until it is
 * complete, then marks it open. Layout grows downward: the box starts at height 0, each added row
 * raises its height, and only at the end is the box centered vertically.
 */
public String  _showdialog(anywheresoftware.b4a.objects.collections.Map _msg) throws Exception{
int _w = 0;
int _icontype = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
anywheresoftware.b4a.objects.LabelWrapper _iconfa = null;
anywheresoftware.b4a.objects.LabelWrapper _iconcs = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbox = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbox = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.CSBuilder _c = null;
int _pnlheight = 0;
anywheresoftware.b4a.objects.LabelWrapper[] _l = null;
int _i = 0;
int _th = 0;
int _space = 0;
int _bh = 0;
int _bw = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdtime = null;
float _colwidth = 0f;
float _sepwidth = 0f;
float _lineheight = 0f;
float _rowheight = 0f;
int[] _hours = null;
int[] _minutes = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _yt = null;
anywheresoftware.b4a.objects.LabelWrapper _ytl = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _yb = null;
anywheresoftware.b4a.objects.LabelWrapper _ybl = null;
anywheresoftware.b4a.objects.LabelWrapper _setcurtimelabel = null;
float _textsize = 0f;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbutton = null;
anywheresoftware.b4a.objects.ButtonWrapper _pos = null;
anywheresoftware.b4a.objects.collections.Map _b1map = null;
anywheresoftware.b4a.objects.ButtonWrapper _canc = null;
anywheresoftware.b4a.objects.collections.Map _b2map = null;
anywheresoftware.b4a.objects.ButtonWrapper _neg = null;
anywheresoftware.b4a.objects.collections.Map _b3map = null;
int _buttoncount = 0;
int _buttonwidth = 0;
int _buttonheight = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_w = 0;
// A host 1080 px wide gives a 972 px box when portrait and a 756 px box when landscape.
if (_mact.getWidth()>_mact.getHeight()) { 
// landscape: 70% of the parent width
_mportrait = __c.False;
_w = (int) (_mact.getWidth()*0.7);
 }else {
// portrait: 90% of the parent width
_mportrait = __c.True;
_w = (int) (_mact.getWidth()*0.9);
 };
_icontype = _icon_none;
_imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iconfa = new anywheresoftware.b4a.objects.LabelWrapper();
_iconcs = new anywheresoftware.b4a.objects.LabelWrapper();
if (_msg.Get((Object)("icon"))== null) { 
_icontype = _icon_none;
 }else {
// The index of the first true test picks the case: Bitmap, an Integer FontAwesome code, or
// SpannableStringBuilder; any other type gets no icon.
switch (BA.switchObjectToInt(true,_msg.Get((Object)("icon")) instanceof android.graphics.Bitmap,_msg.Get((Object)("icon")) instanceof Integer,_msg.Get((Object)("icon")) instanceof android.text.SpannableStringBuilder)) {
case 0: {
_icontype = _icon_bitmap;
_imgicon.Initialize(ba,"");
_imgicon.setGravity(__c.Gravity.FILL);
 break; }
case 1: {
_icontype = _icon_fa;
_iconfa.Initialize(ba,"");
_iconfa.setPadding(new int[]{__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0))});
_iconfa.setGravity(__c.Gravity.CENTER);
 break; }
case 2: {
_icontype = _icon_csbuilder;
_iconcs.Initialize(ba,"");
_iconcs.setPadding(new int[]{__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0))});
_iconcs.setGravity(__c.Gravity.CENTER);
 break; }
default: {
_icontype = _icon_none;
 break; }
}
;
 };
// semi-transparent background over the whole parent
_pnl.Initialize(ba,"dialog");
_pnl.setColor(__c.Colors.ARGB(127,(int) (0),(int) (0),(int) (0)));
_pnl.setVisible(__c.False);
_pnl.setElevation(__c.DipToCurrent((int) (24)));
// This tag gives the close paths the event name, and its button value is KEY_NONE.
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("button"),(Object)(_key_none));
_m.Put((Object)("event"),_msg.Get((Object)("event")));
// marks the panel as a dialog for isOnTop
_m.Put((Object)("dialog"),(Object)("dialogmessage"));
_pnl.setTag(_m.getObject());
// The backdrop covers the host exactly, so its width and height equal the host's and the later
// portrait tests on _pnl agree with _mportrait.
_mact.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_mact.getWidth(),_mact.getHeight());
_pnlbox = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbox.Initialize(ba,"pnlBox");
_cdbox = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White box with 2dip corner radius and a 1dip opaque black border.
_cdbox.Initialize2(__c.Colors.White,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (1)),__c.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
_pnlbox.setBackground(_cdbox.getObject());
// Centered horizontally, so a 1080 px host and a 972 px box give left 54; the height is 0 for now.
_pnl.AddView((android.view.View)(_pnlbox.getObject()),(int) ((_pnl.getWidth()-_w)/(double)2),(int) (0),_w,(int) (0));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(ba,"");
_title.setGravity(__c.Gravity.LEFT+__c.Gravity.CENTER_VERTICAL);
_title.setTypeface((android.graphics.Typeface)(_mtitlefont.getObject()));
_title.setColor(__c.Colors.Transparent);
_title.setTextColor(_mtitlecolor);
_title.setTextSize((float) (18));
_title.setPadding(new int[]{__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2))});
_title.setText(BA.ObjectToCharSequence(_msg.Get((Object)("title"))));
// _p refers to the box while the header is built; it is later reassigned to the time panel, and
// the button placement reads _p.getTop() from that later panel.
_p = _pnlbox;
// The case order follows the arguments: 0 bitmap, 1 CSBuilder text in _iconcs, 2 FontAwesome
// in _iconfa, 3 no icon.
switch (BA.switchObjectToInt(_icontype,_icon_bitmap,_icon_csbuilder,_icon_fa,_icon_none)) {
case 0: {
_p.AddView((android.view.View)(_imgicon.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (36)),__c.DipToCurrent((int) (36)));
// With an icon, the title starts at 50dip and is 60dip narrower than the box, leaving the icon
// slot at 10dip.
_p.AddView((android.view.View)(_title.getObject()),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (0)),(int) (_p.getWidth()-__c.DipToCurrent((int) (60))),__c.DipToCurrent((int) (40)));
_imgicon.setBitmap((android.graphics.Bitmap)(_msg.Get((Object)("icon"))));
 break; }
case 1: {
_p.AddView((android.view.View)(_iconcs.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_p.AddView((android.view.View)(_title.getObject()),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (0)),(int) (_p.getWidth()-__c.DipToCurrent((int) (60))),__c.DipToCurrent((int) (40)));
_iconcs.setText(BA.ObjectToCharSequence(_msg.Get((Object)("icon"))));
// The icon text is fitted into its 40dip slot, with the search starting from 72.
_settextsize(_iconcs,(float) (72));
 break; }
case 2: {
_p.AddView((android.view.View)(_iconfa.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_p.AddView((android.view.View)(_title.getObject()),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (0)),(int) (_p.getWidth()-__c.DipToCurrent((int) (60))),__c.DipToCurrent((int) (40)));
_c = new anywheresoftware.b4a.objects.CSBuilder();
// The FontAwesome icon is drawn in the title color.
_c.Initialize().Color(_mtitlecolor).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int) (BA.ObjectToNumber(_msg.Get((Object)("icon"))))))).PopAll();
_iconfa.setText(BA.ObjectToCharSequence(_c.getObject()));
_settextsize(_iconfa,(float) (72));
 break; }
case 3: {
_p.AddView((android.view.View)(_title.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (0)),(int) (_p.getWidth()-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (40)));
 break; }
}
;
_title.setSingleLine(__c.True);
_title.setEllipsize("END");
_pnlheight = _p.getHeight();
// The box height becomes the 40dip title row.
_p.setHeight((int) (_pnlheight+_title.getHeight()));
_l = new anywheresoftware.b4a.objects.LabelWrapper[(int) (3)];
{
int len = _l.length;
for (int i = 0;i < len;i++) {
_l[i] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
{
final int step = 1;
final int limit = (int) (2);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_l[_i].Initialize(ba,"");
_l[_i].setColor(__c.Colors.Black);
 }
};
_th = __c.DipToCurrent((int) (2));
// A 2dip black rule under the title, spanning the box less 10dip on each side.
_p.AddView((android.view.View)(_l[(int) (0)].getObject()),__c.DipToCurrent((int) (10)),_p.getHeight(),(int) (_p.getWidth()-__c.DipToCurrent((int) (20))),_th);
_p.setHeight(_p.getHeight());
// height of the time panel
if (_pnl.getHeight()>_pnl.getWidth()) { 
_space = __c.DipToCurrent((int) (25));
_bh = (int) (_pnl.getHeight()-_space*2-_title.getHeight()-_th-__c.DipToCurrent((int) (10)));
// leave room for the button row
if (_msg.Get((Object)("positive"))!= null || _msg.Get((Object)("cancel"))!= null || _msg.Get((Object)("negative"))!= null) { 
_bh = (int) (_bh-__c.DipToCurrent((int) (70)));
 };
 }else {
_space = __c.DipToCurrent((int) (5));
_bh = (int) (__c.Min(_pnl.getHeight()-_space*2-_title.getHeight()-_th-__c.DipToCurrent((int) (10)),_pnl.getHeight()-__c.DipToCurrent((int) (20))));
 };
_bh = (int) (__c.Min(_bh,__c.DipToCurrent((int) (150))));
// Width kept free to the right of the time panel in a wide host, for the stacked 100dip buttons.
_bw = __c.DipToCurrent((int) (130));
_cdtime = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdtime.Initialize2(__c.Colors.White,__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (2)),__c.Colors.Black);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_p.setBackground(_cdtime.getObject());
// In a tall host the time panel spans the box less 10dip on each side; in a wide host it leaves
// _bw free on the right. In both cases it starts 10dip below the current bottom, and the box grows
// by the panel height plus 20dip.
if (_pnl.getHeight()>_pnl.getWidth()) { 
_pnlbox.AddView((android.view.View)(_p.getObject()),__c.DipToCurrent((int) (10)),(int) (_pnlbox.getHeight()+__c.DipToCurrent((int) (10))),(int) (_pnlbox.getWidth()-__c.DipToCurrent((int) (20))),_bh);
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_bh+__c.DipToCurrent((int) (20))));
 }else {
_pnlbox.AddView((android.view.View)(_p.getObject()),__c.DipToCurrent((int) (10)),(int) (_pnlbox.getHeight()+__c.DipToCurrent((int) (10))),(int) (_pnlbox.getWidth()-_bw),_bh);
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_bh+__c.DipToCurrent((int) (20))));
 };
// The event names RotateMinute and RotateHour route touches to the two drag handlers.
_pnlminutes.Initialize(ba,"RotateMinute");
_pnlminutes.setColor(_mtimebgcolor);
_pnlhours.Initialize(ba,"RotateHour");
_pnlhours.setColor(_mtimebgcolor);
_pnlsep.Initialize(ba,"");
_pnlsep.setColor(_mtimebgcolor);
// hours and minutes take 40% of the width each, the separator 20%
_colwidth = (float) (_p.getWidth()/(double)10*4);
_sepwidth = (float) (_p.getWidth()/(double)10*2);
_lineheight = (float) (_p.getHeight()/(double)3);
// Each column is inset 4dip at top and bottom, and the three sit side by side: hours at 10dip, the
// separator after the first column, and minutes after both.
_p.AddView((android.view.View)(_pnlhours.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (4)),(int) (_colwidth-__c.DipToCurrent((int) (12))),(int) (_p.getHeight()-__c.DipToCurrent((int) (8))));
_p.AddView((android.view.View)(_pnlsep.getObject()),(int) (__c.DipToCurrent((int) (2))+_colwidth),__c.DipToCurrent((int) (4)),(int) (_sepwidth-__c.DipToCurrent((int) (4))),(int) (_p.getHeight()-__c.DipToCurrent((int) (8))));
_p.AddView((android.view.View)(_pnlminutes.getObject()),(int) (_colwidth+_sepwidth+__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (4)),(int) (_colwidth-__c.DipToCurrent((int) (12))),(int) (_p.getHeight()-__c.DipToCurrent((int) (8))));
_mminutes = (int) (BA.ObjectToNumber(_msg.Get((Object)("minute"))));
_mhours = (int) (BA.ObjectToNumber(_msg.Get((Object)("hour"))));
// out of range values fall back to the current time
if (_mminutes<0 || _mminutes>59) { 
_mminutes = __c.DateTime.GetMinute(__c.DateTime.getNow());};
if (_mhours<0 || _mhours>23) { 
_mhours = __c.DateTime.GetHour(__c.DateTime.getNow());};
// The row height is a third of the column height, giving three stacked labels per column.
_rowheight = (float) (_pnlminutes.getHeight()/(double)3);
{
final int step = 1;
final int limit = (int) (2);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_lblhours[_i].Initialize(ba,"");
_lblminutes[_i].Initialize(ba,"");
_lblsep[_i].Initialize(ba,"");
_pnlhours.AddView((android.view.View)(_lblhours[_i].getObject()),__c.DipToCurrent((int) (0)),(int) (_i*_rowheight),_pnlhours.getWidth(),(int) (_rowheight));
_pnlminutes.AddView((android.view.View)(_lblminutes[_i].getObject()),__c.DipToCurrent((int) (0)),(int) (_i*_rowheight),_pnlminutes.getWidth(),(int) (_rowheight));
_pnlsep.AddView((android.view.View)(_lblsep[_i].getObject()),__c.DipToCurrent((int) (0)),(int) (_i*_rowheight),_pnlsep.getWidth(),(int) (_rowheight));
_lblhours[_i].setGravity(__c.Gravity.CENTER);
_lblminutes[_i].setGravity(__c.Gravity.CENTER);
_lblsep[_i].setGravity(__c.Gravity.CENTER);
_lblhours[_i].setTypeface((android.graphics.Typeface)(_mmsgfont.getObject()));
_lblminutes[_i].setTypeface((android.graphics.Typeface)(_mmsgfont.getObject()));
_lblhours[_i].setTextColor(_mtimecolor);
_lblminutes[_i].setTextColor(_mtimecolor);
_lblsep[_i].setTextColor(_mtimecolor);
if (_i==1) { 
_lblsep[_i].setText(BA.ObjectToCharSequence(":"));};
_lblhours[_i].setSingleLine(__c.True);
_lblhours[_i].setEllipsize("END");
_lblminutes[_i].setSingleLine(__c.True);
_lblminutes[_i].setEllipsize("END");
_lblsep[_i].setSingleLine(__c.True);
_lblsep[_i].setEllipsize("END");
 }
};
// The previous, selected and next values fill the rows, each fitted to at most 24.
_hours = _gettimevalues(_mhours,(int) (0),(int) (23));
_minutes = _gettimevalues(_mminutes,(int) (0),(int) (59));
{
final int step = 1;
final int limit = (int) (2);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_lblhours[_i].setText(BA.ObjectToCharSequence(_hours[_i]));
_settextsize(_lblhours[_i],(float) (24));
_lblminutes[_i].setText(BA.ObjectToCharSequence(__c.NumberFormat(_minutes[_i],(int) (2),(int) (0))));
_settextsize(_lblminutes[_i],(float) (24));
_settextsize(_lblsep[_i],(float) (24));
 }
};
// faded overlays above and below the selected row
_yt = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The top overlay fades from opaque white at its top edge to half-transparent white and covers the
// top third; the bottom overlay mirrors it. Because they are added after the columns, they draw
// over the previous and next rows, while the middle row stays clear between the rules l[1] and
// l[2] at one and two thirds.
_yt.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP")),new int[]{__c.Colors.ARGB((int) (127),(int) (255),(int) (255),(int) (255)),__c.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255))});
_ytl = new anywheresoftware.b4a.objects.LabelWrapper();
_ytl.Initialize(ba,"");
_ytl.setBackground(_yt.getObject());
_p.AddView((android.view.View)(_ytl.getObject()),__c.DipToCurrent((int) (3)),__c.DipToCurrent((int) (3)),(int) (_p.getWidth()-__c.DipToCurrent((int) (6))),(int) (_p.getHeight()/(double)3));
_yb = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_yb.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM")),new int[]{__c.Colors.ARGB((int) (127),(int) (255),(int) (255),(int) (255)),__c.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255))});
_ybl = new anywheresoftware.b4a.objects.LabelWrapper();
_ybl.Initialize(ba,"");
_ybl.setBackground(_yb.getObject());
_p.AddView((android.view.View)(_ybl.getObject()),__c.DipToCurrent((int) (3)),(int) (_p.getHeight()-_lineheight-__c.DipToCurrent((int) (3))),(int) (_p.getWidth()-__c.DipToCurrent((int) (6))),(int) (_p.getHeight()/(double)3));
_p.AddView((android.view.View)(_l[(int) (1)].getObject()),__c.DipToCurrent((int) (10)),(int) (_lineheight),(int) (_p.getWidth()-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (2)));
_p.AddView((android.view.View)(_l[(int) (2)].getObject()),__c.DipToCurrent((int) (10)),(int) (_lineheight*2),(int) (_p.getWidth()-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (2)));
// The set-current-time label is built only when its text was given, and a tap on it goes to
// _setcurrenttime_click. It sits at the bottom of the box, 40dip high, and the box grows by 50dip.
if (_msg.Get((Object)("setTimeButtonText"))!= null) { 
_setcurtimelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_setcurtimelabel.Initialize(ba,"SetCurrentTime");
_cdbutton = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdbutton.Initialize2(__c.Colors.White,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (1)),__c.Colors.Black);
_th = __c.DipToCurrent((int) (40));
_setcurtimelabel.setGravity(__c.Gravity.CENTER);
_setcurtimelabel.setSingleLine(__c.True);
_setcurtimelabel.setBackground(_cdbutton.getObject());
_setcurtimelabel.setTextColor(__c.Colors.Black);
// an Integer is a FontAwesome character code, anything else is shown as is
if (!(_msg.Get((Object)("setTimeButtonText")) instanceof Integer)) { 
_setcurtimelabel.setText(BA.ObjectToCharSequence(_msg.Get((Object)("setTimeButtonText"))));
 }else {
_c = new anywheresoftware.b4a.objects.CSBuilder();
// The FontAwesome glyph is black, matching the label's black text.
_c.Initialize().Color(__c.Colors.Black).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int) (BA.ObjectToNumber(_msg.Get((Object)("setTimeButtonText"))))))).PopAll();
_setcurtimelabel.setText(BA.ObjectToCharSequence(_c.getObject()));
 };
_pnlbox.AddView((android.view.View)(_setcurtimelabel.getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),(int) (_p.getWidth()-__c.DipToCurrent((int) (0))),_th);
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_th+__c.DipToCurrent((int) (10))));
_settextsize(_setcurtimelabel,(float) (24));
 };
// Starts above any fitted size so that the first Min below takes a measured value.
_textsize = (float) (144);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(__c.Colors.White,__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (1)),__c.Colors.Black);
_th = __c.DipToCurrent((int) (40));
_buttoncount = (int) (0);
// Each action button's tag map holds its key and the event name, which _button_click reads; all
// three buttons use the event name Button.
if (_msg.Get((Object)("positive"))!= null) { 
_pos = new anywheresoftware.b4a.objects.ButtonWrapper();
_pos.Initialize(ba,"Button");
_pos.setPadding(new int[]{__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2))});
_pos.setBackground(_cd.getObject());
_b1map = new anywheresoftware.b4a.objects.collections.Map();
_b1map.Initialize();
_b1map.Put((Object)("button"),(Object)(_key_positive));
_b1map.Put((Object)("event"),_msg.Get((Object)("event")));
_pos.setTag(_b1map.getObject());
_pos.setTextColor(_mposcolor);
_pos.setTextSize((float) (12));
if (!(_msg.Get((Object)("positive")) instanceof Integer)) { 
_pos.setText(BA.ObjectToCharSequence(_msg.Get((Object)("positive"))));
 }else {
_c = new anywheresoftware.b4a.objects.CSBuilder();
// An Integer is drawn as a FontAwesome glyph at size 35 in the button's color.
_c.Initialize().Color(_mposcolor).Size((int) (35)).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int) (BA.ObjectToNumber(_msg.Get((Object)("positive"))))))).PopAll();
_pos.setText(BA.ObjectToCharSequence(_c.getObject()));
 };
_buttoncount = (int) (_buttoncount+1);
 };
if (_msg.Get((Object)("cancel"))!= null) { 
_buttoncount = (int) (_buttoncount+1);
_canc = new anywheresoftware.b4a.objects.ButtonWrapper();
_canc.Initialize(ba,"Button");
_canc.setPadding(new int[]{__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2))});
_canc.setBackground(_cd.getObject());
_b2map = new anywheresoftware.b4a.objects.collections.Map();
_b2map.Initialize();
_b2map.Put((Object)("button"),(Object)(_key_cancel));
_b2map.Put((Object)("event"),_msg.Get((Object)("event")));
_canc.setTag(_b2map.getObject());
_canc.setTextColor(_mcanccolor);
_canc.setTextSize((float) (12));
if (!(_msg.Get((Object)("cancel")) instanceof Integer)) { 
_canc.setText(BA.ObjectToCharSequence(_msg.Get((Object)("cancel"))));
 }else {
_c = new anywheresoftware.b4a.objects.CSBuilder();
_c.Initialize().Color(_mcanccolor).Size((int) (35)).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int) (BA.ObjectToNumber(_msg.Get((Object)("cancel"))))))).PopAll();
_canc.setText(BA.ObjectToCharSequence(_c.getObject()));
 };
 };
if (_msg.Get((Object)("negative"))!= null) { 
_buttoncount = (int) (_buttoncount+1);
_neg = new anywheresoftware.b4a.objects.ButtonWrapper();
_neg.Initialize(ba,"Button");
_neg.setPadding(new int[]{__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2))});
_neg.setBackground(_cd.getObject());
_b3map = new anywheresoftware.b4a.objects.collections.Map();
_b3map.Initialize();
_b3map.Put((Object)("button"),(Object)(_key_negative));
_b3map.Put((Object)("event"),_msg.Get((Object)("event")));
_neg.setTag(_b3map.getObject());
_neg.setTextColor(_mnegcolor);
_neg.setTextSize((float) (12));
if (!(_msg.Get((Object)("negative")) instanceof Integer)) { 
_neg.setText(BA.ObjectToCharSequence(_msg.Get((Object)("negative"))));
 }else {
_c = new anywheresoftware.b4a.objects.CSBuilder();
_c.Initialize().Color(_mnegcolor).Size((int) (35)).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int) (BA.ObjectToNumber(_msg.Get((Object)("negative"))))))).PopAll();
_neg.setText(BA.ObjectToCharSequence(_c.getObject()));
 };
 };
_buttonwidth = 0;
_buttonheight = 0;
// At density 1, a 300 px box with three buttons gives (300-10-30)/3 = 86 px per button, placed at
// 10, 106 and 202.
if (_mportrait) { 
// buttons share one row below the time panel
_buttonwidth = (int) ((_pnlbox.getWidth()-__c.DipToCurrent((int) (10))-__c.DipToCurrent((int) (10))*_buttoncount)/(double)_buttoncount);
_buttonheight = _th;
 }else {
// buttons are stacked beside the time panel
_buttonwidth = __c.DipToCurrent((int) (100));
_buttonheight = _th;
 };
// The order is negative, cancel, positive: left to right in portrait, and top to bottom 50dip
// apart in the right-hand column otherwise. With fewer buttons, the ones present close up in that
// order. Zero buttons set the height to 0, so no row is added.
switch (_buttoncount) {
case 0: {
_buttonheight = (int) (0);
 break; }
case 1: {
if (_mportrait) { 
if (_msg.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_pos.getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);};
if (_msg.Get((Object)("cancel"))!= null) { 
_pnlbox.AddView((android.view.View)(_canc.getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);};
if (_msg.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_neg.getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);};
 }else {
if (_msg.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_pos.getObject()),_pnlbox.getWidth()-_buttonwidth-__c.DipToCurrent((int) (10)),_p.getTop(),_buttonwidth,_buttonheight);};
if (_msg.Get((Object)("cancel"))!= null) { 
_pnlbox.AddView((android.view.View)(_canc.getObject()),_pnlbox.getWidth()-_buttonwidth-__c.DipToCurrent((int) (10)),_p.getTop(),_buttonwidth,_buttonheight);};
if (_msg.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_neg.getObject()),_pnlbox.getWidth()-_buttonwidth-__c.DipToCurrent((int) (10)),_p.getTop(),_buttonwidth,_buttonheight);};
 };
 break; }
case 2: {
if (_mportrait) { 
if (_msg.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_neg.getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);};
if (_msg.Get((Object)("cancel"))!= null) { 
if (_msg.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_canc.getObject()),__c.DipToCurrent((int) (20))+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 }else {
_pnlbox.AddView((android.view.View)(_canc.getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);};
 };
if (_msg.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_pos.getObject()),__c.DipToCurrent((int) (20))+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_buttonheight);};
 }else {
if (_msg.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_neg.getObject()),_pnlbox.getWidth()-_buttonwidth-__c.DipToCurrent((int) (10)),_p.getTop(),_buttonwidth,_buttonheight);};
if (_msg.Get((Object)("cancel"))!= null) { 
if (_msg.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_canc.getObject()),_pnlbox.getWidth()-_buttonwidth-__c.DipToCurrent((int) (10)),_p.getTop()+__c.DipToCurrent((int) (50)),_buttonwidth,_buttonheight);
 }else {
_pnlbox.AddView((android.view.View)(_canc.getObject()),_pnlbox.getWidth()-_buttonwidth-__c.DipToCurrent((int) (10)),_p.getTop(),_buttonwidth,_buttonheight);};
 };
if (_msg.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_pos.getObject()),_pnlbox.getWidth()-_buttonwidth-__c.DipToCurrent((int) (10)),_p.getTop()+__c.DipToCurrent((int) (50)),_buttonwidth,_buttonheight);};
 };
 break; }
case 3: {
if (_mportrait) { 
_pnlbox.AddView((android.view.View)(_neg.getObject()),__c.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);
_pnlbox.AddView((android.view.View)(_canc.getObject()),__c.DipToCurrent((int) (20))+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_buttonheight);
_pnlbox.AddView((android.view.View)(_pos.getObject()),__c.DipToCurrent((int) (30))+_buttonwidth+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 }else {
_pnlbox.AddView((android.view.View)(_neg.getObject()),_pnlbox.getWidth()-_buttonwidth-__c.DipToCurrent((int) (10)),_p.getTop(),_buttonwidth,_buttonheight);
_pnlbox.AddView((android.view.View)(_canc.getObject()),_pnlbox.getWidth()-_buttonwidth-__c.DipToCurrent((int) (10)),_p.getTop()+__c.DipToCurrent((int) (50)),_buttonwidth,_buttonheight);
_pnlbox.AddView((android.view.View)(_pos.getObject()),_pnlbox.getWidth()-_buttonwidth-__c.DipToCurrent((int) (10)),_p.getTop()+__c.DipToCurrent((int) (100)),_buttonwidth,_buttonheight);
 };
 break; }
}
;
// all text buttons get the smallest size that fits
if (_msg.Get((Object)("positive"))!= null) { 
_pos.setHeight(_buttonheight);
if (_msg.Get((Object)("positive")) instanceof String) { 
// A Button is a TextView, so it can be wrapped as a label for _settextsize.
_textsize = (float) (__c.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pos.getObject())),(float) (24)),_textsize));
 };
 };
if (_msg.Get((Object)("cancel"))!= null) { 
_canc.setHeight(_buttonheight);
if (_msg.Get((Object)("cancel")) instanceof String) { 
_textsize = (float) (__c.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_canc.getObject())),(float) (24)),_textsize));
 };
 };
if (_msg.Get((Object)("negative"))!= null) { 
_neg.setHeight(_buttonheight);
if (_msg.Get((Object)("negative")) instanceof String) { 
_textsize = (float) (__c.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_neg.getObject())),(float) (24)),_textsize));
 };
 };
// Applies the common size to every Button in the box whose tag has a button key, which means the
// action buttons; the set-current-time view is a label, not a Button, so it is skipped.
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList views = _pnlbox.GetAllViewsRecursive();
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_v.setObject((android.view.View)(views.Get(index)));
if (_v.getObjectOrNull() instanceof android.widget.Button && _v.getTag()!= null) { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(_v.getObject()));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_b.getTag()));
if (_m.ContainsKey((Object)("button"))) { 
_b.setTextSize(_textsize);};
 };
 }
};
// Only the tall layout puts the buttons below the time panel, so only it grows the box by the
// button row plus 10dip.
if (_pnl.getHeight()>_pnl.getWidth()) { 
if (_buttonheight!=0) { 
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_buttonheight+__c.DipToCurrent((int) (10))));
 };
 };
// Centered vertically but never higher than _space: a host of 800 and a box of 500 give top 150,
// and a box taller than the host sits at _space.
_pnlbox.setTop((int) (__c.Max(_space,(_pnl.getHeight()-_pnlbox.getHeight())/(double)2)));
// no elevation before API 21, draw a shadow panel instead
if ((int)(BA.ObjectToNumber(_nativeme.RunMethod("getSdkVersion",(Object[])(__c.Null))))<21) { 
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The shadow panel is _mborder larger than the box and shifted up and left by half of it, so part
// of its translucent black border shows around every side; the box is then brought above it.
_cd.Initialize2(__c.Colors.White,__c.DipToCurrent((int) (2)),_mborder,__c.Colors.ARGB((int) (47),(int) (0),(int) (0),(int) (0)));
_shadowpnl.Initialize(ba,"");
_shadowpnl.setBackground(_cd.getObject());
_pnl.AddView((android.view.View)(_shadowpnl.getObject()),(int) (_pnlbox.getLeft()-_mborder/(double)2),(int) (_pnlbox.getTop()-_mborder/(double)2),_pnlbox.getWidth()+_mborder,_pnlbox.getHeight()+_mborder);
_pnlbox.BringToFront();
 }else {
// On API 21 and later the box sits one elevation step above the 24dip backdrop.
_pnlbox.setElevation((float) (_pnl.getElevation()+1));
 };
// The dialog is shown and marked open only after everything is in place; the close paths and
// _keypress test _isopen.
_pnl.setVisible(__c.True);
_isopen = __c.True;
return "";
}
            /**
             * Records the sender and answers SubNotFound for every sub name.
             */
            @Override
        public Object callSub(String sub, Object sender, Object[] args) throws Exception {
            BA.senderHolder.set(sender);
            return BA.SubDelegator.SubNotFound;
        }
         /**
          * Forwards String text to the CharSequence version.
          */
         public int MeasureMultilineTextHeight(TextView tv, String Text){
        	 return MeasureMultilineTextHeight(tv, (CharSequence)Text);
        }
        /**
         * Lays the text out with the view's paint at its layout width minus left and right
         * padding, with no extra line spacing, and returns the total height in pixels. The view
         * needs layout params, so it must already be added to a parent. Three lines ending at 90
         * px return 90 and set lastLineHeight to 30.
         */
        public int MeasureMultilineTextHeight(TextView tv, CharSequence Text){
     	  StaticLayout nl = new StaticLayout(Text,
     			  tv.getPaint(),
     			  tv.getLayoutParams().width - tv.getPaddingLeft() - tv.getPaddingRight(),
     			  Layout.Alignment.ALIGN_NORMAL,
     			  1.0f, 0.0f, true);
     	  lastLineHeight = nl.getLineTop(nl.getLineCount()) / nl.getLineCount();
     	  return nl.getLineTop(nl.getLineCount());
     }
     /**
      * Value left by the most recent measurement.
      */
     public int getLastLineHeight(){
    	 return lastLineHeight;
     }
     /**
      * The system font scale, which is 1.0 at the default setting; _settextsize divides its search
      * step by it.
      */
     public float getUserFontScale(){
          return BA.applicationContext.getResources().getConfiguration().fontScale;
     }
     /**
      * The device's Android API level, which _showdialog compares with 21.
      */
     public static int getSdkVersion(){
    	 return Build.VERSION.SDK_INT;
     }
}
