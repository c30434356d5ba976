/*
 * Builds a full-screen settings panel over a host panel and runs it until it closes. Callers run
 * _initialize first, then add rows through the add subs, which all pass through _newrow into
 * _mrows. _showsettings then lays out one row panel per key and records each row's value panel in
 * _mpanels so _drawvalue can repaint it. Row clicks, slider touches and picks from the item dialog
 * each change the row map's "value" in place, then redraw. _closesettings, reached from the close
 * button or the back key, tears the views down and raises the module's event; _getsettings and
 * _setsettings carry the rows across a rebuild.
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
 * A settings screen over a host panel: a title bar with a close button over a scrolling list of
 * rows. Each row is a setting with its icon, title, subtitle, description and value: an item list,
 * a switch or a slider. Closing the screen raises "<event>_Click" on the module with the close tag
 * and a map from each row's key to its value.
 */
public class dialogsettings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub table is filled by innerInitialize the first time a BA is made, then shared by every
     * instance of the class.
     */
    private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Wraps this instance so _getlabelheight can call MeasureMultilineTextHeight by name through
 * RunMethod; _initialize sets it.
 */
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
/**
 * The host panel; _showsettings sizes the screen from its width and height.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mact = null;
/**
 * The module that _closesettings calls with "<_mevent>_Click", if that sub exists.
 */
public Object _mmodule = null;
public String _mevent = "";
public String _mtitle = "";
public int _mbgcolor = 0;
public int _mtitlecolor = 0;
/**
 * Icon codes drawn in the FontAwesome typeface; _initialize sets defaults and _customizetextcolor
 * replaces them.
 */
public int _mbackicon = 0;
public int _mlisticon = 0;
public int _msubtitlecolor = 0;
public int _mdesccolor = 0;
public int _mvaluecolor = 0;
/**
 * Rows by key, in the order they were added. Each row is a map of its texts, its type, its "value"
 * being edited and its "start" value as it was added.
 */
public anywheresoftware.b4a.objects.collections.Map _mrows = null;
/**
 * The value panel of each shown row, by key.
 */
public anywheresoftware.b4a.objects.collections.Map _mpanels = null;
/**
 * Key of the list row whose item dialog is open, so _itemlist_click knows which row to update.
 */
public String _mcurrentkey = "";
/**
 * True from the end of _showsettings until _closesettings; while it is false, _keypress lets the
 * back key through.
 */
public boolean _isopen = false;
/**
 * True once the rows are shown: the next add call starts a new list of rows.
 */
public boolean _isshown = false;
/**
 * The screen's root panel, built again on each show and removed on close.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public it.selmenia.libs.dialogitems.dialogitemlist _itemlist = null;
/**
 * Row type codes, stored under "type" and matched by position in switchObjectToInt, so they must
 * keep the values 0, 1 and 2 in this order.
 */
public int _type_list = 0;
public int _type_switch = 0;
public int _type_slider = 0;
/**
 * A switch row whose "view" equals this code is drawn large; any other value gives the small
 * switch.
 */
public int _view_switch_big = 0;
/**
 * Close tags: the close button or back key, or a close after a change to a row marked for restart.
 */
public int _back_button = 0;
public int _restart_button = 0;

/**
 * Makes the BA only once per instance and loads the sub table only once per class. Either path
 * then sets the field defaults through _class_globals.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "it.selmenia.libs.dialogitems.dialogsettings");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode the globals sub is called by reflection; otherwise it is raised as an event, which
// the sub table maps to _class_globals.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", dialogsettings.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * _selected is an index into _items and becomes the row's value. The row keeps the list's
 * underlying object, which _drawvalue and _row_click wrap again.
 */
public String  _additemslist(String _title,String _subtitle,String _desc,int _icon,String _key,anywheresoftware.b4a.objects.collections.List _items,int _selected,boolean _restart) throws Exception{
anywheresoftware.b4a.objects.collections.Map _row = null;
_row = _newrow(_title,_subtitle,_desc,_icon,_key,_type_list,(Object)(_selected),_restart);
_row.Put((Object)("items"),(Object)(_items.getObject()));
return "";
}
/**
 * The value is kept as a float. Min, max and step are divisors in _drawvalue and _track_touch, so
 * max must differ from min and step must not be zero.
 */
public String  _addslider(String _title,String _subtitle,String _desc,int _icon,String _key,float _value,float _min,float _max,float _step,String _unit,boolean _restart) throws Exception{
anywheresoftware.b4a.objects.collections.Map _row = null;
_row = _newrow(_title,_subtitle,_desc,_icon,_key,_type_slider,(Object)(_value),_restart);
_row.Put((Object)("min"),(Object)(_min));
_row.Put((Object)("max"),(Object)(_max));
_row.Put((Object)("step"),(Object)(_step));
_row.Put((Object)("unit"),(Object)(_unit));
return "";
}
/**
 * _view only decides the size of the switch; its value is a boolean that _row_click flips.
 */
public String  _addswitch(String _title,String _subtitle,String _desc,int _icon,String _key,int _view,boolean _value,boolean _restart) throws Exception{
anywheresoftware.b4a.objects.collections.Map _row = null;
_row = _newrow(_title,_subtitle,_desc,_icon,_key,_type_switch,(Object)(_value),_restart);
_row.Put((Object)("view"),(Object)(_view));
return "";
}
/**
 * Raised by the "Back" label of the title bar; the tag is still _restart_button when a restart row
 * has changed.
 */
public String  _back_click() throws Exception{
_closesettings();
return "";
}
/**
 * Gives every field a fresh default. The maps are created here but only initialized in
 * _initialize.
 */
public String  _class_globals() throws Exception{
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_mact = new anywheresoftware.b4a.objects.PanelWrapper();
_mmodule = new Object();
_mevent = "";
_mtitle = "";
_mbgcolor = 0;
_mtitlecolor = 0;
_mbackicon = 0;
_mlisticon = 0;
_msubtitlecolor = 0;
_mdesccolor = 0;
_mvaluecolor = 0;
_mrows = new anywheresoftware.b4a.objects.collections.Map();
_mpanels = new anywheresoftware.b4a.objects.collections.Map();
_mcurrentkey = "";
_isopen = false;
_isshown = false;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_itemlist = new it.selmenia.libs.dialogitems.dialogitemlist();
_type_list = (int) (0);
_type_switch = (int) (1);
_type_slider = (int) (2);
_view_switch_big = (int) (1);
_back_button = (int) (1);
_restart_button = (int) (2);
return "";
}
/**
 * Closes the screen and reports each row's value. The tag is _restart_button when a row marked for
 * restart holds another value than it was added with.
 */
public String  _closesettings() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
int _tag = 0;
Object _key = null;
// The values map is built afresh on each close, so the event receives a map that the rows do not
// use.
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
// The tag starts as the back tag; any single changed restart row raises it, and nothing lowers it
// again.
_tag = _back_button;
// One wrapper is pointed at each row map in turn with setObject, rather than making a new one per
// row.
_row = new anywheresoftware.b4a.objects.collections.Map();
{
final anywheresoftware.b4a.BA.IterableList group5 = _mrows.Keys();
final int groupLen5 = group5.getSize();
for (int index5 = 0;index5 < groupLen5 ;index5++){
_key = group5.Get(index5);
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mrows.Get(_key)));
_values.Put(_key,_row.Get((Object)("value")));
// Compares boxed values with equals. For example, a restart switch added as true and toggled once
// holds false, which differs from start, so the tag becomes 2; toggled twice it equals start again
// and does not count.
if (BA.ObjectToBoolean(_row.Get((Object)("restart"))) && _row.Get((Object)("value")).equals(_row.Get((Object)("start")))==anywheresoftware.b4a.keywords.Common.False) { 
_tag = _restart_button;};
 }
};
// The views leave the host before the event is raised, so the handler already sees the screen
// closed.
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
// With no handler, the screen still closes and the values are simply not reported. CallSubDelayed3
// runs the handler after the current event has finished.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,_mevent+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,_mevent+"_Click",(Object)(_tag),(Object)(_values));};
return "";
}
/**
 * The caller gives FontAwesome codes in the second and third places: the icon of the close button
 * and the one after the item shown in a list row.
 */
public String  _customizetextcolor(int _titlecolor,int _backicon,int _listicon,int _subtitlecolor,int _desccolor,int _valuecolor) throws Exception{
_mtitlecolor = _titlecolor;
_mbackicon = _backicon;
_mlisticon = _listicon;
_msubtitlecolor = _subtitlecolor;
_mdesccolor = _desccolor;
_mvaluecolor = _valuecolor;
return "";
}
/**
 * Draws the row's value into its panel: the selected item, the switch or the slider.
 */
public String  _drawvalue(anywheresoftware.b4a.objects.PanelWrapper _valpnl,anywheresoftware.b4a.objects.collections.Map _row) throws Exception{
// Called after every change as well as when the screen is built, so it always starts from an empty
// panel.
anywheresoftware.b4a.objects.collections.List _items = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _knob = null;
anywheresoftware.b4a.objects.LabelWrapper _track = null;
anywheresoftware.b4a.objects.CSBuilder _csb = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
String _text = "";
int _index = 0;
int _sw = 0;
int _sh = 0;
boolean _on = false;
double _frac = 0;
float _value = 0f;
// Clearing the panel first keeps repeated redraws from stacking old labels, switches or cursors on
// top of each other.
_valpnl.RemoveAllViews();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// switchObjectToInt gives the position of the type in the list: a list row is case 0, a switch
// case 1, a slider case 2. Any other type draws nothing.
switch (BA.switchObjectToInt(_row.Get((Object)("type")),_type_list,_type_switch,_type_slider)) {
case 0: {
_items = new anywheresoftware.b4a.objects.collections.List();
_items.setObject((java.util.List)(_row.Get((Object)("items"))));
_index = (int) (BA.ObjectToNumber(_row.Get((Object)("value"))));
// An index outside the list shows no item
_text = "";
if (_index>-1 && _index<_items.getSize()) { 
_text = BA.ObjectToString(_items.Get(_index));};
_csb = new anywheresoftware.b4a.objects.CSBuilder();
// The item text comes first, then the list icon in FontAwesome; PopAll closes the open typeface
// span.
_csb.Initialize().Append(BA.ObjectToCharSequence(_text+" ")).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(_mlisticon))).PopAll();
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setTextColor(_mvaluecolor);
_lbl.setTextSize((float) (14));
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbl.setText(BA.ObjectToCharSequence(_csb.getObject()));
_valpnl.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_valpnl.getWidth(),_valpnl.getHeight());
 break; }
case 1: {
_on = BA.ObjectToBoolean(_row.Get((Object)("value")));
// The switch track is 44 by 22 dip, or 56 by 30 dip for the big view.
_sw = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44));
_sh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22));
if ((int) (BA.ObjectToNumber(_row.Get((Object)("view"))))==_view_switch_big) { 
_sw = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56));
_sh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));};
if (_on) { 
// A corner radius of half the height gives the track round ends; green when on, gray when off.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (_sh/(double)2),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Black);}
else {
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (_sh/(double)2),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Black);};
_lbl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The track is aligned right and centred vertically. For example, in a 70 by 40 dip panel a small
// track sits at x 26 dip, y 9 dip.
_valpnl.AddView((android.view.View)(_lbl.getObject()),_valpnl.getWidth()-_sw,(int) ((_valpnl.getHeight()-_sh)/(double)2),_sw,_sh);
// The knob sits at the right end when the switch is on
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (_sh/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_knob = new anywheresoftware.b4a.objects.LabelWrapper();
_knob.Initialize(ba,"");
_knob.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
if (_on) { 
// The knob is a circle as wide as the track is high. With width 70 dip and height 22 dip it sits
// at x 48 dip when on, and at the track's left, 26 dip, when off.
_valpnl.AddView((android.view.View)(_knob.getObject()),_valpnl.getWidth()-_sh,_lbl.getTop(),_sh,_sh);}
else {
_valpnl.AddView((android.view.View)(_knob.getObject()),_lbl.getLeft(),_lbl.getTop(),_sh,_sh);};
 break; }
case 2: {
_value = (float) (BA.ObjectToNumber(_row.Get((Object)("value"))));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setTextColor(_mvaluecolor);
_lbl.setTextSize((float) (14));
// NumberFormat keeps at least one integer digit and at most two decimals, so 3.456 shows as "3.46"
// followed by a space and the unit.
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_value,(int) (1),(int) (2))+" "+BA.ObjectToString(_row.Get((Object)("unit")))));
// The value text takes the top 22 dip of the panel; the track and cursor are drawn below it.
_valpnl.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_valpnl.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
// The track runs 10dip in from each side; the cursor's centre marks the value on it
_cd.Initialize2(_mvaluecolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),_mvaluecolor);
_track = new anywheresoftware.b4a.objects.LabelWrapper();
_track.Initialize(ba,"");
_track.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The track lies at y 33 dip, 4 dip high, running from 10 dip to the panel width less 10 dip.
_valpnl.AddView((android.view.View)(_track.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33)),_valpnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The value's place within the range, for example value 25 with min 0 and max 100 gives 0.25. The
// clamp that follows pins out-of-range values to an end.
_frac = (_value-BA.ObjectToNumber(_row.Get((Object)("min"))))/(double)(BA.ObjectToNumber(_row.Get((Object)("max")))-BA.ObjectToNumber(_row.Get((Object)("min"))));
_frac = anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(1,_frac));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_mvaluecolor);
_knob = new anywheresoftware.b4a.objects.LabelWrapper();
_knob.Initialize(ba,"");
_knob.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The cursor is 20 dip wide and its left edge is (width − 20 dip) × frac, so its centre lands on
// the track at 10 dip + frac × (width − 20 dip). For a 300 dip panel and frac 0.25 the left edge
// is 70 dip and the centre 80 dip.
_valpnl.AddView((android.view.View)(_knob.getObject()),(int) ((_valpnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))*_frac),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 break; }
}
;
return "";
}
/**
 * Measures the label's wrapped text through _nativeme and returns the larger of that height and
 * _min, so short or empty text still gets _min.
 */
public int  _getlabelheight(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _min) throws Exception{
int _h = 0;
_h = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl.getText())})));
return (int) (anywheresoftware.b4a.keywords.Common.Max(_min,_h));
}
/**
 * The rows being edited with their values, to hand back to _setsettings after a pause.
 */
public anywheresoftware.b4a.objects.collections.Map  _getsettings() throws Exception{
// Hands over the rows including each "start" value, so after _setsettings the checks for changes
// still compare against the values the rows were added with.
return (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _mrows.getObject());
}
/**
 * Must run before any other sub. The screen covers _main_layout; _module receives "<event>_Click".
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _main_layout,Object _module,int _bgcolor,String _title,String _event) throws Exception{
// innerInitialize has to run first: it runs _class_globals, which would otherwise reset the fields
// assigned below.
innerInitialize(_ba);
_nativeme.setObject(this);
_mmodule = _module;
_mact = _main_layout;
_mbgcolor = _bgcolor;
_mtitle = _title;
_mevent = _event;
// Both maps must be initialized before any add or show sub uses them.
_mrows.Initialize();
_mpanels.Initialize();
_mtitlecolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
// Default icon codes, replaced by _customizetextcolor when that is called.
_mbackicon = (int) (0xf060);
_mlisticon = (int) (0xf0d7);
_msubtitlecolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mdesccolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mvaluecolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
// A list row offers its items in a dialog of the library, which reports back to this class
_itemlist._initialize(ba,_mact,this);
return "";
}
/**
 * A picked item becomes the value of the list row that opened the dialog.
 */
public String  _itemlist_click(int _key,Object[] _objs) throws Exception{
anywheresoftware.b4a.objects.collections.Map _row = null;
// Only item picks change a row; other keys from the dialog are ignored.
if (_key==_itemlist._key_item) { 
_row = new anywheresoftware.b4a.objects.collections.Map();
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mrows.Get((Object)(_mcurrentkey))));
// The first argument becomes the row's value, which _drawvalue reads as the index of the item to
// show. Only that row's panel, found in _mpanels, is redrawn.
_row.Put((Object)("value"),_objs[(int) (0)]);
_drawvalue((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mpanels.Get((Object)(_mcurrentkey)))),_row);
 };
return "";
}
/**
 * The back key closes the item list when it is open, otherwise the screen.
 */
public boolean  _keypress(int _keycode) throws Exception{
// Returns true when the key has been used. When the screen is closed, or for any other key, it
// returns false so the host handles the key.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _isopen) { 
// If the item dialog does not take the back key, there is no dialog to close, so the settings
// screen closes instead.
if (_itemlist._keypress(_keycode)==anywheresoftware.b4a.keywords.Common.False) { 
_closesettings();};
return anywheresoftware.b4a.keywords.Common.True;
 }
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * The first add after a show clears the old rows, so each set of adds replaces the previous screen
 * rather than adding to it. A repeated key replaces the earlier row.
 */
public anywheresoftware.b4a.objects.collections.Map  _newrow(String _title,String _subtitle,String _desc,int _icon,String _key,int _type,Object _value,boolean _restart) throws Exception{
anywheresoftware.b4a.objects.collections.Map _row = null;
if (_isshown) { 
_mrows.Initialize();
_isshown = anywheresoftware.b4a.keywords.Common.False;
 };
_row = new anywheresoftware.b4a.objects.collections.Map();
_row.Initialize();
_row.Put((Object)("title"),(Object)(_title));
_row.Put((Object)("subtitle"),(Object)(_subtitle));
_row.Put((Object)("desc"),(Object)(_desc));
_row.Put((Object)("icon"),(Object)(_icon));
_row.Put((Object)("type"),(Object)(_type));
_row.Put((Object)("value"),_value);
// "start" keeps the value the row was added with; _settingschanged and _closesettings compare
// "value" against it.
_row.Put((Object)("start"),_value);
_row.Put((Object)("restart"),(Object)(_restart));
_mrows.Put((Object)(_key),(Object)(_row.getObject()));
return _row;
}
public boolean  _opened() throws Exception{
return _isopen;
}
/**
 * A list row opens its items; a switch row toggles.
 */
public String  _row_click() throws Exception{
// The sender is the row panel, whose tag is the row's key.
anywheresoftware.b4a.objects.PanelWrapper _rowpnl = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
anywheresoftware.b4a.objects.collections.List _items = null;
_rowpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_rowpnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_row = new anywheresoftware.b4a.objects.collections.Map();
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mrows.Get(_rowpnl.getTag())));
// Only list and switch rows are listed, so a click on a slider row does nothing here; sliders
// change through _track_touch.
switch (BA.switchObjectToInt(_row.Get((Object)("type")),_type_list,_type_switch)) {
case 0: {
// The key is stored so that _itemlist_click can find this row when an item is picked.
_mcurrentkey = BA.ObjectToString(_rowpnl.getTag());
_items = new anywheresoftware.b4a.objects.collections.List();
_items.setObject((java.util.List)(_row.Get((Object)("items"))));
// The dialog shows the row's subtitle as its title, the row's icon and its items, with the current
// index selected; the event name matches the _itemlist_click sub.
_itemlist._additemlistdialog(BA.ObjectToString(_row.Get((Object)("subtitle"))),"",anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.Null,_row.Get((Object)("icon")),_items,(int) (BA.ObjectToNumber(_row.Get((Object)("value")))),"ItemList");
 break; }
case 1: {
// Flips the boolean in the row map itself, then redraws only this row's value panel.
_row.Put((Object)("value"),(Object)(anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_row.Get((Object)("value"))))));
_drawvalue((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mpanels.Get(_rowpnl.getTag()))),_row);
 break; }
}
;
return "";
}
/**
 * Returns true as soon as any row, marked for restart or not, differs from its start value. With
 * no rows it returns false.
 */
public boolean  _settingschanged() throws Exception{
anywheresoftware.b4a.objects.collections.Map _row = null;
_row = new anywheresoftware.b4a.objects.collections.Map();
{
final anywheresoftware.b4a.BA.IterableList group2 = _mrows.Keys();
final int groupLen2 = group2.getSize();
for (int index2 = 0;index2 < groupLen2 ;index2++){
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mrows.Get(group2.Get(index2))));
if (_row.Get((Object)("value")).equals(_row.Get((Object)("start")))==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.True;};
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Takes back the rows from _getsettings, with the values being edited, and shows them.
 */
public String  _setsettings(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
// Replaces the rows and builds the screen from them; the show sets _isshown, so the next add
// starts a new set of rows.
_mrows = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _m.getObject());
_showsettings();
return "";
}
/**
 * Builds the screen from the rows; a screen already shown is built again. A row with a title gets
 * that title as a header above it.
 */
public String  _showsettings() throws Exception{
anywheresoftware.b4a.objects.collections.Map _info = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _ldesc = null;
anywheresoftware.b4a.objects.CSBuilder _csb = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
anywheresoftware.b4a.objects.PanelWrapper _rowpnl = null;
anywheresoftware.b4a.objects.PanelWrapper _valpnl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
Object _key = null;
int _w = 0;
int _top = 0;
int _rowh = 0;
int _valw = 0;
int _textw = 0;
// A screen that is already open is removed before it is built again, so two screens never lie on
// top of each other.
if (_isopen) { 
_pnl.RemoveAllViews();
_pnl.RemoveView();
 };
// The width comes from the host panel, so the host must already be laid out when this runs.
_w = _mact.getWidth();
_pnl.Initialize(ba,"");
_pnl.setColor(_mbgcolor);
// The "dialog" key lets _isontop of the other dialogs of the library see this screen when it lies
// over them
_info = new anywheresoftware.b4a.objects.collections.Map();
_info.Initialize();
_info.Put((Object)("dialog"),(Object)("dialogsettings"));
_info.Put((Object)("event"),(Object)(_mevent));
_pnl.setTag(_info.getObject());
// The screen covers the host's whole area.
_mact.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_w,_mact.getHeight());
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The "Back" event name sends clicks to _back_click.
_lbl.Initialize(ba,"Back");
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Color(_mtitlecolor).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(_mbackicon))).PopAll();
_lbl.setText(BA.ObjectToCharSequence(_csb.getObject()));
_lbl.setTextSize((float) (28));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The close button fills 50 by 50 dip at the top left; the title label runs from 50 dip to 10 dip
// short of the right edge.
_pnl.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setTextColor(_mtitlecolor);
_lbl.setTextSize((float) (20));
_lbl.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbl.setEllipsize("END");
_lbl.setText(BA.ObjectToCharSequence(_mtitle));
_pnl.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scv.Initialize(ba,(int) (0));
// The scroll view fills the area below the 50 dip title bar.
_pnl.AddView((android.view.View)(_scv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_w,_mact.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The value panels are recorded again as the rows are rebuilt.
_mpanels.Initialize();
// _top is the running y inside the scroll panel; it starts 5 dip down and grows with each header
// and row.
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
{
final anywheresoftware.b4a.BA.IterableList group31 = _mrows.Keys();
final int groupLen31 = group31.getSize();
for (int index31 = 0;index31 < groupLen31 ;index31++){
_key = group31.Get(index31);
_row = new anywheresoftware.b4a.objects.collections.Map();
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mrows.Get(_key)));
// An empty title adds no header, and _top does not move.
if ((BA.ObjectToString(_row.Get((Object)("title")))).equals("") == false) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setTextColor(_mtitlecolor);
_lbl.setTextSize((float) (14));
_lbl.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setText(BA.ObjectToCharSequence(_row.Get((Object)("title"))));
_scv.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 };
// The row's tag is its key, which the click and touch subs read back
_rowpnl = new anywheresoftware.b4a.objects.PanelWrapper();
// The "Row" event name sends clicks to _row_click.
_rowpnl.Initialize(ba,"Row");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
_rowpnl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_rowpnl.setTag(_key);
// Each row is inset 5 dip on both sides and starts 60 dip tall; its final height is set once its
// texts are measured.
_scv.getPanel().AddView((android.view.View)(_rowpnl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_top,_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Color(_msubtitlecolor).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_row.Get((Object)("icon"))))))).PopAll();
_lbl.setText(BA.ObjectToCharSequence(_csb.getObject()));
_lbl.setTextSize((float) (24));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The icon takes the left 5 to 50 dip of the row.
_rowpnl.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// A slider takes its own line under the texts; a list or a switch sits at their right
switch (BA.switchObjectToInt(_row.Get((Object)("type")),_type_list,_type_switch)) {
case 0: {
_valw = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120));
 break; }
case 1: {
_valw = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
 break; }
default: {
_valw = (int) (0);
 break; }
}
;
// For example, a 360 dip wide screen gives a 350 dip row, so a list row leaves 350 − 60 − 120 =
// 170 dip for its texts.
_textw = (int) (_rowpnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-_valw);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setTextColor(_msubtitlecolor);
_lbl.setTextSize((float) (16));
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbl.setEllipsize("END");
_lbl.setText(BA.ObjectToCharSequence(_row.Get((Object)("subtitle"))));
_rowpnl.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_textw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_ldesc = new anywheresoftware.b4a.objects.LabelWrapper();
_ldesc.Initialize(ba,"");
_ldesc.setTextColor(_mdesccolor);
_ldesc.setTextSize((float) (13));
_ldesc.setText(BA.ObjectToCharSequence(_row.Get((Object)("desc"))));
// The label is added with zero height so that its width exists before MeasureMultilineTextHeight
// reads it from the layout params.
_rowpnl.AddView((android.view.View)(_ldesc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),_textw,(int) (0));
_ldesc.setHeight(_getlabelheight(_ldesc,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
// A row is at least 60 dip, otherwise 35 dip plus the description height. For example, a 40 dip
// description gives 75 dip.
_rowh = (int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))+_ldesc.getHeight()));
_valpnl = new anywheresoftware.b4a.objects.PanelWrapper();
if (_valw==0) { 
// The "Track" event name sends touches to _track_touch, which finds the row through the key in the
// tag. The panel sits under the texts and the row grows by 55 dip.
_valpnl.Initialize(ba,"Track");
_valpnl.setTag(_key);
_rowpnl.AddView((android.view.View)(_valpnl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_rowh,_rowpnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_rowh = (int) (_rowh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
 }else {
_valpnl.Initialize(ba,"");
// A list or switch value panel is 40 dip tall, aligned 5 dip from the right edge and centred
// vertically; in a 60 dip row it starts at y 10 dip.
_rowpnl.AddView((android.view.View)(_valpnl.getObject()),_rowpnl.getWidth()-_valw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((_rowh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))/(double)2),_valw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 };
_rowpnl.setHeight(_rowh);
// Stored under the row's key so that clicks, touches and picks can redraw this panel.
_mpanels.Put(_key,(Object)(_valpnl.getObject()));
_drawvalue(_valpnl,_row);
_top = (int) (_top+_rowh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 }
};
// The inner panel's height is set to the full content height so that the scroll view can reach the
// last row.
_scv.getPanel().setHeight(_top);
_isopen = anywheresoftware.b4a.keywords.Common.True;
// Marks the rows as shown, so the next add sub starts a new set of rows.
_isshown = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Moving along the track sets the slider to the nearest step from its minimum, within its range.
 */
public String  _track_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _valpnl = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
double _min = 0;
double _max = 0;
double _step = 0;
double _value = 0;
_valpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_valpnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_row = new anywheresoftware.b4a.objects.collections.Map();
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mrows.Get(_valpnl.getTag())));
_min = BA.ObjectToNumber(_row.Get((Object)("min")));
_max = BA.ObjectToNumber(_row.Get((Object)("max")));
_step = BA.ObjectToNumber(_row.Get((Object)("step")));
// The offset from the track start, scaled to the range and measured from min. For example, on a
// 300 dip panel with range 0 to 100 and step 5, a touch at x 160 dip gives 150 / 280 × 100 ≈ 53.6.
_value = (_x-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))/(double)(_valpnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))*(_max-_min);
// Rounded to whole steps from min: 53.6 / 5 ≈ 10.7, which rounds to 11, giving 55.
_value = _min+anywheresoftware.b4a.keywords.Common.Round2(_value/(double)_step,(int) (0))*_step;
// Touches on the padding, or beyond either end, are held to min and max.
_value = anywheresoftware.b4a.keywords.Common.Max(_min,anywheresoftware.b4a.keywords.Common.Min(_max,_value));
// Stored as a float, the same type as the "start" value that _addslider stores, so comparisons
// with equals still work.
_row.Put((Object)("value"),(Object)((float) (_value)));
_drawvalue(_valpnl,_row);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is kept for Sender(ba); SubNotFound makes BA run the sub from the sub table.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * The height of the text wrapped to the label's width, less its padding.
 */
public int MeasureMultilineTextHeight(final TextView tv, CharSequence Text) {
    // The wrap width comes from the label's layout params less its padding, so the label must
    // already have been added with a width.
    StaticLayout sl = new StaticLayout(Text, tv.getPaint(),
             (tv.getLayoutParams().width
            - tv.getPaddingLeft() - tv.getPaddingRight()),
            Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
    // The top of the line after the last one is the bottom of the text, which gives the full
    // height of all its lines.
    return sl.getLineTop(sl.getLineCount());
}
}
