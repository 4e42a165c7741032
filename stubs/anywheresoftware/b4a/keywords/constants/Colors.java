// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xFF000000;
    public static final int LightGray = 0xFFCCCCCC;

    public static int ARGB(int alpha, int red, int green, int blue) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
