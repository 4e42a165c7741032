// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

/** A list of objects; it holds none until Initialize. */
public class List {
    private java.util.List<Object> list;

    public void Initialize() {
        list = new ArrayList<>();
    }

    public java.util.List<Object> getObject() {
        return list;
    }

    public void Clear() {
        list.clear();
    }

    public void Add(Object item) {
        list.add(item);
    }

    public Object Get(int index) {
        return list.get(index);
    }

    public void Set(int index, Object item) {
        list.set(index, item);
    }

    public int getSize() {
        return list.size();
    }
}
