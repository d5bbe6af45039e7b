/*
 * Shows one of four information screens, chosen by a SubType passed in the Intent. onCreate
 * switches on that value to set the layout. For feedback it wires a send button to an email
 * chooser, and for references it fills a numbered list from a string array.
 */
package com.mj.triz.activities;

import com.mj.triz.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class SubActivity extends Activity {
    /**
     * Sent as a Serializable extra under "subType", which enums support.
     */
    public enum SubType {
        INSTRUCTIONS,
        FEEDBACK,
        DISCLAIMER,
        REFERENCES
    }

    // adds a numbered row for each entry of the references array
    private void addReferences() {
        String[] references = getResources().getStringArray(R.array.references);
        // The container is looked up in the current content view, so this must run after the
        // acknowledgments layout is set.
        LinearLayout container = findViewById(R.id.references_container);
        for (int i = 0; i < references.length; i++) {
            // The row is inflated against the container for its layout params, but not attached
            // (false), because it is added explicitly below.
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.list_item, container, false);
            TextView itemNumberView = layout.findViewById(R.id.item_number);
            TextView itemTextView = layout.findViewById(R.id.item_text);
            // Locale.US keeps the digits the same on every device locale, and i+1 numbers rows
            // from 1. For example, the third entry shows "3.".
            itemNumberView.setText(String.format(Locale.US, "%d.", i+1));
            itemTextView.setText(references[i]);
            container.addView(layout);
        }
    }


    public static void start(Context context, SubType type) {
        Intent intent = new Intent(context, SubActivity.class);
        intent.putExtra("subType", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switch ((SubType) getIntent().getSerializableExtra("subType")) {

            case INSTRUCTIONS:
                setContentView(R.layout.activity_instructions);
                break;

            case FEEDBACK:
                setContentView(R.layout.activity_feedback);
                findViewById(R.id.send_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_SENDTO with a mailto URI limits the choices to apps that handle
                        // mailto links.
                        Intent feedbackIntent = new Intent(Intent.ACTION_SENDTO);
                        feedbackIntent.setData(Uri.parse("mailto:feedback@triz.example"));
                        feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "TRIZ Application Feedback");
                        // The chooser shows the app picker each time, titled with the given text.
                        startActivity(Intent.createChooser(feedbackIntent, "Send Feedback:"));
                    }
                });
                break;

            case DISCLAIMER:
                setContentView(R.layout.activity_disclaimer);
                break;

            case REFERENCES:
                setContentView(R.layout.activity_acknowledgments);
                // Runs after setContentView, so the references container exists.
                addReferences();
                break;
        }
    }
}
