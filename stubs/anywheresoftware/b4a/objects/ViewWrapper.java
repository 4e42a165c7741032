// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

/**
 * Wraps a view. Position and size are those of its layout parameters, so they hold as soon as
 * they are set, before any layout pass; a size that fills its parent is the parent's.
 */
public class ViewWrapper<T extends View> {
    private T view;

    public T getObject() {
        return view;
    }

    public void setObject(T view) {
        this.view = view;
    }

    private BALayout.LayoutParams position() {
        return (BALayout.LayoutParams) view.getLayoutParams();
    }

    public int getLeft() {
        return position().left;
    }

    public void setLeft(int left) {
        position().left = left;
        view.requestLayout();
    }

    public int getTop() {
        return position().top;
    }

    public void setTop(int top) {
        position().top = top;
        view.requestLayout();
    }

    public int getWidth() {
        return size(view, true);
    }

    public void setWidth(int width) {
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    public int getHeight() {
        return size(view, false);
    }

    public void setHeight(int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    private static int size(View v, boolean width) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int size = lp == null ? -1 : width ? lp.width : lp.height;
        if (size >= 0)
            return size;
        if (v.getParent() instanceof View)
            return size((View) v.getParent(), width);
        return width ? v.getWidth() : v.getHeight();
    }

    public boolean getVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    public void setColor(int color) {
        view.setBackgroundColor(color);
    }

    public void BringToFront() {
        view.bringToFront();
    }

    public void SendToBack() {
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
        parent.addView(view, 0);
    }

    public void RequestFocus() {
        view.requestFocus();
    }
}
