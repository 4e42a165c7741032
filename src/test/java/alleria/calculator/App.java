package alleria.calculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;

import servidor.ServidorRecetas;

/** Starts the app as Android does and uses it as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class App {
    main app;

    /**
     * Starts a new process of the app from its launcher intent. Past the expiry date the app only
     * says so and closes: that is checked here, and the caller then has nothing more to do.
     */
    boolean start() throws Exception {
        main.processBA = null;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("alleria.calculator");
        app = Robolectric.buildActivity(main.class, launch).setup().get();
        for (int i = 0; i < 100 && !main.afterFirstLayout; i++)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        idle();
        if (System.currentTimeMillis() <= new SimpleDateFormat("dd/MM/yyyy").parse("28/12/2026").getTime())
            return true;
        assertTrue(app.isFinishing());
        assertTrue(messages().contains("La aplicación ha caducado. Actualiza esta aplicación en Google Play"));
        return false;
    }

    HttpServer server;
    Path served;

    /** Serves the shared recipes and sets the connections: Wi-Fi, mobile data. */
    void connect(boolean wifi, boolean data) throws Exception {
        served = Paths.get(getClass().getResource("/compartidas").toURI());
        server = ServidorRecetas.start(served, 0);
        System.setProperty(conexion.HOST, "http://127.0.0.1:" + server.getAddress().getPort());
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(wifi ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDataState(
                data ? TelephonyManager.DATA_CONNECTED : TelephonyManager.DATA_DISCONNECTED);
    }

    @After
    public void stop() {
        System.clearProperty(conexion.HOST);
        if (server != null)
            server.stop(0);
    }

    /** Does Android's part: runs the service that the app started, until its download is handed on. */
    static void runService() throws Exception {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(conexion.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(conexion.class, started).create().startCommand(0, 1);
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the shared recipes from the menu and lets the list download. */
    boolean openList() throws Exception {
        if (!start())
            return false;
        tap("imgmenu");
        tap("imgcompart");
        assertVisible(true, main.mostCurrent._pnexterior);
        runService();
        return true;
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** The view: a wrapper's, or the one of the layouts that has this name. */
    static View view(Object view) {
        if (view instanceof ViewWrapper)
            return ((ViewWrapper<?>) view).getObject();
        return main.mostCurrent.getWindow().getDecorView().findViewWithTag(view);
    }

    /** A touch down, as the finger lands, then the click. */
    static void tap(Object view) {
        View v = view(view);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.performClick();
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        idle();
    }

    /**
     * Answers the dialogs that the next tap opens, one step each in turn: "file:NAME" picks the
     * file in the dialog's list, any other step presses the button with that text.
     */
    static void answer(String... steps) {
        if (steps.length == 0)
            return;
        new Handler(getMainLooper()).post(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (steps[0].startsWith("file:")) {
                ListView list = (ListView) shadowOf(dialog).getView();
                for (int i = 0; i < list.getCount(); i++)
                    if (list.getItemAtPosition(i).equals(steps[0].substring(5)))
                        list.performItemClick(list, i, i);
            } else {
                for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                    Button button = dialog.getButton(which);
                    if (button != null && button.getText().toString().equals(steps[0]))
                        button.performClick();
                }
            }
            answer(Arrays.copyOfRange(steps, 1, steps.length));
        });
    }

    /** Every message shown in a dialog so far, one a line. */
    static String messages() {
        StringBuilder all = new StringBuilder();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && shadowOf((AlertDialog) d).getMessage() != null)
                all.append(shadowOf((AlertDialog) d).getMessage()).append('\n');
        return all.toString();
    }

    static String lastMessage() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the views, joined by commas. */
    static String texts(TextViewWrapper<?>... views) {
        java.util.ArrayList<String> all = new java.util.ArrayList<>();
        for (TextViewWrapper<?> v : views)
            all.add(v.getText());
        return String.join(",", all);
    }

    static String text(TextViewWrapper<?> view) {
        return view.getText();
    }

    /** The app's folder, DirDefaultExternal, also before the app starts. */
    static java.io.File dir() {
        return RuntimeEnvironment.getApplication().getExternalFilesDir(null);
    }

    static void write(String name, String... lines) throws Exception {
        Files.write(new java.io.File(dir(), name).toPath(), (String.join("\n", lines) + "\n").getBytes("UTF-8"));
    }

    static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new java.io.File(dir(), name).toPath()), "UTF-8");
    }

    static void assertVisible(boolean visible, ViewWrapper<?>... views) {
        for (ViewWrapper<?> v : views)
            assertEquals(v.getObject().toString(), visible, v.getVisible());
    }
}
