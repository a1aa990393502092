/*
 * Builds and shows a dialog with the given title and message on the supplied context, with a
 * single OK button. An icon is set only when status is non-null, so a null status leaves the
 * dialog without one. The OK listener calls its own empty finish(), so tapping OK only dismisses
 * the dialog, as AlertDialog buttons do by default.
 */
package com.lorvalio.amharic_englishdictionary.DB;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lorvalio.amharic_englishdictionary.R;

public class AlertDialogManager
{
    public void showAlertDialog(final Context context, final String title, final String message, final Boolean status)
    {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        if (status != null)
        {
            // Setting alert dialog icon
            alertDialog.setIcon((status) ? R.drawable.icons_tig : R.drawable.icons_tig);
        }
        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                finish();
            }

            private void finish()
            {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

}
