/*
 * Builds and shows a two-button confirmation dialog with the material-dialogs library, in fixed
 * white and black colours, using the quit title and message strings. The constructor both builds
 * and shows the dialog and keeps no handle to it. Each button's click is forwarded to the
 * OnDialogButtonClick listener given at construction.
 */
package com.allelin.controlcenter.view.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allelin.controlcenter.R;

/**
 * Asks before quitting; creating one shows the dialog. The positive button ("Rate") and the
 * negative button ("Quit") report to the listener.
 */
public class QuitAppDialog {

    public QuitAppDialog(Context context, OnDialogButtonClick listener) {
        new MaterialDialog.Builder(context)
                .backgroundColor(context.getResources().getColor(R.color.colorWhite))
                .contentColor(context.getResources().getColor(R.color.colorBlack))
                .titleColor(context.getResources().getColor(R.color.colorBlack))
                .title(R.string.quit_dialog_title)
                .content(R.string.quit_dialog_message)
                .positiveText(R.string.quit_dialog_positive)
                .onPositive((dialog, which) -> listener.onPositiveButtonClick())
                .negativeText(R.string.quit_dialog_negative)
                .onNegative((dialog, which) -> listener.onNegativeButtonClick())
                .show();
    }

    /**
     * The listener is captured by the button lambdas without a null check, so a null listener
     * fails only when a button is clicked.
     */
    public interface OnDialogButtonClick {
        void onNegativeButtonClick();

        void onPositiveButtonClick();
    }
}
