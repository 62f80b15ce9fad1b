/*
 * Concrete binding for activity_bin: it finds the layout's views once through a static id table,
 * keeps a dirty-flag word, and on a binding pass copies the click listener onto the five action
 * views. setOnClickListener and setVariable set bit 1 and ask for a rebind, invalidateAll resets
 * the word to 2, and executeBindings takes and clears the flags under the object lock before it
 * touches any view. hasPendingBindings reports whether any flag is still waiting.
 */
package com.solrenia.seach.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game.humpbackwhale.recover.master.R;
import com.google.android.ads.nativetemplates.TemplateView;

public class ActivityBinBindingImpl extends ActivityBinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is the root
        // layout, so indices start at 1 and must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bin_native, 1);
        sViewsWithIds.put(R.id.action_container, 2);
        sViewsWithIds.put(R.id.bin_select, 3);
        sViewsWithIds.put(R.id.bin_back, 4);
        sViewsWithIds.put(R.id.bin_delete, 5);
        sViewsWithIds.put(R.id.bin_recover, 6);
        sViewsWithIds.put(R.id.bin_share, 7);
        sViewsWithIds.put(R.id.bin_select_icon, 8);
        sViewsWithIds.put(R.id.bin_empty, 9);
        sViewsWithIds.put(R.id.bin_recycler_view, 10);
    }
    /**
     * The root LinearLayout from slot 0, held only so its tag can be cleared during construction.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2 before a
     * pass can read it.
     */
    private long mDirtyFlags = -1L;

    public ActivityBinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is one more than the highest index in sViewsWithIds, covering the root plus
        // ten views; adding a view needs both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TemplateView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag tags the root with this binding so the
        // library can find the binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole word, so a pending bit 1 is dropped; a listener set before
                // this call is put on the views again only after another setOnClickListener.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the word, and again after each
            // set or invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable id this binding accepts; a value of another type fails the
        // cast with ClassCastException, and any other id returns false without changing state.
        if (1 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 1 marks the listener as changed; executeBindings applies it to the views.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observed fields, as the local field count of 0 shows, so no field
        // change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under one lock means a setOnClickListener that lands after the
            // clear sets bit 1 again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the word is 2; setOnClickListener(l) makes it 3, and 3 & 1 =
        // 1, so l goes onto all five views. Setting null this way removes the listeners from those
        // views.
        View.OnClickListener onClickListener = mOnClickListener;
        // Only a listener given through setOnClickListener is applied: the first bind alone (bit 2)
        // leaves alone any listener the screen has set on these views itself.
        if ((dirtyFlags & 1) != 0) {
            // binNative, actionContainer, binSelectIcon, binEmpty and binRecyclerView get no
            // listener from this binding.
            this.binSelect.setOnClickListener(onClickListener);
            this.binBack.setOnClickListener(onClickListener);
            this.binDelete.setOnClickListener(onClickListener);
            this.binRecover.setOnClickListener(onClickListener);
            this.binShare.setOnClickListener(onClickListener);
        }
    }
}
