// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a.objects;

import android.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.objects.collections.List;

import java.util.function.IntConsumer;

/** A spinner of texts; only a pick by the user counts as an item click, not a selection the code makes. */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private ArrayAdapter<String> adapter;
    private int selectedByCode = -1;
    private IntConsumer pick;

    @Override
    public void setObject(Spinner view) {
        super.setObject(view);
        adapter = new ArrayAdapter<>(view.getContext(), R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);
        view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                if (position == selectedByCode)
                    return;
                selectedByCode = position;
                if (pick != null)
                    pick.accept(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {
                selectedByCode = -1;
            }
        });
    }

    /** Who hears of the user's picks. */
    public void onPick(IntConsumer listener) {
        pick = listener;
    }

    public void Clear() {
        adapter.clear();
        selectedByCode = -1;
    }

    /** An empty spinner that gets items selects the first by itself. */
    public void AddAll(List list) {
        for (Object item : list.getObject())
            adapter.add(String.valueOf(item));
        if (selectedByCode < 0 && adapter.getCount() > 0)
            selectedByCode = 0;
    }

    public void setSelectedIndex(int index) {
        selectedByCode = index;
        getObject().setSelection(index);
    }

    public String GetItem(int index) {
        return adapter.getItem(index);
    }

    public String getSelectedItem() {
        return (String) getObject().getSelectedItem();
    }
}
