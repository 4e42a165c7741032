// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

/** The answers of a modal dialog: the button pressed, cancel being the neutral one. */
public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
