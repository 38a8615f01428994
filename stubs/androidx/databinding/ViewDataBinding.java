// Stand-in for the data binding runtime's ViewDataBinding (not served here): finds the bound views of a
// layout by their binding tags and ids, watches the LiveData a binding registers, and runs the binding's
// executeBindings on the main thread after each change.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final View root;
    private final SparseArray<LiveData<?>> liveData = new SparseArray<>();
    private final SparseArray<Observer<Object>> observers = new SparseArray<>();
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPosted;
    private final Runnable rebind = () -> {
        rebindPosted = false;
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public static class IncludedLayouts {
    }

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public View getRoot() {
        return root;
    }

    /** The binding that the app's mapper names for a view already inflated from layoutId. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Does nothing in this stub, whereas the library notifies the callbacks registered for that
     * property.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    /**
     * Posts to a main-thread Handler and ignores the lifecycle owner's state. The library
     * schedules through Choreographer and skips the rebind while the owner is not yet started.
     */
    protected void requestRebind() {
        if (rebindPosted) return;
        rebindPosted = true;
        if (Looper.myLooper() == Looper.getMainLooper()) MAIN.postAtFrontOfQueue(rebind);
        else MAIN.post(rebind);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        for (int i = 0; i < liveData.size(); i++) observe(liveData.keyAt(i));
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Watches the LiveData in this slot while the lifecycle owner is active; a change asks for a rebind. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveData<?> old = liveData.get(localFieldId);
        if (old == observable) return false;
        if (old != null) old.removeObserver(observers.get(localFieldId));
        liveData.put(localFieldId, observable);
        if (observable != null) observe(localFieldId);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(int localFieldId) {
        LiveData<Object> data = (LiveData<Object>) liveData.get(localFieldId);
        if (data == null || lifecycleOwner == null) return;
        Observer<Object> observer = observers.get(localFieldId);
        if (observer == null) {
            observer = value -> {
                if (onFieldChange(localFieldId, liveData.get(localFieldId), 0)) requestRebind();
            };
            observers.put(localFieldId, observer);
        }
        data.removeObserver(observer);
        data.observe(lifecycleOwner, observer);
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    public static long safeUnbox(Long value) {
        return value == null ? 0L : value;
    }

    public static float safeUnbox(Float value) {
        return value == null ? 0f : value;
    }

    /**
     * Finds the views of a layout: the root by its "layout/name_0" tag, the others by a "binding_N" tag or
     * by their id in viewsWithIds.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // The includes argument goes unused here, so views inside included layouts are not
        // gathered into their own bindings as the library does.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && (((String) tag).startsWith("layout/") || ((String) tag).startsWith("binding_"))) {
            String text = (String) tag;
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                mapBindings(((ViewGroup) view).getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
