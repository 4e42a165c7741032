package alleria.calculator;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

/**
 * Activity whose event handlers are all static and reach the widgets through mostCurrent, so every
 * handler needs mostCurrent set to the live instance.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;
	public PanelWrapper _pnaromas = null;
	public EditTextWrapper _basepg = null;
	public EditTextWrapper _basevg = null;
	public ButtonWrapper _btcalcular = null;
	public EditTextWrapper _connico = null;
	public EditTextWrapper _nicodes = null;
	public ScrollViewWrapper _scrar = null;
	public EditTextWrapper _pgtot = null;
	public EditTextWrapper _vgtot = null;
	public ButtonWrapper _btleer = null;
	public ListViewWrapper _listado = null;
	public EditTextWrapper _edfichero = null;
	public SpinnerWrapper _listar = null;
	public EditTextWrapper _edar1 = null;
	public EditTextWrapper _edar2 = null;
	public EditTextWrapper _edar3 = null;
	public List _listaconfig = null;
	public EditTextWrapper _gotasconfig = null;
	public EditTextWrapper _basepgconfig = null;
	public EditTextWrapper _nicoenvgconfig = null;
	public EditTextWrapper _nicoenpgconfig = null;
	public EditTextWrapper _connicoconfig = null;
	public EditTextWrapper _nicodesconfig = null;
	public EditTextWrapper _basevgconfig = null;
	public PanelWrapper _pndatos = null;
	public PanelWrapper _pnresultados = null;
	public ListViewWrapper _listview1 = null;
	public EditTextWrapper _edar4 = null;
	public EditTextWrapper _edar5 = null;
	public ScrollViewWrapper _scrresult = null;
	public ScrollViewWrapper _scrdatos = null;
	public ScrollViewWrapper _scrliq = null;
	public PanelWrapper _pnexterior = null;
	public LabelWrapper _lbscala = null;
	public LabelWrapper _lbscala2 = null;
	public Phone _ph = null;
	public LabelWrapper _lbweb1 = null;
	public PanelWrapper _pnimagen = null;
	public EditTextWrapper _edar10 = null;
	public EditTextWrapper _edar6 = null;
	public EditTextWrapper _edar7 = null;
	public EditTextWrapper _edar8 = null;
	public EditTextWrapper _edar9 = null;
	/**
	 * Drops per ml. _leerconfig_click sets it from the seventh config line, or to 20 when no
	 * config file exists.
	 */
	public static int _gotas = 0;
	public static String _edit = "";
	public static String _linkweb = "";
	public static String _fichagrabar = "";
	public static boolean _convertfichero = false;
	public static boolean _conectado = false;

public static String _help_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Pulsa sobre los títulos amarillos para ver la descripción de cada casilla.","Ayuda",mostCurrent.activityBA);
 return "";
}
/**
 * The image handlers only forward to the matching label handler, so an icon and its text always
 * behave the same.
 */
public static String  _imgayuda_click() throws Exception{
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
// The menu is pinned to the left edge. The main panel then moves right by the menu width plus a 5
// px gap, so a 200 px menu puts it at 205.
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
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._web.OpenBrowser("http://www.gourmetvapours.com/epages/940459585.sf/es_ES/?ObjectPath=/Shops/940459585/Categories/Category2"));
return "";
}
/**
 * Label1 to label9 and label19 all show the aroma help text from _label5_click.
 */
public static String  _label1_click() throws Exception{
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
// _imgmenu_click toggles the menu. Menu-item handlers call it first so the menu closes before
// their action runs; called with the menu hidden, it would open it instead.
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
// The Compartidos folder under the default external directory is created before anything else in
// this handler.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"Compartidos");
mostCurrent._pnexterior.setVisible(anywheresoftware.b4a.keywords.Common.True);
// This brings the overlay above the other panels so it receives the touches.
mostCurrent._pnexterior.BringToFront();
mostCurrent._scrliq.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrresult.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrdatos.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnimagen.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each control disabled here is enabled again in _listado_itemclick. Keep the two lists matched,
// or a control stays locked after the overlay closes.
mostCurrent._pndatos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnaromas.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnresultados.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btleer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btcalcular.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbweb1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edfichero.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)));
mostCurrent._lbscala.setTextSize((float) (14));
mostCurrent._listview1.getTwoLinesLayout().Label.setTextColor(mostCurrent._lbscala.getTextColor());
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextColor(mostCurrent._lbscala2.getTextColor());
mostCurrent._listview1.getTwoLinesLayout().Label.setTextSize(mostCurrent._lbscala.getTextSize());
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextSize((float) (mostCurrent._lbscala.getTextSize()+1));
// Entries from an earlier run are removed so the list is not duplicated.
mostCurrent._listview1.Clear();
_checkwifi();
// The message appears only when mobile data is not reported as "CONNECTED" and _conectado is
// false. The flag is read after _checkwifi() has run.
if ((mostCurrent._ph.GetDataState()).equals("CONNECTED") == false && _conectado==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No hay conexión de red. Conecta la red Wi-Fi o datos","Sin conexión",mostCurrent.activityBA);
_btsubir_click();
 }else {
// Both names are assigned before _startconexion() is called.
mostCurrent._linkweb = "https://dl.dropboxusercontent.com/s/xxxxxxxxxxxxxxx/Enlaces2.txt";
mostCurrent._fichagrabar = "Enlaces2.lst";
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
// After _mezclar_click, the mix view is placed at the left edge and sized to the full screen width
// before it is shown.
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
/**
 * This runs on both gaining and losing focus, since hasfocus is not checked. Only the exact text
 * "Notas:" is cleared, so user text is kept.
 */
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
// config.cfg holds one value per line, in this order: desired nicotine, nicotine concentration,
// nicotine PG, nicotine VG, base PG, base VG and drops. It needs at least seven lines for Get(6)
// to succeed.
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
// The drops value is parsed as a double and truncated, so "20.7" gives 20. A non-numeric value
// throws NumberFormatException.
_gotas = (int) (Double.parseDouble(mostCurrent._gotasconfig.getText()));
 }else {
// Without a config file, only _gotas is set and the input fields keep their current text.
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
// The text is item 0 of _listar, a space, then the tapped name.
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
// The list is emptied so the next opening starts from a clean list.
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
}
