package com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import java.util.ArrayList;

import app.howtouse.HowToUseImageAdapter;
import app.howtouse.HowToUseItem;
import app.howtouse.HowToUseMockupClickListener;
import base.BaseActivity;

/**
 * Tutorial page 2 of 4: mockup colours. Next leads to page 3, skip ends the tutorial.
 * "parentActivity" says who opened the tutorial ("SplashActivity" on the first run, "MainActivity"
 * from the drawer) and is passed on page by page.
 */
public final class HowToUseMockup_SubActivity extends BaseActivity {
    public static int initMarker;

    public String parentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        parentActivity = getIntent().getStringExtra("parentActivity");
        ArrayList<HowToUseItem> items = new ArrayList<>();
        items.add(new HowToUseItem(R.drawable.howto_mockup_sub, R.drawable.indicator_2));
        RecyclerView recyclerView = findViewById(R.id.rvHowToUse);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new HowToUseImageAdapter(this, items));
        findViewById(R.id.btnNext).setOnClickListener(new HowToUseMockupClickListener(this, 0));
        findViewById(R.id.btnSkip).setOnClickListener(new HowToUseMockupClickListener(this, 1));
    }
}
