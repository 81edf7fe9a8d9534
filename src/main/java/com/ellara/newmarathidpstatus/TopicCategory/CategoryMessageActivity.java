/*
 * Shows a vertical list backed by a StatusAdapter built with the "category" extra, which falls
 * back to 1 when the launching intent has none.
 */
package com.ellara.newmarathidpstatus.TopicCategory;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.category.StatusAdapter;

import com.ellara.newmarathidpstatus.R;

/**
 * Text and picture messages of the category given in the "category" extra.
 */
public class CategoryMessageActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public StatusAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_list);
        recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StatusAdapter(this, getIntent().getIntExtra("category", 1));
        recyclerView.setAdapter(adapter);
        // This is the only place this screen asks for rows. It runs after setAdapter, so the
        // adapter is already attached to the list when its first page comes in.
        adapter.loadNextPage();
    }
}
