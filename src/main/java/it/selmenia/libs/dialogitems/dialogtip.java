/*
 * Shows a queue of modal tip dialogs one at a time over a host panel; each has a title, an
 * optional icon, a scrolling message, a tappable check mark with tip text and up to three buttons.
 * initialize must run first. addtipdialog appends an entry map to _msglist and builds the head
 * entry with showdialog when nothing is open. The button, outside-tap and back-key paths close the
 * overlay, pass the pressed key and check state to the caller's "<event>_Click" sub, drop the head
 * and show the next entry. Text fitting uses the Java measuring methods at the end, reached
 * through _nativeme.
 */
package it.selmenia.libs.dialogitems;

import android.os.Build;
import android.text.StaticLayout;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance owns one queue and at most one visible overlay at a time. The B4A runtime calls
 * its underscore-named subs by name through the BA object built in innerInitialize.
 */
public class dialogtip extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table loaded by the first instance is reused by every later instance of
     * this class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only on the first call, then runs _class_globals so every field has
     * its default before initialize overwrites the ones it cares about.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "it.selmenia.libs.dialogitems.dialogtip");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as the
        // "class_globals" event through the BA object.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", it.selmenia.libs.dialogitems.dialogtip.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set to this instance in initialize, so RunMethod calls by name reach MeasureMultilineTextHeight,
 * getUserFontScale and getSdkVersion defined at the end of the class.
 */
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
/**
 * Host panel; each overlay is added to it at full size, and its width and height decide the dialog
 * width in showdialog.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mact = null;
/**
 * Module whose "<event>_Click" sub is looked up with SubExists and called with CallSubDelayed3
 * when a dialog closes.
 */
public Object _mmodule = null;
/**
 * Queue of entry maps built by addtipdialog. While a dialog is open, index 0 is the entry on
 * screen, and it is removed only after that dialog closes.
 */
public anywheresoftware.b4a.objects.collections.List _msglist = null;
public int _mtitlecolor = 0;
public int _mmsgcolor = 0;
public int _mposcolor = 0;
public int _mcanccolor = 0;
public int _mnegcolor = 0;
/**
 * Tip text color used for the label next to the check mark.
 */
public int _mtipcolor = 0;
/**
 * Check state of the dialog on screen; showdialog overwrites it from the entry's "checked" value
 * and check_click toggles it.
 */
public boolean _ischecked = false;
/**
 * True from the end of showdialog until one of the close paths removes the overlay.
 */
public boolean _isopen = false;
/**
 * When true, a tap on the dimmed overlay or the back key closes the current dialog; it is read at
 * event time, so a change affects an already open dialog.
 */
public boolean _candismiss = false;
/**
 * Read by showdialog only when the host is wider than it is high.
 */
public boolean _aspectratio = false;
/**
 * Overlay of the dialog on screen; showdialog initializes it again for every entry, so it refers
 * to the newest overlay.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
/**
 * Refers to the check label of the dialog on screen, so check_click changes that dialog's glyph.
 */
public anywheresoftware.b4a.objects.LabelWrapper _mcheck = null;
/**
 * Used only on devices below API 21, as a drawn shadow behind the box.
 */
public anywheresoftware.b4a.objects.PanelWrapper _shadowpnl = null;
/**
 * Shadow margin in raw pixels, with no dip conversion; half of it lies on each side of the box.
 */
public int _mborder = 0;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mtitlefont = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mmsgfont = null;
/**
 * The four key values, set to 0 through 3 in _class_globals, are passed as the first argument of
 * the "<event>_Click" sub; key_none marks a close without a button.
 */
public int _key_none = 0;
public int _key_positive = 0;
public int _key_cancel = 0;
public int _key_negative = 0;
/**
 * Icon kinds 0 through 3, chosen in showdialog from the runtime type of the entry's icon.
 */
public int _icon_none = 0;
public int _icon_bitmap = 0;
public int _icon_fa = 0;
public int _icon_csbuilder = 0;
/**
 * Packs the arguments into a map under fixed keys that showdialog and the click handlers read
 * back. positive, cancel, negative and icon may be null to leave that part out; showdialogtip is
 * the initial check state.
 */
public String  _addtipdialog(String _title,String _message,Object _positive,Object _cancel,Object _negative,Object _icon,String _tip,boolean _showdialogtip,String _customevent) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("title"),(Object)(_title));
_m.Put((Object)("message"),(Object)(_message));
_m.Put((Object)("positive"),_positive);
_m.Put((Object)("cancel"),_cancel);
_m.Put((Object)("negative"),_negative);
_m.Put((Object)("icon"),_icon);
_m.Put((Object)("event"),(Object)(_customevent));
_m.Put((Object)("tip"),(Object)(_tip));
_m.Put((Object)("checked"),(Object)(_showdialogtip));
// The raw map is queued, so later wrappers around it read the same entry.
_msglist.Add(_m.getObject());
// When a dialog is already open the entry just waits. Example: two calls in a row show the first
// at once and leave the second at index 1 until the first closes.
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_m);
 };
return "";
}
/**
 * Handles the "Button" event of all three dialog buttons; the tag map set in showdialog gives the
 * pressed key and the event prefix.
 */
public String  _button_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender returns the button that raised the event, kept through callSub.
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_b.getTag()));
// Removing the children and then the overlay from the host clears the whole dialog at once.
_pnl.RemoveAllViews();
_pnl.RemoveView();
// Cleared before the next entry is shown, since showdialog sets it to true again.
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_m.Get((Object)("event")))+"_Click")) { 
// CallSubDelayed3 runs the handler after this method returns, so when another entry is queued that
// next dialog is already built and open when the handler runs. The check state passed is the value
// at the moment of the click.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_m.Get((Object)("event")))+"_Click",_m.Get((Object)("button")),_ischecked);
 };
// The guard keeps RemoveAt from failing on an empty queue, for example after dismissall emptied
// it.
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
// Shows the following entry, which has moved to index 0.
if (_msglist.getSize()>0) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_m);
 };
return "";
}
public String  _check_click() throws Exception{
// Both the check label and the tip label use the "Check" event, so a tap on either toggles the
// state.
_ischecked = anywheresoftware.b4a.keywords.Common.Not(_ischecked);
if (_ischecked) { 
 try {
// Draws FontAwesome glyph 0xf00c in green at size 25. Any failure is caught and logged, and the
// toggled flag is kept either way.
_mcheck.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Green).Size((int) (25)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00c)))).PopAll().getObject()));
 } 
       catch (Exception e64) {
			ba.setLastException(e64);
anywheresoftware.b4a.keywords.Common.LogImpl("121561353",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
;
 }else {
 try {
// An empty text leaves only the bordered box when unchecked.
_mcheck.setText(BA.ObjectToCharSequence(""));
 } 
       catch (Exception e73) {
			ba.setLastException(e73);
anywheresoftware.b4a.keywords.Common.LogImpl("121561360",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
;
 };
return "";
}
/**
 * Runs from innerInitialize before initialize; the colors, flags and fonts set here are replaced
 * in initialize.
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
_mtipcolor = 0;
_ischecked = false;
_isopen = false;
_candismiss = false;
_aspectratio = false;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_mcheck = new anywheresoftware.b4a.objects.LabelWrapper();
_shadowpnl = new anywheresoftware.b4a.objects.PanelWrapper();
// 20 pixels, used as the shadow margin below API 21.
_mborder = (int) (20);
_mtitlefont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mmsgfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// These key values reach the caller as the button argument of its click sub, so changing them
// changes what the caller receives.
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
 * Stores the flag that dialog_click and keypress check when they run.
 */
public String  _clickoutsidetodismiss(boolean _setdismiss) throws Exception{
_candismiss = _setdismiss;
return "";
}
/**
 * Colors are read when showdialog builds the views, so only dialogs built after this call use
 * them.
 */
public String  _customizetextcolor(int _titlecolor,int _msgcolor,int _tipcolor,int _poscolor,int _canccolor,int _negcolor) throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_titlecolor))) { 
_mtitlecolor = _titlecolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_msgcolor))) { 
_mmsgcolor = _msgcolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_tipcolor))) { 
_mtipcolor = _tipcolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_poscolor))) { 
_mposcolor = _poscolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_canccolor))) { 
_mcanccolor = _canccolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_negcolor))) { 
_mnegcolor = _negcolor;};
return "";
}
/**
 * Handles taps on the dimmed overlay, whose tag map holds the event prefix; taps inside the box
 * are taken by pnlbox_click.
 */
public String  _dialog_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_p.getTag()));
// When outside taps are not allowed the tap is ignored and the dialog stays open.
if (_candismiss) { 
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_m.Get((Object)("event")))+"_Click")) { 
// A close from outside the box reports key_none together with the current check state.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_m.Get((Object)("event")))+"_Click",(Object)(_key_none),(Object)(_ischecked));
 };
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_m);};
 };
return "";
}
/**
 * Closes the open dialog and empties the queue; no click sub is raised for it or for any queued
 * entry.
 */
public String  _dismissall() throws Exception{
// When no dialog is open it returns at once, so the queue is left as it is.
if (_isopen==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_msglist.Clear();
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Closes the open dialog as if it had been tapped outside, raising the click sub with key_none,
 * then shows the next queued entry. keypress calls it for the back key.
 */
public String  _dismisscurrent() throws Exception{
anywheresoftware.b4a.objects.collections.Map _tag = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
if (_isopen==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_tag = new anywheresoftware.b4a.objects.collections.Map();
// With no sender here, the event prefix is read from the overlay's own tag map.
_tag.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_pnl.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_tag.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_tag.Get((Object)("event")))+"_Click",(Object)(_key_none),(Object)(_ischecked));
 };
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_m);};
return "";
}
/**
 * Returns the check state of the dialog on screen, or of the last one shown after it closed.
 */
public boolean  _getchecked() throws Exception{
if (true) return _ischecked;
return false;
}
/**
 * Returns the label's wrapped text height, but at least minheight. Example: minheight 90 px and a
 * measured 60 px give 90.
 */
public int  _getlabelheight(anywheresoftware.b4a.objects.LabelWrapper _label,int _minheight) throws Exception{
int _currentheight = 0;
// The label needs layout parameters, so it must already be added to a parent; the measurement
// wraps at the layout width minus padding.
_currentheight = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_label.getObject()),(Object)(_label.getText())})));
if (true) return (int)(anywheresoftware.b4a.keywords.Common.Max(_minheight,_currentheight));
return 0;
}
/**
 * Must be called before addtipdialog, because it initializes the queue. It also sets where events
 * are sent and which panel hosts the overlays.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _act,Object _module) throws Exception{
innerInitialize(_ba);
// Lets RunMethod reach the Java methods of this instance by name.
_nativeme.setObject(this);
_mmodule = _module;
_mact.Initialize(ba,"");
// From here on the caller's panel is the host.
_mact = _act;
_isopen = anywheresoftware.b4a.keywords.Common.False;
_ischecked = anywheresoftware.b4a.keywords.Common.False;
// Defaults: outside taps and the back key close dialogs, and landscape dialogs keep a square-like
// width.
_candismiss = anywheresoftware.b4a.keywords.Common.True;
_aspectratio = anywheresoftware.b4a.keywords.Common.True;
_msglist.Initialize();
_mtitlecolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mmsgcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mposcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mcanccolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mnegcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mtipcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
// Both fonts start as the default typeface until setfonts replaces them.
_mtitlefont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
_mmsgfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
return "";
}
/**
 * Returns true only when the overlay is a child of the host and no other view tagged with a
 * "dialog" key comes after it. Views later in the child list are drawn on top.
 */
public boolean  _isontop() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
boolean _ret = false;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_ret = false;
// the dialog is on top if no other dialog panel follows it in the parent
{
final anywheresoftware.b4a.BA.IterableList group3 = _mact;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_v.setObject((android.view.View)(group3.Get(index3)));
// Finding the overlay sets the result; it stays true unless a later dialog panel follows.
if (_v.getObjectOrNull() instanceof android.view.ViewGroup && _v.equals((android.view.View)(_pnl.getObject()))) { 
_ret = anywheresoftware.b4a.keywords.Common.True;
 }else if(_v.getTag() instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_v.getTag()));
if (_m.ContainsKey((Object)("dialog"))) { 
_ret = anywheresoftware.b4a.keywords.Common.False;};
 };
 }
};
if (true) return _ret;
return false;
}
public boolean  _isopened() throws Exception{
if (true) return _isopen;
return false;
}
public String  _keepaspectratio(boolean _setaspectratio) throws Exception{
_aspectratio = _setaspectratio;
return "";
}
/**
 * Meant to be called from the activity's key handler. It returns true to consume the back key
 * while this dialog is open and on top.
 */
public boolean  _keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _isopen==anywheresoftware.b4a.keywords.Common.True && _isontop()==anywheresoftware.b4a.keywords.Common.True) { 
// The back key is consumed even when dismissing is off, so it neither closes the dialog nor
// reaches the activity.
if (_candismiss) { 
_dismisscurrent();};
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// Other keys, a closed dialog or a dialog covered by another are left to the caller.
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Empty on purpose: giving the box an event makes it take taps itself, so a tap inside the box
 * does not fire dialog_click on the overlay behind it.
 */
public String  _pnlbox_click() throws Exception{
return "";
}
/**
 * Only the flag changes; the glyph already drawn on an open dialog's check label stays as it is.
 */
public String  _setchecked(boolean _value) throws Exception{
_ischecked = _value;
return "";
}
/**
 * Stores both fonts for dialogs built later. Each catch falls back to the default typeface and
 * logs the error.
 */
public String  _setfonts(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _titlefont,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _msgfont) throws Exception{
try {
_mtitlefont = _titlefont;
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("120643844",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mtitlefont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
 };
try {
_mmsgfont = _msgfont;
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("120643851",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mmsgfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
 };
return "";
}
/**
 * Finds by bisection the largest text size, up to maxfontsize, whose wrapped text fits the label's
 * current height, applies it and returns it. It returns -1 for an invisible label.
 */
public float  _settextsize(anywheresoftware.b4a.objects.LabelWrapper _mylabel,float _maxfontsize) throws Exception{
float _fontscale = 0f;
float _minfontsize = 0f;
int _availableheight = 0;
int _currentheight = 0;
float _testfontsize = 0f;
if (_mylabel.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return (float) (-1);};
// The system font scale, for example 1.3 when the user chose larger text.
_fontscale = (float)(BA.ObjectToNumber(_nativeme.RunMethod("getUserFontScale",new Object[0])));
_minfontsize = (float) (5);
// Clamps the upper bound to the range 6 to 144: 200 becomes 144 and 3 becomes 6.
_maxfontsize = (float) (anywheresoftware.b4a.keywords.Common.Max(6,anywheresoftware.b4a.keywords.Common.Min(_maxfontsize,144)));
_mylabel.setTextSize(_maxfontsize);
// The label's height at call time is the target, so it must be sized before this call.
_availableheight = _mylabel.getHeight();
_currentheight = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_mylabel.getObject()),(Object)(_mylabel.getText())})));
// binary search for the largest text size that fits the label's height
while (_maxfontsize-_minfontsize>0.5) {
// The loop runs until the range is at most 0.5. Each step is divided by the
// user's font scale. Example: min 5 and max 24 test 14.5 at scale 1.0, and about 12.3 at scale
// 1.3.
_testfontsize = (float) (_minfontsize+(_maxfontsize-_minfontsize)/2./(double)_fontscale);
_mylabel.setTextSize(_testfontsize);
_currentheight = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_mylabel.getObject()),(Object)(_mylabel.getText())})));
// An exact fit counts as too large, so the upper bound moves down.
if (_currentheight>=_availableheight) { 
_maxfontsize = _testfontsize;
 }else {
_minfontsize = _testfontsize;
 };
 }
;
// Checks only the last measured size; if it overflowed, the label falls back to the lower bound,
// which last measured as fitting or is the floor of 5.
if (_currentheight>_availableheight) { 
_mylabel.setTextSize(_minfontsize);};
// Returns the size the label ends with: the last one tested, or the low bound when that one
// overflowed.
if (true) return _mylabel.getTextSize();
return 0f;
}
/**
 * Builds the dialog for one entry map inside a new overlay on the host. The box starts with height
 * 0, and its height then works as a running y cursor: each row is added at the current height, and
 * the height grows past it. Sets _isopen at the end.
 */
public String  _showdialog(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
int _width = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
anywheresoftware.b4a.objects.LabelWrapper _iconfa = null;
anywheresoftware.b4a.objects.LabelWrapper _iconcs = null;
int _icontype = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnlbox = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
anywheresoftware.b4a.objects.LabelWrapper _message = null;
anywheresoftware.b4a.objects.LabelWrapper[] _separator = null;
int _separatorsize = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdb = null;
anywheresoftware.b4a.objects.LabelWrapper _check = null;
anywheresoftware.b4a.objects.LabelWrapper _t = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _bm = null;
anywheresoftware.b4a.objects.ButtonWrapper _cc = null;
anywheresoftware.b4a.objects.collections.Map _cm = null;
anywheresoftware.b4a.objects.ButtonWrapper _n = null;
anywheresoftware.b4a.objects.collections.Map _nm = null;
int _buttoncount = 0;
int _buttonwidth = 0;
int _buttonheight = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
anywheresoftware.b4a.objects.collections.Map _tag = null;
float _buttonsize = 0f;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.LabelWrapper _gdl = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.collections.Map _mt = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _sdrawable = null;
_width = 0;
_imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iconfa = new anywheresoftware.b4a.objects.LabelWrapper();
_iconcs = new anywheresoftware.b4a.objects.LabelWrapper();
// Stays icon_none when the entry has no icon.
_icontype = _icon_none;
if (_m.Get((Object)("icon"))!= null) { 
// The first true test wins: a Bitmap, then an Integer FontAwesome code point, then a
// SpannableStringBuilder from CSBuilder. Any other non-null icon leaves _icontype at _icon_none,
// and no icon is shown.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_m.Get((Object)("icon")) instanceof android.graphics.Bitmap,_m.Get((Object)("icon")) instanceof Integer,_m.Get((Object)("icon")) instanceof android.text.SpannableStringBuilder)) {
case 0:
_icontype = _icon_bitmap;
_imgicon.Initialize(ba,"");
_imgicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 break;
case 1:
_icontype = _icon_fa;
_iconfa.Initialize(ba,"");
_iconfa.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_iconfa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break;
case 2:
_icontype = _icon_csbuilder;
_iconcs.Initialize(ba,"");
_iconcs.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_iconcs.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break;
}
;
 };
// in landscape the dialog is as wide as the host is high when keeping the aspect ratio
if (_mact.getWidth()>_mact.getHeight()) { 
if (_aspectratio) { 
_width = _mact.getHeight();
 }else {
_width = (int) (_mact.getWidth()*0.9);
 };
 }else {
// Example: a portrait host 1080 px wide gives a 972 px dialog; a 1920 by 1080 landscape host
// keeping the aspect ratio gives 1080 px.
_width = (int) (_mact.getWidth()*0.9);
 };
// The "dialog" event routes taps on the overlay to dialog_click.
_pnl.Initialize(ba,"dialog");
// Black at alpha 127 dims the host content behind the box.
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (127),(int) (0),(int) (0),(int) (0)));
// Stays hidden while rows are added and measured, and becomes visible at the end.
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnl.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
// The tag carries the event prefix for dialog_click and dismisscurrent, and the "dialog" marker
// that isontop looks for.
_mt = new anywheresoftware.b4a.objects.collections.Map();
_mt.Initialize();
_mt.Put((Object)("button"),(Object)(_key_none));
_mt.Put((Object)("event"),_m.Get((Object)("event")));
_mt.Put((Object)("dialog"),(Object)("dialogtip"));
_pnl.setTag((Object)(_mt.getObject()));
// The overlay covers the host at full size, so its height bounds the box and the message.
_mact.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_mact.getWidth(),_mact.getHeight());
_pnlbox = new anywheresoftware.b4a.objects.PanelWrapper();
// The "pnlBox" event connects the box to pnlbox_click.
_pnlbox.Initialize(ba,"pnlBox");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White fill with a 2 dip corner radius and a 1 dip opaque black border.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
_pnlbox.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_pnlbox.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
// Centered horizontally with height 0; every row below is placed at the box's current height.
_pnl.AddView((android.view.View)(_pnlbox.getObject()),(int) ((_pnl.getWidth()-_width)/2.0),(int) (0),_width,(int) (0));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(ba,"");
_title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_title.setTypeface((android.graphics.Typeface)(_mtitlefont.getObject()));
_title.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_title.setTextColor(_mtitlecolor);
_title.setTextSize((float) (18));
_title.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_title.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
// Order of cases: bitmap, CSBuilder text, FontAwesome code point, none. With an icon the title
// starts at 50 dip; without one it starts at 10 dip.
switch (BA.switchObjectToInt(_icontype,_icon_bitmap,_icon_csbuilder,_icon_fa,_icon_none)) {
case 0:
// A bitmap fills a 36 dip square with a 2 dip top margin.
_pnlbox.AddView((android.view.View)(_imgicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_pnlbox.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_imgicon.setBitmap((android.graphics.Bitmap)(_m.Get((Object)("icon"))));
 break;
case 1:
_pnlbox.AddView((android.view.View)(_iconcs.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_iconcs.setText(BA.ObjectToCharSequence(_m.Get((Object)("icon"))));
// Starts from 72 and shrinks the text until it fits the 40 dip square.
_settextsize(_iconcs,(float) (72));
 break;
case 2:
_pnlbox.AddView((android.view.View)(_iconfa.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// The Integer icon is taken as a FontAwesome code point and drawn in the title color.
_cs.Initialize().Color(_mtitlecolor).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_m.Get((Object)("icon"))))))).PopAll();
_iconfa.setText(BA.ObjectToCharSequence(_cs.getObject()));
_settextsize(_iconfa,(float) (72));
 break;
case 3:
// Without an icon the title spans the box less 10 dip on each side.
_pnlbox.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 break;
}
;
// The title is kept on one line and cut with an ellipsis at the end.
_title.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_title.setEllipsize("END");
// Moves the cursor below the 40 dip title row.
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_title.getHeight()));
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scroll view's inner panel starts at 10 dip and is resized to the message below.
_sv.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_sv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Added at the cursor with height 0; its height is set once the message is measured.
_pnlbox.AddView((android.view.View)(_sv.getObject()),(int) (0),_pnlbox.getHeight(),_pnlbox.getWidth(),(int) (0));
_message = new anywheresoftware.b4a.objects.LabelWrapper();
_message.Initialize(ba,"");
_message.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT|anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_message.setTypeface((android.graphics.Typeface)(_mmsgfont.getObject()));
_message.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_message.setTextColor(_mmsgcolor);
_message.setTextSize((float) (16));
_message.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_message.setText(BA.ObjectToCharSequence(_m.Get((Object)("message"))));
// Two 2 dip black lines frame the message, one above it and one below.
_separator = new anywheresoftware.b4a.objects.LabelWrapper[(int) (2)];
{
int d1 = _separator.length;
for (int i1 = 0;i1 < d1;i1++) {
_separator[i1] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_separator[(int) (0)].Initialize(ba,"");
_separator[(int) (0)].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_separator[(int) (1)].Initialize(ba,"");
_separator[(int) (1)].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_separatorsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
// The first line sits at the cursor without moving it; the message starts separatorsize down
// inside the scroll panel, so it begins below the line.
_pnlbox.AddView((android.view.View)(_separator[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_separatorsize);
_sv.getPanel().AddView((android.view.View)(_message.getObject()),(int) (0),_separatorsize,_sv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The message needs its layout width before it can be measured, so it is added first and then
// given its measured height (at least 30 dip) plus 10 dip.
_message.setHeight(_getlabelheight(_message,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Worked in dip: with a 600 dip overlay and a 40 dip title the cap below is
// 600-50-40-4-40-10-10-30 = 416, so longer messages scroll.
_sv.getPanel().setHeight(_message.getHeight());
// the message scrolls when it does not fit next to the title, tip and buttons
_sv.setHeight((int) (anywheresoftware.b4a.keywords.Common.Min(_sv.getPanel().getHeight(),_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_title.getHeight()-_separatorsize*2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))));
// Moves the cursor below the possibly capped scroll view.
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_sv.getHeight()));
_pnlbox.AddView((android.view.View)(_separator[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_separatorsize);
// Leaves 10 dip below the second line before the tip row.
_pnlbox.setHeight((int) (_pnlbox.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White square with a 2 dip radius and a 2 dip black border.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_check = new anywheresoftware.b4a.objects.LabelWrapper();
// The "Check" event sends taps on this square to check_click.
_check.Initialize(ba,"Check");
_check.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_check.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_check.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Each entry brings its own initial check state.
_ischecked = BA.ObjectToBoolean(_m.Get((Object)("checked")));
if (_ischecked) { 
_check.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Green).Size((int) (25)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00c)))).PopAll().getObject()));
 };
// check_click changes the glyph of this label from now on.
_mcheck = _check;
_t = new anywheresoftware.b4a.objects.LabelWrapper();
// The tip label also uses the "Check" event, so a tap on the tip text toggles the check mark.
_t.Initialize(ba,"Check");
_t.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_t.setTypeface((android.graphics.Typeface)(_mmsgfont.getObject()));
_t.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_t.setTextColor(_mtipcolor);
_t.setTextSize((float) (16));
_t.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_t.setText(BA.ObjectToCharSequence(_m.Get((Object)("tip"))));
// The 30 dip check square sits at the left, and the tip text starts at 45 dip on the same row.
_pnlbox.AddView((android.view.View)(_check.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_pnlbox.AddView((android.view.View)(_t.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),_pnlbox.getHeight(),_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Moves the cursor below the 30 dip tip row plus 10 dip.
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_t.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_t.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// Shrinks the tip text from 16 until its wrapped height fits the 30 dip row.
_settextsize(_t,(float) (16));
_cdb = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White with a 2 dip radius and a 1 dip black border, used as the background of each button.
_cdb.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
// Cancel and negative are created here, even when absent, so the placement code below can refer to
// them.
_cc = new anywheresoftware.b4a.objects.ButtonWrapper();
_cm = new anywheresoftware.b4a.objects.collections.Map();
_n = new anywheresoftware.b4a.objects.ButtonWrapper();
_nm = new anywheresoftware.b4a.objects.collections.Map();
_buttoncount = 0;
_buttonwidth = 0;
// Every button row is 40 dip high.
_buttonheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
if (_m.Get((Object)("positive"))!= null) { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.Initialize(ba,"Button");
_b.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_b.setBackground((android.graphics.drawable.Drawable)(_cdb.getObject()));
_bm = new anywheresoftware.b4a.objects.collections.Map();
_bm.Initialize();
_bm.Put((Object)("button"),(Object)(_key_positive));
_bm.Put((Object)("event"),_m.Get((Object)("event")));
// button_click reads the key and event prefix from this tag, and the size loop below looks for its
// "button" key.
_b.setTag((Object)(_bm.getObject()));
_b.setTextColor(_mposcolor);
_b.setTextSize((float) (12));
// an Integer is a FontAwesome code point, anything else is shown as text
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_m.Get((Object)("positive")) instanceof Integer)) {
case 0:
// An Integer label is drawn as a FontAwesome glyph at size 35 in the button's color.
_b.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(_mposcolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_m.Get((Object)("positive"))))))).PopAll().getObject()));
 break;
default:
_b.setText(BA.ObjectToCharSequence(_m.Get((Object)("positive"))));
 break;
}
;
_buttoncount = _buttoncount+1;
 };
// Same setup as the positive button, with key_cancel and the cancel color.
if (_m.Get((Object)("cancel"))!= null) { 
_buttoncount = _buttoncount+1;
_cc.Initialize(ba,"Button");
_cc.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_cc.setBackground((android.graphics.drawable.Drawable)(_cdb.getObject()));
_cm.Initialize();
_cm.Put((Object)("button"),(Object)(_key_cancel));
_cm.Put((Object)("event"),_m.Get((Object)("event")));
_cc.setTag((Object)(_cm.getObject()));
_cc.setTextColor(_mcanccolor);
_cc.setTextSize((float) (12));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_m.Get((Object)("cancel")) instanceof Integer)) {
case 0:
_cc.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(_mcanccolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_m.Get((Object)("cancel"))))))).PopAll().getObject()));
 break;
default:
_cc.setText(BA.ObjectToCharSequence(_m.Get((Object)("cancel"))));
 break;
}
;
 };
// Same setup, with key_negative and the negative color.
if (_m.Get((Object)("negative"))!= null) { 
_buttoncount = _buttoncount+1;
_n.Initialize(ba,"Button");
_n.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_n.setBackground((android.graphics.drawable.Drawable)(_cdb.getObject()));
_nm.Initialize();
_nm.Put((Object)("button"),(Object)(_key_negative));
_nm.Put((Object)("event"),_m.Get((Object)("event")));
_n.setTag((Object)(_nm.getObject()));
_n.setTextColor(_mnegcolor);
_n.setTextSize((float) (12));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_m.Get((Object)("negative")) instanceof Integer)) {
case 0:
_n.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(_mnegcolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_m.Get((Object)("negative"))))))).PopAll().getObject()));
 break;
default:
_n.setText(BA.ObjectToCharSequence(_m.Get((Object)("negative"))));
 break;
}
;
 };
// the visible buttons share the dialog width equally
_buttonwidth = (int) ((_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_buttoncount)/(double)_buttoncount);
// Example at density 3 with a 972 px dialog and three buttons: (972 - 30 - 90) / 3 = 284 px each.
// With no buttons no case matches and the width is not used.
switch (_buttoncount) {
// One button is placed at the left margin, whichever of the three it is.
case 1:
if (_m.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_b.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 };
if (_m.Get((Object)("cancel"))!= null) { 
_pnlbox.AddView((android.view.View)(_cc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 };
if (_m.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_n.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 };
 break;
// With two buttons the order from left is negative, cancel, positive; the second sits 10 dip after
// the first.
case 2:
if (_m.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_n.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 };
if (_m.Get((Object)("cancel"))!= null) { 
if (_m.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_cc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 }else {
_pnlbox.AddView((android.view.View)(_cc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 };
 };
if (_m.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_b.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 };
 break;
// Left to right: negative, cancel, positive. In the example above they start at 30, 344 and 658
// px, so the last one ends at 942 px, 10 dip from the edge.
case 3:
_pnlbox.AddView((android.view.View)(_n.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_buttonheight);
_pnlbox.AddView((android.view.View)(_cc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_buttonheight);
_pnlbox.AddView((android.view.View)(_b.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+_buttonwidth+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_buttonheight);
 break;
}
;
// all buttons get the smallest size that fits any text button
_buttonsize = (float) (144);
// Buttons with String text are fitted to the 40 dip height from a maximum of 24, and the smallest
// result is kept. With no String button the size stays 144.
if (_m.Get((Object)("positive"))!= null) { 
_b.setHeight(_buttonheight);
if (_m.Get((Object)("positive")) instanceof String) { 
// Example: if positive fits at 18 and cancel at 14, every button gets 14.
_buttonsize = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(_b.getObject())),(float) (24)),144));
 };
 };
if (_m.Get((Object)("cancel"))!= null) { 
_cc.setHeight(_buttonheight);
if (_m.Get((Object)("cancel")) instanceof String) { 
_buttonsize = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(_cc.getObject())),(float) (24)),_buttonsize));
 };
 };
if (_m.Get((Object)("negative"))!= null) { 
_n.setHeight(_buttonheight);
if (_m.Get((Object)("negative")) instanceof String) { 
_buttonsize = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(_n.getObject())),(float) (24)),_buttonsize));
 };
 };
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_tag = new anywheresoftware.b4a.objects.collections.Map();
{
// Walks every view in the box and applies the shared size to each tagged dialog button, including
// glyph buttons.
final anywheresoftware.b4a.BA.IterableList group182 = _pnlbox.GetAllViewsRecursive();
final int groupLen182 = group182.getSize()
;int index182 = 0;
;
for (; index182 < groupLen182;index182++){
_v.setObject((android.view.View)(group182.Get(index182)));
if (_v.getObjectOrNull() instanceof android.widget.Button && _v.getTag()!= null) { 
_button.setObject((android.widget.Button)(_v.getObject()));
_tag.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_button.getTag()));
if (_tag.ContainsKey((Object)("button"))) { 
_button.setTextSize(_buttonsize);};
 };
 }
};
// The button row and its 10 dip margin are added only when at least one button exists.
if (_buttoncount!=0) { 
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_buttonheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 };
// Centers the box vertically, but no higher than 25 dip from the top. Example: a 1920 px overlay
// and a 900 px box give a top of 510.
_pnlbox.setTop((int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(_pnl.getHeight()-_pnlbox.getHeight())/2.0)));
// a fading strip and an arrows toast hint that the message scrolls
if (_sv.getPanel().getHeight()>_sv.getHeight()) { 
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Runs from transparent white at the top to opaque white at the bottom, fading the last visible
// lines.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255))});
_gdl = new anywheresoftware.b4a.objects.LabelWrapper();
_gdl.Initialize(ba,"");
_gdl.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
// The 25 dip strip lies over the bottom of the scroll view, inset 10 dip on each side.
_pnlbox.AddView((android.view.View)(_gdl.getObject()),(int) (_sv.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_sv.getTop()+_sv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),_sv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// Extra inner height lets the last line scroll up above the strip.
_sv.getPanel().setHeight((int) (_sv.getPanel().getHeight()+_gdl.getHeight()));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf062)))).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf063)))).PopAll();
// A short toast of two FontAwesome glyphs in white at size 35.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),anywheresoftware.b4a.keywords.Common.False);
 }else {
// When the message fits, the lower line is hidden.
_separator[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// before API 21 a translucent panel stands in for the elevation shadow
if ((int)(BA.ObjectToNumber(_nativeme.RunMethod("getSdkVersion",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))<21) { 
_sdrawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White with a 2 dip radius and a translucent black border _mborder pixels wide.
_sdrawable.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_mborder,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (47),(int) (0),(int) (0),(int) (0)));
_shadowpnl.Initialize(ba,"");
_shadowpnl.setBackground((android.graphics.drawable.Drawable)(_sdrawable.getObject()));
// Larger than the box by _mborder and centered on it, so the border shows around the box.
_pnl.AddView((android.view.View)(_shadowpnl.getObject()),(int) (_pnlbox.getLeft()-_mborder/2.0),(int) (_pnlbox.getTop()-_mborder/2.0),_pnlbox.getWidth()+_mborder,_pnlbox.getHeight()+_mborder);
// The shadow panel was added later, so the box is brought back above it.
_pnlbox.BringToFront();
 }else {
// Puts the box one unit above the overlay's elevation, so it is drawn over the overlay.
_pnlbox.setElevation((float) (_pnl.getElevation()+1));
 };
// The dialog becomes visible only after every row is placed and sized.
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isopen = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Stores the sender so Sender(ba) can return it inside event subs, and returns SubNotFound so this
 * class handles no sub by name itself.
 */
public Object  callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
  /**
   * Average line height of the last measurement.
   */
  int lastLineHeight;
    /**
     * String overload, so RunMethod finds a match when the text is passed as a String.
     */
    public int MeasureMultilineTextHeight(TextView tv, String txt) { 
        return MeasureMultilineTextHeight(tv, (CharSequence) txt);
    }
    /**
     * Returns the full height of the text wrapped at the TextView's layout width less its
     * horizontal padding, using the view's paint and normal alignment.
     */
    public int MeasureMultilineTextHeight(TextView tv, CharSequence txt) { 
        // Uses the width from the layout parameters, not the measured width, so the view needs
        // layout parameters, which it gets once added to a parent.
        int maxWidth = tv.getLayoutParams().width - tv.getPaddingLeft() - tv.getPaddingRight(); 
        // Line spacing multiplier 1 and extra 0; includepad true counts the font's top and bottom
        // padding in the height.
        StaticLayout staticLayout = new StaticLayout(txt, tv.getPaint(), maxWidth, android.text.Layout.Alignment.ALIGN_NORMAL, 1, 0, true); 
        // Total height divided by line count. Example: three lines totalling 150 px give 50.
        lastLineHeight = staticLayout.getLineTop(staticLayout.getLineCount()) / staticLayout.getLineCount(); 
        // The top of the line after the last one equals the total text height.
        return staticLayout.getLineTop(staticLayout.getLineCount()); 
    } 
    /**
     * Returns the value from the most recent MeasureMultilineTextHeight call, or 0 before any
     * call.
     */
    public int getLastLineHeight() { 
        return lastLineHeight; 
    } 
    /**
     * The system font scale from the application's configuration; settextsize divides each step by
     * it.
     */
    public float getUserFontScale() { 
        return BA.applicationContext.getResources().getConfiguration().fontScale; 
    }
     /**
      * Static, yet reachable through RunMethod on _nativeme; showdialog draws its own shadow when
      * the value is below 21.
      */
     public static int getSdkVersion() { return Build.VERSION.SDK_INT; }
}
