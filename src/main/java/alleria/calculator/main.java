/*
 * Runs one Android activity that calculates e-liquid recipes. From the wanted nicotine, the base
 * strength, the PG/VG ratios, the total volume and up to ten aroma percentages, it derives the
 * millilitres and drops of each ingredient. A second mode mixes up to five finished liquids by
 * percentage. The lifecycle methods create the process and activity BA objects, wait for the first
 * layout, then raise events that the static underscore handlers answer through mostCurrent.
 * Recipes (.rca), mixes (.rcp) and settings (config.cfg) are kept as line lists in the default
 * external folder, in fixed entry orders that the save and load handlers share.
 */
package alleria.calculator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it, and onPause clears it. Every
	 * static handler below reaches its views through it, so a handler that runs while it is null
	 * throws NullPointerException at its first field access.
	 */
	public static main mostCurrent;
    /**
     * Weak reference to the last instance that paused without finishing, so it does not keep that
     * instance alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Shared by every instance in the process. The first onCreate creates it, and it raises all
	 * events, so it outlives the recreation of an activity.
	 */
	public static BA processBA;
/**
 * _firstrow1, _proporcion and _mipropor hold the three CSV rows of the brand chosen last in the
 * aroma picker: the names, then the two columns joined under each name. They stay null until a
 * brand handler runs, and _atmos_longclick checks for that.
 */
public static String[] _firstrow1 = null;
public static String[] _proporcion = null;
public static String[] _mipropor = null;
public static boolean _primero = false;
public static boolean _siguiente = false;
/**
 * True when the next download is a single recipe (_listview1_itemclick) and false for the link
 * list (_lbcopia_click).
 */
public static boolean _convertfichero = false;
/**
 * Written by _checkwifi and read right after each call, so it only reflects the Wi-Fi state at
 * that moment.
 */
public static boolean _conectado = false;
    /**
     * _activity and activityBA stay null until afterFirstLayout. onPause tests _activity and
     * onResume tests activityBA to know whether the first layout has happened.
     */
    ActivityWrapper _activity;
	BA activityBA;
/**
 * _listar, _listprop and _listmi are filled from the same three rows, so position i in each refers
 * to the same aroma. _atmos_longclick reads them side by side by index.
 */
public SpinnerWrapper _listar = null;
public List _listaaromas = null;
public ListViewWrapper _listado = null;
public SpinnerWrapper _listprop = null;
public SpinnerWrapper _listmi = null;
    /**
     * Drops per millilitre used for the drop counts. It is 0 as declared here, and while it stays
     * 0 every drop count shows 0. _leerconfig_click sets it from the seventh config line, or to 20
     * when no config file exists.
     */
    public static int _gotas = 0;
    /**
     * Number of the aroma slot, as text from "1" to "10", that the picker fills. The _btarN_click
     * handlers set it, and _listado_itemclick and _listar_itemclick read it. Any other value makes
     * those handlers write no field.
     */
    public static String _edit = "";
   
	public ButtonWrapper _btcalcular = null;
	public EditTextWrapper _edfichero = null;
	public ButtonWrapper _btleer = null;
	public PanelWrapper _pnimagen = null;
	public List _listatotal2 = null;
	public LabelWrapper _lbweb1 = null;
	public PanelWrapper _pnresultados = null;
	public PanelWrapper _pndatos = null;
	public PanelWrapper _pnaromas = null;
	public EditTextWrapper _edliq1 = null;
	public EditTextWrapper _edliq2 = null;
	public EditTextWrapper _edliq3 = null;
	public EditTextWrapper _ednico1 = null;
	public EditTextWrapper _ednico2 = null;
	public EditTextWrapper _ednico3 = null;
	public EditTextWrapper _ednom1 = null;
	public EditTextWrapper _ednom2 = null;
	public EditTextWrapper _ednom3 = null;
	public EditTextWrapper _ednotas = null;
	public EditTextWrapper _edmltot = null;
	public EditTextWrapper _ednom4 = null;
	public EditTextWrapper _ednom5 = null;
	public EditTextWrapper _edliq4 = null;
	public EditTextWrapper _ednico4 = null;
	public EditTextWrapper _edliq5 = null;
	public EditTextWrapper _ednico5 = null;

    public  anywheresoftware.b4a.objects.EditTextWrapper _ar1 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _ar2 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _basepg = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _basevg = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _connico = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _mltot = null;
 public static String _fichero = "";
 /**
  * The _c fields hold the recipe inputs parsed in _btcalcular_click. _d4 to _d6 hold the nicotine
  * figures, and _g4 to _g13 hold the aroma volumes in ml for aromas 1 to 10. All are recomputed on
  * each calculation.
  */
 public static double _d4 = 0.0;
 public static double _c4 = 0.0;
 public static double _c13 = 0.0;
 public static double _d5 = 0.0;
 public static double _c3 = 0.0;
 public static double _c5 = 0.0;
 public static double _c6 = 0.0;
 public static double _d6 = 0.0;
 public static double _c8 = 0.0;
 public static double _c9 = 0.0;
 public static double _c10 = 0.0;
 public static double _g4 = 0.0;
 public static double _g5 = 0.0;
 public static double _c11 = 0.0;
 public static double _g6 = 0.0;
 public static double _g7 = 0.0;
 public static double _g8 = 0.0;
 public static double _g9 = 0.0;
 public static double _g10 = 0.0;
 public static double _g11 = 0.0;
 public static double _g12 = 0.0;
 public static double _g13 = 0.0;
 public static double _c14 = 0.0;
 public static double _c15 = 0.0;
 public static double _c16 = 0.0;
 public static double _c17 = 0.0;
 public static double _c18 = 0.0;
 public static double _c19 = 0.0;
 public static double _c20 = 0.0;
 public static double _c21 = 0.0;
 public static double _vgmax = 0.0;
 /**
  * Set by _btleer_click when it opens a recipe file in the shorter layout. _btgrabar_click then
  * overwrites that file without asking and resets the flag to false.
  */
 public static boolean _regrabar = false;
 public anywheresoftware.b4a.objects.EditTextWrapper _nicodes = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _pgtot = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _vgtot = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _edar1 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _edar2 = null;
 /**
  * Line list for .rca recipe files. _btgrabar_click builds it, and _btleer_click replaces it with
  * the file contents. _activity_create also writes it, still empty, as the first-start marker.
  */
 public anywheresoftware.b4a.objects.collections.List _listatotal = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _edar3 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _ar3 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _lbnotas = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _ar4 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _edar4 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _ar5 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _edar5 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _ar10 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _ar6 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _ar7 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _ar8 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _ar9 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _edar10 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _edar6 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _edar7 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _edar8 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _edar9 = null;
public static String _ficheroconfig = "";
public static String _fichero4 = "";
/**
 * Seven-entry settings list. _btgrabarconfig_click defines its order, and _leerconfig_click reads
 * it back by index.
 */
public List _listaconfig = null;
public EditTextWrapper _gotasconfig = null;
public EditTextWrapper _basepgconfig = null;
public EditTextWrapper _nicoenvgconfig = null;
public EditTextWrapper _nicoenpgconfig = null;
public EditTextWrapper _connicoconfig = null;
public EditTextWrapper _nicodesconfig = null;
public PanelWrapper _pnconfig = null;
public EditTextWrapper _basevgconfig = null;
public LabelWrapper _lbnom1 = null;
public LabelWrapper _lbnom2 = null;
public LabelWrapper _lbnom3 = null;
public LabelWrapper _lbnom4 = null;
public LabelWrapper _lbnom5 = null;
public LabelWrapper _lbnom10 = null;
public LabelWrapper _lbnom6 = null;
public LabelWrapper _lbnom7 = null;
public LabelWrapper _lbnom8 = null;
public LabelWrapper _lbnom9 = null;
	public ScrollViewWrapper _scrar = null;
	public ListViewWrapper _listview1 = null;
	public ScrollViewWrapper _scrresult = null;
	public ScrollViewWrapper _scrdatos = null;
	public ScrollViewWrapper _scrliq = null;
	public PanelWrapper _pnexterior = null;
	public LabelWrapper _lbscala = null;
	public LabelWrapper _lbscala2 = null;
	public Phone _ph = null;
	/**
	 * _linkweb is the source address and _fichagrabar the target path, under the default external
	 * folder, for the next download. _startconexion reads both, so both must be set before it is
	 * called.
	 */
	public static String _linkweb = "";
	public static String _fichagrabar = "";
	/**
	 * Static and reset to false in each onCreate. WaitForLayout stops polling once it is true.
	 */
	static boolean afterFirstLayout;
	BALayout layout;
public anywheresoftware.b4a.objects.StringUtils _stringutils1 = null;
/**
 * _listview1_itemclick turns these entries into download links by position, so the order of the
 * entries must match the rows of _listview1.
 */
public anywheresoftware.b4a.objects.collections.List _lstfichero = null;
/**
 * Service module started by _startconexion after its _url and _target fields are set.
 */
public alleria.calculator.conexion _conexion = null;
public static String _nombrefichero = "";
public ButtonWrapper _btar = null;
public ButtonWrapper _btbase = null;
public ButtonWrapper _btres = null;
public ButtonWrapper _btgrabar = null;
public ButtonWrapper _btgrabliq = null;
public ButtonWrapper _btcalcliq = null;
public ButtonWrapper _blleerliq = null;
public LabelWrapper _lbtitulo = null;
public LabelWrapper _totnico = null;
public LabelWrapper _tgotnico = null;
public LabelWrapper _totar1 = null;
public LabelWrapper _totar2 = null;
public LabelWrapper _totar3 = null;
public LabelWrapper _totar4 = null;
public LabelWrapper _totar5 = null;
public LabelWrapper _totar6 = null;
public LabelWrapper _totar7 = null;
public LabelWrapper _totar8 = null;
public LabelWrapper _totar9 = null;
public LabelWrapper _totar10 = null;
public LabelWrapper _tgota1 = null;
public LabelWrapper _tgota2 = null;
public LabelWrapper _tgota3 = null;
public LabelWrapper _tgota4 = null;
public LabelWrapper _tgota5 = null;
public LabelWrapper _tgota6 = null;
public LabelWrapper _tgota7 = null;
public LabelWrapper _tgota8 = null;
public LabelWrapper _tgota9 = null;
public LabelWrapper _tgota10 = null;
public LabelWrapper _totpg = null;
public LabelWrapper _tgotpg = null;
public LabelWrapper _totvg = null;
public LabelWrapper _tgotvg = null;
public LabelWrapper _lbliq1 = null;
public LabelWrapper _lbliq2 = null;
public LabelWrapper _lbliq3 = null;
public LabelWrapper _lbliq4 = null;
public LabelWrapper _lbliq5 = null;
public LabelWrapper _lbgot1 = null;
public LabelWrapper _lbgot2 = null;
public LabelWrapper _lbgot3 = null;
public LabelWrapper _lbgot4 = null;
public LabelWrapper _lbgot5 = null;
public LabelWrapper _lbnicotot = null;
public PanelWrapper _pnmenu = null;
public PanelWrapper _pnprincipal = null;
public PanelWrapper _pnliquidos = null;
public List _listaenlaces = null;
public Phone.PhoneIntents _web = null;

	/**
	 * True only for the first activity created in this process. It is passed to activity_create as
	 * firstTime and cleared once that event returns.
	 */
	private static boolean isFirst;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else, so that WaitForLayout, which reads mostCurrent, targets this
		// instance.
		mostCurrent = this;
		// The process BA lives as long as the process; the first activity of the process creates it.
		isFirst = processBA == null;
		if (isFirst)
			processBA = new BA(this.getApplicationContext(), main.class);
		// BALayout is the root view. WaitForLayout waits for its measured width before anything
		// else is built.
		layout = new BALayout(this);
		setContentView(layout);
		// A new activity waits for its own first layout pass.
		afterFirstLayout = false;
		// The first layout pass has not happened yet. WaitForLayout is posted to the main handler
		// and keeps polling until the root view has a width.
		BA.handler.post(new WaitForLayout());
	}

	/**
	 * Runs once the layout has its size: the globals, then Activity_Create, then Activity_Resume.
	 */
	private void afterFirstLayout() {
		// A newer instance may have taken the place of this one while the layout was pending. Only
		// the current instance continues.
		if (this != mostCurrent)
			return;
		// Until now activityBA and _activity are null, so onResume posts no resume and onPause has
		// nothing to pause.
		activityBA = new BA(this, main.class);
		_activity = new ActivityWrapper();
		_activity.setObject(layout);
		// Globals must exist before activity_create, because its handler loads layouts into the
		// wrappers that _globals creates.
		initializeGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		// The event carries isFirst as its firstTime argument. isFirst is cleared only afterwards,
		// so later instances in the same process get false.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// ResumeMessage drops the resume if another activity has taken its place meanwhile.
		new ResumeMessage(this).run();
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// The runnable carries the key code, so the posted Back case can still read it after this
		// call has returned.
		HandleKeyDelayed hk = new HandleKeyDelayed();
		hk.kc = keyCode;
		// Back is answered once this key event has returned; other keys at once.
		if (keyCode == KeyCodes.KEYCODE_BACK) {
			BA.handler.post(hk);
			return true;
		}
		// For other keys, true from runDirectly consumes the key. Otherwise the default Android
		// handling runs.
		return hk.runDirectly(keyCode) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Key-up is raised for every key. _activity_keyup always answers false, so the default
		// handling below still runs for each key.
		Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		// False or no answer leaves the key to the normal handling.
		if (res == null || res == false)
			return super.onKeyUp(keyCode, event);
		return true;
	}

	/**
	 * Raises activity_resume for one specific instance. afterFirstLayout runs it at once, and
	 * onResume posts it.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			// The activity may have paused or been replaced between posting and running; the
			// resume event is then dropped.
			// Only the activity that posted this message raises resume. The weak reference does
			// not keep a destroyed instance alive.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			// Marks the process as active again before the event. This is the reverse of
			// setActivityPaused(true) in onPause.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
	}

    @Override
	public void onPause() {
		super.onPause();
        // Before the first layout there is no activity BA and no create event has been raised, so
        // no pause event is raised either.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() +" **");
        // isFinishing tells the handler whether the activity is closing for good (UserClosed) or
        // only going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // From here until the next onResume, mostCurrent is null and isAnyActivityVisible answers
        // false.
        mostCurrent = null;
        // Only an instance that may come back is remembered. A finishing one is not.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once any instance is destroyed, the reference to the paused instance is dropped.
		previousOne = null;
	}

    @Override
	public void onResume() {
		super.onResume();
        // mostCurrent is set before the check, so a fresh instance whose first layout is still
        // pending is already current for WaitForLayout.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first onResume of an instance, activityBA is still null and nothing is posted.
        // afterFirstLayout raises that first resume itself, so the resume is not raised twice.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results of activities started from here are passed on to the process BA unchanged.
		processBA.onActivityResult(requestCode, resultCode, data);
	}

	private static void initializeGlobals() {
		 // Raises the globals event, answered by _globals, which builds a fresh wrapper for every
		 // view and list field of the current instance.
		 processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	public static boolean isAnyActivityVisible() {
		// True only while some instance sits between onResume and onPause.
		return mostCurrent != null;
	}

public static String _activity_create(boolean _firstTime) throws Exception{
// LoadLayout binds the views of the Config2 layout to the wrapper fields created in _globals.
// Every later call in this method depends on that binding.
mostCurrent._activity.LoadLayout("Config2",mostCurrent.activityBA);
// The four lists must be initialized before use. _btgrabar_click, _btgrabliq_click and
// _btgrabarconfig_click call Clear on them, and the marker file below writes _listatotal.
mostCurrent._listatotal.Initialize();
mostCurrent._listaconfig.Initialize();
mostCurrent._listatotal2.Initialize();
mostCurrent._listaenlaces.Initialize();
mostCurrent._nicodesconfig.setColor(Colors.LightGray);
mostCurrent._connicoconfig.setColor(Colors.LightGray);
mostCurrent._basevgconfig.setColor(Colors.LightGray);
mostCurrent._nicoenpgconfig.setColor(Colors.LightGray);
mostCurrent._nicoenvgconfig.setColor(Colors.LightGray);
mostCurrent._basepgconfig.setColor(Colors.LightGray);
mostCurrent._basevgconfig.setColor(Colors.LightGray);
mostCurrent._gotasconfig.setColor(Colors.LightGray);
// Each scroll view gets its own sub-layout. The inner panel's height is copied to the scroll panel
// so the whole form can scroll, and the form is stretched to the scroll view's width. The liquids,
// data and results views below repeat this pattern.
mostCurrent._scrar.getPanel().LoadLayout("aromas",mostCurrent.activityBA);
mostCurrent._scrar.getPanel().setHeight(mostCurrent._pnaromas.getHeight());
mostCurrent._pnaromas.setWidth(mostCurrent._scrar.getWidth());
mostCurrent._ar1.setColor(Colors.Black);
mostCurrent._ar2.setColor(Colors.Black);
mostCurrent._ar3.setColor(Colors.Black);
mostCurrent._ar4.setColor(Colors.Black);
mostCurrent._ar5.setColor(Colors.Black);
mostCurrent._ar6.setColor(Colors.Black);
mostCurrent._ar7.setColor(Colors.Black);
mostCurrent._ar8.setColor(Colors.Black);
mostCurrent._ar9.setColor(Colors.Black);
mostCurrent._ar10.setColor(Colors.Black);
mostCurrent._edar1.setColor(Colors.Black);
mostCurrent._edar2.setColor(Colors.Black);
mostCurrent._edar3.setColor(Colors.Black);
mostCurrent._edar4.setColor(Colors.Black);
mostCurrent._edar5.setColor(Colors.Black);
mostCurrent._edar6.setColor(Colors.Black);
mostCurrent._edar7.setColor(Colors.Black);
mostCurrent._edar8.setColor(Colors.Black);
mostCurrent._edar9.setColor(Colors.Black);
mostCurrent._edar10.setColor(Colors.Black);
mostCurrent._lbnotas.setColor(Colors.Black);
mostCurrent._scrliq.getPanel().LoadLayout("liquidos",mostCurrent.activityBA);
mostCurrent._scrliq.getPanel().setHeight(mostCurrent._pnliquidos.getHeight());
mostCurrent._pnliquidos.setWidth(mostCurrent._scrliq.getWidth());
mostCurrent._edliq1.setColor(Colors.Black);
mostCurrent._edliq2.setColor(Colors.Black);
mostCurrent._edliq3.setColor(Colors.Black);
mostCurrent._edliq4.setColor(Colors.Black);
mostCurrent._edliq5.setColor(Colors.Black);
mostCurrent._ednico1.setColor(Colors.Black);
mostCurrent._ednico2.setColor(Colors.Black);
mostCurrent._ednico3.setColor(Colors.Black);
mostCurrent._ednico4.setColor(Colors.Black);
mostCurrent._ednico5.setColor(Colors.Black);
mostCurrent._edmltot.setColor(Colors.Black);
mostCurrent._ednom1.setColor(Colors.Black);
mostCurrent._ednom2.setColor(Colors.Black);
mostCurrent._ednom3.setColor(Colors.Black);
mostCurrent._ednom4.setColor(Colors.Black);
mostCurrent._ednom5.setColor(Colors.Black);
mostCurrent._ednotas.setColor(Colors.Black);
mostCurrent._scrdatos.getPanel().LoadLayout("datos",mostCurrent.activityBA);
mostCurrent._scrdatos.getPanel().setHeight(mostCurrent._pndatos.getHeight());
mostCurrent._pndatos.setWidth(mostCurrent._scrdatos.getWidth());
mostCurrent._nicodes.setColor(Colors.Black);
mostCurrent._connico.setColor(Colors.Black);
mostCurrent._basepg.setColor(Colors.Black);
mostCurrent._basevg.setColor(Colors.Black);
mostCurrent._pgtot.setColor(Colors.Black);
mostCurrent._vgtot.setColor(Colors.Black);
mostCurrent._mltot.setColor(Colors.Black);
mostCurrent._scrresult.getPanel().LoadLayout("result",mostCurrent.activityBA);
mostCurrent._scrresult.getPanel().setHeight(mostCurrent._pnresultados.getHeight());
mostCurrent._pnresultados.setWidth(mostCurrent._scrresult.getWidth());
// Initial tab colors: the base tab is lighter (171) and the other two are darker (105). This is
// the same pattern _btbase_click sets.
mostCurrent._btar.setColor(Colors.ARGB(255,(int) (105),(int) (105),(int) (105)));
mostCurrent._btbase.setColor(Colors.ARGB(255,(int) (171),(int) (171),(int) (171)));
mostCurrent._btres.setColor(Colors.ARGB(255,(int) (105),(int) (105),(int) (105)));
_primero = true;
// The format must be set before DateParse, which reads the date literal with it. A different
// format would misread or reject that literal.
DateTime.setDateFormat("dd/MM/yyyy");
// the app stops working after a fixed expiry date
if (DateTime.getNow()>DateTime.DateParse("28/12/2026")) { 
Common.Msgbox("La aplicación ha caducado. Actualiza esta aplicación en Google Play","Información",mostCurrent.activityBA);
mostCurrent._activity.Finish();
}else {
// Loads the saved defaults into the form and sets _gotas, or sets _gotas to 20 when there is no
// settings file.
_leerconfig_click();
}
_convertfichero = false;
_siguiente = true;
_conectado = false;
// first start: show the release notes once, then leave a marker file
if (File.Exists(File.getDirDefaultExternal(),"inicio.inc")==false) { 
Common.Msgbox("Versión 1.7.2."+"\n"+"\n"+"Añadida la opción de compartir tus recetas directamente, a través de tu mail o gmail.","Novedades",mostCurrent.activityBA);
// The marker is written from _listatotal, which is still empty here, so on later starts only the
// file's existence matters.
File.WriteList(File.getDirDefaultExternal(),"inicio.inc",mostCurrent._listatotal);
}
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes whatever overlay or mode is open and always answers true, so HandleKeyDelayed never
// finishes the activity for Back. Other keys answer false.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._scrliq.getVisible()==false && mostCurrent._pnmenu.getVisible()==false && mostCurrent._pnimagen.getVisible()==false) { 
if (true) return true;
 }else {
// Resets every overlay at once, whichever was open: hides the menu, moves the main panel back,
// leaves mix mode and closes the aroma picker.
mostCurrent._pnmenu.setVisible(false);
mostCurrent._pnprincipal.setLeft((int) (0));
_btvolver_click();
_btcancel_click();
if (true) return true;
 };
 };
return false;
}
public static boolean  _activity_keyup(int _keycode) throws Exception{
// Warns on Enter and returns false, so onKeyUp still passes the key on to the default handling.
if (_keycode==KeyCodes.KEYCODE_ENTER) { 
Common.Msgbox("¡¡¡No utilices la tecla Enter. el proceso de grabación dará error!!!","Información",mostCurrent.activityBA);
 };
return false;
}
public static String  _activity_longclick() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs both when the field gains focus and when it loses it, whatever _hasfocus says. An empty
 * field becomes "0" so _btcalcular_click can parse it. ar1 to ar5 share this pattern.
 */
public static String  _ar1_focuschanged(boolean _hasfocus) throws Exception{
if (mostCurrent._ar1.getText().equals("")) { 
mostCurrent._ar1.setText("0");
 };
return "";
}
/**
 * Any edit to an input clears the results, so no figure computed from older inputs stays on
 * screen. setText from code fires these handlers too, for example while a file or the settings
 * load. Every _textchanged handler here does the same.
 */
public static String  _ar1_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _ar10_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _ar2_focuschanged(boolean _hasfocus) throws Exception{
if (mostCurrent._ar2.getText().equals("")) { 
mostCurrent._ar2.setText("0");
 };
return "";
}
public static String  _ar2_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _ar3_focuschanged(boolean _hasfocus) throws Exception{
if (mostCurrent._ar3.getText().equals("")) { 
mostCurrent._ar3.setText("0");
 };
return "";
}
public static String  _ar3_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _ar4_focuschanged(boolean _hasfocus) throws Exception{
if (mostCurrent._ar4.getText().equals("")) { 
mostCurrent._ar4.setText("0");
 };
return "";
}
public static String  _ar4_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _ar5_focuschanged(boolean _hasfocus) throws Exception{
if (mostCurrent._ar5.getText().equals("")) { 
mostCurrent._ar5.setText("0");
 };
return "";
}
public static String  _ar5_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _ar6_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _ar7_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _ar8_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _ar9_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _atmos_click() throws Exception{
// Rows 0 to 2 of the aroma CSV belong to this brand: the names, then the two columns shown as the
// subtitle. _listaaromas must already hold those rows from _loadtablefromcsv, or Get fails.
_firstrow1 = (String[])(mostCurrent._listaaromas.Get((int) (0)));
_proporcion = (String[])(mostCurrent._listaaromas.Get((int) (1)));
_mipropor = (String[])(mostCurrent._listaaromas.Get((int) (2)));
// Each list is cleared before it is refilled, so a second brand choice replaces the first instead
// of adding to it.
mostCurrent._listar.Clear();
mostCurrent._listar.AddAll(Common.ArrayToList(_firstrow1));
// Index 0 is the heading entry. The listing starts at 1, and the item-click handlers use item 0 as
// the prefix of the chosen name.
mostCurrent._listar.setSelectedIndex((int) (0));
mostCurrent._listprop.Clear();
mostCurrent._listprop.AddAll(Common.ArrayToList(_proporcion));
mostCurrent._listmi.Clear();
mostCurrent._listmi.AddAll(Common.ArrayToList(_mipropor));
// Shows the listing at once, using the same code a long press runs.
_atmos_longclick();
return "";
}
public static String  _atmos_longclick() throws Exception{
 int _i = 0;
 String _nombrearomas = "";
 String _proporaromas = "";
 String _datoaroma = "";
// A long press before any brand is tapped has no list to show yet.
if (_firstrow1 == null) return "";
mostCurrent._listado.setVisible(true);
// Styles the two-line list with 60 dip rows and black, centered labels before it is filled.
mostCurrent._listado.getTwoLinesLayout().setItemHeight(Common.DipToCurrent((int) (60)));
mostCurrent._listado.getTwoLinesLayout().Label.setTextColor(Colors.Black);
mostCurrent._listado.getTwoLinesLayout().Label.setTextSize((float) (Common.DipToCurrent((int) (50))));
mostCurrent._listado.getTwoLinesLayout().Label.setGravity(Gravity.CENTER);
mostCurrent._listado.setFastScrollEnabled(true);
mostCurrent._listado.Clear();
{
final int step5 = 1;
// Items 1 to length-1 are listed, and index 0 is the heading. Example: the names {H, A, "", B}
// give a limit of 3, list A and B, and skip the empty entry.
final int limit5 = (int) (_firstrow1.length-1);
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_nombrearomas = mostCurrent._listar.GetItem(_i);
if ((_nombrearomas).equals("") == false) { 
// The subtitle is the two extra columns at the same index, joined without a separator. The picture
// is the aroma name plus .png from assets, so each listed name needs a matching asset file.
_proporaromas = mostCurrent._listprop.GetItem(_i)+mostCurrent._listmi.GetItem(_i);
_datoaroma = _nombrearomas+".png";
mostCurrent._listado.AddTwoLinesAndBitmap(_nombrearomas,_proporaromas,(android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),_datoaroma).getObject()));
 };
 }
};
return "";
}
public static String  _basepg_focuschanged(boolean _hasfocus) throws Exception{
// Keeps base PG and VG at 100 in total. An empty PG becomes 0 and VG becomes 100. PG 30 gives VG
// 70. Round gives a whole number, so PG 30.4 shows VG as 70 rather than 69.6.
if (mostCurrent._basepg.getText().equals("")) { 
mostCurrent._basepg.setText("0");
mostCurrent._basevg.setText(Common.Round(100-(double)(Double.parseDouble(mostCurrent._basepg.getText()))));
 }else {
mostCurrent._basevg.setText(Common.Round(100-(double)(Double.parseDouble(mostCurrent._basepg.getText()))));
 };
return "";
}
public static String  _basepg_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _basevg_focuschanged(boolean _hasfocus) throws Exception{
// Mirror of _basepg_focuschanged: VG sets PG to 100 minus VG, so VG 80 gives PG 20.
if (mostCurrent._basevg.getText().equals("")) { 
mostCurrent._basevg.setText("0");
mostCurrent._basepg.setText(Common.Round(100-(double)(Double.parseDouble(mostCurrent._basevg.getText()))));
 }else {
mostCurrent._basepg.setText(Common.Round(100-(double)(Double.parseDouble(mostCurrent._basevg.getText()))));
 };
return "";
}
public static String  _basevg_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
	
public static String  _blleerliq_click() throws Exception{
 
File.ListFiles(File.getDirDefaultExternal());
// Opens a file chooser over the default external folder, limited to .rcp mix files. The third
// button (Borrar) answers NEGATIVE and is treated as a request to delete.
anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog _dialog1=new anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog();
 anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
icon.Initialize(File.getDirAssets(), "android48.png");
_dialog1.setFastScroll(true);
_dialog1.setFilePath(File.getDirDefaultExternal());
_dialog1 .setFileFilter(".rcp");

// Show returns only after a button has been pressed, and it returns which one. The name chosen in
// the list is then read from the dialog.
int result = _dialog1.Show("ABRIR o BORRAR", "Aceptar", "Cancelar", "Borrar", mostCurrent.activityBA, icon.getObject());
     
     
    //borrando datos
       if (result == Common.DialogResponse.NEGATIVE && _dialog1.getChosenName().length()>0) {
    	 // Deletion happens only after SI is confirmed. Answering No leaves the file in place and
    	 // goes on to the checks below, which do nothing for a NEGATIVE result.
    	 if (Common.Msgbox2("El fichero se eliminará, ¿Está seguro?", "A T E N C I Ó N", "SI", "", "No", (Bitmap) Common.Null,mostCurrent.activityBA)==(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
         File.Delete(File.getDirDefaultExternal(), _dialog1.getChosenName());
     };
                      }
           
    
 
 //si usuario elige un fichero
     if (result==Common.DialogResponse.POSITIVE && _dialog1.getChosenName().length() >0) {
   //asignacion de datos al panel
    mostCurrent._edfichero.setText("");
  // The name shown drops the extension, and each replace removes every occurrence of its text.
  // Example: "cola.rcp" becomes "cola", which _btgrabliq_click turns back into cola.rcp when
  // saving.
  mostCurrent._edfichero.setText(_dialog1 .getChosenName());
//limpiado del nombre del archivo
    mostCurrent._edfichero.setText( mostCurrent._edfichero.getText().replace(".rcp", ""));
    mostCurrent._edfichero.setText( mostCurrent._edfichero.getText().replace(".rc", ""));
     mostCurrent._edfichero.setText( mostCurrent._edfichero.getText().replace(".r", ""));
     mostCurrent._edfichero.setText( mostCurrent._edfichero.getText().replace(".", ""));
   //fin de limipieza
     mostCurrent._listatotal2.Clear();
// declaracion de lectura de archivo rcp alleria / asignacion de datos "valores"
  mostCurrent._listatotal2 = File.ReadList(File.getDirDefaultExternal(),_dialog1 .getChosenName());
    
// Entries 0-4 are the five percentages, 5-9 the nicotine strengths, 10-14 the names, 15 the notes
// and 16 the total ml, which is the order _btgrabliq_click writes. The three trailing "0" entries
// it adds are not read. A file with fewer than 17 entries makes Get fail.
mostCurrent._edliq1.setText( mostCurrent._listatotal2.Get((int) (0)));
    
   mostCurrent._edliq2.setText( mostCurrent._listatotal2.Get((int) (1)));
   mostCurrent._edliq3.setText( mostCurrent._listatotal2.Get((int) (2)));
   mostCurrent._edliq4.setText( mostCurrent._listatotal2.Get((int) (3)));
    mostCurrent._edliq5.setText( mostCurrent._listatotal2.Get((int) (4)));
  mostCurrent._ednico1.setText( mostCurrent._listatotal2.Get((int) (5)));
   mostCurrent._ednico2.setText( mostCurrent._listatotal2.Get((int) (6)));
   mostCurrent._ednico3.setText( mostCurrent._listatotal2.Get((int) (7)));
    mostCurrent._ednico4.setText( mostCurrent._listatotal2.Get((int) (8)));
    mostCurrent._ednico5.setText( mostCurrent._listatotal2.Get((int) (9)));
   mostCurrent._ednom1.setText( mostCurrent._listatotal2.Get((int) (10)));
     mostCurrent._ednom2.setText( mostCurrent._listatotal2.Get((int) (11)));
     mostCurrent._ednom3.setText( mostCurrent._listatotal2.Get((int) (12)));
    mostCurrent._ednom4.setText( mostCurrent._listatotal2.Get((int) (13)));
    mostCurrent._ednom5.setText( mostCurrent._listatotal2.Get((int) (14)));
      mostCurrent._ednotas.setText( mostCurrent._listatotal2.Get((int) (15)));
    mostCurrent._edmltot.setText( mostCurrent._listatotal2.Get((int) (16)));
   
 
   
    // Recalculates so the labels match the loaded values. If the percentages do not add up to 100,
    // the message appears instead of figures.
    _btcalcliq_click();
     Common.ToastMessageShow("¡La mezcla se ha leido con éxito!", false);
 }
return "";
}
public static String  _blleerliq_down() throws Exception{
 
  // Runs on touch-down, before the click. Moving focus to the activity and then to the name field
  // takes it away from the field being edited, so that field's _focuschanged handler, where it has
  // one, runs before the click reads it. The other _down handlers do the same.
  mostCurrent._activity.RequestFocus();
  mostCurrent._edfichero.RequestFocus();
return "";
}
public static String  _btar_click() throws Exception{
 
// The tab buttons share one pattern. The active tab is drawn in the lighter grey (171) and the
// other two in the darker grey (105), and only its scroll view is visible. The mix view is always
// hidden.
mostCurrent._btar.setColor(Colors.ARGB((int) (255),(int) (171),(int) (171),(int) (171)));
  mostCurrent._btbase.setColor(Colors.ARGB((int) (255),(int) (105),(int) (105),(int) (105)));
  mostCurrent._btres.setColor(Colors.ARGB((int) (255),(int) (105),(int) (105),(int) (105)));
mostCurrent._scrliq.setVisible(false);
mostCurrent._scrresult.setVisible(false);
  mostCurrent._scrdatos.setVisible(false);
 mostCurrent._scrar.setVisible(true);
return "";
}
public static String  _btar1_click() throws Exception{
 
// Opens the aroma picker for slot 1. The CSV is reloaded from assets on every opening, _edit
// records the slot, and the controls behind are disabled until _btcancel_click or an item click
// enables them again. _btar2_click to _btar10_click differ only in the slot.
mostCurrent._pnimagen.setVisible(true);
 mostCurrent._pnimagen.BringToFront();
 
 // Only _listaaromas is loaded here. The brand listing appears once _atmos_click, _tpa_click or
 // _moleculas_click picks rows from it.
 _loadtablefromcsv(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GourmetAromas.csv",true);
_edit = "1";
 mostCurrent._pndatos.setEnabled(false);
   mostCurrent._pnaromas.setEnabled(false);
 
   mostCurrent._pnresultados.setEnabled(false);
   mostCurrent._btleer.setEnabled(false);
   mostCurrent._btcalcular.setEnabled(false);
   mostCurrent._lbweb1.setEnabled(false);
   mostCurrent._edfichero.setEnabled(false);
return "";
}
public static String  _btar10_click() throws Exception{
 
mostCurrent._pnimagen.setVisible(true);
 mostCurrent._pnimagen.BringToFront();
 
 _loadtablefromcsv(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GourmetAromas.csv",true);
_edit = "10";
 mostCurrent._pndatos.setEnabled(false);
   mostCurrent._pnaromas.setEnabled(false);
 
   mostCurrent._pnresultados.setEnabled(false);
   mostCurrent._btleer.setEnabled(false);
   mostCurrent._btcalcular.setEnabled(false);
   mostCurrent._lbweb1.setEnabled(false);
   mostCurrent._edfichero.setEnabled(false);
return "";
}
public static String  _btar2_click() throws Exception{
 
mostCurrent._pnimagen.setVisible(true);
 mostCurrent._pnimagen.BringToFront();
 
 _loadtablefromcsv(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GourmetAromas.csv",true);
_edit = "2";
 mostCurrent._pndatos.setEnabled(false);
   mostCurrent._pnaromas.setEnabled(false);
 
   mostCurrent._pnresultados.setEnabled(false);
   mostCurrent._btleer.setEnabled(false);
   mostCurrent._btcalcular.setEnabled(false);
   mostCurrent._lbweb1.setEnabled(false);
   mostCurrent._edfichero.setEnabled(false);
return "";
}
public static String  _btar3_click() throws Exception{
 
mostCurrent._pnimagen.setVisible(true);
 mostCurrent._pnimagen.BringToFront();
 
 _loadtablefromcsv(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GourmetAromas.csv",true);
_edit = "3";
 mostCurrent._pndatos.setEnabled(false);
   mostCurrent._pnaromas.setEnabled(false);
 
   mostCurrent._pnresultados.setEnabled(false);
   mostCurrent._btleer.setEnabled(false);
   mostCurrent._btcalcular.setEnabled(false);
   mostCurrent._lbweb1.setEnabled(false);
   mostCurrent._edfichero.setEnabled(false);
return "";
}
public static String  _btar4_click() throws Exception{
 
mostCurrent._pnimagen.setVisible(true);
 mostCurrent._pnimagen.BringToFront();
 
 _loadtablefromcsv(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GourmetAromas.csv",true);
_edit = "4";
 mostCurrent._pndatos.setEnabled(false);
   mostCurrent._pnaromas.setEnabled(false);
 
   mostCurrent._pnresultados.setEnabled(false);
   mostCurrent._btleer.setEnabled(false);
   mostCurrent._btcalcular.setEnabled(false);
   mostCurrent._lbweb1.setEnabled(false);
   mostCurrent._edfichero.setEnabled(false);
return "";
}
public static String  _btar5_click() throws Exception{
 
mostCurrent._pnimagen.setVisible(true);
 mostCurrent._pnimagen.BringToFront();
 
 _loadtablefromcsv(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GourmetAromas.csv",true);
_edit = "5";
 mostCurrent._pndatos.setEnabled(false);
   mostCurrent._pnaromas.setEnabled(false);
 
   mostCurrent._pnresultados.setEnabled(false);
   mostCurrent._btleer.setEnabled(false);
   mostCurrent._btcalcular.setEnabled(false);
   mostCurrent._lbweb1.setEnabled(false);
   mostCurrent._edfichero.setEnabled(false);
return "";
}
public static String  _btar6_click() throws Exception{
 
mostCurrent._pnimagen.setVisible(true);
 mostCurrent._pnimagen.BringToFront();
 
 _loadtablefromcsv(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GourmetAromas.csv",true);
_edit = "6";
 mostCurrent._pndatos.setEnabled(false);
   mostCurrent._pnaromas.setEnabled(false);
 
   mostCurrent._pnresultados.setEnabled(false);
   mostCurrent._btleer.setEnabled(false);
   mostCurrent._btcalcular.setEnabled(false);
   mostCurrent._lbweb1.setEnabled(false);
   mostCurrent._edfichero.setEnabled(false);
return "";
}
public static String  _btar7_click() throws Exception{
 
mostCurrent._pnimagen.setVisible(true);
 mostCurrent._pnimagen.BringToFront();
 
 _loadtablefromcsv(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GourmetAromas.csv",true);
_edit = "7";
 mostCurrent._pndatos.setEnabled(false);
   mostCurrent._pnaromas.setEnabled(false);
 
   mostCurrent._pnresultados.setEnabled(false);
   mostCurrent._btleer.setEnabled(false);
   mostCurrent._btcalcular.setEnabled(false);
   mostCurrent._lbweb1.setEnabled(false);
   mostCurrent._edfichero.setEnabled(false);
return "";
}
public static String  _btar8_click() throws Exception{
 
mostCurrent._pnimagen.setVisible(true);
 mostCurrent._pnimagen.BringToFront();
 
 _loadtablefromcsv(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GourmetAromas.csv",true);
_edit = "8";
 mostCurrent._pndatos.setEnabled(false);
   mostCurrent._pnaromas.setEnabled(false);
 
   mostCurrent._pnresultados.setEnabled(false);
   mostCurrent._btleer.setEnabled(false);
   mostCurrent._btcalcular.setEnabled(false);
   mostCurrent._lbweb1.setEnabled(false);
   mostCurrent._edfichero.setEnabled(false);
return "";
}
public static String  _btar9_click() throws Exception{
 
mostCurrent._pnimagen.setVisible(true);
 mostCurrent._pnimagen.BringToFront();
 
  
 _loadtablefromcsv(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GourmetAromas.csv",true);
  
_edit = "9";
  mostCurrent._pndatos.setEnabled(false);
   mostCurrent._pnaromas.setEnabled(false);
 
   mostCurrent._pnresultados.setEnabled(false);
   mostCurrent._btleer.setEnabled(false);
   mostCurrent._btcalcular.setEnabled(false);
   mostCurrent._lbweb1.setEnabled(false);
   mostCurrent._edfichero.setEnabled(false);
return "";
}
public static String  _btbase_click() throws Exception{
 
// Shows the base data tab. _btcancel_click, _btcancelarconfig_click, _btgrabarconfig_click,
// _btvolver_click and _nueva_click all return here.
mostCurrent._btar.setColor(Colors.ARGB((int) (255),(int) (105),(int) (105),(int) (105)));
  mostCurrent._btbase.setColor(Colors.ARGB((int) (255),(int) (171),(int) (171),(int) (171)));
  mostCurrent._btres.setColor(Colors.ARGB((int) (255),(int) (105),(int) (105),(int) (105)));
mostCurrent._scrliq.setVisible(false);
mostCurrent._scrresult.setVisible(false);
  mostCurrent._scrdatos.setVisible(true);
 mostCurrent._scrar.setVisible(false);
return "";
}
public static String  _btcalcliq_click() throws Exception{
double t=0,m1=0,m2=0,m3=0,m4=0,m5=0,nico1,nico2,nico3,nico4,nico5;
 // An empty percentage or nicotine field counts as 0, so a mix of fewer than five liquids can
 // leave the others empty.
 for (EditTextWrapper _ed : new EditTextWrapper[] {mostCurrent._edliq1, mostCurrent._edliq2, mostCurrent._edliq3, mostCurrent._edliq4, mostCurrent._edliq5, mostCurrent._ednico1, mostCurrent._ednico2, mostCurrent._ednico3, mostCurrent._ednico4, mostCurrent._ednico5})
  if (_ed.getText().equals("")) _ed.setText("0");
 // The calculation runs only when the five percentages add up to 100, compared at two decimals so
 // that decimal shares such as 8.2 + 23.9 + 2.3 + 65.6 pass. A non-numeric field makes parseDouble
 // throw before this check, and the same applies below to the total and nicotine fields.
 if (Common.Round2(Double.parseDouble(mostCurrent._edliq1.getText())+Double.parseDouble(mostCurrent._edliq2.getText())+Double.parseDouble(mostCurrent._edliq3.getText())+Double.parseDouble(mostCurrent._edliq4.getText())+Double.parseDouble(mostCurrent._edliq5.getText()),2)==100) {
    //inico de calculo de concentracion
  t=Double.parseDouble(mostCurrent._edmltot.getText());
  // Each liquid contributes its strength times its share. Example: 12 mg/ml at 50 % gives 6 mg/ml
  // in the mix. The five contributions are summed and rounded to one decimal for lbnicotot.
  nico1=Double.parseDouble(mostCurrent._ednico1.getText())*Double.parseDouble(mostCurrent._edliq1.getText())/100;
  nico2=Double.parseDouble(mostCurrent._ednico2.getText())*Double.parseDouble(mostCurrent._edliq2.getText())/100;
  nico3=Double.parseDouble(mostCurrent._ednico3.getText())*Double.parseDouble(mostCurrent._edliq3.getText())/100;
  nico4=Double.parseDouble(mostCurrent._ednico4.getText())*Double.parseDouble(mostCurrent._edliq4.getText())/100;
  nico5=Double.parseDouble(mostCurrent._ednico5.getText())*Double.parseDouble(mostCurrent._edliq5.getText())/100;
   // The volume of each liquid is its share of the total: 50 % of 10 ml is 5 ml.
   m1=Double.parseDouble(mostCurrent._edliq1.getText())*t/100;
   m2=Double.parseDouble(mostCurrent._edliq2.getText())*t/100;
   m3=Double.parseDouble(mostCurrent._edliq3.getText())*t/100;
   m4=Double.parseDouble(mostCurrent._edliq4.getText())*t/100;
   m5=Double.parseDouble(mostCurrent._edliq5.getText())*t/100;
   
  // The ml values are shown unrounded, unlike the drop counts below.
  mostCurrent._lbliq1.setText(m1);
  mostCurrent._lbliq2.setText(m2);
  mostCurrent._lbliq3.setText(m3);
  mostCurrent._lbliq4.setText(m4);
  mostCurrent._lbliq5.setText(m5);
 
  // Drops are ml times _gotas, rounded to a whole number. Example: 5 ml at 20 drops per ml gives
  // 100.
  mostCurrent._lbgot1.setText(Common.Round(m1* _gotas));
    mostCurrent._lbgot2.setText(Common.Round(m2* _gotas));
    mostCurrent._lbgot3.setText(Common.Round(m3* _gotas));
    mostCurrent._lbgot4.setText(Common.Round(m4* _gotas));
    mostCurrent._lbgot5.setText(Common.Round(m5* _gotas));
    mostCurrent._lbnicotot.setText(Common.Round2(nico1+nico2+nico3+nico4+nico5,1));
  
     }
else{
  Common.Msgbox("La suma de los líquidos 1, 2, 3, 4 y 5 debe sumar 100 %", "Información", mostCurrent.activityBA);  
 }
return "";
}
public static String  _btcalcliq_down() throws Exception{
 
  mostCurrent._activity.RequestFocus();
  mostCurrent._edfichero.RequestFocus();
return "";
}

public static String  _btcalcular_click() throws Exception{
		// Taking focus onto the button makes the field being edited lose focus, so its focus
		// handler fills an empty value before parsing begins.
		mostCurrent._btcalcular.RequestFocus();
		// Aromas 6 to 10 have no focus handler that turns an empty field into 0, so it is done here.
		for (EditTextWrapper _ed : new EditTextWrapper[] {mostCurrent._ar6, mostCurrent._ar7, mostCurrent._ar8, mostCurrent._ar9, mostCurrent._ar10})
			if (_ed.getText().equals("")) _ed.setText("0");
		// Any other empty or non-numeric field throws NumberFormatException here, before any result
		// changes.
		_c3 = (double)(Double.parseDouble(mostCurrent._nicodes.getText()));
//Cantidad de nicotina deseada en total 
		_c4 = (double)(Double.parseDouble(mostCurrent._connico.getText()));
//Cantidad de nicotina en el líquido principal 
		_c5 = (double)(Double.parseDouble(mostCurrent._basepg.getText()));
//Proporcion PG de la base principal.
		_c6 = (double)(Double.parseDouble(mostCurrent._basevg.getText()));
//Proporcion VG de la base principal.
		_c8 = (double)(Double.parseDouble(mostCurrent._ar1.getText()));
//Porcentaje de aroma 1
		_c9 = (double)(Double.parseDouble(mostCurrent._ar2.getText()));
//Porcentaje de aroma 2
		_c14 = (double)(Double.parseDouble(mostCurrent._ar3.getText()));
//Porcentaje de aroma 3
		_c15 = (double)(Double.parseDouble(mostCurrent._ar4.getText()));
//Porcentaje de aroma 4
		_c16 = (double)(Double.parseDouble(mostCurrent._ar5.getText()));
//Porcentaje de aroma 5
		_c10 = (double)(Double.parseDouble(mostCurrent._pgtot.getText()));
// Porcentaje de PG total que se quiere
		_c11 = (double)(Double.parseDouble(mostCurrent._vgtot.getText()));
// Porcentaje de VG total que se quiere
		_c13 = (double)(Double.parseDouble(mostCurrent._mltot.getText()));
// Mililitros que queremos mezclar
		_c17 = (double)(Double.parseDouble(mostCurrent._ar6.getText()));
//Porcentaje de aroma 6
		_c18 = (double)(Double.parseDouble(mostCurrent._ar7.getText()));
//Porcentaje de aroma 7
		_c19 = (double)(Double.parseDouble(mostCurrent._ar8.getText()));
//Porcentaje de aroma 8
		_c20 = (double)(Double.parseDouble(mostCurrent._ar9.getText()));
//Porcentaje de aroma 9
		_c21 = (double)(Double.parseDouble(mostCurrent._ar10.getText()));
//Porcentaje de aroma 10
		 
		 
		if(((_c5+_c6)==100) && ((_c10+_c11)==100)){
		// Both ratio pairs must sum to exactly 100 without rounding. The focus handlers keep this
		// true for whole numbers. _d4 is base strength per ml of total, so _c3/_d4 is the nicotine
		// volume in ml. Example: 6 mg/ml wanted, 20 mg/ml base, 100 ml gives _d4 = 0.2 and 30 ml
		// of nicotine base. With a 50/50 base, _d5 and _d6 split that into 15 ml of PG and 15 ml
		// of VG.
		_d4 = _c4/_c13;
//Calculo de nicotina/ml		
		_d5 = (_c3/_d4)*(_c5/100);
//Calculo ml nicotina sumado a PG final
		_d6 = (_c3/_d4)*(_c6/100);
//Calculo ml VG final
		mostCurrent._totnico.setText(anywheresoftware.b4a.keywords.Common.Round2(_d5+_d6,2));
//Calculo del total de nicotina que debemos mezclar
		mostCurrent._tgotnico.setText(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._totnico.getText())*_gotas));
//Calculo del total de nicotina que debemos mezclar en gotas
		_g4 = _c8/100*_c13;
//Calculo aroma 1.
		mostCurrent._totar1.setText(anywheresoftware.b4a.keywords.Common.Round2(_g4,2));
//Total aroma 1;
		mostCurrent._tgota1.setText(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._totar1.getText())*_gotas));
//Total aroma 1 gotas.
		_g5 = _c9/100*_c13;
//Calculo aroma   2...
		mostCurrent._totar2.setText(anywheresoftware.b4a.keywords.Common.Round2(_g5,2));
		// Drops come from the two-decimal text just shown, not from the raw value:
		// round(round2(volume) × _gotas). With 5 ml at 20 drops per ml that gives 100. Every drop
		// figure in this method follows this pattern.
		mostCurrent._tgota2.setText(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._totar2.getText())*_gotas));
		// Aromas 3 to 5 come from _c14, _c15 and _c16, and aromas 6 to 10 from _c17 to _c21. Each
		// volume is percentage / 100 × total ml, so 5 % of 100 ml is 5 ml.
		_g6 = _c14/100*_c13;
		mostCurrent._totar3.setText(anywheresoftware.b4a.keywords.Common.Round2(_g6,2));
//Total aroma 3;
		mostCurrent._tgota3.setText(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._totar3.getText())*_gotas));
//Total aroma 3 gotas.		
		_g7 = _c15/100*_c13;
//Calculo aroma 4....
		mostCurrent._totar4.setText(anywheresoftware.b4a.keywords.Common.Round2(_g7,2));
//Total aroma 4;
		mostCurrent._tgota4.setText(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._totar4.getText())*_gotas));
        _g8 = _c16/100*_c13;
//Calculo aroma 5...
		mostCurrent._totar5.setText(anywheresoftware.b4a.keywords.Common.Round2(_g8,2));
//Total aroma 5;
		mostCurrent._tgota5.setText(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._totar5.getText())*_gotas));
		_g9 = _c17/100*_c13;
//Calculo aroma 6
		mostCurrent._totar6.setText(anywheresoftware.b4a.keywords.Common.Round2(_g9,2));
//Total aroma 6;
		mostCurrent._tgota6.setText(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._totar6.getText())*_gotas));
		_g10 = _c18/100*_c13;
//Calculo aroma 7..
		mostCurrent._totar7.setText(anywheresoftware.b4a.keywords.Common.Round2(_g10,2));
//Total aroma 7;
		mostCurrent._tgota7.setText(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._totar7.getText())*_gotas));
		_g11 = _c19/100*_c13;
//Calculo aroma 8....
		mostCurrent._totar8.setText(anywheresoftware.b4a.keywords.Common.Round2(_g11,2));
//Total aroma 8;
		mostCurrent._tgota8.setText(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._totar8.getText())*_gotas));
		// After the last two aromas come the carriers. PG is the PG target minus the nicotine's PG
		// part and every aroma, which all count as PG. VG is the VG target minus the nicotine's VG
		// part. Continuing the example with 70/30, a 50/50 base and 5 % of aroma 1 gives PG 70 -
		// 15 - 5 = 50 ml and VG 30 - 15 = 15 ml.
		_g12 = _c20/100*_c13;
//Calculo aroma 9.
		mostCurrent._totar9.setText(anywheresoftware.b4a.keywords.Common.Round2(_g12,2));
//Total de aroma 9.
		mostCurrent._tgota9.setText(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._totar9.getText())*_gotas));
//Total gotas aroma 9.
		_g13 = _c21/100*_c13;
//Calculo aroma  10.
		mostCurrent._totar10.setText(anywheresoftware.b4a.keywords.Common.Round2(_g13,2));
//Total de aroma 10.
		mostCurrent._tgota10.setText(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._totar10.getText())*_gotas));
//Total gotas aroma 10.
		mostCurrent._totpg.setText(anywheresoftware.b4a.keywords.Common.Round2(((_c10/100)*_c13)-_d5-_g4-_g5-_g6-_g7-_g8-_g9-_g10-_g11-_g12-_g13,2));
//Calculo PG total.
		mostCurrent._tgotpg.setText(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._totpg.getText())*_gotas));
//calculo gotas PG
		mostCurrent._totvg.setText(anywheresoftware.b4a.keywords.Common.Round2((_c11/100*_c13)-_d6,2));
//Calculo VG total.
		mostCurrent._tgotvg.setText(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._totvg.getText())*_gotas));
//Total de gotas de VG
        mostCurrent._btgrabar.setVisible(true);// el botón de grabar solo aparece cuando se ha calculado

        // Switches to the results tab so the new figures are visible. The save button has just
        // been made visible.
        _btres_click();

        _vgmax = anywheresoftware.b4a.keywords.Common.Round2(_c5-_c8-_c9-_c10-_c14-_c15-_c16-_c17-_c18-_c19-_c20-_c21-(Double.parseDouble(mostCurrent._totnico.getText())*10.0),2);
        // Nombres de los aromas sin el nombre del fabricante ni de la categoría
        mostCurrent._lbnom1.setText(mostCurrent._edar1.getText());
        // Each label shows the aroma field with the brand and category texts removed, and a
        // leading space remains. Example: "TPA Vanilla" becomes " Vanilla". The four replaces run
        // in order on the label's own text.
        mostCurrent._lbnom1.setText(mostCurrent._lbnom1.getText().replace("Atmos Lab",""));
        mostCurrent._lbnom1.setText(mostCurrent._lbnom1.getText().replace("TPA",""));
        mostCurrent._lbnom1.setText(mostCurrent._lbnom1.getText().replace("Seleccion Gourmet y moleculas",""));
        mostCurrent._lbnom1.setText(mostCurrent._lbnom1.getText().replace("Moleculas y Varios",""));
        mostCurrent._lbnom2.setText(mostCurrent._edar2.getText());
        mostCurrent._lbnom2.setText(mostCurrent._lbnom2.getText().replace("Atmos Lab",""));
        mostCurrent._lbnom2.setText(mostCurrent._lbnom2.getText().replace("TPA",""));
        mostCurrent._lbnom2.setText(mostCurrent._lbnom2.getText().replace("Seleccion Gourmet y moleculas",""));
        mostCurrent._lbnom2.setText(mostCurrent._lbnom2.getText().replace("Moleculas y Varios",""));
        mostCurrent._lbnom3.setText(mostCurrent._edar3.getText());
        mostCurrent._lbnom3.setText(mostCurrent._lbnom3.getText().replace("Atmos Lab",""));
        mostCurrent._lbnom3.setText(mostCurrent._lbnom3.getText().replace("TPA",""));
        mostCurrent._lbnom3.setText(mostCurrent._lbnom3.getText().replace("Seleccion Gourmet y moleculas",""));
        mostCurrent._lbnom3.setText(mostCurrent._lbnom3.getText().replace("Moleculas y Varios",""));
        mostCurrent._lbnom4.setText(mostCurrent._edar4.getText());
        mostCurrent._lbnom4.setText(mostCurrent._lbnom4.getText().replace("Atmos Lab",""));
        mostCurrent._lbnom4.setText(mostCurrent._lbnom4.getText().replace("TPA",""));
        mostCurrent._lbnom4.setText(mostCurrent._lbnom4.getText().replace("Seleccion Gourmet y moleculas",""));
        mostCurrent._lbnom4.setText(mostCurrent._lbnom4.getText().replace("Moleculas y Varios",""));
        mostCurrent._lbnom5.setText(mostCurrent._edar5.getText());
        mostCurrent._lbnom5.setText(mostCurrent._lbnom5.getText().replace("Atmos Lab",""));
        mostCurrent._lbnom5.setText(mostCurrent._lbnom5.getText().replace("TPA",""));
        mostCurrent._lbnom5.setText(mostCurrent._lbnom5.getText().replace("Seleccion Gourmet y moleculas",""));
        mostCurrent._lbnom5.setText(mostCurrent._lbnom5.getText().replace("Moleculas y Varios",""));
        mostCurrent._lbnom6.setText(mostCurrent._edar6.getText());
        mostCurrent._lbnom6.setText(mostCurrent._lbnom6.getText().replace("Atmos Lab",""));
        mostCurrent._lbnom6.setText(mostCurrent._lbnom6.getText().replace("TPA",""));
        mostCurrent._lbnom6.setText(mostCurrent._lbnom6.getText().replace("Seleccion Gourmet y moleculas",""));
        mostCurrent._lbnom6.setText(mostCurrent._lbnom6.getText().replace("Moleculas y Varios",""));
        mostCurrent._lbnom7.setText(mostCurrent._edar7.getText());
        mostCurrent._lbnom7.setText(mostCurrent._lbnom7.getText().replace("Atmos Lab",""));
        mostCurrent._lbnom7.setText(mostCurrent._lbnom7.getText().replace("TPA",""));
        mostCurrent._lbnom7.setText(mostCurrent._lbnom7.getText().replace("Seleccion Gourmet y moleculas",""));
        mostCurrent._lbnom7.setText(mostCurrent._lbnom7.getText().replace("Moleculas y Varios",""));
        mostCurrent._lbnom8.setText(mostCurrent._edar8.getText());
        mostCurrent._lbnom8.setText(mostCurrent._lbnom8.getText().replace("Atmos Lab",""));
        mostCurrent._lbnom8.setText(mostCurrent._lbnom8.getText().replace("TPA",""));
        mostCurrent._lbnom8.setText(mostCurrent._lbnom8.getText().replace("Seleccion Gourmet y moleculas",""));
        mostCurrent._lbnom8.setText(mostCurrent._lbnom8.getText().replace("Moleculas y Varios",""));
        mostCurrent._lbnom9.setText(mostCurrent._edar9.getText());
        mostCurrent._lbnom9.setText(mostCurrent._lbnom9.getText().replace("Atmos Lab",""));
        mostCurrent._lbnom9.setText(mostCurrent._lbnom9.getText().replace("TPA",""));
        mostCurrent._lbnom9.setText(mostCurrent._lbnom9.getText().replace("Seleccion Gourmet y moleculas",""));
        mostCurrent._lbnom9.setText(mostCurrent._lbnom9.getText().replace("Moleculas y Varios",""));
        mostCurrent._lbnom10.setText(mostCurrent._edar10.getText());
        mostCurrent._lbnom10.setText(mostCurrent._lbnom10.getText().replace("Atmos Lab",""));
        mostCurrent._lbnom10.setText(mostCurrent._lbnom10.getText().replace("TPA",""));
        mostCurrent._lbnom10.setText(mostCurrent._lbnom10.getText().replace("Seleccion Gourmet y moleculas",""));
        mostCurrent._lbnom10.setText(mostCurrent._lbnom10.getText().replace("Moleculas y Varios",""));

        // A negative carrier means nicotine and aromas need more of that base than the target
        // allows. Example: 10 ml at 18 mg/ml from a 20 mg/ml 50/50 base needs 9 ml of nicotine
        // base, 4.5 ml of it VG. Against a VG target of 3 ml at 70/30, that leaves -1.5 ml.
        if ((Double.parseDouble(mostCurrent._totvg.getText())<0)|| (Double.parseDouble(mostCurrent._totpg.getText())<0)){
		anywheresoftware.b4a.keywords.Common.Msgbox("Las proporciones PG,VG, Nicotina o aromas superan el l\u00edmite.","Revisa las proporciones",mostCurrent.activityBA);
		 // The reset targets add up to 100, so the next calculation passes the sum check. The
		 // results shown are cleared, by the edits and by _limpiar.
		 mostCurrent._vgtot.setText("30");
		 mostCurrent._pgtot.setText("70");
		_btbase_click();
		_limpiar();

        }
        }
        else
		{
			// Reached when either ratio pair does not sum to 100. No result or drop count is
			// written in that case.
			anywheresoftware.b4a.keywords.Common.Msgbox("La proporci\u00f3n de PG/VG y base PG/VG debe sumar 100","Informaci\u00f3n",mostCurrent.activityBA);

		}

        return "";
    }

    public static String  _btcalcular_down() throws Exception{
        mostCurrent._activity.RequestFocus();
        mostCurrent._edfichero.RequestFocus();

        return "";
    }
	
	

public static String  _btcancel_click() throws Exception{
		 // Closes the aroma picker without a choice, enables again each control _btarN_click
		 // disabled, then returns to the base tab.
		 mostCurrent._pnimagen.setVisible(false);
	   mostCurrent._pndatos.setEnabled(true);
	   mostCurrent._pnaromas.setEnabled(true);
	   mostCurrent._pnresultados.setEnabled(true);
	   mostCurrent._btleer.setEnabled(true);
	   mostCurrent._btcalcular.setEnabled(true);
	   mostCurrent._lbweb1.setEnabled(true);
	   mostCurrent._edfichero.setEnabled(true);
	   _pnaromas_click();
	   _btbase_click();
 return "";
	}

public static String _btcancelarconfig_click() throws Exception{
		 // Closes the settings panel without saving and enables again each control _config_click
		 // disabled.
		 mostCurrent._pnconfig.setVisible(false);
	   mostCurrent._pndatos.setEnabled(true);
	   mostCurrent._pnaromas.setEnabled(true);
       // Unlike _btcancel_click, this also enables pnimagen, because _config_click disables it.
       mostCurrent._pnimagen.setEnabled(true);
       mostCurrent._pnresultados.setEnabled(true);

	   _btbase_click();
	   mostCurrent._btleer.setEnabled(true);
	   mostCurrent._btcalcular.setEnabled(true);
	   mostCurrent._lbweb1.setEnabled(true);
	   mostCurrent._edfichero.setEnabled(true);

return "";
	}


//Compartir una receta (.rca) por correo electrónico
public static String _btcompart_click() throws Exception{

    File.ListFiles(File.getDirDefaultExternal());

    // Lets the user pick a saved .rca recipe and passes an email intent with that file attached to
    // the system. The recipient and subject are fixed.
    InputDialog.FileDialog dialog = new InputDialog.FileDialog();
    CanvasWrapper.BitmapWrapper icon = new CanvasWrapper.BitmapWrapper();
    icon.Initialize(File.getDirAssets(),  "android48.png");
    dialog.setFastScroll( true);
    dialog.setFilePath( File.getDirDefaultExternal());
    dialog.setFileFilter(".rca");

      // Only Aceptar with a chosen name continues. The dialog's third button label is empty here,
      // so there is no delete option.
      if (dialog.Show("Compartir receta","Aceptar","Cancelar","",mostCurrent.activityBA,icon.getObject()) ==DialogResponse.POSITIVE)
          if (dialog.getChosenName().length()>0){
              Common.ToastMessageShow("Para compartir, selecciona Correo electr\u00f3nico o Gmail", false);
              Phone.Email email = new Phone.Email();
              email.To.Add("usuario@correo.example");
              email.Subject = "Compartir receta";
              // The attachment is the full path in the default external folder, built with
              // File.Combine.
              email.Attachments.Add(File.Combine( File.getDirDefaultExternal(), dialog.getChosenName()));
          // StartActivity hands the intent to an email app chosen by the user; the message is not
          // sent from this code.
          Common.StartActivity(mostCurrent.activityBA, email.GetIntent());
       }

return "";
	}
//VIENE DEL BOTON GRABAR
public static String _btgrabar_click() throws Exception{

        // Runs the touch-down step itself, because _btleer_click also reaches this handler with no
        // touch.
        _btcalcular_down();

		_btcalcular_click(); // se recalcula antes de grabar

        // The name field plus the extension. _btleer_click strips the extension when loading, so a
        // simple name such as "receta" makes the round trip unchanged.
        _fichero = mostCurrent._edfichero.getText()+".rca"; // Le añadimos la extensión .rca al nombre del archivo.
//Code for writing to file
		mostCurrent._listatotal.Clear();

//Los controles los añadimos al List()  uno a uno. para que tenga la forma que necesitamos al leer el fichero.
		mostCurrent._listatotal.Add(mostCurrent._nicodes.getText());
		// Entry order is the .rca format, 28 entries: 0 nicotine wanted, 1 base strength, 2-3 base
		// PG/VG, 4-5 aromas 1-2, 6-7 PG/VG targets, 8 ml, 9-11 aroma names 1-3, 12 aroma 3, 13
		// notes, 14-15 aromas 4-5, 16-17 names 4-5, 18-22 aromas 6-10, 23-27 names 6-10.
		// _btleer_click reads the same indexes, so any change must be made in both.
		mostCurrent._listatotal.Add(mostCurrent._connico.getText());
		mostCurrent._listatotal.Add(mostCurrent._basepg.getText());
		mostCurrent._listatotal.Add(mostCurrent._basevg.getText());
		mostCurrent._listatotal.Add(mostCurrent._ar1.getText());
		mostCurrent._listatotal.Add(mostCurrent._ar2.getText());
		mostCurrent._listatotal.Add(mostCurrent._pgtot.getText());
		mostCurrent._listatotal.Add(mostCurrent._vgtot.getText());
		mostCurrent._listatotal.Add(mostCurrent._mltot.getText());

		 mostCurrent._listatotal.Add(mostCurrent._edar1.getText());
		 mostCurrent._listatotal.Add(mostCurrent._edar2.getText());
         mostCurrent._listatotal.Add(mostCurrent._edar3.getText());
		 mostCurrent._listatotal.Add(mostCurrent._ar3.getText());
         mostCurrent._listatotal.Add(mostCurrent._lbnotas.getText());

         mostCurrent._listatotal.Add(mostCurrent._ar4.getText());
         mostCurrent._listatotal.Add(mostCurrent._ar5.getText());
         mostCurrent._listatotal.Add(mostCurrent._edar4.getText());
         mostCurrent._listatotal.Add(mostCurrent._edar5.getText());

		 mostCurrent._listatotal.Add(mostCurrent._ar6.getText());
		 mostCurrent._listatotal.Add(mostCurrent._ar7.getText());
		 mostCurrent._listatotal.Add(mostCurrent._ar8.getText());

		 mostCurrent._listatotal.Add(mostCurrent._ar9.getText());
		 mostCurrent._listatotal.Add(mostCurrent._ar10.getText());

	     mostCurrent._listatotal.Add(mostCurrent._edar6.getText());
		 mostCurrent._listatotal.Add(mostCurrent._edar7.getText());
		 mostCurrent._listatotal.Add(mostCurrent._edar8.getText());
		 mostCurrent._listatotal.Add(mostCurrent._edar9.getText());

          mostCurrent._listatotal.Add(mostCurrent._edar10.getText());
/// Si presionan grabar se volcan las líneas a fichero de texto.
if (_regrabar==false) {//
//esta condición comprueba si el archivo ya existe
    if (File.Exists(File.getDirDefaultExternal(), _fichero) == true) {
        // For an existing name the user is asked first. Answering No leaves the file untouched and
        // shows no message.
        int  answer =anywheresoftware.b4a.keywords.Common.Msgbox2("El fichero ya existe, \u00bfQuiere reemlazarlo?","A T E N C I \u00d3 N", "SI", "", "No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null), mostCurrent.activityBA);
        if (answer == DialogResponse.POSITIVE) {
            File.WriteList(File.getDirDefaultExternal(), _fichero,mostCurrent._listatotal );
            anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u00a1La receta se ha grabado con \u00e9xito!", false);
        }
    } else {
        File.WriteList(File.getDirDefaultExternal(), _fichero,mostCurrent._listatotal );
        anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u00a1La receta se ha grabado con \u00e9xito!",false);
    }
} else {
    // A reload from a shorter recipe file is overwritten without asking. The flag is then cleared,
    // so later saves ask again.
    File.WriteList(File.getDirDefaultExternal(), _fichero,mostCurrent._listatotal );
    anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u00a1La receta se ha modificado con \u00e9xito!",false);
    _regrabar=false;
}

    return "";
}

	/**
	 * Saves the seven config fields in a fixed order to config.cfg in DirDefaultExternal. That
	 * order is the file format, one value per line.
	 */
	public static String _btgrabarconfig_click() throws Exception{
_ficheroconfig = "config.cfg";
mostCurrent._listaconfig.Clear();
mostCurrent._listaconfig.Add(mostCurrent._nicodesconfig.getText());
mostCurrent._listaconfig.Add(mostCurrent._connicoconfig.getText());
mostCurrent._listaconfig.Add(mostCurrent._nicoenpgconfig.getText());
mostCurrent._listaconfig.Add(mostCurrent._nicoenvgconfig.getText());
mostCurrent._listaconfig.Add(mostCurrent._basepgconfig.getText());
mostCurrent._listaconfig.Add(mostCurrent._basevgconfig.getText());
mostCurrent._listaconfig.Add(mostCurrent._gotasconfig.getText());
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_ficheroconfig)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_ficheroconfig);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_ficheroconfig,mostCurrent._listaconfig);
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_ficheroconfig,mostCurrent._listaconfig);
 };
// Reading the file back pushes the new defaults into the main form and updates _gotas, so the next
// calculation uses the new drop count.
_leerconfig_click();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("La configuración se ha grabado con éxito.",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnconfig.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Enables again each control _config_click disabled, the same set _btcancelarconfig_click
// restores.
mostCurrent._pndatos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnaromas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnimagen.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnresultados.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btbase_click();
mostCurrent._btleer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btcalcular.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbweb1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edfichero.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btgrabliq_click() throws Exception{
int _result = 0;
// Runs the touch-down step and then recalculates, so the labels match what is saved. The file is
// written whether or not the percentages pass the check.
_btcalcular_down();
_btcalcliq_click();
_fichero4 = mostCurrent._edfichero.getText()+".rcp";
// Entry order is the .rcp format that _blleerliq_click reads: five percentages, five strengths,
// five names, the notes and the total ml, then three "0" entries, 20 in all.
mostCurrent._listatotal2.Clear();
mostCurrent._listatotal2.Add(mostCurrent._edliq1.getText());
mostCurrent._listatotal2.Add(mostCurrent._edliq2.getText());
mostCurrent._listatotal2.Add(mostCurrent._edliq3.getText());
mostCurrent._listatotal2.Add(mostCurrent._edliq4.getText());
mostCurrent._listatotal2.Add(mostCurrent._edliq5.getText());
mostCurrent._listatotal2.Add(mostCurrent._ednico1.getText());
mostCurrent._listatotal2.Add(mostCurrent._ednico2.getText());
mostCurrent._listatotal2.Add(mostCurrent._ednico3.getText());
mostCurrent._listatotal2.Add(mostCurrent._ednico4.getText());
mostCurrent._listatotal2.Add(mostCurrent._ednico5.getText());
mostCurrent._listatotal2.Add(mostCurrent._ednom1.getText());
mostCurrent._listatotal2.Add(mostCurrent._ednom2.getText());
mostCurrent._listatotal2.Add(mostCurrent._ednom3.getText());
mostCurrent._listatotal2.Add(mostCurrent._ednom4.getText());
mostCurrent._listatotal2.Add(mostCurrent._ednom5.getText());
mostCurrent._listatotal2.Add(mostCurrent._ednotas.getText());
mostCurrent._listatotal2.Add(mostCurrent._edmltot.getText());
mostCurrent._listatotal2.Add("0");
mostCurrent._listatotal2.Add("0");
mostCurrent._listatotal2.Add("0");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_fichero4)) { 
// An existing file is replaced only after SI. Answering No writes nothing.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("El fichero ya existe, ¿Quiere reemlazarlo?","A T E N C I Ó N","SI","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_fichero4,mostCurrent._listatotal2);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("¡La mezcla se ha grabado con éxito!",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_fichero4,mostCurrent._listatotal2);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("¡La mezcla se ha grabado con éxito!",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _btgrabliq_down() throws Exception{
mostCurrent._activity.RequestFocus();
mostCurrent._edfichero.RequestFocus();
return "";
}
public static String  _btgrabar_down() throws Exception{
mostCurrent._activity.RequestFocus();
mostCurrent._edfichero.RequestFocus();
return "";
}
public static String  _btinfo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Las recetas originales se descargan pulsando sobre ellas y se graban en la carpeta 'Compartidos'.\n\nUna vez descargadas, estas recetas se modifican automáticamente con los criterios de nicotina personales y se graban así en la carpeta general, desde donde se pueden leer con esta aplicación.","Como funciona:",mostCurrent.activityBA);
return "";
}
public static String  _btleer_click() throws Exception{
InputDialog.FileDialog _mydialog = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon = null;
int _re = 0;
int _result = 0;
anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal());
_mydialog = new InputDialog.FileDialog();
_icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"android48.png");
_mydialog.setFastScroll(anywheresoftware.b4a.keywords.Common.True);
_mydialog.setFilePath(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal());
_mydialog.setFileFilter(".rca");
_re = 0;
// Same chooser as _blleerliq_click, but for .rca recipes. Here both delete and read use the path
// the dialog reports.
_re = _mydialog.Show("ABRIR o BORRAR","Aceptar","Cancelar","Borrar",mostCurrent.activityBA,_icon.getObject());
// "Borrar" button: delete the chosen file after confirmation
if (_re==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE && _mydialog.getChosenName().length()>0) { 
// The file is deleted only after SI. Answering No leaves it, and nothing is loaded, because the
// result was NEGATIVE.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("El fichero se eliminará, ¿Está seguro?","A T E N C I Ó N","SI","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_mydialog.getFilePath(),_mydialog.getChosenName());
 };
 };
if (_re==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _mydialog.getChosenName().length()>0) { 
mostCurrent._edfichero.setText("");
// The extension is stripped as in _blleerliq_click, so "receta.rca" shows as "receta".
mostCurrent._edfichero.setText(_mydialog.getChosenName());
mostCurrent._edfichero.setText(mostCurrent._edfichero.getText().replace(".rca",""));
mostCurrent._edfichero.setText(mostCurrent._edfichero.getText().replace(".rc",""));
mostCurrent._edfichero.setText(mostCurrent._edfichero.getText().replace(".r",""));
mostCurrent._edfichero.setText(mostCurrent._edfichero.getText().replace(".",""));
mostCurrent._listatotal.Clear();
// ReadList replaces the list object. The index mapping below is the one _btgrabar_click writes.
mostCurrent._listatotal = anywheresoftware.b4a.keywords.Common.File.ReadList(_mydialog.getFilePath(),_mydialog.getChosenName());
// Setting these texts fires the _textchanged handlers, so the old results are cleared while the
// file loads.
mostCurrent._nicodes.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(0))));
mostCurrent._connico.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(1))));
mostCurrent._basepg.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(2))));
mostCurrent._basevg.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(3))));
mostCurrent._ar1.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(4))));
mostCurrent._ar2.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(5))));
mostCurrent._pgtot.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(6))));
mostCurrent._vgtot.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(7))));
mostCurrent._mltot.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(8))));
mostCurrent._edar1.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(9))));
mostCurrent._edar2.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(10))));
mostCurrent._edar3.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(11))));
mostCurrent._ar3.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(12))));
mostCurrent._lbnotas.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(13))));
mostCurrent._ar4.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(14))));
mostCurrent._ar5.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(15))));
mostCurrent._edar4.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(16))));
mostCurrent._edar5.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(17))));
mostCurrent._lbnom1.setText(BA.ObjectToCharSequence(mostCurrent._lbnom1.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
mostCurrent._lbnom2.setText(BA.ObjectToCharSequence(mostCurrent._lbnom2.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
mostCurrent._lbnom3.setText(BA.ObjectToCharSequence(mostCurrent._lbnom3.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
mostCurrent._lbnom4.setText(BA.ObjectToCharSequence(mostCurrent._lbnom4.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
mostCurrent._lbnom5.setText(BA.ObjectToCharSequence(mostCurrent._lbnom5.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
// Files with more than 23 entries are read as the full 28-entry layout with aromas 6 to 10.
// Shorter files, such as an 18-entry layout with five aromas, leave those fields as they are and
// are saved again at once in the full layout.
if (mostCurrent._listatotal.getSize()>23) { 
mostCurrent._ar6.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(18))));
mostCurrent._ar7.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(19))));
mostCurrent._ar8.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(20))));
mostCurrent._ar9.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(21))));
mostCurrent._ar10.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(22))));
mostCurrent._edar6.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(23))));
mostCurrent._edar7.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(24))));
mostCurrent._edar8.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(25))));
mostCurrent._edar9.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(26))));
mostCurrent._edar10.setText(BA.ObjectToCharSequence(mostCurrent._listatotal.Get((int)(27))));
mostCurrent._lbnom6.setText(BA.ObjectToCharSequence(mostCurrent._lbnom6.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
mostCurrent._lbnom7.setText(BA.ObjectToCharSequence(mostCurrent._lbnom7.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
mostCurrent._lbnom8.setText(BA.ObjectToCharSequence(mostCurrent._lbnom8.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
mostCurrent._lbnom9.setText(BA.ObjectToCharSequence(mostCurrent._lbnom9.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
mostCurrent._lbnom10.setText(BA.ObjectToCharSequence(mostCurrent._lbnom10.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
 }else {
// shorter recipe file: flag it and save it again
_regrabar = anywheresoftware.b4a.keywords.Common.True;
_btgrabar_click();
 };
// Recalculates with the loaded values so the results tab shows them. A non-numeric value from the
// file makes parsing throw here.
_btcalcular_click();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("¡La receta se ha leido con éxito!",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _btleer_down() throws Exception{
mostCurrent._activity.RequestFocus();
mostCurrent._edfichero.RequestFocus();
return "";
}
public static String  _btres_click() throws Exception{
// Results tab. _btcalcular_click and _btsalir_click both switch to it.
mostCurrent._btar.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(255),(int)(105),(int)(105),(int)(105)));
mostCurrent._btbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(255),(int)(105),(int)(105),(int)(105)));
mostCurrent._btres.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(255),(int)(171),(int)(171),(int)(171)));
mostCurrent._scrliq.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrresult.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrdatos.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrar.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btsalir_click() throws Exception{
// Closes the shared-recipes overlay and enables each control _lbcopia_click disabled, then shows
// the results tab.
mostCurrent._pnexterior.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pndatos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnaromas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnresultados.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btleer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btcalcular.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbweb1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edfichero.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnexterior.SendToBack();
_btres_click();
// _imgmenu_click toggles, so it opens the side menu when hidden and closes it when shown.
_imgmenu_click();
return "";
}

/**
 * Leaves the shared-recipes panel when there is no connection, as btsalir does.
 */
public static String  _btsubir_click() throws Exception{
_btsalir_click();
return "";
}
/**
 * Leaves mix mode: the reverse of _mezclar_click and _lbmezcla_click.
 */
public static String  _btvolver_click() throws Exception{
// The recipe buttons come back, but _btgrabar stays hidden until the next recipe calculation makes
// it visible.
mostCurrent._scrliq.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blleerliq.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btcalcliq.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btgrabliq.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btleer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btcalcular.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbtitulo.setText("NOMBRE DE LA RECETA:");
_btbase_click();
return "";
}
/**
 * Sets _conectado to whether a Wi-Fi network is connected.
 */
public static String  _checkwifi() throws Exception{
// getNetworkInfo returns null when the device has no Wi-Fi of that type, which counts as not
// connected.
android.net.NetworkInfo _wifi = ((android.net.ConnectivityManager) mostCurrent.getSystemService(CONNECTIVITY_SERVICE)).getNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI);
_conectado = _wifi != null && _wifi.isConnected();
return "";
}
public static String  _close_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows the settings panel in front; _btgrabarconfig_click and _btcancelarconfig_click enable the
 * rest again.
 */
public static String  _config_click() throws Exception{
mostCurrent._pnconfig.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnconfig.BringToFront();
mostCurrent._pndatos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnaromas.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnimagen.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnresultados.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btleer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btcalcular.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbweb1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edfichero.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String _help_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Pulsa sobre los títulos amarillos para ver la descripción de cada casilla.","Ayuda",mostCurrent.activityBA);
 return "";
}
public static String  _imgayuda_click() throws Exception{
// Most img handlers forward to the lb handler of the same action, so the image and the label
// behave the same.
_lbayuda_click();
return "";
}
public static String  _imgclose_click() throws Exception{
_lbcerrar_click();
return "";
}
public static String  _imgcompart_click() throws Exception{
_lbcopia_click();
return "";
}
public static String  _imgconfig_click() throws Exception{
_lbconfig_click();
return "";
}
public static String  _imgdonar_click() throws Exception{
_lbdonar_click();
return "";
}
public static String  _imgleer_click() throws Exception{
_lbleer_click();
return "";
}
public static String  _imgmenu_click() throws Exception{
 // shows the side menu and shifts the main panel, or hides it again
if (mostCurrent._pnmenu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
// Opening places the menu at the left edge and moves the main panel right by the menu width plus 5
// pixels. Closing moves it back to 0.
mostCurrent._pnmenu.setLeft((int) (0));
mostCurrent._pnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnprincipal.setLeft((int) (mostCurrent._pnmenu.getWidth()+5));
 }else {
mostCurrent._pnmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnprincipal.setLeft((int) (0));
 };
return "";
}
public static String  _imgmezcla_click() throws Exception{
_lbmezcla_click();
return "";
}
public static String  _imgnueva_click() throws Exception{
_lbnueva_click();
return "";
}
public static String  _imgweb_click() throws Exception{
// Opens a fixed shop page in the browser through a view intent.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._web.OpenBrowser("http://www.gourmetvapours.com/epages/940459585.sf/es_ES/?ObjectPath=/Shops/940459585/Categories/Category2"));
return "";
}
public static String  _label1_click() throws Exception{
// Every aroma percentage title shows the same help text as label5.
_label5_click();
return "";
}
public static String  _label19_click() throws Exception{
_label5_click();
return "";
}
public static String  _label2_click() throws Exception{
_label5_click();
return "";
}
public static String  _label3_click() throws Exception{
_label5_click();
return "";
}
public static String  _label4_click() throws Exception{
_label5_click();
return "";
}
public static String  _label5_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Cantidad de aroma a añadir. Está considerado como PG, por lo que la proporción usada será contada como tal. Debes tener en cuenta la proporción recomendada por el fabricante del aroma. En esta pantalla puedes añadir el nombre del aroma, seleccionar de la lista y añadir notas si lo deseas","Ayuda",mostCurrent.activityBA);
return "";
}
public static String  _label6_click() throws Exception{
_label5_click();
return "";
}
public static String  _label7_click() throws Exception{
_label5_click();
return "";
}
public static String  _label8_click() throws Exception{
_label5_click();
return "";
}
public static String  _label9_click() throws Exception{
_label5_click();
return "";
}
public static String  _lbayuda_click() throws Exception{
// _lbayuda_click, _lbcerrar_click, _lbconfig_click, _lbdonar_click, _lbleer_click, _lbmezcla_click
// and _lbnueva_click first call _imgmenu_click, which toggles the side menu, then run their
// action.
_imgmenu_click();
_help_click();
return "";
}
public static String  _lbcantnicopg_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("La nicotina comercial que vas a usar puede ser PG, VG ó VgPg. Aquí tienes que poner el tanto por ciento de concentración de PG que tiene tu nicotina( Puede ser 100, 0 o 50%)","Ayuda",mostCurrent.activityBA);
return "";
}
public static String  _lbcantnicovg_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("La nicotina comercial que vas a usar puede ser PG, VG ó VgPg. Aquí tienes que poner el tanto por ciento de concentración de VG que tiene tu nicotina( Puede ser 100, 0 o 50%)","Ayuda",mostCurrent.activityBA);
return "";
}
public static String  _lbcantpg_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Cantidad de PG que quieres para tu e-liquido(%). La suma de PG + VG debe ser 100","Ayuda",mostCurrent.activityBA);
return "";
}
public static String  _lbcantvg_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Cantidad de VG que quieres para tu e-liquido(%). La suma de PG + VG debe ser 100","Ayuda",mostCurrent.activityBA);
return "";
}
public static String  _lbcerrar_click() throws Exception{
_imgmenu_click();
_close_click();
return "";
}
public static String  _lbconcentnico_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Concentración Base nicotina: Esta es la concentración comercial de nicotina que has comprado y va desde 6 a 52mg/ml.","Ayuda",mostCurrent.activityBA);
return "";
}
public static String  _lbconfig_click() throws Exception{
_imgmenu_click();
_config_click();
return "";
}
public static String  _lbcopia_click() throws Exception{
// Opens the shared-recipes overlay. It makes sure the Compartidos folder exists for downloaded
// recipes, hides every tab and the picker, and styles the list before it is filled.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"Compartidos");
mostCurrent._pnexterior.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnexterior.BringToFront();
mostCurrent._scrliq.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrresult.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrdatos.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnimagen.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each control disabled here is enabled again in _btsalir_click. Keep the two lists matched,
// or a control stays locked after the overlay closes.
mostCurrent._pndatos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnaromas.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnresultados.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btleer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btcalcular.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbweb1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edfichero.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// List rows take their colors and size from the two scale labels, with the second line one size
// larger than the first (15 against 14).
mostCurrent._listview1.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)));
mostCurrent._lbscala.setTextSize((float) (14));
mostCurrent._listview1.getTwoLinesLayout().Label.setTextColor(mostCurrent._lbscala.getTextColor());
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextColor(mostCurrent._lbscala2.getTextColor());
mostCurrent._listview1.getTwoLinesLayout().Label.setTextSize(mostCurrent._lbscala.getTextSize());
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextSize((float) (mostCurrent._lbscala.getTextSize()+1));
mostCurrent._listview1.Clear();
_checkwifi();
// The device counts as offline only when mobile data is not CONNECTED and Wi-Fi is not connected
// either. The overlay then closes again at once through _btsubir_click.
if ((mostCurrent._ph.GetDataState()).equals("CONNECTED") == false && _conectado==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No hay conexión de red. Conecta la red Wi-Fi o datos","Sin conexión",mostCurrent.activityBA);
_btsubir_click();
 }else {
// Target is Enlaces2.lst in the default external folder. The progress dialog is shown before the
// download service starts.
_linkweb = "https://dl.dropboxusercontent.com/s/xxxxxxxxxxxxxxx/Enlaces2.txt";
_fichagrabar = "Enlaces2.lst";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Conectando con el servidor, espere...");
 // the downloaded list needs no conversion
_convertfichero = anywheresoftware.b4a.keywords.Common.False;
_startconexion();
 };
return "";
}
public static String  _lbdonar_click() throws Exception{
_imgmenu_click();
anywheresoftware.b4a.keywords.Common.Msgbox("Esta aplicación es gratuita y sin publicidad. Cualquier aportación por tu parte será para el mantenimiento y mejora y muy bien recibida","¡Gracias!",mostCurrent.activityBA);
// Opens a donation page in the browser after a thank-you message.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._web.OpenBrowser("https://www.paypal.com/cgi-bin/webscr?cmd=_donations&business=donaciones%40correo%2eexample&lc=ES&item_name=Calculadora%20de%20e%2dliquid&no_note=0&currency_code=EUR&bn=PP%2dDonationsBF%3abtn_donateCC_LG%2egif%3aNonHostedGuest"));
return "";
}
public static String  _lbleer_click() throws Exception{
_imgmenu_click();
anywheresoftware.b4a.keywords.Common.Msgbox("Gracias por descargar esta aplicación, creada por un Vaper para los Vapers.\n\nManipula la nicotina con guantes, ¡Es peligrosa!\n\nTodas las mezclas que realices, son bajo tu responsabilidad.\n\nVersión 1.8.0","Acerca de",mostCurrent.activityBA);
return "";
}
public static String  _lbmezcla_click() throws Exception{
_imgmenu_click();
_mezclar_click();
// Enters mix mode and stretches the mix view over the full width (100 % of the screen).
mostCurrent._scrliq.setLeft((int) (0));
mostCurrent._scrliq.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scrliq.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _lbml_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Cantidad de e-líquido que quieres fabricar","Ayuda",mostCurrent.activityBA);
return "";
}
public static String  _lbnicodeseada_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Nicotina deseada: Es la nicotina que quieres conseguir para tu e-liquido. Pon 0 si lo quieres sin nicotina","Ayuda",mostCurrent.activityBA);
return "";
}
public static String  _lbnotas_focuschanged(boolean hasfocus) throws Exception{
 // clears the placeholder heading of the notes field
if ((mostCurrent._lbnotas.getText()).equals("Notas:")) { 
mostCurrent._lbnotas.setText("");
 };
return "";
}
public static String  _lbnueva_click() throws Exception{
_imgmenu_click();
_nueva_click();
return "";
}
public static String  _lbweb_click() throws Exception{
return "";
}
public static String  _lbweb1_click() throws Exception{
return "";
}
public static String  _leerconfig_click() throws Exception{
 // loads the saved defaults, or falls back to 20 drops per ml
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"config.cfg")) { 
// Entries map by index, not by name. Entries 2 and 3 fill base PG/VG, and entries 4 and 5 fill the
// PG/VG targets, in the order _btgrabarconfig_click writes. Each setText also fires the matching
// _textchanged handler and clears the results.
mostCurrent._listaconfig = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"config.cfg");
mostCurrent._nicodesconfig.setText(mostCurrent._listaconfig.Get((int) (0)));
mostCurrent._connicoconfig.setText(mostCurrent._listaconfig.Get((int) (1)));
mostCurrent._nicoenpgconfig.setText(mostCurrent._listaconfig.Get((int) (2)));
mostCurrent._nicoenvgconfig.setText(mostCurrent._listaconfig.Get((int) (3)));
mostCurrent._basepgconfig.setText(mostCurrent._listaconfig.Get((int) (4)));
mostCurrent._basevgconfig.setText(mostCurrent._listaconfig.Get((int) (5)));
mostCurrent._gotasconfig.setText(mostCurrent._listaconfig.Get((int) (6)));
mostCurrent._nicodes.setText(mostCurrent._nicodesconfig.getText());
mostCurrent._connico.setText(mostCurrent._connicoconfig.getText());
mostCurrent._basepg.setText(mostCurrent._nicoenpgconfig.getText());
mostCurrent._basevg.setText(mostCurrent._nicoenvgconfig.getText());
mostCurrent._pgtot.setText(mostCurrent._basepgconfig.getText());
mostCurrent._vgtot.setText(mostCurrent._basevgconfig.getText());
// Parsed as a double and truncated, so "20.7" gives 20. A non-numeric entry throws here.
_gotas = (int) (Double.parseDouble(mostCurrent._gotasconfig.getText()));
 }else {
// With no settings file, only the drop count gets a default. The form keeps the values from its
// layout.
_gotas = (int) (20);
 };
return "";
}
public static String  _limpiar() throws Exception{
 // clears all calculated values
mostCurrent._totnico.setText("");
mostCurrent._tgotnico.setText("");
mostCurrent._totar1.setText("");
mostCurrent._totar2.setText("");
mostCurrent._totar3.setText("");
mostCurrent._totar4.setText("");
mostCurrent._totar5.setText("");
mostCurrent._totar6.setText("");
mostCurrent._totar7.setText("");
mostCurrent._totar8.setText("");
mostCurrent._totar9.setText("");
mostCurrent._totar10.setText("");
mostCurrent._totpg.setText("");
mostCurrent._totvg.setText("");
mostCurrent._tgota1.setText("");
mostCurrent._tgota2.setText("");
mostCurrent._tgota3.setText("");
mostCurrent._tgota4.setText("");
mostCurrent._tgota5.setText("");
mostCurrent._tgota6.setText("");
mostCurrent._tgota7.setText("");
mostCurrent._tgota8.setText("");
mostCurrent._tgota9.setText("");
mostCurrent._tgota10.setText("");
mostCurrent._tgotpg.setText("");
mostCurrent._tgotvg.setText("");
// The short aroma names are cleared too, because _btcalcular_click writes them together with the
// results.
mostCurrent._lbnom1.setText("");
mostCurrent._lbnom2.setText("");
mostCurrent._lbnom3.setText("");
mostCurrent._lbnom4.setText("");
mostCurrent._lbnom5.setText("");
mostCurrent._lbnom6.setText("");
mostCurrent._lbnom7.setText("");
mostCurrent._lbnom8.setText("");
mostCurrent._lbnom9.setText("");
mostCurrent._lbnom10.setText("");
return "";
}
public static String  _limpiar2() throws Exception{
 // clears the result labels
mostCurrent._lbliq1.setText("");
mostCurrent._lbliq2.setText("");
mostCurrent._lbliq3.setText("");
mostCurrent._lbliq4.setText("");
mostCurrent._lbliq5.setText("");
mostCurrent._lbgot1.setText("");
mostCurrent._lbgot2.setText("");
mostCurrent._lbgot3.setText("");
mostCurrent._lbgot4.setText("");
mostCurrent._lbgot5.setText("");
mostCurrent._lbnicotot.setText("");
return "";
}
public static String  _listado_itemclick(int pos,Object value) throws Exception{
 // writes the chosen flavour name into the aroma field selected by _edit
if (_edit.equals("1")) { 
// The field gets the heading item of the brand list, a space, then the clicked row's value. _edit
// selects one of ten fields. If it holds none of "1" to "10", no field changes, but the picker
// still closes.
mostCurrent._edar1.setText(mostCurrent._listar.GetItem((int) (0))+" "+BA.ObjectToString(mostCurrent._listado.GetItem(pos)));
 }else if(_edit.equals("2")) { 
mostCurrent._edar2.setText(mostCurrent._listar.GetItem((int) (0))+" "+BA.ObjectToString(mostCurrent._listado.GetItem(pos)));
 }else if(_edit.equals("3")) { 
mostCurrent._edar3.setText(mostCurrent._listar.GetItem((int) (0))+" "+BA.ObjectToString(mostCurrent._listado.GetItem(pos)));
 }else if(_edit.equals("4")) { 
mostCurrent._edar4.setText(mostCurrent._listar.GetItem((int) (0))+" "+BA.ObjectToString(mostCurrent._listado.GetItem(pos)));
 }else if(_edit.equals("5")) { 
mostCurrent._edar5.setText(mostCurrent._listar.GetItem((int) (0))+" "+BA.ObjectToString(mostCurrent._listado.GetItem(pos)));
 }else if(_edit.equals("6")) { 
mostCurrent._edar6.setText(mostCurrent._listar.GetItem((int) (0))+" "+BA.ObjectToString(mostCurrent._listado.GetItem(pos)));
 }else if(_edit.equals("7")) { 
mostCurrent._edar7.setText(mostCurrent._listar.GetItem((int) (0))+" "+BA.ObjectToString(mostCurrent._listado.GetItem(pos)));
 }else if(_edit.equals("8")) { 
mostCurrent._edar8.setText(mostCurrent._listar.GetItem((int) (0))+" "+BA.ObjectToString(mostCurrent._listado.GetItem(pos)));
 }else if(_edit.equals("9")) { 
mostCurrent._edar9.setText(mostCurrent._listar.GetItem((int) (0))+" "+BA.ObjectToString(mostCurrent._listado.GetItem(pos)));
 }else if(_edit.equals("10")) { 
mostCurrent._edar10.setText(mostCurrent._listar.GetItem((int) (0))+" "+BA.ObjectToString(mostCurrent._listado.GetItem(pos)));
 };
mostCurrent._pnimagen.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The list is emptied for the next brand choice. The controls disabled by _btarN_click are then
// enabled again.
mostCurrent._listado.Clear();
mostCurrent._pndatos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnaromas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnresultados.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btleer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btcalcular.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbweb1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edfichero.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 // folds the aroma panel again
_pnaromas_click();
return "";
}
public static String  _listar_itemclick (int _position,Object _value) throws Exception{
// Same as _listado_itemclick, but takes the name from the spinner's selected item and then clears
// the spinner.
if ((_edit).equals("1")) { 
mostCurrent._edar1.setText(mostCurrent._listar.GetItem((int) (0))+" "+mostCurrent._listar.getSelectedItem());
 }else if((_edit).equals("2")) { 
mostCurrent._edar2.setText(mostCurrent._listar.GetItem((int) (0))+" "+mostCurrent._listar.getSelectedItem());
 }else if((_edit).equals("3")) { 
mostCurrent._edar3.setText(mostCurrent._listar.GetItem((int) (0))+" "+mostCurrent._listar.getSelectedItem());
 }else if((_edit).equals("4")) { 
mostCurrent._edar4.setText(mostCurrent._listar.GetItem((int) (0))+" "+mostCurrent._listar.getSelectedItem());
 }else if((_edit).equals("5")) { 
mostCurrent._edar5.setText(mostCurrent._listar.GetItem((int) (0))+" "+mostCurrent._listar.getSelectedItem());
 }else if((_edit).equals("6")) { 
mostCurrent._edar6.setText(mostCurrent._listar.GetItem((int) (0))+" "+mostCurrent._listar.getSelectedItem());
 }else if((_edit).equals("7")) { 
mostCurrent._edar7.setText(mostCurrent._listar.GetItem((int) (0))+" "+mostCurrent._listar.getSelectedItem());
 }else if((_edit).equals("8")) { 
mostCurrent._edar8.setText(mostCurrent._listar.GetItem((int) (0))+" "+mostCurrent._listar.getSelectedItem());
 }else if((_edit).equals("9")) { 
mostCurrent._edar9.setText(mostCurrent._listar.GetItem((int) (0))+" "+mostCurrent._listar.getSelectedItem());
 }else if((_edit).equals("10")) { 
mostCurrent._edar10.setText(mostCurrent._listar.GetItem((int) (0))+" "+mostCurrent._listar.getSelectedItem());
 };
mostCurrent._pnimagen.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The spinner is emptied here, and the next brand handler refills it.
mostCurrent._listar.Clear();
mostCurrent._pndatos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnaromas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnresultados.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btleer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btcalcular.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbweb1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edfichero.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pnaromas_click();
return "";
}
public static String  _listview1_itemclick (int _position,Object _value) throws Exception{
// Checks the network again, since it may have changed after the overlay opened.
_checkwifi();
if ((mostCurrent._ph.GetDataState()).equals("CONNECTED") == false && _conectado==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No hay conexión a internet, conecta la red wifi o datos","Sin conexión",mostCurrent.activityBA);
 }else {
// The entry at the clicked position is appended to the download base. Its text from the 17th
// character on, with %20 turned into spaces, becomes the local name under Compartidos. Example: an
// entry whose part after the first 16 characters is "Mi%20receta.rca" is saved as "Compartidos/Mi
// receta.rca". An entry shorter than 16 characters makes substring throw.
_linkweb = "https://dl.dropboxusercontent.com/s/"+BA.ObjectToString(mostCurrent._lstfichero.Get(_position));
_nombrefichero = BA.ObjectToString(mostCurrent._lstfichero.Get(_position));
_nombrefichero = _nombrefichero.substring((int) (16));
_nombrefichero = _nombrefichero.replace("%20"," ");
_fichagrabar = "Compartidos/"+_nombrefichero;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Bajando receta, espere");
_convertfichero = anywheresoftware.b4a.keywords.Common.True;
_startconexion();
 };
return "";
}
public static String  _loadtablefromcsv(String _dir,String _filename,boolean _isfromassets) throws Exception{
// After Initialize, the field is replaced by the list LoadCSV returns, each item one row split on
// ";" as a String array. The brand handlers cast rows back to String[].
mostCurrent._listaaromas.Initialize();
mostCurrent._pnimagen.BringToFront();
mostCurrent._listaaromas = mostCurrent._stringutils1.LoadCSV(_dir,_filename,BA.ObjectToChar(";"));
return "";
}
public static String  _mezclar_click() throws Exception{
// Switches the shared top bar to mix mode: the recipe tabs and picker are hidden, the name field
// is cleared, and the recipe buttons are swapped for the mix buttons. _lbmezcla_click shows the
// mix view itself.
mostCurrent._scrdatos.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrresult.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnimagen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edfichero.setText("");
mostCurrent._lbtitulo.setText("NOMBRE DE LA MEZCLA:");
mostCurrent._btleer.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btcalcular.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btgrabar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blleerliq.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btcalcliq.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btgrabliq.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _mltot_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._mltot.getText()).equals("")) { 
mostCurrent._mltot.setText("0");};
return "";
}
public static String  _mltot_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _moleculas_click() throws Exception{
// Rows 6 to 8 of the CSV, handled the same way _atmos_click handles rows 0 to 2.
_firstrow1 = (String[])(mostCurrent._listaaromas.Get((int) (6)));
_proporcion = (String[])(mostCurrent._listaaromas.Get((int) (7)));
_mipropor = (String[])(mostCurrent._listaaromas.Get((int) (8)));
mostCurrent._listar.Clear();
mostCurrent._listar.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_firstrow1));
mostCurrent._listar.setSelectedIndex((int) (0));
mostCurrent._listprop.Clear();
mostCurrent._listprop.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_proporcion));
mostCurrent._listmi.Clear();
mostCurrent._listmi.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_mipropor));
_atmos_longclick();
return "";
}
public static String  _nicodes_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._nicodes.getText()).equals("")) { 
mostCurrent._nicodes.setText("0");};
return "";
}
public static String  _nicodes_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _nueva_click() throws Exception{
int _r = 0;
// The visible mix view decides which form is reset. Each reset asks first, and answering No keeps
// all fields.
if (mostCurrent._scrliq.getVisible()) { 
_r = anywheresoftware.b4a.keywords.Common.Msgbox2("Los datos introducidos se borrarán si no ha grabado, ¿Desea crear una mezcla nueva?","A T E N C I Ó N","SI","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_limpiar2();
mostCurrent._ednotas.setText("Notas:");
// Mix defaults: liquids 1 and 2 at 50 % each and the rest at 0, so the percentage check passes at
// once; no nicotine; 10 ml in total.
mostCurrent._edliq1.setText(BA.ObjectToCharSequence(50));
mostCurrent._ednico1.setText(BA.ObjectToCharSequence(0));
mostCurrent._edliq2.setText(BA.ObjectToCharSequence(50));
mostCurrent._ednico2.setText(BA.ObjectToCharSequence(0));
mostCurrent._edliq3.setText(BA.ObjectToCharSequence(0));
mostCurrent._ednico3.setText(BA.ObjectToCharSequence(0));
mostCurrent._edliq4.setText(BA.ObjectToCharSequence(0));
mostCurrent._ednico4.setText(BA.ObjectToCharSequence(0));
mostCurrent._edliq5.setText(BA.ObjectToCharSequence(0));
mostCurrent._ednico5.setText(BA.ObjectToCharSequence(0));
mostCurrent._ednom1.setText(BA.ObjectToCharSequence(""));
mostCurrent._ednom2.setText(BA.ObjectToCharSequence(""));
mostCurrent._ednom3.setText(BA.ObjectToCharSequence(""));
mostCurrent._ednom4.setText(BA.ObjectToCharSequence(""));
mostCurrent._ednom5.setText(BA.ObjectToCharSequence(""));
mostCurrent._edmltot.setText(BA.ObjectToCharSequence(10));
mostCurrent._edfichero.setText("");
 };
 }else {
_r = anywheresoftware.b4a.keywords.Common.Msgbox2("Los datos introducidos se borrarán si no ha grabado, ¿Desea crear una receta nueva?","A T E N C I Ó N","SI","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Recipe reset: the results are cleared and the saved defaults reload from config.cfg. Aroma 1
// starts at 5 % and the others at 0, with all names empty.
_limpiar();
_leerconfig_click();
mostCurrent._lbnotas.setText("Notas:");
mostCurrent._edar1.setText("");
mostCurrent._edar2.setText("");
mostCurrent._edar3.setText("");
mostCurrent._edar4.setText("");
mostCurrent._edar5.setText("");
mostCurrent._edar6.setText("");
mostCurrent._edar7.setText("");
mostCurrent._edar8.setText("");
mostCurrent._edar9.setText("");
mostCurrent._edar10.setText("");
mostCurrent._ar1.setText(BA.ObjectToCharSequence(5));
mostCurrent._ar2.setText(BA.ObjectToCharSequence(0));
mostCurrent._ar3.setText(BA.ObjectToCharSequence(0));
mostCurrent._ar4.setText(BA.ObjectToCharSequence(0));
mostCurrent._ar5.setText(BA.ObjectToCharSequence(0));
mostCurrent._ar6.setText(BA.ObjectToCharSequence(0));
mostCurrent._ar7.setText(BA.ObjectToCharSequence(0));
mostCurrent._ar8.setText(BA.ObjectToCharSequence(0));
mostCurrent._ar9.setText(BA.ObjectToCharSequence(0));
mostCurrent._ar10.setText(BA.ObjectToCharSequence(0));
// Returns to the base tab so the reloaded defaults are visible.
_btbase_click();
mostCurrent._edfichero.setText("");
 };
 };
return "";
}
public static String  _pausa(long _n) throws Exception{
// Busy-waits for _n seconds while still processing pending events
long _t = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// DateTime.getNow is in milliseconds, so _n = 2 loops until 2000 ms have passed. DoEvents lets
// queued UI messages run meanwhile.
while (!(anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_t+(_n*1000))) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
public static String  _pgtot_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._pgtot.getText()).equals("")) { 
mostCurrent._pgtot.setText("0");
// Same pairing as _basepg_focuschanged, but for the target ratio: PG 70 sets VG to 30.
mostCurrent._vgtot.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round(100-(double)(Double.parseDouble(mostCurrent._pgtot.getText())))));
 }else {
mostCurrent._vgtot.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round(100-(double)(Double.parseDouble(mostCurrent._pgtot.getText())))));
 };
return "";
}
public static String  _pgtot_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _pnaromas_click() throws Exception{
return "";
}
public static String  _pndatos_click() throws Exception{
return "";
}
public static String  _pndatos_longclick() throws Exception{
// Shows the main panel's height and width in pixels as a toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.NumberToString(mostCurrent._pnprincipal.getHeight())+" "+BA.NumberToString(mostCurrent._pnprincipal.getWidth()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _pnexterior_longclick() throws Exception{
return "";
}
public static String  _pnimagen_longclick() throws Exception{
return "";
}
public static String  _pnprincipal_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnresultados_click() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Creates fresh, empty wrappers for every view and list field of the current instance. LoadLayout
// in _activity_create binds the views to them afterwards.
mostCurrent._listar = new SpinnerWrapper();
mostCurrent._listaaromas = new List();
mostCurrent._listado = new ListViewWrapper();
mostCurrent._listprop = new SpinnerWrapper();
mostCurrent._listmi = new SpinnerWrapper();
mostCurrent._btcalcular = new ButtonWrapper();
mostCurrent._edfichero = new EditTextWrapper();
mostCurrent._btleer = new ButtonWrapper();
mostCurrent._pnimagen = new PanelWrapper();
mostCurrent._listatotal2 = new List();
mostCurrent._lbweb1 = new LabelWrapper();
mostCurrent._pnresultados = new PanelWrapper();
mostCurrent._pndatos = new PanelWrapper();
mostCurrent._pnaromas = new PanelWrapper();
mostCurrent._edliq1 = new EditTextWrapper();
mostCurrent._edliq2 = new EditTextWrapper();
mostCurrent._edliq3 = new EditTextWrapper();
mostCurrent._ednico1 = new EditTextWrapper();
mostCurrent._ednico2 = new EditTextWrapper();
mostCurrent._ednico3 = new EditTextWrapper();
mostCurrent._ednom1 = new EditTextWrapper();
mostCurrent._ednom2 = new EditTextWrapper();
mostCurrent._ednom3 = new EditTextWrapper();
mostCurrent._ednotas = new EditTextWrapper();
mostCurrent._edmltot = new EditTextWrapper();
mostCurrent._ednom4 = new EditTextWrapper();
mostCurrent._ednom5 = new EditTextWrapper();
mostCurrent._edliq4 = new EditTextWrapper();
mostCurrent._ednico4 = new EditTextWrapper();
mostCurrent._edliq5 = new EditTextWrapper();
mostCurrent._ednico5 = new EditTextWrapper();
mostCurrent._ar1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ar2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._basepg = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._basevg = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._connico = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._mltot = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._nicodes = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pgtot = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vgtot = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edar1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edar2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._listatotal = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._edar3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ar3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbnotas = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ar4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edar4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ar5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edar5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ar10 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ar6 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ar7 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ar8 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ar9 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edar10 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edar6 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edar7 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edar8 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edar9 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._listaconfig = new List();
mostCurrent._gotasconfig = new EditTextWrapper();
mostCurrent._basepgconfig = new EditTextWrapper();
mostCurrent._nicoenvgconfig = new EditTextWrapper();
mostCurrent._nicoenpgconfig = new EditTextWrapper();
mostCurrent._connicoconfig = new EditTextWrapper();
mostCurrent._nicodesconfig = new EditTextWrapper();
mostCurrent._pnconfig = new PanelWrapper();
mostCurrent._basevgconfig = new EditTextWrapper();
mostCurrent._lbnom1 = new LabelWrapper();
mostCurrent._lbnom2 = new LabelWrapper();
mostCurrent._lbnom3 = new LabelWrapper();
mostCurrent._lbnom4 = new LabelWrapper();
mostCurrent._lbnom5 = new LabelWrapper();
mostCurrent._lbnom10 = new LabelWrapper();
mostCurrent._lbnom6 = new LabelWrapper();
mostCurrent._lbnom7 = new LabelWrapper();
mostCurrent._lbnom8 = new LabelWrapper();
mostCurrent._lbnom9 = new LabelWrapper();
mostCurrent._scrar = new ScrollViewWrapper();
mostCurrent._listview1 = new ListViewWrapper();
mostCurrent._scrresult = new ScrollViewWrapper();
mostCurrent._scrdatos = new ScrollViewWrapper();
mostCurrent._scrliq = new ScrollViewWrapper();
mostCurrent._pnexterior = new PanelWrapper();
mostCurrent._lbscala = new LabelWrapper();
mostCurrent._lbscala2 = new LabelWrapper();
mostCurrent._ph = new Phone();
mostCurrent._stringutils1 = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._lstfichero = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._btar = new ButtonWrapper();
mostCurrent._btbase = new ButtonWrapper();
mostCurrent._btres = new ButtonWrapper();
mostCurrent._btgrabar = new ButtonWrapper();
mostCurrent._btgrabliq = new ButtonWrapper();
mostCurrent._btcalcliq = new ButtonWrapper();
mostCurrent._blleerliq = new ButtonWrapper();
mostCurrent._lbtitulo = new LabelWrapper();
mostCurrent._totnico = new LabelWrapper();
mostCurrent._tgotnico = new LabelWrapper();
mostCurrent._totar1 = new LabelWrapper();
mostCurrent._totar2 = new LabelWrapper();
mostCurrent._totar3 = new LabelWrapper();
mostCurrent._totar4 = new LabelWrapper();
mostCurrent._totar5 = new LabelWrapper();
mostCurrent._totar6 = new LabelWrapper();
mostCurrent._totar7 = new LabelWrapper();
mostCurrent._totar8 = new LabelWrapper();
mostCurrent._totar9 = new LabelWrapper();
mostCurrent._totar10 = new LabelWrapper();
mostCurrent._tgota1 = new LabelWrapper();
mostCurrent._tgota2 = new LabelWrapper();
mostCurrent._tgota3 = new LabelWrapper();
mostCurrent._tgota4 = new LabelWrapper();
mostCurrent._tgota5 = new LabelWrapper();
mostCurrent._tgota6 = new LabelWrapper();
mostCurrent._tgota7 = new LabelWrapper();
mostCurrent._tgota8 = new LabelWrapper();
mostCurrent._tgota9 = new LabelWrapper();
mostCurrent._tgota10 = new LabelWrapper();
mostCurrent._totpg = new LabelWrapper();
mostCurrent._tgotpg = new LabelWrapper();
mostCurrent._totvg = new LabelWrapper();
mostCurrent._tgotvg = new LabelWrapper();
mostCurrent._lbliq1 = new LabelWrapper();
mostCurrent._lbliq2 = new LabelWrapper();
mostCurrent._lbliq3 = new LabelWrapper();
mostCurrent._lbliq4 = new LabelWrapper();
mostCurrent._lbliq5 = new LabelWrapper();
mostCurrent._lbgot1 = new LabelWrapper();
mostCurrent._lbgot2 = new LabelWrapper();
mostCurrent._lbgot3 = new LabelWrapper();
mostCurrent._lbgot4 = new LabelWrapper();
mostCurrent._lbgot5 = new LabelWrapper();
mostCurrent._lbnicotot = new LabelWrapper();
mostCurrent._pnmenu = new PanelWrapper();
mostCurrent._pnprincipal = new PanelWrapper();
mostCurrent._pnliquidos = new PanelWrapper();
mostCurrent._listaenlaces = new List();
mostCurrent._web = new Phone.PhoneIntents();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _startconexion() throws Exception{
// Both fields are set before StartService so the service has the address and an open target.
// OpenOutput with append false truncates an existing file of that name.
mostCurrent._conexion._url = _linkweb;
mostCurrent._conexion._target = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_fichagrabar,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,mostCurrent._conexion.getObject());
return "";
}
public static String  _tpa_click() throws Exception{
// Rows 3 to 5 of the CSV, handled the same way _atmos_click handles rows 0 to 2.
_firstrow1 = (String[])(mostCurrent._listaaromas.Get((int) (3)));
_proporcion = (String[])(mostCurrent._listaaromas.Get((int) (4)));
_mipropor = (String[])(mostCurrent._listaaromas.Get((int) (5)));
mostCurrent._listar.Clear();
mostCurrent._listar.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_firstrow1));
mostCurrent._listar.setSelectedIndex((int) (0));
mostCurrent._listprop.Clear();
mostCurrent._listprop.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_proporcion));
mostCurrent._listmi.Clear();
mostCurrent._listmi.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_mipropor));
_atmos_longclick();
return "";
}
public static String  _vgtot_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._vgtot.getText()).equals("")) { 
mostCurrent._vgtot.setText("0");
// Mirror of _pgtot_focuschanged: VG sets PG to 100 minus VG.
mostCurrent._pgtot.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round(100-(double)(Double.parseDouble(mostCurrent._vgtot.getText())))));
 }else {
mostCurrent._pgtot.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round(100-(double)(Double.parseDouble(mostCurrent._vgtot.getText())))));
 };
return "";
}
public static String  _vgtot_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}

/**
 * Raises activity_keypress for one key code. For Back it runs as a posted runnable; for other keys
 * onKeyDown calls it at once.
 */
private class HandleKeyDelayed implements Runnable {
		int kc;
        public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// No answer or true means the key is handled. False on Back finishes the activity, and
			// false on any other key lets onKeyDown fall through to the default handling.
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}

	}

/**
 * Menu item listener that raises eventName_click with the item title as sender and always reports
 * the click as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}

/**
 * Polls until the root layout has been measured, then fixes the layout's size and starts
 * afterFirstLayout once.
 */
private static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the first layout is already done or when no instance is current, for
			// example after onPause has cleared mostCurrent.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means no layout pass has happened yet, so the check is retried every 5
            // ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copying the measured size into the layout params pins the root view to that size in
			// pixels.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
