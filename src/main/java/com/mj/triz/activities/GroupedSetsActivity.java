/*
 * Shows four category grids, one per group, and keeps visible only the grid the user picked last.
 * Tapping a cell opens the inventive-card pager restricted to that group. The selectedGroup field
 * links showGroup, which sets it, to onItemClick, which passes it on.
 */
package com.mj.triz.activities;

import R.CategoryGridAdapter;

import cards.model.CardType;

import com.mj.triz.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class GroupedSetsActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Index, from 0 to 3, of the grid currently shown, or -1 before any group has been chosen.
     */
    private int selectedGroup = -1;
    private GridView[] groupGrids = new GridView[4];
    private CategoryGridAdapter[] groupAdapters = new CategoryGridAdapter[4];

    public static void start(Context context) {
        Intent intent = new Intent(context, GroupedSetsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_of_principles);
        // find grids and instantiate adapters
        groupGrids[0] = findViewById(R.id.group_grid_1);
        groupGrids[1] = findViewById(R.id.group_grid_2);
        groupGrids[2] = findViewById(R.id.group_grid_3);
        groupGrids[3] = findViewById(R.id.group_grid_4);

        for (int i = 0; i < 4; i++) {
            // Each adapter receives its group index i, so grid i shows group i.
            groupAdapters[i] = new CategoryGridAdapter(this, i);
            groupGrids[i].setAdapter(groupAdapters[i]);
            groupGrids[i].setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position counts within the selected group. PagerActivity maps it to a card number
        // through that group's list.
        PagerActivity.start(this, CardType.INVENTIVE, position, selectedGroup);
    }

    public void showGroup(View view) {
        // The view's tag must be a numeric string, or Integer.valueOf throws
        // NumberFormatException. It must also be 0 to 3 to index the four grids.
        int group = Integer.valueOf((String)view.getTag());

        // Picking the group already shown does nothing, so a grid cannot be hidden by choosing it
        // again.
        if (selectedGroup == group)
            return;

        // For example, with group 0 shown and group 2 picked: grid 2 becomes visible, grid 0
        // becomes GONE, and selectedGroup becomes 2.
        groupGrids[group].setVisibility(View.VISIBLE);
        // hide old grid if there is any
        if (selectedGroup >= 0)
            groupGrids[selectedGroup].setVisibility(View.GONE);

        selectedGroup = group;
    }
}
