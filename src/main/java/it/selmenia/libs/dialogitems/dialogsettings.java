package it.selmenia.libs.dialogitems;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

// SKELETON: to be written (issue: Settings screen)
public class dialogsettings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public int _view_switch_big = 0;
public int _restart_button = 0;
public String _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _main_layout,Object _module,int _bgcolor,String _title,String _event) throws Exception{ return ""; }
public String _customizetextcolor(int a,int b,int c,int d,int e,int f) throws Exception{ return ""; }
public boolean _keypress(int _keycode) throws Exception{ return false; }
public boolean _opened() throws Exception{ return false; }
public anywheresoftware.b4a.objects.collections.Map _getsettings() throws Exception{ return null; }
public String _setsettings(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{ return ""; }
public String _showsettings() throws Exception{ return ""; }
public boolean _settingschanged() throws Exception{ return false; }
public String _additemslist(String _title,String _subtitle,String _desc,int _icon,String _key,anywheresoftware.b4a.objects.collections.List _items,int _selected,boolean _restart) throws Exception{ return ""; }
public String _addswitch(String _title,String _subtitle,String _desc,int _icon,String _key,int _view,boolean _value,boolean _restart) throws Exception{ return ""; }
public String _addslider(String _title,String _subtitle,String _desc,int _icon,String _key,float _value,float _min,float _max,float _step,String _unit,boolean _restart) throws Exception{ return ""; }
public Object callSub(String sub, Object sender, Object[] args) throws Exception { return BA.SubDelegator.SubNotFound; }
}
