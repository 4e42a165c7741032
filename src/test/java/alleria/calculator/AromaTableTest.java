/*
 * Drives the aroma table as a user would. A slot's btarN button shows the table panel and disables
 * the main form. A brand image fills the list with that brand's aromas. Picking a row or a spinner
 * entry writes the brand and the aroma name into that slot's field, hides the panel and enables
 * the form again. Every test returns early when start reports the app has expired.
 */
package alleria.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Test;

/** btarN opens the aroma table for slot N; a brand lists its aromas; a pick fills the slot. */
public class AromaTableTest extends App {
    /**
     * Checks the form panels, the read and calculate buttons, the link label and the file name
     * field together, because opening and closing the table is expected to switch them all at
     * once.
     */
    static void assertEnabled(boolean enabled) {
        main m = main.mostCurrent;
        for (ViewWrapper<?> v : new ViewWrapper<?>[] {m._pndatos, m._pnaromas, m._pnresultados, m._btleer, m._btcalcular, m._lbweb1, m._edfichero})
            assertEquals(enabled, v.getObject().isEnabled());
    }

    /** The lines of the list's rows: "name|proportion" each. */
    static String rows() {
        ListView list = main.mostCurrent._listado.getObject();
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so it shows the
            // current list: child 0 is an image whose bitmap must exist, and child 1 holds the
            // name line and the proportion line.
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            assertNotNull(((BitmapDrawable) ((ImageView) row.getChildAt(0)).getDrawable()).getBitmap());
            ViewGroup lines = (ViewGroup) row.getChildAt(1);
            all.append(((TextView) lines.getChildAt(0)).getText()).append('|').append(((TextView) lines.getChildAt(1)).getText()).append(';');
        }
        return all.toString();
    }

    static void pickRow(int position) {
        ListView list = main.mostCurrent._listado.getObject();
        // Passes a freshly built row as the clicked view, with the position doubling as the id,
        // then idles so the app's click handler runs.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    @Test
    public void aRowOfTheListFillsTheSlotThatOpenedTheTable() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        tap("btar2");
        assertVisible(true, m._pnimagen);
        assertEnabled(false);
        // A long click on a brand is expected to leave the list empty; only a tap loads it.
        view("atmos").performLongClick();
        assertEquals("", rows());
        tap("atmos");
        assertEquals("Fresa|10%, 7 días;Vainilla|8%, 5 días;Menta|5%, 3 días;", rows());
        // Row 1 is the second aroma, Vainilla, so slot 2 gets the brand and the aroma joined by a
        // space.
        pickRow(1);
        assertEquals("Atmos Lab Vainilla", text(m._edar2));
        assertVisible(false, m._pnimagen);
        assertEnabled(true);
        tap("btar7");
        tap("tpa");
        assertEquals("Coco|6%, 7 días;Sandia|10%, 2 días;", rows());
        pickRow(1);
        assertEquals("TPA Sandia", text(m._edar7));
        // Slot 1 was never picked and stays empty, so a pick goes only to the slot whose button
        // opened the table.
        assertEquals("", text(m._edar1));
        // After calculating, each result label shows only the aroma part of the name, after a
        // leading space.
        tap(m._btcalcular);
        assertEquals(" Vainilla", text(m._lbnom2));
        assertEquals(" Sandia", text(m._lbnom7));
    }

    @Test
    public void aPickInTheSpinnerFillsTheSlot() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        for (String slot : new String[] {"4", "9"}) {
            tap("btar" + slot);
            tap("moleculas");
            assertEquals("Nata|3%, 10 días;Caramelo|4%, 7 días;", rows());
            assertVisible(true, m._pnimagen);
            // Selection index 2 is expected to give Caramelo, the list's second row, and to close
            // the table just as a row pick does.
            m._listar.getObject().setSelection(2);
            idle();
            assertVisible(false, m._pnimagen);
            assertEnabled(true);
        }
        assertEquals("Seleccion Gourmet y moleculas Caramelo", text(m._edar4));
        assertEquals("Seleccion Gourmet y moleculas Caramelo", text(m._edar9));
        tap(m._btcalcular);
        assertEquals(" Caramelo", text(m._lbnom9));
    }

    @Test
    public void cancelClosesTheTable() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        tap("btar10");
        tap("tpa");
        // Cancel, even after a brand is loaded, hides the table, leaves slot 10 empty and keeps
        // the data scroll view showing.
        tap("btcancel");
        assertVisible(false, m._pnimagen);
        assertEnabled(true);
        assertEquals("", text(m._edar10));
        assertVisible(true, m._scrdatos);
    }
}
