/*
 * Builds an AlertDialog.Builder with an optional title, message and positive button, and the
 * button only dismisses the dialog. A null argument leaves that part out, and the caller must
 * still call show() or create() on the returned builder.
 */
package com.obsania.hifzalquran.utlity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class AlertUtil {

  public static AlertDialog.Builder getAlertDialog(Context context, String title, String msg, String positiveButtonText) {

    AlertDialog.Builder builder = new AlertDialog.Builder(context);

    if (title != null) {
      builder.setTitle(title);
    }

    if (msg != null) {
      builder.setMessage(msg);
    }

    if (positiveButtonText != null) {
      builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
    }

    return builder;
  }
}
