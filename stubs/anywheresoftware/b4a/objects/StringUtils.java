// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.util.regex.Pattern;

public class StringUtils {
    /** Reads a file of separated values: a List with a String[] a line. */
    public List LoadCSV(String dir, String fileName, char separator) throws IOException {
        List rows = new List();
        rows.Initialize();
        for (Object line : File.ReadList(dir, fileName).getObject())
            rows.Add(((String) line).split(Pattern.quote(String.valueOf(separator)), -1));
        return rows;
    }
}
