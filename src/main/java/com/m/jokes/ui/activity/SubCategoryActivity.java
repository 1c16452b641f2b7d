package com.m.jokes.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened from a category tile; its title is the category name.
 */
public class SubCategoryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("category"));
    }
}
