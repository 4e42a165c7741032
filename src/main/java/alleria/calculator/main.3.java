package alleria.calculator;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

/**
 * Single screen of the calculator. Parsed inputs and results are kept in static fields, and every
 * static handler reaches the views through mostCurrent.
 */
public class main extends Activity implements B4AActivity {
	/**
	 * All static handlers dereference this reference, so it must point to the live instance before
	 * any of them runs.
	 */
	public static main mostCurrent;
	BA activityBA;

    public  anywheresoftware.b4a.objects.EditTextWrapper _ar1 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _ar2 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _basepg = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _basevg = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _connico = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _mltot = null;
 /**
  * Every millilitre result is multiplied by this value to give a drop count. At 0, every drop
  * field shows 0.
  */
 public static int _gotas = 0;
 public static String _fichero = "";
 /**
  * The _c fields hold the parsed inputs, the _d fields hold nicotine-base millilitres, and _g4 to
  * _g13 hold the millilitres of aromas 1 to 10.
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
  * When true, _btgrabar_click overwrites the file without asking and then sets this back to false.
  */
 public static boolean _regrabar = false;
 public anywheresoftware.b4a.objects.EditTextWrapper _nicodes = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _pgtot = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _vgtot = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _edfichero = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _edar1 = null;
 public anywheresoftware.b4a.objects.EditTextWrapper _edar2 = null;
 /**
  * The order of the Add calls in _btgrabar_click is the line layout of a saved .rca file.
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

/**
 * Reads every input, checks the PG/VG sums, and writes millilitres and drops for nicotine, each
 * aroma, PG and VG. _btgrabar_click also runs it before saving.
 */
public static String  _btcalcular_click() throws Exception{
		mostCurrent._btcalcular.RequestFocus();
		// Any empty or non-numeric field throws NumberFormatException here, before any result
		// changes, so unused aroma fields must hold a number such as 0.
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
		// This block runs only when base PG+VG and target PG+VG each add up to exactly 100.
		// Example: 18 nicotine in the base, 10 ml total and 6 wanted give d4=1.8, c3/d4≈3.33, and
		// at 50/50 d5≈d6≈1.67 ml. With 0 ml total, d4 is infinite and d5 and d6 become 0, or NaN
		// if the base is also 0.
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
		// Drop counts are taken from the two-decimal value just shown, not the raw result. For
		// example, 1.5 ml with _gotas=20 gives 30 drops.
		mostCurrent._tgota2.setText(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._totar2.getText())*_gotas));
		// The aroma numbers do not match the field numbers. Aromas 3 to 10 read _c14 to _c21 and
		// store _g6 to _g13, because _c10 and _c11 are the PG and VG targets. Example: 5 % of 30
		// ml is 1.5 ml.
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

        _btres_click();

        // This reads the _totnico text, so it must stay after that field is set.
        _vgmax = anywheresoftware.b4a.keywords.Common.Round2(_c5-_c8-_c9-_c10-_c14-_c15-_c16-_c17-_c18-_c19-_c20-_c21-(Double.parseDouble(mostCurrent._totnico.getText())*10.0),2);
        // Nombres de los aromas sin el nombre del fabricante ni de la categoría
        mostCurrent._lbnom1.setText(mostCurrent._edar1.getText());
        // The four removals are literal, case-sensitive and apply to every occurrence. Surrounding
        // spaces are kept, so "TPA Fresa" becomes " Fresa".
        mostCurrent._lbnom1.setText(mostCurrent._lbnom1.getText().replace("Atmos Lab",""));
        mostCurrent._lbnom1.setText(mostCurrent._lbnom1.getText().replace("TPA",""));
        mostCurrent._lbnom1.setText(mostCurrent._lbnom1.getText().replace("Seleccion Gourmet y moleculas",""));
        mostCurrent._lbnom1.setText(mostCurrent._lbnom1.getText().replace("Moleculas y Varios",""));
        // Aromas 2 to 10 repeat the same clean-up, each label copying its own edar field.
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

        // This test uses the rounded PG and VG shown. A negative amount means nicotine and aromas
        // need more liquid than the targets leave.
        if ((Double.parseDouble(mostCurrent._totvg.getText())<0)|| (Double.parseDouble(mostCurrent._totpg.getText())<0)){
		anywheresoftware.b4a.keywords.Common.Msgbox("Las proporciones PG,VG, Nicotina o aromas superan el l\u00edmite.","Revisa las proporciones",mostCurrent.activityBA);
		 // The reset targets add up to 100, so the next calculation passes the sum check. The
		 // results already shown stay as they were.
		 mostCurrent._vgtot.setText("30");
		 mostCurrent._pgtot.setText("70");
		_btbase_click();
		_limpiar();

        }
        }
        else
		{
			// When a sum check fails, only this message appears and no result field changes. A
			// save started from _btgrabar_click still goes ahead afterwards.
			anywheresoftware.b4a.keywords.Common.Msgbox("La proporci\u00f3n de PG/VG y base PG/VG debe sumar 100","Informaci\u00f3n",mostCurrent.activityBA);

		}

        return "";
    }

    /**
     * Focus goes to the activity and then to the file-name field. _btgrabar_click calls this
     * before recalculating.
     */
    public static String  _btcalcular_down() throws Exception{
        mostCurrent._activity.RequestFocus();
        mostCurrent._edfichero.RequestFocus();

        return "";
    }
	
	

/**
 * Hides the image panel, re-enables the panels and buttons, and then refreshes the aroma and base
 * panels.
 */
public static String  _btcancel_click() throws Exception{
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

/**
 * Hides the configuration panel. Unlike _btcancel_click, it also enables the image panel and does
 * not call _pnaromas_click.
 */
public static String _btcancelarconfig_click() throws Exception{
		 mostCurrent._pnconfig.setVisible(false);
	   mostCurrent._pndatos.setEnabled(true);
	   mostCurrent._pnaromas.setEnabled(true);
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

    InputDialog.FileDialog dfn1;
    dfn1 = new InputDialog.FileDialog() ;
    CanvasWrapper.BitmapWrapper bs = new CanvasWrapper.BitmapWrapper();
    bs.Initialize(File.getDirAssets(),  "android48.png");
    dfn1.setFastScroll( true);
    dfn1.setFilePath( File.getDirDefaultExternal());
    // The dialog lists only .rca files in the default external folder, which is the same folder
    // _btgrabar_click saves to.
    dfn1.setFileFilter(".rca");

      // The inner if belongs to this one. Cancelling, or accepting with no name chosen, sends
      // nothing.
      if (dfn1.Show("Compartir receta","Aceptar","Cancelar","",mostCurrent.activityBA,(Bitmap) bs.getObject()) ==DialogResponse.POSITIVE)
          if (dfn1.getChosenName().length()>0){
              Common.ToastMessageShow("Para compartir, selecciona Correo electr\u00f3nico o Gmail", false);
              Phone.Email email2 = new Phone.Email();
              email2.To.Add("usuario@correo.example");
              email2.Subject = "Compartir receta";
              // The chosen name is joined to the default external folder, the same folder the
              // dialog was opened on.
              email2.Attachments.Add(File.Combine( File.getDirDefaultExternal(), dfn1.getChosenName()));
          Common.StartActivity(mostCurrent.activityBA, email2.GetIntent());
       }

return "";
	}
//VIENE DEL BOTON GRABAR
public static String _btgrabar_click() throws Exception{

        // Recalculating first refreshes the results shown. The file itself stores only inputs and
        // names, not the results.
        _btcalcular_down();

		_btcalcular_click(); // se recalcula antes de grabar

        // The typed name gets .rca appended, so an empty field saves as ".rca".
        _fichero = mostCurrent._edfichero.getText()+".rca"; // Le añadimos la extensión .rca al nombre del archivo.
//Code for writing to file
		mostCurrent._listatotal.Clear();

//Los controles los añadimos al List()  uno a uno. para que tenga la forma que necesitamos al leer el fichero.
		mostCurrent._listatotal.Add(mostCurrent._nicodes.getText());
		// Saved line order: 0 nicodes, 1 connico, 2 basepg, 3 basevg, 4 ar1, 5 ar2, 6 pgtot, 7
		// vgtot, 8 mltot, 9 to 11 edar1 to edar3, 12 ar3, 13 lbnotas, 14 and 15 ar4 and ar5, 16
		// and 17 edar4 and edar5, 18 to 22 ar6 to ar10, 23 to 27 edar6 to edar10. Reading relies
		// on these positions, so new entries belong at the end.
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
         // WriteList writes one item per line, so a line break inside the notes adds lines and
         // shifts every later position when the file is read back by line.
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
        // The empty cancel text hides that button. Only "SI" writes the file, and "No" leaves the
        // file untouched with no message.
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
    // In overwrite mode the existence check is skipped, and the flag is cleared so that the next
    // save asks again.
    File.WriteList(File.getDirDefaultExternal(), _fichero,mostCurrent._listatotal );
    anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u00a1La receta se ha modificado con \u00e9xito!",false);
    _regrabar=false;
}

    return "";
}
	}
