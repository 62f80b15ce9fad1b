/*
 * Implements the settings-screen binding: six views are found once by id, and one click listener
 * is spread over five of them whenever it is replaced. The constructor maps the tree into a 7-slot
 * array, passes slots 1 to 6 to the base class and calls invalidateAll to schedule a first pass.
 * setOnClickListener sets dirty bit 1 and requests a rebind. executeBindings clears the flags
 * under the instance lock and reassigns the listener only when bit 1 was set. The flags are the
 * only state shared between the setter and the pass.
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

import com.game.humpbackwhale.recover.master.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the casts in the private constructor. Slot 0 is the root, so six ids
        // need an array of 7.
        sViewsWithIds.put(R.id.setting_back, 1);
        sViewsWithIds.put(R.id.setting_share, 2);
        sViewsWithIds.put(R.id.setting_feedback, 3);
        sViewsWithIds.put(R.id.setting_cancel_subs, 4);
        sViewsWithIds.put(R.id.setting_notify_switch, 5);
        sViewsWithIds.put(R.id.setting_version_code, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 1 means the listener was replaced; bit 2 means a full rebind was requested.
     * invalidateAll in the constructor replaces the starting -1 with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = root + six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the mapping tag from the root, then setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first binding pass.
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
        // For example, after setOnClickListener the flags hold 1 and this returns true until
        // executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 maps to a variable here. Other ids return false without changing anything.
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
        // The field is stored before the flag is raised. A pass that sees bit 1 under the lock
        // therefore reads this listener or a newer one.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 1 marks the listener as changed; executeBindings applies it to the views.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (0 was passed to the base class).
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Clearing here, inside the lock, lets a setter called during the pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Only a listener given through setOnClickListener is applied: the first bind alone (bit 2)
        // leaves alone any listener the screen has set on these views itself.
        if ((dirtyFlags & 1) != 0) {
            // Five views share the listener. settingVersionCode is not given it.
            this.settingBack.setOnClickListener(onClickListener);
            this.settingShare.setOnClickListener(onClickListener);
            this.settingFeedback.setOnClickListener(onClickListener);
            this.settingCancelSubs.setOnClickListener(onClickListener);
            this.settingNotifySwitch.setOnClickListener(onClickListener);
        }
    }
}
