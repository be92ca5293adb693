/*
 * Stand-in for the data-binding runtime (android.databinding:library), which no registry here
 * serves. It holds the members that the app's binding classes call: finding the views of a
 * layout by their tags and ids, included layouts, and running pending bindings on the main thread.
 */
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private ViewDataBinding containingBinding;
    private boolean rebindPosted;
    private final Runnable rebind = () -> {
        rebindPosted = false;
        executePendingBindings();
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public View getRoot() {
        return root;
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    public void notifyPropertyChanged(int fieldId) {
        // No property callbacks are registered by this app, so there is nobody to tell.
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    /** Runs the pending bindings now; a contained binding runs its parent's pass. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules a binding pass on the main thread, once however often it is asked for. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        MAIN.post(rebind);
    }

    /**
     * Walks the view tree under root and returns the views by slot: a view whose tag is
     * "layout/..._N" or "binding_N" takes slot N, one whose id is in viewsWithIds takes the slot
     * mapped to it, and an included layout inside a slotted parent is bound to its own binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
                                          int numBindings, IncludedLayouts includes,
                                          SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
                                    Object[] bindings, IncludedLayouts includes,
                                    SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && view.getTag() instanceof ViewDataBinding) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            index = parseIndex(tagText, tagText.lastIndexOf('_') + 1);
        } else if (tagText != null && tagText.startsWith(BINDING_TAG)) {
            index = parseIndex(tagText, BINDING_TAG.length());
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (index < 0 && view.getId() != View.NO_ID && viewsWithIds != null) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null && bindInclude(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child,
                                       Object[] bindings, IncludedLayouts includes, int parentIndex) {
        if (!(child.getTag() instanceof String) || includes.layouts[parentIndex] == null) {
            return false;
        }
        String childTag = (String) child.getTag();
        String[] layouts = includes.layouts[parentIndex];
        for (int j = 0; j < layouts.length; j++) {
            if (childTag.equals("layout/" + layouts[j] + "_0")) {
                int slot = includes.indexes[parentIndex][j];
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][j]);
                return true;
            }
        }
        return false;
    }

    private static int parseIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The layouts included under each slot, with the slots and layout ids their bindings take. */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
