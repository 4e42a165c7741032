// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Builds the views of a layout file (assets/NAME.json: each view with its type, name, designer
 * position and size in dip), binds them to the activity's fields and event subs, then runs the
 * layout's designer script.
 */
public class LayoutBuilder {
    /** Designer sizes are for a 320 x 480 dip screen. */
    private static final double DESIGN_WIDTH = 320, DESIGN_HEIGHT = 480;
    /**
     * This stub binds only these seven events. B4A also raises others, such as EditText's
     * EnterPressed, ListView's ItemLongClick and ScrollView's ScrollChanged, whose subs this stub
     * never calls.
     */
    private static final String[] EVENTS = {"click", "longclick", "down", "touch", "textchanged", "focuschanged", "itemclick"};
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Grows (or shrinks) every view and text by the scale rate's share of how the screen differs from the designer's. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics metrics = BA.applicationContext.getResources().getDisplayMetrics();
        double ratio = (metrics.widthPixels + metrics.heightPixels) / metrics.density / (DESIGN_WIDTH + DESIGN_HEIGHT);
        double factor = 1 + scaleRate * (ratio - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) (w.getLeft() * factor));
            w.setTop((int) (w.getTop() * factor));
            w.setWidth((int) (w.getWidth() * factor));
            w.setHeight((int) (w.getHeight() * factor));
            if (w.getObject() instanceof TextView) {
                TextView text = (TextView) w.getObject();
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (text.getTextSize() * factor));
            }
        }
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
        String json;
        // This stub reads the layout as JSON from assets/NAME.json, whereas B4A reads the
        // designer's binary .bal file.
        try (InputStream in = File.OpenInput(File.getDirAssets(), name + ".json")) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        addViews(new JSONObject(json).getJSONArray("views"), parent, ba, views);
        float density = ba.context.getResources().getDisplayMetrics().density;
        Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + name.toLowerCase(Locale.ROOT))
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, density);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void addViews(JSONArray list, ViewGroup parent, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        float density = ba.context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < list.length(); i++) {
            JSONObject v = list.getJSONObject(i);
            String type = v.getString("type"), name = v.getString("name").toLowerCase(Locale.ROOT);
            View view = create(type, ba);
            // The designer's tag of each view is its name.
            view.setTag(name);
            int dipHeight = v.getInt("height");
            parent.addView(view, new BALayout.LayoutParams((int) (v.getInt("left") * density), (int) (v.getInt("top") * density),
                    (int) (v.getInt("width") * density), (int) (dipHeight * density)));
            if (view instanceof ScrollView)
                ((ScrollView) view).addView(new BALayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (dipHeight * density)));
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                text.setText(v.optString("text"));
                text.setHint(v.optString("hint"));
                if (v.has("textColor"))
                    text.setTextColor(Color.parseColor(v.getString("textColor")));
                if (v.has("textSize"))
                    text.setTextSize(v.getInt("textSize"));
            }
            if (v.has("color"))
                view.setBackgroundColor(Color.parseColor(v.getString("color")));
            if (v.has("image"))
                ((ImageView) view).setImageBitmap((android.graphics.Bitmap) Common.LoadBitmap(File.getDirAssets(), v.getString("image")).getObject());
            view.setVisibility(v.optBoolean("visible", true) ? View.VISIBLE : View.GONE);
            if (v.has("children"))
                addViews(v.getJSONArray("children"), (ViewGroup) view, ba, views);
            Field field = null;
            try {
                field = ba.activity.getClass().getField("_" + name);
            } catch (NoSuchFieldException e) {
                // a view that no field holds: only the designer script and its event subs reach it
            }
            ViewWrapper wrapper = field == null ? new ViewWrapper() : (ViewWrapper) field.get(ba.activity);
            wrapper.setObject(view);
            views.put(name, new ViewWrapperAndAnchor(wrapper));
            for (String event : EVENTS)
                if (ba.subExists(name + "_" + event))
                    bind(view, wrapper, name + "_" + event, event, ba);
        }
    }

    private static View create(String type, BA ba) {
        switch (type) {
            case "Label": return new TextView(ba.context);
            case "Button": return new Button(ba.context);
            case "EditText": return new EditText(ba.context);
            case "Panel": return new BALayout(ba.context);
            case "ScrollView": return new ScrollView(ba.context);
            case "ListView": return new ListView(ba.context);
            case "Spinner": return new Spinner(ba.context, Spinner.MODE_DIALOG);
            case "ImageView": return new ImageView(ba.context);
            default: throw new IllegalArgumentException("View type " + type);
        }
    }

    /** Raises the sub when the view's event happens. */
    private static void bind(View view, ViewWrapper<?> wrapper, final String sub, String event, final BA ba) {
        switch (event) {
            case "click":
                view.setOnClickListener(v -> ba.raiseEvent(v, sub));
                break;
            case "longclick":
                view.setOnLongClickListener(v -> {
                    ba.raiseEvent(v, sub);
                    return true;
                });
                break;
            case "down":
                view.setOnTouchListener((v, e) -> {
                    if (e.getAction() == MotionEvent.ACTION_DOWN)
                        ba.raiseEvent(v, sub);
                    return false;
                });
                break;
            case "touch":
                view.setOnTouchListener((v, e) -> {
                    ba.raiseEvent(v, sub, e.getAction(), e.getX(), e.getY());
                    return true;
                });
                break;
            case "textchanged":
                ((TextView) view).addTextChangedListener(new TextWatcher() {
                    private String old;

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        old = s.toString();
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(Editable s) {
                        ba.raiseEvent(view, sub, old, s.toString());
                    }
                });
                break;
            case "focuschanged":
                view.setOnFocusChangeListener((v, hasFocus) -> ba.raiseEvent(v, sub, hasFocus));
                break;
            case "itemclick":
                if (wrapper instanceof SpinnerWrapper)
                    ((SpinnerWrapper) wrapper).onPick(position -> ba.raiseEvent(view, sub, position, ((SpinnerWrapper) wrapper).GetItem(position)));
                else
                    ((ListView) view).setOnItemClickListener((p, v, position, id) -> ba.raiseEvent(p, sub, position, ((ListViewWrapper) wrapper).GetItem(position)));
                break;
        }
    }
}
