/*
 * Fills the screen with a TextView showing the stack trace of the Throwable passed in the
 * launching intent's "exception" extra, including its cause chain.
 */
package com.pelderen.livewallpaper.tb_wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

/** Shows the stack trace of the "exception" extra, causes included. */
public class ExceptionReporterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // The cast fails unless the extra is a Throwable; an absent extra gives null, which
        // getStackTraceString renders as empty text.
        text.setText(Log.getStackTraceString(
                (Throwable) getIntent().getSerializableExtra("exception")));
        setContentView(text);
    }
}
