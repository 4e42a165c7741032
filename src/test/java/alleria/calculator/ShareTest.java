/*
 * Covers how the app reaches outside itself. The shared-recipes panel, with the local recipe
 * server standing in for the download host, picks a local .rca file and starts a send-multiple
 * mail intent with the file attached. Cancelling, or accepting with nothing chosen, starts
 * nothing. The shop image and both donation menu items each start a view intent for a web page.
 * The intents are read from the activity's shadow rather than launched.
 */
package alleria.calculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

import java.util.Collections;

/** Sharing a recipe by e-mail, the shop page and the donation link. */
public class ShareTest extends App {
    @Test
    public void aChosenRecipeGoesToTheMailApp() throws Exception {
        write("receta.rca", "3");
        write("mezcla.rcp", "50");
        // Connects over Wi-Fi only; openList runs the list download to its end before the share
        // button is used.
        connect(true, false);
        if (!openList())
            return;
        answer("file:receta.rca", "Aceptar");
        tap("btcompart");
        assertEquals("Para compartir, selecciona Correo electrónico o Gmail", toast());
        // A toast first names the mail apps to choose from. The intent then carries a fixed
        // recipient, a subject, and the recipe file's URI as its only stream.
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertArrayEquals(new String[] {"usuario@correo.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Compartir receta", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Collections.singletonList(Uri.fromFile(new java.io.File(dir(), "receta.rca"))), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void cancelOrNoChoiceSendsNothing() throws Exception {
        write("receta.rca", "3");
        connect(true, false);
        if (!openList())
            return;
        answer("file:receta.rca", "Cancelar");
        tap("btcompart");
        // Aceptar is pressed with no file picked.
        answer("Aceptar");
        tap("btcompart");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theShopImageOpensTheShopPage() throws Exception {
        if (!start())
            return;
        // The shop image sits in the aroma table, so a slot's button has to open the table first.
        tap("btar1");
        tap("imgweb");
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.gourmetvapours.com/epages/940459585.sf/es_ES/?ObjectPath=/Shops/940459585/Categories/Category2", browser.getDataString());
    }

    @Test
    public void donateThanksAndOpensTheDonationPage() throws Exception {
        // Each menu item runs on a fresh start. Both are expected to close the menu, show the
        // thanks message and open an https donation page.
        for (String item : new String[] {"lbdonar", "imgdonar"}) {
            if (!start())
                return;
            tap("imgmenu");
            tap(item);
            assertVisible(false, main.mostCurrent._pnmenu);
            assertEquals("Esta aplicación es gratuita y sin publicidad. Cualquier aportación por tu parte será para el mantenimiento y mejora y muy bien recibida", lastMessage());
            Intent browser = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https", browser.getData().getScheme());
            assertEquals("www.paypal.com", browser.getData().getHost());
            assertEquals("_donations", browser.getData().getQueryParameter("cmd"));
        }
    }
}
