/*
 * Shows all inventive principle cards in a grid. When started with a list of numbers, it uses a
 * highlight adapter with every listed item highlighted; otherwise it uses a plain card adapter.
 * Tapping a cell opens the pager on inventive cards at that position.
 */
package com.mj.triz.activities;

import R.CardGridAdapter;
import R.HighlightGridAdapter;

import cards.model.CardType;

import com.mj.triz.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class InventivePrinciplesActivity extends Activity implements AdapterView.OnItemClickListener {
    public static void start(Context context) {
        // With no selection the extra is left out, so onCreate falls back to the plain adapter.
        startWithSelection(context, null);
    }

    public static void startWithSelection(Context context, ArrayList<Integer> selection) {
        Intent intent = new Intent(context, InventivePrinciplesActivity.class);
        // The extra is written only for a non-null list, because onCreate picks its adapter by
        // whether the extra exists. ArrayList is Serializable, so it can travel in the Intent.
        if (selection != null)
            intent.putExtra("selected", selection);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventive_principles);
        // set grid
        GridView grid = findViewById(R.id.cards_gridview);
        CardGridAdapter adapter;
        // check if selected extra exists and set grid adapter accordingly
        if (getIntent().hasExtra("selected")){
            // Read back as the list stored by startWithSelection. The cast is unchecked.
            List<Integer> selection = (List<Integer>)getIntent().getSerializableExtra("selected");
            // HighlightGridAdapter can be assigned to the CardGridAdapter variable; the casts
            // below reach its own setters.
            adapter = new HighlightGridAdapter(this);
            ((HighlightGridAdapter) adapter).setItems(selection);
            ((HighlightGridAdapter) adapter).setHighlightAll(true);
        }
        else
            adapter = new CardGridAdapter(this);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position becomes the pager's starting page for inventive cards.
        PagerActivity.startWithNumber(this, CardType.INVENTIVE, position);
    }
}
