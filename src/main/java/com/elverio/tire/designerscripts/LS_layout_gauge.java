/*
 * Lays out a four-gauge screen from a designer script by setting the position and size of each
 * named view in the absoluteLayout map. Views are scaled first. Then pnlbase is split into four
 * equal quadrants, an overlay panel with two bottom buttons is placed over the first quadrant, and
 * the code branches on orientation to size four square gauges and arrange a title and an info
 * label beside each one. Many lines read back values that earlier lines wrote, so the statements
 * must stay in order. The gauge size and spacings pass through strings via BA.NumberToString and
 * Double.parseDouble before use.
 */
package com.elverio.tire.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds one static layout routine with no state of its own; every result is written into the views
 * reached through the map passed in.
 */
public class LS_layout_gauge {


/**
 * Looks up views by lowercase designer names, and a missing key fails with a NullPointerException
 * on .vw. scale turns dip values into pixels, so 5d * scale is 10 px at scale 2. The body uses
 * only absoluteLayout and scale from the parameters. Each (int) cast truncates the double toward
 * zero.
 */
public static void  LS_general(final BA ba, final View viewparent , LayoutValues values, Map decl, Map<String, LayoutBuilder.ViewWrapperAndAnchor> absoluteLayout, final int width, int height, final float scale) throws Exception{
// The scale rate is set before scaleAll runs. Both steps come first because the code below reads
// the sizes of views such as pnlbase and both buttons, and expects those sizes to be already
// scaled.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(absoluteLayout);
// d5dp and d3dp hold 5 and 3 dip in pixels. d0dp is reassigned several times but is always 0,
// because it is 0 times scale.
double d5dp;
double d3dp;
double d0dp;
// gauge size, horizontal spacing and gap between gauge and labels, kept as numeric strings
String _gaugesize;
String _spacing;
String _labelgap;

// four gauge panels in a 2x2 grid over pnlbase
absoluteLayout.get("pnlgauge1").vw.setLeft((int)((0d * scale)));
d0dp =  (0d * scale);
// Width is half of pnlbase's width. With pnlbase 720 px wide this gives 360, and an odd width of
// 721 gives (int)360.5 = 360.
absoluteLayout.get("pnlgauge1").vw.setWidth((int)((absoluteLayout.get("pnlbase").vw.getWidth() / 2d - d0dp - d0dp)));
absoluteLayout.get("pnlgauge1").vw.setTop((int)((0d * scale)));
d0dp =  (0d * scale);
absoluteLayout.get("pnlgauge1").vw.setHeight((int)((absoluteLayout.get("pnlbase").vw.getHeight() / 2d - d0dp - d0dp)));
// The right-hand column starts at half of pnlbase's width. Its width is the full width minus that
// start, so the panel reaches pnlbase's right edge; with 720 the left is 360 and the width is 360.
absoluteLayout.get("pnlgauge2").vw.setLeft((int)((absoluteLayout.get("pnlbase").vw.getWidth() / 2d - 0d * scale)));
absoluteLayout.get("pnlgauge2").vw.setWidth((int)((absoluteLayout.get("pnlbase").vw.getWidth() - 0d * scale - (absoluteLayout.get("pnlbase").vw.getWidth() / 2d - 0d * scale))));
absoluteLayout.get("pnlgauge2").vw.setTop((int)((0d * scale)));
d0dp =  (0d * scale);
absoluteLayout.get("pnlgauge2").vw.setHeight((int)((absoluteLayout.get("pnlbase").vw.getHeight() / 2d - d0dp - d0dp)));
absoluteLayout.get("pnlgauge3").vw.setLeft((int)((0d * scale)));
d0dp =  (0d * scale);
absoluteLayout.get("pnlgauge3").vw.setWidth((int)((absoluteLayout.get("pnlbase").vw.getWidth() / 2d - d0dp - d0dp)));
// The bottom row starts at half of pnlbase's height and its height runs to pnlbase's bottom, in
// the same way the right column runs to the right edge.
absoluteLayout.get("pnlgauge3").vw.setTop((int)((absoluteLayout.get("pnlbase").vw.getHeight() / 2d + 0d * scale)));
absoluteLayout.get("pnlgauge3").vw.setHeight((int)((absoluteLayout.get("pnlbase").vw.getHeight() - 0d * scale - (absoluteLayout.get("pnlbase").vw.getHeight() / 2d + 0d * scale))));
absoluteLayout.get("pnlgauge4").vw.setLeft((int)((absoluteLayout.get("pnlbase").vw.getWidth() / 2d + 0d * scale)));
absoluteLayout.get("pnlgauge4").vw.setWidth((int)((absoluteLayout.get("pnlbase").vw.getWidth() - 0d * scale - (absoluteLayout.get("pnlbase").vw.getWidth() / 2d + 0d * scale))));
absoluteLayout.get("pnlgauge4").vw.setTop((int)((absoluteLayout.get("pnlbase").vw.getHeight() / 2d + 0d * scale)));
absoluteLayout.get("pnlgauge4").vw.setHeight((int)((absoluteLayout.get("pnlbase").vw.getHeight() - 0d * scale - (absoluteLayout.get("pnlbase").vw.getHeight() / 2d + 0d * scale))));
// the moving panel covers the first gauge panel
absoluteLayout.get("mpnlmoving").vw.setLeft((int)((absoluteLayout.get("pnlgauge1").vw.getLeft())));
absoluteLayout.get("mpnlmoving").vw.setTop((int)((absoluteLayout.get("pnlgauge1").vw.getTop())));
absoluteLayout.get("mpnlmoving").vw.setWidth((int)((absoluteLayout.get("pnlgauge1").vw.getWidth())));
absoluteLayout.get("mpnlmoving").vw.setHeight((int)((absoluteLayout.get("pnlgauge1").vw.getHeight())));
d5dp =  (5d * scale);
absoluteLayout.get("mbtncancel").vw.setLeft((int)((d5dp)));
d3dp =  (3d * scale);
// The cancel button fills the left half of the moving panel, less 5dp outside and 3dp toward the
// centre. At scale 2 with the panel 360 px wide: 180 - 6 - 10 = 164.
absoluteLayout.get("mbtncancel").vw.setWidth((int)((absoluteLayout.get("mpnlmoving").vw.getWidth() / 2d - d3dp - d5dp)));
// The bottom edge sits 5dp above the panel bottom. The button's own height is not set here, so the
// scaled designer height is used.
absoluteLayout.get("mbtncancel").vw.setTop((int)((absoluteLayout.get("mpnlmoving").vw.getHeight() - (d5dp) - absoluteLayout.get("mbtncancel").vw.getHeight())));
// The done button starts 3dp right of the centre, 186 px in the example. Its width is 360 - 10 -
// 186 = 164, which leaves a 6dp gap centred between the two buttons.
absoluteLayout.get("mbtndone").vw.setLeft((int)((absoluteLayout.get("mpnlmoving").vw.getWidth() / 2d + d3dp)));
absoluteLayout.get("mbtndone").vw.setWidth((int)((absoluteLayout.get("mpnlmoving").vw.getWidth() - (d5dp) - (absoluteLayout.get("mpnlmoving").vw.getWidth() / 2d + d3dp))));
absoluteLayout.get("mbtndone").vw.setTop((int)((absoluteLayout.get("mpnlmoving").vw.getHeight() - (d5dp) - absoluteLayout.get("mbtndone").vw.getHeight())));
// isPortrait() is turned into a string and then back into a boolean by BA.ObjectToBoolean before
// the branch is chosen.
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) {
// portrait: gauges centred in their panels, title label above and info label below
_gaugesize = BA.NumberToString(Math.min(Double.parseDouble(BA.NumberToString(Math.min(absoluteLayout.get("pnlgauge1").vw.getWidth(),absoluteLayout.get("pnlgauge1").vw.getHeight())-10d*scale)),130d*scale));
_spacing = BA.NumberToString((5d * scale)); //side inset of the labels
// Width and height are set before left and top, because the centring lines read the gauge's new
// size back.
absoluteLayout.get("gauge1").vw.setWidth((int)(Double.parseDouble(_gaugesize)));
absoluteLayout.get("gauge1").vw.setHeight((int)(Double.parseDouble(_gaugesize)));
// Centred horizontally: 360/2 - 260/2 = 50. getWidth()/2 is integer division, so an odd gauge
// width drops half a pixel.
absoluteLayout.get("gauge1").vw.setLeft((int)(absoluteLayout.get("pnlgauge1").vw.getWidth()/2d-absoluteLayout.get("gauge1").vw.getWidth()/2));
// Centred vertically: 500/2 - 260/2 = 120, which becomes the gauge's top.
absoluteLayout.get("gauge1").vw.setTop((int)(absoluteLayout.get("pnlgauge1").vw.getHeight()/2d-absoluteLayout.get("gauge1").vw.getHeight()/2));
absoluteLayout.get("gauge2").vw.setWidth((int)(Double.parseDouble(_gaugesize)));
absoluteLayout.get("gauge2").vw.setHeight((int)(Double.parseDouble(_gaugesize)));
absoluteLayout.get("gauge2").vw.setLeft((int)(absoluteLayout.get("pnlgauge2").vw.getWidth()/2d-absoluteLayout.get("gauge2").vw.getWidth()/2));
absoluteLayout.get("gauge2").vw.setTop((int)(absoluteLayout.get("pnlgauge2").vw.getHeight()/2d-absoluteLayout.get("gauge2").vw.getHeight()/2));
absoluteLayout.get("gauge3").vw.setWidth((int)(Double.parseDouble(_gaugesize)));
absoluteLayout.get("gauge3").vw.setHeight((int)(Double.parseDouble(_gaugesize)));
absoluteLayout.get("gauge3").vw.setLeft((int)(absoluteLayout.get("pnlgauge3").vw.getWidth()/2d-absoluteLayout.get("gauge3").vw.getWidth()/2));
absoluteLayout.get("gauge3").vw.setTop((int)(absoluteLayout.get("pnlgauge3").vw.getHeight()/2d-absoluteLayout.get("gauge3").vw.getHeight()/2));
absoluteLayout.get("gauge4").vw.setWidth((int)(Double.parseDouble(_gaugesize)));
absoluteLayout.get("gauge4").vw.setHeight((int)(Double.parseDouble(_gaugesize)));
absoluteLayout.get("gauge4").vw.setLeft((int)(absoluteLayout.get("pnlgauge4").vw.getWidth()/2d-absoluteLayout.get("gauge4").vw.getWidth()/2));
absoluteLayout.get("gauge4").vw.setTop((int)(absoluteLayout.get("pnlgauge4").vw.getHeight()/2d-absoluteLayout.get("gauge4").vw.getHeight()/2));
absoluteLayout.get("lblgauge1").vw.setLeft((int)(Double.parseDouble(_spacing)));
// The label spans the panel width less _spacing on both sides. At scale 2: 360 - 10 - 10 = 340.
absoluteLayout.get("lblgauge1").vw.setWidth((int)(absoluteLayout.get("pnlgauge1").vw.getWidth()-Double.parseDouble(_spacing)-Double.parseDouble(_spacing)));
absoluteLayout.get("lblgauge1").vw.setTop((int)(0));
// The label fills the band from the panel top down to the gauge top, 120 px in the example. It
// must follow the gauge placement, because it reads gauge1's top.
absoluteLayout.get("lblgauge1").vw.setHeight((int)(absoluteLayout.get("gauge1").vw.getTop()-0));
// d5dp and _spacing are both 5dp in this branch, so labels 2 to 4 get the same insets as label 1.
absoluteLayout.get("lblgauge2").vw.setLeft((int)(d5dp));
absoluteLayout.get("lblgauge2").vw.setWidth((int)(absoluteLayout.get("pnlgauge2").vw.getWidth()-Double.parseDouble(_spacing)-d5dp));
absoluteLayout.get("lblgauge2").vw.setTop((int)(0));
absoluteLayout.get("lblgauge2").vw.setHeight((int)(absoluteLayout.get("gauge2").vw.getTop()-0));
absoluteLayout.get("lblgauge3").vw.setLeft((int)(d5dp));
absoluteLayout.get("lblgauge3").vw.setWidth((int)(absoluteLayout.get("pnlgauge3").vw.getWidth()-Double.parseDouble(_spacing)-d5dp));
absoluteLayout.get("lblgauge3").vw.setTop((int)(0));
absoluteLayout.get("lblgauge3").vw.setHeight((int)(absoluteLayout.get("gauge3").vw.getTop()-0));
absoluteLayout.get("lblgauge4").vw.setLeft((int)(d5dp));
absoluteLayout.get("lblgauge4").vw.setWidth((int)(absoluteLayout.get("pnlgauge4").vw.getWidth()-Double.parseDouble(_spacing)-d5dp));
absoluteLayout.get("lblgauge4").vw.setTop((int)(0));
absoluteLayout.get("lblgauge4").vw.setHeight((int)(absoluteLayout.get("gauge4").vw.getTop()-0));
absoluteLayout.get("lblinfo1").vw.setLeft((int)(Double.parseDouble(_spacing)));
absoluteLayout.get("lblinfo1").vw.setWidth((int)(absoluteLayout.get("pnlgauge1").vw.getWidth()-Double.parseDouble(_spacing)-Double.parseDouble(_spacing)));
// The info label starts at the gauge's bottom edge: 120 + 260 = 380.
absoluteLayout.get("lblinfo1").vw.setTop((int)(absoluteLayout.get("gauge1").vw.getTop()+absoluteLayout.get("gauge1").vw.getHeight()));
// Its height runs to the panel bottom: 500 - 380 = 120. If the gauge ever filled the panel, this
// would be zero or less.
absoluteLayout.get("lblinfo1").vw.setHeight((int)(absoluteLayout.get("pnlgauge1").vw.getHeight()-(absoluteLayout.get("gauge1").vw.getTop()+absoluteLayout.get("gauge1").vw.getHeight())));
absoluteLayout.get("lblinfo2").vw.setLeft((int)(Double.parseDouble(_spacing)));
absoluteLayout.get("lblinfo2").vw.setWidth((int)(absoluteLayout.get("pnlgauge2").vw.getWidth()-Double.parseDouble(_spacing)-Double.parseDouble(_spacing)));
absoluteLayout.get("lblinfo2").vw.setTop((int)(absoluteLayout.get("gauge2").vw.getTop()+absoluteLayout.get("gauge2").vw.getHeight()));
absoluteLayout.get("lblinfo2").vw.setHeight((int)(absoluteLayout.get("pnlgauge2").vw.getHeight()-(absoluteLayout.get("gauge2").vw.getTop()+absoluteLayout.get("gauge2").vw.getHeight())));
absoluteLayout.get("lblinfo3").vw.setLeft((int)(Double.parseDouble(_spacing)));
absoluteLayout.get("lblinfo3").vw.setWidth((int)(absoluteLayout.get("pnlgauge3").vw.getWidth()-Double.parseDouble(_spacing)-Double.parseDouble(_spacing)));
absoluteLayout.get("lblinfo3").vw.setTop((int)(absoluteLayout.get("gauge3").vw.getTop()+absoluteLayout.get("gauge3").vw.getHeight()));
absoluteLayout.get("lblinfo3").vw.setHeight((int)(absoluteLayout.get("pnlgauge3").vw.getHeight()-(absoluteLayout.get("gauge3").vw.getTop()+absoluteLayout.get("gauge3").vw.getHeight())));
absoluteLayout.get("lblinfo4").vw.setLeft((int)(Double.parseDouble(_spacing)));
absoluteLayout.get("lblinfo4").vw.setWidth((int)(absoluteLayout.get("pnlgauge4").vw.getWidth()-Double.parseDouble(_spacing)-Double.parseDouble(_spacing)));
absoluteLayout.get("lblinfo4").vw.setTop((int)(absoluteLayout.get("gauge4").vw.getTop()+absoluteLayout.get("gauge4").vw.getHeight()));
absoluteLayout.get("lblinfo4").vw.setHeight((int)(absoluteLayout.get("pnlgauge4").vw.getHeight()-(absoluteLayout.get("gauge4").vw.getTop()+absoluteLayout.get("gauge4").vw.getHeight())));
 } else {
// landscape: gauges on the left of their panels, labels to their right
_gaugesize = BA.NumberToString(Math.min(Double.parseDouble(BA.NumberToString(Math.min(absoluteLayout.get("pnlgauge1").vw.getWidth(),absoluteLayout.get("pnlgauge1").vw.getHeight())-(5d*scale))),125d*scale));
// Here _spacing is the gauges' left margin (15dp), not the labels' side inset as in portrait.
_spacing = BA.NumberToString((15d*scale)); //left margin of the gauges
_labelgap = BA.NumberToString((5d * scale)); //gap between gauge and labels
// The size is set first, because the vertical centring below reads the gauge's height back.
absoluteLayout.get("gauge1").vw.setWidth((int)(Double.parseDouble(_gaugesize)));
absoluteLayout.get("gauge1").vw.setHeight((int)(Double.parseDouble(_gaugesize)));
// Every gauge sits 15dp from its panel's left edge, 30 px at scale 2.
absoluteLayout.get("gauge1").vw.setLeft((int)(Double.parseDouble(_spacing)));
// Vertical centring works as in portrait: 300/2 - 250/2 = 25.
absoluteLayout.get("gauge1").vw.setTop((int)(absoluteLayout.get("pnlgauge1").vw.getHeight()/2d-absoluteLayout.get("gauge1").vw.getHeight()/2));
absoluteLayout.get("gauge2").vw.setWidth((int)(Double.parseDouble(_gaugesize)));
absoluteLayout.get("gauge2").vw.setHeight((int)(Double.parseDouble(_gaugesize)));
absoluteLayout.get("gauge2").vw.setLeft((int)(Double.parseDouble(_spacing)));
absoluteLayout.get("gauge2").vw.setTop((int)(absoluteLayout.get("pnlgauge2").vw.getHeight()/2d-absoluteLayout.get("gauge2").vw.getHeight()/2));
absoluteLayout.get("gauge3").vw.setWidth((int)(Double.parseDouble(_gaugesize)));
absoluteLayout.get("gauge3").vw.setHeight((int)(Double.parseDouble(_gaugesize)));
absoluteLayout.get("gauge3").vw.setLeft((int)(Double.parseDouble(_spacing)));
absoluteLayout.get("gauge3").vw.setTop((int)(absoluteLayout.get("pnlgauge3").vw.getHeight()/2d-absoluteLayout.get("gauge3").vw.getHeight()/2));
absoluteLayout.get("gauge4").vw.setWidth((int)(Double.parseDouble(_gaugesize)));
absoluteLayout.get("gauge4").vw.setHeight((int)(Double.parseDouble(_gaugesize)));
absoluteLayout.get("gauge4").vw.setLeft((int)(Double.parseDouble(_spacing)));
absoluteLayout.get("gauge4").vw.setTop((int)(absoluteLayout.get("pnlgauge4").vw.getHeight()/2d-absoluteLayout.get("gauge4").vw.getHeight()/2));
// The label column starts after the gauge's left margin, its width and the label gap: 250 + 30 +
// 10 = 290 in the example.
absoluteLayout.get("lblgauge1").vw.setLeft((int)(absoluteLayout.get("gauge1").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap)));
// The width runs to 5dp short of the panel's right edge: 640 - 10 - 290 = 340. A narrower panel or
// a larger gauge shrinks this value, and it can go negative.
absoluteLayout.get("lblgauge1").vw.setWidth((int)(absoluteLayout.get("pnlgauge1").vw.getWidth()-Double.parseDouble(_labelgap)-(absoluteLayout.get("gauge1").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap))));
absoluteLayout.get("lblgauge1").vw.setTop((int)(0));
// The title label takes the top third of the panel: 300/3 = 100.
absoluteLayout.get("lblgauge1").vw.setHeight((int)(absoluteLayout.get("pnlgauge1").vw.getHeight()/3d-0));
// Gauges 2 to 4 repeat gauge 1's rules, each against its own panel and gauge.
absoluteLayout.get("lblgauge2").vw.setLeft((int)(absoluteLayout.get("gauge2").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap)));
absoluteLayout.get("lblgauge2").vw.setWidth((int)(absoluteLayout.get("pnlgauge2").vw.getWidth()-Double.parseDouble(_labelgap)-(absoluteLayout.get("gauge2").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap))));
absoluteLayout.get("lblgauge2").vw.setTop((int)(0));
absoluteLayout.get("lblgauge2").vw.setHeight((int)(absoluteLayout.get("pnlgauge2").vw.getHeight()/3d-0));
absoluteLayout.get("lblgauge3").vw.setLeft((int)(absoluteLayout.get("gauge3").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap)));
absoluteLayout.get("lblgauge3").vw.setWidth((int)(absoluteLayout.get("pnlgauge3").vw.getWidth()-Double.parseDouble(_labelgap)-(absoluteLayout.get("gauge3").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap))));
absoluteLayout.get("lblgauge3").vw.setTop((int)(0));
absoluteLayout.get("lblgauge3").vw.setHeight((int)(absoluteLayout.get("pnlgauge3").vw.getHeight()/3d-0));
absoluteLayout.get("lblgauge4").vw.setLeft((int)(absoluteLayout.get("gauge4").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap)));
absoluteLayout.get("lblgauge4").vw.setWidth((int)(absoluteLayout.get("pnlgauge4").vw.getWidth()-Double.parseDouble(_labelgap)-(absoluteLayout.get("gauge4").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap))));
absoluteLayout.get("lblgauge4").vw.setTop((int)(0));
absoluteLayout.get("lblgauge4").vw.setHeight((int)(absoluteLayout.get("pnlgauge4").vw.getHeight()/3d-0));
absoluteLayout.get("lblinfo1").vw.setLeft((int)(absoluteLayout.get("gauge1").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap)));
absoluteLayout.get("lblinfo1").vw.setWidth((int)(absoluteLayout.get("pnlgauge1").vw.getWidth()-Double.parseDouble(_labelgap)-(absoluteLayout.get("gauge1").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap))));
// The info label is stacked under the title label, not under the gauge. It reads lblgauge1's top
// and height, so it must come after that label is placed: 0 + 100 = 100.
absoluteLayout.get("lblinfo1").vw.setTop((int)(absoluteLayout.get("lblgauge1").vw.getTop()+absoluteLayout.get("lblgauge1").vw.getHeight()));
// The info label takes the rest of the panel height: 300 - 100 = 200, which is two thirds of the
// panel.
absoluteLayout.get("lblinfo1").vw.setHeight((int)(absoluteLayout.get("pnlgauge1").vw.getHeight()-(absoluteLayout.get("lblgauge1").vw.getTop()+absoluteLayout.get("lblgauge1").vw.getHeight())));
absoluteLayout.get("lblinfo2").vw.setLeft((int)(absoluteLayout.get("gauge2").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap)));
absoluteLayout.get("lblinfo2").vw.setWidth((int)(absoluteLayout.get("pnlgauge2").vw.getWidth()-Double.parseDouble(_labelgap)-(absoluteLayout.get("gauge2").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap))));
absoluteLayout.get("lblinfo2").vw.setTop((int)(absoluteLayout.get("lblgauge2").vw.getTop()+absoluteLayout.get("lblgauge2").vw.getHeight()));
absoluteLayout.get("lblinfo2").vw.setHeight((int)(absoluteLayout.get("pnlgauge2").vw.getHeight()-(absoluteLayout.get("lblgauge2").vw.getTop()+absoluteLayout.get("lblgauge2").vw.getHeight())));
absoluteLayout.get("lblinfo3").vw.setLeft((int)(absoluteLayout.get("gauge3").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap)));
absoluteLayout.get("lblinfo3").vw.setWidth((int)(absoluteLayout.get("pnlgauge3").vw.getWidth()-Double.parseDouble(_labelgap)-(absoluteLayout.get("gauge3").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap))));
absoluteLayout.get("lblinfo3").vw.setTop((int)(absoluteLayout.get("lblgauge3").vw.getTop()+absoluteLayout.get("lblgauge3").vw.getHeight()));
absoluteLayout.get("lblinfo3").vw.setHeight((int)(absoluteLayout.get("pnlgauge3").vw.getHeight()-(absoluteLayout.get("lblgauge3").vw.getTop()+absoluteLayout.get("lblgauge3").vw.getHeight())));
// The last info label follows the same rules, so every row in landscape ends with a title third
// and an info two-thirds to the right of its gauge.
absoluteLayout.get("lblinfo4").vw.setLeft((int)(absoluteLayout.get("gauge4").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap)));
absoluteLayout.get("lblinfo4").vw.setWidth((int)(absoluteLayout.get("pnlgauge4").vw.getWidth()-Double.parseDouble(_labelgap)-(absoluteLayout.get("gauge4").vw.getWidth()+Double.parseDouble(_spacing)+Double.parseDouble(_labelgap))));
absoluteLayout.get("lblinfo4").vw.setTop((int)(absoluteLayout.get("lblgauge4").vw.getTop()+absoluteLayout.get("lblgauge4").vw.getHeight()));
absoluteLayout.get("lblinfo4").vw.setHeight((int)(absoluteLayout.get("pnlgauge4").vw.getHeight()-(absoluteLayout.get("lblgauge4").vw.getTop()+absoluteLayout.get("lblgauge4").vw.getHeight())));
 }
}
}
