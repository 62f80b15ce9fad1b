/*
 * Base screen on the Fragmentation SupportActivity that can color the status bar and swap a
 * fragment into a container. The back key is routed through handleBackPressed, so subclasses
 * change back behaviour by overriding that method and not onBackPressed.
 */
package com.solrenia.seach.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jaeger.library.StatusBarUtil;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseActivity extends SupportActivity {

    public void setStatusBarColor(int i)
    {
        StatusBarUtil.setColorNoTranslucent(this, i);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    public void showFragment(int containerId, Fragment fragment) {
        // replace removes whatever fragment occupies containerId, and commit applies the change
        // asynchronously.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * What back does; subclasses override it, and this default leaves the screen.
     */
    public void handleBackPressed() {
        super.onBackPressed();
    }
}
