/*
 * Lets the user pick two entries from the same contradictions list, one in each spinner. It then
 * shows, in a highlight grid, the principle numbers that CardDao returns for that pair. A change
 * in either spinner recomputes the grid from both current selections. Tapping a grid cell opens
 * the pager on inventive cards, starting at that cell's position.
 */
package com.mj.triz.activities;

import R.HighlightGridAdapter;

import storage.CardDao;

import cards.model.CardType;

import com.mj.triz.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ContradictionsActivity extends Activity implements AdapterView.OnItemClickListener, Spinner.OnItemSelectedListener {
    private HighlightGridAdapter adapter;
    private Spinner firstSpinner;
    private Spinner secondSpinner;
    /**
     * Looks up principles for a pair of 1-based contradiction numbers. It is created at the end of
     * onCreate.
     */
    private CardDao solver;

    public static void start(Context context) {
        Intent intent = new Intent(context, ContradictionsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contradictions);
        // set grid view
        GridView grid = findViewById(R.id.cards_gridview);
        adapter = new HighlightGridAdapter(this);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        // set first spinner
        String[] contradictions = getResources().getStringArray(R.array.contradictions);
        firstSpinner = findViewById(R.id.spinner_1);
        ArrayAdapter<String> spinnerAdapter =
                new ArrayAdapter<>(this, R.layout.contradiction_header, contradictions);
        firstSpinner.setAdapter(spinnerAdapter);
        firstSpinner.setOnItemSelectedListener(this);
        // set second spinner
        secondSpinner = findViewById(R.id.spinner_2);
        // Each spinner gets its own adapter over the same array, so both list identical entries at
        // identical positions.
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.contradiction_header, contradictions);
        secondSpinner.setAdapter(spinnerAdapter);
        secondSpinner.setOnItemSelectedListener(this);
        // initialize CardDao
        solver = new CardDao(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position becomes the pager's starting page for inventive cards.
        PagerActivity.startWithNumber(this, CardType.INVENTIVE, position);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Starts empty, so choosing the same entry in both spinners clears the grid.
        List<Integer> inventiveNumbers = new ArrayList<>();
        // Either spinner can trigger this callback, so both current positions are read instead of
        // relying on the position argument.
        int first = firstSpinner.getSelectedItemPosition();
        int second = secondSpinner.getSelectedItemPosition();

        // Spinner positions are 0-based and the DAO takes 1-based numbers. For example, positions
        // 0 and 3 query getPrinciples(1, 4).
        if (first != second)
            inventiveNumbers = solver.getPrinciples(first + 1, second + 1);

        // The toast appears only when a distinct pair found nothing. An equal pair clears the grid
        // silently.
        if (inventiveNumbers.isEmpty() && first != second)
            Toast.makeText(this, "No solutions", Toast.LENGTH_SHORT).show();

        // change grid with found principles
        adapter.setItems(inventiveNumbers);
        // Needed after setItems so the grid redraws with the new list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
