/*
 * Queues list dialogs and draws each one as a modal overlay on a host panel: a title row with an
 * optional icon, a scrolling area holding a message and one card per item, and up to three
 * buttons. _addlistdialog stores each request as a map in _msglist and calls _showdialog only when
 * nothing is open. _showdialog builds the views, calling _additempanel for each item and
 * _settextsize and _getlabelheight to fit text. The click handlers, _keypress and _dismisscurrent
 * remove _pnl, post the caller's <event>_Click sub with a key code and item index, drop the queue
 * head and show the next entry. _initialize must run first, since it sets the host, the event
 * module and the default colors and fonts.
 */
package it.selmenia.libs.dialogitems;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Shows a queue of list dialogs over a host panel, one at a time. Entries wait in _msglist. While
 * _isopen is true, index 0 is the dialog on screen. Every close path except DismissAll removes
 * index 0 and then opens the next entry, if there is one.
 */
public class dialoglist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; only the first innerInitialize fills it, and later
     * instances pass the filled table into their new BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only while ba is still null, so a second call keeps the first
     * one. It then runs class_globals to give the globals their starting values: by reflection in
     * shell mode, otherwise through raiseEvent2.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "it.selmenia.libs.dialogitems.dialoglist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", dialoglist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One list row: a key text with an optional key icon on the top line, and a value text with an
 * optional value icon below it. Each icon may be a Bitmap, an Integer FontAwesome code or a
 * SpannableStringBuilder; _additempanel treats null as no icon.
 */
public static class _listitem{
public boolean IsInitialized;
public Object stringKey;
public Object iconKey;
public Object stringValue;
public Object iconValue;
/**
 * Fills all four fields with a fresh non-null Object. An item initialized this way and never given
 * icons does not take the null checks' no-icon branches in _additempanel; a plain Object matches
 * none of the three icon types and falls to the default cases there.
 */
public void Initialize() {
IsInitialized = true;
stringKey = new Object();
iconKey = new Object();
stringValue = new Object();
iconValue = new Object();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Wraps this instance, set in _initialize, so that RunMethod can reach the plain Java helpers at
 * the end of the class: MeasureMultilineTextHeight, getUserFontScale and getSdkVersion.
 */
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
/**
 * Host panel the overlay is added to. Its width and height decide the dialog width and cap the
 * height of the scroll area.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mact = null;
/**
 * Module that receives the <event>_Click calls; SubExists is checked on it before each
 * CallSubDelayed3.
 */
public Object _mmodule = null;
/**
 * Each entry is a Map with the keys title, message, positive, cancel, negative, icon, items and
 * event, as built by _addlistdialog.
 */
public anywheresoftware.b4a.objects.collections.List _msglist = null;
/**
 * Text colors of title, message and the positive, cancel and negative buttons; black after
 * _initialize, replaced by _customizetextcolor.
 */
public int _mtitlecolor = 0;
public int _mmsgcolor = 0;
public int _mposcolor = 0;
public int _mcanccolor = 0;
public int _mnegcolor = 0;
/**
 * Background and text colors of the key row and value row of each item card, read by _additempanel
 * while a dialog is being built.
 */
public int _mkeybkgcolor = 0;
public int _mkeytextcolor = 0;
public int _mvaluebkgcolor = 0;
public int _mvaluetextcolor = 0;
/**
 * Index of the last item card clicked, sent as the second argument of every <event>_Click call. It
 * is -1 after _initialize, and no method shown resets it when a new dialog opens.
 */
public int _mindex = 0;
public boolean _isopen = false;
/**
 * When false, clicks on the dim background are ignored and the back key is consumed without
 * closing the dialog.
 */
public boolean _candismiss = false;
/**
 * Read only when the host is wider than it is tall; see the width choice in _showdialog.
 */
public boolean _aspectratio = false;
/**
 * Number of buttons in the dialog on screen, set by _showdialog. Zero makes an item click close
 * the dialog; any other value makes an item click only frame the item.
 */
public int _mbuttons = 0;
/**
 * Full-size dim overlay of the current dialog, rebuilt by every _showdialog call. Its tag map
 * holds the event prefix and the dialog marker that _isontop looks for.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
/**
 * Used only when the SDK level is below 21, as a border drawn behind the dialog box.
 */
public anywheresoftware.b4a.objects.PanelWrapper _shadowpnl = null;
/**
 * Extra width and height of the shadow panel in pixels (not passed through DipToCurrent), split
 * evenly around the box; also used as that drawable's border width.
 */
public int _mborder = 0;
/**
 * Frame drawn around the selected card when the dialog has buttons; removed and rebuilt on each
 * item click, so one frame is shown at a time.
 */
public anywheresoftware.b4a.objects.PanelWrapper _oldpanel = null;
/**
 * Scroll view inside the box; its inner panel holds the message label, the item cards and any
 * selection frame.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvbox = null;
/**
 * Key font is used for the title and the key rows, value font for the message and the value rows.
 */
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mkeyfont = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mvaluefont = null;
/**
 * Codes sent as the first argument of <event>_Click: 0 for a background, back-key or
 * _dismisscurrent close, 1 to 3 for the positive, cancel and negative buttons, and 4 for an item
 * click when no buttons are shown.
 */
public int _key_none = 0;
public int _key_positive = 0;
public int _key_cancel = 0;
public int _key_negative = 0;
public int _key_item = 0;
/**
 * Kinds of title icon, used only inside _showdialog to pick the title row layout.
 */
public int _icon_none = 0;
public int _icon_bitmap = 0;
public int _icon_fa = 0;
public int _icon_csbuilder = 0;
/**
 * Average line height from the latest MeasureMultilineTextHeight call: total text height divided
 * by the number of lines.
 */
int lastLineHeight;

/**
 * Appends one item card at the current bottom of currentview and grows currentview to fit,
 * returning the space used. The card is a white elevated panel, inset 10dip on each side and
 * tagged with index for _itempanel_click. It holds a 40dip key row and, under it, a value row
 * whose height follows its wrapped text. Both the growth and the return value include a 10dip gap
 * below the card.
 */
public int _additempanel(anywheresoftware.b4a.objects.PanelWrapper _currentview,it.selmenia.libs.dialogitems.dialoglist._listitem _current,int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _itempanel = null;
anywheresoftware.b4a.objects.LabelWrapper _keylabel = null;
anywheresoftware.b4a.objects.LabelWrapper _iconlabel = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _iconvaluelabel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgv = null;
anywheresoftware.b4a.objects.LabelWrapper _valuelabel = null;
int _height = 0;
int _itemheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _iconvaluelabel2 = null;
anywheresoftware.b4a.objects.CSBuilder _cl = null;
anywheresoftware.b4a.objects.CSBuilder _ci = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iconvalueimage = null;
_keylabel = new anywheresoftware.b4a.objects.LabelWrapper();
_itempanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Height of the key row and minimum height of the value row; the icon views are squares sized from
// it.
_itemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_itempanel.Initialize(ba,"ItemPanel");
// The item's position in the list; _itempanel_click reads it back into _mindex.
_itempanel.setTag((Object)(_index));
_itempanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_itempanel.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// Top is currentview's current height. Growing currentview at the end of this method is what
// places the next card below this one, so calls must follow the list order.
_currentview.AddView((android.view.View)(_itempanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_currentview.getHeight(),(int) (_currentview.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_itemheight);
_keylabel.Initialize(ba,"");
_keylabel.setTypeface(_mkeyfont.getObject());
_keylabel.setColor(_mkeybkgcolor);
_keylabel.setTextColor(_mkeytextcolor);
_keylabel.setTextSize((float) (18));
// The 42dip left padding keeps the key text clear of the icon drawn over the left end of the
// label; it drops to 2dip below when there is no icon or the icon type is unknown.
_keylabel.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_keylabel.setText(BA.ObjectToCharSequence(_current.stringKey));
_keylabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The card was just added with a width, so its getWidth here gives the full card width for the
// label.
_itempanel.AddView((android.view.View)(_keylabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_itempanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),_itemheight);
_keylabel.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_keylabel.setEllipsize("END");
// No key icon at all: the key text is centered in the whole row instead of starting after the icon
// space.
if (_current.iconKey== null) { 
_keylabel.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_keylabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 }else {
// the key icon can be a bitmap, a FontAwesome code or a ready-made CSBuilder text
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_current.iconKey instanceof android.graphics.Bitmap),(_current.iconKey instanceof Integer),(_current.iconKey instanceof android.text.SpannableStringBuilder))) {
case 0: {
_imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgv.Initialize(ba,"");
_imgv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgv.setBitmap((android.graphics.Bitmap)(_current.iconKey));
// The bitmap is inset 2dip inside a row-height square at the left end, drawn above the key label's
// padding area.
_itempanel.AddView((android.view.View)(_imgv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 break; }
case 1: {
_iconlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_iconlabel.Initialize(ba,"");
_iconlabel.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_iconlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_itempanel.AddView((android.view.View)(_iconlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
_cl = new anywheresoftware.b4a.objects.CSBuilder();
// The Integer becomes a single character via Chr, drawn in the FontAwesome typeface and in the key
// label's text color.
_cl.Initialize().Color(_keylabel.getTextColor()).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(BA.ObjectToNumber(_current.iconKey))))).PopAll();
_iconlabel.setText(BA.ObjectToCharSequence(_cl.getObject()));
// Fitting works only because the icon label was added above with the full row height as its
// height; 72 is the starting upper bound.
_settextsize(_iconlabel,(float) (72));
 break; }
case 2: {
_iconlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_iconlabel.Initialize(ba,"");
_iconlabel.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_iconlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_itempanel.AddView((android.view.View)(_iconlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
_iconlabel.setText(BA.ObjectToCharSequence(_current.iconKey));
// A builder text keeps its own spans; only the overall size is fitted, with 30 as the upper bound.
_settextsize(_iconlabel,(float) (30));
 break; }
default: {
// An icon of an unknown type keeps the left gravity but gives up the 42dip icon space.
_keylabel.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
 break; }
}
;
 };
_valuelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_valuelabel.Initialize(ba,"");
_valuelabel.setTypeface(_mvaluefont.getObject());
_valuelabel.setColor(_mvaluebkgcolor);
_valuelabel.setTextColor(_mvaluetextcolor);
_valuelabel.setTextSize((float) (16));
_valuelabel.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_valuelabel.setText(BA.ObjectToCharSequence(_current.stringValue));
_valuelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// Top is the card height at this moment, which is still the key row height, so the value row
// starts directly under the key row.
_itempanel.AddView((android.view.View)(_valuelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_itempanel.getHeight(),(int) (_itempanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),_itemheight);
// Stays uninitialized unless one of the icon cases below points it at the value icon view; the
// centering step further down checks this.
_iconvaluelabel = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// No value icon, or an empty value text: the icon space is dropped. stringValue must not be null
// when iconValue is set, because equals is called on it.
if (_current.iconValue== null || (_current.stringValue).equals("")) { 
_valuelabel.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
 }else {
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_current.iconValue instanceof android.graphics.Bitmap),(_current.iconValue instanceof Integer),(_current.iconValue instanceof android.text.SpannableStringBuilder))) {
case 0: {
_iconvalueimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iconvalueimage.Initialize(ba,"");
_iconvalueimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_iconvalueimage.setBitmap((android.graphics.Bitmap)(_current.iconValue));
// The top given here is temporary; the centering step replaces it once the value label's final
// height is known.
_itempanel.AddView((android.view.View)(_iconvalueimage.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_itempanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_iconvaluelabel.setObject((android.view.View)(_iconvalueimage.getObject()));
 break; }
case 1: {
_iconvaluelabel2 = new anywheresoftware.b4a.objects.LabelWrapper();
_iconvaluelabel2.Initialize(ba,"");
_iconvaluelabel2.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_iconvaluelabel2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_itempanel.AddView((android.view.View)(_iconvaluelabel2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_itempanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
_ci = new anywheresoftware.b4a.objects.CSBuilder();
_ci.Initialize().Color(_valuelabel.getTextColor()).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(BA.ObjectToNumber(_current.iconValue))))).PopAll();
_iconvaluelabel2.setText(BA.ObjectToCharSequence(_ci.getObject()));
_settextsize(_iconvaluelabel2,(float) (72));
// Points the plain wrapper at the same label view, so the centering step can move it without
// knowing which icon kind it is.
_iconvaluelabel.setObject((android.widget.TextView)(_iconvaluelabel2.getObject()));
 break; }
case 2: {
_iconvaluelabel2 = new anywheresoftware.b4a.objects.LabelWrapper();
_iconvaluelabel2.Initialize(ba,"");
_iconvaluelabel2.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_iconvaluelabel2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_itempanel.AddView((android.view.View)(_iconvaluelabel2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_itempanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
_iconvaluelabel2.setText(BA.ObjectToCharSequence(_current.iconValue));
_settextsize(_iconvaluelabel2,(float) (30));
_iconvaluelabel.setObject((android.widget.TextView)(_iconvaluelabel2.getObject()));
 break; }
default: {
_valuelabel.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
 break; }
}
;
 };
// Only a non-empty value grows. An empty value label keeps the row height it was added with, but
// the card is not made taller, so the card keeps only its key row.
if ((_valuelabel.getText()).equals("") == false) { 
// Measuring needs the label's layout width, which it has because it was already added to the card.
_height = _getlabelheight(_valuelabel,_itemheight);
// Example at density 1: a value wrapping to 44 pixels gets height 54, and the card becomes 40 + 54
// = 94; a one-line value measuring 20 is raised to 40 and gets 50.
_valuelabel.setHeight((int) (_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_itempanel.setHeight((int) (_itempanel.getHeight()+_valuelabel.getHeight()));
 };
// center the value icon vertically next to the value text
if (_iconvaluelabel.IsInitialized()) { 
// Example at density 1 with a 40 pixel icon label and a value row of 70: top = 40 + (70 - 40) / 2
// = 55, so both middles meet at 75.
_iconvaluelabel.setTop((int) (_itemheight+(_valuelabel.getHeight()-_iconvaluelabel.getHeight())/(double)2));
 };
// Grows the container by the card height plus the 10dip gap; the next card's top depends on this.
_currentview.setHeight((int) (_currentview.getHeight()+(_itempanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))));
// Example: a card of 94 returns 104, the same amount currentview just grew by.
return (int) (_itempanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * Queues a dialog and shows it at once when none is open. pos, canc and neg may be null for no
 * button, an Integer FontAwesome code, or text. icon may be null, a Bitmap, an Integer code or a
 * SpannableStringBuilder, and items must hold _listitem values. event is the prefix of the sub
 * called when the dialog closes.
 */
public String  _addlistdialog(String _title,String _msg,Object _pos,Object _canc,Object _neg,Object _icon,anywheresoftware.b4a.objects.collections.List _items,String _event) throws Exception{
anywheresoftware.b4a.objects.collections.Map _li = null;
_li = new anywheresoftware.b4a.objects.collections.Map();
_li.Initialize();
_li.Put((Object)("title"),(Object)(_title));
_li.Put((Object)("message"),(Object)(_msg));
_li.Put((Object)("positive"),_pos);
_li.Put((Object)("cancel"),_canc);
_li.Put((Object)("negative"),_neg);
_li.Put((Object)("icon"),_icon);
_li.Put((Object)("items"),(Object)(_items.getObject()));
_li.Put((Object)("event"),(Object)(_event));
_msglist.Add((Object)(_li.getObject()));
// While a dialog is open the new entry only waits; the close paths show it later. When nothing is
// open the queue head is shown, which need not be this entry.
if (anywheresoftware.b4a.keywords.Common.Not(_isopen)) { 
_li = new anywheresoftware.b4a.objects.collections.Map();
_li.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_li);
 };
return "";
}
/**
 * Handles a click on any dialog button, since all buttons use the event name Button. The button's
 * tag map supplies the event prefix and the key code passed on. The overlay is removed and the
 * next dialog shown inside this call, while CallSubDelayed3 runs the caller's sub afterwards, so
 * that sub may run with the next dialog already on screen.
 */
public String  _button_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.collections.Map _li = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender returns the view that raised this event, here the clicked button.
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_b.getTag()));
// RemoveAllViews followed by RemoveView takes the overlay's content away and then detaches the
// overlay itself from the host.
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
// The sub is looked up by name on _mmodule; if it is missing the dialog still closes and no call
// is made.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_mp.Get((Object)("event")))+"_Click")) { 
// Arguments: the button's key code and _mindex, which is the last card tapped before this button.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_mp.Get((Object)("event")))+"_Click",_mp.Get((Object)("button")),(Object)(_mindex));
 };
// The size check keeps RemoveAt from being called on an empty queue, for example after DismissAll
// cleared it.
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_li = new anywheresoftware.b4a.objects.collections.Map();
_li.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_li);
 };
return "";
}
/**
 * Gives each class global a new, uninitialized wrapper or its starting number; _initialize and
 * _showdialog initialize the wrappers later. The KEY_ and ICON_ numbers set here are the codes
 * used in every other method.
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
_mkeybkgcolor = 0;
_mkeytextcolor = 0;
_mvaluebkgcolor = 0;
_mvaluetextcolor = 0;
_mindex = 0;
_isopen = false;
_candismiss = false;
_aspectratio = false;
_mbuttons = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_shadowpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_mborder = (int) (20);
_oldpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_scvbox = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_mkeyfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mvaluefont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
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
 * Sets whether a click on the dim background (_dialog_click) or the back key (_keypress) may close
 * the current dialog.
 */
public String  _clickoutsidetodismiss(boolean _dismiss) throws Exception{
_candismiss = _dismiss;
return "";
}
/**
 * Replaces all four card colors; the values pass the IsNumber check on their string form before
 * each assignment. Only dialogs built afterwards use them, as the cards of an open dialog already
 * have their colors.
 */
public String  _customizelistcolor(int _keybkgcolor,int _keytextcolor,int _valuebkgcolor,int _valuetextcolor) throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_keybkgcolor))) { 
_mkeybkgcolor = _keybkgcolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_keytextcolor))) { 
_mkeytextcolor = _keytextcolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_valuebkgcolor))) { 
_mvaluebkgcolor = _valuebkgcolor;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_valuetextcolor))) { 
_mvaluetextcolor = _valuetextcolor;};
return "";
}
/**
 * Replaces all five text colors after the same IsNumber check on each value; a dialog already on
 * screen keeps the colors it was built with.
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
 * Handles clicks on the dim overlay, whose event name is dialog. Its tag map gives the event
 * prefix. With _candismiss false the click is ignored; otherwise the dialog closes like a button
 * click with KEY_NONE and the next queued one is shown.
 */
public String  _dialog_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.collections.Map _lp = null;
anywheresoftware.b4a.objects.collections.Map _li = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The sender is the overlay panel, so its tag is the map set in _showdialog.
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_lp = new anywheresoftware.b4a.objects.collections.Map();
_lp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_p.getTag()));
if (_candismiss==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_lp.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_lp.Get((Object)("event")))+"_Click",(Object)(_key_none),(Object)(_mindex));
 };
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_li = new anywheresoftware.b4a.objects.collections.Map();
_li.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_li);
 };
return "";
}
/**
 * Closes the open dialog and drops every queued one without calling any event sub. When no dialog
 * is open it returns at once, so the queue is left as it is.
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
 * Closes the open dialog as a background click would, posting KEY_NONE with _mindex, then shows
 * the next queued dialog. It ignores _candismiss and does nothing when no dialog is open.
 */
public String  _dismisscurrent() throws Exception{
anywheresoftware.b4a.objects.collections.Map _tag = null;
anywheresoftware.b4a.objects.collections.Map _li = null;
if (_isopen==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_tag = new anywheresoftware.b4a.objects.collections.Map();
// The event prefix comes from the overlay's own tag map, set in _showdialog.
_tag.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_pnl.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_tag.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_tag.Get((Object)("event")))+"_Click",(Object)(_key_none),(Object)(_mindex));
 };
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_li = new anywheresoftware.b4a.objects.collections.Map();
_li.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_li);
 };
return "";
}
/**
 * Returns the label's measured text height, but never less than minheight. For example, text
 * measuring 25dip with a minheight of 40dip returns 40dip. The label must already be added with a
 * width, because the measurement uses its layout width.
 */
public int  _getlabelheight(anywheresoftware.b4a.objects.LabelWrapper _label,int _minheight) throws Exception{
int _hlabel = 0;
// Calls the Java MeasureMultilineTextHeight below through the JavaObject wrapper; the result is in
// pixels.
_hlabel = (int)(BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_label.getObject()),(Object)(_label.getText())})));
return (int) (anywheresoftware.b4a.keywords.Common.Max(_minheight,_hlabel));
}
/**
 * Must run before the other methods. It creates the BA, points _nativeme at this instance, stores
 * the host panel and the event module, and empties the queue. Defaults: background click closes,
 * aspect ratio kept, black texts, dark gray key rows with white text, light gray value rows with
 * black text, default fonts and _mindex -1.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _act,Object _module) throws Exception{
innerInitialize(_ba);
_nativeme.setObject((Object)(this));
_mmodule = _module;
_mact.Initialize(ba,"");
_mact = _act;
_msglist.Initialize();
_isopen = anywheresoftware.b4a.keywords.Common.False;
_candismiss = anywheresoftware.b4a.keywords.Common.True;
_aspectratio = anywheresoftware.b4a.keywords.Common.True;
_mtitlecolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mmsgcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mposcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mcanccolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mnegcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mkeybkgcolor = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
_mkeytextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_mvaluebkgcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_mvaluetextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_mindex = (int) (-1);
_mkeyfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT));
_mvaluefont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT));
return "";
}
/**
 * Walks the host's children in order: reaching _pnl sets the result true, and any later child
 * whose tag map has a dialog key sets it back to false, so the last match wins. Overlays of other
 * instances of this class carry that key too. Returns false when _pnl is not a child of the host.
 */
public boolean  _isontop() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.collections.Map _tag = null;
boolean _r = false;
anywheresoftware.b4a.BA.IterableList _group;
int _index;
int _groupLen;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_r = anywheresoftware.b4a.keywords.Common.False;
// the dialog is on top unless another dialog panel was added after it
_group = _mact;
_index = 0;
_groupLen = _group.getSize();
while (_index < _groupLen) {
_v.setObject((android.view.View)(_group.Get(_index)));
_index++;
if (_v.getObjectOrNull() instanceof android.view.ViewGroup && _v.equals((android.view.View)(_pnl.getObject()))) { 
_r = anywheresoftware.b4a.keywords.Common.True;}
else if (_v.getTag() instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) { 
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_v.getTag()));
if (_tag.ContainsKey((Object)("dialog"))) { 
_r = anywheresoftware.b4a.keywords.Common.False;}
 };
};
return _r;
}
/**
 * True from the end of _showdialog until one of the close paths sets it false.
 */
public boolean  _isopened() throws Exception{
return _isopen;
}
/**
 * Handles a click on an item card; the card's tag gives the item index, kept in _mindex. With no
 * buttons the click picks the item: the dialog closes and <event>_Click receives KEY_ITEM and the
 * index. With buttons the click only selects: the card is framed and the index waits for a button
 * click.
 */
public String  _itempanel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.collections.Map _tag = null;
anywheresoftware.b4a.objects.collections.Map _li = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The tag is the Integer index set in _additempanel.
_mindex = (int)(BA.ObjectToNumber(_p.getTag()));
if (_mbuttons==0) { 
_tag = new anywheresoftware.b4a.objects.collections.Map();
// The event prefix is read from the overlay tag before the overlay is removed below.
_tag.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_pnl.getTag()));
_pnl.RemoveAllViews();
_pnl.RemoveView();
_isopen = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,BA.ObjectToString(_tag.Get((Object)("event")))+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_mmodule,BA.ObjectToString(_tag.Get((Object)("event")))+"_Click",(Object)(_key_item),(Object)(_mindex));
 };
if (_msglist.getSize()>0) { 
_msglist.RemoveAt((int) (0));};
if (_msglist.getSize()>0) { 
_li = new anywheresoftware.b4a.objects.collections.Map();
_li.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_li);
 };
 }else {
// with buttons shown, only highlight the selected item with a frame
if (_oldpanel.IsInitialized()) { 
_oldpanel.RemoveView();};
_oldpanel.Initialize(ba,"");
// The frame is added to the scroll panel so it scrolls with the cards, 6dip larger than the card
// on every side. Example at density 1: a card at left 10 and width 300 gets a frame at left 4 with
// width 312.
_scvbox.getPanel().AddView((android.view.View)(_oldpanel.getObject()),(int) (_p.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),(int) (_p.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),(int) (_p.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(int) (_p.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Transparent fill, no corner radius and a 4dip black border, so only the outline shows.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_oldpanel.setBackground(_cd.getObject());
 };
return "";
}
/**
 * On a landscape host, true makes the dialog as wide as the host is tall and false uses 90 percent
 * of the host width; portrait hosts use 90 percent either way. Applies to dialogs built
 * afterwards.
 */
public String  _keepaspectratio(boolean _keepratio) throws Exception{
_aspectratio = _keepratio;
return "";
}
/**
 * Takes a key code from the caller's key handler. A back key while this dialog is open and on top
 * returns true so the caller consumes it, and closes the dialog only when _candismiss is set. Any
 * other key, or a back key while the dialog is closed or covered, returns false.
 */
public boolean  _keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _isopen==anywheresoftware.b4a.keywords.Common.True && _isontop()==anywheresoftware.b4a.keywords.Common.True) { 
if (_candismiss) { 
_dismisscurrent();};
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Empty handler for clicks on the dialog box, whose event name is pnlBox; such clicks change
 * nothing.
 */
public String  _pnlbox_click() throws Exception{
return "";
}
/**
 * Stores the caller's wrapper objects themselves, so later changes to them show in dialogs built
 * afterwards. Each assignment has its own try block whose catch logs the exception and sets the
 * default typeface.
 */
public String  _setfonts(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _keyfont,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _valuefont) throws Exception{
try { 
_mkeyfont = _keyfont;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("116646148",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mkeyfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT));
 };
try { 
_mvaluefont = _valuefont;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("116646155",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_mvaluefont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT));
 };
return "";
}
/**
 * Fits the label's text size to its current height and returns the resulting size. A hidden label
 * is left unchanged and -1 is returned. maxsize is clamped to 6..144 and is the first upper
 * bound; 5 is the lower bound. The label's height must be set before the call.
 */
public float  _settextsize(anywheresoftware.b4a.objects.LabelWrapper _label,float _maxsize) throws Exception{
float _scale = 0f;
float _lastgoodsize = 0f;
float _lastbadsize = 0f;
float _nextsize = 0f;
int _targetheight = 0;
int _h = 0;
if (_label.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
return (float) (-1);};
// The system font scale; each midpoint step below is divided by it. Example with scale 1.3: the
// first try is 5 + 67 / 2 / 1.3, about 30.8.
_scale = (float)(BA.ObjectToNumber(_nativeme.RunMethod("getUserFontScale",new Object[0])));
_lastbadsize = (float) (anywheresoftware.b4a.keywords.Common.Max(6,anywheresoftware.b4a.keywords.Common.Min(_maxsize,144.0)));
_label.setTextSize(_lastbadsize);
// The target is the label's current height, so the label must have its final height before this
// call.
_targetheight = _label.getHeight();
_h = (int) (BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_label.getObject()),(Object)(_label.getText())})));
_lastgoodsize = (float) (5);
// binary search for the largest text size that fits the label height
while (_lastbadsize-_lastgoodsize>0.5) {
// Example with scale 1 and maxsize 72: the first try is 5 + (72 - 5) / 2 = 38.5. If that measures
// under the height it becomes the new good size, otherwise the new bad one. The loop stops once
// the two sizes are within 0.5.
_nextsize = (float) (_lastgoodsize+(_lastbadsize-_lastgoodsize)/2/(double)_scale);
_label.setTextSize(_nextsize);
_h = (int) (BA.ObjectToNumber(_nativeme.RunMethod("MeasureMultilineTextHeight",new Object[]{(Object)(_label.getObject()),(Object)(_label.getText())})));
// Strictly less: a size whose text fills the height exactly is treated as too big.
if (_h<_targetheight) { 
_lastgoodsize = _nextsize;
 }else {
_lastbadsize = _nextsize;
 };
 }
;
// Only a last try measuring taller than the target is undone. A last try measuring exactly the
// target height was stored as bad but stays on the label.
if (_h>_targetheight) { 
_label.setTextSize(_lastgoodsize);};
// In getTextSize units. This is the last size tried, or the last good size when that one measured
// taller than the target height.
return _label.getTextSize();
}
/**
 * Builds and shows the overlay for li, which must be the queue head, since the empty-items path
 * removes index 0. The box grows downward: each part is added at the box's current height and the
 * box is then made taller, so the order of the steps is the order on screen. Sets _isopen true at
 * the end.
 */
public String  _showdialog(anywheresoftware.b4a.objects.collections.Map _li) throws Exception{
anywheresoftware.b4a.objects.collections.List _items = null;
int _w = 0;
int _buttonwidth = 0;
int _icontype = 0;
anywheresoftware.b4a.objects.LabelWrapper _iconcsbuilder = null;
anywheresoftware.b4a.objects.LabelWrapper _iconfa = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icobmp = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbox = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _rbutton = null;
anywheresoftware.b4a.objects.LabelWrapper[] _linea = null;
int _lineheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _textlabel = null;
int _items1 = 0;
int _i = 0;
int _button_height = 0;
int _btnheight = 0;
int _barheight = 0;
int _buttons = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btnpos = null;
anywheresoftware.b4a.objects.ButtonWrapper _btncanc = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnneg = null;
anywheresoftware.b4a.objects.collections.Map _tag = null;
float _barfontsize = 0f;
anywheresoftware.b4a.objects.ConcreteViewWrapper _element = null;
anywheresoftware.b4a.objects.ButtonWrapper _mb = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
anywheresoftware.b4a.objects.LabelWrapper _fadebottom = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.CSBuilder _sb = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _shdmatdrawable = null;
anywheresoftware.b4a.BA.IterableList _group;
int _index;
int _groupLen;
_items = new anywheresoftware.b4a.objects.collections.List();
// Wraps the java.util.List stored under items by _addlistdialog.
_items.setObject((java.util.List)(_li.Get((Object)("items"))));
// An empty item list shows nothing and leaves _isopen as it was. Its entry, the queue head, is
// dropped and the next queued dialog is shown.
if (_items.getSize()==0) { 
_msglist.RemoveAt((int) (0));
if (_msglist.getSize()>0) { 
_li = new anywheresoftware.b4a.objects.collections.Map();
_li.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_msglist.Get((int) (0))));
_showdialog(_li);
 };
return "";};
// Example: a 1920x1080 landscape host gives w = 1080 with _aspectratio and w = 1728 without it; a
// 1080x1920 portrait host gives w = 972.
if (_mact.getWidth()>_mact.getHeight()) { 
if (_aspectratio) { 
_w = _mact.getHeight();}
else {
_w = (int) (_mact.getWidth()*0.90);};
 }else {
_w = (int) (_mact.getWidth()*0.90);
 };
_icontype = _icon_none;
_iconcsbuilder = new anywheresoftware.b4a.objects.LabelWrapper();
_iconfa = new anywheresoftware.b4a.objects.LabelWrapper();
_icobmp = new anywheresoftware.b4a.objects.ImageViewWrapper();
_label = new anywheresoftware.b4a.objects.LabelWrapper();
// A null icon keeps ICON_NONE, and so does an icon of any other type, since no case matches.
if (_li.Get((Object)("icon"))!= null) { 
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_li.Get((Object)("icon")) instanceof android.graphics.Bitmap),(_li.Get((Object)("icon")) instanceof Integer),(_li.Get((Object)("icon")) instanceof android.text.SpannableStringBuilder))) {
case 0: {
_icontype = _icon_bitmap;
_icobmp.Initialize(ba,"");
_icobmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 break; }
case 1: {
_icontype = _icon_fa;
_iconfa.Initialize(ba,"");
_iconfa.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_iconfa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break; }
case 2: {
_icontype = _icon_csbuilder;
_iconcsbuilder.Initialize(ba,"");
_iconcsbuilder.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_iconcsbuilder.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break; }
}
;
 };
// The event name dialog sends overlay clicks to _dialog_click. Half-transparent black dims the
// host, and the overlay stays invisible until the last steps of this method.
_pnl.Initialize(ba,"dialog");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (127),(int) (0),(int) (0),(int) (0)));
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A high elevation raises the overlay above the host's other views on devices that support
// elevation.
_pnl.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
// The overlay's tag: the dialog key marks it for _isontop, and event is read by _dialog_click,
// _dismisscurrent and _itempanel_click.
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Put((Object)("button"),(Object)(_key_none));
_p.Put((Object)("event"),_li.Get((Object)("event")));
_p.Put((Object)("dialog"),(Object)("dialogitemlist"));
_p.Put((Object)("list"),(Object)(_items.getObject()));
_pnl.setTag((Object)(_p.getObject()));
// Covers the whole host, so clicks anywhere outside the box land on the overlay.
_mact.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_mact.getWidth(),_mact.getHeight());
_pnlbox = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbox.Initialize(ba,"pnlBox");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
_pnlbox.setBackground(_cd.getObject());
// The box starts with zero height and is centered across the overlay: left = (host width - w) / 2,
// for example (1080 - 972) / 2 = 54.
_pnl.AddView((android.view.View)(_pnlbox.getObject()),(int) ((_pnl.getWidth()-_w)/(double)2),(int) (0),_w,(int) (0));
_label.Initialize(ba,"");
_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label.setTypeface(_mkeyfont.getObject());
_label.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_label.setTextColor(_mtitlecolor);
_label.setTextSize((float) (18));
_label.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_label.setText(BA.ObjectToCharSequence(_li.Get((Object)("title"))));
// Cases follow the order bitmap, builder, FontAwesome, none. The title row is 40dip tall; with an
// icon the label starts at 50dip and is 60dip narrower than the box, without one it starts at
// 10dip and is 20dip narrower.
switch (BA.switchObjectToInt(_icontype,_icon_bitmap,_icon_csbuilder,_icon_fa,_icon_none)) {
case 0: {
_pnlbox.AddView((android.view.View)(_icobmp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_pnlbox.AddView((android.view.View)(_label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_icobmp.setBitmap((android.graphics.Bitmap)(_li.Get((Object)("icon"))));
 break; }
case 1: {
_pnlbox.AddView((android.view.View)(_iconcsbuilder.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_iconcsbuilder.setText(BA.ObjectToCharSequence(_li.Get((Object)("icon"))));
// Fitting works only because the icon label was added with its 40dip height just above.
_settextsize(_iconcsbuilder,(float) (72));
 break; }
case 2: {
_pnlbox.AddView((android.view.View)(_iconfa.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnlbox.AddView((android.view.View)(_label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// The title's FontAwesome icon uses the title color, so title and icon match.
_cs.Initialize().Color(_mtitlecolor).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(BA.ObjectToNumber(_li.Get((Object)("icon"))))))).PopAll();
_iconfa.setText(BA.ObjectToCharSequence(_cs.getObject()));
_settextsize(_iconfa,(float) (72));
 break; }
case 3: {
_pnlbox.AddView((android.view.View)(_label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 break; }
}
;
_label.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_label.setEllipsize("END");
// The box started at zero height, so it is now exactly the title row height.
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_label.getHeight()));
// Added with zero height and sized once its content is known; its inner panel needs the explicit
// width below for text measuring and card widths.
_scvbox.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_scvbox.setColor((int) (0x0));
_pnlbox.AddView((android.view.View)(_scvbox.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0));
// Measuring the message and sizing the cards both read this width, so it must be set before
// either.
_scvbox.getPanel().setWidth(_scvbox.getWidth());
_textlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_textlabel.Initialize(ba,"");
_textlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_textlabel.setTypeface(_mvaluefont.getObject());
_textlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_textlabel.setTextColor(_mmsgcolor);
_textlabel.setTextSize((float) (16));
_textlabel.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_textlabel.setText(BA.ObjectToCharSequence(_li.Get((Object)("message"))));
// separator lines above and below the scrolling content
_linea = new anywheresoftware.b4a.objects.LabelWrapper[(int) (2)];
for (int _k = 0;_k < _linea.length;_k++) {
_linea[_k] = new anywheresoftware.b4a.objects.LabelWrapper();
}
_linea[0].Initialize(ba,"");
_linea[0].setColor((int) (0xff000000));
_linea[1].Initialize(ba,"");
_linea[1].setColor((int) (0xff000000));
_lineheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
// The top separator is added at the same top as the scroll view and the box is not grown for it,
// so it covers the scroll view's first 2dip; the message label starts _lineheight down to stay
// clear of it.
_pnlbox.AddView((android.view.View)(_linea[0].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lineheight);
_scvbox.getPanel().AddView((android.view.View)(_textlabel.getObject()),(int) (0),_lineheight,_scvbox.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
if ((_textlabel.getText()).equals("") == false) { 
// The message label gets its measured height, at least 30dip, plus 10dip.
_textlabel.setHeight((int) (_getlabelheight(_textlabel,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_scvbox.getPanel().setHeight(_textlabel.getHeight());
 };
// The cards start below the message: its height plus 5dip. An empty message keeps its zero height,
// so the first card starts at 5dip.
_scvbox.getPanel().setHeight((int) (_textlabel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_items1 = (int) (_items.getSize()-1);
{
final int step = 1;
final int limit = _items1;
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// Each list element is cast to _listitem, so any other element type fails here.
_additempanel(_scvbox.getPanel(),(_listitem)(_items.Get(_i)),_i);
 };
}
_button_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
_buttons = 0;
// Any button at all reserves 60dip of host height for the button bar in the cap below.
if (_li.Get((Object)("positive"))!= null || _li.Get((Object)("cancel"))!= null || _li.Get((Object)("negative"))!= null) { 
_button_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
 };
_scvbox.setHeight((int) (anywheresoftware.b4a.keywords.Common.Min(_scvbox.getPanel().getHeight(),_mact.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_label.getHeight()-_lineheight*2-_button_height)));
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_scvbox.getHeight()));
// The bottom separator goes right below the scroll view, followed by a 10dip gap.
_pnlbox.AddView((android.view.View)(_linea[1].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),(int) (_pnlbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_lineheight);
_pnlbox.setHeight((int) (_pnlbox.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// One drawable, white with 2dip corners and a 1dip black border, is set as the background of every
// button.
_rbutton = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_rbutton.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
_btnheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_btnpos = new anywheresoftware.b4a.objects.ButtonWrapper();
_btncanc = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnneg = new anywheresoftware.b4a.objects.ButtonWrapper();
// Each button gets the event name Button and a tag map holding its key code, the event prefix and
// the items list. _button_click reads the first two, and the sizing loop below finds buttons by
// the button key.
if (_li.Get((Object)("positive"))!= null) { 
_buttons = (int) (_buttons+1);
_btnpos.Initialize(ba,"Button");
_btnpos.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btnpos.setBackground(_rbutton.getObject());
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.Initialize();
_tag.Put((Object)("button"),(Object)(_key_positive));
_tag.Put((Object)("event"),_li.Get((Object)("event")));
_tag.Put((Object)("list"),(Object)(_items.getObject()));
_btnpos.setTag((Object)(_tag.getObject()));
_btnpos.setTextColor(_mposcolor);
_btnpos.setTextSize((float) (12));
// an Integer is a FontAwesome code, anything else is shown as text
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_li.Get((Object)("positive")) instanceof Integer))) {
case 0: {
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// A FontAwesome caption is built at size 35 in the button's own text color.
_cs.Initialize().Color(_mposcolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(BA.ObjectToNumber(_li.Get((Object)("positive"))))))).PopAll();
_btnpos.setText(BA.ObjectToCharSequence(_cs.getObject()));
 break; }
default: {
_btnpos.setText(BA.ObjectToCharSequence(_li.Get((Object)("positive"))));
 break; }
}
;
 };
if (_li.Get((Object)("cancel"))!= null) { 
_buttons = (int) (_buttons+1);
_btncanc.Initialize(ba,"Button");
_btncanc.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btncanc.setBackground(_rbutton.getObject());
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.Initialize();
_tag.Put((Object)("button"),(Object)(_key_cancel));
_tag.Put((Object)("event"),_li.Get((Object)("event")));
_tag.Put((Object)("list"),(Object)(_items.getObject()));
_btncanc.setTag((Object)(_tag.getObject()));
_btncanc.setTextColor(_mcanccolor);
_btncanc.setTextSize((float) (12));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_li.Get((Object)("cancel")) instanceof Integer))) {
case 0: {
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(_mcanccolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(BA.ObjectToNumber(_li.Get((Object)("cancel"))))))).PopAll();
_btncanc.setText(BA.ObjectToCharSequence(_cs.getObject()));
 break; }
default: {
_btncanc.setText(BA.ObjectToCharSequence(_li.Get((Object)("cancel"))));
 break; }
}
;
 };
if (_li.Get((Object)("negative"))!= null) { 
_buttons = (int) (_buttons+1);
_btnneg.Initialize(ba,"Button");
_btnneg.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_btnneg.setBackground(_rbutton.getObject());
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.Initialize();
_tag.Put((Object)("button"),(Object)(_key_negative));
_tag.Put((Object)("event"),_li.Get((Object)("event")));
_tag.Put((Object)("list"),(Object)(_items.getObject()));
_btnneg.setTag((Object)(_tag.getObject()));
_btnneg.setTextColor(_mnegcolor);
_btnneg.setTextSize((float) (12));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_li.Get((Object)("negative")) instanceof Integer))) {
case 0: {
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(_mnegcolor).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(BA.ObjectToNumber(_li.Get((Object)("negative"))))))).PopAll();
_btnneg.setText(BA.ObjectToCharSequence(_cs.getObject()));
 break; }
default: {
_btnneg.setText(BA.ObjectToCharSequence(_li.Get((Object)("negative"))));
 break; }
}
;
 };
// Buttons share the width minus a 10dip left margin and 10dip per button. Example at density 1
// with w 972 and 3 buttons: (972 - 10 - 30) / 3 = 310.
_buttonwidth = (int) ((_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_buttons)/(double)_buttons);
// Stored so that _itempanel_click knows whether an item click closes the dialog or only selects
// the item.
_mbuttons = _buttons;
// Slots run left to right as negative, cancel, positive; the buttons present fill slots from the
// left in that order. Slot n starts at 10dip + n * (width + 10dip).
if (_buttons==1) { 
if (_li.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnpos.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_btnheight);};
if (_li.Get((Object)("cancel"))!= null) { 
_pnlbox.AddView((android.view.View)(_btncanc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_btnheight);};
if (_li.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnneg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_btnheight);};
 }else if(_buttons==2) { 
if (_li.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnneg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_btnheight);};
if (_li.Get((Object)("cancel"))!= null) { 
if (_li.Get((Object)("negative"))!= null) { 
_pnlbox.AddView((android.view.View)(_btncanc.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth),_pnlbox.getHeight(),_buttonwidth,_btnheight);}
else {
_pnlbox.AddView((android.view.View)(_btncanc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_btnheight);
};
 };
if (_li.Get((Object)("positive"))!= null) { 
_pnlbox.AddView((android.view.View)(_btnpos.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth),_pnlbox.getHeight(),_buttonwidth,_btnheight);};
 }else if(_buttons==3) { 
_pnlbox.AddView((android.view.View)(_btnneg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_pnlbox.getHeight(),_buttonwidth,_btnheight);
_pnlbox.AddView((android.view.View)(_btncanc.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+_buttonwidth),_pnlbox.getHeight(),_buttonwidth,_btnheight);
_pnlbox.AddView((android.view.View)(_btnpos.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+_buttonwidth+_buttonwidth),_pnlbox.getHeight(),_buttonwidth,_btnheight);
 };
// The bar is 40dip when any button exists, otherwise zero.
_barheight = 0;
if (_buttons!=0) { 
_barheight = _btnheight;
 };
// all buttons share the smallest text size that fits
_barfontsize = (float) (144);
if (_li.Get((Object)("positive"))!= null) { 
// Heights are set before fitting because _settextsize measures against the label height. Only
// String captions are fitted, with 24 as the upper bound.
_btnpos.setHeight(_barheight);
if (_li.Get((Object)("positive")) instanceof String) { 
// ConvertToWrapper treats the Button as a LabelWrapper so the TextView-based fitting can run on
// it.
_barfontsize = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnpos.getObject())),(float) (24)),_barfontsize));
 };
 };
if (_li.Get((Object)("cancel"))!= null) { 
_btncanc.setHeight(_barheight);
if (_li.Get((Object)("cancel")) instanceof String) { 
_barfontsize = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btncanc.getObject())),(float) (24)),_barfontsize));
 };
 };
if (_li.Get((Object)("negative"))!= null) { 
_btnneg.setHeight(_barheight);
if (_li.Get((Object)("negative")) instanceof String) { 
_barfontsize = (float) (anywheresoftware.b4a.keywords.Common.Min(_settextsize((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnneg.getObject())),(float) (24)),_barfontsize));
 };
 };
_element = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Walks every view in the box and applies the shared size to each Button whose tag map has a
// button key.
_group = _pnlbox.GetAllViewsRecursive();
_index = 0;
_groupLen = _group.getSize();
for (; _index < _groupLen ;_index++){
_element.setObject((android.view.View)(_group.Get(_index)));
if (_element.getObjectOrNull() instanceof android.widget.Button && _element.getTag()!= null) { 
_mb = new anywheresoftware.b4a.objects.ButtonWrapper();
_mb.setObject((android.widget.Button)(_element.getObject()));
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mb.getTag()));
if (_p.ContainsKey((Object)("button"))) { 
_mb.setTextSize(_barfontsize);};
 };
 }
;
// The box grows by the bar height plus a 10dip bottom margin only when there are buttons.
if (_barheight!=0) { 
_pnlbox.setHeight((int) (_pnlbox.getHeight()+_barheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 };
// Centers the box vertically, but never closer than 25dip to the top. Example: an 800 overlay and
// a 500 box give top 150; a 780 box gives max(25, 10) = 25.
_pnlbox.setTop((int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(_pnl.getHeight()-_pnlbox.getHeight())/(double)2)));
if (_scvbox.getPanel().getHeight()>_scvbox.getHeight()) { 
// content is clipped: fade the bottom edge and hint that it scrolls
_fadebottom = new anywheresoftware.b4a.objects.LabelWrapper();
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Fades from transparent white at the top to opaque white at the bottom, covering the last visible
// rows.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255))});
_fadebottom.Initialize(ba,"");
_fadebottom.setBackground(_gd.getObject());
// A 25dip strip over the bottom of the scroll view, 10dip in from each side.
_pnlbox.AddView((android.view.View)(_fadebottom.getObject()),(int) (_scvbox.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_scvbox.getTop()+_scvbox.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_scvbox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The inner panel grows by the strip's height, so the last card can scroll up out from under the
// fade.
_scvbox.getPanel().setHeight((int) (_scvbox.getPanel().getHeight()+_fadebottom.getHeight()));
_sb = new anywheresoftware.b4a.objects.CSBuilder();
_sb.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (35)).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf062)))).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf063)))).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_sb.getObject()),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Everything fits without scrolling, so the bottom separator is hidden.
_linea[1].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// before Lollipop there is no elevation, so draw a shadow panel instead
if ((int)(BA.ObjectToNumber(_nativeme.RunMethod("getSdkVersion",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))<21) { 
_shdmatdrawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_shdmatdrawable.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_mborder,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (47),(int) (0),(int) (0),(int) (0)));
_shadowpnl.Initialize(ba,"");
_shadowpnl.setBackground(_shdmatdrawable.getObject());
// The shadow panel is _mborder larger in each dimension and offset by half of it; 20 gives 10
// pixels on every side. BringToFront then puts the box back above it.
_pnl.AddView((android.view.View)(_shadowpnl.getObject()),(int) (_pnlbox.getLeft()-_mborder/(double)2),(int) (_pnlbox.getTop()-_mborder/(double)2),_pnlbox.getWidth()+_mborder,_pnlbox.getHeight()+_mborder);
_pnlbox.BringToFront();
 }else {
// One above the overlay's elevation, so the box draws above the dim layer.
_pnlbox.setElevation((float) (_pnl.getElevation()+1));
 };
// The overlay is shown and marked open only once the whole layout is built.
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isopen = anywheresoftware.b4a.keywords.Common.True;
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/**
 * String overload; forwards to the CharSequence version, so both measure the same way.
 */
public int MeasureMultilineTextHeight(TextView textView, String text) {
        return MeasureMultilineTextHeight(textView, (CharSequence)text);}
public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
		// Lays the text out with the view's paint at its layout-params width minus left and right
		// padding, wrapping lines, with no extra spacing. Example: width 300 and padding 42 and 2
		// give a wrap width of 256. This is why callers add the view with a width first.
		StaticLayout staticLayout = new StaticLayout(text, textView.getPaint(), textView.getLayoutParams().width - textView.getPaddingLeft() - textView.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
		int nlines=staticLayout.getLineCount();
		// Example: three lines totalling 75 pixels store 25.
		lastLineHeight=staticLayout.getLineTop(staticLayout.getLineCount())/nlines;
		// The top of the line past the last is the full text height in pixels.
		return staticLayout.getLineTop(staticLayout.getLineCount());
	}
public int getLastLineHeight(){
	return lastLineHeight;
}
/**
 * 1.0 at the default system setting; _settextsize divides its search step by it.
 */
public float getUserFontScale()
  {
    return BA.applicationContext.getResources().getConfiguration().fontScale;
  }
/**
 * Static, but _showdialog calls it through _nativeme.RunMethod; the result picks between elevation
 * and the shadow panel.
 */
public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
}
