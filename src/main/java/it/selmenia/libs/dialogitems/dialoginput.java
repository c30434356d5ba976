/*
 * Shows a queue of modal input dialogs inside a host panel of a B4A activity. Each request becomes
 * a parameter map in _msglist, and _showdialog builds the head of that list into views. Closing it
 * with a button, an outside click, the back key or _dismisscurrent removes the overlay, sends the
 * key code and text to a delayed <event>_Click sub on the caller's module, then shows the next
 * queued map; _dismissall closes without a callback. While a dialog is open, a 100 ms timer polls
 * the soft keyboard to move the box, and text changes enforce the minimum and maximum length and
 * schedule a resize of the edit field. _initialize must run before any other call, because it
 * prepares the queue, the timer and the height baseline. The Java helpers at the end are reached
 * through JavaObject RunMethod calls on this same object for text measurement, keyboard checks and
 * view lookup.
 */
package it.selmenia.libs.dialogitems;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4j.object.JavaObject;

/**
 * A B4A class object; SubDelegator lets the framework reach subs by name through callSub at the
 * end of the class.
 */
public class dialoginput extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Table of this class's subs for the framework; the first instance fills it in
     * innerInitialize, and the static field shares it with every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public JavaObject _nativeme = null;
    /**
     * Host panel given to _initialize. The overlay is added as its child, and _isontop reads its
     * child order.
     */
    public PanelWrapper _mact = null;
    /**
     * Module whose <event>_Click subs receive results; SubExists is checked before each delayed
     * call, so a missing sub simply gets no callback.
     */
    public Object _mmodule = null;
    /**
     * Queue of parameter maps. While a dialog is open its own map sits at index 0, so each close
     * path removes index 0 before showing the new head.
     */
    public List _msglist = null;
    public int _mtitlecolor = 0;
    public int _mmsgcolor = 0;
    public int _mposcolor = 0;
    public int _mcanccolor = 0;
    public int _mnegcolor = 0;
    public int _mtextcolor = 0;
    public int _mhintcolor = 0;
    /**
     * True from the end of _showdialog until a close path removes the overlay; _addinputdialog
     * shows a request at once only while this is false.
     */
    public boolean _isopen = false;
    public boolean _candismiss = false;
    public boolean _aspectratio = false;
    /**
     * A negative value turns the minimum-length check off in _edit_textchanged and _setminlength.
     */
    public int _mminlength = 0;
    /**
     * Values of 0 or below disable truncation in _edit_textchanged; each _showdialog reloads this
     * from its map.
     */
    public int _mmaxlength = 0;
    public PanelWrapper _pnl = null;
    public PanelWrapper _pnlbox = null;
    public PanelWrapper _shadowpnl = null;
    /**
     * Raw pixel margin, not passed through DipToCurrent, by which the pre-Lollipop shadow panel
     * exceeds the box, half on each side.
     */
    public int _mborder = 0;
    /**
     * Box height once _showdialog has finished, with the edit field at its 50dip start height;
     * _resizeeditwindow grows the box from this baseline up to _mpnlboxmaxhgt.
     */
    public int _mpnlboxheight = 0;
    public int _mpnlboxmaxhgt = 0;
    public EditTextWrapper _edt = null;
    public ButtonWrapper _mbtnp = null;
    public ButtonWrapper _mbtnn = null;
    public ButtonWrapper _mbtnc = null;
    /**
     * Captions of the current dialog, kept so the positive caption can be rebuilt in the right
     * color when its enabled state changes.
     */
    public Object _mpos = null;
    public Object _mcanc = null;
    public Object _mneg = null;
    public TypefaceWrapper _mtitlefont = null;
    public TypefaceWrapper _mmsgfont = null;
    /**
     * Visible display height taken in _initialize; the gap between it and a later reading is how
     * far the box is lifted while the keyboard shows.
     */
    public int _mavailheight = 0;
    public Timer _typetimer = null;
    /**
     * Keyboard state seen at the last timer tick, so the box moves only when that state changes.
     */
    public boolean _iskeybon = false;
    /**
     * Codes passed as the first callback argument; _key_none is sent when a dialog closes without
     * a button press.
     */
    public int _key_none = 0;
    public int _key_positive = 0;
    public int _key_cancel = 0;
    public int _key_negative = 0;
    /**
     * Passed unchanged to the edit field's setInputType through the "inputmode" parameter.
     */
    public int _input_type_none = 0;
    public int _input_type_numbers = 0;
    public int _input_type_decimal_numbers = 0;
    public int _input_type_text = 0;
    public int _input_type_phone = 0;
    /**
     * Internal codes picked in _showdialog from the runtime type of the "icon" parameter.
     */
    public int _icon_none = 0;
    public int _icon_bitmap = 0;
    public int _icon_fa = 0;
    public int _icon_csbuilder = 0;
    /**
     * Average line height from the last MeasureMultilineTextHeight call, handed out by
     * getLastLineHeight.
     */
    int lastLineHeight = 0;
    /**
     * Written only by keybVisible, so getAvailableHeight reports the height from the most recent
     * keyboard check rather than a fresh measurement.
     */
    int availableHeight = 0;

    /**
     * Creates the BA on the first call only; the sub table is loaded once per class and then
     * reused.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "it.selmenia.libs.dialogitems.dialoginput");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode _class_globals runs by reflection, otherwise through the event; both reset
        // every field to its default, so anything set before this call is overwritten.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", dialoginput.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Packs the arguments under the keys that _showdialog reads. Captions and icon are Objects because
 * their runtime type chooses between text and a FontAwesome code, and a null caption leaves that
 * button out.
 */
public String  _addinputdialog(String _custitle,String _cuscontent,Object _positivecaption,Object _cancelcaption,Object _negativecaption,Object _icon,String _hint,String _deftext,int _inpmode,int _minlength,int _maxlength,boolean _pswmode,String _cuseventname) throws Exception{
anywheresoftware.b4a.objects.collections.Map _params = null;
Map _next = null;
_params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
_params.Put((Object)("title"),(Object)(_custitle));
_params.Put((Object)("message"),(Object)(_cuscontent));
_params.Put((Object)("positive"),_positivecaption);
_params.Put((Object)("cancel"),_cancelcaption);
_params.Put((Object)("negative"),_negativecaption);
_params.Put((Object)("icon"),_icon);
_params.Put((Object)("hint"),(Object)(_hint));
_params.Put((Object)("default"),(Object)(_deftext));
_params.Put((Object)("inputmode"),(Object)(_inpmode));
_params.Put((Object)("minlength"),(Object)(_minlength));
_params.Put((Object)("maxlength"),(Object)(_maxlength));
_params.Put((Object)("pswmode"),(Object)(_pswmode));
_params.Put((Object)("event"),(Object)(_cuseventname));
_msglist.Add((Object)(_params.getObject()));
// Show the first queued dialog right away when none is open
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
// In the close paths shown, the queue is left empty whenever no dialog stays open, so index 0 here
// is the map just added.
_next = new Map();
_next.setObject((Map.MyMap) _msglist.Get((int) (0)));
_showdialog(_next);
 };
return "";
}
/**
 * Shared handler for all three buttons (event prefix "Button"); the sender's tag map holds its key
 * code and the caller's event name.
 */
public String  _button_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _params = null;
Map _next = null;
_hidekeyboard();
// Keyboard polling stops before the overlay goes, so a tick cannot move a box that has been
// removed.
_typetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_params = new anywheresoftware.b4a.objects.collections.Map();
_params.setObject((Map.MyMap)(_b.getTag()));
// Removing the children and then the overlay detaches the whole dialog; the field wrappers remain
// and are reinitialized by the next _showdialog.
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
// The text is read now and passed by value. CallSubDelayed3 posts the call, so it runs after this
// handler returns, by which time the next queued dialog has already been built below.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_params.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_params.Get((Object)("event")))+"_Click",_params.Get((Object)("button")),(Object)(_edt.getText()));
 };
// Drops the closed dialog's map, so the head becomes the next request, if there is one.
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_next = new Map();
_next.setObject((Map.MyMap) _msglist.Get((int) (0)));
_showdialog(_next);};
return "";
}
public String  _class_globals() throws Exception{
// Resets every field to its starting value; _initialize later replaces most of these defaults.
_nativeme = new JavaObject();
_mact = new anywheresoftware.b4a.objects.PanelWrapper();
_mmodule = new Object();
_msglist = new anywheresoftware.b4a.objects.collections.List();
_mtitlecolor = 0;
_mmsgcolor = 0;
_mposcolor = 0;
_mcanccolor = 0;
_mnegcolor = 0;
_mtextcolor = 0;
_mhintcolor = 0;
_isopen = anywheresoftware.b4a.keywords.Common.False;
_candismiss = anywheresoftware.b4a.keywords.Common.False;
_aspectratio = anywheresoftware.b4a.keywords.Common.False;
_mminlength = 0;
_mmaxlength = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbox = new anywheresoftware.b4a.objects.PanelWrapper();
_shadowpnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Shadow margin in pixels, used only on devices below API 21.
_mborder = (int) (20);
_mpnlboxheight = 0;
_mpnlboxmaxhgt = 0;
_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
_mbtnp = new anywheresoftware.b4a.objects.ButtonWrapper();
_mbtnn = new anywheresoftware.b4a.objects.ButtonWrapper();
_mbtnc = new anywheresoftware.b4a.objects.ButtonWrapper();
// Button captions can be a String or an Integer (FontAwesome)
_mpos = new Object();
_mcanc = new Object();
_mneg = new Object();
_mtitlefont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mmsgfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mavailheight = 0;
_typetimer = new anywheresoftware.b4a.objects.Timer();
_iskeybon = anywheresoftware.b4a.keywords.Common.False;
// Button codes 0 to 3, sent back to the caller through the <event>_Click sub.
_key_none = (int) (0);
_key_positive = (int) (1);
_key_cancel = (int) (2);
_key_negative = (int) (3);
_input_type_none = (int) (0);
_input_type_numbers = (int) (2);
_input_type_decimal_numbers = (int) (12290);
_input_type_text = (int) (1);
_input_type_phone = (int) (3);
_icon_none = (int) (0);
_icon_bitmap = (int) (1);
_icon_fa = (int) (2);
_icon_csbuilder = (int) (3);
return "";
}
/**
 * Read by _dialog_click and _keypress; _initialize sets it to true.
 */
public String  _clickoutsidetodismiss(boolean _val) throws Exception{
_candismiss = _val;
return "";
}
public String  _customizeinputcolor(int _textcolor,int _hintcolor) throws Exception{
// An int always formats as a numeric string, so each value is stored; the colors apply to the edit
// field of the next dialog that is built.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_textcolor))) { 
_mtextcolor = _textcolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_hintcolor))) { 
_mhintcolor = _hintcolor;};
return "";
}
public String  _customizetextcolor(int _titlecolor,int _msgcolor,int _poscolor,int _canccolor,int _negcolor) throws Exception{
// Each check passes for any int, as above. Title, message, cancel and negative colors take effect
// at the next _showdialog; the positive color is also used whenever the positive button is
// re-enabled.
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
 * Runs on a click of the dim overlay (event prefix "dialog"). The sender is the overlay, and its
 * tag holds the event name. With _candismiss false the click is ignored and the dialog stays open.
 */
public String  _dialog_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.collections.Map _params = null;
Map _next = null;
_hidekeyboard();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_params = new anywheresoftware.b4a.objects.collections.Map();
_params.setObject((Map.MyMap)(_p.getTag()));
if (_candismiss) { 
_typetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_params.Get((Object)("event")))+"_Click")) { 
// Sends _key_none with an empty string, while _dismisscurrent sends the typed text.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_params.Get((Object)("event")))+"_Click",_key_none,(Object)(""));
 };
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_next = new Map();
_next.setObject((Map.MyMap) _msglist.Get((int) (0)));
_showdialog(_next);};
 };
return "";
}
/**
 * Clears the queue first so nothing follows; no callback is raised, either for the open dialog or
 * for the queued ones.
 */
public String  _dismissall() throws Exception{
_hidekeyboard();
_typetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_msglist.Clear();
// With no dialog open, clearing the queue is all there is to do.
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
if (true) return "";};
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Closes the open dialog as if no button were pressed, reports _key_none with the current text,
 * and then shows the next queued request.
 */
public String  _dismisscurrent() throws Exception{
anywheresoftware.b4a.objects.collections.Map _params = null;
Map _next = null;
_hidekeyboard();
_typetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Keyboard hiding and timer stop happen even when nothing is open.
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
if (true) return "";};
_params = new anywheresoftware.b4a.objects.collections.Map();
// The event name comes from the overlay's tag and must be read before the overlay is removed.
_params.setObject((Map.MyMap)(_pnl.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_params.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_params.Get((Object)("event")))+"_Click",_key_none,(Object)(_edt.getText()));
 };
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_next = new Map();
_next.setObject((Map.MyMap) _msglist.Get((int) (0)));
_showdialog(_next);};
return "";
}
public String  _edit_textchanged(String _oldtext,String _newtext) throws Exception{
CSBuilder _cs = null;
// Runs only when a minimum is set; a length equal to the minimum is enough. For example, with a
// minimum of 3, "ab" disables and greys the positive button and "abc" enables it.
if (_mminlength>=0) { 
if (_newtext.length()>=_mminlength) { 
try { 
_mbtnp.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_mbtnp.setTextColor(_mposcolor);
// Integer captions are FontAwesome character codes
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_mpos instanceof Integer))) {
// switchObjectToInt returns the index of the first matching value, so case 0 is the Integer
// caption, drawn as a 35-size FontAwesome glyph in the positive color.
case 0:
_cs = new CSBuilder();
_cs.Initialize().Color(_mposcolor).Size((int) (35)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_mpos))))).PopAll();
_mbtnp.setText(BA.ObjectToCharSequence(_cs.getObject()));
 break;
default:
_mbtnp.setText(BA.ObjectToCharSequence(_mpos));
 break;
}
;
 } 
       catch (Exception e) {
			// The exception is logged through LastException and not rethrown, so typing goes on
			// even if the button could not be updated.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("13342354",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
// Below the minimum, the positive button is disabled and its caption, text or glyph, turns light
// gray.
try { 
_mbtnp.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mbtnp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_mpos instanceof Integer))) {
case 0:
_cs = new CSBuilder();
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (35)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_mpos))))).PopAll();
_mbtnp.setText(BA.ObjectToCharSequence(_cs.getObject()));
 break;
default:
_mbtnp.setText(BA.ObjectToCharSequence(_mpos));
 break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("13342372",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 };
// Cuts the text to the maximum and puts the cursor at the end; for example, a maximum of 5 turns
// "abcdef" into "abcde" with the cursor at 5.
if (_mmaxlength>0) { 
if (_newtext.length()>_mmaxlength) { 
_edt.setText(BA.ObjectToCharSequence(_edt.getText().substring((int) (0),_mmaxlength)));
_edt.setSelectionStart(_mmaxlength);
 };
 };
// The resize is posted rather than called, so it runs after this handler returns with the new text
// in place; it arrives through callSub.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"ResizeEditWindow");
return "";
}
/**
 * Returns the laid-out text height in pixels, never less than _minheight.
 */
public int  _getlabelheight(anywheresoftware.b4a.objects.LabelWrapper _l,int _minheight) throws Exception{
// The label must already be added to a parent, because the measurement uses its layout width. At 2
// px per dip, with _minheight 30dip = 60 and a measured 38, the result is 60.
int _textheight = 0;
_textheight = (int) (BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_l.getObject()),(Object)(_l.getText())})));
if (true) return (int) (anywheresoftware.b4a.keywords.Common.Max(_minheight,_textheight));
return 0;
}
public String  _hidekeyboard() throws Exception{
// Guards calls made before any dialog has built the edit field.
if (_edt.IsInitialized()) { 
_nativeme.RunMethod("HideKeyboard",new Object[]{(Object)(_edt.getObject())});
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _homeact,Object _module) throws Exception{
// Must come first, because it resets every field through _class_globals.
innerInitialize(_ba);
// Wraps this object so that RunMethod calls reach the Java helpers at the end of the class.
_nativeme.setObject(this);
_mmodule = _module;
_msglist.Initialize();
_mact.Initialize(ba,"");
_mact = _homeact;
_isopen = anywheresoftware.b4a.keywords.Common.False;
_candismiss = anywheresoftware.b4a.keywords.Common.True;
_aspectratio = anywheresoftware.b4a.keywords.Common.True;
// -1 turns the minimum check off until a dialog supplies its own; the maximum is replaced by each
// _showdialog.
_mminlength = (int) (-1);
_mmaxlength = (int) (1);
_mtitlecolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mmsgcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mposcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mcanccolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mnegcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mtextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mhintcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_mtitlefont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
_mmsgfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
// Called before reading getAvailableHeight because only keybVisible writes the cached height;
// whatever is visible at this moment becomes the baseline.
_keyboardstatus();
_mavailheight = (int) (BA.ObjectToNumber(_nativeme.RunMethod("getAvailableHeight",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// Ticks every 100 ms under the "TypeTimer" prefix; it is enabled only while a dialog is open.
_typetimer.Initialize(ba,"TypeTimer",(long) (100));
_iskeybon = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Scans the host's children in index order and lets the last deciding child win. For [content,
 * overlay, another dialog panel] the overlay sets true at index 1 and the other panel sets false
 * at index 2. If the overlay is not a child, the result stays false.
 */
public boolean  _isontop() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
boolean _isontop = false;
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step4 = 1;
final int limit4 = (int) (_mact.getNumberOfViews()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))  ) {
_c.setObject((android.view.View)(_mact.GetView(_i).getObject()));
// The overlay also carries a "dialog" key in its tag, so it is matched here first to count as this
// dialog rather than a covering one.
if (_c.getObjectOrNull() instanceof android.view.ViewGroup && _c.equals((android.view.View)(_pnl.getObject()))) { 
_isontop = anywheresoftware.b4a.keywords.Common.True;
 }else 
{ 
// A child without a map tag, or with a map lacking "dialog", leaves the result as it is.
if (_c.getTag() instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((Map.MyMap)(_c.getTag()));
if (_m.ContainsKey((Object)("dialog"))) { 
_isontop = anywheresoftware.b4a.keywords.Common.False;};
 }}
;
 }
};
if (true) return _isontop;
return false;
}
public boolean  _isopened() throws Exception{
if (true) return _isopen;
return false;
}
public String  _keepaspectratio(boolean _val) throws Exception{
_aspectratio = _val;
return "";
}
/**
 * Finds the activity's root view through currentBaView, then asks keybVisible whether the visible
 * frame has shrunk to 80% of it or less. As a side effect it refreshes the cached available
 * height.
 */
public boolean  _keyboardstatus() throws Exception{
JavaObject _rootview = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_rootview = new JavaObject();
_rootview.setObject(_nativeme.RunMethod("currentBaView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v.setObject((android.view.View)(_rootview.RunMethod("getRootView",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
if (true) return BA.ObjectToBoolean(_nativeme.RunMethod("keybVisible",new Object[]{(Object)(_v.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.False)}));
return false;
}
public boolean  _keypress(int _keycode) throws Exception{
// The back key is consumed while this dialog is open and on top, even when it cannot be dismissed;
// in every other case false is returned so the host handles the key.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _isopen && _isontop()) { 
if (_candismiss) { 
_dismisscurrent();};
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Handler for the box panel's "pnlBox" click event; its body is empty, so a click on the box does
 * nothing.
 */
public String  _pnlbox_click() throws Exception{
return "";
}
public String  _resizeeditwindow() throws Exception{
// Edit height = min(max(text height, 50dip), box limit - box baseline + 50dip). At 1 px per dip,
// with baseline 400, limit 1000 and a measured 80, the edit is min(80, 650) = 80.
_edt.setHeight((int) (anywheresoftware.b4a.keywords.Common.Min(_getlabelheight((anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_edt.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_mpnlboxmaxhgt-_mpnlboxheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))));
// The box grows by the edit's growth past its 50dip start; in the same example, 400 + 80 - 50 =
// 430.
_pnlbox.setHeight((int) (_mpnlboxheight+_edt.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
if (_iskeybon) { 
// Same lifted position as the timer uses: bottom-aligned, then raised by the height the keyboard
// took. With overlay 1200, box 430 and available height 1200 falling to 700, top = 770 - 500 =
// 270.
_pnlbox.setTop((int) ((_pnl.getHeight()-_pnlbox.getHeight())-(_mavailheight-(double)(BA.ObjectToNumber(_nativeme.RunMethod("getAvailableHeight",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))))));
 }else {
_pnlbox.setTop((int) ((_pnl.getHeight()-_pnlbox.getHeight())/(double)2));
 };
// The shadow panel exists only on devices below API 21, so it is re-laid only when it was created.
if (_shadowpnl.IsInitialized()) { 
_shadowpnl.SetLayout((int) ((_pnlbox.getLeft()-_mborder/(double)2)),(int) ((_pnlbox.getTop()-_mborder/(double)2)),(int) (_pnlbox.getWidth()+_mborder),(int) (_pnlbox.getHeight()+_mborder));
 };
// Buttons follow the edit field 10dip below its bottom.
if (_mbtnp.IsInitialized()) { 
_mbtnp.setTop((int) (_edt.getTop()+_edt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));};
if (_mbtnn.IsInitialized()) { 
_mbtnn.setTop((int) (_edt.getTop()+_edt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));};
if (_mbtnc.IsInitialized()) { 
_mbtnc.setTop((int) (_edt.getTop()+_edt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));};
return "";
}
public String  _setfonts(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _titlefont,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _msgfont) throws Exception{
// The typefaces are read by the next _showdialog for the title, the message and the edit field.
try { 
_mtitlefont = _titlefont;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("12359300",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mtitlefont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
 };
try { 
_mmsgfont = _msgfont;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("12359307",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mmsgfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
 };
return "";
}
public String  _setminlength(int _val) throws Exception{
CSBuilder _cs = null;
// Applied at once to the current text; a length below the minimum disables the button, while a
// negative value or enough text enables it, matching the >= test in _edit_textchanged. For
// example, 4 with "abc" disables it, and -1 enables it.
_mminlength = _val;
if (_val>=0 && _edt.getText().length()<_val) { 
try { 
_mbtnp.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mbtnp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_mpos instanceof Integer))) {
case 0:
_cs = new CSBuilder();
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (35)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_mpos))))).PopAll();
_mbtnp.setText(BA.ObjectToCharSequence(_cs.getObject()));
 break;
default:
_mbtnp.setText(BA.ObjectToCharSequence(_mpos));
 break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("12949157",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
try { 
_mbtnp.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_mbtnp.setTextColor(_mposcolor);
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_mpos instanceof Integer))) {
case 0:
_cs = new CSBuilder();
_cs.Initialize().Color(_mposcolor).Size((int) (35)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_mpos))))).PopAll();
_mbtnp.setText(BA.ObjectToCharSequence(_cs.getObject()));
 break;
default:
_mbtnp.setText(BA.ObjectToCharSequence(_mpos));
 break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("12949138",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Bisects the text size so the text fits the label height, and returns -1 for a hidden label. The
 * start is clamped to 6..144 and the low bound is 5. The loop goes on while the range exceeds 0.5,
 * and text that still overflows then takes the low bound. A height equal to the label counts as
 * not fitting.
 */
public float  _settextsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,float _maxsize) throws Exception{
int _lblheight = 0;
int _textheight = 0;
float _lo = 0f;
float _hi = 0f;
float _mid = 0f;
float _fontscale = 0f;
if (_lbl.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return (float) (-1);};
// System font scale; it divides the half-range step, so with a scale above 1 each step moves less
// than halfway. With lo 5, hi 24 and scale 1.25, mid = 5 + 9.5 / 1.25 = 12.6.
_fontscale = (float) (BA.ObjectToNumber(_nativeme.RunMethod("getUserFontScale",new Object[0])));
// For example, a request of 24 stays 24, 200 becomes 144 and 3 becomes 6.
_hi = (float) (anywheresoftware.b4a.keywords.Common.Max(6.0F,anywheresoftware.b4a.keywords.Common.Min(_maxsize,144.0)));
_lbl.setTextSize(_hi);
// The label's height is read once; only its text size changes during the search.
_lblheight = _lbl.getHeight();
_textheight = (int) (BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl.getText())})));
_lo = 5.0F;
// Binary search for the largest size whose text fits the label height
while ((_hi-_lo)>0.5F) {
// With scale 1 and a start range of 5..24: mid 14.5 fits, so lo = 14.5; mid 19.25 is too tall, so
// hi = 19.25; then 16.875, and so on until the range is 0.5 or less.
_mid = (float) (_lo+((_hi-_lo)/(double)2/(double)_fontscale));
_lbl.setTextSize(_mid);
_textheight = (int) (BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl.getText())})));
if (_textheight>=_lblheight) { 
_hi = _mid;
 }else {
_lo = _mid;
 };
 }
;
// This tests the height measured at the last mid. If that size was too tall, the label falls back
// to lo, the largest size seen to fit; if it fit, the last mid already equals lo.
if (_textheight>_lblheight) { 
_lbl.setTextSize(_lo);};
if (true) return _lbl.getTextSize();
return 0f;
}
public String  _showdialog(anywheresoftware.b4a.objects.collections.Map _params) throws Exception{
LabelWrapper _ico = null;
ImageViewWrapper _img = null;
LabelWrapper _fa = null;
int _icontype = 0;
int _dialw = 0;
Map _dialogtag = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
CSBuilder _cs3 = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sl = null;
anywheresoftware.b4a.objects.LabelWrapper _msg = null;
anywheresoftware.b4a.objects.LabelWrapper[] _line = null;
int _linewdt = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdinput = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbtn = null;
int _btnhgt = 0;
int _btnrowhgt = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btnp = null;
anywheresoftware.b4a.objects.collections.Map _btnptag = null;
int _count = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btnc = null;
anywheresoftware.b4a.objects.collections.Map _btnctag = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnn = null;
anywheresoftware.b4a.objects.collections.Map _btnntag = null;
CSBuilder _cs = null;
int _btnwdt = 0;
double _fitsize = 0;
float _fmin = 0f;
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
BA.IterableList _allviews = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _clrs = null;
LabelWrapper _fade = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbox = null;
// Captions are copied into fields so _edit_textchanged and _setminlength can rebuild the positive
// caption later.
_mpos = _params.Get((Object)("positive"));
_mneg = _params.Get((Object)("negative"));
_mcanc = _params.Get((Object)("cancel"));
_mmaxlength = (int) (BA.ObjectToNumber(_params.Get((Object)("maxlength"))));
// In landscape with aspect ratio kept, the width equals the host height; otherwise it is 90% of
// the host width. A 1920x1080 landscape host gives 1080, and a 1080-wide portrait host gives 972.
if (_mact.getWidth()>_mact.getHeight()) { 
if (_aspectratio) { 
_dialw = _mact.getHeight();
 }else {
_dialw = (int) (_mact.getWidth()*0.9);
 };
 }else {
_dialw = (int) (_mact.getWidth()*0.9);
 };
if (_params.Get((Object)("icon"))!= null) { 
// Bitmap maps to case 0, Integer, a FontAwesome code, to case 1, and SpannableStringBuilder, as
// built by CSBuilder, to case 2; any other type shows no icon.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_params.Get((Object)("icon")) instanceof Bitmap),(_params.Get((Object)("icon")) instanceof Integer),(_params.Get((Object)("icon")) instanceof SpannableStringBuilder))) {
case 0:
_icontype = _icon_bitmap;
_img = new ImageViewWrapper();
_img.Initialize(ba,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 break;
case 1:
_icontype = _icon_fa;
_fa = new LabelWrapper();
_fa.Initialize(ba,"");
_fa.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_fa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break;
case 2:
_icontype = _icon_csbuilder;
_ico = new LabelWrapper();
_ico.Initialize(ba,"");
_ico.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_ico.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break;
default:
_icontype = _icon_none;
 break;
}
;
 }else {
_icontype = _icon_none;
 };
// Built hidden and shown only at the end, once every row has its final place. Its "dialog" prefix
// routes clicks on the dim area to _dialog_click.
_pnl.Initialize(ba,"dialog");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (127),(int) (0),(int) (0),(int) (0)));
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnl.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
// The tag's "event" lets the outside-click and dismiss paths find the callback, and its "dialog"
// key marks this overlay for _isontop.
_dialogtag = new Map();
_dialogtag.Initialize();
_dialogtag.Put((Object)("button"),(Object)(_key_none));
_dialogtag.Put((Object)("event"),_params.Get((Object)("event")));
_dialogtag.Put((Object)("dialog"),(Object)("dialoginput"));
_pnl.setTag((Object)(_dialogtag.getObject()));
// The overlay covers the whole host.
_mact.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_mact.getWidth(),_mact.getHeight());
_pnlbox.Initialize(ba,"pnlBox");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
_pnlbox.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The box starts at height 0 and grows as each row is added; its current height serves as the y
// position of the next row.
_pnl.AddView((android.view.View)(_pnlbox.getObject()),(int) ((_pnl.getWidth()-_dialw)/(double)2),(int) (0),_dialw,(int) (0));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(ba,"");
_title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_title.setTypeface((android.graphics.Typeface)(_mtitlefont.getObject()));
_title.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_title.setTextColor(_mtitlecolor);
_title.setTextSize((float) (18));
_title.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_title.setText(BA.ObjectToCharSequence(_params.Get((Object)("title"))));
// The order here differs from the switch above: case 1 is the spannable icon in _ico and case 2 is
// the FontAwesome code in _fa.
switch (BA.switchObjectToInt(_icontype,_icon_bitmap,_icon_csbuilder,_icon_fa,_icon_none)) {
case 0:
_pnlbox.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_pnlbox.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_img.setBitmap((android.graphics.Bitmap)(_params.Get((Object)("icon"))));
 break;
case 1:
_pnlbox.AddView((android.view.View)(_ico.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_ico.setText(BA.ObjectToCharSequence(_params.Get((Object)("icon"))));
_settextsize(_ico,(float) (72));
 break;
case 2:
_pnlbox.AddView((android.view.View)(_fa.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_cs3 = new CSBuilder();
_cs3.Initialize().Color(_mtitlecolor).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_params.Get((Object)("icon"))))))).PopAll();
_fa.setText(BA.ObjectToCharSequence(_cs3.getObject()));
_settextsize(_fa,(float) (72));
 break;
case 3:
_pnlbox.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 break;
}
;
_title.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_title.setEllipsize("END");
// The box grows by the title's 40dip row.
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_title.getHeight()));
_sl = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sl.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_sl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The scroll view starts at 0 height; it is sized after the message has been measured.
_pnlbox.AddView((android.view.View)(_sl.getObject()),(int) (0),_pnlbox.getHeight(),_pnlbox.getWidth(),(int) (0));
_msg = new anywheresoftware.b4a.objects.LabelWrapper();
_msg.Initialize(ba,"");
_msg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_msg.setTypeface((android.graphics.Typeface)(_mmsgfont.getObject()));
_msg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_msg.setTextColor(_mmsgcolor);
_msg.setTextSize((float) (16));
_msg.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_msg.setText(BA.ObjectToCharSequence(_params.Get((Object)("message"))));
// Separator lines above and below the message
_line = new anywheresoftware.b4a.objects.LabelWrapper[(int) (2)];
{
int d0 = _line.length;
for (int i0 = 0;i0 < d0;i0++) {
_line[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_line[(int) (0)].Initialize(ba,"");
_line[(int) (0)].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_line[(int) (1)].Initialize(ba,"");
_line[(int) (1)].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_linewdt = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
// Top separator at the scroll view's top; the message is placed _linewdt lower inside the scroll
// panel so the line does not cover it.
_pnlbox.AddView((android.view.View)(_line[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_linewdt);
_sl.getPanel().AddView((android.view.View)(_msg.getObject()),(int) (0),_linewdt,_sl.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// Measured only after the label is added, because the measurement needs its layout width. The
// height is max(measured, 30dip) + 10dip.
_msg.setHeight((int) (_getlabelheight(_msg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_sl.getPanel().setHeight(_msg.getHeight());
// The scroll height is capped at the overlay height less the title and 170dip reserved for the
// other rows. At 1 px per dip, an overlay of 1200 with a 40 title gives a cap of 990.
_sl.setHeight((int) (anywheresoftware.b4a.keywords.Common.Min(_sl.getPanel().getHeight(),_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_title.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))));
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_sl.getHeight()));
_pnlbox.AddView((android.view.View)(_line[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_linewdt);
// 10dip gap under the bottom separator before the edit field.
_pnlbox.setHeight((int) (_pnlbox.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_cdinput = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdinput.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)));
// "Edit" is the event prefix that routes text changes to _edit_textchanged.
_edt.Initialize(ba,"Edit");
_edt.setBackground((android.graphics.drawable.Drawable)(_cdinput.getObject()));
_edt.setHintColor(_mhintcolor);
_edt.setTextColor(_mtextcolor);
_edt.setHint(BA.ObjectToString(_params.Get((Object)("hint"))));
_edt.setInputType((int) (BA.ObjectToNumber(_params.Get((Object)("inputmode")))));
_edt.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_edt.setPasswordMode(BA.ObjectToBoolean(_params.Get((Object)("pswmode"))));
_edt.setTypeface((android.graphics.Typeface)(_mmsgfont.getObject()));
_edt.setTextSize((float) (16));
_edt.setText(BA.ObjectToCharSequence(_params.GetDefault((Object)("default"),(Object)(""))));
_edt.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_edt.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
// The edit field starts at 50dip, which is the baseline _resizeeditwindow subtracts.
_pnlbox.AddView((android.view.View)(_edt.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_edt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_cdbtn = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdbtn.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)));
_btnhgt = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
// Counts the captions that are not null, which sets how many buttons share the row.
_count = (int) (0);
_btnp = new anywheresoftware.b4a.objects.ButtonWrapper();
// Only a non-null caption creates a button, and only then is _mbtnp pointed at it.
if (_params.Get((Object)("positive"))!= null) { 
_count = (int) (_count+1);
_btnp.Initialize(ba,"Button");
_btnptag = new anywheresoftware.b4a.objects.collections.Map();
_btnptag.Initialize();
_btnptag.Put((Object)("button"),(Object)(_key_positive));
_btnptag.Put((Object)("event"),_params.Get((Object)("event")));
_btnp.setTag((Object)(_btnptag.getObject()));
_btnp.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btnp.setBackground((android.graphics.drawable.Drawable)(_cdbtn.getObject()));
_btnp.setTextColor(_mposcolor);
_btnp.setTextSize((float) (12));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_params.Get((Object)("positive")) instanceof Integer))) {
case 0:
_cs = new CSBuilder();
_cs.Initialize().Color(_mposcolor).Size((int) (35)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_params.Get((Object)("positive"))))))).PopAll();
_btnp.setText(BA.ObjectToCharSequence(_cs.getObject()));
 break;
default:
_btnp.setText(BA.ObjectToCharSequence(_params.Get((Object)("positive"))));
 break;
}
;
_mbtnp = _btnp;
 };
if (_params.Get((Object)("cancel"))!= null) { 
_count = (int) (_count+1);};
if (_params.Get((Object)("negative"))!= null) { 
_count = (int) (_count+1);};
_btnc = new anywheresoftware.b4a.objects.ButtonWrapper();
if (_params.Get((Object)("cancel"))!= null) { 
_btnc.Initialize(ba,"Button");
_btnctag = new anywheresoftware.b4a.objects.collections.Map();
_btnctag.Initialize();
_btnctag.Put((Object)("button"),(Object)(_key_cancel));
_btnctag.Put((Object)("event"),_params.Get((Object)("event")));
_btnc.setTag((Object)(_btnctag.getObject()));
_btnc.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btnc.setBackground((android.graphics.drawable.Drawable)(_cdbtn.getObject()));
_btnc.setTextColor(_mcanccolor);
_btnc.setTextSize((float) (12));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_params.Get((Object)("cancel")) instanceof Integer))) {
case 0:
_cs = new CSBuilder();
_cs.Initialize().Color(_mcanccolor).Size((int) (35)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_params.Get((Object)("cancel"))))))).PopAll();
_btnc.setText(BA.ObjectToCharSequence(_cs.getObject()));
 break;
default:
_btnc.setText(BA.ObjectToCharSequence(_params.Get((Object)("cancel"))));
 break;
}
;
_mbtnc = _btnc;
 };
_btnn = new anywheresoftware.b4a.objects.ButtonWrapper();
if (_params.Get((Object)("negative"))!= null) { 
_btnn.Initialize(ba,"Button");
_btnntag = new anywheresoftware.b4a.objects.collections.Map();
_btnntag.Initialize();
_btnntag.Put((Object)("button"),(Object)(_key_negative));
_btnntag.Put((Object)("event"),_params.Get((Object)("event")));
_btnn.setTag((Object)(_btnntag.getObject()));
_btnn.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btnn.setBackground((android.graphics.drawable.Drawable)(_cdbtn.getObject()));
_btnn.setTextColor(_mnegcolor);
_btnn.setTextSize((float) (12));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_params.Get((Object)("negative")) instanceof Integer))) {
case 0:
_cs = new CSBuilder();
_cs.Initialize().Color(_mnegcolor).Size((int) (35)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_params.Get((Object)("negative"))))))).PopAll();
_btnn.setText(BA.ObjectToCharSequence(_cs.getObject()));
 break;
default:
_btnn.setText(BA.ObjectToCharSequence(_params.Get((Object)("negative"))));
 break;
}
;
_mbtnn = _btnn;
 };
// (dialog width - 10dip - 10dip per button) / count. At 1 px per dip, with width 900 and 3
// buttons: (900 - 10 - 30) / 3 = 286.
_btnwdt = (int) ((_dialw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_count)/(double)_count);
// One button sits at 10dip. With two, negative or cancel goes left and cancel or positive right.
// With three, the order is negative, cancel, positive at 10, 20 + w and 30 + 2w; in the example
// above, 10, 306 and 602.
switch (BA.switchObjectToInt(_count,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0:
 break;
case 1:
if (_params.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_btnwdt,_btnhgt);};
if (_params.Get((Object)("cancel"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_btnwdt,_btnhgt);};
if (_params.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_btnwdt,_btnhgt);};
 break;
case 2:
if (_params.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_btnwdt,_btnhgt);};
if (_params.Get((Object)("cancel"))!= null) { 
if (_params.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_btnwdt,_pnlbox.getHeight(),_btnwdt,_btnhgt);
 }else {
_pnlbox.AddView((android.view.View)(_btnc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_btnwdt,_btnhgt);
 };
 };
if (_params.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_btnwdt,_pnlbox.getHeight(),_btnwdt,_btnhgt);};
 break;
case 3:
_pnlbox.AddView((android.view.View)(_btnn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_btnwdt,_btnhgt);
_pnlbox.AddView((android.view.View)(_btnc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_btnwdt,_pnlbox.getHeight(),_btnwdt,_btnhgt);
_pnlbox.AddView((android.view.View)(_btnp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+_btnwdt+_btnwdt,_pnlbox.getHeight(),_btnwdt,_btnhgt);
 break;
}
;
// Height of the button row, zero when there are no buttons
if (_count!=0) { 
// 40dip when at least one button exists.
_btnrowhgt = _btnhgt;
 }else {
_btnrowhgt = 0;
 };
// fmin starts at 144. Each String caption is fitted with a maximum of 24 and can only lower it;
// FontAwesome captions are skipped, so fmin stays 144 when no caption is text.
_fitsize = 0;
_fmin = (float) (144);
if (_params.Get((Object)("positive"))!= null) { 
_btnp.setHeight(_btnrowhgt);
if (_params.Get((Object)("positive")) instanceof String) { 
// The Button is wrapped as a label, since Button extends TextView and _settextsize needs only
// TextView methods.
_fitsize = _settextsize((anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnp.getObject()))),(float) (24));
_fmin = (float) (anywheresoftware.b4a.keywords.Common.Min(_fitsize,_fmin));
 };
 };
if (_params.Get((Object)("cancel"))!= null) { 
_btnc.setHeight(_btnrowhgt);
if (_params.Get((Object)("cancel")) instanceof String) { 
_fitsize = _settextsize((anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnc.getObject()))),(float) (24));
_fmin = (float) (anywheresoftware.b4a.keywords.Common.Min(_fitsize,_fmin));
 };
 };
if (_params.Get((Object)("negative"))!= null) { 
_btnn.setHeight(_btnrowhgt);
if (_params.Get((Object)("negative")) instanceof String) { 
_fitsize = _settextsize((anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnn.getObject()))),(float) (24));
_fmin = (float) (anywheresoftware.b4a.keywords.Common.Min(_fitsize,_fmin));
 };
 };
// Give all dialog buttons the same (smallest) text size
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// All descendants of the box are searched, but only Buttons whose tag map has a "button" key get
// the shared size.
_allviews = _pnlbox.GetAllViewsRecursive();
{
final int viewCount = _allviews.getSize();
for (int index = 0;index < viewCount ;index++){
_c.setObject((android.view.View)(_allviews.Get(index)));
if (_c.getObjectOrNull() instanceof android.widget.Button) { 
if (_c.getTag()!= null) { 
final anywheresoftware.b4a.objects.ButtonWrapper _b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(_c.getObject()));
final anywheresoftware.b4a.objects.collections.Map _bm = new anywheresoftware.b4a.objects.collections.Map();
_bm.setObject((Map.MyMap)(_b.getTag()));
if (_bm.ContainsKey((Object)("button"))) { 
_b.setTextSize(_fmin);
 };
 };
 };
 }
};
// The box grows by the button row plus a 10dip bottom margin, and only when there are buttons.
if (_btnrowhgt!=0) { 
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_btnrowhgt+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));};
// Centers the box vertically but never higher than 25dip from the top.
_pnlbox.setTop((int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(_pnl.getHeight()-_pnlbox.getHeight())/(double)2)));
// The finished height and a limit 50dip short of the overlay are the baseline and the cap for
// _resizeeditwindow.
_mpnlboxheight = _pnlbox.getHeight();
_mpnlboxmaxhgt = (int) (_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// True when the message is taller than the capped scroll view.
if (_sl.getPanel().getHeight()>_sl.getHeight()) { 
// Message does not fit: fade its bottom edge and hint that it scrolls
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// From fully transparent white to opaque white, top to bottom.
_clrs = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255))};
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_clrs);
_fade = new LabelWrapper();
_fade.Initialize(ba,"");
_fade.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
// A 25dip band along the bottom of the scroll view, inset 10dip on each side.
_pnlbox.AddView((android.view.View)(_fade.getObject()),_sl.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_sl.getTop()+_sl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),_sl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The scroll content grows by the fade's height, so the last line can scroll up past the band.
_sl.getPanel().setHeight(_sl.getPanel().getHeight()+_fade.getHeight());
_cs = new CSBuilder();
// A toast built from two FontAwesome character codes separated by a space.
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (35)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61538)))).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61539)))).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),anywheresoftware.b4a.keywords.Common.False);
 }else {
// When the whole message fits, the bottom separator is hidden.
_line[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Before Lollipop there is no elevation, so a shadow panel is drawn instead
if ((int) (BA.ObjectToNumber(_nativeme.RunMethod("getSdkVersion",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))<21) { 
// Box-colored drawable with a translucent black border of _mborder pixels.
_cdbox = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdbox.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_mborder,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (47),(int) (0),(int) (0),(int) (0)));
_shadowpnl.Initialize(ba,"");
_shadowpnl.setBackground((android.graphics.drawable.Drawable)(_cdbox.getObject()));
// Centered on the box and larger by _mborder; it is added after the box, so the box is brought
// back in front.
_pnl.AddView((android.view.View)(_shadowpnl.getObject()),(int) (_pnlbox.getLeft()-_mborder/(double)2),(int) (_pnlbox.getTop()-_mborder/(double)2),_pnlbox.getWidth()+_mborder,_pnlbox.getHeight()+_mborder);
_pnlbox.BringToFront();
 }else {
// One unit above the overlay's 24dip elevation, so the box draws its own shadow over the dim
// layer.
_pnlbox.setElevation((float) (_pnl.getElevation()+1));
 };
// Runs after the positive button exists, so its enabled state and color match the default text.
_setminlength((int) (BA.ObjectToNumber(_params.Get((Object)("minlength")))));
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isopen = anywheresoftware.b4a.keywords.Common.True;
// Polling begins only now; every close path disables it again.
_typetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _typetimer_tick() throws Exception{
// Acts only when the keyboard state changes: on appearing, the box is bottom-aligned and raised by
// (baseline height - current height); on disappearing, it is re-centered, here without the 25dip
// floor used by _showdialog.
if (_keyboardstatus() && _iskeybon==anywheresoftware.b4a.keywords.Common.False) { 
_iskeybon = anywheresoftware.b4a.keywords.Common.True;
// _keyboardstatus has just refreshed the cached height that getAvailableHeight returns here.
_pnlbox.setTop((int) ((_pnl.getHeight()-_pnlbox.getHeight())-(_mavailheight-(double)(BA.ObjectToNumber(_nativeme.RunMethod("getAvailableHeight",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))))));
if (_shadowpnl.IsInitialized()) { 
_shadowpnl.SetLayout((int) ((_pnlbox.getLeft()-_mborder/(double)2)),(int) ((_pnlbox.getTop()-_mborder/(double)2)),(int) (_pnlbox.getWidth()+_mborder),(int) (_pnlbox.getHeight()+_mborder));
 };
 }else if(_keyboardstatus()==anywheresoftware.b4a.keywords.Common.False && _iskeybon) { 
_iskeybon = anywheresoftware.b4a.keywords.Common.False;
_pnlbox.setTop((int) ((_pnl.getHeight()-_pnlbox.getHeight())/(double)2));
if (_shadowpnl.IsInitialized()) { 
_shadowpnl.SetLayout((int) ((_pnlbox.getLeft()-_mborder/(double)2)),(int) ((_pnlbox.getTop()-_mborder/(double)2)),(int) (_pnlbox.getWidth()+_mborder),(int) (_pnlbox.getHeight()+_mborder));
 };
 };
return "";
}
/**
 * Dispatches RESIZEEDITWINDOW, which _edit_textchanged posts with CallSubDelayed; the sender is
 * stored first so Sender works inside the sub, and any other name is reported as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "RESIZEEDITWINDOW"))
	return _resizeeditwindow();
return BA.SubDelegator.SubNotFound;
}

/**
 * Lets a RunMethod call with a String argument reach the CharSequence version.
 */
public int  MeasureMultilineTextHeight(final android.widget.TextView tv, String text) {
	return MeasureMultilineTextHeight(tv, (CharSequence) text);
}
public int  MeasureMultilineTextHeight(final android.widget.TextView tv, CharSequence text) {
	// Lays the text out at the view's layout width minus its horizontal padding, with spacing
	// multiplier 1.0 and no extra spacing; the view needs layout params, so it must already have a
	// parent.
	android.text.StaticLayout textLayout = new android.text.StaticLayout(text, tv.getPaint(),
			tv.getLayoutParams().width  - tv.getPaddingLeft() - tv.getPaddingRight(),
			android.text.Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
	// The top of line number lineCount is the bottom of the last line, that is, the total height;
	// divided by the line count it gives an average, so 3 lines totaling 120 give 40.
	lastLineHeight = textLayout.getLineTop(textLayout.getLineCount()) / textLayout.getLineCount();
	return textLayout.getLineTop(textLayout.getLineCount());
}
public int getLastLineHeight() {
	return lastLineHeight;
}
/**
 * Font scale from the application's current configuration; it is 1.0 at the default setting.
 */
public float getUserFontScale() {
	return anywheresoftware.b4a.BA.applicationContext.getResources().getConfiguration().fontScale;
}
/**
 * Static; the instance call through RunMethod reaches it.
 */
public static int getSdkVersion() {
	return android.os.Build.VERSION.SDK_INT;
}
public Object currentBaView() throws Exception {
	// Starts from the activity BA and searches each class, from the concrete one upwards, for a
	// declared field named "vg".
	anywheresoftware.b4a.BA aBa = this.ba.sharedProcessBA.activityBA.get();
	Class<?> objectClass = Class.forName("java.lang.Object");
	Class<?> currentClass = aBa.getClass();
	while (true) {
		try {
			java.lang.reflect.Field f = currentClass.getDeclaredField("vg");
			f.setAccessible(true);
			return f.get(aBa);
		} catch (Exception ex) {
			currentClass = currentClass.getSuperclass();
			// Object itself is never searched; once the walk reaches it, the exception from the
			// last failed lookup is rethrown.
			if (currentClass == objectClass)
				throw ex;
		}
	}
}
public boolean keybVisible(android.view.View v, boolean log) {
	android.graphics.Rect visibleFrame = new android.graphics.Rect();
	v.getWindowVisibleDisplayFrame(visibleFrame);
	// Height of the visible display frame; it is cached for getAvailableHeight.
	availableHeight = visibleFrame.bottom - visibleFrame.top;
	int totalHeight = v.getHeight();
	// The keyboard counts as visible when the frame is at most 80% of the view's height: 1400 of
	// 1920 (0.73) returns true, and 1850 of 1920 (0.96) returns false.
	boolean mostlyVisible = (double)availableHeight / totalHeight > 0.8;
	if (log) {
		anywheresoftware.b4a.BA.Log("Available display height = " + availableHeight);
		anywheresoftware.b4a.BA.Log("Total display height = " + totalHeight);
		anywheresoftware.b4a.BA.Log("softkeyboard visible = " + !mostlyVisible);
	}
	return !mostlyVisible;
}
public int getAvailableHeight() {
	return availableHeight;
}
/**
 * Asks the input method manager to hide the soft input for the window that holds the given view,
 * with flags 0.
 */
public void HideKeyboard(android.view.View v) {
	((android.view.inputmethod.InputMethodManager) anywheresoftware.b4a.BA.applicationContext.getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
}
}
