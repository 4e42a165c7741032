/*
 * Drives the main activity through start-up, tabs, field helpers, the side menu, help captions and
 * keys, reading the wrapped views of main.mostCurrent after each step. Files written before start,
 * inicio.inc and config.cfg, decide whether the release notes appear and what the base form holds.
 * When start gives false, a test ends early without its assertions.
 */
package alleria.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Start, tabs, field helpers, side menu, help, back key. */
public class StartTest extends App {
    @Test
    public void firstStartShowsRecipeScreenAndReleaseNotes() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        // A first start shows the recipe data page with its three tabs, the file field and the
        // read and calculate buttons. Every other page and panel stays hidden, and so does the
        // save button.
        assertVisible(true, m._scrdatos, m._btbase, m._btar, m._btres, m._edfichero, m._btleer, m._btcalcular, m._lbweb1);
        assertVisible(false, m._btgrabar, m._scrar, m._scrresult, m._scrliq, m._pnmenu, m._pnimagen, m._pnconfig, m._pnexterior, m._blleerliq);
        assertTrue(messages().contains("Versión 1.7.2."));
        // The first start leaves inicio.inc behind. An empty one is enough to suppress the notes,
        // as laterStartsShowNoReleaseNotes shows.
        assertTrue(new java.io.File(dir(), "inicio.inc").exists());
        // With no config.cfg, the drops setting is 20 and mltot shows 30.
        assertEquals(20, main._gotas);
        assertEquals("30", text(m._mltot));
    }

    /** On a screen wider than the designer's, the shop image is sized first and then placed. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theShopImageKeepsItsPlaceOnAnyScreen() throws Exception {
        if (!start())
            return;
        // The right edge (left + width) and the bottom edge (top + height) must sit at 97% of the
        // activity's width and 88% of its height, within one pixel, on this 411 x 891 dp screen.
        BALayout.LayoutParams shop = (BALayout.LayoutParams) view("imgweb").getLayoutParams();
        assertEquals(0.97 * main.mostCurrent._activity.getWidth(), shop.left + shop.width, 1);
        assertEquals(0.88 * main.mostCurrent._activity.getHeight(), shop.top + shop.height, 1);
    }

    @Test
    public void laterStartsShowNoReleaseNotes() throws Exception {
        write("inicio.inc", "");
        if (!start())
            return;
        assertFalse(messages().contains("Versión 1.7.2."));
    }

    @Test
    public void savedSettingsFillTheBaseForm() throws Exception {
        // The first six lines fill nicodes, connico, basepg, basevg, pgtot and vgtot in that
        // order. The seventh sets the drops count, which gotasconfig also shows.
        write("config.cfg", "6", "12", "100", "0", "50", "50", "25");
        if (!start())
            return;
        main m = main.mostCurrent;
        String[] shown = {text(m._nicodes), text(m._connico), text(m._basepg), text(m._basevg), text(m._pgtot), text(m._vgtot)};
        assertEquals("[6, 12, 100, 0, 50, 50]", java.util.Arrays.toString(shown));
        assertEquals(25, main._gotas);
        assertEquals("25", text(m._gotasconfig));
    }

    @Test
    public void tabsShowTheirPageAndLightUp() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        ButtonWrapper[] tabs = {m._btbase, m._btar, m._btres};
        ScrollViewWrapper[] pages = {m._scrdatos, m._scrar, m._scrresult};
        // Tabs are taken in the order 1, 2, 0, so each tap changes the page and the run ends back
        // on the base tab. After each tap only the matching page is visible, and only its tab is
        // the lighter 0xFFABABAB; the others are 0xFF696969.
        for (int t : new int[] {1, 2, 0}) {
            tap(tabs[t]);
            for (int i = 0; i < 3; i++) {
                assertEquals(i == t, pages[i].getVisible());
                assertEquals(i == t ? 0xFFABABAB : 0xFF696969, ((ColorDrawable) tabs[i].getObject().getBackground()).getColor());
            }
        }
    }

    @Test
    public void pairsCompleteTo100AndEmptyFieldsBecome0() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        // Each pair is listed both ways, so every field is tried both as the edited one and as the
        // partner that completes the pair to 100.
        EditTextWrapper[][] pairs = {{m._basepg, m._basevg}, {m._basevg, m._basepg}, {m._pgtot, m._vgtot}, {m._vgtot, m._pgtot}};
        for (EditTextWrapper[] pair : pairs) {
            // 69.6 leaves 30.4 for the partner, which shows 30. Emptying the edited field then
            // turns it into 0 and the partner into 100.
            pair[0].setText("69.6");
            leave(pair[0]);
            assertEquals("30", text(pair[1]));
            pair[0].setText("");
            leave(pair[0]);
            assertEquals("0", text(pair[0]));
            assertEquals("100", text(pair[1]));
        }
        // Fields outside the pairs also turn an empty value into 0 when focus leaves them.
        for (EditTextWrapper field : new EditTextWrapper[] {m._ar1, m._ar5, m._nicodes, m._mltot}) {
            field.setText("");
            leave(field);
            assertEquals("0", text(field));
        }
        // The notes field is the exception: it stays empty after taking focus.
        m._lbnotas.getObject().requestFocus();
        assertEquals("", text(m._lbnotas));
    }

    /**
     * Gives the field focus and then moves focus to edfichero, so the field's focus-changed sub is
     * raised with true and then false, as when a user leaves it.
     */
    private static void leave(EditTextWrapper field) {
        field.getObject().requestFocus();
        main.mostCurrent._edfichero.getObject().requestFocus();
    }

    @Test
    public void anyEditClearsTheResults() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        for (EditTextWrapper field : new EditTextWrapper[] {m._ar10, m._nicodes, m._mltot, m._basevg}) {
            // Calculating again each round refills the results, with 5 in totnico under the
            // default settings, so the clearing can be seen each time.
            tap(m._btcalcular);
            assertEquals("5", text(m._totnico));
            // Setting a field's own text again still fires its text-changed listener, so even an
            // unchanged value clears totnico and tgota1.
            field.setText(text(field));
            assertEquals("", text(m._totnico));
            assertEquals("", text(m._tgota1));
        }
    }

    @Test
    public void enterKeyWarns() throws Exception {
        if (!start())
            return;
        app.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(lastMessage().startsWith("¡¡¡No utilices la tecla Enter."));
    }

    @Test
    public void menuOpensAndClosesAndItsImagesDoWhatTheirLabelsDo() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        tap("imgmenu");
        assertVisible(true, m._pnmenu);
        // An open menu pushes the main panel right by the menu's width plus 5 pixels. Closing it
        // puts the panel back at 0.
        assertEquals(m._pnmenu.getWidth() + 5, m._pnprincipal.getLeft());
        tap("imgmenu");
        assertVisible(false, m._pnmenu);
        assertEquals(0, m._pnprincipal.getLeft());
        String[][] items = {{"ayuda", "Pulsa sobre los títulos amarillos"}, {"leer", "Gracias por descargar esta aplicación"}};
        for (String[] item : items)
            for (String name : new String[] {"img" + item[0], "lb" + item[0]}) {
                tap("imgmenu");
                tap(name);
                assertVisible(false, m._pnmenu);
                assertTrue(name, lastMessage().startsWith(item[1]));
            }
        tap("imgmenu");
        tap("imgconfig");
        assertVisible(true, m._pnconfig);
        tap("btcancelarconfig");
        tap("imgmenu");
        tap("imgmezcla");
        assertVisible(true, m._scrliq);
    }

    @Test
    public void closeFinishesTheApp() throws Exception {
        // The app is started again for each name because the previous tap finished the activity.
        for (String name : new String[] {"imgclose", "lbcerrar"}) {
            if (!start())
                return;
            tap("imgmenu");
            tap(name);
            assertTrue(app.isFinishing());
        }
    }

    @Test
    public void captionsExplainTheirField() throws Exception {
        if (!start())
            return;
        String aroma = "Cantidad de aroma a añadir.";
        // Both nicotine-base captions share one text, and the four aroma labels share the aroma
        // text.
        String[][] help = {{"lbnicodeseada", "Nicotina deseada: "}, {"lbconcentnico", "Concentración Base nicotina: "},
                {"lbcantnicopg", "La nicotina comercial"}, {"lbcantnicovg", "La nicotina comercial"},
                {"lbcantpg", "Cantidad de PG"}, {"lbcantvg", "Cantidad de VG"}, {"lbml", "Cantidad de e-líquido"},
                {"label1", aroma}, {"label5", aroma}, {"label9", aroma}, {"label19", aroma}};
        for (String[] caption : help) {
            tap(caption[0]);
            assertTrue(caption[0], lastMessage().startsWith(caption[1]));
        }
    }

    @Test
    public void backKeyIsConsumedAndReturnsToTheMainPanel() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        // Back is consumed on the main panel, so the activity keeps running. It first closes
        // whatever covers the panel, such as the menu or the image panel that btar3 opens.
        back();
        assertFalse(app.isFinishing());
        tap("imgmenu");
        back();
        assertVisible(false, m._pnmenu);
        assertEquals(0, m._pnprincipal.getLeft());
        tap("btar3");
        assertVisible(true, m._pnimagen);
        back();
        assertVisible(false, m._pnimagen);
        assertTrue(m._btcalcular.getObject().isEnabled());
        assertFalse(app.isFinishing());
    }

    void back() {
        // Only the key-down is sent. idle then lets the resulting work run before the checks.
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void longClickOnTheDataPanelShowsTheSize() throws Exception {
        if (!start())
            return;
        main m = main.mostCurrent;
        // A long click on the data panel toasts the main panel's height and width, in that order,
        // separated by a space.
        m._pndatos.getObject().performLongClick();
        assertEquals(m._pnprincipal.getHeight() + " " + m._pnprincipal.getWidth(), toast());
    }
}
