/*
 * Builds and shows three kinds of dialog on a given Context: a two-button confirmation that
 * reports the positive choice to a DialogListener, an alert with a single OK button, and a
 * horizontal progress dialog. The progress dialog is kept in a field. showProgressDialog must
 * therefore run before updateProgressDialog or dismissProgressDialog, and those two act on the
 * dialog shown most recently.
 */
package com.app.minecraftmods.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.app.minecraftmods.R;
import com.app.minecraftmods.interfaces.DialogListener;

public class Dialogs {

    Context mContext;
    DialogListener mListener;
    ProgressDialog progressDialog;

    public Dialogs(Context context, DialogListener listener){
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Leaves mListener unset, so showSelectDialog's positive button needs the two-argument
     * constructor.
     */
    public Dialogs(Context context){
        this.mContext = context;
    }

    /**
     * id is passed back unchanged to onDialogYesClick, so one listener can tell several
     * confirmations apart; the negative button only closes the dialog.
     */
    public void showSelectDialog(final int id, String positive, String negative, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        // Set dialog title and message
        builder.setTitle(title)
                .setMessage(message)
                    // Set dialog negative button and it's action
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                        // Set dialog positive button and it's action
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mListener.onDialogYesClick(id);
                    }
                });

        // Create dialog from builder and show it
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * maxValue is the bar's upper bound for updateProgressDialog values. The dialog is not
     * cancelable, so only dismissProgressDialog closes it.
     */
    public void showProgressDialog(String message, int maxValue){
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(maxValue);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showAlert(String message, String title){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // An empty title leaves the dialog without a title; the title must not be null, since
        // equals is called on it.
        if(!title.equals("")){
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // OK is attached as the negative button with a null listener, so pressing it only closes
        // the dialog.
        builder.setNegativeButton(mContext.getString(R.string.dialog_ok_message), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void updateProgressDialog(int value){
        progressDialog.setProgress(value);
    }

    public void dismissProgressDialog(){
        progressDialog.dismiss();
    }
}
