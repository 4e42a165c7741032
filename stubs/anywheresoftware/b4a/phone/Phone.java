// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class Phone {
    /** The mobile data connection: CONNECTED, CONNECTING, SUSPENDED or DISCONNECTED. */
    public String GetDataState() {
        switch (((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getDataState()) {
            case TelephonyManager.DATA_CONNECTED: return "CONNECTED";
            case TelephonyManager.DATA_CONNECTING: return "CONNECTING";
            case TelephonyManager.DATA_SUSPENDED: return "SUSPENDED";
            default: return "DISCONNECTED";
        }
    }

    /** A mail to send with the user's mail app. */
    public static class Email {
        public List To = new List();
        public List Attachments = new List();
        public String Subject = "";

        public Email() {
            To.Initialize();
            Attachments.Initialize();
        }

        /** The intent that mail apps take: the addresses, the subject and each attached file. */
        public Intent GetIntent() {
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, To.getObject().toArray(new String[0]));
            intent.putExtra(Intent.EXTRA_SUBJECT, Subject);
            ArrayList<Uri> files = new ArrayList<>();
            for (Object path : Attachments.getObject())
                files.add(Uri.fromFile(new java.io.File((String) path)));
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            return intent;
        }
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
