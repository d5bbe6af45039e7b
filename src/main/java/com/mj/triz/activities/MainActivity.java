/*
 * Entry screen. The logo opens a link taken from string resources, one button opens the card menu,
 * and the other buttons open an information screen through SubActivity.
 */
package com.mj.triz.activities;

import com.mj.triz.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class MainActivity extends Activity {

    /*
        This method is called when logo is clicked
     */
    public void logoClick(View view) {
        // open the link stored in resources
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_store_link)));
        // ACTION_VIEW with the parsed URI lets the system choose an app that handles it.
        startActivity(intent);
    }

    /*
        This method is called when one of buttons is clicked
     */
    public void menuClick(View view) {
        // One handler serves every button and tells them apart by the clicked view's id.
        switch (view.getId()) {
            case R.id.instructions_button:
                SubActivity.start(this, SubActivity.SubType.INSTRUCTIONS);
                break;

            case R.id.feedback_button:
                SubActivity.start(this, SubActivity.SubType.FEEDBACK);
                break;

            case R.id.disclaimer_button:
                SubActivity.start(this, SubActivity.SubType.DISCLAIMER);
                break;

            case R.id.triz_button:
                // Passing false keeps the problem-solving and evolution buttons visible in the
                // menu.
                MenuActivity.start(this, false);
                break;

            case R.id.references_button:
                SubActivity.start(this, SubActivity.SubType.REFERENCES);
                break;

            default:
                // An id not listed here is only logged, and nothing is opened.
                Log.e(getClass().getSimpleName(), "Invalid menu selected");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
