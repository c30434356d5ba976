/*
 * Shows queued modal progress dialogs over a host panel. Each dialog has a title, an optional
 * icon, an indeterminate spinner beside a scrollable message, and up to three buttons.
 * _addmessagedialog appends a map to _msglist and, when nothing is open, passes the head of the
 * list to _showdialog, which builds the dimmed overlay _pnl inside the parent and sets _isopen.
 * Every closing path except _dismissall (button tap, overlay tap, back key through _keypress,
 * _dismisscurrent) removes the overlay, raises "<event>_Click" on the caller's module with a key
 * code, drops the head of the queue and shows the next one. _initialize must run first, and the
 * text measuring and font scale helpers at the end are reached through _nativeme.RunMethod.
 */
package it.selmenia.libs.dialogitems;

import android.os.Build;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dialogprogress extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub table loaded once by innerInitialize and shared by every instance of the class.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	/**
	 * Wraps this instance (set in _initialize) so the Java helpers at the end of the class can be
	 * called by name with RunMethod.
	 */
	public JavaObject _nativeme = null;

	/**
	 * Parent panel that the overlay is added to; its size drives the dialog width and the overlay
	 * size.
	 */
	public PanelWrapper _mact = null;
	/**
	 * Full-size dimmed overlay for the dialog on screen; it is rebuilt by each _showdialog and
	 * removed on each close, and its tag map carries the event name.
	 */
	public PanelWrapper _pnl = null;
	/**
	 * Shadow behind the box, used only below API 21.
	 */
	public PanelWrapper _shadowpnl = null;
	/**
	 * Module on which "<event>_Click" subs are looked up and called.
	 */
	public Object _mmodule = null;
	/**
	 * First-in first-out queue of dialog maps; index 0 is the one on screen while _isopen is true,
	 * and it stays there until it is closed.
	 */
	public List _msglist = null;
	public int _mtitlecolor = 0;
	public int _mmsgcolor = 0;
	public int _mposcolor = 0;
	public int _mcanccolor = 0;
	public int _mnegcolor = 0;
	/**
	 * True from the end of _showdialog until a close; _addmessagedialog only shows a dialog when
	 * it is false.
	 */
	public boolean _isopen = false;
	/**
	 * Whether taps on the dim overlay and the back key close the dialog; _initialize sets it true.
	 */
	public boolean _candismiss = false;
	/**
	 * In landscape, makes the dialog width equal the parent height instead of 90% of the parent
	 * width.
	 */
	public boolean _aspectratio = false;

	/**
	 * Shadow border thickness in pixels for the pre-API-21 shadow panel; 20 gives 10 on each side.
	 */
	public int _mborder = 0;
	public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mtitlefont = null;
	public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mmsgfont = null;


	/**
	 * Queues a dialog described by a map with keys title, message, positive, cancel, negative,
	 * icon and event. A null button label leaves that button out. An icon may be a Bitmap, an
	 * Integer glyph code or a SpannableStringBuilder. Always returns "".
	 */
	public  String _addmessagedialog(String _title,String _message,Object _pos,Object _canc,Object _neg,Object _icon, String _event) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mm = null;
anywheresoftware.b4a.objects.collections.Map _first = null;
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm.Put((Object)("title"),(Object)(_title));
_mm.Put((Object)("message"),(Object)(_message));
_mm.Put((Object)("positive"),_pos);
_mm.Put((Object)("cancel"),_canc);
_mm.Put((Object)("negative"),_neg);
_mm.Put((Object)("icon"),_icon);
_mm.Put((Object)("event"),(Object)(_event));
// The item stays in the list while it is shown; the close handlers remove it from index 0.
_msglist.Add(_mm.getObject());
// Shows only when nothing is open; a call made while a dialog is open just queues, and the new
// item is shown by whichever close handler runs later.
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) {
_first = new anywheresoftware.b4a.objects.collections.Map();
_first.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_first);
};
return "";
}

	/**
	 * Handler for the "Button" event of the dialog buttons. The tapped button's tag map gives the
	 * key code (_key_positive, _key_cancel or _key_negative) and the event name. The overlay is
	 * torn down and _isopen cleared before the next dialog is built, because _showdialog reuses
	 * _pnl and sets _isopen again.
	 */
	public String _button_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
anywheresoftware.b4a.objects.collections.Map _next = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_b.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
// The callback is only raised if the module has a sub named event + "_Click"; for example, event
// "Upload" calls Upload_Click with the key code. CallSubDelayed2 queues the call, so it runs after
// this handler returns, and so after the next dialog is shown.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_mm.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mmodule,BA.ObjectToString(_mm.Get((Object)("event")))+"_Click",_mm.Get((Object)("button")));};
// Drops the dialog just closed from the head of the queue; the size check keeps an empty list, as
// after _dismissall, from failing.
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
// Any waiting dialog is shown right away.
if (_msglist.getSize()>0) { 
_next = new anywheresoftware.b4a.objects.collections.Map();
_next.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_next);};
return "";
}

	/**
	 * Sets field defaults and the key and icon constants; innerInitialize runs it before
	 * _initialize sets the real values. Key codes are 0 for none, 1 positive, 2 cancel and 3
	 * negative, and are what the event sub receives.
	 */
	public  String _class_globals() throws Exception{
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_mact = new anywheresoftware.b4a.objects.PanelWrapper();
_mmodule = new Object();
_msglist = new anywheresoftware.b4a.objects.collections.List();
_mtitlecolor = 0;
_mmsgcolor = 0;
_mposcolor = 0;
_mcanccolor = 0;
_mnegcolor = 0;
_isopen = false;
_candismiss = false;
_aspectratio = false;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_shadowpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_mborder = (int) (20);
_mtitlefont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mmsgfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_key_none = (int) (0);
_key_positive = (int) (1);
_key_cancel = (int) (2);
_key_negative = (int) (3);
_icon_none = (int) (0);
_icon_bitmap = (int) (1);
_icon_fa = (int) (2);
_icon_csbuilder = (int) (3);
return "";
}

	/**
	 * Sets whether overlay taps and the back key may close dialogs; it applies to the dialog on
	 * screen as well as later ones, since both handlers read the flag when the tap or key arrives.
	 */
	public  String _clickoutsidetodismiss(boolean _dismiss) throws Exception{
_candismiss = _dismiss;
return "";
}

	/**
	 * An int always formats as a number, so every check passes and all five colors are set.
	 */
	public  String _customizetextcolor(int _titlecolor,int _msgcolor,int _poscolor,int _canccolor,int _negcolor) throws Exception{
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
	 * Handler for taps on the dim overlay, raised through its "dialog" event. It does nothing
	 * unless _candismiss is set; otherwise it closes the dialog like a button does, but reports
	 * _key_none to the callback, and then shows the next queued dialog.
	 */
	public String _dialog_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
anywheresoftware.b4a.objects.collections.Map _next = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_mm = new anywheresoftware.b4a.objects.collections.Map();
// The overlay's tag was set by _showdialog and holds the event name.
_mm.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_p.getTag()));
if (_candismiss) { 
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_mm.Get((Object)("event")))+"_Click")) { 
// Outside taps report _key_none, as _dismisscurrent does, so the callback can tell them apart from
// real button presses.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mmodule,BA.ObjectToString(_mm.Get((Object)("event")))+"_Click",_key_none);};
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_next = new anywheresoftware.b4a.objects.collections.Map();
_next.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_next);};
 };
return "";
}

	/**
	 * Closes the open dialog and empties the whole queue without raising any callback. It does
	 * nothing when no dialog is open, so queued items remain if none is on screen.
	 */
	public  String _dismissall() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
if (true) return "";};
_msglist.Clear();
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
return "";
}

	/**
	 * Closes the dialog on screen from code, reports _key_none to its event sub, then shows the
	 * next queued one; it ignores _candismiss and does nothing when no dialog is open.
	 */
	public  String _dismisscurrent() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mm = null;
anywheresoftware.b4a.objects.collections.Map _next = null;
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
if (true) return "";};
_mm = new anywheresoftware.b4a.objects.collections.Map();
// The event name comes from the overlay's tag, written by _showdialog.
_mm.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_pnl.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_mm.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mmodule,BA.ObjectToString(_mm.Get((Object)("event")))+"_Click",_key_none);};
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_next = new anywheresoftware.b4a.objects.collections.Map();
_next.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_next);};
return "";
}

	/**
	 * Returns the height the label's text needs, but at least _defheight; _showdialog passes 0, so
	 * there it is just the measured height.
	 */
	public int _getlabelheight(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _defheight) throws Exception{
int _h = 0;
// MeasureMultilineTextHeight takes its wrap width from the label's layout params, so the label
// must already be added to a parent with a set width, which is why _showdialog adds the message
// label before calling this.
_h = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{_lbl.getObject(),_lbl.getText()})));
// Max keeps a minimum height for short or empty text.
if (true) return (int) (anywheresoftware.b4a.keywords.Common.Max(_defheight,_h));
return 0;
}

	/**
	 * Must be called before any other method. It creates the BA context, binds the parent panel
	 * that will host dialogs and the module that receives callbacks, and empties the queue. It
	 * also resets every color to black and both fonts to the default, and turns outside and
	 * back-key dismiss on and aspect ratio off.
	 */
	public  String _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,Object _module) throws Exception{
innerInitialize(_ba);
_nativeme.setObject(this);
_mmodule = _module;
_mact.Initialize(ba,"");
// The parent passed in replaces the panel just created, so dialogs are added to the caller's view.
_mact = _parent;
_msglist.Initialize();
_isopen = anywheresoftware.b4a.keywords.Common.False;
_candismiss = anywheresoftware.b4a.keywords.Common.True;
_aspectratio = anywheresoftware.b4a.keywords.Common.False;
_mtitlecolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mmsgcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mposcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mcanccolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mnegcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mtitlefont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_mmsgfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
return "";
}

	/**
	 * Reports whether this dialog's overlay is the top dialog among the parent's children.
	 * Children are scanned in the order they were added: finding _pnl sets the result true, and
	 * any later child whose tag map has a "dialog" key (another dialog's overlay) sets it back to
	 * false. With no open overlay in the parent, the result stays false.
	 */
	public  boolean _isontop() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
boolean _res = false;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_m = new anywheresoftware.b4a.objects.collections.Map();
_res = false;
{
final int step3 = 1;
// The loop ends at the last child index; with no children it runs zero times.
final int limit3 = (int) (_mact.getNumberOfViews()-1);
for (int i = (int) (0); (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3) ;i = ((int)(0 + i + step3)) ) {
_v.setObject((android.view.View)(_mact.GetView(i).getObject()));
// the dialog is on top only if no other dialog panel was added after it
if (_v.getObjectOrNull() instanceof android.view.ViewGroup && _v.equals((android.view.View)(_pnl.getObject()))) { 
_res = anywheresoftware.b4a.keywords.Common.True;
 }else if(_v.getTag() instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_v.getTag()));
if (_m.ContainsKey((Object)("dialog"))) { 
_res = anywheresoftware.b4a.keywords.Common.False;};
 };
 }
};
if (true) return _res;
return false;
}

	public  boolean _isopened() throws Exception{
if (true) return _isopen;
return false;
}

	/**
	 * Takes effect at the next _showdialog; an open dialog keeps its width.
	 */
	public  String _keepaspectratio(boolean _keep) throws Exception{
_aspectratio = _keep;
return "";
}

	/**
	 * Call this from the activity's key handler. The back key is consumed (true is returned)
	 * whenever this dialog is open and on top, even when _candismiss is false, in which case the
	 * key then does nothing. Any other key, or a dialog hidden under another one, returns false so
	 * the caller handles it.
	 */
	public boolean  _keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _isopen && _isontop()) { 
if (_candismiss) { 
_dismisscurrent();};
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}

	/**
	 * Taps on the box raise its "pnlBox" event and land here, doing nothing; only taps on the
	 * overlay around the box raise "dialog".
	 */
	public  String _pnlbox_click() throws Exception{
return "";
}

	/**
	 * On an exception, the exception is logged and that font falls back to the default typeface.
	 */
	public  String _setfonts(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf_title,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf_msg) throws Exception{
try {
_mtitlefont = _tf_title;
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("118022404",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mtitlefont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 };
try {
_mmsgfont = _tf_msg;
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("118022411",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mmsgfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 };
return "";
}

	/**
	 * Shrinks a label's text size to fit its height and returns the size set; for an invisible
	 * label it returns -1 and changes nothing. The upper bound is _maxsize clamped to 6..144, and
	 * the lower bound starts at 5. The label must be in a parent with its width set, since
	 * MeasureMultilineTextHeight reads its layout params.
	 */
	public float _settextsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,float _maxsize) throws Exception{
float _fontscale = 0f;
float _maxs = 0f;
float _mins = 0f;
int _viewheight = 0;
int _textheight = 0;
float _mid = 0f;
if (_lbl.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return (float) (-1);};
_fontscale = (float)(BA.ObjectToNumber(_nativeme.RunMethod("getUserFontScale",new Object[0])));
// Example: a _maxsize of 200 gives 144, and 3 gives 6.
_maxs = (float) (anywheresoftware.b4a.keywords.Common.Max(6f,anywheresoftware.b4a.keywords.Common.Min(_maxsize,144.0)));
_lbl.setTextSize(_maxs);
_mins = 5f;
_viewheight = _lbl.getHeight();
_textheight = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{_lbl.getObject(),_lbl.getText()})));
// bisect the text size until the text fits the label height
while ((_maxs-_mins)>0.5f) {
// Example with font scale 1 and _maxsize 24: the first mid is 5 + 19/2 = 14.5. If text at that
// size is as tall as the label or taller, 14.5 becomes the new upper bound, otherwise the new
// lower bound, until the bounds are 0.5 apart.
_mid = (float) (_mins+(_maxs-_mins)/(double)2/(double)_fontscale);
_lbl.setTextSize(_mid);
_textheight = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{_lbl.getObject(),_lbl.getText()})));
if (_textheight>=_viewheight) { 
_maxs = _mid;
 }else {
_mins = _mid;
 };
 }
;
// If the last trial size still overflows, the label falls back to the lower bound.
if (_textheight>_viewheight) { 
_lbl.setTextSize(_mins);};
if (true) return _lbl.getTextSize();
return 0f;
}

	/**
	 * Builds and shows one dialog from a queue map. Rows are stacked top to bottom in the box
	 * _pnlbox: title row, divider, spinner with the scrolling message, second divider, button row.
	 * The box's height grows after each row, and heights are read back right after AddView, so
	 * each row's top is the box height so far. The overlay stays hidden until the end, when
	 * _isopen is set true.
	 */
	public  String _showdialog(anywheresoftware.b4a.objects.collections.Map _dialog) throws Exception{
int _width = 0;
int _icontype = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iconimg = null;
anywheresoftware.b4a.objects.LabelWrapper _iconlblfa = null;
anywheresoftware.b4a.objects.LabelWrapper _iconlbltext = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbox = null;
anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.LabelWrapper[] _dvd = null;
int _hdiv = 0;
anywheresoftware.b4a.objects.ProgressBarWrapper _pb = null;
int _pbsize = 0;
anywheresoftware.b4a.objects.ScrollViewWrapper _svmsg = null;
anywheresoftware.b4a.objects.LabelWrapper _ltmsg = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bg = null;
int _buttonheight = 0;
int _buttons = 0;
anywheresoftware.b4a.objects.ButtonWrapper _posbtn = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
anywheresoftware.b4a.objects.ButtonWrapper _cancbtn = null;
anywheresoftware.b4a.objects.ButtonWrapper _negbtn = null;
int _buttonwidth = 0;
int _rowheight = 0;
float _minsz = 0f;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.LabelWrapper _fade = null;
// landscape
if (_mact.getWidth()>_mact.getHeight()) { 
// Example: a 1000x600 parent gives a width of 600 with _aspectratio on and 900 with it off; a
// 600x1000 portrait parent gives 540.
if (_aspectratio) { 
_width = _mact.getHeight();}
else {
_width = (int) (_mact.getWidth()*0.9);};
 }else {
_width = (int) (_mact.getWidth()*0.9);};
_icontype = _icon_none;
if (_dialog.Get((Object)("icon"))!= null) { 
// switchObjectToInt matches True against the three tests in order, so case 0 is a Bitmap, case 1
// an Integer glyph code and case 2 a SpannableStringBuilder. Any other non-null icon matches no
// case, and the dialog shows no icon.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_dialog.Get((Object)("icon")) instanceof android.graphics.Bitmap,_dialog.Get((Object)("icon")) instanceof Integer,_dialog.Get((Object)("icon")) instanceof android.text.SpannableStringBuilder)) {
case 0: {
_icontype = _icon_bitmap;
_iconimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iconimg.Initialize(ba,"");
_iconimg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 break; }
case 1: {
_icontype = _icon_fa;
_iconlblfa = new anywheresoftware.b4a.objects.LabelWrapper();
_iconlblfa.Initialize(ba,"");
_iconlblfa.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_iconlblfa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break; }
case 2: {
_icontype = _icon_csbuilder;
_iconlbltext = new anywheresoftware.b4a.objects.LabelWrapper();
_iconlbltext.Initialize(ba,"");
_iconlbltext.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_iconlbltext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break; }
}
;
 };
// The "dialog" event routes overlay taps to _dialog_click. The panel stays hidden until the
// layout is complete, at the end of _showdialog.
_pnl.Initialize(ba,"dialog");
// Half-transparent black dims everything behind the dialog, and an elevation of 24dip lifts it
// above the parent's other views.
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (127),(int) (0),(int) (0),(int) (0)));
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnl.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm.Put((Object)("button"),(Object)(_key_none));
_mm.Put((Object)("event"),_dialog.Get((Object)("event")));
// The "dialog" key marks this view as a dialog overlay for _isontop.
_mm.Put((Object)("dialog"),(Object)("dialogmessage"));
_pnl.setTag(_mm.getObject());
_mact.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_mact.getWidth(),_mact.getHeight());
_pnlbox = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbox.Initialize(ba,"pnlBox");
_bg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bg.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
_pnlbox.setBackground(_bg.getObject());
// The box is centered horizontally and starts at height 0; its top is set after all rows are
// added.
_pnl.AddView((android.view.View)(_pnlbox.getObject()),(int) ((_mact.getWidth()-_width)/(double)2),(int) (0),_width,(int) (0));
_ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_ltitle.Initialize(ba,"");
_ltitle.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_ltitle.setTypeface((android.graphics.Typeface)(_mtitlefont.getObject()));
_ltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_ltitle.setTextColor(_mtitlecolor);
_ltitle.setTextSize((float) (18));
_ltitle.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_ltitle.setText(BA.ObjectToCharSequence(_dialog.Get((Object)("title"))));
// The cases are, in order: bitmap, styled text, FontAwesome code, none. With an icon, the title
// starts at 50dip and is 60dip narrower than the box; without one, it starts at 10dip and is 20dip
// narrower.
switch (BA.switchObjectToInt(_icontype,_icon_bitmap,_icon_csbuilder,_icon_fa,_icon_none)) {
case 0: {
_pnlbox.AddView((android.view.View)(_iconimg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_pnlbox.AddView((android.view.View)(_ltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_iconimg.setBitmap((android.graphics.Bitmap)(_dialog.Get((Object)("icon"))));
 break; }
case 1: {
_pnlbox.AddView((android.view.View)(_iconlbltext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_ltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_iconlbltext.setText(BA.ObjectToCharSequence(_dialog.Get((Object)("icon"))));
// Text icons are shrunk from 72 until they fit the 40dip label.
_settextsize(_iconlbltext,(float) (72));
 break; }
case 2: {
_pnlbox.AddView((android.view.View)(_iconlblfa.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_ltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// An Integer icon becomes one FontAwesome glyph in the title color.
_cs.Initialize().Color(_mtitlecolor).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(BA.ObjectToNumber(_dialog.Get((Object)("icon"))))))).PopAll();
_iconlblfa.setText(BA.ObjectToCharSequence(_cs.getObject()));
_settextsize(_iconlblfa,(float) (72));
 break; }
case 3: {
_pnlbox.AddView((android.view.View)(_ltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 break; }
}
;
_ltitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_ltitle.setEllipsize("END");
// The box height now includes the 40dip title row.
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_ltitle.getHeight()));
// Two dividers: one under the title and one under the message.
_dvd = new anywheresoftware.b4a.objects.LabelWrapper[2];
{
int d0 = _dvd.length;
int d1 = 0;
for (;d1 < d0;d1++) {
_dvd[d1] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
{
final int step88 = 1;
final int limit88 = (int) (_dvd.length-1);
for (int _i = (int) (0); (step88 > 0 && _i <= limit88) || (step88 < 0 && _i >= limit88) ;_i = ((int)(0 + _i + step88)) ) {
_dvd[_i].Initialize(ba,"");
_dvd[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }
};
_hdiv = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
// The first divider is a 2dip line, inset 10dip from each side, right under the title.
_pnlbox.AddView((android.view.View)(_dvd[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_hdiv);
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_hdiv));
_pb = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_pb.Initialize(ba,"");
_pb.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
_pbsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// The spinner is a 50dip square, 10dip in from the left and 10dip below the divider.
_pnlbox.AddView((android.view.View)(_pb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_pnlbox.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_pbsize,_pbsize);
_svmsg = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_svmsg.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_svmsg.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The message scroll view sits to the right of the spinner and starts at height 0; its height is
// set after the text is measured.
_pnlbox.AddView((android.view.View)(_svmsg.getObject()),(int) (_pbsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-_pbsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
_ltmsg = new anywheresoftware.b4a.objects.LabelWrapper();
_ltmsg.Initialize(ba,"");
_ltmsg.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_ltmsg.setTypeface((android.graphics.Typeface)(_mmsgfont.getObject()));
_ltmsg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_ltmsg.setTextColor(_mmsgcolor);
_ltmsg.setTextSize((float) (16));
_ltmsg.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_ltmsg.setText(BA.ObjectToCharSequence(_dialog.Get((Object)("message"))));
// A message label is added only for non-empty text, and it must be in the scroll panel first so
// its width is known when it is measured.
if ((_ltmsg.getText()).equals("") == false) { 
_svmsg.getPanel().AddView((android.view.View)(_ltmsg.getObject()),(int) (0),(int) (0),_svmsg.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The height is the measured text height plus 10dip.
_ltmsg.setHeight((int) (_getlabelheight(_ltmsg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_svmsg.getPanel().setHeight(_ltmsg.getHeight());
 }else {
// no message: center the progress bar
_pb.setLeft((int) ((_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))-_pbsize)/(double)2));
 };
// The message area gets the text height, capped so the whole dialog fits the overlay and raised to
// at least the spinner size plus 20dip. Example at density 1 with an 800 overlay and a box of 42
// so far: the cap is 800-50-42-40-10-10 = 648, so a 1000 message gets 648 and a 30 message gets
// 70.
_svmsg.setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_pbsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.Min(_svmsg.getPanel().getHeight(),_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_pnlbox.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))))));
_pnlbox.setHeight(_pnlbox.getHeight()+_svmsg.getHeight());
_pnlbox.AddView((android.view.View)(_dvd[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_hdiv);
// A 10dip gap before the buttons.
_pnlbox.setHeight((int) (_pnlbox.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_bg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// One drawable is shared as the background of all the buttons.
_bg.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_buttonheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_buttons = 0;
// Each button is built only when its label is non-null, and its tag map gives _button_click the
// key code and event name.
if (_dialog.Get((Object)("positive"))!= null) { 
_posbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_posbtn.Initialize(ba,"Button");
_posbtn.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_posbtn.setBackground(_bg.getObject());
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm.Put((Object)("button"),(Object)(_key_positive));
_mm.Put((Object)("event"),_dialog.Get((Object)("event")));
_posbtn.setTag(_mm.getObject());
_posbtn.setTextColor(_mposcolor);
_posbtn.setTextSize((float) (12));
// an Integer is a FontAwesome code point
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_dialog.Get((Object)("positive")) instanceof Integer)) {
case 0: {
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(_mposcolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(BA.ObjectToNumber(_dialog.Get((Object)("positive"))))))).PopAll();
_posbtn.setText(BA.ObjectToCharSequence(_cs.getObject()));
 break; }
default: {
_posbtn.setText(BA.ObjectToCharSequence(_dialog.Get((Object)("positive"))));
 break; }
}
;
// The positive button is counted first, so _buttons ends up between 0 and 3.
_buttons = 1;
 };
if (_dialog.Get((Object)("cancel"))!= null) { 
_buttons = _buttons+1;
_cancbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_cancbtn.Initialize(ba,"Button");
_cancbtn.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_cancbtn.setBackground(_bg.getObject());
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm.Put((Object)("button"),(Object)(_key_cancel));
_mm.Put((Object)("event"),_dialog.Get((Object)("event")));
_cancbtn.setTag(_mm.getObject());
_cancbtn.setTextColor(_mcanccolor);
_cancbtn.setTextSize((float) (12));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_dialog.Get((Object)("cancel")) instanceof Integer)) {
case 0: {
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(_mcanccolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(BA.ObjectToNumber(_dialog.Get((Object)("cancel"))))))).PopAll();
_cancbtn.setText(BA.ObjectToCharSequence(_cs.getObject()));
 break; }
default: {
_cancbtn.setText(BA.ObjectToCharSequence(_dialog.Get((Object)("cancel"))));
 break; }
}
;
 };
if (_dialog.Get((Object)("negative"))!= null) { 
_buttons = _buttons+1;
_negbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_negbtn.Initialize(ba,"Button");
_negbtn.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_negbtn.setBackground(_bg.getObject());
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm.Put((Object)("button"),(Object)(_key_negative));
_mm.Put((Object)("event"),_dialog.Get((Object)("event")));
_negbtn.setTag(_mm.getObject());
_negbtn.setTextColor(_mnegcolor);
_negbtn.setTextSize((float) (12));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_dialog.Get((Object)("negative")) instanceof Integer)) {
case 0: {
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(_mnegcolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(BA.ObjectToNumber(_dialog.Get((Object)("negative"))))))).PopAll();
_negbtn.setText(BA.ObjectToCharSequence(_cs.getObject()));
 break; }
default: {
_negbtn.setText(BA.ObjectToCharSequence(_dialog.Get((Object)("negative"))));
 break; }
}
;
 };
// The buttons share the width minus 10dip per button and 10dip more, split evenly. Example at
// density 1 with a width of 900 and three buttons: (900-10-30)/3 = 286, placed at 10, 306 and 602.
_buttonwidth = (int) ((_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_buttons)/(double)_buttons);
// Left to right the order is negative, cancel, positive; with zero buttons none is added and the
// row takes no height.
switch (_buttons) {
case 1: {
if (_dialog.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_posbtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 };
if (_dialog.Get((Object)("cancel"))!= null) { 
_pnlbox.AddView((android.view.View)(_cancbtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 };
if (_dialog.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_negbtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 };
 break; }
case 2: {
if (_dialog.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_negbtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 };
if (_dialog.Get((Object)("cancel"))!= null) { 
// Cancel takes the second slot only when negative holds the first; paired with positive, cancel
// takes the first slot.
if (_dialog.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_cancbtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 }else {
_pnlbox.AddView((android.view.View)(_cancbtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 };
 };
if (_dialog.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_posbtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 };
 break; }
case 3: {
_pnlbox.AddView((android.view.View)(_negbtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);
_pnlbox.AddView((android.view.View)(_cancbtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_buttonheight);
_pnlbox.AddView((android.view.View)(_posbtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+_buttonwidth+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 break; }
}
;
_rowheight = 0;
if (_buttons!=0) { 
_rowheight = _buttonheight;};
// all text buttons share the smallest size that fits
_minsz = (float) (144);
// Only String labels are measured, each starting from 24; if none is a String, the size stays 144
// and the loop below still applies it.
if (_dialog.Get((Object)("positive"))!= null) { 
// The row height is 40dip, the same for each button shown.
_posbtn.setHeight(_rowheight);
if (_dialog.Get((Object)("positive")) instanceof String) { 
_minsz = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_posbtn.getObject())),(float) (24)),144f));};
 };
if (_dialog.Get((Object)("cancel"))!= null) { 
_cancbtn.setHeight(_rowheight);
if (_dialog.Get((Object)("cancel")) instanceof String) { 
_minsz = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cancbtn.getObject())),(float) (24)),_minsz));};
 };
if (_dialog.Get((Object)("negative"))!= null) { 
_negbtn.setHeight(_rowheight);
if (_dialog.Get((Object)("negative")) instanceof String) { 
_minsz = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_negbtn.getObject())),(float) (24)),_minsz));};
 };
{
// Applies the shared size to every button in the box whose tag map has a "button" key, which
// includes glyph buttons.
final anywheresoftware.b4a.BA.IterableList group143 = _pnlbox.GetAllViewsRecursive();
final int groupLen143 = group143.getSize()
;int index143 = 0;
;
for (; index143 < groupLen143;index143++){
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v.setObject((android.view.View)(group143.Get(index143)));
// Only tagged buttons are considered; the tag map check separates dialog buttons from any other
// button in the box.
if (_v.getObject() instanceof android.widget.Button && _v.getTag()!= null) { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(_v.getObject()));
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_b.getTag()));
if (_mm.ContainsKey((Object)("button"))) { 
_b.setTextSize(_minsz);};
 };
 }
};
// Adds the button row and its 10dip bottom gap.
if (_rowheight>0) { 
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_rowheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));};
// Centers the box vertically but keeps it at least 25dip from the top. For example, an overlay of
// 800 and a box of 400 give a top of 200, while a box of 790 gives 25.
_pnlbox.setTop((int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(_pnl.getHeight()-_pnlbox.getHeight())/(double)2)));
// message longer than the visible area: fade out its bottom edge
if (_svmsg.getPanel().getHeight()>_svmsg.getHeight()) { 
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The gradient runs from transparent white to opaque white and covers the bottom 25dip of the
// message area.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255))});
_fade = new anywheresoftware.b4a.objects.LabelWrapper();
_fade.Initialize(ba,"");
_fade.setBackground(_gd.getObject());
_pnlbox.AddView((android.view.View)(_fade.getObject()),(int) (_svmsg.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) ((_svmsg.getTop()+_svmsg.getHeight())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_svmsg.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The inner panel grows by the fade height so the last line can scroll clear of the fade.
_svmsg.getPanel().setHeight((int) (_svmsg.getPanel().getHeight()+_fade.getHeight()));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf062)))).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf063)))).PopAll();
// A short toast with two glyphs hints that the message scrolls.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),anywheresoftware.b4a.keywords.Common.False);
 }else {
// The second divider shows only when the message overflows.
_dvd[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// before API 21 there is no elevation, so a translucent panel acts as shadow
if ((int)(BA.ObjectToNumber(_nativeme.RunMethod("getSdkVersion",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))<21) { 
_bg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// With _mborder at 20, the shadow panel is 20px larger than the box in each direction and offset
// by 10, so it sticks out 10 on every side; BringToFront then keeps the box above it.
_bg.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_mborder,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (47),(int) (0),(int) (0),(int) (0)));
_shadowpnl.Initialize(ba,"");
_shadowpnl.setBackground(_bg.getObject());
_pnl.AddView((android.view.View)(_shadowpnl.getObject()),(int) (_pnlbox.getLeft()-(double)_mborder/2),(int) (_pnlbox.getTop()-(double)_mborder/2),_pnlbox.getWidth()+_mborder,_pnlbox.getHeight()+_mborder);
_pnlbox.BringToFront();
 }else {
// The box's elevation is one above the overlay's.
_pnlbox.setElevation((float) (_pnl.getElevation()+1));
 };
// The overlay is shown only now, so the layout is never seen half built.
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isopen = anywheresoftware.b4a.keywords.Common.True;
return "";
}

	/**
	 * Records the sender so that Sender(ba) in the handlers returns it, and returns SubNotFound
	 * for every name.
	 */
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

/**
 * Key codes passed to the event sub; _class_globals sets them.
 */
public int _key_none = 0;
public int _key_positive = 0;
public int _key_cancel = 0;
public int _key_negative = 0;
/**
 * Icon kinds chosen by _showdialog from the icon's runtime type.
 */
public int _icon_none = 0;
public int _icon_bitmap = 0;
public int _icon_fa = 0;
public int _icon_csbuilder = 0;
 /**
  * Average line height from the last MeasureMultilineTextHeight call.
  */
 int lastLineHeight = 0;
/**
 * String overload; it forwards to the CharSequence version.
 */
public int MeasureMultilineTextHeight(android.widget.TextView textView, String text)
{
     return MeasureMultilineTextHeight(textView, (CharSequence) text);
}
public int getLastLineHeight()
{
    return lastLineHeight;
}
/**
 * Lays the text out with a StaticLayout as wide as the view's layout-param width minus its left
 * and right padding, and returns the top of the line after the last one, which is the full text
 * height. It throws if the view has no layout params, so the view must already be added to a
 * parent.
 */
public int MeasureMultilineTextHeight(android.widget.TextView textView, CharSequence text)
{

    @SuppressWarnings("deprecation")
    android.text.StaticLayout tempStatic = new android.text.StaticLayout(text, textView.getPaint(), textView.getLayoutParams().width - textView.getPaddingLeft() - textView.getPaddingRight(),
            android.text.Layout.Alignment.ALIGN_NORMAL, 1.0f,  0.0f, true);
    // Example: three lines totalling 60px give 20; integer division rounds down.
    lastLineHeight = tempStatic.getLineTop(tempStatic.getLineCount())  / tempStatic.getLineCount();
    return tempStatic.getLineTop(tempStatic.getLineCount());
}
/**
 * Font scale from the user's settings, for example 1.3 when larger text is chosen; _settextsize
 * divides its bisection steps by it.
 */
public float getUserFontScale()
{
    return BA.applicationContext.getResources().getConfiguration().fontScale;
}
/**
 * Static, and reached through RunMethod by _showdialog to choose between a shadow panel and
 * elevation.
 */
public static int getSdkVersion() {
    return Build.VERSION.SDK_INT;
}

/**
 * Creates the BA context on the first call and loads the sub table once per class, so later
 * instances share it. It then runs _class_globals, reflectively in shell mode and through
 * raiseEvent2 otherwise, so the field defaults are set before _initialize overwrites them.
 */
private void innerInitialize(BA _ba) throws Exception {
     if (ba == null) {
         ba = new BA(_ba, this, htSubs, "it.selmenia.libs.dialogitems.dialogprogress");
         if (htSubs == null) {
             ba.loadHtSubs(this.getClass());
             htSubs = ba.htSubs;
         }
     }
     if (BA.isShellModeRuntimeCheck(ba)) {
         this.getClass().getMethod("_class_globals", dialogprogress.class).invoke(this, new Object []{null});
     } else
         ba.raiseEvent2(null, true, "class_globals", false);
}
}
