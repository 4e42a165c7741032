package alleria.calculator;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

/**
 * Every event handler reaches its views through mostCurrent, so each one needs a visible instance
 * and fails while the activity is paused.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
    public static WeakReference<Activity> previousOne;
	public static BA processBA;
public static String[] _firstrow1 = null;
public static String[] _proporcion = null;
public static String[] _mipropor = null;
public static boolean _primero = false;
public static boolean _siguiente = false;
public static boolean _convertfichero = false;
public static boolean _conectado = false;
    ActivityWrapper _activity;
	BA activityBA;
public SpinnerWrapper _listar = null;
public List _listaaromas = null;
public ListViewWrapper _listado = null;
public SpinnerWrapper _listprop = null;
public SpinnerWrapper _listmi = null;

	/**
	 * Holds the activity weakly, so a resume message still waiting to run does not keep a closed
	 * activity alive.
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
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
	}

    @Override
	public void onPause() {
		super.onPause();
        // Before the layout exists there is nothing to pause, and activityBA would still be null
        // below.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() +" **");
        // The pause event goes out while mostCurrent is still set, so the handler can still reach
        // the views.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an activity that is not finishing is remembered, because it may come back.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}

    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // The resume event is only posted once activityBA exists.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}

	private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	public static boolean isAnyActivityVisible() {
		// True only between onResume and onPause, while mostCurrent is set.
		return mostCurrent != null | false;
	}

public static String _activity_create(boolean _firstTime) throws Exception{
mostCurrent._activity.LoadLayout("Config2",mostCurrent.activityBA);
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
// Each scroll view gets the height of the panel named next to it, and that panel takes the scroll
// view's width.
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
mostCurrent._btar.setColor(Colors.ARGB(255,(int) (105),(int) (105),(int) (105)));
mostCurrent._btbase.setColor(Colors.ARGB(255,(int) (171),(int) (171),(int) (171)));
mostCurrent._btres.setColor(Colors.ARGB(255,(int) (105),(int) (105),(int) (105)));
_primero = true;
DateTime.setDateFormat("dd/MM/yyyy");
// the app stops working after a fixed expiry date
if (DateTime.getNow()>DateTime.DateParse("28/12/2026")) { 
Common.Msgbox("La aplicación ha caducado. Actualiza esta aplicación en Google Play","Información",mostCurrent.activityBA);
// Finish does not return, so the flags and the first-start check below still run.
mostCurrent._activity.Finish();
}else {
_leerconfig_click();
}
_convertfichero = false;
_siguiente = true;
_conectado = false;
// first start: show the release notes once, then leave a marker file
if (File.Exists(File.getDirDefaultExternal(),"inicio.inc")==false) { 
Common.Msgbox("Versión 1.7.2."+"\n"+"\n"+"Añadida la opción de compartir tus recetas directamente, a través de tu mail o gmail.","Novedades",mostCurrent.activityBA);
File.WriteList(File.getDirDefaultExternal(),"inicio.inc",mostCurrent._listatotal);
}
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// The back key is always consumed here, so it never closes the activity. If the liquids view, menu
// or image panel is showing, it first returns to the main panel.
if (mostCurrent._scrliq.getVisible()==false && mostCurrent._pnmenu.getVisible()==false && mostCurrent._pnimagen.getVisible()==false) { 
if (true) return true;
 }else {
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
if (_keycode==KeyCodes.KEYCODE_ENTER) { 
// This is only a warning; returning false leaves the Enter key to normal handling.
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
 * An empty field becomes "0" both when it gains and when it loses focus. Only fields 1 to 5 do
 * this; all ten clear results when edited.
 */
public static String  _ar1_focuschanged(boolean _hasfocus) throws Exception{
if (mostCurrent._ar1.getText().equals("")) { 
mostCurrent._ar1.setText((Object)("0"));
 };
return "";
}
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
mostCurrent._ar2.setText((Object)("0"));
 };
return "";
}
public static String  _ar2_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _ar3_focuschanged(boolean _hasfocus) throws Exception{
if (mostCurrent._ar3.getText().equals("")) { 
mostCurrent._ar3.setText((Object)("0"));
 };
return "";
}
public static String  _ar3_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _ar4_focuschanged(boolean _hasfocus) throws Exception{
if (mostCurrent._ar4.getText().equals("")) { 
mostCurrent._ar4.setText((Object)("0"));
 };
return "";
}
public static String  _ar4_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _ar5_focuschanged(boolean _hasfocus) throws Exception{
if (mostCurrent._ar5.getText().equals("")) { 
mostCurrent._ar5.setText((Object)("0"));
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
// Rows 0, 1 and 2 are parallel arrays: names, proportions and a second part shown after the
// proportion. The list needs at least three rows, and the arrays must be as long as the names
// array.
_firstrow1 = (String[])(mostCurrent._listaaromas.Get((int) (0)));
_proporcion = (String[])(mostCurrent._listaaromas.Get((int) (1)));
_mipropor = (String[])(mostCurrent._listaaromas.Get((int) (2)));
mostCurrent._listar.Clear();
mostCurrent._listar.AddAll(Common.ArrayToList(_firstrow1));
mostCurrent._listar.setSelectedIndex((int) (0));
mostCurrent._listprop.Clear();
mostCurrent._listprop.AddAll(Common.ArrayToList(_proporcion));
mostCurrent._listmi.Clear();
mostCurrent._listmi.AddAll(Common.ArrayToList(_mipropor));
// Rebuilds the visible list from the spinners just filled.
_atmos_longclick();
return "";
}
public static String  _atmos_longclick() throws Exception{
 int _i = 0;
 String _nombrearomas = "";
 String _proporaromas = "";
 String _datoaroma = "";
mostCurrent._listado.setVisible(true);
mostCurrent._listado.getTwoLinesLayout().setItemHeight(Common.DipToCurrent((int) (60)));
mostCurrent._listado.getTwoLinesLayout().Label.setTextColor(Colors.Black);
mostCurrent._listado.getTwoLinesLayout().Label.setTextSize((float) (Common.DipToCurrent((int) (50))));
mostCurrent._listado.getTwoLinesLayout().Label.setGravity(Gravity.CENTER);
mostCurrent._listado.setFastScrollEnabled(true);
mostCurrent._listado.Clear();
{
final int step5 = 1;
final int limit5 = (int) (_firstrow1.length-1);
_i = (int) (1) ;
// Index 0 is skipped; the loop runs from 1 to the last index of the names array.
for (;_i <= limit5 ;_i = _i + step5 ) {
_nombrearomas = mostCurrent._listar.GetItem(_i);
// Rows with an empty name are left out of the list.
if ((_nombrearomas).equals("") == false) { 
// The two parts are joined with no separator.
_proporaromas = mostCurrent._listprop.GetItem(_i)+mostCurrent._listmi.GetItem(_i);
// Each name needs an asset image with the same name, e.g. a name "X" loads "X.png".
_datoaroma = _nombrearomas+".png";
mostCurrent._listado.AddTwoLinesAndBitmap(_nombrearomas,_proporaromas,(android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),_datoaroma).getObject()));
 };
 }
};
return "";
}
public static String  _basepg_focuschanged(boolean _hasfocus) throws Exception{
// PG and VG always add up to 100. An empty PG becomes 0, so VG becomes 100. Text that is not a
// number makes parseDouble throw.
if (mostCurrent._basepg.getText().equals("")) { 
mostCurrent._basepg.setText((Object)("0"));
mostCurrent._basevg.setText((Object)(Common.Round(100-(double)(Double.parseDouble(mostCurrent._basepg.getText())))));
 }else {
// The result is rounded to a whole number, e.g. PG 69.6 gives VG 30.
mostCurrent._basevg.setText((Object)(Common.Round(100-(double)(Double.parseDouble(mostCurrent._basepg.getText())))));
 };
return "";
}
public static String  _basepg_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
public static String  _basevg_focuschanged(boolean _hasfocus) throws Exception{
// This mirrors the PG handler, e.g. VG 80 gives PG 20.
if (mostCurrent._basevg.getText().equals("")) { 
mostCurrent._basevg.setText((Object)("0"));
mostCurrent._basepg.setText((Object)(Common.Round(100-(double)(Double.parseDouble(mostCurrent._basevg.getText())))));
 }else {
mostCurrent._basepg.setText((Object)(Common.Round(100-(double)(Double.parseDouble(mostCurrent._basevg.getText())))));
 };
return "";
}
public static String  _basevg_textchanged(String _old,String _new) throws Exception{
_limpiar();
return "";
}
}
