/*
 * Menu of card collections. Some buttons open the pager on a whole card type, and others open the
 * principles grid, the grouped sets or the contradictions screen. A boolean Intent extra lets the
 * caller hide two of the buttons.
 */
package com.mj.triz.activities;

import cards.model.CardType;

import com.mj.triz.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class MenuActivity extends Activity {
    /**
     * The flag is always written, so onCreate sees the caller's value. The false default in
     * onCreate applies only when the activity is started by some other path.
     */
    public static void start(Context context, boolean hideProblemsAndEvolution) {
        Intent intent = new Intent(context, MenuActivity.class);
        // true hides the problem solving and evolution buttons.
        intent.putExtra("hideProblemsAndEvolution", hideProblemsAndEvolution);
        context.startActivity(intent);
    }

    public void menuClick(View view) {
        switch (view.getId()) {
            case R.id.problems_button:
                // startWithType sets no number or group, so the pager opens on the first card of
                // the whole type.
                PagerActivity.startWithType(this, CardType.PROBLEM_SOLVING);
                break;

            case R.id.evolution_button:
                PagerActivity.startWithType(this, CardType.EVOLUTION);
                break;

            case R.id.seperation_button:
                PagerActivity.startWithType(this, CardType.SEPARATION);
                break;

            case R.id.principles_button:
                InventivePrinciplesActivity.start(this);
                break;

            case R.id.groups_button:
                GroupedSetsActivity.start(this);
                break;

            case R.id.contradictions_button:
                ContradictionsActivity.start(this);
                break;

            default:
                // An unrecognised id is only logged.
                Log.e(getClass().getSimpleName(), "Invalid menu selected");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // when requested, hide the problem solving and evolution buttons
        if (getIntent().getBooleanExtra("hideProblemsAndEvolution", false)) {
            // GONE, unlike INVISIBLE, removes the buttons from layout, so the remaining buttons
            // close up the space.
            findViewById(R.id.problems_button).setVisibility(View.GONE);
            findViewById(R.id.evolution_button).setVisibility(View.GONE);
        }
    }
}
