package alleria.calculator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Service module: downloads _url into _target off the main thread and closes it, then, on the main
 * thread, hides the progress dialog and hands the file on: the list of shared recipes to listview1,
 * or a shared recipe, adapted to the personal nicotine settings, to the app's folder.
 */
public class conexion extends Service {
public static String _url = "";
public static OutputStream _target = null;
/**
 * Where this system property is set (to http://127.0.0.1:8080, say), it takes the place of the
 * links' host.
 */
public static final String HOST = "alleria.calculator.host";

public static Class<?> getObject() {
return conexion.class;
}

@Override
public IBinder onBind(Intent intent) {
return null;
}

@Override
public int onStartCommand(Intent intent, int flags, int startId) {
final String _link = System.getProperty(HOST) == null ? _url : _url.replace("https://dl.dropboxusercontent.com", System.getProperty(HOST));
final OutputStream _out = _target;
new Thread(() -> {
boolean _success = true;
try (OutputStream _o = _out; InputStream _in = new URL(_link).openStream()) {
byte[] _buffer = new byte[8192];
for (int _n; (_n = _in.read(_buffer)) > 0; )
_o.write(_buffer, 0, _n);
} catch (IOException e) {
BA.LogInfo("Download failed: " + e);
_success = false;
}
final boolean _done = _success;
BA.handler.post(() -> {
Common.ProgressDialogHide();
try {
if (_done)
_jobdone();
} catch (Exception e) {
throw new RuntimeException(e);
}
stopSelf(startId);
});
}).start();
return START_NOT_STICKY;
}

public static String _jobdone() throws Exception{
List _lineas = File.ReadList(File.getDirDefaultExternal(), main._fichagrabar);
if (main._convertfichero == false) {
// The list of shared recipes: each link is 16 characters of folder, then the file name with %20
// for spaces. The rows keep the order of the list, so a row's position finds its link.
main.mostCurrent._lstfichero = _lineas;
main.mostCurrent._listview1.Clear();
for (int _i = 0; _i < _lineas.getSize(); _i++) {
String _nombre = BA.ObjectToString(_lineas.Get(_i)).substring(16).replace("%20", " ");
main.mostCurrent._listview1.AddTwoLines(_nombre.replace(".rca", ""), _nombre);
}
} else {
// A shared recipe: lines 0 to 3 take the personal nicotine settings, in _btgrabar_click's order,
// and it is saved in the general folder, where btleer opens it.
_lineas.Set(0, main.mostCurrent._nicodesconfig.getText());
_lineas.Set(1, main.mostCurrent._connicoconfig.getText());
_lineas.Set(2, main.mostCurrent._nicoenpgconfig.getText());
_lineas.Set(3, main.mostCurrent._nicoenvgconfig.getText());
File.WriteList(File.getDirDefaultExternal(), main._nombrefichero, _lineas);
}
return "";
}
}
