package com.m.jokes.ui.activity;

import android.app.Activity;

/**
 * Its title is its label in the manifest.
 */
public class NotesActivity extends Activity {
}
