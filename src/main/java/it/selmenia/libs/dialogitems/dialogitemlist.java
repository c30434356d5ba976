/*
 * Shows queued list dialogs on a host panel. Each dialog is a dimmed full-size panel holding a
 * white box with an optional icon, a title, a message, a scrollable list of radio-style items and
 * up to three buttons. Callers queue a dialog map with _additemlistdialog, and _showdialog builds
 * whichever entry is at the head of _msglist. Each reporting close path (button, item tap without
 * buttons, outside tap, back key, _dismisscurrent) removes the views, calls the module's
 * <event>_Click sub if it exists with a key and an [index, item] array, drops the head and shows
 * the next entry. _initialize must run first, since it creates the runtime context, the queue and
 * the host references. The Java helpers at the end measure wrapped text height and read the font
 * scale and SDK level for _settextsize and _showdialog.
 */
package it.selmenia.libs.dialogitems;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Holds per-instance dialog state. callSub handles no sub itself, so events such as Button_Click
 * reach the matching underscore methods through the name table in htSubs.
 */
public class dialogitemlist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by the first instance's innerInitialize and reused by
     * every later instance.
     */
    private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Wraps this object itself (set in _initialize) so RunMethod can reach the Java helpers
 * MeasureMultilineTextHeight, getUserFontScale and getSdkVersion at the end of the class.
 */
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
/**
 * Host panel that each dialog's full-size dim panel is added to; its size drives the dialog width
 * and the box's vertical placement.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mact = null;
/**
 * Module whose <event>_Click sub receives results; SubExists is checked before every
 * CallSubDelayed3 to it.
 */
public Object _mmodule = null;
/**
 * FIFO queue of dialog maps; index 0 is the dialog on screen while _isopen is True, and it is
 * removed only after its result has been posted.
 */
public anywheresoftware.b4a.objects.collections.List _msglist = null;
public int _mtitlecolor = 0;
public int _mmsgcolor = 0;
public int _mitemcolor = 0;
public int _mposcolor = 0;
public int _mcanccolor = 0;
public int _mnegcolor = 0;
/**
 * Selected item index, set from the dialog's default in _showdialog and from a row's tag in
 * _item_click; the button, outside-tap and dismiss paths pair it with Null when it is outside 0 to
 * size-1.
 */
public int _mindex = 0;
/**
 * True from the end of _showdialog until a close path removes _pnl; _additemlistdialog starts
 * showing only when it is False.
 */
public boolean _isopen = false;
/**
 * When False, taps on the dim area are ignored and the back key is consumed without closing the
 * dialog.
 */
public boolean _candismiss = false;
/**
 * In landscape, True makes the box as wide as the host is tall instead of 90% of the host width.
 */
public boolean _aspectratio = false;
/**
 * Number of buttons built for the current dialog, 0 to 3; 0 makes an item tap close the dialog in
 * _item_click.
 */
public int _mbuttons = 0;
/**
 * Inner panel of the current dialog's scroll view; _item_click searches it to hide the previous
 * selection dot.
 */
public anywheresoftware.b4a.objects.PanelWrapper _scvpnl = null;
/**
 * The current dialog's dim overlay; its tag map carries the event name and item list used by
 * _dialog_click and _dismisscurrent.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
/**
 * Border panel placed behind the box on SDK levels below 21, where elevation is not used.
 */
public anywheresoftware.b4a.objects.PanelWrapper _shadowpnl = null;
/**
 * Shadow border width in pixels, not dip; the shadow panel is this much larger than the box and
 * offset by half of it on each side.
 */
public int _mborder = 0;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mtitlefont = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mmsgfont = null;
/**
 * Button keys passed as the first argument of <event>_Click: 0 for outside tap, back key or
 * _dismisscurrent, 1 to 3 for positive, cancel and negative, 4 for an item tap that closes the
 * dialog.
 */
public int _key_none = 0;
public int _key_positive = 0;
public int _key_cancel = 0;
public int _key_negative = 0;
public int _key_item = 0;
/**
 * Icon kinds chosen in _showdialog from the runtime type of the icon object: none, Bitmap, Integer
 * FontAwesome code, SpannableStringBuilder.
 */
public int _icon_none = 0;
public int _icon_bitmap = 0;
public int _icon_fa = 0;
public int _icon_csbuilder = 0;

/**
 * Creates the BA context once per instance and fills the static sub table on first use, then runs
 * the class globals either by calling _class_globals reflectively in shell mode or by raising the
 * class_globals event.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "it.selmenia.libs.dialogitems.dialogitemlist");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", dialogitemlist.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
       
    /**
     * Queues a dialog described by a map with keys title, message, positive, cancel, negative,
     * icon, items, default and event, and shows it at once when no dialog is open; otherwise it
     * waits until the dialogs ahead of it close. A null button argument omits that button, and an
     * Integer caption is drawn as a FontAwesome glyph.
     */
    public String _additemlistdialog(String _title,String _message,Object _positive,Object _cancel,Object _negative,Object _icon,anywheresoftware.b4a.objects.collections.List _items,int _default,String _event) throws Exception{
anywheresoftware.b4a.objects.collections.Map _dlg = null;
_dlg = new anywheresoftware.b4a.objects.collections.Map();
_dlg.Initialize();
_dlg.Put((Object)("title"),(Object)(_title));
_dlg.Put((Object)("message"),(Object)(_message));
_dlg.Put((Object)("positive"),_positive);
_dlg.Put((Object)("cancel"),_cancel);
_dlg.Put((Object)("negative"),_negative);
_dlg.Put((Object)("icon"),_icon);
// Stores the list's underlying object, which _showdialog wraps again and places in the overlay and
// button tags.
_dlg.Put((Object)("items"),_items.getObject());
_dlg.Put((Object)("default"),(Object)(_default));
_dlg.Put((Object)("event"),(Object)(_event));
_msglist.Add(_dlg.getObject());
// Shows entry 0, not necessarily the new one; when nothing is open and the queue was empty before,
// they are the same map.
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
_showdialog((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0)))));}
return "";
}
/**
 * Handles taps on any of the three buttons: the sender's tag map gives the button key, event name
 * and item list, the overlay is removed, and the result is posted with the current _mindex before
 * the queue advances.
 */
public String  _button_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _info = null;
anywheresoftware.b4a.objects.collections.List _slist = null;
Object[] _objs;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_info = new anywheresoftware.b4a.objects.collections.Map();
_info.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_b.getTag()));
// RemoveAllViews then RemoveView detaches the whole dialog; _pnl is initialized again by the next
// _showdialog.
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
_slist = new anywheresoftware.b4a.objects.collections.List();
_slist.setObject((java.util.List)(_info.Get((Object)("list"))));
// Selected index and item, or Null when the index is out of range
if (_slist.getSize()>_mindex && _mindex>-1) { 
_objs = new Object[]{(Object)(_mindex),_slist.Get(_mindex)};
 }else {
_objs = new Object[]{(Object)(_mindex),(Object)(anywheresoftware.b4a.keywords.Common.Null)};
 };
// CallSubDelayed3 posts the call, so the handler runs after this method returns, after any next
// queued dialog has been built. Example: event Pick, positive button, second item selected sends
// Pick_Click(1, [1, item 1]).
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_info.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_info.Get((Object)("event")))+"_Click",_info.Get((Object)("button")),_objs);
 };
// The head is dropped only if present, then the new head, if any, is shown; the two size checks
// keep an empty queue from throwing.
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_showdialog((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0)))));};
return "";
}
/**
 * Resets every field to its initial value; the key and icon codes set here are what the result and
 * icon logic compare against, and _mborder starts at 20 pixels.
 */
public String  _class_globals() throws Exception{
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_mact = new anywheresoftware.b4a.objects.PanelWrapper();
_mmodule = new Object();
_msglist = new anywheresoftware.b4a.objects.collections.List();
_mtitlecolor = 0;
_mmsgcolor = 0;
_mitemcolor = 0;
_mposcolor = 0;
_mcanccolor = 0;
_mnegcolor = 0;
_mindex = 0;
_isopen = false;
_candismiss = false;
_aspectratio = false;
_mbuttons = 0;
_scvpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_shadowpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_mborder = (int) (20);
_mtitlefont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mmsgfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_key_none = (int) (0);
_key_positive = (int) (1);
_key_cancel = (int) (2);
_key_negative = (int) (3);
_key_item = (int) (4);
_icon_none = (int) (0);
_icon_bitmap = (int) (1);
_icon_fa = (int) (2);
_icon_csbuilder = (int) (3);
return "";
}
/**
 * The flag is read at tap and key time, so changing it also affects a dialog that is already open.
 */
public String  _clickoutsidetodismiss(boolean _value) throws Exception{
_candismiss = _value;
return "";
}
/**
 * Copies each given color into its field; the message color is not among them and stays at the
 * black set by _initialize. New colors apply to dialogs built afterwards, since _showdialog reads
 * them while creating views.
 */
public String  _customizetextcolor(int _titlecolor,int _itemcolor,int _positivecolor,int _cancelcolor,int _negativecolor) throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_titlecolor))) { 
_mtitlecolor = _titlecolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_itemcolor))) { 
_mitemcolor = _itemcolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_positivecolor))) { 
_mposcolor = _positivecolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_cancelcolor))) { 
_mcanccolor = _cancelcolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_negativecolor))) { 
_mnegcolor = _negativecolor;};
return "";
}
/**
 * Handles taps on the dim overlay (event name dialog). With _candismiss True it closes like
 * _dismisscurrent and reports key 0; otherwise the tap does nothing and the dialog stays.
 */
public String  _dialog_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
anywheresoftware.b4a.objects.collections.Map _info = null;
anywheresoftware.b4a.objects.collections.List _slist = null;
Object[] _objs;
_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl2.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_info = new anywheresoftware.b4a.objects.collections.Map();
_info.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_pnl2.getTag()));
if (_candismiss) { 
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
_slist = new anywheresoftware.b4a.objects.collections.List();
_slist.setObject((java.util.List)(_info.Get((Object)("list"))));
if (_slist.getSize()>_mindex && _mindex>-1) { 
_objs = new Object[]{(Object)(_mindex),_slist.Get(_mindex)};
 }else {
_objs = new Object[]{(Object)(_mindex),(Object)(anywheresoftware.b4a.keywords.Common.Null)};
 };
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_info.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_info.Get((Object)("event")))+"_Click",_key_none,_objs);
 };
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_showdialog((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0)))));};
 };
return "";
}
/**
 * Closes the open dialog and empties the queue without posting any result; when nothing is open it
 * returns at once and leaves queued entries in place.
 */
public String  _dismissall() throws Exception{
if (_isopen==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_msglist.Clear();
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Closes the dialog on screen, reports key 0 with the current selection, then advances the queue;
 * does nothing when no dialog is open.
 */
public String  _dismisscurrent() throws Exception{
anywheresoftware.b4a.objects.collections.Map _info = null;
anywheresoftware.b4a.objects.collections.List _slist = null;
Object[] _objs;
if (_isopen==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_info = new anywheresoftware.b4a.objects.collections.Map();
// The overlay's tag is read before the views are removed; it holds the event name and item list
// needed for the result.
_info.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_pnl.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
_slist = new anywheresoftware.b4a.objects.collections.List();
_slist.setObject((java.util.List)(_info.Get((Object)("list"))));
if (_slist.getSize()>_mindex && _mindex>-1) { 
_objs = new Object[]{(Object)(_mindex),_slist.Get(_mindex)};
 }else {
_objs = new Object[]{(Object)(_mindex),(Object)(anywheresoftware.b4a.keywords.Common.Null)};
 };
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_info.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_info.Get((Object)("event")))+"_Click",_key_none,_objs);
 };
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_showdialog((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0)))));};
return "";
}
/**
 * Returns the wrapped text height of the label at its current layout width, but never less than
 * _minh. Example: a two-line message measuring 44 px with _minh of 30dip at density 2 gives
 * max(60, 44) = 60.
 */
public int  _getlabelheight(anywheresoftware.b4a.objects.LabelWrapper _lab,int _minh) throws Exception{
int _h = 0;
_h = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lab.getObject()),(Object)(_lab.getText())})));
return (int) (anywheresoftware.b4a.keywords.Common.Max(_minh,_h));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _activity,Object _module) throws Exception{
// innerInitialize comes first: it creates ba, which the view Initialize calls below need, and runs
// the class globals that create _msglist and the wrappers used here.
innerInitialize(_ba);
_nativeme.setObject(this);
_mmodule = _module;
_mact.Initialize(ba,"");
_mact = _activity;
_msglist.Initialize();
_isopen = anywheresoftware.b4a.keywords.Common.False;
_candismiss = anywheresoftware.b4a.keywords.Common.True;
_aspectratio = anywheresoftware.b4a.keywords.Common.True;
_mtitlecolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mmsgcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mitemcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mposcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mcanccolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mnegcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mtitlefont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_mmsgfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
return "";
}
/**
 * Walks the host panel's direct children in drawing order: finding _pnl sets the result True, and
 * any later view whose tag map has a dialog key sets it False, so the last match wins. Example:
 * children [content, _pnl, other overlay] give False; [content, other overlay, _pnl] give True.
 */
public boolean  _isontop() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
boolean _istop = false;
anywheresoftware.b4a.objects.collections.Map _info = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group2 = _mact;
final int groupLen2 = group2.getSize();
for (_i = 0; _i < groupLen2; _i++) {
_v.setObject((android.view.View)(group2.Get(_i)));
// Any dialog panel added after this one means this one is not on top
if (_v.getObjectOrNull() instanceof android.view.ViewGroup && _v.equals((android.view.View)(_pnl.getObject()))) { 
_istop = anywheresoftware.b4a.keywords.Common.True;}
else if (_v.getTag() instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) { 
_info = new anywheresoftware.b4a.objects.collections.Map();
_info.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_v.getTag()));
if (_info.ContainsKey((Object)("dialog"))) { 
_istop = anywheresoftware.b4a.keywords.Common.False;}
;}
;
 }
};
return _istop;
}
public boolean  _isopened() throws Exception{
return _isopen;
}
/**
 * Handles taps on an item row: its tag holds the row index, which becomes _mindex, and the green
 * dot moves to that row.
 */
public String  _item_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
anywheresoftware.b4a.objects.collections.List _slist = null;
Object[] _objs;
anywheresoftware.b4a.objects.collections.Map _info = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _lab = null;
_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl2.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_mindex = (int)(BA.ObjectToNumber(_pnl2.getTag()));
// Hide every selection dot, then show the one of the clicked item
_lab = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// Searches the whole scroll panel, so every row's dot is hidden, the clicked row's included,
// before the clicked row's dot is shown again below.
final anywheresoftware.b4a.BA.IterableList group6 = _scvpnl.GetAllViewsRecursive();
final int groupLen6 = group6.getSize();
for (int index6 = 0;index6 < groupLen6 ;index6++){
_lab.setObject((android.view.View)(group6.Get(index6)));
if (BA.ObjectToString(_lab.getTag()).equals("inner")) { 
_lab.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 }
};
_lab = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group7 = _pnl2.GetAllViewsRecursive();
final int groupLen7 = group7.getSize();
for (int index7 = 0;index7 < groupLen7 ;index7++){
_lab.setObject((android.view.View)(group7.Get(index7)));
if (BA.ObjectToString(_lab.getTag()).equals("inner")) { 
_lab.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 }
};
// Without buttons a click on an item closes the dialog at once
if (_mbuttons==0) { 
_info = new anywheresoftware.b4a.objects.collections.Map();
_info.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_pnl.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
_slist = new anywheresoftware.b4a.objects.collections.List();
_slist.setObject((java.util.List)(_info.Get((Object)("list"))));
// The index comes from a row tag set in the build loop of _showdialog, so it lies in 0 to size-1
// of this same list.
_objs = new Object[]{(Object)(_mindex),(Object)(_slist.Get(_mindex))};
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_info.Get((Object)("event")))+"_Click")) { 
// Reports key 4 (item) rather than a button key.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_info.Get((Object)("event")))+"_Click",_key_item,_objs);
 };
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_showdialog((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0)))));};
 };
return "";
}
/**
 * Applies to dialogs built after the call; the box width is computed once in _showdialog.
 */
public String  _keepaspectratio(boolean _value) throws Exception{
_aspectratio = _value;
return "";
}
/**
 * Returns True to consume the back key only when this dialog is open and on top of the host; the
 * dialog then closes only if _candismiss is True. Any other key, or a back press while another
 * dialog covers this one, returns False.
 */
public boolean  _keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _isopen && _isontop()) { 
if (_candismiss) { 
_dismisscurrent();};
return anywheresoftware.b4a.keywords.Common.True;
 }
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Receives clicks on the box (event name pnlBox) and does nothing with them.
 */
public String  _pnlbox_click() throws Exception{
return "";
}
/**
 * Replaces both font wrappers with the given typefaces; if either assignment throws, the error is
 * logged and that font falls back to Typeface.DEFAULT. The fonts are read when _showdialog builds
 * the next dialog.
 */
public String  _setfonts(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _title,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _msg) throws Exception{
try {
_mtitlefont = _title;
} 
catch (Exception e166) {
			ba.setLastException(e166);
anywheresoftware.b4a.keywords.Common.LogImpl("115400964",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mtitlefont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
};
try {
_mmsgfont = _msg;
} 
catch (Exception e167) {
			ba.setLastException(e167);
anywheresoftware.b4a.keywords.Common.LogImpl("115400971",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mmsgfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
};
return "";
}
/**
 * Finds a text size for _lb that makes its wrapped text fit the label's current height, searching
 * between 5 and the clamped cap, and returns the size the label ends with; an invisible label
 * returns -1 and is left untouched.
 */
public float  _settextsize(anywheresoftware.b4a.objects.LabelWrapper _lb,float _maxsize) throws Exception{
float _sizefactor = 0f;
float _minsize = 0f;
float _upper = 0f;
float _midsize = 0f;
int _totalheight = 0;
int _h = 0;
if (_lb.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
return (float)(-1);};
// Font scale from the system settings, read through the helper at the end of the class; a scale
// above 1 shortens each search step, so large user fonts settle on smaller sizes.
_sizefactor = (float)(BA.ObjectToNumber(_nativeme.RunMethod("getUserFontScale",new Object[0])));
_minsize = (float) (5);
// Clamps the cap to the range 6 to 144. Example: a cap of 200 becomes 144, a cap of 3 becomes 6.
_upper = (float) (anywheresoftware.b4a.keywords.Common.Max(6,anywheresoftware.b4a.keywords.Common.Min(_maxsize,144)));
_lb.setTextSize(_upper);
// Height to fit into; the label must already have its final height, which is why _showdialog sets
// button heights before calling this.
_totalheight = _lb.getHeight();
_h = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lb.getObject()),(Object)(_lb.getText())})));
// Binary search for the largest text size that fits the label height
while (((_upper-_minsize>0.5))) {
// Each step moves from the low bound by half the gap divided by the user font scale. With scale
// 1.0, min 5 and max 24 the first try is 14.5; with scale 1.3 it is 5 + 19 / 2 / 1.3, about 12.3.
// The loop stops once the gap is at most 0.5. A size last set that measures taller than the label
// then gives way to the low bound.
_midsize = (float) (_minsize+(_upper-_minsize)/(double)2/(double)_sizefactor);
_lb.setTextSize(_midsize);
_h = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lb.getObject()),(Object)(_lb.getText())})));
if (_h>=_totalheight) { 
_upper = _midsize;}
else {
_minsize = _midsize;};
 }
;
// An exact fit, with the measure equal to the label height, keeps the last size set even though
// the loop treated it as too tall.
if (_h>_totalheight) { 
_lb.setTextSize(_minsize);};
// Returns the size read back from the label, which is the size actually in effect.
return _lb.getTextSize();
}
/**
 * An empty item list returns without showing anything, so _isopen stays False. Its entry, the queue
 * head, is dropped and the next queued dialog is shown.
 */
public String  _showdialog(anywheresoftware.b4a.objects.collections.Map _info) throws Exception{
// Builds and shows one dialog from a queue map: views are created on an invisible _pnl added to
// the host, the box grows downward section by section, and only at the end is _pnl made visible
// and _isopen set. The box height is the running sum of title, scroll area, divider, margins and
// button row, so the order of the steps below matters.
anywheresoftware.b4a.objects.collections.List _slist = null;
int _w = 0;
int _icontype = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iicon = null;
anywheresoftware.b4a.objects.LabelWrapper _iconfa = null;
anywheresoftware.b4a.objects.LabelWrapper _iconcs = null;
anywheresoftware.b4a.objects.collections.Map _pnlinfo = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbox = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdb = null;
anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
anywheresoftware.b4a.objects.CSBuilder _csb = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
anywheresoftware.b4a.objects.LabelWrapper _lmsg = null;
anywheresoftware.b4a.objects.LabelWrapper[] _ldiv = null;
int _sepheight = 0;
int _top = 0;
int _index = 0;
float _h = 0f;
anywheresoftware.b4a.objects.PanelWrapper _itempnl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbckg = null;
int _cornerradius = 0;
int _strokewidth = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbckg2 = null;
anywheresoftware.b4a.objects.LabelWrapper _litem = null;
anywheresoftware.b4a.objects.collections.Map _infoitem = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdouter = null;
anywheresoftware.b4a.objects.LabelWrapper _couter = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdinner = null;
anywheresoftware.b4a.objects.LabelWrapper _cinner = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbtn = null;
int _btnheight = 0;
int _rowheight = 0;
int _buttonwidth = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btnpos = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnneg = null;
anywheresoftware.b4a.objects.ButtonWrapper _btncanc = null;
float _textsize = 0f;
anywheresoftware.b4a.objects.ConcreteViewWrapper _lb = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.collections.Map _info2 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.LabelWrapper _lgrad = null;
_slist = new anywheresoftware.b4a.objects.collections.List();
_slist.setObject((java.util.List)(_info.Get((Object)("items"))));
if (_slist.getSize()==0) { 
// Entry 0 is taken to be this map, which holds because every caller passes _msglist.Get(0).
_msglist.RemoveAt((int) (0));
if (_msglist.getSize()>0) { 
_showdialog((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0)))));};
return "";};
_w = 0;
// Example: a 1920x1080 landscape host gives 1080 with _aspectratio and 1728 without; a 1080x1920
// portrait host gives 972. A square host counts as portrait.
if ((_mact.getWidth()>_mact.getHeight())) { 
if (_aspectratio) { 
_w = _mact.getHeight();}
else {
_w = (int) (_mact.getWidth()*0.9);};
}else {
_w = (int) (_mact.getWidth()*0.90);
 };
_icontype = _icon_none;
_iicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iconfa = new anywheresoftware.b4a.objects.LabelWrapper();
_iconcs = new anywheresoftware.b4a.objects.LabelWrapper();
// The icon type follows the icon object: Bitmap, FontAwesome code or CSBuilder text
if (_info.Get((Object)("icon"))!= null) { 
// switchObjectToInt matches True against the three type tests in order, so the first test that
// holds picks the case; any other non-null type leaves ICON_NONE and no icon view is added.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_info.Get((Object)("icon")) instanceof android.graphics.Bitmap,_info.Get((Object)("icon")) instanceof Integer,_info.Get((Object)("icon")) instanceof android.text.SpannableStringBuilder)) {
case 0: {
_icontype = _icon_bitmap;
_iicon.Initialize(ba,"");
_iicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 break; }
case 1: {
_icontype = _icon_fa;
_iconfa.Initialize(ba,"");
_iconfa.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_iconfa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break; }
case 2: {
_icontype = _icon_csbuilder;
_iconcs.Initialize(ba,"");
_iconcs.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_iconcs.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break; }
}
;
 };
// Event name dialog routes overlay taps to _dialog_click; the overlay stays hidden until the whole
// dialog is built.
_pnl.Initialize(ba,"dialog");
// Half-transparent black dims the host content under the box.
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0x7f),(int) (0),(int) (0),(int) (0)));
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnl.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
// The overlay tag carries the event name, item list and a dialog marker; _isontop looks for the
// marker on other overlays, and _dialog_click and _dismisscurrent read the rest.
_pnlinfo = new anywheresoftware.b4a.objects.collections.Map();
_pnlinfo.Initialize();
_pnlinfo.Put((Object)("button"),(Object)(_key_none));
_pnlinfo.Put((Object)("event"),_info.Get((Object)("event")));
_pnlinfo.Put((Object)("dialog"),(Object)("dialogitemlist"));
_pnlinfo.Put((Object)("list"),_slist.getObject());
_pnl.setTag(_pnlinfo.getObject());
// Added at full host size before the box is laid out, so _pnl.getWidth and getHeight below give
// the host size.
_mact.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_mact.getWidth(),_mact.getHeight());
_pnlbox = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbox.Initialize(ba,"pnlBox");
_cdb = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdb.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0xff),(int) (0),(int) (0),(int) (0)));
_pnlbox.setBackground((android.graphics.drawable.Drawable)(_cdb.getObject()));
// Centered horizontally with height 0; each later section adds its height to the box. Example:
// host width 1080 and box width 972 give a left of 54.
_pnl.AddView((android.view.View)(_pnlbox.getObject()),(int) ((_pnl.getWidth()-_w)/(double)2),(int) (0),_w,(int) (0));
_ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_ltitle.Initialize(ba,"");
_ltitle.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ltitle.setTypeface(_mtitlefont.getObject());
_ltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_ltitle.setTextColor(_mtitlecolor);
_ltitle.setTextSize((float) (18));
_ltitle.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_ltitle.setText(BA.ObjectToCharSequence(_info.Get((Object)("title"))));
// Places icon and title in the 40dip header row: with an icon the title starts at 50dip and is
// 60dip narrower than the box, without one it starts at 10dip and is 20dip narrower.
switch (BA.switchObjectToInt(_icontype,_icon_bitmap,_icon_csbuilder,_icon_fa,_icon_none)) {
case 0: {
_pnlbox.AddView((android.view.View)(_iicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_pnlbox.AddView((android.view.View)(_ltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_iicon.setBitmap((android.graphics.Bitmap)(_info.Get((Object)("icon"))));
 break; }
case 1: {
_pnlbox.AddView((android.view.View)(_iconcs.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_ltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_iconcs.setText(BA.ObjectToCharSequence(_info.Get((Object)("icon"))));
// FontAwesome and CSBuilder icons are fitted into their 40dip square with a size cap of 72.
_settextsize(_iconcs,(float) (72));
 break; }
case 2: {
_pnlbox.AddView((android.view.View)(_iconfa.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_ltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Color(_mtitlecolor).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int)(BA.ObjectToNumber(_info.Get((Object)("icon")))))))).PopAll();
_iconfa.setText(BA.ObjectToCharSequence(_csb.getObject()));
_settextsize(_iconfa,(float) (72));
 break; }
case 3: {
_pnlbox.AddView((android.view.View)(_ltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 break; }
}
;
_ltitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_ltitle.setEllipsize("END");
// The box is 0 high at this point, so this makes it exactly the 40dip title height.
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_ltitle.getHeight()));
_scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scv.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_scv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The scroll view starts right below the header, 1dip in from each side, with height 0 until the
// list is measured.
_pnlbox.AddView((android.view.View)(_scv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_pnlbox.getHeight(),_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0));
// Kept in a field so _item_click can find every row's dot in the current dialog.
_scvpnl = _scv.getPanel();
_lmsg = new anywheresoftware.b4a.objects.LabelWrapper();
_lmsg.Initialize(ba,"");
_lmsg.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lmsg.setTypeface(_mmsgfont.getObject());
_lmsg.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lmsg.setTextColor(_mmsgcolor);
_lmsg.setTextSize((float) (16));
_lmsg.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_lmsg.setText(BA.ObjectToCharSequence(_info.Get((Object)("message"))));
_ldiv = new anywheresoftware.b4a.objects.LabelWrapper[(int) (2)];
{
int d0 = _ldiv.length;
for (int i0 = 0;i0 < d0;i0++) {
_ldiv[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_ldiv[(int) (0)].Initialize(ba,"");
_ldiv[(int) (0)].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_ldiv[(int) (1)].Initialize(ba,"");
_ldiv[(int) (1)].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_sepheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_top = _pnlbox.getHeight();
// The message starts _sepheight down inside the scroll panel, so this 2dip divider drawn over the
// scroll view's top does not cover it.
_pnlbox.AddView((android.view.View)(_ldiv[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_sepheight);
_scv.getPanel().AddView((android.view.View)(_lmsg.getObject()),(int) (0),_sepheight,_scv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// An empty message keeps the label at 0 height, so the items start 5dip below the top of the
// scroll panel.
if ((_lmsg.getText()).equals("") == false) { 
// Measured text height, at least 30dip, plus 10dip.
_lmsg.setHeight((int) (_getlabelheight(_lmsg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_scv.getPanel().setHeight(_lmsg.getHeight());
 };
_h = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_top = (int) (_lmsg.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The default index picks which row starts with a visible dot; a value outside the list shows no
// dot.
_mindex = (int)(BA.ObjectToNumber(_info.Get((Object)("default"))));
{
final int step105 = 1;
final int limit105 = (int) (_slist.getSize()-1);
// Builds one 40dip row per item, stacked downward from _top; each row is a panel tagged with its
// index so _item_click can read the choice.
for (_index = (int) (0); (step105 > 0 && _index <= limit105) || (step105 < 0 && _index >= limit105); _index = _index + step105 ) {
_cdbckg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdbckg.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Black);
_itempnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Event name Item routes row taps to _item_click.
_itempnl.Initialize(ba,"Item");
_itempnl.setBackground((android.graphics.drawable.Drawable)(_cdbckg.getObject()));
_itempnl.setTag((Object)(_index));
_scv.getPanel().AddView((android.view.View)(_itempnl.getObject()),(int) (0),_top,_scv.getWidth(),(int) (_h));
_top = (int) (_top+_h);
_cornerradius = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (19));
_strokewidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_cdbckg2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdbckg2.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,_cornerradius,_strokewidth,anywheresoftware.b4a.keywords.Common.Colors.Black);
_litem = new anywheresoftware.b4a.objects.LabelWrapper();
_litem.Initialize(ba,"");
_litem.setTypeface(_mmsgfont.getObject());
_litem.setBackground((android.graphics.drawable.Drawable)(_cdbckg2.getObject()));
_litem.setTextColor(_mitemcolor);
_litem.setTextSize((float) (16));
_litem.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
// A String item shows as is, a map shows its item_name value or Item #n when that key is missing,
// and any other type shows Item #n. Example: a third entry that is a map without item_name shows
// Item #2.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_slist.Get(_index) instanceof String,_slist.Get(_index) instanceof anywheresoftware.b4a.objects.collections.Map.MyMap)) {
case 0: {
_litem.setText(BA.ObjectToCharSequence(_slist.Get(_index)));
 break; }
case 1: {
_infoitem = new anywheresoftware.b4a.objects.collections.Map();
_infoitem.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_slist.Get(_index)));
if (_infoitem.ContainsKey((Object)("item_name"))) { 
_litem.setText(BA.ObjectToCharSequence(_infoitem.Get((Object)("item_name"))));
 }else {
_litem.setText(BA.ObjectToCharSequence("Item #"+BA.NumberToString(_index)));
 };
 break; }
default: {
_litem.setText(BA.ObjectToCharSequence("Item #"+BA.NumberToString(_index)));
 break; }
}
;
_litem.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The label sits 2dip down in the 40dip row with 36dip height and 10dip side margins; its 40dip
// left padding keeps the text clear of the radio marker.
_itempnl.AddView((android.view.View)(_litem.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_itempnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_litem.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_litem.setEllipsize("END");
// Radio-style marker: outer ring, inner dot visible only for the selected item
_cdouter = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdouter.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_couter = new anywheresoftware.b4a.objects.LabelWrapper();
_couter.Initialize(ba,"");
_couter.setBackground((android.graphics.drawable.Drawable)(_cdouter.getObject()));
_couter.setTag((Object)("outer"));
_itempnl.AddView((android.view.View)(_couter.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_cdinner = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdinner.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Black);
_cinner = new anywheresoftware.b4a.objects.LabelWrapper();
_cinner.Initialize(ba,"");
_cinner.setBackground((android.graphics.drawable.Drawable)(_cdinner.getObject()));
// Both circles share a center: the 28dip ring at 16dip,6dip and the 16dip dot at 22dip,12dip both
// center on 30dip,20dip.
_itempnl.AddView((android.view.View)(_cinner.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_cinner.setTag((Object)("inner"));
// Rows other than the default start with the dot hidden; the tag inner lets _item_click find the
// dots later.
if (_index!=_mindex) { 
_cinner.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
// The scroll content ends 5dip below the last row.
_scv.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// The visible list height is capped so the whole box fits the host with room for the header,
// dividers, button row and margins. Example at density 1 with host height 600 and a 40 px title:
// 600-50-40-4-40-10-10 = 446, so an 11-item list with no message, needing 450 px, scrolls.
_scv.setHeight((int) (anywheresoftware.b4a.keywords.Common.Min(_scv.getPanel().getHeight(),_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_ltitle.getHeight()-_sepheight*2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))));
// The box grows by the capped height, not by the full content height.
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_scv.getHeight()));
// The second divider sits right under the list; it stays visible only when the list scrolls.
_pnlbox.AddView((android.view.View)(_ldiv[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_sepheight);
_pnlbox.setHeight((int) (_pnlbox.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_cdbtn = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdbtn.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_btnheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_btnpos = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnneg = new anywheresoftware.b4a.objects.ButtonWrapper();
_btncanc = new anywheresoftware.b4a.objects.ButtonWrapper();
// Counts the buttons that have a non-null caption; the count drives the width formula and which
// placement case applies.
_mbuttons = (int) (0);
// An Integer button caption is a FontAwesome code, anything else is shown as text
if (_info.Get((Object)("positive"))!= null) { 
_mbuttons = (int) (_mbuttons+1);
_btnpos.Initialize(ba,"Button");
_btnpos.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btnpos.setBackground((android.graphics.drawable.Drawable)(_cdbtn.getObject()));
_info2 = new anywheresoftware.b4a.objects.collections.Map();
_info2.Initialize();
// Each button's tag holds its key, the event name and the item list, which _button_click reads
// from the sender.
_info2.Put((Object)("button"),(Object)(_key_positive));
_info2.Put((Object)("event"),_info.Get((Object)("event")));
_info2.Put((Object)("list"),_slist.getObject());
_btnpos.setTag(_info2.getObject());
_btnpos.setTextColor(_mposcolor);
_btnpos.setTextSize((float) (12));
// True is matched against the Integer test, so case 0 is an Integer caption drawn as a FontAwesome
// glyph at size 35, and any other caption is shown as its string form.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_info.Get((Object)("positive")) instanceof Integer)) {
case 0: {
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Color(_mposcolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int)(BA.ObjectToNumber(_info.Get((Object)("positive")))))))).PopAll();
_btnpos.setText(BA.ObjectToCharSequence(_csb.getObject()));
 break; }
default: {
_btnpos.setText(BA.ObjectToCharSequence(_info.Get((Object)("positive"))));
 break; }
}
;
 };
if (_info.Get((Object)("cancel"))!= null) { 
_mbuttons = (int) (_mbuttons+1);
_btncanc.Initialize(ba,"Button");
_btncanc.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btncanc.setBackground((android.graphics.drawable.Drawable)(_cdbtn.getObject()));
_info2 = new anywheresoftware.b4a.objects.collections.Map();
_info2.Initialize();
_info2.Put((Object)("button"),(Object)(_key_cancel));
_info2.Put((Object)("event"),_info.Get((Object)("event")));
_info2.Put((Object)("list"),_slist.getObject());
_btncanc.setTag(_info2.getObject());
_btncanc.setTextColor(_mcanccolor);
_btncanc.setTextSize((float) (12));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_info.Get((Object)("cancel")) instanceof Integer)) {
case 0: {
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Color(_mcanccolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int)(BA.ObjectToNumber(_info.Get((Object)("cancel")))))))).PopAll();
_btncanc.setText(BA.ObjectToCharSequence(_csb.getObject()));
 break; }
default: {
_btncanc.setText(BA.ObjectToCharSequence(_info.Get((Object)("cancel"))));
 break; }
}
;
 };
if (_info.Get((Object)("negative"))!= null) { 
_mbuttons = (int) (_mbuttons+1);
_btnneg.Initialize(ba,"Button");
_btnneg.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btnneg.setBackground((android.graphics.drawable.Drawable)(_cdbtn.getObject()));
_info2 = new anywheresoftware.b4a.objects.collections.Map();
_info2.Initialize();
_info2.Put((Object)("button"),(Object)(_key_negative));
_info2.Put((Object)("event"),_info.Get((Object)("event")));
_info2.Put((Object)("list"),_slist.getObject());
_btnneg.setTag(_info2.getObject());
_btnneg.setTextColor(_mnegcolor);
_btnneg.setTextSize((float) (12));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_info.Get((Object)("negative")) instanceof Integer)) {
case 0: {
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Color(_mnegcolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int)(BA.ObjectToNumber(_info.Get((Object)("negative")))))))).PopAll();
_btnneg.setText(BA.ObjectToCharSequence(_csb.getObject()));
 break; }
default: {
_btnneg.setText(BA.ObjectToCharSequence(_info.Get((Object)("negative"))));
 break; }
}
;
 };
// Buttons share the dialog width, placed negative, cancel, positive from the left
_buttonwidth = (int) (((_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_mbuttons)/(double)_mbuttons));
// Example: a 972 px box at density 1 with three buttons gives (972-10-30)/3 = 310 px each, placed
// at 10, 330 and 650. With two, the first present of negative and cancel goes at 10dip and the
// other present one at 20dip plus one width; a lone button goes at 10dip.
switch (BA.switchObjectToInt(_mbuttons,(int) (3),(int) (2),(int) (1),(int) (0))) {
case 0: {
_pnlbox.AddView((android.view.View)(_btnneg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_btnheight);
_pnlbox.AddView((android.view.View)(_btncanc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_btnheight);
_pnlbox.AddView((android.view.View)(_btnpos.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+_buttonwidth+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_btnheight);
 break; }
case 1: {
if (_info.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnneg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_btnheight);};
if (_info.Get((Object)("cancel"))!= null) { 
if (_info.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btncanc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_btnheight);}
else {
_pnlbox.AddView((android.view.View)(_btncanc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_btnheight);};
 };
if (_info.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnpos.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth,_pnlbox.getHeight(),_buttonwidth,_btnheight);};
 break; }
case 2: {
if (_info.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnpos.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_btnheight);};
if (_info.Get((Object)("cancel"))!= null) { 
_pnlbox.AddView((android.view.View)(_btncanc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_btnheight);};
if (_info.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnneg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_btnheight);};
 break; }
}
;
// The row height is 0 without buttons, so no button row is added to the box.
if (_mbuttons!=0) { 
_rowheight = _btnheight;}
else {
_rowheight = 0;};
// All text buttons get the smallest size that fits any of them
_textsize = (float) (144);
if (_info.Get((Object)("positive"))!= null) { 
// The height is set before measuring because _settextsize fits text to the current height.
_btnpos.setHeight(_rowheight);
if (_info.Get((Object)("positive")) instanceof String) { 
// Each String caption is fitted with a cap of 24, and the running minimum becomes the size shared
// by all buttons.
_textsize = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnpos.getObject()))),(float) (24)),144));
 };
 };
if (_info.Get((Object)("cancel"))!= null) { 
_btncanc.setHeight(_rowheight);
if (_info.Get((Object)("cancel")) instanceof String) { 
_textsize = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btncanc.getObject()))),(float) (24)),_textsize));
 };
 };
if (_info.Get((Object)("negative"))!= null) { 
_btnneg.setHeight(_rowheight);
if (_info.Get((Object)("negative")) instanceof String) { 
_textsize = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnneg.getObject()))),(float) (24)),_textsize));
 };
 };
// Applies the shared size to every button in the box whose tag map has a button key, which are the
// buttons placed above.
_lb = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group146 = _pnlbox.GetAllViewsRecursive();
final int groupLen146 = group146.getSize();
for (int index146 = 0;index146 < groupLen146 ;index146++){
_lb.setObject((android.view.View)(group146.Get(index146)));
if (_lb.getObjectOrNull() instanceof android.widget.Button && _lb.getTag()!= null) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(_lb.getObject()));
_info2 = new anywheresoftware.b4a.objects.collections.Map();
_info2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_btn.getTag()));
if (_info2.ContainsKey((Object)("button"))) { 
_btn.setTextSize(_textsize);
 };
 };
 }
};
// Adds the button row plus a 10dip bottom margin.
if (_rowheight!=0) { 
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_rowheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 };
// Centers the box vertically but never places it higher than 25dip from the top. Example: host 600
// and box 400 give 100; a box of 580 gives max(25, 10) = 25.
_pnlbox.setTop((int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(_pnl.getHeight()-_pnlbox.getHeight())/(double)2)));
// When the list scrolls, fade its bottom edge and hint with a toast
if (_scv.getPanel().getHeight()>_scv.getHeight()) { 
// The fade runs from transparent to opaque white over the bottom 25dip of the visible list.
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255))});
_lgrad = new anywheresoftware.b4a.objects.LabelWrapper();
_lgrad.Initialize(ba,"");
_lgrad.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_pnlbox.AddView((android.view.View)(_lgrad.getObject()),_scv.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_scv.getTop()+_scv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),_scv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The content grows by the fade height so the last row can scroll up past the fade.
_scv.getPanel().setHeight(_scv.getPanel().getHeight()+_lgrad.getHeight());
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61538))).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61539))).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_csb.getObject()),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Without scrolling the second divider is hidden.
_ldiv[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Before API 21 a translucent panel stands in for the elevation shadow
if ((int)(BA.ObjectToNumber(_nativeme.RunMethod("getSdkVersion",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) < 21) {
_cdb = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A border of _mborder pixels in translucent black around a white fill forms the shadow.
_cdb.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_mborder,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (47),(int) (0),(int) (0),(int) (0)));
_shadowpnl.Initialize(ba,"");
_shadowpnl.setBackground((android.graphics.drawable.Drawable)(_cdb.getObject()));
// Offset by half the border on each side: with _mborder 20 the shadow starts 10 px left of and
// above the box and is 20 px wider and taller. BringToFront keeps the box above it, since the
// shadow was added later.
_pnl.AddView((android.view.View)(_shadowpnl.getObject()),(int) (_pnlbox.getLeft()-_mborder/(double)2),(int) (_pnlbox.getTop()-_mborder/(double)2),_pnlbox.getWidth()+_mborder,_pnlbox.getHeight()+_mborder);
_pnlbox.BringToFront();
 }else {
// On API 21 and later the box sits one elevation step above the overlay's 24dip.
_pnlbox.setElevation((float) (_pnl.getElevation()+1));
 };
// Only now does the overlay appear and _isopen turn True, so a half-built dialog is never shown.
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isopen = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Stores the sender in BA.senderHolder and returns SubNotFound, so no sub runs here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Average line height of the last measure, set as a side effect of MeasureMultilineTextHeight.
 */
int lastLineHeight=0;
public int MeasureMultilineTextHeight(final TextView tv, String Text) {
    return MeasureMultilineTextHeight(tv, (CharSequence)Text);
}
/**
 * Lays the text out with the view's paint at its layout width minus left and right padding and
 * returns the total height, the top of the line after the last. The view must already have layout
 * params, which AddView gives it in this class. Example: three lines ending at 120 px return 120
 * and set lastLineHeight to 40.
 */
public int MeasureMultilineTextHeight(final TextView tv, CharSequence Text) {
    StaticLayout sl = new StaticLayout(Text, tv.getPaint(),
             (tv.getLayoutParams().width
            - tv.getPaddingLeft() - tv.getPaddingRight()),
            Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
    // Integer division of the total height by the line count gives the average, rounded down.
    lastLineHeight= sl.getLineTop(sl.getLineCount())/sl.getLineCount();
    return sl.getLineTop(sl.getLineCount());
}
/**
 * Returns the average line height from the most recent measure, 0 before any measure.
 */
public int getLastLineHeight() {
    return lastLineHeight;
}
/**
 * Font scale from the current configuration, 1.0 at the standard setting and larger when the user
 * picks bigger text.
 */
public float getUserFontScale() {
    return BA.applicationContext.getResources().getConfiguration().fontScale;
}
/**
 * Static; called through _nativeme.RunMethod with no arguments to choose between elevation and the
 * shadow panel.
 */
public static int getSdkVersion() {
    return android.os.Build.VERSION.SDK_INT;
  }
}
