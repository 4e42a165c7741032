/*
 * Works through the recipe screen using the default settings. Calculate turns the nicotine, the
 * PG/VG values and ten aroma percentages into millilitres and drops, and refuses proportions that
 * do not add up. Save writes a .rca file of 28 lines and asks before replacing one. Open lists
 * only .rca files, fills the form, recalculates, and rewrites a shorter file in full. Delete asks
 * first, and new recipe reloads config.cfg. The settings panel either saves config.cfg or is
 * cancelled. aromas returns the ten aroma percentage fields in slot order.
 */
package alleria.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import anywheresoftware.b4a.objects.EditTextWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** Calculate, save, open or delete, new recipe, settings. */
public class RecipeTest extends App {
    static EditTextWrapper[] aromas() {
        main m = main.mostCurrent;
        return new EditTextWrapper[] {m._ar1, m._ar2, m._ar3, m._ar4, m._ar5, m._ar6, m._ar7, m._ar8, m._ar9, m._ar10};
    }

    @Test
    public void calculateGivesMillilitresAndDrops() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        m._ar2.setText("2.5");
        m._edar1.setText("Atmos Lab Fresa");
        m._edar2.setText("TPA Coco");
        // An empty aroma field is expected to count as 0, as _totar6 shows.
        m._ar6.setText("");
        tap(m._btcalcular);
        assertEquals("0", text(m._totar6));
        // Under the defaults, 3 mg from an 18 mg base needs 5 ml, which gives a total of 30 ml.
        // Aroma 1 at 5 % is 1.5 ml and aroma 2 at 2.5 % is 0.75 ml. PG is 70 % of 30 = 21, less
        // half the nicotine (2.5) and the aromas (2.25), giving 16.25. VG is 9 − 2.5 = 6.5. Drops
        // are 20 per ml.
        assertEquals("5,100,1.5,30,0.75,15,0,0,16.25,325,6.5,130", texts(m._totnico, m._tgotnico, m._totar1, m._tgota1,
                m._totar2, m._tgota2, m._totar3, m._tgota3, m._totpg, m._tgotpg, m._totvg, m._tgotvg));
        // Names lose their brand prefix and gain a leading space; slot 3 has no name and stays
        // empty.
        assertEquals(" Fresa, Coco,", texts(m._lbnom1, m._lbnom2, m._lbnom3));
        assertVisible(true, m._btgrabar, m._scrresult);
    }

    @Test
    public void pgAndVgThatDoNotMake100AreRefused() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        // The first case sets _basepg to 45 against a base VG of 50, and the second sets _vgtot to
        // 45 against a PG target of 70. Each misses 100 and is refused, and the field is put back
        // before the next case.
        for (EditTextWrapper field : new EditTextWrapper[] {m._basepg, m._vgtot}) {
            field.setText("45");
            tap(m._btcalcular);
            assertEquals("La proporción de PG/VG y base PG/VG debe sumar 100", lastMessage());
            assertEquals("", text(m._totnico));
            assertVisible(false, m._btgrabar);
            field.setText(field == m._basepg ? "50" : "30");
        }
    }

    @Test
    public void tooMuchNicotineAndAromaResetsTheTargets() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        m._pgtot.setText("40");
        m._vgtot.setText("60");
        // The 40/60 split still adds to 100, but with aroma 1 at 40 % the parts exceed the limit,
        // so the app puts PG/VG back to 70/30 and leaves the results empty.
        m._ar1.setText("40");
        tap(m._btcalcular);
        assertEquals("Las proporciones PG,VG, Nicotina o aromas superan el límite.", lastMessage());
        assertEquals("70,30", texts(m._pgtot, m._vgtot));
        assertEquals("", text(m._totpg));
        assertVisible(true, m._scrdatos);
    }

    /**
     * The file order save uses: _nicodes, _connico, _basepg, _basevg, aromas 1 and 2, _pgtot,
     * _vgtot, a 30, names 1 to 3, aroma 3, notes, aromas 4 and 5, names 4 and 5, aromas 6 to 10,
     * and names 6 to 10.
     */
    static final String SAVED = "3,18,50,50,1,2,70,30,30,a1,a2,a3,3,nota,4,5,a4,a5,6,7,8,9,10,a6,a7,a8,a9,a10";

    @Test
    public void saveWritesTheRecipeAndAsksBeforeReplacing() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        EditTextWrapper[] names = {m._edar1, m._edar2, m._edar3, m._edar4, m._edar5, m._edar6, m._edar7, m._edar8, m._edar9, m._edar10};
        for (int i = 0; i < 10; i++) {
            aromas()[i].setText(String.valueOf(i + 1));
            names[i].setText("a" + (i + 1));
        }
        m._lbnotas.setText("nota");
        m._edfichero.setText("fresa");
        // Calculate runs first, because save only becomes available after a successful
        // calculation.
        tap(m._btcalcular);
        tap(m._btgrabar);
        assertEquals(SAVED.replace(',', '\n') + "\n", read("fresa.rca"));
        assertEquals("¡La receta se ha grabado con éxito!", toast());
        m._ar1.setText("7");
        answer("No");
        tap(m._btgrabar);
        // No was queued, so the question appears but the file still holds aroma 1 = 1.
        assertEquals("El fichero ya existe, ¿Quiere reemlazarlo?", lastMessage());
        assertTrue(read("fresa.rca").startsWith("3\n18\n50\n50\n1\n"));
        answer("SI");
        tap(m._btgrabar);
        assertTrue(read("fresa.rca").startsWith("3\n18\n50\n50\n7\n"));
        // Saving also recalculates, so aroma 1 at 7 % of 30 ml gives 2.1 ml.
        assertEquals("2.1", text(m._totar1));
    }

    @Test
    public void openFillsTheFormAndRecalculates() throws Exception {
        // A brand-prefixed first name tests the name cleaning on open. mezcla.rcp must stay out of
        // the list, and otra.rca sorts ahead of receta.rca.
        write("receta.rca", SAVED.replace("a1,", "Atmos Lab Fresa,").split(","));
        write("mezcla.rcp", "50");
        write("otra.rca", "1");
        if (!start())
            return;
        main m = main.mostCurrent;
        answer("file:receta.rca", "Aceptar");
        tap(m._btleer);
        ListView list = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(2, list.getCount());
        assertEquals("otra.rca", list.getItemAtPosition(0));
        assertEquals("receta", text(m._edfichero));
        assertEquals("1,2,3,4,5,6,7,8,9,10", texts(aromas()));
        assertEquals("Atmos Lab Fresa,nota,a10", texts(m._edar1, m._lbnotas, m._edar10));
        // Open recalculates: 1 % of 30 ml is 0.3 ml, which is 6 drops.
        assertEquals(" Fresa,0.3,6", texts(m._lbnom1, m._totar1, m._tgota1));
        assertEquals("¡La receta se ha leido con éxito!", toast());
        m._ar1.setText("9");
        // Cancelar leaves the form as the user typed it.
        answer("file:receta.rca", "Cancelar");
        tap(m._btleer);
        assertEquals("9", text(m._ar1));
    }

    @Test
    public void anOlderShorterRecipeIsSavedAgainInFull() throws Exception {
        // Only the first 18 lines are written. Opening the file rewrites it with 28 line breaks
        // while keeping those 18 lines unchanged.
        write("vieja.rca", Arrays.copyOf(SAVED.split(","), 18));
        if (!start())
            return;
        answer("file:vieja.rca", "Aceptar");
        tap(main.mostCurrent._btleer);
        assertEquals(28, read("vieja.rca").split("\n", -1).length - 1);
        assertTrue(read("vieja.rca").startsWith(String.join("\n", Arrays.copyOf(SAVED.split(","), 18))));
    }

    @Test
    public void deleteOnlyAfterYes() throws Exception {
        write("borrar.rca", SAVED.split(","));
        if (!start())
            return;
        answer("file:borrar.rca", "Borrar", "No");
        tap(main.mostCurrent._btleer);
        assertTrue(new java.io.File(dir(), "borrar.rca").exists());
        answer("file:borrar.rca", "Borrar", "SI");
        tap(main.mostCurrent._btleer);
        // SI deletes only after this confirmation question.
        assertEquals("El fichero se eliminará, ¿Está seguro?", lastMessage());
        assertFalse(new java.io.File(dir(), "borrar.rca").exists());
    }

    @Test
    public void newRecipeTakesTheSettingsAfterYes() throws Exception {
        // Written in settings order: _nicodes, _connico, then the values that end up in _basepg,
        // _basevg, _pgtot and _vgtot, then the drops per ml.
        write("config.cfg", "6", "12", "100", "0", "50", "50", "25");
        // The menu's label and its image are each tried after a fresh start.
        for (String item : new String[] {"lbnueva", "imgnueva"}) {
            if (!start())
                return;
            main m = main.mostCurrent;
            m._nicodes.setText("9");
            m._ar1.setText("7");
            m._ar2.setText("1");
            m._edar1.setText("x");
            m._edfichero.setText("vieja");
            tap("imgmenu");
            answer("No");
            tap(item);
            assertEquals("9,7,1,x,vieja", texts(m._nicodes, m._ar1, m._ar2, m._edar1, m._edfichero));
            tap("imgmenu");
            answer("SI");
            tap(item);
            assertEquals("6,12,100,0,50,50", texts(m._nicodes, m._connico, m._basepg, m._basevg, m._pgtot, m._vgtot));
            // Aroma 1 goes back to 5 and the others to 0; config.cfg does not supply these values.
            assertEquals("5,0,0,0,0,0,0,0,0,0", texts(aromas()));
            assertEquals(",Notas:,", texts(m._edar1, m._lbnotas, m._edfichero));
        }
    }

    @Test
    public void settingsAreSavedAndReadBack() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        EditTextWrapper[] settings = {m._nicodesconfig, m._connicoconfig, m._nicoenpgconfig, m._nicoenvgconfig, m._basepgconfig, m._basevgconfig, m._gotasconfig};
        tap("imgmenu");
        tap("lbconfig");
        assertVisible(true, m._pnconfig);
        assertFalse(m._btcalcular.getObject().isEnabled());
        // These are the defaults that show when no config.cfg exists yet.
        assertEquals("3,18,50,50,70,30,20", texts(settings));
        String[] mine = {"9", "24", "0", "100", "60", "40", "30"};
        for (int i = 0; i < 7; i++)
            settings[i].setText(mine[i]);
        tap("btgrabarconfig");
        // Saving writes the seven values one to a line. It copies the first six into the recipe
        // form and sets _gotas.
        assertEquals(String.join("\n", mine) + "\n", read("config.cfg"));
        assertEquals("9,24,0,100,60,40", texts(m._nicodes, m._connico, m._basepg, m._basevg, m._pgtot, m._vgtot));
        assertEquals(30, main._gotas);
        assertVisible(false, m._pnconfig);
        assertTrue(m._btcalcular.getObject().isEnabled());
        // A fresh start is expected to read config.cfg back in.
        if (!start())
            return;
        assertEquals("9,30", texts(main.mostCurrent._nicodes, main.mostCurrent._gotasconfig));
        assertEquals(30, main._gotas);
    }

    @Test
    public void cancelledSettingsAreNotSaved() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        tap("imgmenu");
        tap("imgconfig");
        m._nicodesconfig.setText("12");
        tap("btcancelarconfig");
        assertVisible(false, m._pnconfig);
        assertTrue(m._btleer.getObject().isEnabled());
        // Cancelling writes no config.cfg and leaves the recipe form's _nicodes at 3.
        assertFalse(new java.io.File(dir(), "config.cfg").exists());
        assertEquals("3", text(m._nicodes));
    }
}
