/*
 * Runs a screenshot gallery screen: on create it lists the files in the screenshot directory, adds
 * one empty fixed-height card per file to a custom list view, and fills or empties the cards as
 * the visible range moves. Each card offers rename, share and delete actions that go through
 * dialog helpers and keep the file list and the list items index-aligned, while tapping an image
 * opens a full-screen preview panel that fits and, if needed, rotates the bitmap. Android
 * lifecycle callbacks are forwarded to processBA, and the first layout pass must finish before
 * globals, activity_create and activity_resume are raised, in that order.
 */
package com.elverio.tire;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import it.selmenia.libs.dialogitems.dialoginput;
import it.selmenia.libs.dialogitems.dialogitemlist;
import it.selmenia.libs.dialogitems.dialogmessage;
import it.selmenia.libs.dialogitems.dialogprogress;
import it.selmenia.libs.dialogitems.dialogtip;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static event subs below reach views through mostCurrent, so they assume an instance exists
 * and has finished afterFirstLayout.
 */
public class activitygallery extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; WaitForLayout,
	 * ResumeMessage and afterFirstLayout compare against it to decide whether to act at all.
	 */
	public static activitygallery mostCurrent;
	/**
	 * Static so it is shared across instances; each onCreate resets it to false and WaitForLayout
	 * sets it, stopping its polling once it is true.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in the process has been raised; it is passed as the
	 * firsttime argument and then cleared, so later instances get false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds the last instance that paused without finishing, weakly so the reference does not keep
     * that activity alive; a later onCreate finishes it if it still exists and is not the new
     * instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;

    @Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily and its items only become menu entries when
		// onCreateOptionsMenu runs, which is why afterFirstLayout asks for the menu to be rebuilt.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists; the
            // call goes through reflection, and a failure is printed and the menu setup continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu, and none of the stored items are added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no stored items, returning false tells Android not to show the options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so the sub lookup does not depend on the
			// case of the event name given to AddMenuItem.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home button arrives as android.R.id.home and is raised as
    // activity_actionbarhomeclick; other items fall through to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
     return super.onOptionsItemSelected(item);
 }
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Keeps the lowercased event name, so a click raises name_click with the item title as the
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return activitygallery.class;
	}
    /**
     * Null means the sub lookup has not run yet; after the first key event the cached result is
     * reused for the life of this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook returning true consumes the key. Otherwise, when activity_keypress exists, Back on
	 * API 18 and above is consumed at once and handled on a later handler turn, while other keys
	 * are handled immediately and reach the default handling only if the sub returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
                BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress with the key code and turns the Boolean result into the key's
	 * outcome; run() is the posted form used for Back.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts the same as true, so the key is consumed. Example: Back with
			// the sub returning false finishes the activity, while any other key returning false
			// gives false, so onKeyDown falls through to super.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Follows the onKeyDown pattern for activity_keyup without posting; a null or true result
     * consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest intent instead
		// of the one that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance that is no longer mostCurrent, or that never reached afterFirstLayout and so
        // has no _activity, does nothing beyond the super call.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activitygallery) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activitygallery) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as its userclosed argument, true when the activity
        // is finishing rather than only going to the background.
        if (activitygallery.mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            activitygallery.mostCurrent = null;
        }

        // Only an instance that stays alive is remembered, so onCreate can finish it if a new
        // instance replaces it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        Msgbox.isDismissing = false;
        // Posting defers activity_resume until after onResume returns; on first creation
        // afterFirstLayout raises activity_resume instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
        
	}
    /**
     * Holds the instance weakly and checks when run that it is still mostCurrent, so a resume
     * posted for an instance that has since paused or been replaced raises nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            activitygallery mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activitygallery) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }

 @Override
 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     // processBA receives the full result including the data intent, while the hook only receives
     // the two codes.
     processBA.onActivityResult(requestCode, resultCode, data);
     processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
 }
 private static void initializeGlobals() {
     processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
 }
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // One activity_permissionresult event is raised per permission with its name and whether its
    // result code is 0; for example, two permissions give two events in array order.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

public static void initializeProcessGlobals() {
    try {
        // Looks up initializeProcessGlobals on the package's main class by reflection; any
        // failure, such as a missing class or method, is rethrown as a RuntimeException.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

@Override
public void onCreate( Bundle savedBundle) {
    
  super.onCreate(savedBundle);
  mostCurrent = this;
		// Only the first instance in the process creates processBA, loads its subs and sets the
		// device scale; later instances reuse it and instead finish the previous instance still
		// held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.elverio.tire", "com.elverio.tire.activitygallery");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activitygallery).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before the setContentView call below, which is why
		// the title bar is removed here.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
                
		// activityBA stays unset from here until afterFirstLayout stores the one built for this
		// instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here only when startFromActivity returns true; wl is
        // also passed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))     
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the layout has a nonzero width, then pins the layout params to the
     * measured size and runs afterFirstLayout once. It stops early if afterFirstLayout is already
     * set or there is no current instance.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Builds activityBA and the activity wrapper, then raises globals, activity_create and
     * activity_resume in that order; globals must come first because it creates the view and
     * dialog wrappers that _activity_create uses.
     */
    private void afterFirstLayout() {
        // An instance that was replaced while waiting for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.elverio.tire", "com.elverio.tire.activitygallery");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, CREATE receives the runtime objects and the activity wrapper is then
        // reinitialized; SHELL is raised only while isFirst is still true.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.elverio.tire.activitygallery", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activitygallery) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is read for both the log text and the event before it is cleared, so only the
        // first instance in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, the process stays paused
		// and no resume is raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activitygallery) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilding the options menu lets items added during activity_create appear, since
        // onCreateOptionsMenu may already have run with an empty list.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }

            public static int _orientation_portrait;
            public static int _orientation_landscape;
            public static int _orientation_unspecified;
            public static B4XViewWrapper.XUI _xui;
            public static int _iconok;
            public static int _iconcancel;
            public static int _iconedit;
            /**
             * File names in the screenshot directory; index i matches item i of _clv1, and rename,
             * delete and share all read the name at _selectedindex.
             */
            public static List _screenshotfiles;
            /**
             * Index of the card whose rename, share or delete label was tapped last; the dialog
             * callbacks read it after the dialog closes, so it must still refer to the same card
             * by then.
             */
            public static int _selectedindex;
            /**
             * The view that started the last rename, used afterwards to find the card whose title
             * label must be updated.
             */
            public static Object _selectedsender;
            public static boolean _imageloaded;
public Common __c = null;
public dialogmessage _dialogmessage = null;
public dialogtip _dialogtip = null;
public dialogitemlist _dialogitemlist = null;
public dialogprogress _dialogprogress = null;
public dialoginput _dialoginput = null;
public PanelWrapper _pnltop = null;
public LabelWrapper _lbltop = null;
public LabelWrapper _imgmenu = null;
public PanelWrapper _pnlbase = null;
public customlistview _clv1 = null;
public PanelWrapper _pnlcard = null;
public B4XViewWrapper _lblsstitle = null;
public B4XViewWrapper _imgscreenshot = null;
public LabelWrapper _lblrename = null;
public LabelWrapper _lblshare = null;
public LabelWrapper _lbltrash = null;
public PanelWrapper _pnlbackground = null;
public ImageViewWrapper _imgpreview = null;
public main _main = null;
public activitygauges _activitygauges = null;
public starter _starter = null;
public activityabout _activityabout = null;
public activitysettings _activitysettings = null;
public util _util = null;
public logger _logger = null;
public byteencoder _byteencoder = null;
public obdfilter _obdfilter = null;
public sharedvar _sharedvar = null;
/**
 * LoadLayout comes first because the code after it reads _lbltop, _pnlbase and _clv1, which
 * nothing else in this file initializes.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("layout_gallery",mostCurrent.activityBA);
mostCurrent._lbltop.setText(BA.ObjectToCharSequence(starter._localize._translate("ta_activity_screenshot_title")));
// Each of the five dialog helpers is attached to the activity's root view wrapped as a panel, with
// this class object as the last argument.
mostCurrent._dialogmessage._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),getObject());
mostCurrent._dialogmessage._keepaspectratio(false);
mostCurrent._dialogmessage._customizetextcolor(Colors.Blue,Colors.Black,Colors.Green,Colors.Black,Colors.Red);
mostCurrent._dialogtip._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),getObject());
mostCurrent._dialogtip._keepaspectratio(false);
mostCurrent._dialogtip._clickoutsidetodismiss(false);
mostCurrent._dialogtip._customizetextcolor(Colors.Blue,Colors.Black,Colors.Blue,Colors.Green,Colors.Black,Colors.Red);
mostCurrent._dialogitemlist._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),getObject());
mostCurrent._dialogitemlist._keepaspectratio(false);
mostCurrent._dialogitemlist._customizetextcolor(Colors.Blue,Colors.Black,Colors.Green,Colors.Black,Colors.Red);
mostCurrent._dialoginput._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),getObject());
mostCurrent._dialoginput._keepaspectratio(false);
mostCurrent._dialoginput._customizetextcolor(Colors.Blue,Colors.Black,Colors.Green,Colors.Black,Colors.Red);
mostCurrent._dialogprogress._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),getObject());
mostCurrent._dialogprogress._clickoutsidetodismiss(false);
mostCurrent._dialogprogress._keepaspectratio(false);
mostCurrent._dialogprogress._customizetextcolor(Colors.Blue,Colors.Black,Colors.Green,Colors.Black,Colors.Red);
// Full screen panel that shows the selected screenshot
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize2(Colors.White,0,0,Colors.Black);
mostCurrent._pnlbackground.Initialize(mostCurrent.activityBA,"BackGroundPanel");
mostCurrent._pnlbackground.setBackground(_cd.getObject());
mostCurrent._pnlbackground.setVisible(false);
// Added at 0,0 with _pnlbase's size; because it is added after the layout, it sits above the
// loaded views.
mostCurrent._activity.AddView(mostCurrent._pnlbackground.getObject(),0,0,mostCurrent._pnlbase.getWidth(),mostCurrent._pnlbase.getHeight());
mostCurrent._imgpreview.Initialize(mostCurrent.activityBA,"");
// The preview starts inset by 5 dip on every side; for example, a 400 by 700 pixel panel at
// density 2 gives a 380 by 680 preview at 10,10, and _loadbitmap repositions it later.
mostCurrent._pnlbackground.AddView(mostCurrent._imgpreview.getObject(),Common.DipToCurrent(5),Common.DipToCurrent(5),mostCurrent._pnlbackground.getWidth()-Common.DipToCurrent(10),mostCurrent._pnlbackground.getHeight()-Common.DipToCurrent(10));
// Card contents are not loaded here; _clv1_visiblerangechanged fills them.
_loadscreenshots();
return "";
}
/**
 * Each dialog helper gets the key first, in this fixed order, and the first one that handles it
 * ends the search. Back then closes an open preview, and returning false otherwise lets
 * HandleKeyDelayed finish the activity on Back or pass other keys on.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (mostCurrent._dialogmessage._keypress(_keycode)) 
	 {return true;};
if (mostCurrent._dialoginput._keypress(_keycode)) 
	 {return true;};
if (mostCurrent._dialogitemlist._keypress(_keycode)) 
	 {return true;};
if (mostCurrent._dialogtip._keypress(_keycode)) 
	 {return true;};
if (mostCurrent._dialogprogress._keypress(_keycode)) 
	 {return true;};
if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._pnlbackground.getVisible()) { 
mostCurrent._pnlbackground.setVisible(false);
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _backgroundpanel_click() throws Exception{
return "";
}
/**
 * Walks every card each time the visible range changes. Example: first 30 and last 35 keep cards
 * 11 through 54 loaded, since both bounds are exclusive, and empty all the others.
 */
public static String  _clv1_visiblerangechanged(int _first,int _last) throws Exception{
int _i = 0;
B4XViewWrapper _p = null;
_carddata _data = null;
final int limit3 = mostCurrent._clv1._getsize()-1;
// Cards are filled only near the visible range and emptied elsewhere
for (_i = 0;_i <= limit3 ;_i++) {
_p = mostCurrent._clv1._getpanel(_i);
if (_i>_first-20 && _i<_last+20) { 
// Only empty panels load Card1, so scrolling within the window does not rebuild cards that are
// already filled.
if (_p.getNumberOfViews()==0) { 
_data = (_carddata)(mostCurrent._clv1._getvalue(_i));
_p.LoadLayout("Card1",mostCurrent.activityBA);
// These fields are used right after Card1 is loaded, so the code treats them as this card's views;
// they always refer to the most recently loaded card, not to a given index.
mostCurrent._lblsstitle.setText(BA.ObjectToCharSequence(_data.Title));
_setcolorstatelist(mostCurrent._lbltrash,Colors.LightGray,mostCurrent._lbltrash.getTextColor());
_setcolorstatelist(mostCurrent._lblshare,Colors.LightGray,mostCurrent._lblshare.getTextColor());
mostCurrent._imgscreenshot.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(starter._internalfilepath+sharedvar._screenshotdir,_data.BitmapFile,mostCurrent._imgscreenshot.getWidth(),mostCurrent._imgscreenshot.getHeight(),true).getObject());
 };
 }else if (_p.getNumberOfViews()>0) { 
_p.RemoveAllViews();
 };
 }
return "";
}
/**
 * Called by the rename input dialog with the user's answer; only the positive key renames. The
 * typed name gets .png appended, so an input of trip1 targets trip1.png.
 */
public static String  _dimsgrenameevent_click(int _response,String _filename) throws Exception{
if (_response==mostCurrent._dialoginput._key_positive) { 
try {
String _newname = _filename+".png";
// An existing file with the new name is never overwritten: an error dialog is shown and nothing
// changes.
if (File.Exists(starter._internalfilepath+sharedvar._screenshotdir,_newname)) { 
mostCurrent._dialogmessage._addmessagedialog(starter._localize._translate("dialog_error"),starter._localize._translate("ta_gallery_rename_file_error"),_iconok,Common.Null,Common.Null,61534,"");
return "";
 };
// The rename is a copy followed by deleting the old file, after which the list entry and the card
// data take the new name, so the list and _clv1 stay index-aligned.
File.Copy(starter._internalfilepath+sharedvar._screenshotdir,BA.ObjectToString(_screenshotfiles.Get(_selectedindex)),starter._internalfilepath+sharedvar._screenshotdir,_newname);
File.Delete(starter._internalfilepath+sharedvar._screenshotdir,BA.ObjectToString(_screenshotfiles.Get(_selectedindex)));
_screenshotfiles.Set(_selectedindex,_newname);
_carddata _data = (_carddata)(mostCurrent._clv1._getvalue(_selectedindex));
_data.Title = _newname;
_data.BitmapFile = _newname;
// Update the title label of the card that holds the clicked view
LabelWrapper _sender = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _selectedsender);
// Only the descendants of the clicked view's parent are searched, and each label tagged title
// there gets the new name.
if (_sender.getParent() instanceof ViewGroup) { 
PanelWrapper _card = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sender.getParent());
BA.IterableList _views = _card.GetAllViewsRecursive();
final int groupLen = _views.getSize();
for (int _index = 0;_index < groupLen;_index++) {
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_index));
if (_v.getObjectOrNull() instanceof TextView) { 
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.getObject());
if (_lbl.getTag().equals("title")) { 
_lbl.setText(BA.ObjectToCharSequence(_newname));
 };
 };
 }
 };
 } 
       catch (Exception e53) {
			// Any failure during the rename is logged and shown as a toast; a copy or delete
			// already done before the failure is left as it is.
			processBA.setLastException(e53);
Common.LogImpl("77536668",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
util._showtoast(mostCurrent.activityBA,starter._localize._translate("ta_toast_rename_screenshot_error"),util._toast_err);
 };
 };
return "";
}
/**
 * Callback of the dialog shown after the last screenshot is deleted; any response closes the
 * screen.
 */
public static String  _dmsgcloseevent_click(int _response) throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Deletes the file, then removes the same index from both _screenshotfiles and _clv1 so they stay
 * aligned; a failure is only reported by toast.
 */
public static String  _dmsgtrashevent_click(int _response) throws Exception{
if (_response==mostCurrent._dialogmessage._key_positive) { 
try {
File.Delete(starter._internalfilepath+sharedvar._screenshotdir,BA.ObjectToString(_screenshotfiles.Get(_selectedindex)));
_screenshotfiles.RemoveAt(_selectedindex);
mostCurrent._clv1._removeat(_selectedindex);
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
Common.LogImpl("77667719",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
util._showtoast(mostCurrent.activityBA,starter._localize._translate("ta_toast_delete_screenshot_error"),util._toast_err);
 };
// The empty check also runs after a failed delete; once the list is empty, the dialog's
// DmsgCloseEvent callback finishes the activity.
if (_screenshotfiles.getSize()==0) { 
mostCurrent._dialogmessage._addmessagedialog(starter._localize._translate("ta_gallery_delete_last_title"),starter._localize._translate("ta_gallery_delete_last_message"),_iconok,Common.Null,Common.Null,61502,"DmsgCloseEvent");
 };
 };
return "";
}
/**
 * Rebuilds _screenshotfiles from the directory listing and adds one blank card per file, carrying
 * the file name as both title and bitmap name. Returns true when at least one file was listed.
 * With an empty listing the old cards stay in _clv1, and listing errors are only logged.
 */
public static boolean  _loadscreenshots() throws Exception{
List _tmplist = null;
int _i = 0;
_carddata _data = null;
B4XViewWrapper _card = null;
_screenshotfiles.Initialize();
try {
_tmplist = File.ListFiles(starter._internalfilepath+sharedvar._screenshotdir);
if (_tmplist.IsInitialized() && _tmplist.getSize()>0) { 
mostCurrent._clv1._clear();
final int limit5 = _tmplist.getSize()-1;
for (_i = 0;_i <= limit5 ;_i++) {
_screenshotfiles.Add(_tmplist.Get(_i));
_data = new _carddata();
_data.Initialize();
_data.Title = BA.ObjectToString(_tmplist.Get(_i));
_data.BitmapFile = BA.ObjectToString(_tmplist.Get(_i));
_card = B4XViewWrapper.XUI.CreatePanel(processBA,"");
// The card takes the list view's current width and a fixed height, e.g. 280 dip is 560 pixels at
// density 2.
_card.SetLayoutAnimated(0,0,0,mostCurrent._clv1._asview().getWidth(),Common.DipToCurrent(280));
mostCurrent._clv1._add(_card,_data);
 }
 };
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
Common.LogImpl("78257555",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return _screenshotfiles.getSize()>0;
}
/**
 * A width greater than the height counts as landscape; a square activity counts as portrait.
 */
public static int  _getorientation() throws Exception{
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
return _orientation_landscape;
 };
return _orientation_portrait;
}
/**
 * Creates fresh wrappers for each new activity instance; they stay uninitialized until a layout or
 * code initializes them.
 */
public static String  _globals() throws Exception{
mostCurrent._dialogmessage = new dialogmessage();
mostCurrent._dialogtip = new dialogtip();
mostCurrent._dialogitemlist = new dialogitemlist();
mostCurrent._dialogprogress = new dialogprogress();
mostCurrent._dialoginput = new dialoginput();
mostCurrent._pnltop = new PanelWrapper();
mostCurrent._lbltop = new LabelWrapper();
mostCurrent._imgmenu = new LabelWrapper();
mostCurrent._pnlbase = new PanelWrapper();
mostCurrent._clv1 = new customlistview();
mostCurrent._pnlcard = new PanelWrapper();
mostCurrent._lblsstitle = new B4XViewWrapper();
mostCurrent._imgscreenshot = new B4XViewWrapper();
mostCurrent._lblrename = new LabelWrapper();
mostCurrent._lblshare = new LabelWrapper();
mostCurrent._lbltrash = new LabelWrapper();
mostCurrent._pnlbackground = new PanelWrapper();
mostCurrent._imgpreview = new ImageViewWrapper();
return "";
}
/**
 * The menu label acts as back: a press while a preview is open closes it, and a press without a
 * preview finishes the activity.
 */
public static String  _imgmenu_click() throws Exception{
if (mostCurrent._pnlbackground.getVisible()) { 
mostCurrent._pnlbackground.setVisible(false);
return "";
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Finds the card index from the tapped view and shows the preview with rotation allowed; the panel
 * is made visible before loading and is hidden again by _loadbitmap if the file cannot be decoded.
 */
public static String  _imgscreenshot_click() throws Exception{
int _index = 0;
_index = mostCurrent._clv1._getitemfromview((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA))));
Common.LogImpl("77929858","Screenshot clicked. Index: "+Common.SmartStringFormatter("",_index),0);
mostCurrent._pnlbackground.setVisible(true);
_loadbitmap(starter._internalfilepath+sharedvar._screenshotdir,BA.ObjectToString(_screenshotfiles.Get(_index)),true);
return "";
}
/**
 * Stores the card index and sender for DimsgRenameEvent, then opens an input dialog prefilled with
 * the file name without its extension.
 */
public static String  _lblrename_click() throws Exception{
String _filename = "";
_selectedindex = mostCurrent._clv1._getitemfromview((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA))));
_selectedsender = Common.Sender(mostCurrent.activityBA);
try {
_filename = BA.ObjectToString(_screenshotfiles.Get(_selectedindex));
// If the name contains no .png, lastIndexOf returns -1 and substring throws; the catch logs it and
// the dialog is prefilled with the full name. For shot.png.png the cut is at the last .png, giving
// shot.png.
_filename = _filename.substring(0,_filename.lastIndexOf(".png"));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
Common.LogImpl("77471125",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._dialoginput._addinputdialog(starter._localize._translate("ta_gallery_edit_title"),starter._localize._translate("ta_gallery_edit_message"),_iconok,Common.Null,_iconcancel,61504,starter._localize._translate("ta_gallery_edit_hint"),_filename,mostCurrent._dialoginput._input_type_text,3,-1,false,"DimsgRenameEvent");
return "";
}
/**
 * Copies the file into starter._fp's shared folder under the same name, then sends an ACTION_SEND
 * chooser carrying a uri for that copy, with read permission granted to the receiver.
 */
public static String  _lblshare_click() throws Exception{
IntentWrapper _i = null;
_selectedindex = mostCurrent._clv1._getitemfromview((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA))));
Common.LogImpl("77798787","Share clicked. Index: "+Common.SmartStringFormatter("",_selectedindex),0);
// Copy into the shared folder so the file can be exposed through a content uri
File.Copy(starter._internalfilepath+sharedvar._screenshotdir,BA.ObjectToString(_screenshotfiles.Get(_selectedindex)),starter._fp._sharedfolder,BA.ObjectToString(_screenshotfiles.Get(_selectedindex)));
_i = new IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("image/png");
_i.PutExtra("android.intent.extra.STREAM",starter._fp._getfileuri(BA.ObjectToString(_screenshotfiles.Get(_selectedindex))));
// setFlags replaces any flags already on the intent, leaving only the read uri permission.
_i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
try {
_i.WrapAsIntentChooser(starter._localize._translate("ta_gallery_share_chooser"));
Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e26) {
			// Only failures while wrapping or starting the chooser are caught here and shown as a
			// toast.
			processBA.setLastException(e26);
util._showtoast(mostCurrent.activityBA,starter._localize._translate("ta_toast_share_intent_error"),util._toast_err);
util._logerror(mostCurrent.activityBA,"Gallery share intent error: ",util._exception_recoverable);
 };
return "";
}
/**
 * Stores the card index and asks for confirmation; DmsgTrashEvent deletes only on the positive
 * key.
 */
public static String  _lbltrash_click() throws Exception{
_selectedindex = mostCurrent._clv1._getitemfromview((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA))));
mostCurrent._dialogmessage._addmessagedialog(starter._localize._translate("ta_gallery_delete_title"),starter._localize._translate("ta_gallery_delete_message"),_iconok,Common.Null,_iconcancel,61553,"DmsgTrashEvent");
return "";
}
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_screenshotfiles = new List();
_iconok = 61452;
_iconcancel = 61453;
_iconedit = 61944;
_selectedindex = 0;
_selectedsender = new Object();
_imageloaded = false;
// These are the values _getorientation returns and _loadbitmap compares against.
_orientation_portrait = 1;
_orientation_landscape = 0;
_orientation_unspecified = -1;
return "";
}
/**
 * Rotates through an android.graphics.Matrix reached by reflection and returns a new filtered
 * bitmap; a 90 degree turn swaps the sides, e.g. 1080 by 1920 becomes 1920 by 1080.
 */
public static CanvasWrapper.BitmapWrapper  _rotatebitmap(CanvasWrapper.BitmapWrapper _bm,float _degree) throws Exception{
JavaObject _mtx = new JavaObject();
_mtx.InitializeNewInstance("android.graphics.Matrix",(Object[]) Common.Null);
_mtx.RunMethod("postRotate",new Object[]{_degree});
JavaObject _jo = new JavaObject();
_jo.InitializeStatic("android.graphics.Bitmap");
return (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_jo.RunMethod("createBitmap",new Object[]{_bm.getObject(),0,0,_bm.getWidth(),_bm.getHeight(),_mtx.getObject(),true}))));
}
/**
 * Replaces the label's text color with a state list; the card labels pass light gray for pressed
 * and keep their current color otherwise.
 */
public static String  _setcolorstatelist(LabelWrapper _lbl,int _pressedcolor,int _enabledcolor) throws Exception{
int[][] _states = new int[2][];
for (int i0 = 0;i0 < 2;i0++) {
_states[i0] = new int[1];
}
// Row order matters because the first matching state wins: pressed is checked before enabled,
// which pairs _pressedcolor with pressed and _enabledcolor with enabled.
_states[0][0] = android.R.attr.state_pressed;
_states[1][0] = android.R.attr.state_enabled;
JavaObject _cs = new JavaObject();
_cs.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{_states,new int[]{_pressedcolor,_enabledcolor}});
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbl.getObject())).RunMethod("setTextColor",new Object[]{_cs.getObject()});
return "";
}
/**
 * Decodes a sampled bitmap bounded by the preview size, optionally rotates it to match the screen
 * orientation, fits and centers it, then fades the panel in over 250 ms.
 */
public static String  _loadbitmap(String _dirname,String _filename,boolean _showpreview) throws Exception{
mostCurrent._imgpreview.setGravity(Gravity.FILL);
// The preview is first stretched to the whole panel, so the limits below come from the panel's
// size minus a 5 dip margin on each side.
mostCurrent._imgpreview.SetLayout(0,0,mostCurrent._pnlbackground.getWidth(),mostCurrent._pnlbackground.getHeight());
CanvasWrapper.BitmapWrapper _b = new CanvasWrapper.BitmapWrapper();
int _margin = Common.DipToCurrent(5);
int _maxwidth = mostCurrent._imgpreview.getWidth()-_margin*2;
int _maxheight = mostCurrent._imgpreview.getHeight()-_margin*2;
try {
_b.InitializeSample(_dirname,_filename,_maxwidth,_maxheight);
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
Common.LogImpl("77995412",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
// A failed decode leaves the bitmap uninitialized; the preview is cleared and the panel hidden.
if (!_b.IsInitialized()) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Image file not found"),true);
mostCurrent._imgpreview.setBitmap((Bitmap)(Common.Null));
mostCurrent._pnlbackground.setVisible(false);
return "";
 };
if (_showpreview) { 
// A portrait image on a landscape screen, or a landscape image on a portrait screen, is turned 90
// degrees; square images are never rotated.
if (_getorientation()==_orientation_landscape && _b.getWidth()<_b.getHeight()) { 
Common.LogImpl("77995425","image rotated",0);
_b = _rotatebitmap(_b,90.0f);
Common.LogImpl("77995427","Image rotated W,H: "+BA.NumberToString(_b.getWidth())+","+BA.NumberToString(_b.getHeight()),0);
 };
if (_getorientation()==_orientation_portrait && _b.getWidth()>_b.getHeight()) { 
Common.LogImpl("77995431","image rotated",0);
_b = _rotatebitmap(_b,90.0f);
Common.LogImpl("77995433","Image rotated W,H: "+BA.NumberToString(_b.getWidth())+","+BA.NumberToString(_b.getHeight()),0);
 };
 };
// Fit the bitmap inside the preview area keeping its aspect ratio, centered
double _imageratio = (double) _b.getWidth()/(double) _b.getHeight();
double _scaledheight = _maxwidth/_imageratio;
int _w;
int _h;
// Example: limits 1000 by 600 and a 1920 by 1080 image give a ratio of 1.78 and a scaled height of
// 562, which fits, so the size is 1000 by 562; a 1080 by 1920 image gives 1777, too tall, so the
// size becomes 337 by 600.
if (_scaledheight>_maxheight) { 
_w = (int) (_maxheight*_imageratio);
_h = _maxheight;
 }else {
_h = (int) (_scaledheight);
_w = _maxwidth;
 };
// Half of the leftover space on each axis is added to the margin; in the 337 by 600 case the left
// edge is 331 plus the margin and the top is just the margin.
double _offsety = _maxheight-_h;
double _offsetx = _maxwidth-_w;
mostCurrent._imgpreview.SetLayout((int) (_offsetx/2.0)+_margin,(int) (_offsety/2.0)+_margin,_w,_h);
mostCurrent._imgpreview.setBitmap(_b.getObject());
_imageloaded = true;
// Bringing the panel to the front keeps it above the cards before it fades in.
mostCurrent._pnlbackground.BringToFront();
mostCurrent._pnlbackground.SetVisibleAnimated(250,true);
return "";
}
/**
 * Per-card data stored as the list item value; Title and BitmapFile both hold the file name after
 * loading and after a rename.
 */
public static class _carddata{
public boolean IsInitialized;
public String Title;
public String BitmapFile;
public int TitleColor;
public void Initialize() {
IsInitialized = true;
Title = "";
BitmapFile = "";
TitleColor = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
