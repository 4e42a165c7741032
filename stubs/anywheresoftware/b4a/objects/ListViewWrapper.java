// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/** A list of items of two lines, with or without a bitmap; an item's value is its first line. */
public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Object[]> items = new ArrayList<>();
    private final TwoLinesLayout twoLines = new TwoLinesLayout();
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[0];
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Object[] item = items.get(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, twoLines.itemHeight));
            if (item[2] != null) {
                ImageView image = new ImageView(parent.getContext());
                image.setImageBitmap((Bitmap) item[2]);
                row.addView(image, new LinearLayout.LayoutParams(twoLines.itemHeight, twoLines.itemHeight));
            }
            LinearLayout lines = new LinearLayout(parent.getContext());
            lines.setOrientation(LinearLayout.VERTICAL);
            lines.addView(line(twoLines.Label, item[0]));
            lines.addView(line(twoLines.SecondLabel, item[1]));
            row.addView(lines, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            return row;
        }

        private TextView line(LabelWrapper style, Object text) {
            TextView line = new TextView(style.getObject().getContext());
            line.setText((String) text);
            line.setTextColor(style.getTextColor());
            line.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getObject().getTextSize());
            line.setGravity(style.getObject().getGravity());
            return line;
        }
    };

    /** The look of every item: its height and the style of its two lines. */
    public static class TwoLinesLayout {
        public LabelWrapper Label = new LabelWrapper();
        public LabelWrapper SecondLabel = new LabelWrapper();
        /**
         * Until setItemHeight is called, each row here wraps its content, unlike B4A, where the
         * TwoLinesLayout starts with a fixed item height.
         */
        private int itemHeight = AbsListView.LayoutParams.WRAP_CONTENT;

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    @Override
    public void setObject(ListView view) {
        super.setObject(view);
        twoLines.Label.setObject(new TextView(view.getContext()));
        twoLines.SecondLabel.setObject(new TextView(view.getContext()));
        view.setAdapter(adapter);
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return twoLines;
    }

    public void setFastScrollEnabled(boolean enabled) {
        getObject().setFastScrollEnabled(enabled);
    }

    public void AddTwoLines(String text1, String text2) {
        AddTwoLinesAndBitmap(text1, text2, null);
    }

    public void AddTwoLinesAndBitmap(String text1, String text2, Bitmap bitmap) {
        items.add(new Object[] {text1, text2, bitmap});
        adapter.notifyDataSetChanged();
    }

    public Object GetItem(int index) {
        return adapter.getItem(index);
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }
}
