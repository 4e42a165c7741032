// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
}
