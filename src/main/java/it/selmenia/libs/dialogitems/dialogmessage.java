/*
 * Shows modal message dialogs one at a time over a panel the caller supplies, and queues any
 * requests made while one is open. Each request is stored as a map in _msglist. _showdialog
 * builds, from the head of that queue, a dim overlay holding a white box with an optional icon, a
 * title, a scrolling message and up to three buttons. Closing by a button, by a tap on the overlay
 * when allowed, or by _dismisscurrent (which the back key reaches through _keypress) removes the
 * overlay, queues a call to the caller's <event>_Click sub with a key code, drops the head entry
 * and shows the next one. _initialize must run first, because it sets up the BA, the queue and the
 * JavaObject through which the measuring and SDK-query methods at the end are called.
 */
package it.selmenia.libs.dialogitems;

import android.text.Layout;
import android.text.StaticLayout;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dialogmessage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance; it is filled by reflection on the first
     * initialization and reused by later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so a second _initialize call keeps the first
        // BA.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "it.selmenia.libs.dialogitems.dialogmessage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs _class_globals to reset all fields to their declared defaults. In shell mode the
        // call goes through reflection, otherwise through the BA event mechanism.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", it.selmenia.libs.dialogitems.dialogmessage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Wraps this instance once _initialize has run, so RunMethod can reach MeasureMultilineTextHeight,
 * getUserFontScale and getSdkVersion below.
 */
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
/**
 * Parent layout the overlay is added to. Its width and height drive both the dialog width and the
 * overlay size.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mact = null;
/**
 * Module whose <event>_Click subs are called with the outcome of each dialog.
 */
public Object _mmodule = null;
/**
 * FIFO queue of pending dialogs. Each entry is a map with title, message, positive, cancel,
 * negative, icon and event keys, and index 0 is the dialog on screen while _isopen is true.
 */
public anywheresoftware.b4a.objects.collections.List _msglist = null;
/**
 * Text colors are read by _showdialog when it builds a dialog, so changing them affects only
 * dialogs shown afterwards.
 */
public int _mtitlecolor = 0;
public int _mmsgcolor = 0;
public int _mposcolor = 0;
public int _mcanccolor = 0;
public int _mnegcolor = 0;
/**
 * True from the end of _showdialog until the overlay is removed. _addmessagedialog, _dismissall,
 * _dismisscurrent and _keypress all check it.
 */
public boolean _isopen = false;
/**
 * When true, a tap on the dim overlay or the back key closes the current dialog. _initialize sets
 * it to true.
 */
public boolean _candismiss = false;
/**
 * Applies only in landscape: the dialog width becomes the layout height instead of 90% of the
 * layout width.
 */
public boolean _aspectratio = false;
/**
 * Full-screen dim overlay of the dialog on screen. Each _showdialog call re-creates it, and every
 * dismissal path removes it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
/**
 * Used only below API 21, as a drawn shadow behind the box.
 */
public anywheresoftware.b4a.objects.PanelWrapper _shadowpnl = null;
/**
 * Border width in pixels of the pre-21 shadow drawable; half of it extends past each edge of the
 * box.
 */
public int _mborder = 0;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mtitlefont = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mmsgfont = null;
/**
 * Codes stored in the button tags and passed to <event>_Click. Closing without a button passes
 * _key_none.
 */
public int _key_none = 0;
public int _key_positive = 0;
public int _key_cancel = 0;
public int _key_negative = 0;
public int _key_backkey = 0;
/**
 * Icon kinds, chosen in _showdialog from the runtime type of the icon value.
 */
public int _icon_none = 0;
public int _icon_bitmap = 0;
public int _icon_fa = 0;
public int _icon_csbuilder = 0;
/**
 * Average line height from the most recent MeasureMultilineTextHeight call.
 */
int lastLineHeight = 0;
/**
 * Packs a request into a map and appends it to the queue. Positive, cancel and negative may each
 * be null for no button, an Integer for a FontAwesome glyph, or any other value shown as text.
 * Event is the prefix of the caller's <event>_Click sub.
 */
public String _addmessagedialog(String _msgtitle,String _msgmessage,Object _positive,Object _cancel,Object _negative,Object _icon,String _event) throws Exception{
anywheresoftware.b4a.objects.collections.Map _msg = null;
anywheresoftware.b4a.objects.collections.Map _first = null;
_msg = new anywheresoftware.b4a.objects.collections.Map();
_msg.Initialize();
_msg.Put((Object)("title"),(Object)(_msgtitle));
_msg.Put((Object)("message"),(Object)(_msgmessage));
_msg.Put((Object)("positive"),_positive);
_msg.Put((Object)("cancel"),_cancel);
_msg.Put((Object)("negative"),_negative);
_msg.Put((Object)("icon"),_icon);
_msg.Put((Object)("event"),(Object)(_event));
_msglist.Add((Object)(_msg.getObject()));
// While a dialog is open the new entry only waits; it is shown once the entries ahead of it are
// dismissed. When closed, the queue head is shown.
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
_first = new anywheresoftware.b4a.objects.collections.Map();
_first.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_first);
 };
return "";
}
/**
 * Raised by every dialog button (event name Button). The sender's tag map carries the key code and
 * the event prefix set in _showdialog.
 */
public String _button_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
anywheresoftware.b4a.objects.collections.Map _tag = null;
anywheresoftware.b4a.objects.collections.Map _msg = null;
_button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button1.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_button1.getTag()));
// Removing the children and then the overlay itself tears down the whole dialog before the next
// one is built into a fresh _pnl.
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
// CallSubDelayed2 queues the call, so the caller's sub runs after this method returns, when the
// next queued dialog may already be on screen. If no sub by that name exists, nothing is notified.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_tag.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mmodule,BA.ObjectToString(_tag.Get((Object)("event")))+"_Click",_tag.Get((Object)("button")));
 };
// The head is the dialog just closed. It is dropped, and the new head, if any, is shown.
if (_msglist.getSize()>0) {
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) {
_msg = new anywheresoftware.b4a.objects.collections.Map();
_msg.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_msg);};
return "";
}
/**
 * Resets every field to its declared default. innerInitialize calls it before _initialize stores
 * the real values.
 */
public String _class_globals() throws Exception{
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
_key_backkey = (int) (4);
_icon_none = (int) (0);
_icon_bitmap = (int) (1);
_icon_fa = (int) (2);
_icon_csbuilder = (int) (3);
return "";
}
/**
 * Sets whether overlay taps and the back key close the dialog. The value is read at the moment of
 * the tap or key press, so it also affects the dialog already shown.
 */
public String _clickoutsidetodismiss(boolean _dismiss) throws Exception{
_candismiss = _dismiss;
return "";
}
/**
 * Stores the five text colors. They take effect on the next dialog built, not on the one on
 * screen.
 */
public String _customizetextcolor(int _titlecolor,int _msgcolor,int _poscolor,int _canccolor,int _negcolor) throws Exception{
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
 * Raised by taps on the dim overlay (event name dialog). With _candismiss false the tap is ignored
 * and the dialog stays. Otherwise it closes like a button press but reports _key_none.
 */
public String _dialog_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
anywheresoftware.b4a.objects.collections.Map _tag = null;
anywheresoftware.b4a.objects.collections.Map _msg = null;
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_panel1.getTag()));
if (_candismiss) { 
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_tag.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mmodule,BA.ObjectToString(_tag.Get((Object)("event")))+"_Click",(Object)(_key_none));
 };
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
 * Empties the queue and removes the dialog without calling any <event>_Click sub. It does nothing
 * when no dialog is open.
 */
public String _dismissall() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
if (true) return "";};
// The queue is cleared first, so no pending entry is shown later.
_msglist.Clear();
_isopen = anywheresoftware.b4a.keywords.Common.False;
_pnl.RemoveAllViews();
_pnl.RemoveView();
return "";
}
/**
 * Closes the shown dialog the same way an overlay tap does, but ignores _candismiss, then moves on
 * to the next queued entry. It does nothing when no dialog is open.
 */
public String _dismisscurrent() throws Exception{
anywheresoftware.b4a.objects.collections.Map _tag = null;
anywheresoftware.b4a.objects.collections.Map _msg = null;
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
if (true) return "";};
_tag = new anywheresoftware.b4a.objects.collections.Map();
// The overlay's tag holds the event prefix of the dialog on screen.
_tag.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_pnl.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_tag.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mmodule,BA.ObjectToString(_tag.Get((Object)("event")))+"_Click",(Object)(_key_none));
 };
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
 * Returns the label's wrapped text height in pixels, but never less than _min. With _min 60 and a
 * measured 45 the result is 60; with 140 measured it is 140.
 */
public int _getlabelheight(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _min) throws Exception{
int _lbltxth = 0;
// The label must already be in a parent, because MeasureMultilineTextHeight reads the width from
// its layout params.
_lbltxth = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl.getText())})));
if (true) return (int) (anywheresoftware.b4a.keywords.Common.Max(_min,_lbltxth));
return 0;
}
/**
 * Must be called before any other method. _main_layout becomes the parent of every dialog, and
 * _module receives the click events.
 */
public String _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _main_layout,Object _module) throws Exception{
innerInitialize(_ba);
// Points the JavaObject at this instance, so RunMethod calls the Java methods at the end of the
// class.
_nativeme.setObject(this);
_mmodule = _module;
_mact.Initialize(ba,"");
// The caller's layout replaces the freshly initialized panel, so dialogs attach to it.
_mact = _main_layout;
_msglist.Initialize();
_isopen = anywheresoftware.b4a.keywords.Common.False;
// Defaults: an outside tap or Back closes the dialog, no aspect lock, black text and the default
// typeface.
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
// True when this dialog's panel is in the parent layout and no other dialog view was added after it.
public boolean _isontop() throws Exception{
// Walks the parent's children in drawing order. Finding _pnl sets the result, and any later child
// whose tag is a map with a dialog key clears it. Children [content, _pnl] give true; [content,
// _pnl, another dialog] give false; a layout without _pnl gives false.
boolean _result = false;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.collections.Map _tag = null;
_result = anywheresoftware.b4a.keywords.Common.False;
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList _views = _mact;
final int _viewcount = _views.getSize();
for (int i = 0; i < _viewcount; i++) {
_cv.setObject((android.view.View)(_views.Get(i)));
// The identity test comes first because _pnl's own tag also has a dialog key and would otherwise
// clear the result.
if (_cv.getObjectOrNull() instanceof android.view.ViewGroup && _cv.equals((android.view.View)(_pnl.getObject()))) {
_result = anywheresoftware.b4a.keywords.Common.True;
 }else if (_cv.getTag() instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) {
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_cv.getTag()));
if (_tag.ContainsKey((Object)("dialog"))) { 
_result = anywheresoftware.b4a.keywords.Common.False;};
 };
 }
};
if (true) return _result;
return false;
}
public boolean _isopened() throws Exception{
if (true) return _isopen;
return false;
}
public String _keepaspectratio(boolean _keep) throws Exception{
_aspectratio = _keep;
return "";
}
/**
 * Returns true when it handled Back for an open dialog that is on top, even when _candismiss keeps
 * that dialog open. It returns false for every other key or state, so the caller handles those.
 */
public boolean _keypress(int _keycode) throws Exception{
if ((_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) && (_isopen) && (_isontop())) { 
if (_candismiss) { 
_dismisscurrent();};
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Click sub for the white box panel (event name pnlBox). It has no body, so a tap on the box
 * itself takes no action.
 */
public String _pnlbox_click() throws Exception{
return "";
}
/**
 * Replaces the title and message typefaces used by later dialogs. If an assignment throws, the
 * error is logged and that font falls back to the default typeface.
 */
public String _setfonts(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _titlefontface,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _msgfontface) throws Exception{
try {
_mtitlefont = _titlefontface;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("112910596",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mtitlefont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 };
try {
_mmsgfont = _msgfontface;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("112910603",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mmsgfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 };
return "";
}
// Binary search for the largest text size whose text still fits the label height.
public float _settextsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,float _size) throws Exception{
// A hidden label returns -1 with no changes. The bounds start at [5, size clamped to 6..144], so
// the interval is at least 1 wide and the loop runs at least once. With size 24 and font scale 1,
// the first try is 14.5, then 19.25 or 9.75, and so on. A fitting guess raises the lower bound; a
// too-tall guess, including one of equal height, lowers the upper bound.
float _factor = 0f;
float _newsize = 0f;
float _maxsize = 0f;
float _minsize = 0f;
int _viewheight = 0;
int _textheight = 0;
if (_lbl.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return (float) (-1);};
// The midpoint step is divided by the user's font scale. At scale 2, the first try from [5, 24] is
// 5 + 19/2/2 = 9.75.
_factor = (float)(BA.ObjectToNumber(_nativeme.RunMethod("getUserFontScale",new Object[0])));
_newsize = 0f;
_maxsize = (float) (anywheresoftware.b4a.keywords.Common.Max(6,anywheresoftware.b4a.keywords.Common.Min(_size,144)));
_minsize = (float) (5);
_lbl.setTextSize(_maxsize);
_viewheight = _lbl.getHeight();
_textheight = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl.getText())})));
// Narrows [_minsize, _maxsize] until it is under half a point wide. Text still taller than the
// label then takes _minsize.
while (_maxsize-_minsize>0.5f) {
_newsize = (float) (_minsize+(_maxsize-_minsize)/2.0/(double)_factor);
_lbl.setTextSize(_newsize);
_textheight = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl.getText())})));
if (_textheight<_viewheight) { 
_minsize = _newsize;
 }else {
_maxsize = _newsize;
 };
 }
;
// Only the last measurement is checked. If the final guess was too tall, the last size known to
// fit, or 5, is applied.
if (_textheight>_viewheight) { 
_lbl.setTextSize(_minsize);};
// The result is read back from the label, so it is the size the label actually ends with.
if (true) return _lbl.getTextSize();
return 0f;
}
/**
 * Builds and shows the dialog for one queue entry. Every caller removes the previous overlay
 * first, because _pnl and _shadowpnl are re-initialized here.
 */
public String _showdialog(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
int _icontype = 0;
int _dialogwidth = 0;
anywheresoftware.b4a.objects.collections.Map _tm = null;
anywheresoftware.b4a.objects.PanelWrapper _dialogbox = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ivicon = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfaicon = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcsicon = null;
anywheresoftware.b4a.objects.LabelWrapper _lblmsgtitle = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
anywheresoftware.b4a.objects.LabelWrapper _lblmsg = null;
anywheresoftware.b4a.objects.LabelWrapper[] _separators = null;
int _separatorheight = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _btnbackgroundcd = null;
int _buttonheight = 0;
anywheresoftware.b4a.objects.ButtonWrapper _positivebutton = null;
anywheresoftware.b4a.objects.collections.Map _buttontag = null;
anywheresoftware.b4a.objects.ButtonWrapper _cancelbutton = null;
anywheresoftware.b4a.objects.ButtonWrapper _negativebutton = null;
int _buttoncount = 0;
int _buttonwidth = 0;
float _fs = 0f;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvbtn = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _btag = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.LabelWrapper _overscrollsignal = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _shadowdrawable = null;
_dialogwidth = 0;
// In landscape with the aspect lock, a 1920x1080 layout gives a 1080 px dialog, and without the
// lock 1728 px. Portrait always uses 90% of the width.
if (_mact.getWidth()>_mact.getHeight()) { 
if (_aspectratio) { 
_dialogwidth = _mact.getHeight();}
else {
_dialogwidth = (int) (_mact.getWidth()*0.9);};
 }else {
_dialogwidth = (int) (_mact.getWidth()*0.90);
 };
_icontype = _icon_none;
// A null icon keeps _icon_none.
if (_m.Get((Object)("icon"))!= null) { 
// switchObjectToInt picks the first of the three tests that equals True. A Bitmap becomes a bitmap
// icon, an Integer a FontAwesome code point, and a SpannableStringBuilder a CSBuilder label. Any
// other type falls through to no icon.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_m.Get((Object)("icon")) instanceof android.graphics.Bitmap,_m.Get((Object)("icon")) instanceof Integer,_m.Get((Object)("icon")) instanceof android.text.SpannableStringBuilder)) {
case 0: {
_icontype = _icon_bitmap;
_ivicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ivicon.Initialize(ba,"");
_ivicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
break; }
case 1: {
_icontype = _icon_fa;
_lblfaicon = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfaicon.Initialize(ba,"");
_lblfaicon.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_lblfaicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
break; }
case 2: {
_icontype = _icon_csbuilder;
_lblcsicon = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcsicon.Initialize(ba,"");
_lblcsicon.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_lblcsicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
break; }
default: {
_icontype = _icon_none;
break; }
}
;
 };
// Event name dialog routes overlay taps to _dialog_click. The overlay stays hidden while the box
// is laid out and is shown at the end.
_pnl.Initialize(ba,"dialog");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (127),(int) (0),(int) (0),(int) (0)));
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnl.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
// The overlay tag supplies the event prefix to _dismisscurrent and _dialog_click. Its dialog key
// lets _isontop in any instance recognise it as a dialog.
_tm = new anywheresoftware.b4a.objects.collections.Map();
_tm.Initialize();
_tm.Put((Object)("button"),(Object)(_key_none));
_tm.Put((Object)("event"),_m.Get((Object)("event")));
_tm.Put((Object)("dialog"),(Object)("dialogmessage"));
_pnl.setTag((Object)(_tm.getObject()));
// Covers the whole parent, so the dim layer sits over the content underneath.
_mact.AddView((android.view.View)(_pnl.getObject()),(int) (0*anywheresoftware.b4a.keywords.Common.Density),(int) (0*anywheresoftware.b4a.keywords.Common.Density),_mact.getWidth(),_mact.getHeight());
_dialogbox = new anywheresoftware.b4a.objects.PanelWrapper();
_dialogbox.Initialize(ba,"pnlBox");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
_dialogbox.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The box starts horizontally centered with top and height 0. Each row below is placed at the
// box's current height and then adds to it, so getHeight always marks where the next row goes. The
// final top is set once the full height is known.
_pnl.AddView((android.view.View)(_dialogbox.getObject()),(int) ((_pnl.getWidth()-_dialogwidth)/(double)2),(int) (0*anywheresoftware.b4a.keywords.Common.Density),_dialogwidth,(int) (0*anywheresoftware.b4a.keywords.Common.Density));
_lblmsgtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmsgtitle.Initialize(ba,"");
_lblmsgtitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lblmsgtitle.setTypeface(_mtitlefont.getObject());
_lblmsgtitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_lblmsgtitle.setTextColor(_mtitlecolor);
_lblmsgtitle.setTextSize((float) (18));
_lblmsgtitle.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_lblmsgtitle.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
// The case order follows the argument order: bitmap, CSBuilder, FontAwesome, none. With an icon,
// the title starts at x=50dip and is 60dip narrower than the box. Without one, it starts at 10dip
// and is 20dip narrower.
switch (BA.switchObjectToInt(_icontype,_icon_bitmap,_icon_csbuilder,_icon_fa,_icon_none)) {
case 0: {
_dialogbox.AddView((android.view.View)(_ivicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_dialogbox.AddView((android.view.View)(_lblmsgtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_dialogbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_ivicon.setBitmap((android.graphics.Bitmap)(_m.Get((Object)("icon"))));
break; }
case 1: {
_dialogbox.AddView((android.view.View)(_lblcsicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_dialogbox.AddView((android.view.View)(_lblmsgtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_dialogbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lblcsicon.setText(BA.ObjectToCharSequence(_m.Get((Object)("icon"))));
// The icon label is 40dip square, so its text is fitted downward from a starting size of 72.
_settextsize(_lblcsicon,(float) (72));
break; }
case 2: {
_dialogbox.AddView((android.view.View)(_lblfaicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_dialogbox.AddView((android.view.View)(_lblmsgtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_dialogbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// The code point is drawn in FontAwesome with the title color.
_cs.Initialize().Color(_mtitlecolor).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(BA.ObjectToNumber(_m.Get((Object)("icon"))))))).PopAll();
_lblfaicon.setText(BA.ObjectToCharSequence(_cs.getObject()));
_settextsize(_lblfaicon,(float) (72));
break; }
case 3: {
_dialogbox.AddView((android.view.View)(_lblmsgtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_dialogbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
break; }
}
;
// A long title stays on one line, cut at the end with an ellipsis.
_lblmsgtitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lblmsgtitle.setEllipsize("END");
// The box grows by the 40dip title height.
_dialogbox.setHeight(_dialogbox.getHeight()+_lblmsgtitle.getHeight());
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// Added at the current box height with height 0. The real height is set after the message is
// measured.
_sv.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_sv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_dialogbox.AddView((android.view.View)(_sv.getObject()),(int) (0),_dialogbox.getHeight(),_dialogbox.getWidth(),(int) (0));
_lblmsg = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmsg.Initialize(ba,"");
_lblmsg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lblmsg.setTypeface(_mmsgfont.getObject());
_lblmsg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_lblmsg.setTextColor(_mmsgcolor);
_lblmsg.setTextSize((float) (16));
_lblmsg.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_lblmsg.setText(BA.ObjectToCharSequence(_m.Get((Object)("message"))));
// Two 2dip black lines, inset 10dip from each side: one above the message and one below it.
_separators = new anywheresoftware.b4a.objects.LabelWrapper[(int) (2)];
{
int _seplen = _separators.length;
for (int i = 0;i < _seplen;i++) {
_separators[i] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_separators[(int) (0)].Initialize(ba,"");
_separators[(int) (0)].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_separators[(int) (1)].Initialize(ba,"");
_separators[(int) (1)].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_separatorheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_dialogbox.AddView((android.view.View)(_separators[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_dialogbox.getHeight(),(int) (_dialogbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_separatorheight);
// The label sits one separator height down in the scroll panel, because separator 0 is drawn over
// the top of the scroll view at the same y. It is added before it is measured, since the
// measurement reads its layout width.
_sv.getPanel().AddView((android.view.View)(_lblmsg.getObject()),(int) (0),_separatorheight,_sv.getWidth(),(int) (0*anywheresoftware.b4a.keywords.Common.Density));
// The height is the measured text height, at least 30dip, plus 10dip.
_lblmsg.setHeight((int) (_getlabelheight(_lblmsg,(int) (30*anywheresoftware.b4a.keywords.Common.Density))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_sv.getPanel().setHeight(_lblmsg.getHeight());
// The scroll view shows the whole message unless that would exceed the overlay height minus the
// title, both separators, the button row and the margins. With density 1, a 1000 px overlay and a
// 40 px title, the cap is 1000-50-40-4-40-10-10 = 846. A 300 px message gets 300; a 1200 px
// message gets 846 and scrolls.
_sv.setHeight((int) (anywheresoftware.b4a.keywords.Common.Min(_sv.getPanel().getHeight(),_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_lblmsgtitle.getHeight()-_separatorheight*2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))));
_dialogbox.setHeight(_dialogbox.getHeight()+_sv.getHeight());
// The lower separator goes right under the scroll view, followed by a 10dip gap.
_dialogbox.AddView((android.view.View)(_separators[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_dialogbox.getHeight(),(int) (_dialogbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_separatorheight);
_dialogbox.setHeight(_dialogbox.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_btnbackgroundcd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// This one drawable instance becomes the background of every button in this dialog.
_btnbackgroundcd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_buttonheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_buttoncount = (int) (0);
if (_m.Get((Object)("positive"))!= null) { 
_buttoncount = (int) (_buttoncount+1);
_positivebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
// Event name Button routes clicks to _button_click. The tag holds the key code and event prefix
// that it reads.
_positivebutton.Initialize(ba,"Button");
_positivebutton.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_positivebutton.setBackground((android.graphics.drawable.Drawable)(_btnbackgroundcd.getObject()));
_buttontag = new anywheresoftware.b4a.objects.collections.Map();
_buttontag.Initialize();
_buttontag.Put((Object)("button"),(Object)(_key_positive));
_buttontag.Put((Object)("event"),_m.Get((Object)("event")));
_positivebutton.setTag((Object)(_buttontag.getObject()));
_positivebutton.setTextColor(_mposcolor);
_positivebutton.setTextSize((float) (12));
// Integer values are FontAwesome code points, anything else is shown as text.
if (!(_m.Get((Object)("positive")) instanceof Integer)) {
_positivebutton.setText(BA.ObjectToCharSequence(_m.Get((Object)("positive"))));
 }else {
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(_mposcolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(BA.ObjectToNumber(_m.Get((Object)("positive"))))))).PopAll();
_positivebutton.setText(BA.ObjectToCharSequence(_cs.getObject()));
 };
 };
if (_m.Get((Object)("cancel"))!= null) { 
_buttoncount = (int) (_buttoncount+1);
_cancelbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_cancelbutton.Initialize(ba,"Button");
_cancelbutton.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_cancelbutton.setBackground((android.graphics.drawable.Drawable)(_btnbackgroundcd.getObject()));
_buttontag = new anywheresoftware.b4a.objects.collections.Map();
_buttontag.Initialize();
_buttontag.Put((Object)("button"),(Object)(_key_cancel));
_buttontag.Put((Object)("event"),_m.Get((Object)("event")));
_cancelbutton.setTag((Object)(_buttontag.getObject()));
_cancelbutton.setTextColor(_mcanccolor);
_cancelbutton.setTextSize((float) (12));
if (!(_m.Get((Object)("cancel")) instanceof Integer)) {
_cancelbutton.setText(BA.ObjectToCharSequence(_m.Get((Object)("cancel"))));
 }else {
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(_mcanccolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(BA.ObjectToNumber(_m.Get((Object)("cancel"))))))).PopAll();
_cancelbutton.setText(BA.ObjectToCharSequence(_cs.getObject()));
 };
 };
if (_m.Get((Object)("negative"))!= null) { 
_buttoncount = (int) (_buttoncount+1);
_negativebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_negativebutton.Initialize(ba,"Button");
_negativebutton.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_negativebutton.setBackground((android.graphics.drawable.Drawable)(_btnbackgroundcd.getObject()));
_buttontag = new anywheresoftware.b4a.objects.collections.Map();
_buttontag.Initialize();
_buttontag.Put((Object)("button"),(Object)(_key_negative));
_buttontag.Put((Object)("event"),_m.Get((Object)("event")));
_negativebutton.setTag((Object)(_buttontag.getObject()));
_negativebutton.setTextColor(_mnegcolor);
_negativebutton.setTextSize((float) (12));
if (!(_m.Get((Object)("negative")) instanceof Integer)) {
_negativebutton.setText(BA.ObjectToCharSequence(_m.Get((Object)("negative"))));
 }else {
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(_mnegcolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(BA.ObjectToNumber(_m.Get((Object)("negative"))))))).PopAll();
_negativebutton.setText(BA.ObjectToCharSequence(_cs.getObject()));
 };
 };
// The row has a 10dip margin at the left and 10dip between buttons. With a 900 px dialog, density
// 1 and three buttons: (900-10-30)/3 = 286, at x=10, 306 and 602. With no buttons this width is
// never used.
_buttonwidth = (int) ((_dialogwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_buttoncount)/(double)_buttoncount);
if (_buttoncount!=0) { 
// One button sits at x=10. With two, negative takes the left slot if present, cancel goes right of
// it or left when there is no negative, and positive takes the right slot. With three, the order
// is negative, cancel, positive.
switch (BA.switchObjectToInt(_buttoncount,(int) (1),(int) (2),(int) (3))) {
case 0: {
if (_m.Get((Object)("positive"))!= null) { 
_dialogbox.AddView((android.view.View)(_positivebutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_dialogbox.getHeight(),_buttonwidth,_buttonheight);};
if (_m.Get((Object)("cancel"))!= null) { 
_dialogbox.AddView((android.view.View)(_cancelbutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_dialogbox.getHeight(),_buttonwidth,_buttonheight);};
if (_m.Get((Object)("negative"))!= null) { 
_dialogbox.AddView((android.view.View)(_negativebutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_dialogbox.getHeight(),_buttonwidth,_buttonheight);};
break; }
case 1: {
if (_m.Get((Object)("negative"))!= null) { 
_dialogbox.AddView((android.view.View)(_negativebutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_dialogbox.getHeight(),_buttonwidth,_buttonheight);};
if (_m.Get((Object)("cancel"))!= null) { 
if (_m.Get((Object)("negative"))!= null) { 
_dialogbox.AddView((android.view.View)(_cancelbutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth,_dialogbox.getHeight(),_buttonwidth,_buttonheight);}
else {
_dialogbox.AddView((android.view.View)(_cancelbutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_dialogbox.getHeight(),_buttonwidth,_buttonheight);};
 };
if (_m.Get((Object)("positive"))!= null) { 
_dialogbox.AddView((android.view.View)(_positivebutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth,_dialogbox.getHeight(),_buttonwidth,_buttonheight);};
break; }
case 2: {
_dialogbox.AddView((android.view.View)(_negativebutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_dialogbox.getHeight(),_buttonwidth,_buttonheight);
_dialogbox.AddView((android.view.View)(_cancelbutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth,_dialogbox.getHeight(),_buttonwidth,_buttonheight);
_dialogbox.AddView((android.view.View)(_positivebutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+_buttonwidth+_buttonwidth,_dialogbox.getHeight(),_buttonwidth,_buttonheight);
break; }
}
;
 };
// _fs starts at 144 and drops only for String captions. Each String button is fitted from 24, and
// the smallest result wins. If no caption is a String, 144 is the size applied below.
_fs = (float) (144);
if (_m.Get((Object)("positive"))!= null) { 
_positivebutton.setHeight(_buttonheight);
if (_m.Get((Object)("positive")) instanceof String) { 
// The Button is rewrapped as a label so _settextsize can resize and measure it. Its height is set
// first because the fit compares text height against it.
_fs = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_positivebutton.getObject()))),(float) (24)),(double) (144)));};
 };
if (_m.Get((Object)("cancel"))!= null) { 
_cancelbutton.setHeight(_buttonheight);
if (_m.Get((Object)("cancel")) instanceof String) { 
_fs = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cancelbutton.getObject()))),(float) (24)),_fs));};
 };
if (_m.Get((Object)("negative"))!= null) { 
_negativebutton.setHeight(_buttonheight);
if (_m.Get((Object)("negative")) instanceof String) { 
_fs = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_negativebutton.getObject()))),(float) (24)),_fs));};
 };
// All dialog buttons share the smallest text size that fits.
_cvbtn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList _allviews = _dialogbox.GetAllViewsRecursive();
final int _allviewcount = _allviews.getSize()
;int _viewindex = 0;
;
for (; _viewindex < _allviewcount;_viewindex++){
_cvbtn.setObject((android.view.View)(_allviews.Get(_viewindex)));
// Only buttons whose tag map has a button key, which are the dialog's own buttons, are resized.
if (_cvbtn.getObjectOrNull() instanceof android.widget.Button && _cvbtn.getTag()!= null) { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(_cvbtn.getObject()));
_btag = new anywheresoftware.b4a.objects.collections.Map();
_btag.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_b.getTag()));
if (_btag.ContainsKey((Object)("button"))) { 
_b.setTextSize(_fs);};
 };
 }
};
if (_buttoncount!=0) { 
// With buttons present, the box grows by the 40dip row and a 10dip bottom margin.
_dialogbox.setHeight(_dialogbox.getHeight()+_buttonheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
// Centers the box vertically but keeps it at least 25dip from the top. A 1000 px overlay and a 600
// px box give 200. A 980 px box would give 10, which is raised to 25 at density 1.
_dialogbox.setTop((int) (anywheresoftware.b4a.keywords.Common.Max((int) (25*anywheresoftware.b4a.keywords.Common.Density),(int) ((_pnl.getHeight()-_dialogbox.getHeight())/(double)2))));
if (_sv.getPanel().getHeight()>_sv.getHeight()) { 
// The message scrolls: fade its bottom edge and hint with a toast.
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The gradient fades from transparent white to opaque white, downward.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255))});
_overscrollsignal = new anywheresoftware.b4a.objects.LabelWrapper();
_overscrollsignal.Initialize(ba,"");
_overscrollsignal.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
// A 25dip strip over the bottom of the visible scroll area, inset 10dip on each side.
_dialogbox.AddView((android.view.View)(_overscrollsignal.getObject()),(int) (_sv.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_sv.getTop()+_sv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_sv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The scroll content grows by the strip height, so the last lines can be scrolled above the fade.
_sv.getPanel().setHeight(_sv.getPanel().getHeight()+_overscrollsignal.getHeight());
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// The toast shows two FontAwesome glyphs in white at size 35.
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61538)))).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61539)))).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),anywheresoftware.b4a.keywords.Common.False);
 }else {
// The whole message fits, so the lower separator is hidden.
_separators[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Elevation is unavailable before API 21, so a shadow panel is drawn instead.
if ((double)(BA.ObjectToNumber(_nativeme.RunMethod("getSdkVersion",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))<21) { 
// The shadow is a white rectangle with a wide translucent border, drawn _mborder/2 outside each
// edge; with 20 px it extends 10 px on every side. It is added after the box, so the box is
// brought back in front.
_shadowdrawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_shadowdrawable.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_mborder,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (47),(int) (0),(int) (0),(int) (0)));
_shadowpnl.Initialize(ba,"");
_shadowpnl.setBackground((android.graphics.drawable.Drawable)(_shadowdrawable.getObject()));
_pnl.AddView((android.view.View)(_shadowpnl.getObject()),(int) (_dialogbox.getLeft()-_mborder/(double)2),(int) (_dialogbox.getTop()-_mborder/(double)2),(int) (_dialogbox.getWidth()+_mborder),(int) (_dialogbox.getHeight()+_mborder));
_dialogbox.BringToFront();
 }else {
// The box sits one elevation level above the overlay's 24dip, so it draws above the overlay with
// its own shadow.
_dialogbox.setElevation((float) (_pnl.getElevation()+1));
 };
// The overlay is shown and _isopen set only now, so a half-built dialog never appears.
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isopen = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Stores the sender for Sender(ba) and returns SubNotFound, so the BA invokes event subs through
 * the reflected method table.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * String overload that forwards to the CharSequence version, so RunMethod finds a match when the
 * text is passed as a String.
 */
public int  MeasureMultilineTextHeight(android.widget.TextView tv, String text) {
 return MeasureMultilineTextHeight(tv, (CharSequence) text);
}
/**
 * Lays the text out with the view's paint at its layout width minus horizontal padding, and
 * returns the top of the line past the last, which is the total text height in pixels. The view
 * needs layout params, so it must already be in a parent. As a side effect, lastLineHeight gets
 * the average line height: 3 lines totalling 90 px give 30.
 */
public int  MeasureMultilineTextHeight(android.widget.TextView tv, CharSequence text) {
 StaticLayout sl = new StaticLayout(text, tv.getPaint(), tv.getLayoutParams().width - tv.getPaddingLeft()
- tv.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
 lastLineHeight = sl.getLineTop(sl.getLineCount()) / sl.getLineCount();
 return sl.getLineTop(sl.getLineCount());
}
/**
 * Value left by the last measurement, or 0 before any measurement.
 */
public int getLastLineHeight() {
    return lastLineHeight;
}
/**
 * System font scale from the current configuration; _settextsize divides its search steps by it.
 */
public float  getUserFontScale() {
    return BA.applicationContext.getResources().getConfiguration().fontScale;
}
/**
 * Static, but still called through the JavaObject in _showdialog to choose between the shadow
 * panel and elevation.
 */
public static int  getSdkVersion() {
    return android.os.Build.VERSION.SDK_INT;
}
}
