package alleria.calculator;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The static handlers reach views through this current instance.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static String[] _firstrow1 = null;
public static String[] _proporcion = null;
public static String[] _mipropor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcalcular = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edfichero = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _listar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btleer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnimagen = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edar1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edar2 = null;
public anywheresoftware.b4a.objects.collections.List _listaaromas = null;
public anywheresoftware.b4a.objects.StringUtils _stringutils1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbweb1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edar3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnresultados = null;
public anywheresoftware.b4a.objects.PanelWrapper _pndatos = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnaromas = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _listprop = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _listmi = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edar4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edar5 = null;
public static String _edit = "";
public anywheresoftware.b4a.objects.collections.List _lstfichero = null;
public anywheresoftware.b4a.phone.Phone _ph = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edar10 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edar6 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edar7 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edar8 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edar9 = null;
public alleria.calculator.conexion _conexion = null;
public static String _linkweb = "";
public static String _fichagrabar = "";
public static String _nombrefichero = "";
public static boolean _convertfichero = false;
public static boolean _conectado = false;
public static String  _listar_itemclick (int _position,Object _value) throws Exception{
// _edit picks which of the ten aroma fields receives the text: the spinner's first item, a space,
// then the chosen item. If no case matches, no field changes, but the panels and buttons below are
// still re-enabled.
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
// Clear comes after the selected item has been read above. Clearing first would lose the
// selection.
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
_checkwifi();
// The download goes ahead if either mobile data reports CONNECTED or _conectado is true.
// _checkwifi runs just before this test.
if ((mostCurrent._ph.GetDataState()).equals("CONNECTED") == false && _conectado==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No hay conexión a internet, conecta la red wifi o datos","Sin conexión",mostCurrent.activityBA);
 }else {
// _position indexes _lstfichero, so the clicked row and the list must stay in the same order.
_linkweb = "https://dl.dropboxusercontent.com/s/"+BA.ObjectToString(mostCurrent._lstfichero.Get(_position));
_nombrefichero = BA.ObjectToString(mostCurrent._lstfichero.Get(_position));
// Drops the first 16 characters of the list entry, so an entry shorter than 16 characters throws
// here. The rest becomes the local file name.
_nombrefichero = _nombrefichero.substring((int) (16));
// URL-encoded spaces become real spaces in the saved name, e.g. "a%20b" is saved as "a b".
_nombrefichero = _nombrefichero.replace("%20"," ");
_fichagrabar = "Compartidos/"+_nombrefichero;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Bajando receta, espere");
// Set before the connection starts, so it is already true when the service runs.
_convertfichero = anywheresoftware.b4a.keywords.Common.True;
_startconexion();
 };
return "";
}
public static String  _loadtablefromcsv(String _dir,String _filename,boolean _isfromassets) throws Exception{
mostCurrent._listaaromas.Initialize();
mostCurrent._pnimagen.BringToFront();
// Replaces the list initialized above. The CSV is split on ';'.
mostCurrent._listaaromas = mostCurrent._stringutils1.LoadCSV(_dir,"GourmetAromas.csv",BA.ObjectToChar(";"));
return "";
}
public static String  _mezclar_click() throws Exception{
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
// An empty field is reset to "0" when focus changes, so later numeric parsing never sees an empty
// string.
if ((mostCurrent._mltot.getText()).equals("")) { 
mostCurrent._mltot.setText("0");};
return "";
}
public static String  _mltot_textchanged(String _old,String _new) throws Exception{
// Every edit clears the previous results.
_limpiar();
return "";
}
public static String  _moleculas_click() throws Exception{
// Rows 6 to 8 of the loaded CSV feed the three spinners, so _listaaromas must hold at least nine
// rows or Get throws.
_firstrow1 = (String[])(mostCurrent._listaaromas.Get((int) (6)));
_proporcion = (String[])(mostCurrent._listaaromas.Get((int) (7)));
_mipropor = (String[])(mostCurrent._listaaromas.Get((int) (8)));
mostCurrent._listar.Clear();
mostCurrent._listar.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_firstrow1));
// Index 0 is selected, so the first entry is preselected. This needs a non-empty row.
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
// The visible scroll view decides which form is reset: the mixture form or the recipe form.
// Nothing changes unless the user answers SI.
if (mostCurrent._scrliq.getVisible()) { 
_r = anywheresoftware.b4a.keywords.Common.Msgbox2("Los datos introducidos se borrarán si no ha grabado, ¿Desea crear una mezcla nueva?","A T E N C I Ó N","SI","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_limpiar2();
mostCurrent._ednotas.setText("Notas:");
// Mixture defaults: two 50/50 liquids with no nicotine, and a total of 10.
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
// Recipe defaults: first aroma at 5, the other nine at 0.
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
_btbase_click();
mostCurrent._edfichero.setText("");
 };
 };
return "";
}
public static String  _pausa(long _n) throws Exception{
// Busy-waits for _n seconds while still processing pending events
long _t = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Loops until the current time passes start + n*1000 ms, e.g. n = 2 waits just over 2000 ms.
while (!(anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_t+(_n*1000))) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
public static String  _pgtot_focuschanged(boolean _hasfocus) throws Exception{
if ((mostCurrent._pgtot.getText()).equals("")) { 
mostCurrent._pgtot.setText("0");
// The two fields stay complementary to 100 and the result is rounded, e.g. 30 gives 70. An empty
// field becomes "0" first, so the partner becomes 100. Any other non-numeric text makes
// parseDouble throw.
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
public static String  _process_globals() throws Exception{
return "";
}
public static String  _startconexion() throws Exception{
// The URL and the output stream must be set on the service module before StartService, because the
// service reads them once it starts.
mostCurrent._conexion._url = _linkweb;
// Append is False, so an existing file with the same name under Compartidos is overwritten.
mostCurrent._conexion._target = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_fichagrabar,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._conexion.getObject()));
return "";
}
public static String  _tpa_click() throws Exception{
// Same layout as _moleculas_click but using rows 3 to 5, so at least six rows must be loaded.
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
// Mirror of _pgtot_focuschanged, e.g. 70 gives 30.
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

private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// Only the activity that posted this message raises resume. The weak reference does
			// not keep a destroyed instance alive.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}

private class HandleKeyDelayed implements Runnable {
		int kc;
        public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the key was handled. Otherwise Back finishes the
			// activity and any other key is left to the default handling.
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}

	}

private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the sender of "<eventName>_click". Returning true marks
			// the click as consumed.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}

private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // Polls every 5 ms until the layout has a width, then pins its size to the measured
            // values.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before calling afterFirstLayout, so a poll already queued returns immediately
			// and the first-layout work runs once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

}
