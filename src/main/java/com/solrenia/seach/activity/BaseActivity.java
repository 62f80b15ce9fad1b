package com.solrenia.seach.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import d.n.a.b_2;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseActivity extends SupportActivity {

    /**
     * The colour is passed on unchanged. onCreate adds nothing to the superclass.
     */
    public void setStatusBarColor(int i)
    {
        b_2.q(this, i);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }
}
