// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a.objects;

import android.app.Activity;

/** The activity's own panel, the one setContentView shows. */
public class ActivityWrapper extends PanelWrapper {
    public void Finish() {
        ((Activity) getObject().getContext()).finish();
    }
}
