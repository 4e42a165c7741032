package alleria.calculator;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Calculator screen. Its handlers are static, so they reach the views only through mostCurrent,
 * the instance currently on screen.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;
    /**
     * Drops per millilitre used for the drop counts. It is 0 as declared here, and while it stays
     * 0 every drop count shows 0.
     */
    public static int _gotas = 0;
    /**
     * Number, kept as text, of the slot ("1" to "10") whose button opened the aroma table.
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
	
public static String  _blleerliq_click() throws Exception{
 
File.ListFiles(File.getDirDefaultExternal());
anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog _dialog1=new anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog();
 anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
icon.Initialize(File.getDirAssets(), "android48.png");
_dialog1.setFastScroll(true);
_dialog1.setFilePath(File.getDirDefaultExternal());
_dialog1 .setFileFilter(".rcp");

// "Aceptar" returns POSITIVE and opens the file, and "Borrar" returns NEGATIVE and deletes it.
// Both branches also require a chosen name, so nothing happens without a selection.
int result = _dialog1.Show("ABRIR o BORRAR", "Aceptar", "Cancelar", "Borrar", mostCurrent.activityBA, icon.getObject());
     
     
    //borrando datos
       if (result == Common.DialogResponse.NEGATIVE && _dialog1.getChosenName().length()>0) {
    	 // Deleting needs a second confirmation with "SI". The empty middle label leaves only two
    	 // answers.
    	 if (Common.Msgbox2("El fichero se eliminará, ¿Está seguro?", "A T E N C I Ó N", "SI", "", "No", (Bitmap) Common.Null,mostCurrent.activityBA)==(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
         File.Delete(File.getDirDefaultExternal(), _dialog1.getChosenName());
     };
                      }
           
    
 
 //si usuario elige un fichero
     if (result==Common.DialogResponse.POSITIVE && _dialog1.getChosenName().length() >0) {
   //asignacion de datos al panel
    mostCurrent._edfichero.setText("");
  // Clearing the field first means the stripped name below starts from the chosen file name alone.
  mostCurrent._edfichero.setText(_dialog1 .getChosenName());
//limpiado del nombre del archivo
    mostCurrent._edfichero.setText( mostCurrent._edfichero.getText().replace(".rcp", ""));
    // Longest suffix first: stripping ".r" before ".rcp" would leave "cp" behind. The last step
    // drops every remaining dot, so "mix.v2.rcp" becomes "mixv2".
    mostCurrent._edfichero.setText( mostCurrent._edfichero.getText().replace(".rc", ""));
     mostCurrent._edfichero.setText( mostCurrent._edfichero.getText().replace(".r", ""));
     mostCurrent._edfichero.setText( mostCurrent._edfichero.getText().replace(".", ""));
   //fin de limipieza
     mostCurrent._listatotal2.Clear();
// declaracion de lectura de archivo rcp alleria / asignacion de datos "valores"
  mostCurrent._listatotal2 = File.ReadList(File.getDirDefaultExternal(),_dialog1 .getChosenName());
    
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
   
 
   
    // Recalculates at once so the results match the loaded values. If the percentages do not add
    // up to 100, the warning appears and the toast below still follows.
    _btcalcliq_click();
     Common.ToastMessageShow("¡La mezcla se ha leido con éxito!", false);
 }
return "";
}
public static String  _blleerliq_down() throws Exception{
 
  // Runs on touch-down, before the click. Focus moves to the activity and then to the file name
  // field, so it leaves whichever field was being edited.
  mostCurrent._activity.RequestFocus();
  mostCurrent._edfichero.RequestFocus();
return "";
}
public static String  _btar_click() throws Exception{
 
// Tab switch. The chosen tab turns lighter grey (171) while the others go dark (105), and only its
// scroll view is shown.
mostCurrent._btar.setColor(Colors.ARGB((int) (255),(int) (171),(int) (171),(int) (171)));
  mostCurrent._btbase.setColor(Colors.ARGB((int) (255),(int) (105),(int) (105),(int) (105)));;
  mostCurrent._btres.setColor(Colors.ARGB((int) (255),(int) (105),(int) (105),(int) (105)));;
mostCurrent._scrliq.setVisible(false);
mostCurrent._scrresult.setVisible(false);
  mostCurrent._scrdatos.setVisible(false);
 mostCurrent._scrar.setVisible(true);
return "";
}
public static String  _btar1_click() throws Exception{
 
// The aroma table opens as an overlay over the image panel. The other panels and buttons are
// disabled so input reaches only the overlay, and nothing in this handler enables them again.
mostCurrent._pnimagen.setVisible(true);
 mostCurrent._pnimagen.BringToFront();
 
 _loadtablefromcsv(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GourmetAromas.csv",true);
// Records which aroma slot the table choice belongs to. Each _btarN handler differs only in this
// value.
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
 
mostCurrent._btar.setColor(Colors.ARGB((int) (255),(int) (105),(int) (105),(int) (105)));;
  mostCurrent._btbase.setColor(Colors.ARGB((int) (255),(int) (171),(int) (171),(int) (171)));;
  mostCurrent._btres.setColor(Colors.ARGB((int) (255),(int) (105),(int) (105),(int) (105)));;
mostCurrent._scrliq.setVisible(false);
mostCurrent._scrresult.setVisible(false);
  mostCurrent._scrdatos.setVisible(true);
 mostCurrent._scrar.setVisible(false);
return "";
}
/**
 * Turns the five percentages into volumes, drop counts and the nicotine level of the mix.
 */
public static String  _btcalcliq_click() throws Exception{
double t=0,m1=0,m2=0,m3=0,m4=0,m5=0,ml1,ml2,ml3,ml4,ml5;
 // The calculation runs only when the five percentages add up to exactly 100. An empty or
 // non-numeric field makes parseDouble throw before this check, and the same applies below to the
 // total and nicotine fields.
 if ((Double.parseDouble(mostCurrent._edliq1.getText())+Double.parseDouble(mostCurrent._edliq2.getText())+Double.parseDouble(mostCurrent._edliq3.getText())+Double.parseDouble(mostCurrent._edliq4.getText())+Double.parseDouble(mostCurrent._edliq5.getText()))==100) {
    //inico de calculo de concentracion
  t=Double.parseDouble(mostCurrent._edmltot.getText());
  // Each liquid's nicotine value weighted by its share of the mix. For example, 18 at 50 %
  // contributes 9, and the sum is shown rounded to one decimal.
  ml1=Double.parseDouble(mostCurrent._ednico1.getText())*Double.parseDouble(mostCurrent._edliq1.getText())/100;
  ml2=Double.parseDouble(mostCurrent._ednico2.getText())*Double.parseDouble(mostCurrent._edliq2.getText())/100;
  ml3=Double.parseDouble(mostCurrent._ednico3.getText())*Double.parseDouble(mostCurrent._edliq3.getText())/100;
  ml4=Double.parseDouble(mostCurrent._ednico4.getText())*Double.parseDouble(mostCurrent._edliq4.getText())/100;
  ml5=Double.parseDouble(mostCurrent._ednico5.getText())*Double.parseDouble(mostCurrent._edliq5.getText())/100;
   // Volume of each liquid in the total. For example, 30 % of 60 ml gives 18 ml.
   m1=Double.parseDouble(mostCurrent._edliq1.getText())*t/100;
   m2=Double.parseDouble(mostCurrent._edliq2.getText())*t/100;
   m3=Double.parseDouble(mostCurrent._edliq3.getText())*t/100;
   m4=Double.parseDouble(mostCurrent._edliq4.getText())*t/100;
   m5=Double.parseDouble(mostCurrent._edliq5.getText())*t/100;
   
  mostCurrent._lbliq1.setText(m1);
  mostCurrent._lbliq2.setText(m2);
  mostCurrent._lbliq3.setText(m3);
  mostCurrent._lbliq4.setText(m4);
  mostCurrent._lbliq5.setText(m5);
 
  // Drops are the volume times _gotas, rounded to a whole number. For example, 18 ml at 20 drops
  // per ml gives 360.
  mostCurrent._lbgot1.setText(Common.Round(m1* _gotas));
    mostCurrent._lbgot2.setText(Common.Round(m2* _gotas));
    mostCurrent._lbgot3.setText(Common.Round(m3* _gotas));
    mostCurrent._lbgot4.setText(Common.Round(m4* _gotas));
    mostCurrent._lbgot5.setText(Common.Round(m5* _gotas));
    mostCurrent._lbnicotot.setText(Common.Round2(ml1+ml2+ml3+ml4+ml5,1));
  
     }
else{
  // Nothing is recalculated here, so the labels keep their previous results.
  Common.Msgbox("La suma de los líquidos 1, 2, 3, 4 y 5 debe sumar 100 %", "Información", mostCurrent.activityBA);  
 }
return "";
}
public static String  _btcalcliq_down() throws Exception{
 
  mostCurrent._activity.RequestFocus();
  mostCurrent._edfichero.RequestFocus();
return "";
}
}
