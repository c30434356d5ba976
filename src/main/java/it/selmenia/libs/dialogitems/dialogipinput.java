/*
 * Turns IP address entry requests into modal dialogs drawn with views over a host panel.
 * _addipinputdialog packs its arguments into a map and appends it to _msglist. _showdialog builds
 * a dimmed full-size panel holding a white box with title, optional icon, scrolling message, edit
 * field and up to three buttons, then starts _typetimer. While the dialog is open,
 * _edit_textchanged checks the text against the IPv4 or IPv6 pattern and the minimum length to
 * enable the positive button, and defers ResizeEditWindow through callSub to grow the field.
 * _typetimer_tick polls the soft keyboard every 100 ms and moves the box above it. Each closing
 * path removes the panel, clears _isopen, drops element 0 and shows the next queued map; the
 * native helpers are reached through _nativeme, so _initialize must run first.
 */
package it.selmenia.libs.dialogitems;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Shows IP address input dialogs one at a time over the panel passed to Initialize. Requests queue
 * in _msglist, and while a dialog is open, element 0 is the one on screen. Each close by a button,
 * an outside tap, Back or DismissCurrent raises <event>_Click on the events module with the button
 * key and the text, if the module has it, through CallSubDelayed3, so the event runs after the
 * closing handler returns. DismissAll raises nothing.
 */
public class dialogipinput extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: filled once by loadHtSubs on the first innerInitialize, then
     * handed to each later BA so the class is scanned only once.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only on the first call for this instance, but every call ends by running the
     * class_globals sub. Calling _initialize again therefore resets all fields, dropping queued
     * requests and the current view wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "it.selmenia.libs.dialogitems.dialogipinput");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches reach _class_globals, which replaces every wrapper field with a fresh
        // uninitialized object.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", dialogipinput.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Wraps this instance once _initialize has run, so RunMethod can call the plain Java helpers below
 * by name.
 */
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
/**
 * Host panel: each dialog overlay is added as its child, and its size decides the dialog width.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mact = null;
/**
 * Module whose <event>_Click sub receives results; SubExists is checked against it before each
 * call.
 */
public Object _mmodule = null;
/**
 * Queue of request maps built by _addipinputdialog; only element 0 is ever shown, and it is
 * removed only after its dialog closes.
 */
public anywheresoftware.b4a.objects.collections.List _msglist = null;
public int _mtitlecolor = 0;
public int _mmsgcolor = 0;
public int _mposcolor = 0;
public int _mcanccolor = 0;
public int _mnegcolor = 0;
public int _mtextcolor = 0;
public int _mhintcolor = 0;
/**
 * True from the end of _showdialog until a closing path removes the overlay; _addipinputdialog
 * uses it to decide whether to show at once or wait.
 */
public boolean _isopen = false;
/**
 * Governs both outside taps in _dialog_click and the Back key in _keypress; _initialize sets it to
 * true.
 */
public boolean _candismiss = false;
/**
 * Read only in _showdialog, and only when the host is wider than tall.
 */
public boolean _aspectratio = false;
/**
 * Negative values turn off the length and address check in _edit_textchanged and _setminlength;
 * _showdialog sets it from the request map.
 */
public int _mminlength = 0;
/**
 * Text is cut only when this is above zero; _addipinputdialog always queues -1.
 */
public int _mmaxlength = 0;
/**
 * Selects which pattern _isvalidip uses for the dialog on screen; copied from the request map in
 * _showdialog.
 */
public boolean _mipv6 = false;
/**
 * Full-size dim overlay, re-created for each dialog with event prefix "dialog"; its tag map
 * supplies the event name to _dialog_click and _dismisscurrent.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbox = null;
/**
 * Initialized only on devices below API 21, so each IsInitialized check also tells whether a drawn
 * shadow has to follow the box.
 */
public anywheresoftware.b4a.objects.PanelWrapper _shadowpnl = null;
/**
 * Shadow frame width in raw pixels, not dip; the shadow extends half of it on each side of the
 * box.
 */
public int _mborder = 0;
/**
 * Box height as finished by _showdialog, with the edit field at 50 dip; _resizeeditwindow grows
 * the box from this base.
 */
public int _mpnlboxheight = 0;
/**
 * Overlay height minus 50 dip, the tallest the box may become when the edit field grows.
 */
public int _mpnlboxmaxhgt = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _edt = null;
/**
 * Point at the buttons of the most recent dialog that had them; _setminlength and
 * _edit_textchanged restyle _mbtnp.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _mbtnp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _mbtnn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _mbtnc = null;
/**
 * Caption of the positive button, kept so it can be redrawn in gray or in colour as the text
 * becomes valid.
 */
public Object _mpos = null;
public Object _mcanc = null;
public Object _mneg = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mtitlefont = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mmsgfont = null;
/**
 * Visible frame height taken in _initialize; the gap between it and a later reading is the height
 * the keyboard covers.
 */
public int _mavailheight = 0;
/**
 * Ticks every 100 ms while a dialog is open and runs _typetimer_tick.
 */
public anywheresoftware.b4a.objects.Timer _typetimer = null;
/**
 * Last keyboard state acted on, so the box moves only when the state changes and not on every
 * tick.
 */
public boolean _iskeybon = false;
public int _key_none = 0;
public int _key_positive = 0;
public int _key_cancel = 0;
public int _key_negative = 0;
public int _input_type_none = 0;
public int _input_type_numbers = 0;
public int _input_type_decimal_numbers = 0;
public int _input_type_text = 0;
public int _input_type_phone = 0;
public int _icon_none = 0;
public int _icon_bitmap = 0;
public int _icon_fa = 0;
public int _icon_csbuilder = 0;
/**
 * Forwards to the CharSequence version so a String can be passed as well.
 */
public int  MeasureMultilineTextHeight(android.widget.TextView tv,String Text){
        return MeasureMultilineTextHeight(tv, (CharSequence) Text);
}
/**
 * Average line height from the last measurement, read by getLastLineHeight.
 */
int lastLineHeight=0;
/**
 * Visible frame height in pixels, written as a side effect of keybVisible.
 */
int availableHeight=0;
/**
 * Lays the text out with a StaticLayout wrapped at the view's layout width minus its left and
 * right padding, with line spacing 1 and no extra spacing, and returns the top of the line after
 * the last, which is the full text height in pixels. The view needs layout params, so it must
 * already have been added to a parent.
 */
public int  MeasureMultilineTextHeight(android.widget.TextView tv,CharSequence Text){
	android.text.StaticLayout textLayout = new android.text.StaticLayout(Text, tv.getPaint(), 
		tv.getLayoutParams().width - tv.getPaddingLeft() - tv.getPaddingRight(),
		android.text.Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
	// Integer average over all lines, for example 90 px over 3 lines stores 30.
	this.lastLineHeight = textLayout.getLineTop(textLayout.getLineCount())/textLayout.getLineCount();
	return textLayout.getLineTop(textLayout.getLineCount());
}
public int getLastLineHeight(){
	return lastLineHeight;
 }
/**
 * System font scale, 1.0 by default and larger when the user picks bigger text; _settextsize
 * divides its search step by it.
 */
public float  getUserFontScale(){
	return anywheresoftware.b4a.BA.applicationContext.getResources().getConfiguration().fontScale;
 }
/**
 * Compared with 21 in _showdialog to choose between elevation and a drawn shadow.
 */
public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }
// Reads the activity's root view field "vg", walking up the class hierarchy until it is found.
public Object  currentBaView() throws Exception{
			// Works on the activity of the shared process BA, not on this class's own BA.
			BA ba = this.ba.sharedProcessBA.activityBA.get();
    		// Upper bound of the search: the walk stops before reaching Object and rethrows
    		// instead.
    		Class<?> cls = Class.forName("java.lang.Object");

	        Class<? extends Object> jclass = ba.getClass();
	        for(;;) {
	            try {
	                // getDeclaredField sees only fields declared on that exact class, which is why
	                // the loop climbs the hierarchy when the field is inherited.
	                Field vg = jclass.getDeclaredField("vg");
	                vg.setAccessible(true);
	                return vg.get(ba);

	            } catch (Exception e) {
	                // On failure, moves one class up; if the next class would be Object, the last
	                // exception is rethrown to the caller.
	                Class<? extends Object> superclass = jclass.getSuperclass();
	                if (superclass == cls)
	                    throw e;
	                else
	                    jclass = superclass;
	            }
	        }
}

// The soft keyboard counts as visible when the visible frame is no more than 80% of the view height.
public boolean  keybVisible(android.view.View view, boolean log){
		
		// getWindowVisibleDisplayFrame fills r with the part of the window that is not covered by
		// the keyboard or the system bars.
		android.graphics.Rect r = new android.graphics.Rect();
		view.getWindowVisibleDisplayFrame(r);
		// Stored so getAvailableHeight returns the value from this call; a stale value remains
		// until keybVisible runs again.
		this.availableHeight = r.bottom - r.top;
	 	int totalHeight= view.getHeight();
	 	// Example: a total of 2000 px with 1100 visible gives 0.55, so the keyboard is reported;
	 	// 1800 visible gives 0.9, so it is not. A ratio of exactly 0.8 is reported as the keyboard
	 	// showing.
	 	boolean mostlyVisible= ((double)this.availableHeight / (double)totalHeight>0.8) ;
		if (log){
			anywheresoftware.b4a.BA.Log("Available display height = "+availableHeight);
			anywheresoftware.b4a.BA.Log("Total display height = "+totalHeight);
			anywheresoftware.b4a.BA.Log("softkeyboard visible = "+!mostlyVisible);
		}
		return !mostlyVisible;
 }

public int  getAvailableHeight(){
		return availableHeight;
 }
/**
 * Asks the input method service to hide whatever soft keyboard is attached to the view's window;
 * flag 0 sets no extra conditions.
 */
public  void HideKeyboard(android.view.View view) {
        	android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) anywheresoftware.b4a.BA.applicationContext.
                getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
 }
/**
 * Queues one request and returns "". Each of positive, cancel and negative may be null to leave
 * that button out, a String for a text caption, or an Integer glyph code; hint and default must
 * not be null because they are lower-cased.
 */
public String _addipinputdialog(String _title,String _message,Object _positive,Object _cancel,Object _negative,Object _icon,String _hint,String _default,boolean _ipv6mode,String _eventname) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("title"),(Object)(_title));
_m.Put((Object)("message"),(Object)(_message));
_m.Put((Object)("positive"),_positive);
_m.Put((Object)("cancel"),_cancel);
_m.Put((Object)("negative"),_negative);
_m.Put((Object)("icon"),_icon);
// Lower-cased so a pasted default or hint matches the IPv6 pattern, which accepts only lower-case
// hex.
_m.Put((Object)("hint"),(Object)(_hint.toLowerCase()));
_m.Put((Object)("default"),(Object)(_default.toLowerCase()));
_m.Put((Object)("maxlength"),(Object)(-1));
_m.Put((Object)("ipv6mode"),(Object)(_ipv6mode));
// IPv6 needs letters, so it gets the text keyboard; the minimum 15 is eight one-digit groups plus
// seven colons. IPv4 gets the phone keyboard, and 7 is the length of the shortest address such as
// 0.0.0.0.
if (_ipv6mode) { 
_m.Put((Object)("inputmode"),(Object)(_input_type_text));
_m.Put((Object)("minlength"),(Object)(15));
 }else {
_m.Put((Object)("inputmode"),(Object)(_input_type_phone));
_m.Put((Object)("minlength"),(Object)(7));
 };
_m.Put((Object)("event"),(Object)(_eventname));
// Added even while a dialog is open; it then waits until every earlier request has been closed.
_msglist.Add(_m.getObject());
// With no dialog open the queue normally holds only this request, so element 0 is the map just
// added.
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
anywheresoftware.b4a.objects.collections.Map _next = new anywheresoftware.b4a.objects.collections.Map();
_next.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int)(0))));
_showdialog(_next);};
return "";
}
/**
 * Handles every dialog button: the tag map set in _showdialog says which key was pressed and which
 * event to raise.
 */
public String _button_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
// Keyboard and timer are stopped before the views go, so a pending tick does not move a box that
// has just been removed.
_hidekeyboard();
_typetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_b.getTag()));
// RemoveAllViews clears the box, then RemoveView detaches the overlay from the host panel.
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
// If the module has no <event>_Click sub nothing is raised, but the queue still moves on.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_m.Get((Object)("event")))+"_Click")) { 
// The text is read now, before _showdialog re-creates _edt for the next request, while the event
// itself runs only after this handler returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_m.Get((Object)("event")))+"_Click",_m.Get((Object)("button")),(Object)(_edt.getText()));};
// Drops the request that was just closed; the size check keeps an empty list from failing.
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int)(0));};
// Shows the next queued request at once, so the event for the closed dialog runs after the next
// dialog is already on screen.
if (_msglist.getSize()>0) { 
anywheresoftware.b4a.objects.collections.Map _next = new anywheresoftware.b4a.objects.collections.Map();
_next.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int)(0))));
_showdialog(_next);};
return "";
}
/**
 * Resets every field to its starting value; _initialize later overwrites colours, fonts, lengths
 * and flags.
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
_mtextcolor = 0;
_mhintcolor = 0;
_isopen = false;
_candismiss = false;
_aspectratio = false;
_mminlength = 0;
_mmaxlength = 0;
_mipv6 = false;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbox = new anywheresoftware.b4a.objects.PanelWrapper();
_shadowpnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Raw pixels, not dip, so the shadow frame is thinner on denser screens.
_mborder = (int) (20);
_mpnlboxheight = 0;
_mpnlboxmaxhgt = 0;
_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
_mbtnp = new anywheresoftware.b4a.objects.ButtonWrapper();
_mbtnn = new anywheresoftware.b4a.objects.ButtonWrapper();
_mbtnc = new anywheresoftware.b4a.objects.ButtonWrapper();
_mpos = new Object();
_mcanc = new Object();
_mneg = new Object();
_mtitlefont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mmsgfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mavailheight = 0;
_typetimer = new anywheresoftware.b4a.objects.Timer();
_iskeybon = anywheresoftware.b4a.keywords.Common.False;
// Button keys passed as the first argument of <event>_Click; KEY_NONE marks a close without a
// button.
_key_none = (int) (0);
_key_positive = (int) (1);
_key_cancel = (int) (2);
_key_negative = (int) (3);
// Android input type flags for the edit field.
_input_type_none = (int) (0);
_input_type_numbers = (int) (2);
_input_type_decimal_numbers = (int) (12290);
_input_type_text = (int) (1);
_input_type_phone = (int) (3);
// Icon kinds chosen in _showdialog from the runtime type of the icon argument.
_icon_none = (int) (0);
_icon_bitmap = (int) (1);
_icon_fa = (int) (2);
_icon_csbuilder = (int) (3);
return "";
}
/**
 * Takes effect at once, also for a dialog already on screen, and also controls whether Back closes
 * it.
 */
public String _clickoutsidetodismiss(boolean _dismiss) throws Exception{
_candismiss = _dismiss;
return "";
}
/**
 * An int always formats as a number, so both colours are always stored. They apply to dialogs
 * built later, though the text colour is not changed on a field that already exists.
 */
public String _customizeinputcolor(int _textcolor,int _hintcolor) throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_textcolor))) { 
_mtextcolor = _textcolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_hintcolor))) { 
_mhintcolor = _hintcolor;};
return "";
}
/**
 * Same pattern as _customizeinputcolor. The positive colour also reaches the dialog on screen,
 * because _edit_textchanged redraws that button with _mposcolor on the next keystroke.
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
 * Sender is the overlay, the only view with the "dialog" event prefix; the keyboard is hidden even
 * when the tap does not close the dialog.
 */
public String _dialog_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_hidekeyboard();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_p.getTag()));
// With dismissing turned off, the tap only hides the keyboard and the dialog stays open.
if (_candismiss) { 
_typetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_m.Get((Object)("event")))+"_Click")) { 
// Closing by an outside tap always reports KEY_NONE with an empty text, discarding whatever was
// typed.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_m.Get((Object)("event")))+"_Click",(Object)(_key_none),(Object)(""));};
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int)(0));};
if (_msglist.getSize()>0) { 
anywheresoftware.b4a.objects.collections.Map _next = new anywheresoftware.b4a.objects.collections.Map();
_next.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int)(0))));
_showdialog(_next);};
 };
return "";
}
/**
 * Clears the whole queue and raises no events. If nothing is open it returns after hiding the
 * keyboard and stopping the timer, leaving the queue as it is.
 */
public String _dismissall() throws Exception{
_hidekeyboard();
_typetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_isopen==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_msglist.Clear();
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Closes only the dialog on screen. Unlike an outside tap it reports KEY_NONE together with the
 * typed text, then shows the next request.
 */
public String _dismisscurrent() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_hidekeyboard();
_typetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_isopen==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_m = new anywheresoftware.b4a.objects.collections.Map();
// The overlay tag map is the only place that still holds the event name of the open dialog.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_pnl.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_m.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_m.Get((Object)("event")))+"_Click",(Object)(_key_none),(Object)(_edt.getText()));};
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int)(0));
 };
if (_msglist.getSize()>0) { 
anywheresoftware.b4a.objects.collections.Map _next = new anywheresoftware.b4a.objects.collections.Map();
_next.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int)(0))));
_showdialog(_next);
 };
return "";
}
public String _edit_textchanged(String _old,String _new) throws Exception{
if (_mminlength>=0) { 
if (_new.length()>=_mminlength && _isvalidip(_new,_mipv6)) { 
// Any exception while restyling the button is logged and ignored, so typing carries on.
try { _mbtnp.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_mbtnp.setTextColor(_mposcolor);
// Integer captions are FontAwesome code points, anything else is shown as text.
if (!(_mpos instanceof Integer)) { 
_mbtnp.setText(BA.ObjectToCharSequence(_mpos));
 }else {
_mbtnp.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(_mposcolor).Size(35).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_mpos))))).PopAll().getObject()));
 };
 } 
catch (Exception e15) {
			ba.setLastException(e15);anywheresoftware.b4a.keywords.Common.LogImpl("15046293",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
// Disabled state: light gray colour, with a glyph caption redrawn in light gray as well.
try { _mbtnp.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mbtnp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
if (!(_mpos instanceof Integer)) { 
_mbtnp.setText(BA.ObjectToCharSequence(_mpos));
 }else {
_mbtnp.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size(35).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_mpos))))).PopAll().getObject()));
 };
 } 
catch (Exception e36) {
			ba.setLastException(e36);anywheresoftware.b4a.keywords.Common.LogImpl("15046311",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 };
// Example: with a limit of 15, pasting 17 characters keeps the first 15 and puts the cursor after
// them; the setText makes this handler run again with the shorter text.
if (_mmaxlength>0 && _new.length()>_mmaxlength) { 
_edt.setText(BA.ObjectToCharSequence(_edt.getText().substring((int) (0),_mmaxlength)));
_edt.setSelectionStart(_mmaxlength);
 };
// Deferred so the resize runs after this event returns; the call is routed through callSub under
// the name RESIZEEDITWINDOW.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"ResizeEditWindow");
return "";
}
/**
 * Returns the measured text height of the label, but never less than _min. Example: a 20 px text
 * with _min 90 px returns 90.
 */
public int _getlabelheight(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _min) throws Exception{
int _hgt = 0;
_hgt = 0;
// Measured through _nativeme, so the label must already be in a parent to have layout params.
_hgt = (int) (BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl.getText())})));
if (true) return (int) (anywheresoftware.b4a.keywords.Common.Max(_min,_hgt));
return 0;
}
/**
 * _edt is initialized only by the first _showdialog, so before that there is no field whose
 * keyboard could be hidden.
 */
public String _hidekeyboard() throws Exception{
if (_edt.IsInitialized()) { 
_nativeme.RunMethod("HideKeyboard",new Object[]{(Object)(_edt.getObject())});
 };
return "";
}
/**
 * Must be called before any other method. _act is the panel the dialogs are added to, and
 * _eventsmodule receives the <event>_Click calls.
 */
public String _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _act,Object _eventsmodule) throws Exception{
// Must come first: it runs _class_globals, which creates the wrappers used by every later step.
innerInitialize(_ba);
// Must be set before _keyboardstatus, which calls the native helpers through _nativeme.
_nativeme.setObject(this);
_mmodule = _eventsmodule;
_msglist.Initialize();
_mact.Initialize(ba,"");
_mact = _act;
_isopen = anywheresoftware.b4a.keywords.Common.False;
_candismiss = anywheresoftware.b4a.keywords.Common.True;
_aspectratio = anywheresoftware.b4a.keywords.Common.True;
// Both limits start off until a dialog supplies its own values.
_mminlength = (int) (-1);
_mmaxlength = (int) (-1);
_mtitlecolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mmsgcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mposcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mcanccolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mnegcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mtextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mhintcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_mtitlefont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
_mmsgfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
// Measures the display once so the available height is known before any keyboard opens.
_keyboardstatus();
_mavailheight = (int) (BA.ObjectToNumber(_nativeme.RunMethod("getAvailableHeight",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// The timer stays off here; _showdialog enables it and every closing path turns it off.
_typetimer.Initialize(ba,"TypeTimer",(long) (100));
_iskeybon = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Walks the host panel's direct children in drawing order. Finding this overlay sets the result to
 * true, and any later child tagged with a map holding "dialog" sets it back to false. Example:
 * children [content, this overlay, another dialog] gives true and then false, so Back is left to
 * the dialog on top.
 */
public boolean _isontop() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
boolean _result = false;
_m = new anywheresoftware.b4a.objects.collections.Map();
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList views = _mact;
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_cv.setObject((android.view.View)(views.Get(index)));
if (_cv.getObjectOrNull() instanceof android.view.ViewGroup && _cv.equals((android.view.View)(_pnl.getObject()))) { 
_result = anywheresoftware.b4a.keywords.Common.True;
 }else if(_cv.getTag() instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) { 
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_cv.getTag()));
// Another dialog added after this one covers it.
if (_m.ContainsKey((Object)("dialog"))) { 
_result = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 }
};
// False when this overlay is not among the host's children at all.
if (true) return _result;
return false;
}
public boolean _isopened() throws Exception{
if (true) return _isopen;
return false;
}
public boolean _isvalidip(String _toip,boolean _ipv6) throws Exception{
anywheresoftware.b4a.keywords.Regex _ru = null;
_ru = anywheresoftware.b4a.keywords.Common.Regex;
if (_ipv6) { 
if (true) return _ru.IsMatch("^([0-9a-f]{1,4}:){7}([0-9a-f]){1,4}$",_toip);
 }else {
if (true) return _ru.IsMatch("^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$",_toip);
 };
return false;
}
/**
 * Read only when the next dialog is built; the one on screen keeps its width.
 */
public String _keepaspectratio(boolean _keep) throws Exception{
_aspectratio = _keep;
return "";
}
/**
 * Finds the root view of the current activity and reports whether the keyboard covers it, without
 * logging; as a side effect it refreshes the stored available height.
 */
public boolean _keyboardstatus() throws Exception{
anywheresoftware.b4j.object.JavaObject _window = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw_root = null;
_window = new anywheresoftware.b4j.object.JavaObject();
_window.setObject(_nativeme.RunMethod("currentBaView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_cvw_root = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cvw_root.setObject((android.view.View)(_window.RunMethod("getRootView",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
if (true) return BA.ObjectToBoolean(_nativeme.RunMethod("keybVisible",new Object[]{(Object)(_cvw_root.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.False)}));
return false;
}
/**
 * Meant to be fed the activity's key presses: returning true consumes the key. Back is consumed
 * whenever this dialog is open and on top, even when dismissing is turned off, so Back cannot
 * leave the activity from under the dialog; every other key returns false.
 */
public boolean _keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _isopen && _isontop()) { 
if (_candismiss) { 
_dismisscurrent();};
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
// Swallows clicks on the dialog box itself so they are not taken as clicks outside.
public String _pnlbox_click() throws Exception{
if (true) return "";
return "";
}
/**
 * Grows the edit field to fit its wrapped text, at least 50 dip, and grows the box by the same
 * amount. Example at density 1: box 300, maximum 700, text 120 gives min(120, 700 − 300 + 50 =
 * 450) = 120, and the box becomes 300 + 120 − 50 = 370.
 */
public String _resizeeditwindow() throws Exception{
String _logline = "";
double _textheightdip = 0;
_logline = "";
_textheightdip = 0;
// This dip value is only logged; the real height is measured again below in pixels.
_textheightdip = _getlabelheight((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_edt.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_logline = "Calculated Edt height: "+BA.NumberToString(_textheightdip);
anywheresoftware.b4a.keywords.Common.LogImpl("15242881",_logline,anywheresoftware.b4a.keywords.Common.Colors.Green);
_edt.setHeight((int) (anywheresoftware.b4a.keywords.Common.Min(_getlabelheight((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_edt.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(_mpnlboxmaxhgt-_mpnlboxheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))))));
_logline = "Current Edt height: "+BA.NumberToString(_edt.getHeight());
anywheresoftware.b4a.keywords.Common.LogImpl("15242883",_logline,anywheresoftware.b4a.keywords.Common.Colors.Green);
// The base height includes a 50 dip field, so only the extra height is added.
_pnlbox.setHeight((int) (_mpnlboxheight+_edt.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
// With the keyboard shown, the box bottom sits on the keyboard's top edge. Example: overlay 750,
// box 370, first reading 750 and current reading 450 give a top of 750 − 370 − 300 = 80.
if (_iskeybon) { 
_pnlbox.setTop((int) ((_pnl.getHeight()-_pnlbox.getHeight())-(_mavailheight-(double)(BA.ObjectToNumber(_nativeme.RunMethod("getAvailableHeight",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))))));
 }else {
_pnlbox.setTop((int) ((_pnl.getHeight()-_pnlbox.getHeight())/(double)2));
 };
if (_shadowpnl.IsInitialized()) { 
// Keeps the drawn shadow centred on the box, half the border wide on every side.
_shadowpnl.SetLayout((int) (_pnlbox.getLeft()-_mborder/(double)2),(int) (_pnlbox.getTop()-_mborder/(double)2),_pnlbox.getWidth()+_mborder,_pnlbox.getHeight()+_mborder);
 };
// Only buttons that have been created are moved, each to 10 dip below the grown field.
if (_mbtnp.IsInitialized()) { 
_mbtnp.setTop((int) (_edt.getTop()+_edt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));};
if (_mbtnn.IsInitialized()) { 
_mbtnn.setTop((int) (_edt.getTop()+_edt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));};
if (_mbtnc.IsInitialized()) { 
_mbtnc.setTop((int) (_edt.getTop()+_edt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));};
return "";
}
/**
 * New fonts are used only for dialogs built afterwards.
 */
public String _setfonts(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _titlefont,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _msgfont) throws Exception{
try { _mtitlefont = _titlefont;
 } 
catch (Exception e3) {
			ba.setLastException(e3);anywheresoftware.b4a.keywords.Common.LogImpl("13997700",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mtitlefont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
 };
try { _mmsgfont = _msgfont;
 } 
catch (Exception e8) {
			ba.setLastException(e8);anywheresoftware.b4a.keywords.Common.LogImpl("13997707",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mmsgfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
 };
return "";
}
/**
 * Sets the minimum length and redraws the positive button for the current text; _showdialog calls
 * it once the buttons exist. A negative minimum always enables the button, and an empty default
 * such as "" (0 < 7) disables it.
 */
public String _setminlength(int _minlength) throws Exception{
_mminlength = _minlength;
if (_minlength>=0 && (_edt.getText().length()<_minlength || anywheresoftware.b4a.keywords.Common.Not(_isvalidip(_edt.getText(),_mipv6)))) { 
try { _mbtnp.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mbtnp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
if (!(_mpos instanceof Integer)) { 
_mbtnp.setText(BA.ObjectToCharSequence(_mpos));
 }else {
_mbtnp.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size(35).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_mpos))))).PopAll().getObject()));
 };
 } 
catch (Exception e15) {
			ba.setLastException(e15);anywheresoftware.b4a.keywords.Common.LogImpl("14653093",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
try { _mbtnp.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_mbtnp.setTextColor(_mposcolor);
if (!(_mpos instanceof Integer)) { 
_mbtnp.setText(BA.ObjectToCharSequence(_mpos));
 }else {
_mbtnp.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(_mposcolor).Size(35).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_mpos))))).PopAll().getObject()));
 };
 } 
catch (Exception e36) {
			ba.setLastException(e36);anywheresoftware.b4a.keywords.Common.LogImpl("14653074",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Finds the largest text size at which the label's text fits its height, applies it and returns
 * it; a hidden label is left alone and gives -1.
 */
public float _settextsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,float _maximumfontsize) throws Exception{
float _tempfontsize = 0f;
float _maxfontsize = 0f;
float _minfontsize = 0f;
int _h = 0;
int _htotext = 0;
float _fontscale = 0f;
if (anywheresoftware.b4a.keywords.Common.Not(_lbl.getVisible())) { 
if (true) return (float) (-1);};
_fontscale = (float) (BA.ObjectToNumber(_nativeme.RunMethod("getUserFontScale",new Object[0])));
// Clamps the upper bound to 6–144, for example 200 becomes 144 and 3 becomes 6.
_maxfontsize = (float) (anywheresoftware.b4a.keywords.Common.Max(6,anywheresoftware.b4a.keywords.Common.Min(_maximumfontsize,144)));
_lbl.setTextSize(_maxfontsize);
_h = _lbl.getHeight();
_htotext = (int) (BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl.getText())})));
_minfontsize = (float) (5);
// Binary search for the largest text size that fits the label height.
while ((_maxfontsize-_minfontsize>0.5)) {
// The step is half the gap divided by the user font scale, so with a scale above 1 each probe
// moves less than half way. Example at scale 1 between 5 and 24: the first probe is 14.5, and the
// gap shrinks until it is 0.5 or less.
_tempfontsize = (float) (_minfontsize+(_maxfontsize-_minfontsize)/2/(double)_fontscale);
_lbl.setTextSize(_tempfontsize);
_htotext = (int) (BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl.getText())})));
if (_htotext>=_h) { 
_maxfontsize = _tempfontsize;
 }else {
_minfontsize = _tempfontsize;
 };
 }
;
// The last probe may still leave the text too tall, so the lower bound, which last fitted, is used
// instead.
if (_htotext>_h) { 
_lbl.setTextSize(_minfontsize);};
if (true) return _lbl.getTextSize();
return 0f;
}
/**
 * Builds and shows the dialog for one request map, growing the box top to bottom. Each row is
 * placed at the current box height, which then grows by the row's height.
 */
public String _showdialog(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
double _dwidth = 0;
int _w = 0;
int _h = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblmsg = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbtn = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdfake = null;
int _ypnlmessage = 0;
int _countbtn = 0;
anywheresoftware.b4a.objects.ScrollViewWrapper _scrlv = null;
anywheresoftware.b4a.objects.LabelWrapper[] _mdiv = null;
int _separator = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btnpos = null;
anywheresoftware.b4a.objects.ButtonWrapper _btncanc = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnneg = null;
int _mbtnwidth = 0;
float _txtsize = 0f;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gr = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfade = null;
anywheresoftware.b4a.objects.CSBuilder _fa = null;
_mpos = _m.Get((Object)("positive"));
_mneg = _m.Get((Object)("negative"));
_mcanc = _m.Get((Object)("cancel"));
_mmaxlength = (int) (BA.ObjectToNumber(_m.Get((Object)("maxlength"))));
_mipv6 = BA.ObjectToBoolean(_m.Get((Object)("ipv6mode")));
// In landscape with aspect ratio kept, the width equals the host height; otherwise it is 90% of
// the host width. Example: 1920×1080 gives 1080, and a portrait width of 1080 gives 972.
if (_mact.getWidth()>_mact.getHeight()) { 
if (_aspectratio) { 
_dwidth = _mact.getHeight();
 }else {
_dwidth = (_mact.getWidth()*0.9);
 };
 }else {
_dwidth = (_mact.getWidth()*0.9);
 };
_w = (int) (_dwidth);
int _icontype = _icon_none;
anywheresoftware.b4a.objects.ImageViewWrapper _ico = null;
anywheresoftware.b4a.objects.LabelWrapper _icof = null;
anywheresoftware.b4a.objects.LabelWrapper _icocs = null;
_ico = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icof = new anywheresoftware.b4a.objects.LabelWrapper();
_icocs = new anywheresoftware.b4a.objects.LabelWrapper();
if (_m.Get((Object)("icon"))!= null) { 
// Picks the first true test: 0 for a Bitmap, 1 for an Integer glyph code, 2 for a
// SpannableStringBuilder; an icon of any other type leaves the dialog without one.
switch (BA.switchObjectToInt((Object)(anywheresoftware.b4a.keywords.Common.True),_m.Get((Object)("icon")) instanceof android.graphics.Bitmap,_m.Get((Object)("icon")) instanceof Integer,_m.Get((Object)("icon")) instanceof android.text.SpannableStringBuilder)) {
case 0: {
_icontype = _icon_bitmap;
_ico.Initialize(ba,"");
_ico.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 break; }
case 1: {
_icontype = _icon_fa;
_icof.Initialize(ba,"");
_icof.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_icof.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break; }
case 2: {
_icontype = _icon_csbuilder;
_icocs.Initialize(ba,"");
_icocs.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_icocs.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break; }
}
;
 };
// A new overlay for each dialog, half-transparent black, kept hidden until fully built.
_pnl.Initialize(ba,"dialog");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (127),(int) (0),(int) (0),(int) (0)));
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
// 24 dip of elevation so it draws above the host's other children.
_pnl.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
// The "dialog" entry is the marker _isontop looks for on other overlays.
_p.Put((Object)("button"),(Object)(_key_none));
_p.Put((Object)("event"),_m.Get((Object)("event")));
_p.Put((Object)("dialog"),(Object)("dialoginput"));
_pnl.setTag(_p.getObject());
// Added at full host size now so that its height is known for the layout that follows.
_mact.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_mact.getWidth(),_mact.getHeight());
_pnlbox.Initialize(ba,"pnlBox");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
_pnlbox.setBackground(_cd.getObject());
// Starts centred horizontally with zero height; the rows below set its real height.
_pnl.AddView((android.view.View)(_pnlbox.getObject()),(int) ((_pnl.getWidth()-_w)/(double)2),(int) (0),_w,(int) (0));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(ba,"");
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbltitle.setTypeface((android.graphics.Typeface)(_mtitlefont.getObject()));
_lbltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_lbltitle.setTextColor(_mtitlecolor);
_lbltitle.setTextSize((float) (18));
_lbltitle.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_lbltitle.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
// The case order here differs from the constants: 0 bitmap, 1 CSBuilder text, 2 glyph code, 3 no
// icon.
switch (BA.switchObjectToInt(_icontype,_icon_bitmap,_icon_csbuilder,_icon_fa,_icon_none)) {
case 0: {
_pnlbox.AddView((android.view.View)(_ico.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
// With an icon the title starts at 50 dip and is 60 dip narrower than the box; without one it
// spans the box minus 10 dip on each side.
_pnlbox.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_ico.setBitmap((android.graphics.Bitmap)(_m.Get((Object)("icon"))));
 break; }
case 1: {
_pnlbox.AddView((android.view.View)(_icocs.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_icocs.setText(BA.ObjectToCharSequence(_m.Get((Object)("icon"))));
// Shrinks the icon text to fit its 40 dip square, starting from 72.
_settextsize(_icocs,(float) (72));
 break; }
case 2: {
_pnlbox.AddView((android.view.View)(_icof.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_icof.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(_mtitlecolor).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_m.Get((Object)("icon"))))))).PopAll().getObject()));
_settextsize(_icof,(float) (72));
 break; }
case 3: {
_pnlbox.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 break; }
}
;
_lbltitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbltitle.setEllipsize("END");
// Adds the 40 dip title row; the message area starts where it ends.
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_lbltitle.getHeight()));
_ypnlmessage = _pnlbox.getHeight();
_scrlv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scrlv.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_scrlv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pnlbox.AddView((android.view.View)(_scrlv.getObject()),(int) (0),_ypnlmessage,_pnlbox.getWidth(),(int) (0));
_lblmsg = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmsg.Initialize(ba,"");
_lblmsg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT | anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_lblmsg.setTypeface((android.graphics.Typeface)(_mmsgfont.getObject()));
_lblmsg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_lblmsg.setTextColor(_mmsgcolor);
_lblmsg.setTextSize((float) (16));
_lblmsg.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_lblmsg.setText(BA.ObjectToCharSequence(_m.Get((Object)("message"))));
// Separators above and below the message.
_mdiv = new anywheresoftware.b4a.objects.LabelWrapper[(int) (2)];
{
int d0 = _mdiv.length;
for (int i0 = 0;i0 < d0;i0++) {
_mdiv[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_mdiv[(int) (0)].Initialize(ba,"");
_mdiv[(int) (0)].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mdiv[(int) (1)].Initialize(ba,"");
_mdiv[(int) (1)].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_separator = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_pnlbox.AddView((android.view.View)(_mdiv[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_ypnlmessage,(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_separator);
// Added with zero height inside the scroll panel, below the first separator, then measured.
_scrlv.getPanel().AddView((android.view.View)(_lblmsg.getObject()),(int) (0),_separator,_scrlv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// At least 30 dip of text plus 10 dip, and the scroll content takes the same height.
_lblmsg.setHeight((int) (_getlabelheight(_lblmsg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_scrlv.getPanel().setHeight(_lblmsg.getHeight());
// The viewport may not be taller than the overlay minus everything else in the box. Example at
// density 1 with an 800 px overlay, a 40 px title and 2 px separators: 800 − 50 − 40 − 2 − 40 − 10
// − 10 − 2 − 50 − 10 = 586, so a 1000 px message scrolls.
_scrlv.setHeight((int) (anywheresoftware.b4a.keywords.Common.Min(_scrlv.getPanel().getHeight(),_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_lbltitle.getHeight()-_separator-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-_separator-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))));
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_scrlv.getHeight()));
// Second separator, placed just below the scroll viewport.
_pnlbox.AddView((android.view.View)(_mdiv[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_separator);
_pnlbox.setHeight((int) (_pnlbox.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
// A new field per dialog; its "Edit" prefix routes text changes to _edit_textchanged.
_edt.Initialize(ba,"Edit");
_edt.setTypeface((android.graphics.Typeface)(_mmsgfont.getObject()));
_edt.setBackground(_cd.getObject());
_edt.setHintColor(_mhintcolor);
_edt.setTextColor(_mtextcolor);
_edt.setHint(BA.ObjectToString(_m.Get((Object)("hint"))));
_edt.setInputType((int) (BA.ObjectToNumber(_m.Get((Object)("inputmode")))));
// Multi-line so long text wraps and ResizeEditWindow can grow the field, while the forced Done key
// still gives the keyboard a done action.
_edt.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_edt.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
_edt.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_edt.setTextSize((float) (16));
_edt.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("default"),(Object)(""))));
_edt.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
// Starts 50 dip tall with a 10 dip inset on each side.
_pnlbox.AddView((android.view.View)(_edt.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_edt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_cdbtn = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdbtn.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
// Each created button carries a tag map with its key and the event name, read later by
// _button_click.
if (_m.Get((Object)("positive"))!= null) { 
_countbtn = (int) (_countbtn+1);
_btnpos = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnpos.Initialize(ba,"Button");
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm.Put((Object)("button"),(Object)(_key_positive));
_mm.Put((Object)("event"),_m.Get((Object)("event")));
_btnpos.setTag(_mm.getObject());
_btnpos.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btnpos.setBackground(_cdbtn.getObject());
_btnpos.setTextColor(_mposcolor);
_btnpos.setTextSize((float) (12));
if (!(_m.Get((Object)("positive")) instanceof Integer)) { 
_btnpos.setText(BA.ObjectToCharSequence(_m.Get((Object)("positive"))));
 }else {
_btnpos.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(_mposcolor).Size(35).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_m.Get((Object)("positive"))))))).PopAll().getObject()));
 };
_mbtnp = _btnpos;
 };
if (_m.Get((Object)("cancel"))!= null) { 
_countbtn = (int) (_countbtn+1);
_btncanc = new anywheresoftware.b4a.objects.ButtonWrapper();
_btncanc.Initialize(ba,"Button");
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm.Put((Object)("button"),(Object)(_key_cancel));
_mm.Put((Object)("event"),_m.Get((Object)("event")));
_btncanc.setTag(_mm.getObject());
_btncanc.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btncanc.setBackground(_cdbtn.getObject());
_btncanc.setTextColor(_mcanccolor);
_btncanc.setTextSize((float) (12));
if (!(_m.Get((Object)("cancel")) instanceof Integer)) { 
_btncanc.setText(BA.ObjectToCharSequence(_m.Get((Object)("cancel"))));
 }else {
_btncanc.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(_mcanccolor).Size(35).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_m.Get((Object)("cancel"))))))).PopAll().getObject()));
 };
_mbtnc = _btncanc;
 };
if (_m.Get((Object)("negative"))!= null) { 
_countbtn = (int) (_countbtn+1);
_btnneg = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnneg.Initialize(ba,"Button");
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.Initialize();
_mm.Put((Object)("button"),(Object)(_key_negative));
_mm.Put((Object)("event"),_m.Get((Object)("event")));
_btnneg.setTag(_mm.getObject());
_btnneg.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btnneg.setBackground(_cdbtn.getObject());
_btnneg.setTextColor(_mnegcolor);
_btnneg.setTextSize((float) (12));
if (!(_m.Get((Object)("negative")) instanceof Integer)) { 
_btnneg.setText(BA.ObjectToCharSequence(_m.Get((Object)("negative"))));
 }else {
_btnneg.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(_mnegcolor).Size(35).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_m.Get((Object)("negative"))))))).PopAll().getObject()));
 };
_mbtnn = _btnneg;
 };
// Splits the width left after 10 dip gaps. Example at density 1: w = 972 with three buttons gives
// (972 − 10 − 30) / 3 = 310, in slots at 10, 330 and 650.
_mbtnwidth = (int) ((_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_countbtn)/(double)_countbtn);
// Buttons are laid out left to right as negative, cancel, positive.
switch (BA.switchObjectToInt((Object)(anywheresoftware.b4a.keywords.Common.True),_countbtn==0,_countbtn==1,_countbtn==2,_countbtn==3)) {
case 0: {
_h = (int) (0);
 break; }
case 1: {
// A single button of any kind takes the left slot.
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
if (_m.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnpos.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_mbtnwidth,_h);};
if (_m.Get((Object)("cancel"))!= null) { 
_pnlbox.AddView((android.view.View)(_btncanc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_mbtnwidth,_h);};
if (_m.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnneg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_mbtnwidth,_h);};
 break; }
case 2: {
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
if (_m.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnneg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_mbtnwidth,_h);
 };
if (_m.Get((Object)("cancel"))!= null) { 
// Cancel goes after negative, or takes the first slot when there is no negative.
if (_m.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btncanc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_mbtnwidth,_pnlbox.getHeight(),_mbtnwidth,_h);
 }else {
_pnlbox.AddView((android.view.View)(_btncanc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_mbtnwidth,_h);
 };
 };
// In the two-button case positive always takes the second slot.
if (_m.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnpos.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_mbtnwidth,_pnlbox.getHeight(),_mbtnwidth,_h);
 };
 break; }
case 3: {
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_pnlbox.AddView((android.view.View)(_btnneg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_mbtnwidth,_h);
_pnlbox.AddView((android.view.View)(_btncanc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_mbtnwidth,_pnlbox.getHeight(),_mbtnwidth,_h);
_pnlbox.AddView((android.view.View)(_btnpos.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+_mbtnwidth+_mbtnwidth,_pnlbox.getHeight(),_mbtnwidth,_h);
 break; }
}
;
// All buttons share the smallest text size that fits any text caption.
_txtsize = (float) (144);
if (_m.Get((Object)("positive"))!= null) { 
_btnpos.setHeight(_h);
if (_m.Get((Object)("positive")) instanceof String) { 
_txtsize = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnpos.getObject()))),(float) (24)),144));
 };
 };
if (_m.Get((Object)("cancel"))!= null) { 
_btncanc.setHeight(_h);
if (_m.Get((Object)("cancel")) instanceof String) { 
_txtsize = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btncanc.getObject()))),(float) (24)),_txtsize));
 };
 };
if (_m.Get((Object)("negative"))!= null) { 
_btnneg.setHeight(_h);
if (_m.Get((Object)("negative")) instanceof String) { 
_txtsize = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnneg.getObject()))),(float) (24)),_txtsize));
 };
 };
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// Applies the shared size to every button in the box whose tag map holds a "button" key.
final anywheresoftware.b4a.BA.IterableList views = _pnlbox.GetAllViewsRecursive();
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_cv.setObject((android.view.View)(views.Get(index)));
if (_cv.getObjectOrNull() instanceof android.widget.Button && _cv.getTag()!= null) { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(_cv.getObject()));
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_b.getTag()));
if (_mm.ContainsKey((Object)("button"))) { 
_b.setTextSize(_txtsize);
 };
 };
 }
};
// Adds the button row and a 10 dip margin only when buttons exist.
if (_h!=0) { 
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));};
// Centres the box vertically but never higher than 25 dip from the overlay's top.
_pnlbox.setTop((int) ((_pnl.getHeight()-_pnlbox.getHeight())/(double)2));
if (_pnlbox.getTop()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))) { 
_pnlbox.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));};
// Saved here so _resizeeditwindow grows from the finished layout and stops at the overlay height
// minus 50 dip.
_mpnlboxheight = _pnlbox.getHeight();
_mpnlboxmaxhgt = (int) (_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The message doesn't fit: fade out its bottom edge and hint that it can be scrolled.
if (_scrlv.getPanel().getHeight()>_scrlv.getHeight()) { 
_gr = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gr.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM")),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255))});
_lblfade = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfade.Initialize(ba,"");
_lblfade.setBackground(_gr.getObject());
_pnlbox.AddView((android.view.View)(_lblfade.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_scrlv.getLeft(),_scrlv.getTop()+_scrlv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (_scrlv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_scrlv.getPanel().setHeight(_scrlv.getPanel().getHeight()+_lblfade.getHeight());
_fa = new anywheresoftware.b4a.objects.CSBuilder();
_fa.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size(35).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61538)))).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61539)))).PopAll();
// A short toast of two glyphs from the glyph font is shown when the message has to scroll.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_fa.getObject()),anywheresoftware.b4a.keywords.Common.False);
 }else {
// When the message fits, the lower separator is hidden.
_mdiv[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Elevation needs API 21; older devices get a drawn shadow panel instead.
if ((int) (BA.ObjectToNumber(_nativeme.RunMethod("getSdkVersion",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))<21) { 
_cdfake = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White with a 2 dip corner radius and a translucent black border _mborder wide, drawn behind the
// box.
_cdfake.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_mborder,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (47),(int) (0),(int) (0),(int) (0)));
_shadowpnl.Initialize(ba,"");
_shadowpnl.setBackground(_cdfake.getObject());
_pnl.AddView((android.view.View)(_shadowpnl.getObject()),(int) (_pnlbox.getLeft()-_mborder/(double)2),(int) (_pnlbox.getTop()-_mborder/(double)2),_pnlbox.getWidth()+_mborder,_pnlbox.getHeight()+_mborder);
// The shadow was added after the box, so the box is brought back in front of it.
_pnlbox.BringToFront();
 }else {
// One unit above the overlay so the box's own shadow falls on the dim layer.
_pnlbox.setElevation((float) (_pnl.getElevation()+1));
 };
// Runs after the buttons exist and after _mipv6 has been set, so the first state of the positive
// button matches the default text.
_setminlength((int) (BA.ObjectToNumber(_m.Get((Object)("minlength")))));
// Only now is the dialog shown, marked open and keyboard tracking started.
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isopen = anywheresoftware.b4a.keywords.Common.True;
_typetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Acts only on changes. When the keyboard appears, the box is lifted so its bottom meets the
 * keyboard; when it hides, the box is centred again, and any drawn shadow follows in both cases.
 */
public String _typetimer_tick() throws Exception{
if (_keyboardstatus() && _iskeybon==anywheresoftware.b4a.keywords.Common.False) { 
_iskeybon = anywheresoftware.b4a.keywords.Common.True;
_pnlbox.setTop((int) ((_pnl.getHeight()-_pnlbox.getHeight())-(_mavailheight-(double)(BA.ObjectToNumber(_nativeme.RunMethod("getAvailableHeight",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))))));
if (_shadowpnl.IsInitialized()) { 
_shadowpnl.SetLayout((int) (_pnlbox.getLeft()-_mborder/(double)2),(int) (_pnlbox.getTop()-_mborder/(double)2),_pnlbox.getWidth()+_mborder,_pnlbox.getHeight()+_mborder);
 };
 }else if(_keyboardstatus()==anywheresoftware.b4a.keywords.Common.False && _iskeybon) { 
_iskeybon = anywheresoftware.b4a.keywords.Common.False;
_pnlbox.setTop((int) ((_pnl.getHeight()-_pnlbox.getHeight())/(double)2));
if (_shadowpnl.IsInitialized()) { 
_shadowpnl.SetLayout((int) (_pnlbox.getLeft()-_mborder/(double)2),(int) (_pnlbox.getTop()-_mborder/(double)2),_pnlbox.getWidth()+_mborder,_pnlbox.getHeight()+_mborder);
 };
 };
return "";
}
/**
 * Dispatches subs called by name through BA, here only ResizeEditWindow from _edit_textchanged.
 * The sender is stored first for Sender, and any other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// The compare is against the upper-case name, matching "ResizeEditWindow" as passed to
// CallSubDelayed.
if (BA.fastSubCompare(sub, "RESIZEEDITWINDOW")) {
return _resizeeditwindow();
}
return BA.SubDelegator.SubNotFound;
}
}
