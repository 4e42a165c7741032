// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a;

/** Marks an activity whose subs BA raises as events. */
public interface B4AActivity {
}
