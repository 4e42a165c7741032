// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.streams.File;

import java.util.ArrayList;

public class InputDialog {
    /** Lists the files of a folder whose names end with the filter; the user picks one and presses a button. */
    public static class FileDialog {
        private String filePath = "";
        private String fileFilter = "";
        private String chosenName = "";
        private boolean fastScroll;

        public void setFastScroll(boolean enabled) {
            fastScroll = enabled;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String path) {
            filePath = path;
        }

        public void setFileFilter(String filter) {
            fileFilter = filter;
        }

        /** The file picked, or "" when none was. */
        public String getChosenName() {
            return chosenName;
        }

        /** Waits for a button: DialogResponse's POSITIVE, CANCEL or NEGATIVE; an empty text leaves its button out. */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            ArrayList<String> names = new ArrayList<>();
            for (Object name : File.ListFiles(filePath).getObject())
                if (((String) name).endsWith(fileFilter) && new java.io.File(filePath, (String) name).isFile())
                    names.add((String) name);
            names.sort(null);
            ListView list = new ListView(ba.context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setFastScrollEnabled(fastScroll);
            list.setAdapter(new ArrayAdapter<>(ba.context, android.R.layout.simple_list_item_single_choice, names));
            chosenName = "";
            list.setOnItemClickListener((parent, view, position, id) -> chosenName = names.get(position));
            AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setView(list);
            if (icon != null)
                builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
            return Msgbox.show(builder, positive, cancel, negative);
        }
    }
}
