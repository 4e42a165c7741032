/*
 * Exercises mix mode, which is reached from the menu and replaces the recipe form with the mix
 * form. Calculate splits the total volume among up to five liquids and sums their nicotine. Save
 * writes a .rcp file and asks before overwriting it. Open lists only .rcp files, fills the form
 * and recalculates. New mix resets the form to its defaults, and the back key returns to the
 * recipe screen. Each dialog is answered by queueing answer before the tap that opens it.
 */
package alleria.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Mix mode: mix finished liquids, save and open mixes, back to the recipe screen. */
public class MixTest extends App {
    /**
     * The .rcp file that fill plus the names fresa and base produce, one value a line: liquids 1
     * to 5 in percent, their nicotine, five names, the notes, 60 ml, three lines of 0, and a final
     * line break.
     */
    static final String SAVED = "30\n70\n0\n0\n0\n18\n0\n0\n0\n0\nfresa\nbase\n\n\n\nNotas:\n60\n0\n0\n0\n";

    /** Starts the app and turns to mix mode from the menu. */
    boolean startMixing() throws Exception {
        if (!start())
            return false;
        tap("imgmenu");
        tap("lbmezcla");
        return true;
    }

    /** 30 % of a liquid of 18 mg and 70 % of one without nicotine, 60 ml. */
    static void fill(main m) {
        m._edliq1.setText("30");
        m._edliq2.setText("70");
        m._ednico1.setText("18");
        m._edmltot.setText("60");
    }

    @Test
    public void theMenuTurnsTheScreenIntoTheMixForm() throws Exception {
        if (!startMixing())
            return;
        main m = main.mostCurrent;
        assertVisible(true, m._scrliq, m._blleerliq, m._btcalcliq, m._btgrabliq);
        assertVisible(false, m._scrdatos, m._btleer, m._btcalcular, m._btgrabar, m._pnmenu);
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, m._scrliq.getWidth());
        assertEquals("NOMBRE DE LA MEZCLA:", text(m._lbtitulo));
    }

    @Test
    public void calculateGivesEachLiquidAndTheNicotine() throws Exception {
        if (!startMixing())
            return;
        main m = main.mostCurrent;
        fill(m);
        // Empty liquid and nicotine fields are expected to count as 0.
        m._edliq3.setText("");
        m._ednico3.setText("");
        tap(m._btcalcliq);
        // With 60 ml, 30 % gives 18 ml and 70 % gives 42 ml. At 20 drops per ml these are 360 and
        // 840 drops. Nicotine is 18 mg × 30 % = 5.4.
        assertEquals("18,42,0,0,0,360,840,0,5.4", texts(m._lbliq1, m._lbliq2, m._lbliq3, m._lbliq4, m._lbliq5, m._lbgot1, m._lbgot2, m._lbgot5, m._lbnicotot));
        m._edliq3.setText("10");
        m._ednico2.setText("3");
        tap(m._btcalcliq);
        // Liquid 3 at 10 % brings the total to 110 %, so the mix is refused and the labels keep
        // the last good results; the new nicotine 3 is not applied.
        assertEquals("La suma de los líquidos 1, 2, 3, 4 y 5 debe sumar 100 %", lastMessage());
        assertEquals("18,42,0,5.4", texts(m._lbliq1, m._lbliq2, m._lbliq3, m._lbnicotot));
    }

    @Test
    public void saveWritesTheMixAndAsksBeforeReplacing() throws Exception {
        if (!startMixing())
            return;
        main m = main.mostCurrent;
        fill(m);
        m._ednom1.setText("fresa");
        m._ednom2.setText("base");
        m._edfichero.setText("mezcla");
        tap(m._btgrabliq);
        // The first save under a new name writes without asking.
        assertEquals(SAVED, read("mezcla.rcp"));
        assertEquals("¡La mezcla se ha grabado con éxito!", toast());
        m._ednico1.setText("12");
        answer("No");
        // No was queued before the tap, so the replace question is declined and the file keeps 18.
        tap(m._btgrabliq);
        assertEquals(SAVED, read("mezcla.rcp"));
        answer("SI");
        tap(m._btgrabliq);
        // Only the nicotine line changes, from 18 to 12.
        assertEquals(SAVED.replace("18", "12"), read("mezcla.rcp"));
    }

    @Test
    public void openFillsTheFormAndDeleteNeedsYes() throws Exception {
        write("mezcla.rcp", SAVED.split("\n", -1));
        write("otra.rcp", SAVED.split("\n", -1));
        // A .rca file is added so the open dialog can show it is left out: only the two .rcp files
        // are listed.
        write("receta.rca", "3");
        if (!startMixing())
            return;
        main m = main.mostCurrent;
        answer("file:mezcla.rcp", "Aceptar");
        tap(m._blleerliq);
        assertEquals(2, ((ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getCount());
        assertEquals("mezcla", text(m._edfichero));
        assertEquals("30,70,18,fresa,base,60,Notas:", texts(m._edliq1, m._edliq2, m._ednico1, m._ednom1, m._ednom2, m._edmltot, m._ednotas));
        // Opening also recalculates, so liquid 1 shows 18 ml and the total nicotine shows 5.4.
        assertEquals("18,5.4", texts(m._lbliq1, m._lbnicotot));
        assertEquals("¡La mezcla se ha leido con éxito!", toast());
        // Borrar opens a confirmation: No keeps the file, and SI deletes it.
        answer("file:otra.rcp", "Borrar", "No");
        tap(m._blleerliq);
        assertTrue(new java.io.File(dir(), "otra.rcp").exists());
        answer("file:otra.rcp", "Borrar", "SI");
        tap(m._blleerliq);
        assertFalse(new java.io.File(dir(), "otra.rcp").exists());
    }

    @Test
    public void newMixTakesTheDefaultsAfterYes() throws Exception {
        if (!startMixing())
            return;
        main m = main.mostCurrent;
        m._edliq1.setText("30");
        m._edliq2.setText("70");
        m._ednom1.setText("fresa");
        tap(m._btcalcliq);
        tap("imgmenu");
        answer("No");
        tap("lbnueva");
        // With the default 10 ml, liquid 2 at 70 % gives 7 ml; answering No to the new-mix
        // question keeps both the typed values and the results.
        assertEquals("30,fresa,7", texts(m._edliq1, m._ednom1, m._lbliq2));
        tap("imgmenu");
        answer("SI");
        tap("imgnueva");
        // SI restores 50/50, zero nicotine, empty names, 10 ml and the Notas: text, and clears the
        // result labels.
        assertEquals("50,50,0,0,0,0,,10,Notas:,,", texts(m._edliq1, m._edliq2, m._edliq3, m._ednico1, m._ednico2, m._ednico5,
                m._ednom1, m._edmltot, m._ednotas, m._lbliq1, m._lbnicotot));
        assertVisible(true, m._scrliq);
    }

    @Test
    public void backReturnsToTheRecipeScreen() throws Exception {
        if (!startMixing())
            return;
        main m = main.mostCurrent;
        // In mix mode, back is expected to switch to the recipe form instead of closing the
        // activity.
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertVisible(false, m._scrliq, m._blleerliq, m._btcalcliq, m._btgrabliq);
        assertVisible(true, m._scrdatos, m._btleer, m._btcalcular);
        assertEquals("NOMBRE DE LA RECETA:", text(m._lbtitulo));
        assertFalse(app.isFinishing());
    }
}
