package com.m.jokes.interfaces;

/**
 * Description:handed to a dialog by the screen that opens it
 */
public interface OnDialogButtonClicked {
}
