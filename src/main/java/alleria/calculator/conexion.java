package alleria.calculator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.OutputStream;

/**
 * Service module: downloads _url into _target.
 */
public class conexion extends Service {
public static String _url = "";
public static OutputStream _target = null;

public static Class<?> getObject() {
return conexion.class;
}

@Override
public IBinder onBind(Intent intent) {
return null;
}
}
