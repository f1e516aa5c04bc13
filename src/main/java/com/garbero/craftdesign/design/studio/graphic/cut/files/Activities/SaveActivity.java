/*
 * Shows a finished design on a sticker canvas over mockup images, lets the user pick an output
 * format and quality, and writes the design into a folder under the public Downloads directory.
 * onCreate checks that each required child view exists, builds the binding, registers a local
 * receiver for premium purchases, installs the sticker control icons and fills a horizontal mockup
 * category list from JSON kept in preferences. Category taps lead to showSubCategories, which
 * fills a two-row colour grid. loadMockup and loadPreview load images with Glide, and loadMockup
 * looks for a copy in internal storage before using the remote URL. saveLogo either hands off to
 * an interstitial ad or saves at once from the checked radio buttons, and onDestroy unregisters
 * the receiver that onCreate registered.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.Activities;

import android.app.Dialog;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.state.AppPreferences;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.listeners.MockupClickListener;
import app.listeners.ItemClickListener;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.CategoriesDetail_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.MainCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SubCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.StickerEditor.StickerView;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.receivers.PremiumPurchaseReceiver;
import app.screens.ShowContentTask;
import base.BaseActivity;

import databinding.ActivitySaveBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;


import app.callbacks.ActionClickListener;
import app.callbacks.ActionHandler;
import app.callbacks.DialogClickListener;
import app.callbacks.MultiTargetCallback;
import app.callbacks.SaveActionListener;
import app.callbacks.SaveFileRunnable;
import app.callbacks.SaveImageCallback;
import app.callbacks.SaveImageLoadListener;

import app.categories.CategoryAdapter;
import app.categories.SubCategoriesColorAdapter;

import app.state.AdCounter;

import app.ads.InterstitialManager;

import stickers.IconEvent;
import stickers.StickerIcon;


/**
 * The activity is passed as an argument to the category adapters built in onCreate and
 * showSubCategories, and it implements both listener interfaces for those adapters.
 */
public final class SaveActivity extends BaseActivity implements MockupClickListener, ItemClickListener {
    /**
     * Assigned only in onCreate, and only when every required view is found. Every other method
     * here reads it, so they all depend on onCreate having finished without throwing.
     */
    public ActivitySaveBinding binding;
    /**
     * Preferences wrapper that serves two roles here: the JSON category list read in onCreate, and
     * the boolean flags that decide whether ads are shown, which default to true when unset.
     */
    public AppPreferences remoteConfig;
    /**
     * Read from the launching intent's "logoPath" extra, so it is null when the extra is absent.
     */
    public String logoPath;
    /**
     * Created once in the constructor so that the same instance is registered in onCreate and
     * unregistered in onDestroy; LocalBroadcastManager matches receivers by instance.
     */
    public final PremiumPurchaseReceiver premiumReceiver;
    /**
     * Raw list of MainCategories_ModelClass entries parsed in onCreate. It is final, so the
     * CategoryAdapter given this list keeps seeing the same object.
     */
    public final ArrayList mainCategories;
    /**
     * Holds the four sticker control icons in the order they are handed to the StickerView.
     */
    public ArrayList stickerIcons;
    /**
     * Taken from the intent's "isEdited" extra and false when that extra is missing.
     */
    public boolean isEdited;
    /**
     * Permission asked for before writing to shared storage. onRequestPermissionsResult calls
     * saveLogo again once the first result is granted.
     */
    public final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    public final int permissionRequestCode = 1001;


    /**
     * The receiver and the category list are built here rather than in onCreate, so each exists
     * before any lifecycle callback and stays the same object for the life of the activity.
     */
    public SaveActivity() {
        this.premiumReceiver = new PremiumPurchaseReceiver(this, 3);
        this.mainCategories = new ArrayList();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set only in the failure branches below, to the id of the first required view that could
        // not be found. The final exception message is built from it.
        int id;
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; setContentView attaches the root once the
        // binding has been built.
        View rootView = getLayoutInflater().inflate(R.layout.activity_save, null, false);
        // Each lookup sits inside the previous one's null check, so the first missing view in this
        // order decides which id is reported. Some views are only checked for presence and are not
        // kept in the binding.
        ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgBack);
        if (imgBack != null) {
            ImageView imgPrint = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgPrint);
            if (imgPrint != null) {
                if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.imgPrit)) != null) {
                    ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgShare);
                    if (imgShare != null) {
                        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.imgShre)) != null) {
                            ConstraintLayout layoutFileSize = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutFileSize);
                            if (layoutFileSize != null) {
                                ConstraintLayout layoutImageFormat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutImageFormat);
                                if (layoutImageFormat != null) {
                                    if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutMockupDetails)) != null) {
                                        ConstraintLayout layoutPremium = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutPremium);
                                        if (layoutPremium != null) {
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutToolbar)) != null) {
                                                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingBar);
                                                if (loadingBar != null) {
                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.main_bg_layout)) != null) {
                                                        ImageView mainImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.main_imageview);
                                                        if (mainImageview != null) {
                                                            ImageView mainImageview2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.main_imageview2);
                                                            if (mainImageview2 != null) {
                                                                if (((RadioGroup) ViewBindings.findChildViewById(rootView, R.id.radioGroupFileSize)) != null) {
                                                                    if (((RadioGroup) ViewBindings.findChildViewById(rootView, R.id.radioGroupImageFormat)) != null) {
                                                                        RadioButton rbHigh = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbHigh);
                                                                        if (rbHigh != null) {
                                                                            RadioButton rbJpeg = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbJpeg);
                                                                            if (rbJpeg != null) {
                                                                                RadioButton rbLow = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbLow);
                                                                                if (rbLow != null) {
                                                                                    RadioButton rbMedium = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbMedium);
                                                                                    if (rbMedium != null) {
                                                                                        RadioButton rbPdf = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbPdf);
                                                                                        if (rbPdf != null) {
                                                                                            RadioButton rbPng = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbPng);
                                                                                            if (rbPng != null) {
                                                                                                RecyclerView rvMockupColorsItems = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvMockupColorsItems);
                                                                                                if (rvMockupColorsItems != null) {
                                                                                                    RecyclerView rvMockupsItems = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvMockupsItems);
                                                                                                    if (rvMockupsItems != null) {
                                                                                                        if (((ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView2)) != null) {
                                                                                                            StickerView stickerView = (StickerView) ViewBindings.findChildViewById(rootView, R.id.sticker_view);
                                                                                                            if (stickerView != null) {
                                                                                                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tvFileSize)) != null) {
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tvImageFormat)) != null) {
                                                                                                                        TextView tvMockups = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMockups);
                                                                                                                        if (tvMockups != null) {
                                                                                                                            TextView tvQuality = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvQuality);
                                                                                                                            if (tvQuality != null) {
                                                                                                                                TextView tvsave = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvsave);
                                                                                                                                if (tvsave != null) {
                                                                                                                                    // The layout's root is the ConstraintLayout that the
                                                                                                                                    // binding keeps as its root and that becomes the
                                                                                                                                    // content view.
                                                                                                                                    ConstraintLayout root = (ConstraintLayout) rootView;

                                                                                                                                    this.binding = new ActivitySaveBinding(root, imgBack, imgPrint, imgShare, layoutFileSize, layoutImageFormat, layoutPremium, loadingBar, mainImageview, mainImageview2, rbHigh, rbJpeg, rbLow, rbMedium, rbPdf, rbPng, rvMockupColorsItems, rvMockupsItems, stickerView, tvMockups, tvQuality, tvsave);
                                                                                                                                    // The binding must exist before content is set,
                                                                                                                                    // because every later step in onCreate reaches views
                                                                                                                                    // through it.
                                                                                                                                    this.setContentView(root);
                                                                                                                                    this.remoteConfig = new AppPreferences(this);
                                                                                                                                    // Listens for the in-app "premiumPurchasedBroadcast"
                                                                                                                                    // action through LocalBroadcastManager, so only
                                                                                                                                    // broadcasts sent within this process reach the
                                                                                                                                    // receiver.
                                                                                                                                    LocalBroadcastManager.getInstance(this).registerReceiver(this.premiumReceiver, new IntentFilter("premiumPurchasedBroadcast"));

                                                                                                                                    // Log analytics event
                                                                                                                                    try {
                                                                                                                                        // Analytics errors are swallowed so that logging can
                                                                                                                                        // never stop the screen from being set up.
                                                                                                                                        FirebaseAnalytics.getInstance(this).logEvent("onCreate_SaveActivity", new Bundle());
                                                                                                                                    } catch (Exception e) {
                                                                                                                                    }

                                                                                                                                    this.logoPath = getIntent().getStringExtra("logoPath");
                                                                                                                                    this.isEdited = getIntent().getBooleanExtra("isEdited", false);
                                                                                                                                    // Initial capacity 4 matches the four icons added
                                                                                                                                    // below.
                                                                                                                                    this.stickerIcons = new ArrayList(4);
                                                                                                                                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_frame_null);
                                                                                                                                    // Two of the icons share the ic_frame_null drawable.
                                                                                                                                    // Only the zoom and flip icons are given an
                                                                                                                                    // IconEvent here.
                                                                                                                                    StickerIcon emptyIcon = new StickerIcon(drawable, 1);
                                                                                                                                    drawable = ContextCompat.getDrawable(this, R.drawable.ic_frame_zoom);
                                                                                                                                    StickerIcon zoomIcon = new StickerIcon(drawable, 3);
                                                                                                                                    zoomIcon.iconEvent = new IconEvent(2);
                                                                                                                                    drawable = ContextCompat.getDrawable(this, R.drawable.ic_frame_null);
                                                                                                                                    StickerIcon secondEmptyIcon = new StickerIcon(drawable, 2);
                                                                                                                                    drawable = ContextCompat.getDrawable(this, R.drawable.ic_frame_flip);
                                                                                                                                    StickerIcon flipIcon = new StickerIcon(drawable, 0);
                                                                                                                                    flipIcon.iconEvent = new IconEvent();
                                                                                                                                    this.stickerIcons.clear();
                                                                                                                                    // Insertion order is empty, zoom, flip, then second
                                                                                                                                    // empty, which differs from the order the icons were
                                                                                                                                    // created in. The StickerView receives them in this
                                                                                                                                    // list order.
                                                                                                                                    this.stickerIcons.add(emptyIcon);
                                                                                                                                    this.stickerIcons.add(zoomIcon);
                                                                                                                                    this.stickerIcons.add(flipIcon);
                                                                                                                                    this.stickerIcons.add(secondEmptyIcon);
                                                                                                                                    this.binding.stickerView.setIcons(this.stickerIcons, true, true);

                                                                                                                                    //-- Retrieve data from "SharedPreferences" starts ----------------------------------------------------------------------------
                                                                                                                                    try {
                                                                                                                                        // The preference key comes from a string resource,
                                                                                                                                        // so the key and the stored JSON must agree across
                                                                                                                                        // the app.
                                                                                                                                        String key = getResources().getString(R.string.aa_editor_items);
                                                                                                                                        String defaultValue = "";
                                                                                                                                        String jsonString = remoteConfig.preferences.getString(
                                                                                                                                                key,
                                                                                                                                                defaultValue);

                                                                                                                                        // Parsing errors, or JSON whose root is not an array
                                                                                                                                        // (getAsJsonArray throws then), jump to the catch
                                                                                                                                        // below. When that happens no adapter is attached
                                                                                                                                        // and the mockup list stays empty on screen.
                                                                                                                                        JsonElement jsonElement = JsonParser.parseString(jsonString);
                                                                                                                                        JsonArray jsonArray = jsonElement.getAsJsonArray();

                                                                                                                                        // Each array element is turned back into a string
                                                                                                                                        // and parsed into a MainCategories_ModelClass with a
                                                                                                                                        // fresh Gson. If one element fails, the categories
                                                                                                                                        // parsed before it remain in the list, but the
                                                                                                                                        // adapter setup is skipped.
                                                                                                                                        for (JsonElement eachJsonElement : jsonArray) {
                                                                                                                                            String eachJsonString = eachJsonElement.toString();
                                                                                                                                            MainCategories_ModelClass category = new Gson().fromJson(eachJsonString, MainCategories_ModelClass.class);
                                                                                                                                            mainCategories.add(category);
                                                                                                                                        }

                                                                                                                                        // The adapter receives the shared loading bar, so
                                                                                                                                        // category actions can drive the same progress
                                                                                                                                        // indicator as the image loads.
                                                                                                                                        CategoryAdapter adapter = new CategoryAdapter(this, mainCategories, this, binding.loadingBar);
                                                                                                                                        // A horizontal LinearLayoutManager shows the
                                                                                                                                        // categories as a single row that scrolls sideways.
                                                                                                                                        binding.rvMockupsItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                                                                                                                                        binding.rvMockupsItems.setAdapter(adapter);
                                                                                                                                    } catch (Exception e) {
                                                                                                                                        e.printStackTrace();
                                                                                                                                    }

                                                                                                                                    Looper mainLooper = Looper.getMainLooper();
                                                                                                                                    // Posted 200 ms later on the main thread. Because it
                                                                                                                                    // sits outside the try, it is scheduled even when
                                                                                                                                    // reading the categories failed.
                                                                                                                                    new Handler(mainLooper).postDelayed(new ShowContentTask(this, 8), 200L);
                                                                                                                                    //-- Retrieve data from "SharedPreferences" ends ----------------------------------------------------------------------------


                                                                                                                                    binding.imgBack.setOnClickListener(new SaveActionListener(this, 0));
                                                                                                                                    // Each control gets its own SaveActionListener, and
                                                                                                                                    // the integer passed with the activity selects the
                                                                                                                                    // action. The back button uses 0 and the save text
                                                                                                                                    // at the end uses 1.
                                                                                                                                    binding.imgPrint.setOnClickListener(new SaveActionListener(this, 2));
                                                                                                                                    binding.imgShare.setOnClickListener(new SaveActionListener(this, 3));
                                                                                                                                    binding.firstTab.setOnClickListener(new SaveActionListener(this, 4));
                                                                                                                                    binding.secondTab.setOnClickListener(new SaveActionListener(this, 5));
                                                                                                                                    binding.rbPng.setOnClickListener(new SaveActionListener(this, 6));
                                                                                                                                    binding.rbJpeg.setOnClickListener(new SaveActionListener(this, 7));
                                                                                                                                    binding.rbPdf.setOnClickListener(new SaveActionListener(this, 8));
                                                                                                                                    binding.rbMedium.setOnClickListener(new SaveActionListener(this, 9));
                                                                                                                                    binding.rbHigh.setOnClickListener(new SaveActionListener(this, 10));
                                                                                                                                    binding.tvsave.setOnClickListener(new SaveActionListener(this, 1));
                                                                                                                                    // The normal path returns here. Reaching the throw
                                                                                                                                    // below means one of the nested view lookups
                                                                                                                                    // returned null.
                                                                                                                                    return;
                                                                                                                                } else {
                                                                                                                                    id = R.id.tvsave;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = R.id.tvQuality;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = R.id.tvMockups;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.tvImageFormat;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.tvFileSize;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.sticker_view;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.scrollView2;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.rvMockupsItems;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.rvMockupColorsItems;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.rbPng;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.rbPdf;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.rbMedium;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.rbLow;
                                                                                }
                                                                            } else {
                                                                                id = R.id.rbJpeg;
                                                                            }
                                                                        } else {
                                                                            id = R.id.rbHigh;
                                                                        }
                                                                    } else {
                                                                        id = R.id.radioGroupImageFormat;
                                                                    }
                                                                } else {
                                                                    id = R.id.radioGroupFileSize;
                                                                }
                                                            } else {
                                                                id = R.id.main_imageview2;
                                                            }
                                                        } else {
                                                            id = R.id.main_imageview;
                                                        }
                                                    } else {
                                                        id = R.id.main_bg_layout;
                                                    }
                                                } else {
                                                    id = R.id.loadingBar;
                                                }
                                            } else {
                                                id = R.id.layoutToolbar;
                                            }
                                        } else {
                                            id = R.id.layoutPremium;
                                        }
                                    } else {
                                        id = R.id.layoutMockupDetails;
                                    }
                                } else {
                                    id = R.id.layoutImageFormat;
                                }
                            } else {
                                id = R.id.layoutFileSize;
                            }
                        } else {
                            id = R.id.imgShre;
                        }
                    } else {
                        id = R.id.imgShare;
                    }
                } else {
                    id = R.id.imgPrit;
                }
            } else {
                id = R.id.imgPrint;
            }
        } else {
            id = R.id.imgBack;
        }
        // The message names the missing view by its resource name, for example
        // "com.example:id/tvsave" style names, which comes from the id recorded in the failing
        // branch.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // Unregisters the receiver registered in onCreate. Any exception is printed and swallowed
        // so that destruction continues.
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.premiumReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears the static AdCounter.showAdOnResume flag every time this screen resumes. The
        // field is static, so the change is seen by any other code that reads it.
        AdCounter.showAdOnResume = false;
    }


    public static final int ZERO = 0;


    /**
     * The local cache name is "mockups" followed by the URL suffix, under the app's internal files
     * directory. For a mockupUrl of "a.png" the lookup path is <filesDir>/mockupsa.png.
     */
    public final void loadMockup(String mockupUrl) {
        String fileName = "mockups".concat(mockupUrl);
        String path = getFilesDir().getPath();
        String localPath = path + "/" + fileName;
        boolean exists = new File(localPath).exists();
        // Both branches turn off Glide's disk cache, so reuse of a remote mockup relies on the
        // local file checked above rather than on Glide.
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;

        //-- If file exists, then load from internal file starts -------------------------------------
        if (exists) {
            // The progress bar and the mockup view are made visible before the request starts.
            // Listener mode 0 is the one loadMockup uses for its local loads.
            this.binding.loadingBar.setVisibility(View.VISIBLE);
            this.binding.mainImageview2.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(this).load(localPath);
            RequestBuilder<Drawable> builder = request.dontAnimate()
                    .diskCacheStrategy(diskCacheStrategy).listener(new SaveImageLoadListener(this, 0));
            builder.into(this.binding.mainImageview2);
        }

        //-- Else, load from the remote URL starts -------------------------------------
        else {
            // The remote URL is plain concatenation of the base_url resource and mockupUrl, so any
            // separator between them must already be in one of the two strings.
            String downloadUrl = this.getResources()
                    .getString(R.string.base_url) + mockupUrl;

            // Same name as the local lookup path above, handed to SaveImageCallback together with
            // the remote request.
            String headerPath = "mockups".concat(mockupUrl);

            this.binding.loadingBar.setVisibility(View.VISIBLE);
            this.binding.mainImageview2.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(this).load(downloadUrl);
            RequestBuilder<Drawable> builder = request.dontAnimate()
                    .diskCacheStrategy(diskCacheStrategy).listener(new SaveImageCallback(this, headerPath, 0));
            builder.into(this.binding.mainImageview2);
        }
    }


    /**
     * Loads a preview image into the first image view with listener mode 1, as opposed to mode 0
     * for mockups. Glide's disk cache is off here as well.
     */
    public final void loadPreview(String url) {
        this.binding.mainImageview.setVisibility(View.VISIBLE);
        this.binding.loadingBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> request = Glide.with(this).load(url);
        RequestBuilder<Drawable> builder = request.dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE).listener(new SaveImageLoadListener(this, 1));
        builder.into(this.binding.mainImageview);
    }

    /**
     * The analytics event is logged before the ad check, so it is recorded on every save attempt,
     * whichever branch runs next.
     */
    public final void saveLogo() {

        // Log analytics event
        try {
            FirebaseAnalytics firebaseAnalyticsObj = FirebaseAnalytics.getInstance(this);

            Bundle bundle = new Bundle();
            firebaseAnalyticsObj.logEvent("btnSaveLogo_SaveActivity", bundle);
        } catch (Exception e) {
            // Analytics failures are ignored.
        }


        //-- If enabled by remote config, show the interstitial ad first ---------------------------------------------------------------------------------------------------------------

        if (remoteConfig.getBoolean(
                "remoteConfig_saveLogoInterstitialAd",
                Boolean.TRUE
        )) {

            // The ad flag defaults to true, so the ad branch runs when the flag is unset. This
            // branch does not save directly; it hands an ActionHandler built on this activity to
            // showAdWithDelay.
            try {

                // Creates the shared manager on first use, and later calls reuse the same static
                // instance.
                if (InterstitialManager.instance == null) {
                    InterstitialManager.instance = new InterstitialManager();
                }

                InterstitialManager interstitialManager = InterstitialManager.instance;

                ActionHandler actionHandler = new ActionHandler(this, 2);

                interstitialManager.showAdWithDelay(this, actionHandler);

            } catch (Exception e) {
                // If anything in the ad branch throws, the error is printed and this call ends
                // without running the direct save below.
                e.printStackTrace();
            }
        }


        //-- Otherwise save directly ----------------------------------------------------------------------------------------------------------------------------------------------------------
        else {

            // Static counter shared across screens, incremented once for each direct save.
            AdCounter.clickCount = AdCounter.clickCount + 1;

            // Quality stays 75 when no quality button is checked. Low gives 50, medium 75 and high
            // 100, and the first checked button in that order decides.
            int quality = 75;

            // 1). Set quality
            if (binding.radioLow.isChecked())
                quality = 50;
            else if (binding.rbMedium.isChecked())
                quality = 75;
            else if (binding.rbHigh.isChecked())
                quality = 100;


            // 2). Set format
            String format = ".png";
            // The extension stays ".png" unless another format is checked. The checks run in the
            // order PNG, JPEG, PDF, so for example a checked JPEG button gives ".jpg".
            if (binding.rbPng.isChecked())
                format = ".png";
            else if (binding.rbJpeg.isChecked())
                format = ".jpg";
            else if (binding.rbPdf.isChecked())
                format = ".pdf";


            // 3). Set file path
            String timeStamp = new SimpleDateFormat(
                    "yyyyMMdd_HHmmss",
                    Locale.getDefault()
            ).format(new Date());

            // The output path is the save directory, a separator, a second-resolution timestamp
            // and the extension, for example <Downloads>/Saved Designs/yyyyMMdd_HHmmss.jpg.
            String filePath = getSaveDirectory() +
                    File.separator + timeStamp + format;

            File file = new File(filePath);

            // createCacheFile returns a File with only a name, and string concatenation uses its
            // path. The cache copy therefore sits directly in cacheDir under the same
            // timestamp-plus-extension name as the output file.
            String cacheFilePath = getCacheDir().getAbsolutePath() + File.separator + createCacheFile(format);

            // 4). Save file
            ActivitySaveBinding currentBinding = binding;
            // Both the binding and its StickerView are checked before saving. If either is null,
            // no image is written, but the delayed runnable below is still posted.
            if (currentBinding != null) {
                StickerView stickerView = currentBinding.stickerView;
                if (stickerView != null) {
                    // The canvas is rendered with the chosen quality and format to both the output
                    // file and the cache file. A SaveFileRunnable holding the same output File is
                    // posted 500 ms later on the main thread to handle the result.
                    stickerView.saveImage(
                            this,
                            quality,
                            file,
                            new File(cacheFilePath),
                            format
                    );
                }
            }


            // 5). Handle the saved file after a short delay
            (new Handler(Looper.getMainLooper())).postDelayed(new SaveFileRunnable(file, this, 0), 500L);
        }

    }

    /**
     * Expects a list of SubCategories_ModelClass with a valid index, and that entry's child array
     * must not be empty. Otherwise the get calls below throw before the colour grid is replaced.
     */
    public final void showSubCategories(int index, List catDetails) {

        ((CategoriesDetail_ModelClass) ((SubCategories_ModelClass) catDetails.get(index))
                .getSubCategoryChildsArray().get(0)).getThumbnailUrl();

        // The adapter receives the whole list together with the index, rather than a single
        // sub-category.
        SubCategoriesColorAdapter adapter = new SubCategoriesColorAdapter(this, catDetails, index, this, binding.loadingBar);

        // Span count 2 with horizontal orientation lays the colours out in two rows that scroll
        // sideways.
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        binding.rvMockupColorsItems.setLayoutManager(manager);

        binding.rvMockupColorsItems.setAdapter(adapter);

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked, and only the first grant result matters. A denial, or an
        // empty result array from a cancelled request, leaves the save undone.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveLogo();
        }
    }

    /**
     * Builds a bare relative name from a second-resolution timestamp plus the given extension, for
     * example ".pdf" gives yyyyMMdd_HHmmss.pdf. Two calls within the same second produce the same
     * name.
     */
    public static File createCacheFile(String fileExtension) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timeStamp = sdf.format(new Date());

        String fileName = timeStamp + fileExtension;
        return TextUtils.isEmpty(fileName) ? null : new File(fileName);
    }

    public static String getSaveDirectory() {
        // Uses the public Downloads directory with a "Saved Designs" subfolder, which is created
        // on first use.
        File externalDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File saveDir = new File(externalDir, "Saved Designs");

        if (!saveDir.exists()) {
            boolean dirCreated = saveDir.mkdirs();
            // When the folder cannot be created, an empty string is returned instead of a path,
            // and callers concatenate it as it is.
            if (!dirCreated) {
                return "";
            }
        }

        return saveDir.getAbsolutePath();
    }

    /**
     * Opens the upgrade dialog offering purchase or a rewarded ad. The radio button that triggered
     * it is passed on only to the watch-ad listener.
     */
    public final void showQualityDialog(final RadioButton selectedButton) {

        final Dialog dialog = new Dialog(this);
        // The window background is made transparent, so only the dialog layout's own drawing shows
        // around its content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.show_proandrewarded_dialog);
        dialog.setCancelable(true);
        dialog.show();

        final TextView buyProBtn = (TextView) dialog.findViewById(R.id.btnBuyPro);
        final TextView watchAdBtn = (TextView) dialog.findViewById(R.id.btnWatchAd);
        final ImageView dialogImage = (ImageView) dialog.findViewById(R.id.imgShowLogo);
        final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressbarShowLogo);


        // The progress bar is shown before the image request and passed to the MultiTargetCallback
        // listener on that request.
        progressBar.setVisibility(View.VISIBLE);


        Glide.with(this)
                .load(R.drawable.pro_dialog)
                .listener(new MultiTargetCallback(
                        0,
                        this,
                        progressBar
                ))
                .into(dialogImage);


        // The watch-ad button appears when the rewarded-ad flag is true, or unset since it
        // defaults to true, and is removed from layout otherwise.
        if (remoteConfig.getBoolean("remoteConfig_addRewardedAd", Boolean.TRUE)) {
            watchAdBtn.setVisibility(View.VISIBLE);
        } else {
            watchAdBtn.setVisibility(View.GONE);
        }


        //-- "Buy premium" listener starts --------------------------------------------
        buyProBtn.setOnClickListener(new ActionClickListener(1, this, dialog));
        //-- "Buy premium" listener ends --------------------------------------------


        //-- "Watch Ad" listener starts --------------------------------------------
        watchAdBtn.setOnClickListener(new DialogClickListener(this, dialog, selectedButton));
        //-- "Watch Ad" listener ends --------------------------------------------


    }
}
