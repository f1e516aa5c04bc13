/*
 * Reads the design's path from the intent, shows a PDF icon for paths ending in .pdf and loads
 * anything else with Glide, then wires the share, delete and premium buttons to
 * PreviewActionListener instances that each receive this activity.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.Activities;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import app.callbacks.PreviewActionListener;
import base.BaseActivity;

/**
 * Shows one saved design (extra "ImgUrl": its file path) with share, delete and the premium offer.
 * A delete ends the screen with RESULT_OK.
 */
public final class PreviewStickerActivity extends BaseActivity {
    /**
     * Public so the button listeners, which receive this activity, can read the path; null when
     * the intent has no such extra.
     */
    public String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_sticker);
        imagePath = getIntent().getStringExtra("ImgUrl");
        ImageView preview = findViewById(R.id.imgPreview);
        // A saved PDF shows the PDF icon, as in the projects grid.
        if (imagePath != null && imagePath.endsWith(".pdf")) {
            preview.setImageResource(R.drawable.ic_pdf);
        } else {
            Glide.with(this).load(imagePath).into(preview);
        }
        findViewById(R.id.btnShare).setOnClickListener(new PreviewActionListener(this, 0));
        findViewById(R.id.btnDelete).setOnClickListener(new PreviewActionListener(this, 1));
        findViewById(R.id.btnPremium).setOnClickListener(new PreviewActionListener(this, 2));
    }
}
