/*
 * Shows queued modal check-list dialogs over a host panel and reports the user's choices to a
 * module through a sub named <event>_Click. _addchecklistdialog packs each request into a Map and
 * appends it to _msglist. The head of that list is the dialog on screen, which _showdialog builds
 * as a dimmed full-size overlay (_pnl) holding a box with a title, scrollable item rows and up to
 * three buttons. Row taps flip entries of the shared _mchecked array. A button, an overlay tap,
 * the back key or _dismisscurrent closes the overlay, raises the event with a key constant and the
 * array, removes the head and shows the next entry. _initialize must run before any other call,
 * since it sets up the runtime, the host panel and the queue.
 */
package it.selmenia.libs.dialogitems;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dialogchecklist extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Sub lookup table shared by all instances; the first innerInitialize fills it and later
     * instances reuse it instead of loading it again.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Wraps this object so RunMethod can reach the plain Java helpers at the end of the class by
     * name.
     */
    public JavaObject _nativeme = null;
    /**
     * Host panel that receives the overlay; its size sets the overlay size and the dialog width.
     */
    public PanelWrapper _mact = null;
    /**
     * Module whose <event>_Click sub receives results; SubExists is checked before each call.
     */
    public Object _mmodule = null;
    /**
     * Queue of pending dialog Maps. While _isopen is true, the entry at index 0 is the one on
     * screen, and it is removed only when that dialog closes.
     */
    public List _msglist = null;
    public int _mtitlecolor = 0;
    public int _mmsgcolor = 0;
    public int _mitemcolor = 0;
    public int _mposcolor = 0;
    public int _mcanccolor = 0;
    public int _mnegcolor = 0;
    /**
     * Character codes drawn with the FontAwesome typeface as the on and off toggle markers.
     */
    public int _toggleon = 0;
    public int _toggleoff = 0;
    /**
     * Index of the last tapped row, read from that row panel's tag.
     */
    public Object _mindex = null;
    /**
     * True from the end of _showdialog until the overlay is removed; _addchecklistdialog,
     * _dismissall, _dismisscurrent and _keypress all branch on it.
     */
    public boolean _isopen = false;
    /**
     * When false, overlay taps are ignored and the back key is consumed without closing the
     * dialog.
     */
    public boolean _candismiss = false;
    public boolean _aspectratio = false;
    /**
     * Number of buttons in the dialog built last.
     */
    public int _mbuttons = 0;
    /**
     * Checked states of the current dialog's rows. This is the same array object that is stored in
     * the queued Map, so row taps change the caller's array in place, and that array is passed
     * back with the click event.
     */
    public boolean[] _mchecked = null;
    /**
     * Picks the row marker: _view_toggle draws two overlaid glyph labels, and _view_check draws a
     * bordered box that holds a glyph when checked.
     */
    public int _mviewtype = 0;
    /**
     * Overlay of the current dialog; every _showdialog call initializes it again, so it refers to
     * the newest overlay.
     */
    public PanelWrapper _pnl = null;
    /**
     * Border panel placed around the box only when the API level is below 21.
     */
    public PanelWrapper _shadowpnl = null;
    /**
     * Border width in pixels for that panel; half of it sticks out on each side of the box.
     */
    public int _mborder = 0;
    public TypefaceWrapper _mtitlefont = null;
    public TypefaceWrapper _mmsgfont = null;
    /**
     * Button keys passed as the first event argument; _key_none marks a close that came from no
     * button.
     */
    public int _key_none = 0;
    public int _key_positive = 0;
    public int _key_cancel = 0;
    public int _key_negative = 0;
    public int _key_item = 0;
    public int _icon_none = 0;
    public int _icon_bitmap = 0;
    public int _icon_fa = 0;
    public int _icon_csbuilder = 0;
    public int _view_toggle = 0;
    public int _view_check = 0;
    /**
     * Average line height from the last MeasureMultilineTextHeight call.
     */
    int lastLineHeight = 0;

    /**
     * Creates the BA runtime object only once per instance, then runs _class_globals so every
     * field gets its default value.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "it.selmenia.libs.dialogitems.dialogchecklist");
            // The first instance loads the sub table from this class and caches it in the static
            // field.
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised through
        // the runtime as the class_globals event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", dialogchecklist.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Records the sender and returns SubNotFound for every name, so no sub is resolved through
        // this path.
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Resets every field to its default value; _initialize then overwrites the colors, fonts, view
     * type and flags, so it has to come after this.
     */
    public String _class_globals() throws Exception {
        _nativeme = new JavaObject();
        _mact = new PanelWrapper();
        _mmodule = new Object();
        _msglist = new List();
        _mtitlecolor = 0;
        _mmsgcolor = 0;
        _mitemcolor = 0;
        _mposcolor = 0;
        _mcanccolor = 0;
        _mnegcolor = 0;
        // Glyph codes for the toggle markers; they are only meaningful when drawn in the
        // FontAwesome typeface.
        _toggleon = 61957;
        _toggleoff = 61956;
        _mindex = new Object();
        _isopen = false;
        _candismiss = false;
        _aspectratio = false;
        _mbuttons = 0;
        // Stays empty until a dialog is shown; _showdialog replaces it with the queued array.
        _mchecked = new boolean[0];
        _mviewtype = 0;
        _pnl = new PanelWrapper();
        _shadowpnl = new PanelWrapper();
        // A fixed 20 pixels, not converted from dip.
        _mborder = 20;
        _mtitlefont = new TypefaceWrapper();
        _mmsgfont = new TypefaceWrapper();
        _key_none = 0;
        _key_positive = 1;
        _key_cancel = 2;
        _key_negative = 3;
        _key_item = 4;
        _icon_none = 0;
        _icon_bitmap = 1;
        _icon_fa = 2;
        _icon_csbuilder = 3;
        _view_toggle = 1;
        _view_check = 2;
        return "";
    }

    /**
     * Queues one dialog request and shows it at once when none is open. Positive, cancel and
     * negative may each be null to leave that button out; an Integer value is drawn as a
     * FontAwesome glyph and any other value as text. The icon may be a Bitmap, an Integer glyph
     * code or a SpannableStringBuilder. Row i reads checked[i], so checked needs at least as many
     * entries as items.
     */
    public String _addchecklistdialog(String _title, String _message, Object _positive, Object _cancel, Object _negative, Object _icon, Object[] _items, boolean[] _checked, String _event) throws Exception {
        Map _t = new Map();
        _t.Initialize();
        _t.Put((Object) ("title"), (Object) (_title));
        _t.Put((Object) ("message"), (Object) (_message));
        _t.Put((Object) ("positive"), _positive);
        _t.Put((Object) ("cancel"), _cancel);
        _t.Put((Object) ("negative"), _negative);
        _t.Put((Object) ("icon"), _icon);
        _t.Put((Object) ("items"), (Object) (_items));
        _t.Put((Object) ("checked"), (Object) (_checked));
        _t.Put((Object) ("event"), (Object) (_event));
        // Appended even while a dialog is open; it then waits until the earlier entries close.
        _msglist.Add(_t.getObject());
        if (__c.Not(_isopen)) {
            Map _mp = new Map();
            // Index 0 is the head of the queue, which stays in the list for as long as it is
            // shown.
            _mp.setObject((Map.MyMap) (_msglist.Get(0)));
            _showdialog(_mp);
        }
        return "";
    }

    /**
     * Handler for every dialog button, whose event prefix is "Button". The sender's tag Map holds
     * the button key and the event name set in _showdialog.
     */
    public String _button_click() throws Exception {
        ButtonWrapper _b = new ButtonWrapper();
        Map _args = new Map();
        _b.setObject((Button) (__c.Sender(ba)));
        _args.setObject((Map.MyMap) (_b.getTag()));
        // Removing the children and then the overlay closes the dialog before the result is
        // raised, so _isopened already reads false when the event sub runs.
        _pnl.RemoveAllViews();
        _pnl.RemoveView();
        _isopen = false;
        if (__c.SubExists(ba, _mmodule, BA.ObjectToString(_args.Get((Object) ("event"))) + "_Click")) {
            // CallSubDelayed3 runs the module's sub later with the button key and the checked
            // array; nothing is called when the module has no <event>_Click sub.
            __c.CallSubDelayed3(ba, _mmodule, BA.ObjectToString(_args.Get((Object) ("event"))) + "_Click", _args.Get((Object) ("button")), (Object) (_mchecked));
        }
        // Pops the entry that was on screen; the size check leaves an empty queue alone.
        if (_msglist.getSize() > 0) {
            _msglist.RemoveAt(0);
        }
        // Shows the next waiting entry, if there is one, reusing the tag Map variable to hold it.
        if (_msglist.getSize() > 0) {
            _args.setObject((Map.MyMap) (_msglist.Get(0)));
            _showdialog(_args);
        }
        return "";
    }

    /**
     * Sets whether overlay taps and the back key close the dialog.
     */
    public String _clickoutsidetodismiss(boolean _b) throws Exception {
        _candismiss = _b;
        return "";
    }

    /**
     * Takes _view_toggle or _view_check and applies to dialogs built afterwards. A value matching
     * neither draws no marker, and row taps then change only the array.
     */
    public String _customizecheckview(int _mview) throws Exception {
        _mviewtype = _mview;
        return "";
    }

    /**
     * Sets the title, item and three button colors for dialogs built afterwards, copying each one
     * after its decimal text passes IsNumber; the message color stays as set in _initialize.
     */
    public String _customizetextcolor(int _titlecol, int _itemcol, int _poscol, int _canccol, int _negcol) throws Exception {
        if (__c.IsNumber(BA.NumberToString(_titlecol))) {
            _mtitlecolor = _titlecol;
        }
        if (__c.IsNumber(BA.NumberToString(_itemcol))) {
            _mitemcolor = _itemcol;
        }
        if (__c.IsNumber(BA.NumberToString(_poscol))) {
            _mposcolor = _poscol;
        }
        if (__c.IsNumber(BA.NumberToString(_canccol))) {
            _mcanccolor = _canccol;
        }
        if (__c.IsNumber(BA.NumberToString(_negcol))) {
            _mnegcolor = _negcol;
        }
        return "";
    }

    /**
     * Handler for taps on the dimmed overlay, whose event prefix is "dialog"; its tag Map was
     * built in _showdialog. It does nothing unless _candismiss is true, and otherwise closes the
     * dialog like a button but reports _key_none.
     */
    public String _dialog_click() throws Exception {
        PanelWrapper _p = new PanelWrapper();
        Map _args = new Map();
        _p.setObject((ViewGroup) (__c.Sender(ba)));
        _args.setObject((Map.MyMap) (_p.getTag()));
        if (_candismiss) {
            _pnl.RemoveAllViews();
            _pnl.RemoveView();
            _isopen = false;
            if (__c.SubExists(ba, _mmodule, BA.ObjectToString(_args.Get((Object) ("event"))) + "_Click")) {
                __c.CallSubDelayed3(ba, _mmodule, BA.ObjectToString(_args.Get((Object) ("event"))) + "_Click", (Object) (_key_none), (Object) (_mchecked));
            }
            if (_msglist.getSize() > 0) {
                _msglist.RemoveAt(0);
            }
            if (_msglist.getSize() > 0) {
                _args.setObject((Map.MyMap) (_msglist.Get(0)));
                _showdialog(_args);
            }
        }
        return "";
    }

    /**
     * Closes the open dialog and drops every queued entry without raising any event; it does
     * nothing when no dialog is open.
     */
    public String _dismissall() throws Exception {
        if (!_isopen) {
            return "";
        }
        _msglist.Clear();
        _pnl.RemoveAllViews();
        _pnl.RemoveView();
        _isopen = false;
        return "";
    }

    /**
     * Closes the current dialog the way an overlay tap does, but whatever _candismiss holds: it
     * raises the event with _key_none, pops the queue and shows the next entry.
     */
    public String _dismisscurrent() throws Exception {
        Map _args = new Map();
        if (!_isopen) {
            return "";
        }
        // Reads the event name from the overlay's tag, the Map built in _showdialog.
        _args.setObject((Map.MyMap) (_pnl.getTag()));
        _pnl.RemoveAllViews();
        _pnl.RemoveView();
        _isopen = false;
        if (__c.SubExists(ba, _mmodule, BA.ObjectToString(_args.Get((Object) ("event"))) + "_Click")) {
            __c.CallSubDelayed3(ba, _mmodule, BA.ObjectToString(_args.Get((Object) ("event"))) + "_Click", (Object) (_key_none), (Object) (_mchecked));
        }
        if (_msglist.getSize() > 0) {
            _msglist.RemoveAt(0);
        }
        if (_msglist.getSize() > 0) {
            _args.setObject((Map.MyMap) (_msglist.Get(0)));
            _showdialog(_args);
        }
        return "";
    }

    /**
     * Returns the measured text height, or _minheight when that is larger.
     */
    public int _getlabelheight(LabelWrapper _tlb, int _minheight) throws Exception {
        int _textheight = 0;
        // Measures at the label's layout width, so the label must already be added to a parent
        // with its width set.
        _textheight = (int) (BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight", new Object[]{_tlb.getObject(), _tlb.getText()})));
        // Example: text measuring 22 with a minimum of 30 gives 30, while text measuring 75 gives
        // 75.
        return (int) (Common.Max((double) (_minheight), _textheight));
    }

    /**
     * Must be called first. It sets up the runtime and defaults, wraps this object for RunMethod,
     * and stores the host panel and the module that receives events. Dialogs start out
     * dismissable, with toggle markers, black text and default fonts.
     */
    public String _initialize(BA ba, PanelWrapper _mainp, Object _mod) throws Exception {
        innerInitialize(ba);
        // After this, RunMethod on _nativeme calls this instance's helpers, such as
        // MeasureMultilineTextHeight.
        _nativeme.setObject((Object) (this));
        _mmodule = _mod;
        _mact.Initialize(this.ba, "");
        // From here on the caller's panel is the host, and every overlay is added to it.
        _mact = _mainp;
        _msglist.Initialize();
        _isopen = false;
        _candismiss = true;
        _aspectratio = false;
        _mtitlecolor = Common.Colors.Black;
        _mmsgcolor = Common.Colors.Black;
        _mitemcolor = Common.Colors.Black;
        _mposcolor = Common.Colors.Black;
        _mcanccolor = Common.Colors.Black;
        _mnegcolor = Common.Colors.Black;
        _mviewtype = _view_toggle;
        _mtitlefont.setObject(TypefaceWrapper.DEFAULT);
        _mmsgfont.setObject(TypefaceWrapper.DEFAULT);
        return "";
    }

    /**
     * Reports whether this class's overlay is the topmost dialog in the host. It walks the host's
     * children in order: reaching _pnl sets true, and any later child whose tag Map has a "dialog"
     * key sets it back to false. Example: children [x, _pnl, other dialog] give false, while
     * [other dialog, _pnl, y] give true.
     */
    public boolean _isontop() throws Exception {
        boolean _isontop = false;
        ConcreteViewWrapper _cvw = new ConcreteViewWrapper();
        _isontop = false;
        BA.IterableList _views = _mact;
        int _size = _views.getSize();
        for (int _i = 0; _i < _size; _i++) {
            _cvw.setObject((View) (_views.Get(_i)));
            // The overlay's own tag also has a "dialog" key, but this first test catches it before
            // the tag check.
            if (_cvw.getObjectOrNull() instanceof ViewGroup && _cvw.equals((View) (_pnl.getObject()))) {
                _isontop = true;
            } else if (_cvw.getTag() instanceof Map.MyMap) {
                Map _mpt = new Map();
                _mpt.setObject((Map.MyMap) (_cvw.getTag()));
                // another dialog added after this one covers it
                if (_mpt.ContainsKey((Object) ("dialog"))) {
                    _isontop = false;
                }
            }
        }
        return _isontop;
    }

    public boolean _isopened() throws Exception {
        return _isopen;
    }

    /**
     * Handler for taps on a row panel, whose event prefix is "Item". It flips that row's entry in
     * _mchecked and then redraws only the tapped row's marker.
     */
    public String _item_click() throws Exception {
        PanelWrapper _p = new PanelWrapper();
        _p.setObject((ViewGroup) (__c.Sender(ba)));
        // The row tag is the row index set in _showdialog, for example 2 for the third row.
        _mindex = _p.getTag();
        _mchecked[(int) (BA.ObjectToNumber(_mindex))] = __c.Not(_mchecked[(int) (BA.ObjectToNumber(_mindex))]);
        // Case 0 is _view_check and case 1 is _view_toggle, following the order of the values
        // after _mviewtype.
        switch (BA.switchObjectToInt(_mviewtype, _view_check, _view_toggle)) {
            case 0: {
                ConcreteViewWrapper _cv = new ConcreteViewWrapper();
                BA.IterableList _views = _p.GetAllViewsRecursive();
                int _size = _views.getSize();
                for (int _i = 0; _i < _size; _i++) {
                    _cv.setObject((View) (_views.Get(_i)));
                    // Finds the check box label by its "outer" tag among the row's views.
                    if ((BA.ObjectToString(_cv.getTag())).equals("outer")) {
                        LabelWrapper _lbl = new LabelWrapper();
                        _lbl.setObject((TextView) (_cv.getObject()));
                        // A checked row draws a green glyph at size 25; an unchecked row clears
                        // the text and leaves the empty bordered box.
                        if (_mchecked[(int) (BA.ObjectToNumber(_mindex))] == true) {
                            try {
                                CSBuilder _csb = new CSBuilder();
                                _csb.Initialize().Color(Common.Colors.Green).Size(25).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr(61452))).PopAll();
                                _lbl.setText(BA.ObjectToCharSequence(_csb.getObject()));
                            } catch (Exception e) {
                                ba.setLastException(e);
                                Common.LogImpl("114811156", BA.ObjectToString(Common.LastException(ba)), 0);
                            }
                        } else {
                            try {
                                _lbl.setText(BA.ObjectToCharSequence(""));
                            } catch (Exception e) {
                                ba.setLastException(e);
                                Common.LogImpl("114811163", BA.ObjectToString(Common.LastException(ba)), 0);
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                ConcreteViewWrapper _cv = new ConcreteViewWrapper();
                LabelWrapper _lbl_off = null;
                LabelWrapper _lbl_on = null;
                BA.IterableList _views = _p.GetAllViewsRecursive();
                int _size = _views.getSize();
                for (int _i = 0; _i < _size; _i++) {
                    _cv.setObject((View) (_views.Get(_i)));
                    // Both toggle labels sit on the same spot, so showing one and hiding the other
                    // swaps the marker.
                    String _s = BA.ObjectToString(_cv.getTag());
                    if ((_s).equals("toggleoff")) {
                        _lbl_off = new LabelWrapper();
                        _lbl_off.setObject((TextView) (_cv.getObject()));
                    }
                    if ((_s).equals("toggleon")) {
                        _lbl_on = new LabelWrapper();
                        _lbl_on.setObject((TextView) (_cv.getObject()));
                    }
                }
                // Fades to the label matching the new state over 300 ms.
                if (_mchecked[(int) (BA.ObjectToNumber(_mindex))]) {
                    _lbl_on.SetVisibleAnimated((int) (300), true);
                    _lbl_off.SetVisibleAnimated((int) (300), false);
                } else {
                    _lbl_off.SetVisibleAnimated((int) (300), true);
                    _lbl_on.SetVisibleAnimated((int) (300), false);
                }
                break;
            }
            default:
                break;
        }
        return "";
    }

    /**
     * When true and the host is wider than tall, the dialog width equals the host height instead
     * of 90 percent of the host width.
     */
    public String _keepaspectratio(boolean _keep) throws Exception {
        _aspectratio = _keep;
        return "";
    }

    /**
     * Takes key codes from the host. It returns true when the back key arrives while this dialog
     * is open and on top, so the caller can treat the key as handled. The key is consumed even
     * when _candismiss is false, and the dialog then stays open.
     */
    public boolean _keypress(int _keycode) throws Exception {
        boolean _consumed = false;
        _consumed = false;
        if (_keycode == __c.KeyCodes.KEYCODE_BACK && _isopen) {
            if (_isontop()) {
                _consumed = true;
                if (_candismiss) {
                    _dismisscurrent();
                }
            }
        }
        return _consumed;
    }

    /**
     * Handler for the box's "pnlBox" event prefix; it does nothing.
     */
    public String _pnlbox_click() throws Exception {
        return "";
    }

    /**
     * Replaces the title and message typefaces used by dialogs built afterwards.
     */
    public String _setfonts(TypefaceWrapper _wtitle, TypefaceWrapper _wmsg) throws Exception {
        try {
            _mtitlefont = _wtitle;
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("114090244", BA.ObjectToString(Common.LastException(ba)), 0);
            _mtitlefont.setObject(TypefaceWrapper.DEFAULT);
        }
        try {
            _mmsgfont = _wmsg;
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("114090251", BA.ObjectToString(Common.LastException(ba)), 0);
            _mmsgfont.setObject(TypefaceWrapper.DEFAULT);
        }
        return "";
    }

    /**
     * Finds a text size that fits the label's height and returns the size applied. The start size
     * is _maxsize clamped to 6..144, and a bisection then runs between 5 and that size. Example
     * with font scale 1.0 and max 24: hi is 24 and lo is 5, so the first mid is 14.5. If that
     * fits, lo becomes 14.5 and the next mid is 19.25; if that is too tall, hi becomes 19.25, and
     * so on until the bounds are within 0.5 of each other.
     */
    public float _settextsize(LabelWrapper _tlb, float _maxsize) throws Exception {
        float _hi = 0f;
        int _lblheight = 0;
        int _textheight = 0;
        float _lo = 0f;
        float _fontscale = 0f;
        // A hidden label is left unchanged and reported as -1.
        if (_tlb.getVisible() == false) {
            return -1;
        }
        // Read from the device configuration through _nativeme.
        _fontscale = (float) (BA.ObjectToNumber(_nativeme.RunMethod("getUserFontScale", new Object[0])));
        // Clamping example: 200 becomes 144 and 3 becomes 6.
        _hi = (float) (Common.Max(6, Common.Min(_maxsize, 144)));
        _tlb.setTextSize(_hi);
        // getHeight is the label's layout height, so the height must be set before this call.
        _lblheight = _tlb.getHeight();
        _textheight = (int) (BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight", new Object[]{_tlb.getObject(), _tlb.getText()})));
        // 5 is the floor of the search, even when _maxsize clamps to 6.
        _lo = (float) (5);
        // bisects between the lower and upper size until the text fits the label height
        while (_hi - _lo > 0.5f) {
            // With font scale 1.0 this is the midpoint of lo and hi.
            float _mid = (float) (_lo + (_hi - _lo) / 2.0 / _fontscale);
            _tlb.setTextSize(_mid);
            _textheight = (int) (BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight", new Object[]{_tlb.getObject(), _tlb.getText()})));
            // A size whose text is exactly as tall as the label still counts as too big, so it
            // lowers the upper bound. The loop ends once the bounds are within 0.5 of each other,
            // and a last size whose text does not fit gives way to the lower bound.
            if (_textheight >= _lblheight) {
                _hi = _mid;
            } else {
                _lo = _mid;
            }
        }
        if (_textheight > _lblheight) {
            _tlb.setTextSize(_lo);
        }
        return _tlb.getTextSize();
    }

    /**
     * Builds the whole dialog for one queue entry. The box (_pnlbox) starts at height 0 and grows
     * as the title, list, separators and buttons are added below each other. For that reason the
     * order of the height updates matters.
     */
    public String _showdialog(Map _margs) throws Exception {
        // The dialog is 90 percent of the host width, so 1000 px gives 900; in landscape with
        // _aspectratio set it is the host height instead.
        int _mdlgwidth = 0;
        int _icontype = 0;
        ImageViewWrapper _iconv = null;
        LabelWrapper _iconfa = null;
        LabelWrapper _iconcs = null;
        if (_mact.getWidth() > _mact.getHeight()) {
            if (_aspectratio) {
                _mdlgwidth = _mact.getHeight();
            } else {
                _mdlgwidth = (int) (_mact.getWidth() * 0.9);
            }
        } else {
            _mdlgwidth = (int) (_mact.getWidth() * 0.9);
        }
        if (_margs.Get((Object) ("icon")) != null) {
            // switchObjectToInt returns the index of the first test that equals true: Bitmap gives
            // 0, an Integer glyph code 1 and a SpannableStringBuilder 2. Any other type falls to
            // the no-icon default.
            switch (BA.switchObjectToInt(true, _margs.Get((Object) ("icon")) instanceof Bitmap, _margs.Get((Object) ("icon")) instanceof Integer, _margs.Get((Object) ("icon")) instanceof SpannableStringBuilder)) {
                case 0: {
                    _icontype = _icon_bitmap;
                    _iconv = new ImageViewWrapper();
                    _iconv.Initialize(ba, "");
                    _iconv.setGravity(Common.Gravity.FILL);
                    break;
                }
                case 1: {
                    _icontype = _icon_fa;
                    _iconfa = new LabelWrapper();
                    _iconfa.Initialize(ba, "");
                    _iconfa.setPadding(new int[]{__c.DipToCurrent((int) (0)), __c.DipToCurrent((int) (0)), __c.DipToCurrent((int) (0)), __c.DipToCurrent((int) (0))});
                    _iconfa.setGravity(Common.Gravity.CENTER);
                    break;
                }
                case 2: {
                    _icontype = _icon_csbuilder;
                    _iconcs = new LabelWrapper();
                    _iconcs.Initialize(ba, "");
                    _iconcs.setPadding(new int[]{__c.DipToCurrent((int) (0)), __c.DipToCurrent((int) (0)), __c.DipToCurrent((int) (0)), __c.DipToCurrent((int) (0))});
                    _iconcs.setGravity(Common.Gravity.CENTER);
                    break;
                }
                default: {
                    _icontype = _icon_none;
                    break;
                }
            }
        } else {
            _icontype = _icon_none;
        }
        // The overlay is built hidden and only shown at the end, once its size and position are
        // final.
        _pnl.Initialize(ba, "dialog");
        // Half-transparent black that dims the host behind the dialog.
        _pnl.setColor(__c.Colors.ARGB(127, 0, 0, 0));
        _pnl.setVisible(false);
        _pnl.setElevation((float) (__c.DipToCurrent((int) (24))));
        // This tag is read back by _dialog_click, _dismisscurrent and _isontop; its "dialog" key
        // is what _isontop looks for.
        Map _t = new Map();
        _t.Initialize();
        _t.Put((Object) ("button"), (Object) (_key_none));
        _t.Put((Object) ("event"), _margs.Get((Object) ("event")));
        _t.Put((Object) ("dialog"), (Object) ("dialogchecklist"));
        _pnl.setTag(_t.getObject());
        // The overlay covers the whole host, so its size is the host size used below for centering
        // and for the list height cap.
        _mact.AddView((View) (_pnl.getObject()), (int) (0), (int) (0), (int) (_mact.getWidth()), (int) (_mact.getHeight()));
        PanelWrapper _pnlbox = new PanelWrapper();
        _pnlbox.Initialize(ba, "pnlBox");
        ColorDrawable _cdb = new ColorDrawable();
        _cdb.Initialize2(__c.Colors.White, __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (1)), __c.Colors.ARGB(255, 0, 0, 0));
        _pnlbox.setBackground(_cdb.getObject());
        // The box is centered horizontally; its top and height start at 0 and are fixed after all
        // parts are stacked.
        _pnl.AddView((View) (_pnlbox.getObject()), (int) ((_pnl.getWidth() - _mdlgwidth) / 2.0), (int) (0), _mdlgwidth, (int) (0));
        LabelWrapper _lbltitle = new LabelWrapper();
        _lbltitle.Initialize(ba, "");
        _lbltitle.setGravity(Common.Gravity.LEFT | Common.Gravity.CENTER_VERTICAL);
        _lbltitle.setTypeface(_mtitlefont.getObject());
        _lbltitle.setColor(__c.Colors.Transparent);
        _lbltitle.setTextColor(_mtitlecolor);
        _lbltitle.setTextSize((float) (18));
        _lbltitle.setPadding(new int[]{__c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2))});
        _lbltitle.setText(BA.ObjectToCharSequence(_margs.Get((Object) ("title"))));
        // Cases follow the listed values: bitmap 0, SpannableStringBuilder 1, FontAwesome 2, none
        // 3. With an icon the title starts 50 dip in and without one 10 dip in; either way it is
        // 40 dip tall.
        switch (BA.switchObjectToInt(_icontype, _icon_bitmap, _icon_csbuilder, _icon_fa, _icon_none)) {
            case 0: {
                _pnlbox.AddView((View) (_iconv.getObject()), (int) (__c.DipToCurrent((int) (10))), (int) (__c.DipToCurrent((int) (2))), (int) (__c.DipToCurrent((int) (36))), (int) (__c.DipToCurrent((int) (36))));
                _pnlbox.AddView((View) (_lbltitle.getObject()), (int) (__c.DipToCurrent((int) (50))), (int) (__c.DipToCurrent((int) (0))), (int) (_pnlbox.getWidth() - __c.DipToCurrent((int) (60))), (int) (__c.DipToCurrent((int) (40))));
                _iconv.setBitmap((Bitmap) (_margs.Get((Object) ("icon"))));
                break;
            }
            case 1: {
                _pnlbox.AddView((View) (_iconcs.getObject()), (int) (__c.DipToCurrent((int) (10))), (int) (__c.DipToCurrent((int) (0))), (int) (__c.DipToCurrent((int) (40))), (int) (__c.DipToCurrent((int) (40))));
                _pnlbox.AddView((View) (_lbltitle.getObject()), (int) (__c.DipToCurrent((int) (50))), (int) (__c.DipToCurrent((int) (0))), (int) (_pnlbox.getWidth() - __c.DipToCurrent((int) (60))), (int) (__c.DipToCurrent((int) (40))));
                _iconcs.setText(BA.ObjectToCharSequence(_margs.Get((Object) ("icon"))));
                // Shrinks the icon text to fit its 40 dip label, starting from at most 72.
                _settextsize(_iconcs, (float) (72));
                break;
            }
            case 2: {
                _pnlbox.AddView((View) (_iconfa.getObject()), (int) (__c.DipToCurrent((int) (10))), (int) (__c.DipToCurrent((int) (0))), (int) (__c.DipToCurrent((int) (40))), (int) (__c.DipToCurrent((int) (40))));
                _pnlbox.AddView((View) (_lbltitle.getObject()), (int) (__c.DipToCurrent((int) (50))), (int) (__c.DipToCurrent((int) (0))), (int) (_pnlbox.getWidth() - __c.DipToCurrent((int) (60))), (int) (__c.DipToCurrent((int) (40))));
                CSBuilder _csb = new CSBuilder();
                // The Integer icon is a character code drawn in FontAwesome in the title color.
                _csb.Initialize().Color(_mtitlecolor).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int) (BA.ObjectToNumber(_margs.Get((Object) ("icon"))))))).PopAll();
                _iconfa.setText(BA.ObjectToCharSequence(_csb.getObject()));
                _settextsize(_iconfa, (float) (72));
                break;
            }
            case 3: {
                _pnlbox.AddView((View) (_lbltitle.getObject()), (int) (__c.DipToCurrent((int) (10))), (int) (__c.DipToCurrent((int) (0))), (int) (_pnlbox.getWidth() - __c.DipToCurrent((int) (20))), (int) (__c.DipToCurrent((int) (40))));
                break;
            }
        }
        _lbltitle.setSingleLine(true);
        _lbltitle.setEllipsize("END");
        // The box height is now the 40 dip title, and every later part stacks below it.
        _pnlbox.setHeight(_pnlbox.getHeight() + _lbltitle.getHeight());
        ScrollViewWrapper _sv_checklist = new ScrollViewWrapper();
        _sv_checklist.Initialize(ba, __c.DipToCurrent((int) (10)));
        _sv_checklist.setColor(__c.Colors.Transparent);
        // The scroll view starts below the title with height 0 and is sized after its rows are
        // added.
        _pnlbox.AddView((View) (_sv_checklist.getObject()), (int) (__c.DipToCurrent((int) (1))), (int) (_pnlbox.getHeight()), (int) (_pnlbox.getWidth() - __c.DipToCurrent((int) (2))), (int) (0));
        LabelWrapper _lblmsgs = new LabelWrapper();
        _lblmsgs.Initialize(ba, "");
        _lblmsgs.setGravity(Common.Gravity.LEFT | Common.Gravity.TOP);
        _lblmsgs.setTypeface(_mmsgfont.getObject());
        _lblmsgs.setColor(__c.Colors.Transparent);
        _lblmsgs.setTextColor(_mmsgcolor);
        _lblmsgs.setTextSize((float) (16));
        _lblmsgs.setPadding(new int[]{__c.DipToCurrent((int) (10)), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (10)), __c.DipToCurrent((int) (2))});
        _lblmsgs.setText(BA.ObjectToCharSequence(_margs.Get((Object) ("message"))));
        LabelWrapper[] _lblsep = new LabelWrapper[2];
        for (int _i = 0; _i < 2; _i++) {
            _lblsep[_i] = new LabelWrapper();
        }
        _lblsep[(int) (0)].Initialize(ba, "");
        _lblsep[(int) (0)].setColor(Common.Colors.Black);
        _lblsep[(int) (1)].Initialize(ba, "");
        _lblsep[(int) (1)].setColor(Common.Colors.Black);
        int _sepheight = __c.DipToCurrent((int) (2));
        // The first separator sits on the scroll view's top edge; the message label inside is
        // offset by the separator height so the line does not cover it.
        _pnlbox.AddView((View) (_lblsep[0].getObject()), (int) (__c.DipToCurrent((int) (10))), (int) (_pnlbox.getHeight()), (int) (_pnlbox.getWidth() - __c.DipToCurrent((int) (20))), _sepheight);
        // The label is added before measuring because MeasureMultilineTextHeight needs its layout
        // width.
        _sv_checklist.getPanel().AddView((View) (_lblmsgs.getObject()), (int) (0), _sepheight, (int) (_sv_checklist.getWidth()), (int) (__c.DipToCurrent((int) (0))));
        // An empty message keeps height 0, so the rows start only 5 dip down. Otherwise the height
        // is the measured text, at least 30 dip, plus 10 dip: at density 1 a 50 px message gives
        // 60.
        if (!_lblmsgs.getText().equals("")) {
            _lblmsgs.setHeight(_getlabelheight(_lblmsgs, __c.DipToCurrent((int) (30))) + __c.DipToCurrent((int) (10)));
            _sv_checklist.getPanel().setHeight((int) (_lblmsgs.getHeight()));
        }
        int _containerheight = __c.DipToCurrent((int) (40));
        // Rows stack 40 dip apart below the message. At density 1, a 60 px message puts three rows
        // at 65, 105 and 145, and _rowtop ends at 185.
        int _rowtop = (int) (_lblmsgs.getHeight() + __c.DipToCurrent((int) (5)));
        Object[] _mitems = (Object[]) (_margs.Get((Object) ("items")));
        // The queued array is used as it is, so taps update the caller's array; it needs an entry
        // for every item.
        _mchecked = (boolean[]) (_margs.Get((Object) ("checked")));
        for (int _i = 0; _i <= _mitems.length - 1; _i++) {
            PanelWrapper _pnl_item = new PanelWrapper();
            _pnl_item.Initialize(ba, "Item");
            ColorDrawable _cdp = new ColorDrawable();
            _cdp.Initialize2(__c.Colors.White, 0, 0, __c.Colors.Black);
            _pnl_item.setBackground(_cdp.getObject());
            // Row index that _item_click uses to pick the entry in _mchecked.
            _pnl_item.setTag(_i);
            _sv_checklist.getPanel().AddView((View) (_pnl_item.getObject()), (int) (0), (int) (_rowtop), (int) (_sv_checklist.getWidth()), (int) (_containerheight));
            _rowtop = (int) (_rowtop + _containerheight);
            ColorDrawable _cd = new ColorDrawable();
            _cd.Initialize2(__c.Colors.White, __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (1)), __c.Colors.Black);
            LabelWrapper _lblitem = new LabelWrapper();
            _lblitem.Initialize(ba, "");
            _lblitem.setTypeface(_mmsgfont.getObject());
            _lblitem.setBackground(_cd.getObject());
            _lblitem.setTextColor(_mitemcolor);
            _lblitem.setTextSize((float) (16));
            // The 40 dip left padding leaves room for the marker drawn over the label at 16 dip.
            _lblitem.setPadding(new int[]{__c.DipToCurrent((int) (40)), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2))});
            _lblitem.setText(BA.ObjectToCharSequence(_mitems[_i]));
            _lblitem.setGravity(Common.Gravity.LEFT | Common.Gravity.CENTER_VERTICAL);
            _pnl_item.AddView((View) (_lblitem.getObject()), (int) (__c.DipToCurrent((int) (10))), (int) (__c.DipToCurrent((int) (2))), (int) (_pnl_item.getWidth() - __c.DipToCurrent((int) (20))), (int) (__c.DipToCurrent((int) (38))));
            _lblitem.setEllipsize("END");
            // Same case order as in _item_click: 0 is the check box and 1 is the toggle.
            switch (BA.switchObjectToInt(_mviewtype, _view_check, _view_toggle)) {
                case 0: {
                    ColorDrawable _ck = new ColorDrawable();
                    _ck.Initialize2(__c.Colors.White, __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)), __c.Colors.Black);
                    LabelWrapper _lblcheck = new LabelWrapper();
                    _lblcheck.Initialize(ba, "");
                    _lblcheck.setTag("outer");
                    _lblcheck.setPadding(new int[]{__c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2))});
                    _lblcheck.setBackground(_ck.getObject());
                    _lblcheck.setGravity(Common.Gravity.CENTER);
                    _pnl_item.AddView((View) (_lblcheck.getObject()), (int) (__c.DipToCurrent((int) (16))), (int) (__c.DipToCurrent((int) (8))), (int) (__c.DipToCurrent((int) (28))), (int) (__c.DipToCurrent((int) (28))));
                    if (_mchecked[_i]) {
                        CSBuilder _csb = new CSBuilder();
                        _csb.Initialize().Color(__c.Colors.Green).Size(25).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr(61452))).PopAll();
                        _lblcheck.setText(BA.ObjectToCharSequence(_csb.getObject()));
                    }
                    break;
                }
                case 1: {
                    LabelWrapper _lbltoggleoff = new LabelWrapper();
                    _lbltoggleoff.Initialize(ba, "");
                    _lbltoggleoff.setTag("toggleoff");
                    _lbltoggleoff.setPadding(new int[]{__c.DipToCurrent((int) (0)), __c.DipToCurrent((int) (0)), __c.DipToCurrent((int) (0)), __c.DipToCurrent((int) (0))});
                    _lbltoggleoff.setGravity(Common.Gravity.CENTER);
                    CSBuilder _csb = new CSBuilder();
                    _csb.Initialize().Color(__c.Colors.Gray).Size(25).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int) (_toggleoff)))).PopAll();
                    _lbltoggleoff.setText(BA.ObjectToCharSequence(_csb.getObject()));
                    LabelWrapper _lbltoggleon = new LabelWrapper();
                    _lbltoggleon.Initialize(ba, "");
                    _lbltoggleon.setTag("toggleon");
                    _lbltoggleon.setPadding(new int[]{__c.DipToCurrent((int) (0)), __c.DipToCurrent((int) (0)), __c.DipToCurrent((int) (0)), __c.DipToCurrent((int) (0))});
                    _lbltoggleon.setGravity(Common.Gravity.CENTER);
                    CSBuilder _csbon = new CSBuilder();
                    _csbon.Initialize().Color(__c.Colors.Green).Size(25).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int) (_toggleon)))).PopAll();
                    _lbltoggleon.setText(BA.ObjectToCharSequence(_csbon.getObject()));
                    // Both toggle labels take the same rectangle, and the visibility set below
                    // decides which one shows.
                    _pnl_item.AddView((View) (_lbltoggleoff.getObject()), (int) (__c.DipToCurrent((int) (16))), (int) (__c.DipToCurrent((int) (8))), (int) (__c.DipToCurrent((int) (28))), (int) (__c.DipToCurrent((int) (28))));
                    _pnl_item.AddView((View) (_lbltoggleon.getObject()), (int) (__c.DipToCurrent((int) (16))), (int) (__c.DipToCurrent((int) (8))), (int) (__c.DipToCurrent((int) (28))), (int) (__c.DipToCurrent((int) (28))));
                    if (_mchecked[_i]) {
                        _lbltoggleon.setVisible(true);
                        _lbltoggleoff.setVisible(false);
                    } else {
                        _lbltoggleon.setVisible(false);
                        _lbltoggleoff.setVisible(true);
                    }
                    break;
                }
            }
        }
        // The inner height is the last row's bottom plus 5 dip, so 185 gives 190.
        _sv_checklist.getPanel().setHeight((int) (_rowtop + __c.DipToCurrent((int) (5))));
        // The visible height is capped at the overlay height minus 50 dip, the title height, two
        // separator heights, 40 dip and two 10 dip amounts. At density 1 with an 800 px overlay
        // that is 800 - 50 - 40 - 4 - 40 - 10 - 10 = 646, so a 190 px list shows in full and
        // taller lists scroll.
        _sv_checklist.setHeight((int) (Common.Min(_sv_checklist.getPanel().getHeight(), _pnl.getHeight() - __c.DipToCurrent((int) (50)) - _lbltitle.getHeight() - _sepheight * 2 - __c.DipToCurrent((int) (40)) - __c.DipToCurrent((int) (10)) - __c.DipToCurrent((int) (10)))));
        // Continuing the example, the box becomes 40 + 190 = 230 tall; the second separator goes
        // at 230, and 10 dip more puts the button row at 240.
        _pnlbox.setHeight(_pnlbox.getHeight() + _sv_checklist.getHeight());
        _pnlbox.AddView((View) (_lblsep[1].getObject()), (int) (__c.DipToCurrent((int) (10))), (int) (_pnlbox.getHeight()), (int) (_pnlbox.getWidth() - __c.DipToCurrent((int) (20))), _sepheight);
        _pnlbox.setHeight(_pnlbox.getHeight() + __c.DipToCurrent((int) (10)));
        ColorDrawable _cd = new ColorDrawable();
        _cd.Initialize2(__c.Colors.White, __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (1)), __c.Colors.Black);
        // Buttons are 40 dip tall; this becomes 0 when no button is given, so no room is then
        // added for them.
        int _bottompanelheight = __c.DipToCurrent((int) (40));
        int _buttonscount = 0;
        ButtonWrapper _b_ok = null;
        ButtonWrapper _b_can = null;
        ButtonWrapper _b_neg = null;
        Map _rmap = new Map();
        if (_margs.Get((Object) ("positive")) != null) {
            _b_ok = new ButtonWrapper();
            _b_ok.Initialize(ba, "Button");
            _b_ok.setPadding(new int[]{__c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2))});
            _b_ok.setBackground(_cd.getObject());
            // Initialize gives _rmap a fresh map each time, so each button gets its own tag even
            // though the variable is reused.
            _rmap.Initialize();
            _rmap.Put((Object) ("button"), _key_positive);
            _rmap.Put((Object) ("event"), _margs.Get((Object) ("event")));
            _b_ok.setTag(_rmap.getObject());
            _b_ok.setTextColor(_mposcolor);
            _b_ok.setTextSize((float) (12));
            // Case 0 means the value is an Integer, drawn as a FontAwesome glyph at size 35; any
            // other value is shown as text.
            switch (BA.switchObjectToInt(true, _margs.Get((Object) ("positive")) instanceof Integer)) {
                case 0: {
                    CSBuilder _csb = new CSBuilder();
                    _csb.Initialize().Color(_mposcolor).Size(35).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int) (BA.ObjectToNumber(_margs.Get((Object) ("positive"))))))).PopAll();
                    _b_ok.setText(BA.ObjectToCharSequence(_csb.getObject()));
                    break;
                }
                default: {
                    _b_ok.setText(BA.ObjectToCharSequence(_margs.Get((Object) ("positive"))));
                    break;
                }
            }
            _buttonscount = 1;
        }
        if (_margs.Get((Object) ("cancel")) != null) {
            _buttonscount = (int) (_buttonscount + 1);
            _b_can = new ButtonWrapper();
            _b_can.Initialize(ba, "Button");
            _b_can.setPadding(new int[]{__c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2))});
            _b_can.setBackground(_cd.getObject());
            _rmap.Initialize();
            _rmap.Put((Object) ("button"), _key_cancel);
            _rmap.Put((Object) ("event"), _margs.Get((Object) ("event")));
            _b_can.setTag(_rmap.getObject());
            _b_can.setTextColor(_mcanccolor);
            _b_can.setTextSize((float) (12));
            switch (BA.switchObjectToInt(true, _margs.Get((Object) ("cancel")) instanceof Integer)) {
                case 0: {
                    CSBuilder _csb = new CSBuilder();
                    _csb.Initialize().Color(_mcanccolor).Size(35).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int) (BA.ObjectToNumber(_margs.Get((Object) ("cancel"))))))).PopAll();
                    _b_can.setText(BA.ObjectToCharSequence(_csb.getObject()));
                    break;
                }
                default: {
                    _b_can.setText(BA.ObjectToCharSequence(_margs.Get((Object) ("cancel"))));
                    break;
                }
            }
        }
        if (_margs.Get((Object) ("negative")) != null) {
            _buttonscount = (int) (_buttonscount + 1);
            _b_neg = new ButtonWrapper();
            _b_neg.Initialize(ba, "Button");
            _b_neg.setPadding(new int[]{__c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2)), __c.DipToCurrent((int) (2))});
            _b_neg.setBackground(_cd.getObject());
            _rmap.Initialize();
            _rmap.Put((Object) ("button"), _key_negative);
            _rmap.Put((Object) ("event"), _margs.Get((Object) ("event")));
            _b_neg.setTag(_rmap.getObject());
            _b_neg.setTextColor(_mnegcolor);
            _b_neg.setTextSize((float) (12));
            switch (BA.switchObjectToInt(true, _margs.Get((Object) ("negative")) instanceof Integer)) {
                case 0: {
                    CSBuilder _csb = new CSBuilder();
                    _csb.Initialize().Color(_mnegcolor).Size(35).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int) (BA.ObjectToNumber(_margs.Get((Object) ("negative"))))))).PopAll();
                    _b_neg.setText(BA.ObjectToCharSequence(_csb.getObject()));
                    break;
                }
                default: {
                    _b_neg.setText(BA.ObjectToCharSequence(_margs.Get((Object) ("negative"))));
                    break;
                }
            }
        }
        // Splits the dialog width after 10 dip on the left and 10 dip before each button. At
        // density 1 with 900 px and three buttons: (900 - 10 - 30) / 3 = 286, giving left edges
        // 10, 306 and 602. With no buttons the double division throws nothing, and the width goes
        // unused.
        int _buttonswidth = (int) ((_mdlgwidth - __c.DipToCurrent((int) (10)) - __c.DipToCurrent((int) (10)) * _buttonscount) / (double) (_buttonscount));
        _mbuttons = _buttonscount;
        if (_buttonscount != 0) {
            // Cases 0, 1 and 2 stand for one, two and three buttons.
            switch (BA.switchObjectToInt(_buttonscount, 1, 2, 3)) {
                case 0: {
                    if (_margs.Get((Object) ("positive")) != null) {
                        _pnlbox.AddView((View) (_b_ok.getObject()), (int) (__c.DipToCurrent((int) (10))), (int) (_pnlbox.getHeight()), (int) (_buttonswidth), (int) (_bottompanelheight));
                    }
                    if (_margs.Get((Object) ("cancel")) != null) {
                        _pnlbox.AddView((View) (_b_can.getObject()), (int) (__c.DipToCurrent((int) (10))), (int) (_pnlbox.getHeight()), (int) (_buttonswidth), (int) (_bottompanelheight));
                    }
                    if (_margs.Get((Object) ("negative")) != null) {
                        _pnlbox.AddView((View) (_b_neg.getObject()), (int) (__c.DipToCurrent((int) (10))), (int) (_pnlbox.getHeight()), (int) (_buttonswidth), (int) (_bottompanelheight));
                    }
                    break;
                }
                case 1: {
                    // With two buttons, whichever two are present take the left and right slots in
                    // the order negative, cancel, positive.
                    if (_margs.Get((Object) ("negative")) != null) {
                        _pnlbox.AddView((View) (_b_neg.getObject()), (int) (__c.DipToCurrent((int) (10))), (int) (_pnlbox.getHeight()), (int) (_buttonswidth), (int) (_bottompanelheight));
                    }
                    if (_margs.Get((Object) ("cancel")) != null) {
                        if (_margs.Get((Object) ("negative")) != null) {
                            _pnlbox.AddView((View) (_b_can.getObject()), (int) (__c.DipToCurrent((int) (20)) + _buttonswidth), (int) (_pnlbox.getHeight()), (int) (_buttonswidth), (int) (_bottompanelheight));
                        } else {
                            _pnlbox.AddView((View) (_b_can.getObject()), (int) (__c.DipToCurrent((int) (10))), (int) (_pnlbox.getHeight()), (int) (_buttonswidth), (int) (_bottompanelheight));
                        }
                    }
                    if (_margs.Get((Object) ("positive")) != null) {
                        _pnlbox.AddView((View) (_b_ok.getObject()), (int) (__c.DipToCurrent((int) (20)) + _buttonswidth), (int) (_pnlbox.getHeight()), (int) (_buttonswidth), (int) (_bottompanelheight));
                    }
                    break;
                }
                case 2: {
                    // With all three present they run negative, cancel, positive from left to
                    // right.
                    _pnlbox.AddView((View) (_b_neg.getObject()), (int) (__c.DipToCurrent((int) (10))), (int) (_pnlbox.getHeight()), (int) (_buttonswidth), (int) (_bottompanelheight));
                    _pnlbox.AddView((View) (_b_can.getObject()), (int) (__c.DipToCurrent((int) (20)) + _buttonswidth), (int) (_pnlbox.getHeight()), (int) (_buttonswidth), (int) (_bottompanelheight));
                    _pnlbox.AddView((View) (_b_ok.getObject()), (int) (__c.DipToCurrent((int) (30)) + _buttonswidth + _buttonswidth), (int) (_pnlbox.getHeight()), (int) (_buttonswidth), (int) (_bottompanelheight));
                    break;
                }
            }
        } else {
            _bottompanelheight = (int) (0);
        }
        // Starts at the upper limit so that the first fitted size wins the Min.
        float _textsize = 144f;
        if (_margs.Get((Object) ("positive")) != null) {
            // The height is set before fitting because _settextsize reads the button's layout
            // height and measures at its width.
            _b_ok.setHeight(_bottompanelheight);
            if (_margs.Get((Object) ("positive")) instanceof String) {
                // Only buttons with String text are fitted, each starting from at most 24.
                _textsize = (float) (Common.Min(_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_b_ok.getObject())), (float) (24)), 144));
            }
        }
        if (_margs.Get((Object) ("cancel")) != null) {
            _b_can.setHeight(_bottompanelheight);
            if (_margs.Get((Object) ("cancel")) instanceof String) {
                _textsize = (float) (Common.Min(_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_b_can.getObject())), (float) (24)), _textsize));
            }
        }
        if (_margs.Get((Object) ("negative")) != null) {
            _b_neg.setHeight(_bottompanelheight);
            if (_margs.Get((Object) ("negative")) instanceof String) {
                _textsize = (float) (Common.Min(_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_b_neg.getObject())), (float) (24)), _textsize));
            }
        }
        // all dialog buttons share the smallest fitting text size
        ConcreteViewWrapper _cvw = new ConcreteViewWrapper();
        BA.IterableList _views = _pnlbox.GetAllViewsRecursive();
        int _size = _views.getSize();
        for (int _i = 0; _i < _size; _i++) {
            _cvw.setObject((View) (_views.Get(_i)));
            if (_cvw.getObjectOrNull() instanceof Button && _cvw.getTag() != null) {
                ButtonWrapper _b = new ButtonWrapper();
                _b.setObject((Button) (_cvw.getObject()));
                Map _m = new Map();
                _m.setObject((Map.MyMap) (_b.getTag()));
                if (_m.ContainsKey((Object) ("button"))) {
                    _b.setTextSize(_textsize);
                }
            }
        }
        // Adds the button row plus 10 dip below it, so 240 + 40 + 10 = 290.
        if (_bottompanelheight != 0) {
            _pnlbox.setHeight(_pnlbox.getHeight() + _bottompanelheight + __c.DipToCurrent((int) (10)));
        }
        // Centered vertically but at least 25 dip from the top: an 800 px overlay and a 290 px box
        // give a top of 255, and a box taller than the overlay is pinned at 25 dip.
        _pnlbox.setTop((int) (Common.Max(__c.DipToCurrent((int) (25)), (_pnl.getHeight() - _pnlbox.getHeight()) / 2.0)));
        // True only when the height cap cut the list short.
        if (_sv_checklist.getPanel().getHeight() > _sv_checklist.getHeight()) {
            // fade at the bottom of the list hints that it scrolls
            GradientDrawable _cdg = new GradientDrawable();
            _cdg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), new int[]{__c.Colors.ARGB(0, 255, 255, 255), __c.Colors.ARGB(255, 255, 255, 255)});
            LabelWrapper _lbl = new LabelWrapper();
            _lbl.Initialize(ba, "");
            _lbl.setBackground(_cdg.getObject());
            // The 25 dip fade covers the bottom of the visible list, inset 10 dip on both sides.
            _pnlbox.AddView((View) (_lbl.getObject()), (int) (_sv_checklist.getLeft() + __c.DipToCurrent((int) (10))), (int) (_sv_checklist.getTop() + _sv_checklist.getHeight() - __c.DipToCurrent((int) (25))), (int) (_sv_checklist.getWidth() - __c.DipToCurrent((int) (20))), (int) (__c.DipToCurrent((int) (25))));
            // The inner panel grows by the fade height so the last row can scroll clear of the
            // fade.
            _sv_checklist.getPanel().setHeight((int) (_sv_checklist.getPanel().getHeight() + _lbl.getHeight()));
            CSBuilder _csb = new CSBuilder();
            _csb.Initialize().Color(__c.Colors.White).Size(35).Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr(61538))).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(__c.Chr(61539))).PopAll();
            // A short toast of two glyphs also shows each time a dialog with a cut-off list is
            // built.
            __c.ToastMessageShow(BA.ObjectToCharSequence(_csb.getObject()), false);
        } else {
            // When the list fits, the second separator is hidden, but its space stays in the box
            // height.
            _lblsep[1].setVisible(false);
        }
        // RunMethod with a Null argument array reaches the static getSdkVersion.
        if ((int) (BA.ObjectToNumber(_nativeme.RunMethod("getSdkVersion", (Object[]) (Common.Null)))) < 21) {
            // no elevation before API 21, a translucent border panel stands in for the shadow
            ColorDrawable _cd2 = new ColorDrawable();
            _cd2.Initialize2(__c.Colors.White, __c.DipToCurrent((int) (2)), (int) (_mborder), __c.Colors.ARGB(47, 0, 0, 0));
            _shadowpnl.Initialize(ba, "");
            _shadowpnl.setBackground(_cd2.getObject());
            // The panel sits half the border width outside the box on each side: a 20 px border
            // puts it 10 px left and up, and makes it 20 px wider and taller.
            _pnl.AddView((View) (_shadowpnl.getObject()), (int) (_pnlbox.getLeft() - _mborder / 2.0), (int) (_pnlbox.getTop() - _mborder / 2.0), (int) (_pnlbox.getWidth() + _mborder), (int) (_pnlbox.getHeight() + _mborder));
            // The shadow panel was added after the box and would cover it, so the box is moved
            // back on top.
            _pnlbox.BringToFront();
        } else {
            // One above the overlay's 24 dip elevation, so the box draws above the overlay.
            _pnlbox.setElevation((float) (_pnl.getElevation()+1));
        }
        // Shows the finished overlay and marks the dialog open.
        _pnl.setVisible(true);
        _isopen = true;
        return "";
    }

    // the methods below are called by name through _nativeme
    public int MeasureMultilineTextHeight(TextView view, String s) {
        // Forwards plain strings to the CharSequence version.
        return MeasureMultilineTextHeight(view, (CharSequence) s);
    }

    /**
     * Lays the text out at the view's layout width minus its horizontal padding, with line spacing
     * 1.0 and no extra spacing. The view needs layout params, so it must already have a parent.
     */
    public int MeasureMultilineTextHeight(TextView view, CharSequence sequence) {
        StaticLayout layout = new StaticLayout(sequence, view.getPaint(),
                view.getLayoutParams().width - view.getPaddingLeft() - view.getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        // Average line height: three lines totalling 60 give 20.
        lastLineHeight = layout.getLineTop(layout.getLineCount()) / layout.getLineCount();
        // The top of line number lineCount is the bottom of the last line, which is the text
        // height without padding.
        return layout.getLineTop(layout.getLineCount());
    }

    /**
     * Value from the last measurement, or 0 before any measurement.
     */
    public int getLastLineHeight() {
        return lastLineHeight;
    }

    /**
     * User font scale from the app configuration, for example 1.0 at the default setting;
     * _settextsize divides its search step by it.
     */
    public float getUserFontScale() {
        return BA.applicationContext.getResources().getConfiguration().fontScale;
    }

    /**
     * Device API level; _showdialog compares it with 21 to choose between elevation and a border
     * panel.
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
