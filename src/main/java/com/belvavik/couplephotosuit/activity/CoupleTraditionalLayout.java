/*
 * Builds a photo editor screen that places two user-picked images over a selectable frame, with a
 * horizontal row of frame thumbnails and a row of tinted color swatches. onCreate looks up the
 * views, sizes square buttons from the screen width, fills both rows and hands this activity to a
 * separate handler object for each toolbar layout, so those handlers work through its public
 * fields. Two gallery picks go out under request codes 20 and 200. Their results are sent on to
 * FreeCropActivity under 101 and 102, and the static manBitmap and womanBitmap are then shown in
 * the two image views. A back press opens a non-cancelable dialog that may show a random entry
 * from MainActivity.smallAdList. The setup order matters: button sizes come before the frame row,
 * and the color list comes before the swatches.
 */
package com.belvavik.couplephotosuit.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavik.couplephotosuit.R;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import app.ui.handlers.LayoutExitClickListener;
import app.ui.handlers.DialogDismissListener;
import app.ui.handlers.LayoutDelayedTask;
import app.ui.handlers.TraditionalStoreLinkListener;
import app.ui.handlers.GridStoreLinkListener;
import app.ui.handlers.SkinColorToggleListener;
import app.ui.handlers.ChooseImageToggleListener;
import app.ui.handlers.FlipToggleListener;
import app.ui.handlers.FlipBoyImageClickListener;
import app.ui.handlers.GirlImageFlipListener;
import app.ui.handlers.SwapImagesClickListener;
import app.ui.handlers.EraserToggleListener;
import app.ui.handlers.BoyImageProcessListener;
import app.ui.handlers.ProcessClickListener;
import app.ui.handlers.BoySelectClickListener;
import app.ui.handlers.GirlSelectClickListener;
import app.ui.handlers.LayoutFirstOptionClickListener;
import app.ui.handlers.LayoutSecondOptionClickListener;
import app.ui.handlers.LayoutBackClickListener;
import app.ui.handlers.LayoutConfirmClickListener;
import app.ui.handlers.LayoutAdStateListener;
import app.ui.handlers.LayoutEditorLaunchListener;
import app.ui.handlers.LayoutSuitToggleClickListener;
import app.ui.handlers.LayoutImageSelectClickListener;
import app.ui.handlers.LayoutColorClickListener;
import app.couple.suit.touch.ImageTouchListener;
import app.model.PromoItem;
import app.couple.suit.util.RandomUtils;

import java.util.ArrayList;

public class CoupleTraditionalLayout extends AppCompatActivity {

    /**
     * Set in onCreate to screenWidth / 7 with integer division, so a 1080 px wide screen gives 154
     * px; buttonHeight is copied from it, so every button is square.
     */
    public int buttonWidth;
    public int buttonHeight;
    public int screenWidth;
    public float density;

    /**
     * Scratch value for createColorList; after the list is built it holds the last entry appended.
     */
    public String currentColor;

    /**
     * Hex strings without a leading '#', filled in switch order; entry i - 1 tints color button i.
     */
    public ArrayList<String> colorHexList = new ArrayList();

    /**
     * Same blend mode that createColorButtons passes directly to setColorFilter.
     */
    public PorterDuff.Mode colorFilterMode = PorterDuff.Mode.MULTIPLY;

    public int selectedColorIndex = 0;
    public TextView headingText;
    /**
     * Joined with an index, these prefixes form drawable names; createFrameButtons looks up
     * thumbnails as "f_" plus 1 to 22, and onCreate starts with the frame drawable f1.
     */
    public String framePrefix = "f";
    public String framePrefixUnderscore = "f_";

    /**
     * Both arrays are indexed from 1 to match the tags and ids set on each button, so slot 0 stays
     * null.
     */
    public ImageButton[] frameButtons;
    public ImageButton[] colorButtons;

    public FrameLayout mainFrame;
    public FrameLayout adContainer;
    public ImageView frameImage;
    public LinearLayout imageButtonLayout;
    public LinearLayout flipLayout;
    public LinearLayout framesLayout;
    public HorizontalScrollView framesScroll;
    public HorizontalScrollView skinColorScroll;
    public LinearLayout eraseBoyLayout;
    public LinearLayout eraserLayout;
    public LinearLayout eraseGirlLayout;
    public LinearLayout flipBoyLayout;
    public LinearLayout flipGirlLayout;
    public LinearLayout flipTypeLayout;
    public LinearLayout eraserTypeLayout;
    public LinearLayout changeButtonLayout;
    public LinearLayout skinToneLayout;
    public LinearLayout skinColourLayout;
    public LinearLayout imageTypeLayout;
    public LinearLayout firstImageLayout;
    public LinearLayout secondImageLayout;
    public LinearLayout skinColorBoyLayout;
    public LinearLayout skinColorGirlLayout;
    public ImageView manImage;
    public ImageView womenImage;
    /**
     * Starts as frame button 1 with the bg_shape background, matching the f1 frame shown at
     * startup.
     */
    public ImageButton selectedFrameButton;
    public ImageView backButton;
    public ImageView doneButton;

    /**
     * Panel views switched by visibility; hideAllSections sets all six to GONE.
     */
    public View sView, iView, cView, fView, eView, stView;
    public boolean isBoyUnflipped = true;
    public boolean isGirlUnflipped = true;
    public boolean isUnswapped = true;
    public ProgressDialog progressDialog;

    /**
     * Written into the saved state under the key "picUri" in onSaveInstanceState; it stays null
     * unless assigned elsewhere.
     */
    public Uri picUri = null;

    public Bitmap boyBitmap;
    public Bitmap girlBitmap;
    /**
     * Static, so they outlive this instance and any class can assign them; onActivityResult only
     * reads them and puts them into the image views.
     */
    public static Bitmap manBitmap;
    public static Bitmap womanBitmap;
    public Bitmap spareBitmapD, spareBitmapE;
    public static boolean isGirlImagePicked;
    public AdView bannerAd;
    public static boolean isBoyImagePicked;
    public InterstitialAd interstitialAd;
    public static int lastRequestCode;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     */
    public Handler handler = new Handler();
    public int confirmCounter = 0;
    public static Bitmap baseBitmap;


    /**
     * Shows the exit dialog in place of the default back behaviour, so the activity is not
     * finished here.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so back presses and outside touches do not close it and only its buttons
        // can act on it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);
        Button btnYes = dialog.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(new LayoutExitClickListener(this));
        Button btnNo = dialog.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(new DialogDismissListener(this, dialog));

        // The promo section and the banner image start hidden; only the section is revealed below,
        // and only when a promo item exists.
        LinearLayout adLayout = dialog.findViewById(R.id.dAdLayout);
        adLayout.setVisibility(View.GONE);
        TextView adTitle = dialog.findViewById(R.id.dAppTitle);
        TextView adDesc = dialog.findViewById(R.id.dAppDesc);
        Button adButton = dialog.findViewById(R.id.dAppButton);
        ImageView adImage = dialog.findViewById(R.id.dImgIcon);
        ImageView adBanner = dialog.findViewById(R.id.dImgBanner);
        adBanner.setVisibility(View.GONE);

        // The dialog is shown before the promo fields are filled; the views are updated while it
        // is already on screen.
        dialog.show();
        ArrayList<PromoItem> promoItems = MainActivity.smallAdList;
        // A null list and an empty list both leave the promo section hidden.
        if (promoItems != null) {
            if (promoItems.size() > 0) {
                // Picks an index within the bounds 0 and size - 1 of the shared list; with three
                // items the bounds are 0 and 2. The same index feeds every field and both click
                // handlers.
                int promoIndex = RandomUtils.randomBetween(0, MainActivity.smallAdList.size() - 1);
                adLayout.setVisibility(View.VISIBLE);
                adTitle.setText(MainActivity.smallAdList.get(promoIndex).title);
                adDesc.setText(MainActivity.smallAdList.get(promoIndex).description);
                adButton.setText(MainActivity.smallAdList.get(promoIndex).button);
                Glide.with(this).load(MainActivity.smallAdList.get(promoIndex).icon).into(adImage);
                // The whole layout and its button get different listener classes, each built with
                // the same promo index.
                adLayout.setOnClickListener(new TraditionalStoreLinkListener(this, promoIndex));
                adButton.setOnClickListener(new GridStoreLinkListener(this, promoIndex));
            }
        }
    }


    /**
     * The WrongConstant suppression covers the visibility and orientation constants passed below.
     */
    @Override
    @SuppressWarnings("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couple_traditional_layout);
        // Raw pixel width and density; screenWidth decides both the button size and the swatch
        // scale in createColorButtons.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        density = getResources().getDisplayMetrics().density;

        sView = findViewById(R.id.s_view);
        iView = findViewById(R.id.i_view);
        cView = findViewById(R.id.c_view);
        fView = findViewById(R.id.f_view);
        eView = findViewById(R.id.e_view);
        stView = findViewById(R.id.st_view);
        // Every panel except iView starts GONE. hideAllSections at the end of setup then hides
        // iView too.
        sView.setVisibility(View.GONE);
        cView.setVisibility(View.GONE);
        fView.setVisibility(View.GONE);
        eView.setVisibility(View.GONE);
        stView.setVisibility(View.GONE);
        manImage = findViewById(R.id.man);
        womenImage = findViewById(R.id.women);
        mainFrame = findViewById(R.id.mainframe);
        ImageView backgroundImage = findViewById(R.id.bg_imagevView);
        frameImage = findViewById(R.id.frame_imageView);
        framesLayout = findViewById(R.id.frames);
        imageButtonLayout = findViewById(R.id.btn_image);
        flipLayout = findViewById(R.id.flip);
        doneButton = findViewById(R.id.done);
        eraserLayout = findViewById(R.id.eraser);
        changeButtonLayout = findViewById(R.id.btn_change);
        skinToneLayout = findViewById(R.id.skin_tone);
        flipBoyLayout = findViewById(R.id.flip_boy);
        flipGirlLayout = findViewById(R.id.flip_girl);
        eraseBoyLayout = findViewById(R.id.erase_boy);
        eraseGirlLayout = findViewById(R.id.erse_girl);
        firstImageLayout = findViewById(R.id.first_image);
        secondImageLayout = findViewById(R.id.second_image);
        skinColorBoyLayout = findViewById(R.id.skin_color_boy);
        skinColorGirlLayout = findViewById(R.id.skin_color_girl);
        flipTypeLayout = findViewById(R.id.flip_type_layout);
        eraserTypeLayout = findViewById(R.id.erser_type_layout);
        skinColourLayout = findViewById(R.id.skin_colour_layout);
        imageTypeLayout = findViewById(R.id.image_type_layout);
        framesScroll = findViewById(R.id.frames_button_scroll);
        skinColorScroll = findViewById(R.id.skin_color_scrollview);
        headingText = findViewById(R.id.txt_heading);
        // Toolbar rows other than the image-type row start INVISIBLE, so they still keep their
        // layout space.
        framesScroll.setVisibility(View.INVISIBLE);
        flipTypeLayout.setVisibility(View.INVISIBLE);
        imageTypeLayout.setVisibility(View.VISIBLE);
        iView.setVisibility(View.VISIBLE);
        headingText.setText("Choose Image");
        eraserTypeLayout.setVisibility(View.INVISIBLE);
        skinColourLayout.setVisibility(View.INVISIBLE);
        skinColorScroll.setVisibility(View.INVISIBLE);
        // This must come before createFrameButtons and createColorButtons, since both read
        // buttonWidth and buttonHeight when building their layout params.
        buttonWidth = screenWidth / 7;
        this.buttonHeight = this.buttonWidth;
        // framesScroll must already be found, because the row is added into it.
        createFrameButtons();
        // Frame 1 is shown to match the frame thumbnail pre-highlighted in createFrameButtons.
        frameImage.setImageResource(R.drawable.f1);
        // The list must be filled first, since createColorButtons sizes its array and loop from
        // colorHexList.size().
        createColorList();
        createColorButtons();
        // Each handler gets this activity and reaches its public fields through it.
        framesLayout.setOnClickListener(new LayoutSuitToggleClickListener(this));
        skinToneLayout.setOnClickListener(new SkinColorToggleListener(this));
        imageButtonLayout.setOnClickListener(new ChooseImageToggleListener(this));
        flipLayout.setOnClickListener(new FlipToggleListener(this));
        flipBoyLayout.setOnClickListener(new FlipBoyImageClickListener(this));
        flipGirlLayout.setOnClickListener(new GirlImageFlipListener(this));
        changeButtonLayout.setOnClickListener(new SwapImagesClickListener(this));
        eraserLayout.setOnClickListener(new EraserToggleListener(this));
        eraseBoyLayout.setOnClickListener(new BoyImageProcessListener(this));
        eraseGirlLayout.setOnClickListener(new ProcessClickListener(this));
        skinColorBoyLayout.setOnClickListener(new BoySelectClickListener(this));
        skinColorGirlLayout.setOnClickListener(new GirlSelectClickListener(this));
        firstImageLayout.setOnClickListener(new LayoutFirstOptionClickListener(this));
        secondImageLayout.setOnClickListener(new LayoutSecondOptionClickListener(this));
        // Runs after iView was made visible, so all six panels end up GONE and both photo views
        // get a transparent background.
        hideAllSections();

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new LayoutBackClickListener(this));
        doneButton.setOnClickListener(new LayoutConfirmClickListener(this));


        adContainer = findViewById(R.id.ad_view_container);
        // post queues the task on the container's message queue, behind the pending layout pass,
        // so code it runs can read a measured width.
        adContainer.post(new LayoutDelayedTask(this));
        // Always null for a fresh instance, so one interstitial is created and starts loading per
        // activity; its listener is attached after loadAd is called.
        if (this.interstitialAd == null) {
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId(getString(R.string.admob_interestial_ads));
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
            this.interstitialAd.setAdListener(new LayoutEditorLaunchListener(this));
        }
    }

    /**
     * Builds a new AdView each call and puts it into adContainer, sized as an anchored adaptive
     * banner for the container width.
     */
    public final void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_ads));
        // Clearing the container first keeps repeated calls from stacking banners.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // This local shadows the density field and comes from the default display's metrics.
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive size API takes dp, so pixels are divided by density; 1080 px at density
        // 2.75 gives 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new LayoutAdStateListener(this));
    }

    /**
     * Static entry point that just calls loadBannerAd on the given activity.
     */
    public static void showBannerAd(CoupleTraditionalLayout layout) {
        layout.loadBannerAd();
    }

    /**
     * Request code 20 marks this pick in onActivityResult, which passes the chosen image on to
     * cropping under code 101.
     */
    public void pickBoyImage() {
        Intent galleryPickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryPickIntent, 20);
    }

    /**
     * Request code 200 is matched in onActivityResult and passed on to cropping under code 102.
     */
    public void pickGirlImage() {
        Intent galleryPickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryPickIntent, 200);
    }

    @SuppressWarnings("WrongConstant")
    public void blinkAnimation(View view) {
        // The view fades out after flashing white then cyan over 500 ms.
        int[] backgroundColors = {Color.WHITE, Color.CYAN, Color.TRANSPARENT};
        // ofInt animates the view's backgroundColor property through three keyframes, so the view
        // needs a setBackgroundColor(int) setter.
        ObjectAnimator colorAnimation = ObjectAnimator.ofInt(view, "backgroundColor", backgroundColors);
        colorAnimation.setDuration(500);
        // ArgbEvaluator blends the alpha, red, green and blue channels separately; plain int
        // interpolation between packed colors would step through unrelated hues.
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.setRepeatMode(ObjectAnimator.REVERSE);
        colorAnimation.start();
    }

    /**
     * Returns a new bitmap cut to the bounding box of every pixel with nonzero alpha, or null when
     * no such pixel exists. It reads each pixel with getPixel, so the cost grows with width times
     * height.
     */
    public Bitmap cropTransparentBorders(Bitmap bitmap) {
        // Minimums start past the last index and maximums start at -1, so the first visible pixel
        // sets all four bounds, and with no visible pixel the bounds stay crossed.
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The top byte of the packed ARGB int is alpha; masking with 255 removes the sign
                // bits that the shift carries in.
                int alpha = (bitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // Example: in a 4x4 bitmap whose only visible pixels are (1,2) and (2,3), the bounds are x
        // 1..2 and y 2..3, giving a 2x2 crop at (1,2); the +1 makes the bounds inclusive.
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent
        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Renders the view at its current size into an ARGB_8888 bitmap and trims its transparent
     * border. The view must be laid out, since createBitmap rejects a zero width or height. The
     * result is null when nothing visible was drawn.
     */
    public Bitmap captureViewAsBitmap(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return cropTransparentBorders(returnedBitmap);
    }

    @Override
    @SuppressWarnings({"WrongConstant", "deprecation"})
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result carries its image Uri in data, so data must be non-null; the Uri is
        // passed to the crop screen as a string extra under "uri_img".
        if (requestCode == 20 && resultCode == Activity.RESULT_OK && data != null) {
            Uri pickedUri = data.getData();
            Intent cropIntent = new Intent(CoupleTraditionalLayout.this, FreeCropActivity.class);
            cropIntent.putExtra("uri_img", pickedUri.toString());
            // 101 routes the crop result back to the man image view; 102 below does the same for
            // the woman view.
            startActivityForResult(cropIntent, 101);
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            Uri pickedUri = data.getData();
            Intent cropIntent = new Intent(CoupleTraditionalLayout.this, FreeCropActivity.class);
            cropIntent.putExtra("uri_img", pickedUri.toString());
            startActivityForResult(cropIntent, 102);
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Shows whatever manBitmap holds when the crop returns and attaches a new touch
            // listener to the view.
            manImage.setImageBitmap(manBitmap);
            manImage.setOnTouchListener(new ImageTouchListener());

        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            womenImage.setImageBitmap(womanBitmap);
            womenImage.setOnTouchListener(new ImageTouchListener());
        } else if (requestCode == 107 && resultCode == Activity.RESULT_OK) {
            manImage.setImageBitmap(manBitmap);
        } else if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            womenImage.setImageBitmap(womanBitmap);

        } else if (requestCode == 21 && resultCode == Activity.RESULT_OK && data != null) {
            manImage.setImageBitmap(manBitmap);
            int width = boyBitmap.getWidth();
            int height = boyBitmap.getHeight();
        } else if (requestCode == 22 && resultCode == Activity.RESULT_OK && data != null) {
            womenImage.setImageBitmap(womanBitmap);
            int width = girlBitmap.getWidth();
            int height = girlBitmap.getHeight();
        } else if (requestCode == 23 && resultCode == Activity.RESULT_OK && data != null) {
            System.out.println("################### men eraser ");
            if (boyBitmap != null) {
                boyBitmap.recycle();
                boyBitmap = null;
            }
            boyBitmap = BitmapFactory.decodeFile(data.getStringExtra("out_put_eraser"));
            manImage.setImageBitmap(boyBitmap);
            int width = boyBitmap.getWidth();
            int height = boyBitmap.getHeight();
        } else if (requestCode == 24 && resultCode == Activity.RESULT_OK && data != null) {
            if (girlBitmap != null) {
                girlBitmap.recycle();
                girlBitmap = null;
            }
            girlBitmap = BitmapFactory.decodeFile(data.getStringExtra("out_put_eraser"));
            womenImage.setImageBitmap(girlBitmap);
            int width = girlBitmap.getWidth();
            int height = girlBitmap.getHeight();
        }

    }

    /**
     * Recycles the four instance bitmaps before super.onDestroy; the static bitmaps are left as
     * they are.
     */
    @Override
    public void onDestroy() {
        if (boyBitmap != null) {
            boyBitmap.recycle();
            boyBitmap = null;
        }
        if (girlBitmap != null) {
            girlBitmap.recycle();
            girlBitmap = null;
        }
        if (spareBitmapD != null) {
            spareBitmapD.recycle();
            spareBitmapD = null;
        }
        if (spareBitmapE != null) {
            spareBitmapE.recycle();
            spareBitmapE = null;
        }
        super.onDestroy();


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uri is Parcelable, so it can be stored directly in the Bundle under "picUri".
        outState.putParcelable("picUri", picUri);

    }

    /**
     * Adds 22 square frame thumbnails, with indexes 1 to 22, to one horizontal row inside
     * framesScroll. Each button's tag and id hold its index, so the shared click listener can tell
     * which frame was tapped.
     */
    public void createFrameButtons() {
        LinearLayout buttonsLayout = new LinearLayout(getApplicationContext());
        buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // One square params object, buttonHeight on each side, is shared by the row and every
        // button.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                this.buttonHeight,
                this.buttonHeight);
        System.out.println("!!!!!!!!!!!!!! density " + density);

        buttonsLayout.setLayoutParams(lp);
        frameButtons = new ImageButton[23];
        for (int i = 1; i < 23; i++) { // Specifies frame buttons.
            // getIdentifier resolves names such as "f_1" at runtime and returns 0 when no drawable
            // has that name.
            int thumbnailId = getApplicationContext().getResources().getIdentifier(framePrefixUnderscore + i, "drawable", getApplicationContext().getPackageName());
            frameButtons[i] = new ImageButton(getApplicationContext().getApplicationContext());
            frameButtons[i].setLayoutParams(lp);
            frameButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            frameButtons[i].setPadding(8, 8, 8, 8);
            frameButtons[i].setBackgroundColor(Color.TRANSPARENT);
            frameButtons[i].setTag(i);
            frameButtons[i].setId(i);
            frameButtons[i].setImageResource(thumbnailId);
            frameButtons[i].setOnClickListener(new LayoutImageSelectClickListener(this));
            // Only the first button gets the highlight background, matching the f1 frame set in
            // onCreate.
            if (i == 1) {
                selectedFrameButton = frameButtons[i];
                selectedFrameButton.setBackgroundResource(R.drawable.bg_shape);
            }
            buttonsLayout.addView(frameButtons[i]);
        }
        // framesScroll is a HorizontalScrollView, which takes a single child, so everything goes
        // into one row added once.
        framesScroll.addView(buttonsLayout);


    }


    /**
     * Appends 41 hex strings in switch order, one per j from 0 to 40. Each call appends again
     * rather than replacing, so a second call would double the list.
     */
    public void createColorList() {
        for (int j = 0; j < 41; j++) {
            switch (j) {
                case 0:
                    this.currentColor = "FFDBAC";
                    break;
                case 1:
                    this.currentColor = "DBB399";
                    break;
                case 2:
                    this.currentColor = "F1C27D";
                    break;
                case 3:
                    this.currentColor = "E0AC69";
                    break;
                case 4:
                    this.currentColor = "E1AC88";
                    break;
                case 5:
                    this.currentColor = "FFDFC4";
                    break;
                case 6:
                    this.currentColor = "E5B08D";
                    break;
                case 7:
                    this.currentColor = "F0D5BE";
                    break;
                case 8:
                    this.currentColor = "FFC299";
                    break;
                case 9:
                    this.currentColor = "EECEB3";
                    break;
                case 10:
                    this.currentColor = "E1B899";
                    break;
                case 11:
                    this.currentColor = "FFD3B5";
                    break;
                case 12:
                    this.currentColor = "C1A692";
                    break;
                case 13:
                    this.currentColor = "DBCCC1";
                    break;
                case 14:
                    this.currentColor = "E5C298";
                    break;
                case 15:
                    this.currentColor = "FFDCB2";
                    break;
                case 16:
                    this.currentColor = "D7BFAE";
                    break;
                case 17:
                    this.currentColor = "EFD2BD";
                    break;
                case 18:
                    this.currentColor = "F4E1D4";
                    break;
                case 19:
                    this.currentColor = "E5B887";
                    break;
                case 20:
                    this.currentColor = "E7CEC9";
                    break;
                case 21:
                    this.currentColor = "F6E4DD";
                    break;
                case 22:
                    this.currentColor = "E7955A";
                    break;
                case 23:
                    this.currentColor = "F0DDD0";
                    break;
                case 24:
                    this.currentColor = "F0D0CA";
                    break;
                case 25:
                    this.currentColor = "E1BFBF";
                    break;
                case 26:
                    this.currentColor = "FCDDF2";
                    break;
                case 27:
                    this.currentColor = "FFE0BD";
                    break;
                case 28:
                    this.currentColor = "EAC086";
                    break;
                case 29:
                    this.currentColor = "E0AB8B";
                    break;
                case 30:
                    this.currentColor = "FFE39F";
                    break;
                case 31:
                    this.currentColor = "A3866A";
                    break;
                case 32:
                    this.currentColor = "efe0ce";
                    break;
                case 33:
                    this.currentColor = "FFE6DE";
                    break;
                case 34:
                    this.currentColor = "F0C8C9";
                    break;
                case 35:
                    this.currentColor = "FEB6B7";
                    break;
                case 36:
                    this.currentColor = "FCCABF";
                    break;
                case 37:
                    this.currentColor = "FAFAFA";
                    break;
                case 38:
                    this.currentColor = "F5F5F5";
                    break;
                case 39:
                    this.currentColor = "BDBDBD";
                    break;
                case 40:
                    this.currentColor = "E0E0E0";
                    break;
            }
            // Each pass adds exactly one entry, since every j in range has a case.
            this.colorHexList.add(this.currentColor);
        }
    }

    /**
     * Builds one swatch button per color, numbered from 1 to the list size, and adds them in one
     * row to skinColorScroll. Each button tints the circle drawable with its color.
     */
    public void createColorButtons() {
        LinearLayout colorRow = new LinearLayout(getApplicationContext());
        colorRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonParams = null;
        // Wide screens get swatches at 70 percent: width 1440 gives buttonWidth 205, and (int)(205
        // * 0.7) = 143 px.
        if (this.screenWidth < 1100) {
            buttonParams = new LinearLayout.LayoutParams(this.buttonWidth, this.buttonHeight);
        } else {
            buttonParams = new LinearLayout.LayoutParams((int) (this.buttonWidth * 0.7d), (int) (this.buttonHeight * 0.7d));
        }
        System.out.println("!!!!!!!!!!!!!! density " + this.density);
        colorRow.setLayoutParams(buttonParams);
        // One extra slot so button i sits at index i; with 41 colors the array holds 42 slots and
        // index 0 stays null.
        this.colorButtons = new ImageButton[(this.colorHexList.size() + 1)];
        for (int i = 1; i < this.colorHexList.size() + 1; i++) { // Specifies color buttons.
            // Each button sits in its own wrapper row that carries a fixed background color and
            // the same tag as the button.
            LinearLayout swatchWrapper = new LinearLayout(this);
            swatchWrapper.setOrientation(LinearLayout.HORIZONTAL);
            swatchWrapper.setBackgroundColor(Color.parseColor("#90212121"));
            swatchWrapper.setTag(i);
            this.colorButtons[i] = new ImageButton(getApplicationContext());
            this.colorButtons[i].setLayoutParams(buttonParams);
            this.colorButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.colorButtons[i].setPadding(5, 5, 5, 5);
            // The second setBackgroundColor call overrides the first, so the button background
            // ends as Color.TRANSPARENT.
            this.colorButtons[i].setBackgroundColor(Color.parseColor("#00ffffff"));
            this.colorButtons[i].setBackgroundColor(Color.TRANSPARENT);
            this.colorButtons[i].setImageResource(R.drawable.circle);
            this.colorButtons[i].setTag(i);
            this.colorButtons[i].setId(i);
            // The list stores hex digits without '#', so the prefix is added before parseColor;
            // MULTIPLY tints the circle image by that color.
            this.colorButtons[i].setColorFilter(Color.parseColor("#" + this.colorHexList.get(i - 1)), PorterDuff.Mode.MULTIPLY);
            this.colorButtons[i].setOnClickListener(new LayoutColorClickListener(this));
            swatchWrapper.addView(this.colorButtons[i]);
            colorRow.addView(swatchWrapper);
        }
        this.skinColorScroll.addView(colorRow);
    }


    /**
     * Returns the screen to its neutral state by hiding all six panel views. It also sets both
     * photo views' backgrounds to an ARGB color whose alpha is 00, which is fully transparent.
     */
    public void hideAllSections() {
        this.sView.setVisibility(View.GONE);
        this.iView.setVisibility(View.GONE);
        this.cView.setVisibility(View.GONE);
        this.fView.setVisibility(View.GONE);
        this.eView.setVisibility(View.GONE);
        this.stView.setVisibility(View.GONE);
        this.manImage.setBackgroundColor(Color.parseColor("#00ffffff"));
        this.womenImage.setBackgroundColor(Color.parseColor("#00ffffff"));
    }

}
