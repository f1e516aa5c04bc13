/*
 * Subclasses pass a picture and an indicator drawable to the constructor and supply the button
 * listeners. onCreate puts that single pair into a one-item horizontal RecyclerView, then asks the
 * subclass for the next listener (type 0) and the skip listener (type 1), hiding the skip button
 * when the second comes back null.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import java.util.ArrayList;

import app.howtouse.HowToUseImageAdapter;
import app.howtouse.HowToUseItem;
import base.BaseActivity;

/**
 * One page of the tutorial: its picture with the page indicator, next, and skip where the page has
 * one. "parentActivity" says who opened the tutorial ("SplashActivity" on the first run,
 * "MainActivity" from the drawer) and is passed on page by page.
 */
public abstract class HowToUsePage extends BaseActivity {
    /**
     * Null when the opening intent has no such extra; public so the page's listeners, which
     * receive the page, can read it.
     */
    public String parentActivity;

    private final int image;
    private final int indicator;

    /**
     * Package-private, so only pages in this package can extend it.
     */
    HowToUsePage(int image, int indicator) {
        this.image = image;
        this.indicator = indicator;
    }

    /** The page's listener for next (type 0) or skip (type 1); null when the page has no skip. */
    abstract View.OnClickListener clickListener(int type);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        parentActivity = getIntent().getStringExtra("parentActivity");
        // The list always holds exactly one item: this page's image and indicator.
        ArrayList<HowToUseItem> items = new ArrayList<>();
        items.add(new HowToUseItem(image, indicator));
        RecyclerView recyclerView = findViewById(R.id.rvHowToUse);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new HowToUseImageAdapter(this, items));
        findViewById(R.id.btnNext).setOnClickListener(clickListener(0));
        View.OnClickListener skip = clickListener(1);
        if (skip != null) {
            findViewById(R.id.btnSkip).setOnClickListener(skip);
        } else {
            findViewById(R.id.btnSkip).setVisibility(View.GONE);
        }
    }
}
