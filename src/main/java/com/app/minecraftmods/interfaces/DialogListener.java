/*
 * Single-method callback that is passed an int position on a yes click.
 */
package com.app.minecraftmods.interfaces;

public interface DialogListener {
    void onDialogYesClick(int position);
}
