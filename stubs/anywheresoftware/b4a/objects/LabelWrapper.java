// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
}
