package alleria.calculator;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class main extends Activity implements B4AActivity{

public static main mostCurrent;
public static String _ficheroconfig = "";
public static String _fichero4 = "";
public static boolean _regrabar = false;
BA activityBA;
public EditTextWrapper _ar1 = null;
public EditTextWrapper _ar2 = null;
public EditTextWrapper _basepg = null;
public EditTextWrapper _basevg = null;
public EditTextWrapper _connico = null;
public EditTextWrapper _mltot = null;
public EditTextWrapper _nicodes = null;
public EditTextWrapper _pgtot = null;
public EditTextWrapper _vgtot = null;
public ButtonWrapper _btcalcular = null;
public EditTextWrapper _edfichero = null;
public ButtonWrapper _btleer = null;
public PanelWrapper _pnimagen = null;
public EditTextWrapper _edar1 = null;
public EditTextWrapper _edar2 = null;
public List _listatotal = null;
public List _listatotal2 = null;
public List _listaconfig = null;
public LabelWrapper _lbweb1 = null;
public EditTextWrapper _edar3 = null;
public EditTextWrapper _ar3 = null;
public EditTextWrapper _gotasconfig = null;
public EditTextWrapper _basepgconfig = null;
public EditTextWrapper _nicoenvgconfig = null;
public EditTextWrapper _nicoenpgconfig = null;
public EditTextWrapper _connicoconfig = null;
public EditTextWrapper _nicodesconfig = null;
public PanelWrapper _pnconfig = null;
public EditTextWrapper _basevgconfig = null;
public PanelWrapper _pnresultados = null;
public PanelWrapper _pndatos = null;
public PanelWrapper _pnaromas = null;
public EditTextWrapper _lbnotas = null;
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
public EditTextWrapper _ar4 = null;
public EditTextWrapper _edar4 = null;
public EditTextWrapper _ar5 = null;
public EditTextWrapper _edar5 = null;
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
public EditTextWrapper _ar10 = null;
public EditTextWrapper _ar6 = null;
public EditTextWrapper _ar7 = null;
public EditTextWrapper _ar8 = null;
public EditTextWrapper _ar9 = null;
public EditTextWrapper _edar10 = null;
public EditTextWrapper _edar6 = null;
public EditTextWrapper _edar7 = null;
public EditTextWrapper _edar8 = null;
public EditTextWrapper _edar9 = null;

	/**
	 * Saves the seven config fields in a fixed order to Config.cfg in DirDefaultExternal. That
	 * order is the file format, one value per line.
	 */
	public static String _btgrabarconfig_click() throws Exception{
_ficheroconfig = "Config.cfg";
mostCurrent._listaconfig.Clear();
mostCurrent._listaconfig.Add(mostCurrent._nicodesconfig.getText());
mostCurrent._listaconfig.Add(mostCurrent._connicoconfig.getText());
mostCurrent._listaconfig.Add(mostCurrent._nicoenpgconfig.getText());
mostCurrent._listaconfig.Add(mostCurrent._nicoenvgconfig.getText());
mostCurrent._listaconfig.Add(mostCurrent._basepgconfig.getText());
mostCurrent._listaconfig.Add(mostCurrent._basevgconfig.getText());
mostCurrent._listaconfig.Add(mostCurrent._gotasconfig.getText());
// An existing file is deleted before the write, so the new list replaces it completely.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_ficheroconfig)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_ficheroconfig);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_ficheroconfig,mostCurrent._listaconfig);
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_ficheroconfig,mostCurrent._listaconfig);
 };
// Reads the file just written back in before the panels are re-enabled.
_leerconfig_click();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("La configuración se ha grabado con éxito.",anywheresoftware.b4a.keywords.Common.True);
// Closes the config panel and re-enables the panels and controls behind it.
mostCurrent._pnconfig.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pndatos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnaromas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnimagen.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnresultados.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Switches to the base view once config is closed.
_btbase_click();
mostCurrent._btleer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btcalcular.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbweb1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edfichero.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btgrabliq_click() throws Exception{
int _result = 0;
// These run before the fields are read, so anything they write into the fields is what gets saved.
_btcalcular_down();
_btcalcliq_click();
// The recipe name gets ".rcp" appended: "fresa" is saved as "fresa.rcp" in DirDefaultExternal.
_fichero4 = mostCurrent._edfichero.getText()+".rcp";
mostCurrent._listatotal2.Clear();
// Save order is 5 liquid values, 5 nicotine values, 5 names, notes, total ml, then three literal
// "0" entries, 20 lines in all. Any reader of these files depends on this order.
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
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("El fichero ya existe, ¿Quiere reemlazarlo?","A T E N C I Ó N","SI","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Only "SI" overwrites. "No" or closing the box leaves the old file and shows no toast.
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
/**
 * Focus goes to the activity first, then to _edfichero, so the field that was being edited gives
 * up focus.
 */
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
/**
 * Lets the user pick a ".rca" file in DirDefaultExternal to load into the form, or to delete it.
 */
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
// Aceptar returns POSITIVE, Cancelar returns CANCEL and Borrar returns NEGATIVE. Cancel matches
// neither branch below, so nothing happens.
_re = _mydialog.Show("ABRIR o BORRAR","Aceptar","Cancelar","Borrar",mostCurrent.activityBA,_icon.getObject());
// "Borrar" button: delete the chosen file after confirmation
if (_re==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE && _mydialog.getChosenName().length()>0) { 
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("El fichero se eliminará, ¿Está seguro?","A T E N C I Ó N","SI","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Deletes from the dialog's own path together with the chosen name.
anywheresoftware.b4a.keywords.Common.File.Delete(_mydialog.getFilePath(),_mydialog.getChosenName());
 };
 };
if (_re==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _mydialog.getChosenName().length()>0) { 
// Strips the extension: "fresa.rca" becomes "fresa". Each replace removes every match, so the last
// one also drops any other dot, and "a.b.rca" becomes "ab".
mostCurrent._edfichero.setText("");
mostCurrent._edfichero.setText(_mydialog.getChosenName());
mostCurrent._edfichero.setText(mostCurrent._edfichero.getText().replace(".rca",""));
mostCurrent._edfichero.setText(mostCurrent._edfichero.getText().replace(".rc",""));
mostCurrent._edfichero.setText(mostCurrent._edfichero.getText().replace(".r",""));
mostCurrent._edfichero.setText(mostCurrent._edfichero.getText().replace(".",""));
mostCurrent._listatotal.Clear();
// Record layout read back from the file: index 0 to 3 base and nicotine fields, 4 and 5 _ar1 and
// _ar2, 6 to 8 totals, 9 to 11 _edar1 to _edar3, 12 _ar3, 13 notes, 14 to 17 _ar4, _ar5, _edar4,
// _edar5.
mostCurrent._listatotal = anywheresoftware.b4a.keywords.Common.File.ReadList(_mydialog.getFilePath(),_mydialog.getChosenName());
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
// Swaps an older label text for the current one. Text that already holds the new wording is left
// as it is, so loading again changes nothing.
mostCurrent._lbnom1.setText(BA.ObjectToCharSequence(mostCurrent._lbnom1.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
mostCurrent._lbnom2.setText(BA.ObjectToCharSequence(mostCurrent._lbnom2.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
mostCurrent._lbnom3.setText(BA.ObjectToCharSequence(mostCurrent._lbnom3.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
mostCurrent._lbnom4.setText(BA.ObjectToCharSequence(mostCurrent._lbnom4.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
mostCurrent._lbnom5.setText(BA.ObjectToCharSequence(mostCurrent._lbnom5.getText().replace("Moleculas y Varios","Seleccion Gourmet y moleculas")));
// Only a list of more than 23 entries fills _ar6 to _ar10 from indexes 18 to 22 and _edar6 to
// _edar10 from 23 to 27.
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
// Recalculates only after every field above has been filled, so the results use the loaded values.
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
/**
 * Marks the results tab with the lighter grey (171) and the other two with the darker one (105),
 * then shows only the results scroll view.
 */
public static String  _btres_click() throws Exception{
mostCurrent._btar.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(255),(int)(105),(int)(105),(int)(105)));
mostCurrent._btbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(255),(int)(105),(int)(105),(int)(105)));
mostCurrent._btres.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(255),(int)(171),(int)(171),(int)(171)));
mostCurrent._scrliq.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrresult.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrdatos.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrar.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Closes _pnexterior, re-enables the controls it covered and returns to the results view.
 */
public static String  _btsalir_click() throws Exception{
mostCurrent._pnexterior.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pndatos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnaromas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnresultados.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btleer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btcalcular.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbweb1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edfichero.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Sent to back as well as hidden, so it no longer sits above the other views.
mostCurrent._pnexterior.SendToBack();
_btres_click();
_imgmenu_click();
return "";
}
}
