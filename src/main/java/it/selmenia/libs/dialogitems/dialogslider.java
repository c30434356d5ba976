/*
 * Shows a queue of modal slider dialogs over a parent panel, one at a time, and reports the chosen
 * value back to a caller module. _addsliderdialog stores each request as a map in _msglist and
 * calls _showdialog only when nothing is open. _showdialog builds a dim overlay and a box holding
 * a title, a scrolling message, a slider and up to three buttons, then sets _isopen. Closing
 * through a button, a tap outside, the back key or _dismisscurrent removes the overlay, posts
 * <event>_Click with a button key and the current value to the module, drops the queue head and
 * shows the next entry. _sldcurs_touch moves the cursor and updates _mvalue while dragging, and
 * the Java helpers at the end are reached through _nativeme for text measurement, font scale and
 * SDK level. _initialize must run before any other call, since it creates the runtime context and
 * the queue.
 */
package it.selmenia.libs.dialogitems;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the B4A runtime can route sub calls through callSub; each instance
 * owns one overlay and one queue.
 */
public class dialogslider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Map from sub name to method, filled once for the class on first initialization and then
     * shared by every instance.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Called from _initialize. Creates this instance's BA context only when none exists, so a
     * repeated _initialize reuses it, and then resets the globals by running class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "it.selmenia.libs.dialogitems.dialogslider");
            // The first instance fills the static sub map by reflection; later instances find it
            // already set and reuse it.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", it.selmenia.libs.dialogitems.dialogslider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
/**
 * Parent panel that receives the overlay; its size drives the dialog width and overlay size, and
 * its child order is what _isontop inspects.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mact = null;
/**
 * Module that receives the <event>_Click callbacks.
 */
public Object _mmodule = null;
/**
 * Queue of pending dialog maps. While a dialog is open, item 0 is the one on screen, and it is
 * removed when that dialog closes.
 */
public anywheresoftware.b4a.objects.collections.List _msglist = null;
public int _mtitlecolor = 0;
public int _mmsgcolor = 0;
public int _mposcolor = 0;
public int _mcanccolor = 0;
public int _mnegcolor = 0;
/**
 * Left and right edges of the slider track in box coordinates, set in _showdialog and used to
 * clamp and map the cursor.
 */
public int _mstart = 0;
public int _mstop = 0;
/**
 * Current slider value; it is kept after the dialog closes so _getvalue can still read it.
 */
public float _mvalue = 0f;
public float _mstep = 0f;
public float _mminvalue = 0f;
public float _mmaxvalue = 0f;
/**
 * Counts move events so that only every third one is processed.
 */
public int _mcount = 0;
public boolean _isopen = false;
public boolean _candismiss = false;
public boolean _aspectratio = false;
/**
 * Dim full-size overlay of the current dialog; its tag map carries the event name and the dialog
 * marker.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _sldcurs = null;
public anywheresoftware.b4a.objects.PanelWrapper _shdcurs = null;
public anywheresoftware.b4a.objects.LabelWrapper _mlbltitle = null;
public String _mtitle = "";
public String _munit = "";
public anywheresoftware.b4a.objects.LabelWrapper _mlblvalue = null;
public anywheresoftware.b4a.objects.PanelWrapper _shadowpnl = null;
/**
 * Shadow border width in pixels, used only on devices below API 21.
 */
public int _mborder = 0;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mtitlefont = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mmsgfont = null;
/**
 * Button keys passed as the first argument of <event>_Click.
 */
public int _key_none = 0;
public int _key_positive = 0;
public int _key_cancel = 0;
public int _key_negative = 0;
public int _key_backkey = 0;
/**
 * Icon kinds chosen in _showdialog from the runtime type of the icon argument.
 */
public int _icon_none = 0;
public int _icon_bitmap = 0;
public int _icon_fa = 0;
public int _icon_csbuilder = 0;
	/**
	 * Average line height from the last MeasureMultilineTextHeight call; 0 until the first one.
	 */
	int lastLineHeight = 0;

/**
 * Queues one dialog. The value is clamped to [minvalue, maxvalue] and the step is capped at
 * maxvalue, e.g. step 50 with maxvalue 10 stores 10. A null positive, cancel or negative leaves
 * that button out, and a null icon shows none. event is the prefix of the callback sub name.
 */
public String  _addsliderdialog(String _title,String _message,Object _positive,Object _cancel,Object _negative,Object _icon,float _value,float _minvalue,float _maxvalue,float _step,String _unit,String _event) throws Exception{
anywheresoftware.b4a.objects.collections.Map _dial = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
_dial = new anywheresoftware.b4a.objects.collections.Map();
_dial.Initialize();
_dial.Put((Object)("value"),(Object)(_constrain(_value,_minvalue,_maxvalue)));
_dial.Put((Object)("step"),(Object)(anywheresoftware.b4a.keywords.Common.Min(_step,_maxvalue)));
_dial.Put((Object)("maxvalue"),(Object)(_maxvalue));
_dial.Put((Object)("minvalue"),(Object)(_minvalue));
_dial.Put((Object)("unit"),(Object)(_unit));
_dial.Put((Object)("title"),(Object)(_title));
_dial.Put((Object)("message"),(Object)(_message));
_dial.Put((Object)("positive"),(Object)(_positive));
_dial.Put((Object)("cancel"),(Object)(_cancel));
_dial.Put((Object)("negative"),(Object)(_negative));
_dial.Put((Object)("icon"),(Object)(_icon));
_dial.Put((Object)("event"),(Object)(_event));
// The entry goes to the tail; when nothing is open, item 0 is shown, which is this entry if the
// queue was empty.
_msglist.Add(_dial.getObject());
// queued dialogs are shown one at a time
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
_d = new anywheresoftware.b4a.objects.collections.Map();
_d.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int)(0))));
_showdialog(_d);
 };
return "";
}
/**
 * Handles every dialog button, since all three are created with the event name Button. The
 * sender's tag map supplies the button key and the event name. The overlay is removed and _isopen
 * cleared before the callback is posted, and CallSubDelayed3 runs <event>_Click(key, value) later
 * from the message queue, so the next queued dialog is already built when the callback runs.
 */
public String  _button_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_d = new anywheresoftware.b4a.objects.collections.Map();
_d.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_b.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
// The callback is skipped when the module has no such sub, e.g. event vol needs a sub named
// vol_Click.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_d.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_d.Get((Object)("event")))+"_Click",(Object)(_d.Get((Object)("button"))),(Object)(_mvalue));};
// Drops the dialog that just closed from the head of the queue; the size check keeps RemoveAt from
// running on an empty list.
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int)(0));};
// Reuses the wrapper _d to point at the next queued entry.
if (_msglist.getSize()>0) { 
_d.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int)(0))));
_showdialog(_d);
 };
return "";
}
/**
 * Run by innerInitialize to create every wrapper object and set the key and icon constants;
 * _initialize then overwrites the colors, flags and range defaults.
 */
public String  _class_globals() throws Exception{
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_mact = new anywheresoftware.b4a.objects.PanelWrapper();
_mmodule = new Object();
_msglist = new anywheresoftware.b4a.objects.collections.List();
_mtitlecolor = 0;
_mmsgcolor = 0;
_mposcolor = 0;
_mcanccolor = 0;
_mnegcolor = 0;
_mstart = 0;
_mstop = 0;
_mvalue = 0f;
_mstep = 0f;
_mminvalue = 0f;
_mmaxvalue = 0f;
_mcount = 0;
_isopen = false;
_candismiss = false;
_aspectratio = false;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_sldcurs = new anywheresoftware.b4a.objects.PanelWrapper();
_shdcurs = new anywheresoftware.b4a.objects.PanelWrapper();
_mlbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_mtitle = "";
_munit = "";
_mlblvalue = new anywheresoftware.b4a.objects.LabelWrapper();
_shadowpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_mborder = (int) (20);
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
 * Takes effect on the next tap on the dim overlay; the back key also checks this flag.
 */
public String  _clickoutsidetodismiss(boolean _dismiss) throws Exception{
_candismiss = _dismiss;
return "";
}
/**
 * Clamps n into [min, max] by applying the upper bound first, e.g. n 12 in [0, 10] gives min(10,
 * 12) = 10, then max(0, 10) = 10. If min exceeds max the result is min.
 */
public float  _constrain(float _n,float _min,float _max) throws Exception{
return (float) (anywheresoftware.b4a.keywords.Common.Max(_min,anywheresoftware.b4a.keywords.Common.Min(_max,_n)));
}
/**
 * Stores the five text colors used by the next _showdialog; a dialog already open keeps its
 * colors. The title color also tints a FontAwesome icon.
 */
public String  _customizetextcolor(int _titlecolor,int _msgcolor,int _poscolor,int _canccolor,int _negcolor) throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_titlecolor))) { 
_mtitlecolor = _titlecolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_msgcolor))) { 
_mmsgcolor = _msgcolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_poscolor))) { 
_mposcolor = _poscolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_canccolor))) { 
_mcanccolor = _canccolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_negcolor))) { 
_mnegcolor = _negcolor;};
return "";
}
/**
 * Tap on the dimmed background. Its sender is the overlay panel, whose tag holds the event name.
 */
public String  _dialog_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _background = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_background.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_d = new anywheresoftware.b4a.objects.collections.Map();
_d.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_background.getTag()));
// When outside taps are disabled the tap is ignored and the dialog stays open. Otherwise the close
// sequence matches _button_click, with KEY_NONE as the key.
if (_candismiss) { 
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_d.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_d.Get((Object)("event")))+"_Click",(Object)(_key_none),(Object)(_mvalue));};
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int)(0));};
if (_msglist.getSize()>0) { 
_d.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int)(0))));
_showdialog(_d);
 };
 };
return "";
}
/**
 * Closes the open dialog and drops every queued one without posting any callback. Returns at once
 * when no dialog is open, so the queue is left as it is in that case.
 */
public String  _dismissall() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
return "";};
_msglist.Clear();
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Closes the dialog on screen as if it were cancelled: posts <event>_Click with KEY_NONE and the
 * current value, then shows the next queued dialog. The event name comes from the overlay's tag
 * map set in _showdialog.
 */
public String  _dismisscurrent() throws Exception{
anywheresoftware.b4a.objects.collections.Map _d = null;
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
return "";};
_d = new anywheresoftware.b4a.objects.collections.Map();
_d.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_pnl.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_d.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_d.Get((Object)("event")))+"_Click",(Object)(_key_none),(Object)(_mvalue));};
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int)(0));};
if (_msglist.getSize()>0) { 
_d.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int)(0))));
_showdialog(_d);
 };
return "";
}
/**
 * Measures the label's wrapped text height through _nativeme, which calls
 * MeasureMultilineTextHeight on this object, and returns at least min. The label must already be
 * in a parent with its width set, since the measurement uses its layout width.
 */
public int  _getlabelheight(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _min) throws Exception{
int _textheight = 0;
_textheight = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{_lbl.getObject(),(Object)(_lbl.getText())})));
return (int) (anywheresoftware.b4a.keywords.Common.Max(_min,_textheight));
}
/**
 * Returns the last value, whether set when a dialog was shown, changed by dragging, or left from a
 * closed dialog.
 */
public float  _getvalue() throws Exception{
return _mvalue;
}
/**
 * Must be called before any other method. mainact is the parent panel for overlays and module
 * receives the callbacks. Defaults: all text black, outside taps dismiss, no aspect lock, range 0
 * to 1.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _mainact,Object _module) throws Exception{
innerInitialize(_ba);
// Wrapping this object lets RunMethod reach the plain Java helpers at the end of the class by
// name.
_nativeme.setObject(this);
_mmodule = _module;
_mact.Initialize(ba,"");
_mact = _mainact;
_isopen = anywheresoftware.b4a.keywords.Common.False;
_candismiss = anywheresoftware.b4a.keywords.Common.True;
_aspectratio = anywheresoftware.b4a.keywords.Common.False;
// Initializes the queue; _class_globals only created its wrapper.
_msglist.Initialize();
_mtitlecolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mmsgcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mposcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mcanccolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mnegcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mvalue = (float) (0);
_mminvalue = (float) (0);
_mmaxvalue = (float) (1);
_mstep = (float) (0);
_mcount = (int) (0);
_mtitlefont.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);
_mmsgfont.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);
return "";
}
/**
 * Walks the parent's children in child order. Reaching this dialog's overlay sets the result true,
 * and any later child whose tag map has a dialog key sets it back to false, e.g. children
 * [content, this overlay, other dialog] give false. Returns false when the overlay is not a child
 * at all.
 */
public boolean  _isontop() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
BA.IterableList _views = null;
int _viewcount = 0;
boolean _ret = false;
int _i = 0;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_d = new anywheresoftware.b4a.objects.collections.Map();
_ret = anywheresoftware.b4a.keywords.Common.False;
_views = _mact;
_viewcount = _views.getSize();
// the dialog is on top unless another dialog was added after it
for (_i = 0;_i < _viewcount;_i++) {
_view.setObject((android.view.View)(_views.Get(_i)));
// The first test only lets panels through, so the equality check runs against ViewGroups.
if (_view.getObjectOrNull() instanceof android.view.ViewGroup && _view.equals((android.view.View)(_pnl.getObject()))) { 
_ret = anywheresoftware.b4a.keywords.Common.True;
 }else if(_view.getTag() instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) { 
_d.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_view.getTag()));
if (_d.ContainsKey((Object)("dialog"))) { 
_ret = anywheresoftware.b4a.keywords.Common.False;};
 };
 }
return _ret;
}
public boolean  _isopened() throws Exception{
return _isopen;
}
/**
 * Read in _showdialog: with a landscape parent the dialog width becomes the parent height instead
 * of 90% of the width.
 */
public String  _keepaspectratio(boolean _aspect) throws Exception{
_aspectratio = _aspect;
return "";
}
/**
 * Returns true when the back key is consumed, which needs an open dialog that is on top. It is
 * consumed even when outside taps cannot dismiss, so the back key then does nothing. Any other
 * key, or no open top dialog, returns false so the caller handles it.
 */
public boolean  _keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _isopen && _isontop()) { 
if (_candismiss) { 
_dismisscurrent();
 };
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public String  _pnlbox_click() throws Exception{
return "";
}
/**
 * Maps value linearly from [fromlow, fromhigh] to [tolow, tohigh], e.g. 5 from [0, 10] to [0, 1]
 * gives 0.5; values outside the source range map outside the target range. The division runs in
 * double before the cast back to float.
 */
public float  _remap(float _value,float _fromlow,float _fromhigh,float _tolow,float _tohigh) throws Exception{
return (float) (((_value-_fromlow)/(double)(_fromhigh-_fromlow))*(_tohigh-_tolow)+_tolow);
}
/**
 * Replaces the title and message typefaces used by the next _showdialog. If an assignment throws,
 * the exception is logged and that font falls back to the default typeface.
 */
public String  _setfonts(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _title,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _message) throws Exception{
try {
_mtitlefont = _title;
 } 
       catch (Exception e0) {
			ba.setLastException(e0);
anywheresoftware.b4a.keywords.Common.LogImpl("119267588",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
_mtitlefont.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);};
try {
_mmsgfont = _message;
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("119267595",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
_mmsgfont.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);};
return "";
}
/**
 * Searches for the largest text size up to maxfontsize at which the label's wrapped text fits its
 * height, applies it and returns the label's resulting text size. An invisible label is left alone
 * and -1 is returned. The label needs its height and layout width set.
 */
public float  _settextsize(anywheresoftware.b4a.objects.LabelWrapper _tlbl,float _maxfontsize) throws Exception{
float _scale = 0f;
float _lowval = 0f;
float _highval = 0f;
float _midval = 0f;
int _requiredsize = 0;
int _availablesize = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_tlbl.getVisible())) { 
return (float) (-1);};
// System font scale; it divides the half-gap when each midpoint is picked.
_scale = (float)(BA.ObjectToNumber(_nativeme.RunMethod("getUserFontScale",new Object[0])));
// Clamps the upper bound to 6..144, e.g. 200 becomes 144 and 3 becomes 6.
_maxfontsize = (float) (anywheresoftware.b4a.keywords.Common.Max(6,anywheresoftware.b4a.keywords.Common.Min(_maxfontsize,144)));
_tlbl.setTextSize(_maxfontsize);
_availablesize = _tlbl.getHeight();
_requiredsize = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{_tlbl.getObject(),(Object)(_tlbl.getText())})));
_lowval = (float) (5);
_highval = _maxfontsize;
// binary search for the largest size whose text height fits the label
while (_highval-_lowval>0.5) {
// With scale 1 this is the plain midpoint: low 5 and high 24 give 14.5. A scale of 1.3 shortens
// the step to about 7.3, giving 12.3. The loop stops once the bounds are within 0.5.
_midval = (float) (_lowval+(_highval-_lowval)/(double)2/(double)_scale);
_tlbl.setTextSize(_midval);
_requiredsize = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{_tlbl.getObject(),(Object)(_tlbl.getText())})));
// A size whose text is as tall as the label or taller becomes the new upper bound; a shorter one
// becomes the new lower bound.
if (_requiredsize>=_availablesize) { 
_highval = _midval;
 }else {
_lowval = _midval;
 };
 }
;
// After the loop the label holds the last midpoint; if that one overflowed, lowval is applied
// instead, the largest size measured to fit, or 5 if none was.
if (_requiredsize>_availablesize) { 
_tlbl.setTextSize(_lowval);};
return _tlbl.getTextSize();
}
/**
 * Builds and shows one dialog from a queue map. The white box starts at height 0 and each row is
 * added at the box's current height, which then grows by that row: title, separator, scrolling
 * message, second separator, slider, buttons. The box is centered vertically only at the end, once
 * its final height is known, and _isopen is set last.
 */
public String  _showdialog(anywheresoftware.b4a.objects.collections.Map _s) throws Exception{
int _dialogwidth = 0;
int _icontype = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
anywheresoftware.b4a.objects.LabelWrapper _lblicon = null;
anywheresoftware.b4a.objects.collections.Map _d = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbox = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.CSBuilder _str = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scrlview = null;
anywheresoftware.b4a.objects.LabelWrapper _lblmessage = null;
anywheresoftware.b4a.objects.LabelWrapper[] _line = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _sldtouch = null;
anywheresoftware.b4a.objects.PanelWrapper _slider = null;
int _cursize = 0;
int _cursorleft = 0;
int _shdsize = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblvalue = null;
int _left = 0;
int _h = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btnpositive = null;
anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnnegative = null;
int _buttoncount = 0;
int _buttonwidth = 0;
int _btnheight = 0;
float _sizemin = 0f;
BA.IterableList _views = null;
int _viewcount = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _lgd = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
// 90% of the parent width; e.g. a 1920 by 1080 landscape parent gives 1728, or 1080 when the
// aspect ratio is kept.
_dialogwidth = (int) (_mact.getWidth()*0.90);
if (_mact.getWidth()>_mact.getHeight()) { 
if (_aspectratio) { 
_dialogwidth = _mact.getHeight();};
 };
_icontype = _icon_none;
_imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblicon = new anywheresoftware.b4a.objects.LabelWrapper();
// The icon's runtime type picks the layout: Bitmap, Integer FontAwesome code,
// SpannableStringBuilder text, or no icon for null or any other type.
if (_s.Get((Object)("icon"))!= null) { 
if (_s.Get((Object)("icon")) instanceof android.graphics.Bitmap) { 
_icontype = _icon_bitmap;
_imgicon.Initialize(ba,"");
_imgicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 }else if(_s.Get((Object)("icon")) instanceof Integer) { 
_icontype = _icon_fa;
_lblicon.Initialize(ba,"");
_lblicon.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_lblicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 }else if(_s.Get((Object)("icon")) instanceof android.text.SpannableStringBuilder) { 
_icontype = _icon_csbuilder;
_lblicon.Initialize(ba,"");
_lblicon.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_lblicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 }else {
_icontype = _icon_none;
 };
 };
// Event name dialog routes taps on the overlay to _dialog_click.
_pnl.Initialize(ba,"dialog");
// Half-transparent black that fills the whole parent behind the box.
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0x7f),(int) (0x00),(int) (0x00),(int) (0x00)));
// Kept hidden while the views are built and sized, and shown just before _isopen is set.
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnl.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
_d = new anywheresoftware.b4a.objects.collections.Map();
_d.Initialize();
_d.Put((Object)("button"),(Object)(_key_none));
_d.Put((Object)("event"),_s.Get((Object)("event")));
// The dialog key lets _isontop recognise this overlay as a dialog; the event key is read by
// _dialog_click and _dismisscurrent.
_d.Put((Object)("dialog"),(Object)("dialogslider"));
_pnl.setTag(_d.getObject());
_mact.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_mact.getWidth(),_mact.getHeight());
_pnlbox = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbox.Initialize(ba,"pnlBox");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_pnlbox.setBackground(_cd.getObject());
// Centered horizontally with height 0; the height grows as rows are added.
_pnl.AddView((android.view.View)(_pnlbox.getObject()),(int) ((_pnl.getWidth()-_dialogwidth)/(double)2),(int) (0),_dialogwidth,(int) (0));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(ba,"");
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbltitle.setTypeface(_mtitlefont.getObject());
_lbltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0x00),(int) (0x00),(int) (0x00),(int) (0x00)));
_lbltitle.setTextColor(_mtitlecolor);
_lbltitle.setTextSize((float) (18));
_lbltitle.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_lbltitle.setText(BA.ObjectToCharSequence(_s.Get((Object)("title"))));
_mtitle = BA.ObjectToString(_s.Get((Object)("title")));
_munit = BA.ObjectToString(_s.Get((Object)("unit")));
_mlbltitle = _lbltitle;
// Cases follow the argument order: 0 bitmap, 1 SpannableStringBuilder, 2 FontAwesome code, 3 no
// icon, in which case the title starts at the left margin and takes the freed width.
switch (BA.switchObjectToInt(_icontype,_icon_bitmap,_icon_csbuilder,_icon_fa,_icon_none)) {
case 0: {
_pnlbox.AddView((android.view.View)(_imgicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_pnlbox.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_imgicon.setBitmap((android.graphics.Bitmap)(_s.Get((Object)("icon"))));
 break; }
case 1: {
_pnlbox.AddView((android.view.View)(_lblicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lblicon.setText(BA.ObjectToCharSequence(_s.Get((Object)("icon"))));
// Fits the icon text into its 40dip square, searching down from 72.
_settextsize(_lblicon,(float) (72));
 break; }
case 2: {
_pnlbox.AddView((android.view.View)(_lblicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_str = new anywheresoftware.b4a.objects.CSBuilder();
// The Integer is turned into a single character in the FontAwesome typeface, colored like the
// title.
_str.Initialize().Color(_mtitlecolor).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_s.Get((Object)("icon"))))))).PopAll();
_lblicon.setText(BA.ObjectToCharSequence(_str.getObject()));
_settextsize(_lblicon,(float) (72));
 break; }
case 3: {
_pnlbox.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 break; }
}
;
// The title stays on one line and ends with an ellipsis when too long.
_lbltitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbltitle.setEllipsize("END");
// The box now spans the title row, and the scroll view is placed right under it.
_pnlbox.setHeight(_pnlbox.getHeight()+_lbltitle.getHeight());
_scrlview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scrlview.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_scrlview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pnlbox.AddView((android.view.View)(_scrlview.getObject()),(int) (0),_pnlbox.getHeight(),_pnlbox.getWidth(),(int) (0));
_lblmessage = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmessage.Initialize(ba,"");
_lblmessage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_lblmessage.setTypeface(_mmsgfont.getObject());
_lblmessage.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0x00),(int) (0x00),(int) (0x00),(int) (0x00)));
_lblmessage.setTextColor(_mmsgcolor);
_lblmessage.setTextSize((float) (16));
_lblmessage.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_lblmessage.setText(BA.ObjectToCharSequence(_s.Get((Object)("message"))));
// Two 2dip black separators, one above the message and one below it; the lower one is hidden later
// if the message needs no scrolling.
_line = new anywheresoftware.b4a.objects.LabelWrapper[(int) (2)];
{
int d0 = _line.length;
for (int i0 = 0;i0 < d0;i0++) {
_line[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
{
final int step50 = 1;
final int limit50 = (int) (1);
_i = (int) (0) ;
for (;_i <= limit50 ;_i = _i + step50 ) {
_line[_i].Initialize(ba,"");
_line[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }
};
// The upper separator sits at the top edge of the message area and overlaps it, since the box
// height is not raised for it.
_pnlbox.AddView((android.view.View)(_line[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// Adding the label before measuring gives it layout params with the scroll view's width, which the
// measurement needs.
_scrlview.getPanel().AddView((android.view.View)(_lblmessage.getObject()),(int) (0),(int) (0),_scrlview.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// Height is the wrapped text height, at least 30dip, plus 10dip, e.g. text measuring 84 pixels at
// density 1 gives 94.
_lblmessage.setHeight((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_getlabelheight(_lblmessage,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))));
_scrlview.getPanel().setHeight(_lblmessage.getHeight());
// Caps the message area so the rest of the dialog fits the overlay: from the overlay height it
// removes the title, the two separators, the 44dip slider row, the 40dip button row and fixed 50,
// 10 and 10 dip margins. E.g. at density 1 with an 800-pixel overlay and a 40-pixel title the cap
// is 602, so a 900-pixel message scrolls.
_scrlview.setHeight((int) (anywheresoftware.b4a.keywords.Common.Min(_scrlview.getPanel().getHeight(),_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_lbltitle.getHeight()-(2*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)))));
_pnlbox.setHeight(_pnlbox.getHeight()+_scrlview.getHeight());
// Lower separator at the bottom of the message area, followed by a 10dip gap before the slider
// row.
_pnlbox.AddView((android.view.View)(_line[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_pnlbox.setHeight((int) (_pnlbox.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Blue rounded drawable for the 4dip track.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Blue,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Black);
_slider = new anywheresoftware.b4a.objects.PanelWrapper();
// transparent panel that receives the touch events of the slider
_sldtouch = new anywheresoftware.b4a.objects.PanelWrapper();
_sldtouch.Initialize(ba,"sldCurs");
_sldtouch.setTag((Object)("back"));
_sldtouch.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_slider.Initialize(ba,"");
_slider.setBackground(_cd.getObject());
// The 44dip touch area and the track share the 15dip left inset; the track sits 20dip down, so its
// 4dip band is centered at 22dip, the line the cursor and its shadow are also centered on.
_pnlbox.AddView((android.view.View)(_sldtouch.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
_pnlbox.AddView((android.view.View)(_slider.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (_pnlbox.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// Track edges in box coordinates; the cursor moves between _mstart and _mstop minus its own width.
_mstart = _slider.getLeft();
_mstop = _slider.getLeft()+_slider.getWidth();
// GetDefault covers maps that lack a key, with defaults 0 for value, step and minimum and 1 for
// maximum.
_mvalue = (float)(BA.ObjectToNumber(_s.GetDefault((Object)("value"),(Object)(0))));
_mstep = (float)(BA.ObjectToNumber(_s.GetDefault((Object)("step"),(Object)(0))));
_mminvalue = (float)(BA.ObjectToNumber(_s.GetDefault((Object)("minvalue"),(Object)(0))));
_mmaxvalue = (float)(BA.ObjectToNumber(_s.GetDefault((Object)("maxvalue"),(Object)(1))));
// round the value to the nearest step
if (_mstep!=0) { 
// E.g. value 7.3 with step 0.5: the remainder 0.3 is not below 0.25, so the value rounds up to
// 7.5, while 7.2 has remainder 0.2 and rounds down to 7.0.
if ((_mvalue%_mstep)<_mstep/(double)2) { 
_mvalue = (float) (_mvalue-(_mvalue%_mstep));}
else {
_mvalue = (float) (_mvalue+(_mstep-(_mvalue%_mstep)));};
 };
_cursize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
// A corner radius equal to the cursor size draws the 20dip cursor fully rounded.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Black,_cursize,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_sldcurs.Initialize(ba,"");
_sldcurs.setTag((Object)("curs"));
_sldcurs.setBackground(_cd.getObject());
_sldcurs.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
// Offset of the cursor within the track, e.g. a 300-pixel track with a 20-pixel cursor and value
// 0.5 in [0, 1] gives (300 - 20) * 0.5 = 140; the 15dip track inset is added when placing it.
_cursorleft = (int) ((_mstop-_mstart-_cursize)*_remap(_mvalue,_mminvalue,_mmaxvalue,(float) (0),(float) (1)));
_pnlbox.AddView((android.view.View)(_sldcurs.getObject()),(int) (_cursorleft+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),(int) (_pnlbox.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22))-(_cursize/(double)2)),_cursize,_cursize);
// The 44dip half-transparent circle shown behind the cursor while dragging.
_shdsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44));
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0x7f),(int) (0x00),(int) (0x00),(int) (0x00)),_shdsize,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_shdcurs.Initialize(ba,"");
_shdcurs.setVisible(anywheresoftware.b4a.keywords.Common.False);
_shdcurs.setBackground(_cd.getObject());
_shdcurs.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
// Shifted left by 12dip, half of 44 minus 20, so it is centered on the cursor.
_pnlbox.AddView((android.view.View)(_shdcurs.getObject()),(int) (_sldcurs.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(int) (_pnlbox.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22))-(_shdsize/(double)2)),_shdsize,_shdsize);
// The slider row takes 44dip plus a 10dip gap.
_pnlbox.setHeight((int) (_pnlbox.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (192),(int) (192),(int) (192)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblvalue = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalue.Initialize(ba,"");
_lblvalue.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblvalue.setBackground(_cd.getObject());
_lblvalue.setTextColor(_mmsgcolor);
_lblvalue.setTextSize((float) (14));
_lblvalue.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_lblvalue.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lblvalue.setEllipsize("END");
// At least one integer digit and up to three decimals, then the unit, e.g. 7.5 with unit cm reads
// 7.5 cm.
_lblvalue.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_mvalue,(int) (1),(int) (3))+" "+_munit));
_mlblvalue = _lblvalue;
// Places the label, two shadow widths wide, above the shadow and keeps it over the track: its left
// is at least _mstart and at most _mstop minus 88dip. E.g. at density 1 with the shadow at left
// 140, the label's left is 118.
_left = (int) (anywheresoftware.b4a.keywords.Common.Max(_shdcurs.getLeft()-_shdsize/(double)2,_mstart));
_left = (int) (anywheresoftware.b4a.keywords.Common.Min(_left,_mstop-2*_shdsize));
_pnlbox.AddView((android.view.View)(_lblvalue.getObject()),_left,(int) (_shdcurs.getTop()-_shdsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (2*_shdsize),_shdsize);
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
// All buttons share one 40dip row height.
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_btnpositive = new anywheresoftware.b4a.objects.ButtonWrapper();
_btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnnegative = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttoncount = 0;
_buttonwidth = 0;
_btnheight = 0;
if (_s.Get((Object)("positive"))!= null) { 
// Every button uses the event name Button, so all clicks land in _button_click, which tells them
// apart by the key in the tag map.
_btnpositive.Initialize(ba,"Button");
_d = new anywheresoftware.b4a.objects.collections.Map();
_d.Initialize();
_d.Put((Object)("button"),(Object)(_key_positive));
_d.Put((Object)("event"),_s.Get((Object)("event")));
_btnpositive.setTag(_d.getObject());
_btnpositive.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btnpositive.setBackground(_cd.getObject());
_btnpositive.setTextColor(_mposcolor);
_btnpositive.setTextSize((float) (12));
// an Integer is a FontAwesome code point, anything else is shown as text
if (!(_s.Get((Object)("positive")) instanceof Integer)) { 
_btnpositive.setText(BA.ObjectToCharSequence(_s.Get((Object)("positive"))));
 }else {
_str = new anywheresoftware.b4a.objects.CSBuilder();
_str.Initialize().Color(_mposcolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_s.Get((Object)("positive"))))))).PopAll();
_btnpositive.setText(BA.ObjectToCharSequence(_str.getObject()));
 };
_buttoncount = (int) (_buttoncount+1);
 };
if (_s.Get((Object)("cancel"))!= null) { 
_btncancel.Initialize(ba,"Button");
_d = new anywheresoftware.b4a.objects.collections.Map();
_d.Initialize();
_d.Put((Object)("button"),(Object)(_key_cancel));
_d.Put((Object)("event"),_s.Get((Object)("event")));
_btncancel.setTag(_d.getObject());
_btncancel.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btncancel.setBackground(_cd.getObject());
_btncancel.setTextColor(_mcanccolor);
_btncancel.setTextSize((float) (12));
if (!(_s.Get((Object)("cancel")) instanceof Integer)) { 
_btncancel.setText(BA.ObjectToCharSequence(_s.Get((Object)("cancel"))));
 }else {
_str = new anywheresoftware.b4a.objects.CSBuilder();
_str.Initialize().Color(_mcanccolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_s.Get((Object)("cancel"))))))).PopAll();
_btncancel.setText(BA.ObjectToCharSequence(_str.getObject()));
 };
_buttoncount = (int) (_buttoncount+1);
 };
if (_s.Get((Object)("negative"))!= null) { 
_btnnegative.Initialize(ba,"Button");
_d = new anywheresoftware.b4a.objects.collections.Map();
_d.Initialize();
_d.Put((Object)("button"),(Object)(_key_negative));
_d.Put((Object)("event"),_s.Get((Object)("event")));
_btnnegative.setTag(_d.getObject());
_btnnegative.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btnnegative.setBackground(_cd.getObject());
_btnnegative.setTextColor(_mnegcolor);
_btnnegative.setTextSize((float) (12));
if (!(_s.Get((Object)("negative")) instanceof Integer)) { 
_btnnegative.setText(BA.ObjectToCharSequence(_s.Get((Object)("negative"))));
 }else {
_str = new anywheresoftware.b4a.objects.CSBuilder();
_str.Initialize().Color(_mnegcolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_s.Get((Object)("negative"))))))).PopAll();
_btnnegative.setText(BA.ObjectToCharSequence(_str.getObject()));
 };
_buttoncount = (int) (_buttoncount+1);
 };
// Splits the dialog width evenly after a 10dip margin per button plus one more, e.g. 900 pixels
// and three buttons at density 1 give (900 - 10 - 30) / 3 = 286. With no buttons none is added, so
// the value goes unused.
_buttonwidth = (int) ((_dialogwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_buttoncount))/(double)_buttoncount);
// buttons are laid out right to left: positive, cancel, negative
if(_buttoncount==1) { 
if (_s.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnpositive.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_h);
 };
if (_s.Get((Object)("cancel"))!= null) { 
_pnlbox.AddView((android.view.View)(_btncancel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_h);
 };
if (_s.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnnegative.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_h);
 };
 }else if(_buttoncount==2) { 
// With two buttons the order from the left is negative, cancel, positive, skipping the missing
// one: the left button at 10dip, the right one at 20dip plus one width.
if (_s.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnnegative.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_h);
 };
if (_s.Get((Object)("cancel"))!= null) { 
if (_s.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btncancel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth),_pnlbox.getHeight(),_buttonwidth,_h);
 }else {
_pnlbox.AddView((android.view.View)(_btncancel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_h);
 };
 };
if (_s.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnpositive.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth),_pnlbox.getHeight(),_buttonwidth,_h);
 };
 }else if(_buttoncount==3) { 
// Three buttons sit at 10dip, at 20dip plus one width and at 30dip plus two widths, leaving a
// 10dip gap between neighbours.
_pnlbox.AddView((android.view.View)(_btnnegative.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_h);
_pnlbox.AddView((android.view.View)(_btncancel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth),_pnlbox.getHeight(),_buttonwidth,_h);
_pnlbox.AddView((android.view.View)(_btnpositive.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+_buttonwidth+_buttonwidth),_pnlbox.getHeight(),_buttonwidth,_h);
 };
// all text buttons share the smallest font size that fits
_sizemin = (float) (144);
// Each String caption is fitted with a cap of 24 and the smallest result is kept in _sizemin;
// FontAwesome captions are not measured.
if (_s.Get((Object)("positive"))!= null) { 
_btnpositive.setHeight(_h);
_btnheight = _h;
if (_s.Get((Object)("positive")) instanceof String) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_btnpositive.getObject()));
_sizemin = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize(_lbl,(float) (24)),_sizemin));
 };
 };
if (_s.Get((Object)("cancel"))!= null) { 
_btncancel.setHeight(_h);
_btnheight = _h;
if (_s.Get((Object)("cancel")) instanceof String) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_btncancel.getObject()));
_sizemin = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize(_lbl,(float) (24)),_sizemin));
 };
 };
if (_s.Get((Object)("negative"))!= null) { 
_btnnegative.setHeight(_h);
_btnheight = _h;
if (_s.Get((Object)("negative")) instanceof String) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_btnnegative.getObject()));
_sizemin = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize(_lbl,(float) (24)),_sizemin));
 };
 };
// Applies _sizemin to every Button in the box whose tag map has a button key, so the buttons share
// one text size.
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_views = _pnlbox.GetAllViewsRecursive();
_viewcount = _views.getSize();
for (_i = 0;_i < _viewcount;_i++){
_view.setObject((android.view.View)(_views.Get(_i)));
if (_view.getObjectOrNull() instanceof android.widget.Button && _view.getTag()!= null) { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(_view.getObject()));
_d.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_view.getTag()));
if (_d.ContainsKey((Object)("button"))) { 
_b.setTextSize(_sizemin);};
 };
 }
;
// Grows the box only when at least one button was added.
if (_btnheight!=0) { 
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_btnheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));};
// Centers the box vertically but never higher than 25dip, e.g. an 800-pixel overlay and a
// 400-pixel box give top 200.
_pnlbox.setTop((int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(_pnl.getHeight()-_pnlbox.getHeight())/(double)2)));
// the message does not fit: fade its bottom edge and hint that it scrolls
if (_scrlview.getPanel().getHeight()>_scrlview.getHeight()) { 
_lgd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_lgd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255))});
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setBackground(_lgd.getObject());
// A 25dip fade strip over the bottom of the visible message area, inset 10dip on each side.
_pnlbox.AddView((android.view.View)(_lbl.getObject()),(int) (_scrlview.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_scrlview.getTop()+_scrlview.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_scrlview.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// Extends the scroll content by the strip height so the last text line can scroll above the fade.
_scrlview.getPanel().setHeight(_scrlview.getPanel().getHeight()+_lbl.getHeight());
_str = new anywheresoftware.b4a.objects.CSBuilder();
_str.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf062))).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf063))).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_str.getObject()),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Without scrolling, the lower separator is hidden.
_line[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// elevation needs API 21, older devices get a drawn shadow
if ((int)(BA.ObjectToNumber(_nativeme.RunMethod("getSdkVersion",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))<21) { 
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_mborder,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (47),(int) (0),(int) (0),(int) (0)));
_shadowpnl.Initialize(ba,"");
_shadowpnl.setBackground(_cd.getObject());
// The shadow panel is _mborder larger than the box, shifted by half of it on each side, and is
// added after the box, so the box is brought back to the front.
_pnl.AddView((android.view.View)(_shadowpnl.getObject()),(int) (_pnlbox.getLeft()-_mborder/(double)2),(int) (_pnlbox.getTop()-_mborder/(double)2),(int) (_pnlbox.getWidth()+_mborder),(int) (_pnlbox.getHeight()+_mborder));
_pnlbox.BringToFront();
 }else {
// One above the overlay's elevation so the box draws over it.
_pnlbox.setElevation((float) (_pnl.getElevation()+1));
 };
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The value label starts visible and fades out over two seconds; dragging shows it again.
_mlblvalue.BringToFront();
_mlblvalue.SetVisibleAnimated((int) (2000),anywheresoftware.b4a.keywords.Common.False);
_isopen = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Touch handler of the transparent slider area, reached through its event name sldCurs. Action 1
 * is release and 2 is move, as in Android's MotionEvent; other actions, such as the first press,
 * change nothing.
 */
public String  _sldcurs_touch(int _action,float _x,float _y) throws Exception{
int _cursorleft = 0;
int _left = 0;
// only every third move event is handled
if (_action==2) { 
_mcount = (int) (_mcount+1);
if (_mcount<3) { 
return "";};
_mcount = (int) (0);};
switch (_action) {
case 1: {
// released: snap the cursor to the current value and hide the value label
_cursorleft = (int) ((_mstop-_mstart-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))*_remap(_mvalue,_mminvalue,_mmaxvalue,(float) (0),(float) (1))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_sldcurs.setLeft(_cursorleft);
// Keeps the cursor within the track.
if (_sldcurs.getLeft()<_mstart) { 
_sldcurs.setLeft(_mstart);};
if (_sldcurs.getLeft()>_mstop-_sldcurs.getWidth()) { 
_sldcurs.setLeft(_mstop-_sldcurs.getWidth());};
_shdcurs.setLeft((int) (_sldcurs.getLeft()-(_shdcurs.getWidth()-_sldcurs.getWidth())/(double)2));
_shdcurs.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The value label fades out over one second after release.
_mlblvalue.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
_mlblvalue.setVisible(anywheresoftware.b4a.keywords.Common.True);
_shdcurs.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Cursor left is the touch x plus half the cursor width, then clamped to the track.
_sldcurs.setLeft((int) (_x+_sldcurs.getWidth()/(double)2));
if (_sldcurs.getLeft()<_mstart) { 
_sldcurs.setLeft(_mstart);};
if (_sldcurs.getLeft()>_mstop-_sldcurs.getWidth()) { 
_sldcurs.setLeft(_mstop-_sldcurs.getWidth());};
_shdcurs.setLeft((int) (_sldcurs.getLeft()-(_shdcurs.getWidth()-_sldcurs.getWidth())/(double)2));
// Maps the cursor position back into the value range, e.g. with the track from 15 to 315, a
// 20-pixel cursor at left 155 and range 0 to 100: (155 - 15) / (295 - 15) * 100 = 50.
_mvalue = _remap(_sldcurs.getLeft(),_mstart,_mstop-_sldcurs.getWidth(),_mminvalue,_mmaxvalue);
if (_mstep!=0) { 
if ((_mvalue%_mstep)<_mstep/(double)2) { 
_mvalue = (float) (_mvalue-(_mvalue%_mstep));}
else {
_mvalue = (float) (_mvalue+(_mstep-(_mvalue%_mstep)));};
// Rounding up can pass the maximum, e.g. 10 with step 4 has remainder 2, not below 2, so it
// becomes 12 and is clamped back to 10 when the maximum is 10.
_mvalue = _constrain(_mvalue,_mminvalue,_mmaxvalue);
 };
// Same placement rule as in _showdialog, so the label follows the shadow without leaving the
// track.
_left = (int) (anywheresoftware.b4a.keywords.Common.Max(_shdcurs.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))/(double)2,_mstart));
_left = (int) (anywheresoftware.b4a.keywords.Common.Min(_left,_mstop-2*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))));
_mlblvalue.setLeft(_left);
_mlblvalue.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_mvalue,(int) (1),(int) (3))+" "+_munit));
 break; }
}
;
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/**
 * Overload reached by RunMethod when the text arrives as a String; it forwards to the CharSequence
 * version.
 */
public int MeasureMultilineTextHeight(android.widget.TextView tv, String text) {
        return  MeasureMultilineTextHeight(tv,(CharSequence)text);
    }
    /**
     * Lays the text out with the view's own paint at its layout width minus left and right
     * padding, with no extra line spacing, and returns the total height of all lines.
     * getLayoutParams is null until the view is added to a parent.
     */
    public int MeasureMultilineTextHeight(android.widget.TextView tv, CharSequence text) {
        android.text.TextPaint paint = tv.getPaint();
         android.text.StaticLayout sl = new android.text.StaticLayout(text, paint,
                tv.getLayoutParams().width - tv.getPaddingLeft() - tv.getPaddingRight(),
                android.text.Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
         // Stores the average line height, e.g. 3 lines with a total of 90 pixels give 30.
         lastLineHeight = sl.getLineTop(sl.getLineCount())/sl.getLineCount();
        return sl.getLineTop(sl.getLineCount());
    }
	public int getLastLineHeight() {
        return lastLineHeight;
    }
	/**
	 * The user's font size setting as a multiplier, 1.0 at the default size.
	 */
	public float getUserFontScale() {
    return anywheresoftware.b4a.BA.applicationContext.getResources().getConfiguration().fontScale;
}
/**
 * Android API level of the device; _showdialog compares it with 21.
 */
public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
