/*
 * Implements the binding for the dialog layout: two buttons are found once by id, and the click
 * listener is put on both whenever it is replaced. The constructor maps the tree into a 3-slot
 * array, passes the buttons to the base class and calls invalidateAll. setOnClickListener sets
 * dirty bit 1 and requests a rebind. executeBindings clears the flags under the lock and reassigns
 * the listener only when bit 1 was set.
 */
package com.solrenia.seach.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.humpbackwhale.recover.master.R;

public class DialogCancelSubsBindingImpl extends DialogCancelSubsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 follow the base constructor's order. Slot 0 is the root, so the array has
        // 3 entries.
        sViewsWithIds.put(R.id.dialog_manage, 1);
        sViewsWithIds.put(R.id.dialog_upgrade, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 1 means the listener was replaced; bit 2 means a full rebind was requested. The
     * constructor's invalidateAll replaces the starting -1 with 2.
     */
    private long mDirtyFlags = -1L;

    public DialogCancelSubsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 = root + two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogCancelSubsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tag, then setRootTag lets the binding be found from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // For example, flags of 1 after a setter call keep this true until executeBindings
                // runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled. Any other id returns false and changes nothing.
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
        // Stored before bit 1 is raised, so the pass that sees the bit reads this listener or a
        // newer one.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 1 marks the listener as changed; executeBindings applies it to the views.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing ever needs a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Zeroing under the lock lets a later setter raise bit 1 again and get another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Only a listener given through setOnClickListener is applied: the first bind alone (bit 2)
        // leaves alone any listener the screen has set on these views itself.
        if ((dirtyFlags & 1) != 0) {
            // Both buttons receive the same instance, and a null listener clears both.
            this.dialogManage.setOnClickListener(onClickListener);
            this.dialogUpgrade.setOnClickListener(onClickListener);
        }
    }
}
