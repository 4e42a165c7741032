// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** Files in a folder, or in the app's assets when the folder is DirAssets. */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    /** The app's own folder on the external storage. */
    public static String getDirDefaultExternal() {
        return BA.applicationContext.getExternalFilesDir(null).toString();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Exists(String dir, String fileName) {
        if (!dir.equals(ASSETS))
            return new java.io.File(dir, fileName).exists();
        try {
            OpenInput(dir, fileName).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    /** The names of the files and folders in the folder. */
    public static List ListFiles(String dir) {
        List names = new List();
        names.Initialize();
        String[] files = new java.io.File(dir).list();
        for (String name : files == null ? new String[0] : files)
            names.Add(name);
        return names;
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        if (dir.equals(ASSETS))
            return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static OutputStream OpenOutput(String dir, String fileName, boolean append) throws IOException {
        return new FileOutputStream(new java.io.File(dir, fileName), append);
    }

    /** Writes the items one a line. */
    public static void WriteList(String dir, String fileName, List list) throws IOException {
        Writer writer = new OutputStreamWriter(OpenOutput(dir, fileName, false), StandardCharsets.UTF_8);
        for (Object item : list.getObject())
            writer.write(BA.ObjectToString(item) + "\n");
        writer.close();
    }

    /** Reads the lines of the file, one item a line. */
    public static List ReadList(String dir, String fileName) throws IOException {
        List lines = new List();
        lines.Initialize();
        BufferedReader reader = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName), StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; )
            lines.Add(line);
        reader.close();
        return lines;
    }
}
