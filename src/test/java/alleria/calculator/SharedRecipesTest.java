/*
 * Checks the main activity's shared-recipes panel, which is opened from the side menu and fed by a
 * loopback host whose files sit under served. Each test first sets the network with connect, whose
 * two flags the test names tie to Wi-Fi and mobile data, and then starts the app or opens the
 * list. When start or openList gives false, the test ends before its assertions. A tapped item is
 * only downloaded once runService runs, so every check on files comes after that call.
 */
package alleria.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.nio.file.Files;

/** The shared recipes, downloaded from the stand-in host on a loopback port. */
public class SharedRecipesTest extends App {
    @Test
    public void withNoConnectionThePanelCloses() throws Exception {
        // With both flags off, the tap on lbcopia ends in the no-network message and hides the
        // outer panel and the menu. The results page stays showing and btleer stays enabled. The
        // Compartidos folder is created all the same.
        connect(false, false);
        if (!start())
            return;
        main m = main.mostCurrent;
        tap("imgmenu");
        tap("lbcopia");
        assertEquals("No hay conexión de red. Conecta la red Wi-Fi o datos", lastMessage());
        assertVisible(false, m._pnexterior, m._pnmenu);
        assertVisible(true, m._scrresult);
        assertTrue(m._btleer.getObject().isEnabled());
        assertTrue(new java.io.File(dir(), "Compartidos").isDirectory());
    }

    @Test
    public void theListShowsTheSharedRecipes() throws Exception {
        connect(true, false);
        if (!openList())
            return;
        ListView list = main.mostCurrent._listview1.getObject();
        assertEquals(2, list.getCount());
        // Each row is a ViewGroup whose first child holds two TextViews: the recipe title, then
        // its file name. GetItem gives back the title alone, as Menta shows.
        ViewGroup lines = (ViewGroup) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
        assertEquals("Fresa nata", ((TextView) lines.getChildAt(0)).getText().toString());
        assertEquals("Fresa nata.rca", ((TextView) lines.getChildAt(1)).getText().toString());
        assertEquals("Menta", main.mostCurrent._listview1.GetItem(1));
    }

    @Test
    public void mobileDataIsEnoughForTheList() throws Exception {
        connect(false, true);
        if (!openList())
            return;
        assertEquals(2, main.mostCurrent._listview1.getObject().getCount());
    }

    @Test
    public void aTappedRecipeIsDownloadedAndAdaptedToTheSettings() throws Exception {
        connect(true, false);
        if (!openList())
            return;
        main m = main.mostCurrent;
        ListView list = m._listview1.getObject();
        list.performItemClick(list, 0, 0);
        runService();
        // The host's copy, read as UTF-8, is what the copy under Compartidos must equal character
        // for character.
        String original = new String(Files.readAllBytes(served.resolve("s/abcdefghijklmn1/Fresa nata.rca")), "UTF-8");
        assertEquals(original, read("Compartidos/Fresa nata.rca"));
        // Only the first four lines are swapped. The original starts 12, 36, 100, 0, which is 12
        // characters with their newlines, so substring drops them and the rest must follow 3, 18,
        // 50, 50 unchanged.
        assertEquals("3\n18\n50\n50\n" + original.substring("12\n36\n100\n0\n".length()), read("Fresa nata.rca"));
        tap("btsalir");
        // The reply for the file dialog that btleer opens is set before the tap: the file to pick
        // and the button to press.
        answer("file:Fresa nata.rca", "Aceptar");
        tap(m._btleer);
        assertEquals("Fresa nata,3,4,1,60,TPA Fresa", texts(m._edfichero, m._nicodes, m._ar1, m._ar2, m._pgtot, m._edar1));
    }

    @Test
    public void aFailedDownloadChangesNothingElse() throws Exception {
        connect(true, false);
        if (!openList())
            return;
        ListView list = main.mostCurrent._listview1.getObject();
        // Item 1 is Menta. After the service runs, no Menta.rca exists and the list still has both
        // rows.
        list.performItemClick(list, 1, 1);
        runService();
        assertFalse(new java.io.File(dir(), "Menta.rca").exists());
        assertEquals(2, list.getCount());
    }

    @Test
    public void closeAndHelp() throws Exception {
        connect(true, false);
        if (!openList())
            return;
        main m = main.mostCurrent;
        tap("btinfo");
        assertTrue(lastMessage().startsWith("Las recetas originales se descargan pulsando sobre ellas"));
        // btsalir hides the outer panel and leaves the file name field enabled again.
        tap("btsalir");
        assertVisible(false, m._pnexterior);
        assertTrue(m._edfichero.getObject().isEnabled());
    }
}
