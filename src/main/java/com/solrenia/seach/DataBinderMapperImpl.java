/*
 * Lets the data binding framework create the right generated binding class for eleven layouts. A
 * static block maps each R.layout id to a small local code. getDataBinder looks up that code,
 * checks the root view's tag against the expected "layout/<name>_0" string, and constructs the
 * matching binding or throws on a mismatch. getLayoutId goes the other way, from tag to layout id,
 * and convertBrIdToString turns binding variable ids into names. collectDependencies adds the
 * mappers of two libraries so their layouts can be resolved as well.
 */
package com.solrenia.seach;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.databinding.ActivityBinBindingImpl;
import com.solrenia.seach.databinding.ActivityBinRecBindingImpl;
import com.solrenia.seach.databinding.ActivityMainBindingImpl;
import com.solrenia.seach.databinding.ActivityMineBindingImpl;
import com.solrenia.seach.databinding.ActivityRestoreBindingImpl;
import com.solrenia.seach.databinding.ActivityScanBindingImpl;
import com.solrenia.seach.databinding.ActivitySettingBindingImpl;
import com.solrenia.seach.databinding.ActivityViewerBindingImpl;
import com.solrenia.seach.databinding.DialogCancelSubsBindingImpl;
import com.solrenia.seach.databinding.DialogViewerBindingImpl;
import com.solrenia.seach.databinding.FragmentAlbumBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int ACTIVITY_BIN = 1;
    private static final int ACTIVITY_BIN_REC = 2;
    private static final int ACTIVITY_MAIN = 3;
    private static final int ACTIVITY_MINE = 4;
    private static final int ACTIVITY_RESTORE = 5;
    private static final int ACTIVITY_SCAN = 6;
    private static final int ACTIVITY_SETTING = 7;
    private static final int ACTIVITY_VIEWER = 8;
    private static final int DIALOG_CANCEL_SUBS = 9;
    private static final int DIALOG_VIEWER = 10;
    private static final int FRAGMENT_ALBUM = 11;
    /**
     * SparseIntArray.get returns 0 for a missing key, so the codes start at 1 and 0 means the
     * layout id is not one of these eleven.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(11);

    static {
        layoutCodes.put(R.layout.activity_bin, ACTIVITY_BIN);
        layoutCodes.put(R.layout.activity_bin_rec, ACTIVITY_BIN_REC);
        layoutCodes.put(R.layout.activity_main, ACTIVITY_MAIN);
        layoutCodes.put(R.layout.activity_mine, ACTIVITY_MINE);
        layoutCodes.put(R.layout.activity_restore, ACTIVITY_RESTORE);
        layoutCodes.put(R.layout.activity_scan, ACTIVITY_SCAN);
        layoutCodes.put(R.layout.activity_setting, ACTIVITY_SETTING);
        layoutCodes.put(R.layout.activity_viewer, ACTIVITY_VIEWER);
        layoutCodes.put(R.layout.dialog_cancel_subs, DIALOG_CANCEL_SUBS);
        layoutCodes.put(R.layout.dialog_viewer, DIALOG_VIEWER);
        layoutCodes.put(R.layout.fragment_album, FRAGMENT_ALBUM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two library mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_scan gives 6, while an id not put in the static block
        // gives 0, skips the switch and returns null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout this mapper knows about but whose root has no tag is a hard error here, not
            // a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  ACTIVITY_BIN: {
                    // Only the exact "_0" tag is accepted, and each case below follows the same
                    // pattern: a root tagged "layout/activity_main_0" yields
                    // ActivityMainBindingImpl, and any other tag throws IllegalArgumentException
                    // with the received value in the message.
                    if ("layout/activity_bin_0".equals(tag)) {
                        return new ActivityBinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bin is invalid. Received: " + tag);
                }
                case  ACTIVITY_BIN_REC: {
                    if ("layout/activity_bin_rec_0".equals(tag)) {
                        return new ActivityBinRecBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bin_rec is invalid. Received: " + tag);
                }
                case  ACTIVITY_MAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  ACTIVITY_MINE: {
                    if ("layout/activity_mine_0".equals(tag)) {
                        return new ActivityMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
                }
                case  ACTIVITY_RESTORE: {
                    if ("layout/activity_restore_0".equals(tag)) {
                        return new ActivityRestoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_restore is invalid. Received: " + tag);
                }
                case  ACTIVITY_SCAN: {
                    if ("layout/activity_scan_0".equals(tag)) {
                        return new ActivityScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
                }
                case  ACTIVITY_SETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  ACTIVITY_VIEWER: {
                    if ("layout/activity_viewer_0".equals(tag)) {
                        return new ActivityViewerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_viewer is invalid. Received: " + tag);
                }
                case  DIALOG_CANCEL_SUBS: {
                    if ("layout/dialog_cancel_subs_0".equals(tag)) {
                        return new DialogCancelSubsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_cancel_subs is invalid. Received: " + tag);
                }
                case  DIALOG_VIEWER: {
                    if ("layout/dialog_viewer_0".equals(tag)) {
                        return new DialogViewerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_viewer is invalid. Received: " + tag);
                }
                case  FRAGMENT_ALBUM: {
                    if ("layout/fragment_album_0".equals(tag)) {
                        return new FragmentAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns early for a null or empty array so that views[0] below is never read out of
        // bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        // For a known layout this only checks that the first view carries a tag; whether or not it
        // does, no binding is built, and the method reaches null for every layout id.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0 without touching the map, which is the same value as an unmatched
        // tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.tagToLayout.get(tag);
        // Unboxes the mapped id, or gives 0 when the tag is absent; for example,
        // "layout/dialog_viewer_0" returns R.layout.dialog_viewer and "layout/other_0" returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for keys it lacks, so any id other than 0 or 1 gives null.
        String tmpVal = BrIdMap.brNames.get(localId);
        return tmpVal;
    }

    /**
     * Holder for binding variable names keyed by id; the private constructor keeps it static-only.
     */
    public static class BrIdMap {
        public static final SparseArray<String> brNames = new SparseArray<String>(2);

        static {
            // Id 0 is the "_all" entry and id 1 is "onClickListener", the only variable these
            // layouts bind.
            brNames.put(0, "_all");
            brNames.put(1, "onClickListener");
        }

        private BrIdMap() {
        }
    }

    public static class LayoutIdMap {
        /**
         * Each key must match character for character the tag string that getDataBinder compares
         * against, or getLayoutId returns 0 for a view that getDataBinder would accept.
         */
        public static final HashMap<String, Integer> tagToLayout = new HashMap<String, Integer>(11);

        static {
            tagToLayout.put("layout/activity_bin_0", R.layout.activity_bin);
            tagToLayout.put("layout/activity_bin_rec_0", R.layout.activity_bin_rec);
            tagToLayout.put("layout/activity_main_0", R.layout.activity_main);
            tagToLayout.put("layout/activity_mine_0", R.layout.activity_mine);
            tagToLayout.put("layout/activity_restore_0", R.layout.activity_restore);
            tagToLayout.put("layout/activity_scan_0", R.layout.activity_scan);
            tagToLayout.put("layout/activity_setting_0", R.layout.activity_setting);
            tagToLayout.put("layout/activity_viewer_0", R.layout.activity_viewer);
            tagToLayout.put("layout/dialog_cancel_subs_0", R.layout.dialog_cancel_subs);
            tagToLayout.put("layout/dialog_viewer_0", R.layout.dialog_viewer);
            tagToLayout.put("layout/fragment_album_0", R.layout.fragment_album);
        }

        private LayoutIdMap() {
        }
    }
}
