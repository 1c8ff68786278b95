// Stand-in for the app-update library, which no registry here serves: only what the app calls.
package com.azhon.appupdate.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import appupdate.UpdateBuilder;
import updatecore.UpdateFactory;

/** Shows the current update's version and description. */
public class UpdateDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpdateBuilder update = UpdateFactory.current;
        TextView text = new TextView(this);
        if (update != null) {
            text.setText(update.apkVersionName + "\n" + update.apkDescription);
        }
        setContentView(text);
    }
}
