/*
 * Runs the photo editor screen. It shows the base picture from CoupleTraditionalLayout.baseBitmap
 * over a chosen background and lets the user switch between background, sticker and overlay
 * panels, or open TextActivity to make a text item. Stickers and text become ClipartView children
 * of mainFrame. On save, the whole frame is drawn into one bitmap and written as a JPEG under
 * external storage. The bitmap, path and byte size are kept in static fields, and then either a
 * loaded interstitial ad or Share_Activity follows. Back does not close the screen at once: it
 * shows an exit dialog, which may carry a promo from MainActivity.mediumAdList.
 */
package com.belvavik.couplephotosuit.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import app.ui.handlers.ImageSelectListener;
import app.ui.handlers.EditorButtonListener;
import app.ui.handlers.EditorItemApplyListener;
import app.ui.handlers.ShareAfterAdListener;
import app.ui.handlers.MediaScanCompletedListener;
import app.ui.handlers.DeferredEditorTaskRunnable;
import app.ui.handlers.EditorAdListener;
import app.ui.handlers.EditorBackClickListener;
import app.ui.handlers.EditorCloseClickListener;
import app.ui.handlers.DialogDismissClickListener;
import app.ui.handlers.EditorPlayStoreClickListener;
import app.ui.handlers.EditorPlayStoreLinkClickListener;
import app.ui.handlers.EditorPermissionCallback;
import app.ui.handlers.EditorAlphaSeekListener;
import app.ui.handlers.ClipartView;
import b.e.a.b.BackgroundAdapter;
import b.e.a.b.OverlayAdapter;
import b.e.a.b.StickerAdapter;
import app.couple.suit.util.RandomUtils;
import app.couple.suit.touch.ImageTouchListener;
import b.e.a.d.OverlayItem;
import b.a.a.a.OverlayItemHelper;
import com.nabinbhandari.android.permissions.Permissions;

import com.belvavik.couplephotosuit.R;
import com.belvavik.couplephotosuit.view.HorizontalListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements View.OnClickListener so the save button and the four panel buttons share one onClick
 * that dispatches on view id.
 */
public class Editor_activity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Horizontal sticker strip; it gets a new StickerAdapter every time the sticker button is
     * pressed.
     */
    public HorizontalListView stickerList;
    public TextView headingText;

    /**
     * Snapshot of mainFrame made at save time; it is the same object that sharedBitmap then holds.
     */
    public Bitmap canvasBitmap;
    /**
     * Frame whose drawing becomes the saved image; it is also the parent of every ClipartView
     * added by addOverlayView.
     */
    public FrameLayout mainFrame;
    public LinearLayout overlayList;
    public HorizontalListView overlayPicker;
    public RecyclerView bgList;
    public ImageView overlayBg;
    public LinearLayout textureButton,bgButton,textButton,stickerButton;
    public SeekBar overlaySeekBar;
    public FrameLayout adContainer;
    public BackgroundAdapter bgAdapter;
    public StickerAdapter stickerAdapter;
    /**
     * Rebuilt from scratch on every press of the overlay button, so its contents never carry over
     * between openings.
     */
    public ArrayList<OverlayItem> overlayItems;
    public AdView bannerAd;
    public ImageView saveButton,backgroundImage;
    public ImageView imageDisplay;

    public View bgView,stickerView,textPanel,textureView;
    public ImageView backButton;

    /**
     * Static, so the last saved snapshot outlives this activity instance and can be read without a
     * reference to it.
     */
    public static Bitmap sharedBitmap;
    public static ProgressDialog progressDialog;

    /**
     * Absolute path of the last JPEG written by saveImageInCache, built from the storage root, the
     * folder name and the timestamp file name.
     */
    public static String savedImagePath;
    /**
     * Byte length of an in-memory JPEG encoding of the saved bitmap, using the same format and
     * quality as the file write.
     */
    public static int savedImageSize;

    /**
     * Created once in onCreate; at save time it is shown in place of starting Share_Activity, but
     * only if it has finished loading.
     */
    public InterstitialAd interstitialAd;

    /**
     * Thirty background resource ids; applyBackground indexes this array with
     * BackgroundAdapter.selectedIndex, so that index must stay within 0..29.
     */
    public Integer[] bgIcons={
            R.drawable.b1,R.drawable.b2,R.drawable.b3,R.drawable.b4,R.drawable.b5,
            R.drawable.b6,R.drawable.b7,R.drawable.b8,R.drawable.b9,R.drawable.b10,
            R.drawable.b11,R.drawable.b12,R.drawable.b13,R.drawable.b14,R.drawable.b15,
            R.drawable.b16,R.drawable.b17,R.drawable.b18,R.drawable.b19,R.drawable.b20,
            R.drawable.b21,R.drawable.b22,R.drawable.b23,R.drawable.b24,R.drawable.b25,
            R.drawable.b26,R.drawable.b27,R.drawable.b28,R.drawable.b29,R.drawable.b30


    };

    /**
     * Thirty-two sticker resource ids, handed to StickerAdapter each time the sticker panel is
     * opened.
     */
    public Integer[] stickerIcons={

            R.drawable.s1,R.drawable.s2,R.drawable.s3,R.drawable.s4,R.drawable.s5,
            R.drawable.s6,R.drawable.s7,R.drawable.s8,R.drawable.s9,R.drawable.s10,
            R.drawable.s11,R.drawable.s12,R.drawable.s13,R.drawable.s14,R.drawable.s15,
            R.drawable.s16,R.drawable.s17,R.drawable.s18,R.drawable.s19,R.drawable.s20,
            R.drawable.s21,R.drawable.s22,R.drawable.s23,R.drawable.s24,R.drawable.s25,
            R.drawable.s26,R.drawable.s27,R.drawable.s28,R.drawable.s29,R.drawable.s30,
            R.drawable.s31,R.drawable.s32
    };

    /**
     * Id counter for ClipartViews: the first added view gets 1000, the next 1001, and so on for
     * the life of the activity.
     */
    public int nextViewId = 1000;
    /**
     * Permission set passed to Permissions.check when save is pressed; EditorPermissionCallback
     * receives the outcome.
     */
    public String []permissions={
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE
    };
    public int saveCounter = 0;


    @Override
    public void onBackPressed() {
        // Confirmation dialog built on each back press instead of finishing the activity; the yes
        // button is handled by EditorCloseClickListener.
        final Dialog dialog = new Dialog(this);
        // The title must be dropped before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel turned off, neither the back key nor a tap outside closes the dialog, so one
        // of its two buttons has to be used.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);
        ((Button) dialog.findViewById(R.id.btn_yes)).setOnClickListener(new EditorCloseClickListener(this));
        ((Button) dialog.findViewById(R.id.btn_no)).setOnClickListener(new DialogDismissClickListener(this, dialog));
        LinearLayout dAdLayout = dialog.findViewById(R.id.dAdLayout);
        // The promo block starts hidden and is shown only when MainActivity.mediumAdList has at
        // least one entry.
        dAdLayout.setVisibility(View.GONE);
        TextView dAppTitle = dialog.findViewById(R.id.dAppTitle);
        TextView dAppDesc = dialog.findViewById(R.id.dAppDesc);
        Button dAppButton = dialog.findViewById(R.id.dAppButton);
        ImageView dImgIcon = dialog.findViewById(R.id.dImgIcon);
        ImageView dImgBanner = dialog.findViewById(R.id.dImgBanner);
        dImgBanner.setVisibility(View.VISIBLE);
        // The promo block stays hidden when the list is null or empty, so a missing ad list still
        // gives a working exit dialog.
        if (!(MainActivity.mediumAdList == null || MainActivity.mediumAdList.size() <= 0)) {
            // Bounds 0 and size-1 are passed, so with three entries the call gets 0 and 2; the
            // single index then feeds all five fields and both listeners, so the promo always
            // shows one entry as a whole.
            int adIndex = RandomUtils.randomInt(0, MainActivity.mediumAdList.size() - 1);
            dAdLayout.setVisibility(View.VISIBLE);
            dAppTitle.setText(MainActivity.mediumAdList.get(adIndex).title);
            dAppDesc.setText(MainActivity.mediumAdList.get(adIndex).description);
            dAppButton.setText(MainActivity.mediumAdList.get(adIndex).button);
            Glide.with(this).load(MainActivity.mediumAdList.get(adIndex).icon).into(dImgIcon);
            Glide.with(this).load(MainActivity.mediumAdList.get(adIndex).banner).into(dImgBanner);
            dAdLayout.setOnClickListener(new EditorPlayStoreClickListener(this, adIndex));
            dAppButton.setOnClickListener(new EditorPlayStoreLinkClickListener(this, adIndex));
        }
        dialog.show();
    }


    @Override
    public void onClick(View view) {
        // Each panel case hides the other panels, clears overlay selection, and then toggles its
        // own list and header strip, so pressing the same button twice closes the panel.
        switch (view.getId()) {
            case R.id.lyout_bg:



                overlayList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);

                deselectAllOverlays();

                // Toggle: if the background list is showing, this press hides it; otherwise it
                // shows the list and sets the heading to "Background".
                if (bgList.getVisibility() == View.VISIBLE) {
                    bgList.setVisibility(View.GONE);
                    bgView.setVisibility(View.GONE);
                } else {
                    bgList.setVisibility(View.VISIBLE);
                    headingText.setText("Background");
                    bgView.setVisibility(View.VISIBLE);
                }

                return;
            case R.id.save:
                // Selection controls are hidden before the permission check, so they are gone
                // whenever the save flow goes on.
                deselectAllOverlays();
                Permissions.check(this, this.permissions, null, null, new EditorPermissionCallback(this));
                return;
            case R.id.sticker:

                bgList.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                bgView.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);

                deselectAllOverlays();


                if (stickerList.getVisibility() == View.VISIBLE) {
                    stickerList.setVisibility(View.GONE);
                    stickerView.setVisibility(View.GONE);
                } else {
                    stickerList.setVisibility(View.VISIBLE);
                    headingText.setText("Sticker");
                    stickerView.setVisibility(View.VISIBLE);
                }

                // The adapter and the item listener are set again on every press, including the
                // press that closes the panel.
                stickerAdapter = new StickerAdapter(this,stickerIcons);
                stickerList.setAdapter(stickerAdapter);
                stickerList.setOnItemClickListener(new EditorItemApplyListener(this));

                return;
            case R.id.text:
                // Unlike the other panels, text first hides everything and then shows only its own
                // header strip before opening TextActivity.
                hideAllPanelsCallback(this);
                deselectAllOverlays();
                textPanel.setVisibility(View.VISIBLE);
                Intent intent = new Intent(Editor_activity.this, TextActivity.class);
                // Request code 1 is the only one that onActivityResult acts on.
                startActivityForResult(intent,1);
                return;
            case R.id.texture:


                deselectAllOverlays();

                bgList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                bgView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);

                if (overlayList.getVisibility() == View.VISIBLE) {
                    textureView.setVisibility(View.GONE);
                    overlayList.setVisibility(View.GONE);

                } else {
                    overlayList.setVisibility(View.VISIBLE);
                    headingText.setText("Overlay");
                    textureView.setVisibility(View.VISIBLE);
                }
                // Fourteen entries are listed: the first pairs R.drawable.none with
                // R.drawable.trans, and each of the other thirteen passes the same drawable as
                // both arguments.
                overlayItems = new ArrayList<>();
                OverlayItemHelper.addItem(R.drawable.none, R.drawable.trans, overlayItems);
                OverlayItemHelper.addItem(R.drawable.o_1, R.drawable.o_1, overlayItems);
                OverlayItemHelper.addItem(R.drawable.o_2, R.drawable.o_2, overlayItems);
                OverlayItemHelper.addItem(R.drawable.o_3, R.drawable.o_3, overlayItems);
                OverlayItemHelper.addItem(R.drawable.o_4, R.drawable.o_4, overlayItems);
                OverlayItemHelper.addItem(R.drawable.o_5, R.drawable.o_5, overlayItems);
                OverlayItemHelper.addItem(R.drawable.o_6, R.drawable.o_6, overlayItems);
                OverlayItemHelper.addItem(R.drawable.o_7, R.drawable.o_7, overlayItems);
                OverlayItemHelper.addItem(R.drawable.o_8, R.drawable.o_8, overlayItems);
                OverlayItemHelper.addItem(R.drawable.o_9, R.drawable.o_9, overlayItems);
                OverlayItemHelper.addItem(R.drawable.o_10, R.drawable.o_10, overlayItems);
                OverlayItemHelper.addItem(R.drawable.o_11, R.drawable.o_11, overlayItems);
                OverlayItemHelper.addItem(R.drawable.o_12, R.drawable.o_12, overlayItems);
                OverlayItemHelper.addItem(R.drawable.o_13, R.drawable.o_13, overlayItems);

                overlayPicker.setAdapter(new OverlayAdapter(this, this.overlayItems));
                // Opacity resets to 80 on each opening, whatever value was left from the last use;
                // EditorAlphaSeekListener handles later changes.
                this.overlaySeekBar.setProgress(80);
                this.overlaySeekBar.setOnSeekBarChangeListener(new EditorAlphaSeekListener(this));
                this.overlayPicker.setOnItemClickListener(new ImageSelectListener(this));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_activity);

        imageDisplay = findViewById(R.id.image_display);
        // Reads a static bitmap, so CoupleTraditionalLayout.baseBitmap must be set before this
        // screen starts; if it is null, the display is empty.
        imageDisplay.setImageBitmap(CoupleTraditionalLayout.baseBitmap);
        imageDisplay.setOnTouchListener(new ImageTouchListener());

        backgroundImage=findViewById(R.id.background);
        overlayBg=findViewById(R.id.overlay_bg);
        textureButton =findViewById(R.id.texture);
        textureButton.setOnClickListener(this);
        saveButton=findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        bgButton =findViewById(R.id.lyout_bg);
        bgButton.setOnClickListener(this);
        stickerButton=findViewById(R.id.sticker);
        stickerButton.setOnClickListener(this);
        textButton=findViewById(R.id.text);
        textButton.setOnClickListener(this);
        overlayPicker=findViewById(R.id.fmoverlay);
        overlayList=findViewById(R.id.overlay_list);
        overlaySeekBar=findViewById(R.id.overlay_seekbar);
        mainFrame=findViewById(R.id.main_frame);
        bgList=findViewById(R.id.bg_list);
        // Fixed size lets RecyclerView skip re-measuring the strip when adapter contents change.
        bgList.setHasFixedSize(true);
        bgList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));


        bgAdapter=new BackgroundAdapter(this,bgIcons);
        bgList.setAdapter(bgAdapter);

        stickerList=findViewById(R.id.stickerlist);

        TextView bg = findViewById(R.id.text_bg);
        TextView overlay = findViewById(R.id.text_overlay);
        TextView sticker = findViewById(R.id.text_sticker);
        TextView text = findViewById(R.id.text_text);
        ImageView bg1 = findViewById(R.id.bg1);
        ImageView text1 = findViewById(R.id.text1);

        backButton = findViewById(R.id.ll_back);
        backButton.setOnClickListener(new EditorBackClickListener(this));
        headingText = findViewById(R.id.txt_e_heading);

        bgView = findViewById(R.id.bg_view);
        textureView = findViewById(R.id.t_view);
        stickerView = findViewById(R.id.sti_view);
        textPanel = findViewById(R.id.txt_view);

        // All four header strips start hidden; only onClick makes one of them visible.
        bgView.setVisibility(View.GONE);
        textureView.setVisibility(View.GONE);
        stickerView.setVisibility(View.GONE);
        textPanel.setVisibility(View.GONE);

        // Guard so that a second onCreate on the same instance keeps the existing ad and does not
        // request another.
        if (this.interstitialAd == null) {
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId(getString(R.string.admob_interestial_ads));
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
            this.interstitialAd.setAdListener(new ShareAfterAdListener(this));
        }
        this.adContainer = findViewById(R.id.ad_view_container);
        // Posting defers the runnable until the container has been through layout; before that
        // getWidth returns 0, which loadBannerAd treats as a fallback case.
        this.adContainer.post(new DeferredEditorTaskRunnable(this));
    }
    public final void saveEditedImage()
    {
        // The dialog is static: Share_Activity, which the save opens, dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please wait.");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Clears selection controls before the frame is drawn, so they do not end up in the saved
        // picture.
        deselectAllOverlays();

        final int viewWidth=mainFrame.getWidth();
        final int viewHeight=mainFrame.getHeight();
        Log.v("TAG","saveImageInCache is called");
        // mainFrame must already be laid out: createBitmap rejects a zero width or height.
        canvasBitmap=Bitmap.createBitmap(viewWidth,viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(canvasBitmap);
        mainFrame.draw(canvas);
        // The snapshot is published to the static field before it is written, so it is set even
        // when the file write fails.
        sharedBitmap=canvasBitmap;

        saveImageInCache(sharedBitmap);

    }
    /**
     * Builds a new AdView each time and replaces whatever the container held, so repeated calls
     * never stack banners.
     */
    public final void loadBannerAd() {
        this.bannerAd = new AdView(this);
        this.bannerAd.setAdUnitId(getString(R.string.admob_banner_ads));
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.bannerAd);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float width = this.adContainer.getWidth();
        // A container that has not been measured reports 0, so the screen width is used instead.
        if (width == 0.0f) {
            width = displayMetrics.widthPixels;
        }
        // Adaptive sizes take density-independent pixels: a width of 1080 px at density 3.0 gives
        // 360.
        this.bannerAd.setAdSize(AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, (int) (width / density)));
        this.bannerAd.loadAd(new AdRequest.Builder().build());
        this.bannerAd.setAdListener(new EditorAdListener(this));
    }

    private void saveImageInCache(Bitmap bitmap) {
        Log.v("TAG","saveImageInCache is called");
       File storageDir=Environment.getExternalStorageDirectory();
        // mkdirs returns false when the folder already exists, and that result is ignored, so
        // later saves reuse the folder.
        File myDir=new File(storageDir.getAbsolutePath()+"/Couple Photo Suit");
        myDir.mkdirs();

        // Names have one-second resolution, so two saves within the same second target the same
        // file name and the later write replaces the earlier file.
        String fname=new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())+".jpeg";
        File file=new File(myDir,fname);
        file.renameTo(file);

        savedImagePath=storageDir.getAbsolutePath()+"/Couple Photo Suit/"+fname;

        MediaScannerConnection.scanFile(this,
                new String[]{file.toString()}, null,
                new MediaScanCompletedListener(this));
        Log.d("cache uri=", savedImagePath);
        try
        {
            // The first encoding only measures the byte size for savedImageSize; the file itself
            // is written by the second compress below.
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            byte[]imageData=out.toByteArray();
            savedImageSize=imageData.length;
            FileOutputStream outStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,outStream);
            outStream.flush();
            outStream.close();
            // Asks the media scanner to index the finished file so it appears in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(savedImagePath))));
             Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
       }
       catch (Exception e)
       {
           e.printStackTrace();
           // Nothing was written, so the share screen is not opened and the editor stays.
           saveCounter=0;
           progressDialog.dismiss();
           Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
           return;
       }
        // Reset after every save attempt, as the failed write above does too.
        saveCounter=0;
        // A loaded interstitial takes the place of the share screen here; ShareAfterAdListener is
        // the listener attached to it in onCreate.
        if(interstitialAd!=null&&interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            startActivity(new Intent(this,Share_Activity.class));
        }

    }

    /**
     * These static helpers let handler classes in other packages call instance methods through an
     * activity reference they were given.
     */
    public static void bannerAdCallback(Editor_activity editor_activity) {

        editor_activity.loadBannerAd();
    }

    public static void hideAllPanelsCallback(Editor_activity editor_activity) {
        editor_activity.hideAllPanels();
    }

    public static void saveCallback(Editor_activity editor_activity) {
        editor_activity.saveEditedImage();
    }

    public void applyBackground() {
        // Decodes the full resource on every call; an index outside 0..29 throws
        // ArrayIndexOutOfBoundsException.
        this.backgroundImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), bgIcons[BackgroundAdapter.selectedIndex].intValue()));
    }
    /**
     * Works out the real screen size, hands it with the bitmap to a new ClipartView, adds that
     * view on top of mainFrame's children, and gives it the next id and a click listener.
     */
    public void addOverlayView(Context context, Bitmap bitmap) {
        int height = 0;
        int width = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // Real screen size; before API 17 it is only reachable through the hidden raw getters
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                defaultDisplay.getRealMetrics(metrics);
                width = metrics.widthPixels;
                height = metrics.heightPixels;
            } else {
                // This lookup sits outside the inner try, so a missing method ends up in the outer
                // NoSuchMethodException catch; on any reflection failure, width and height stay 0
                // and the ClipartView gets 0 by 0.
                Method getRawHeight = Display.class.getMethod("getRawHeight", new Class[0]);

                try {
                    width = ((Integer) Display.class.getMethod("getRawWidth", new Class[0]).invoke(defaultDisplay, new Object[0])).intValue();
                    height = ((Integer) getRawHeight.invoke(defaultDisplay, new Object[0])).intValue();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        } catch (NoSuchMethodException e) {

            e.printStackTrace();
        }

        ClipartView clipartView = new ClipartView(context, bitmap, width, height);
        // Each new view is added last, so it draws above the base image and every earlier item.
        mainFrame.addView(clipartView);
        int id = this.nextViewId;
        this.nextViewId = id + 1;
        clipartView.setId(id);
        clipartView.setOnClickListener(new EditorButtonListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled TextActivity, or any other request code, adds nothing.
        if (requestCode == 1)
        {
            if(resultCode== RESULT_OK)
            {
                addTextBitmap();
            }
        }
    }
    /**
     * Every list and header strip is hidden.
     */
    public final void hideAllPanels() {
        stickerList.setVisibility(View.GONE);
        bgList.setVisibility(View.GONE);
        overlayList.setVisibility(View.GONE);
        bgView.setVisibility(View.GONE);
        textureView.setVisibility(View.GONE);
        stickerView.setVisibility(View.GONE);
        textPanel.setVisibility(View.GONE);
    }

    /**
     * Walks every child of mainFrame but acts only on ClipartViews, so the base image and
     * background are left alone.
     */
    public void deselectAllOverlays() {
        for (int i = 0; i < this.mainFrame.getChildCount(); i++) {
            if (this.mainFrame.getChildAt(i) instanceof ClipartView) {
                ((ClipartView) this.mainFrame.getChildAt(i)).hideControls();
            }
        }
    }

    public Bitmap createTextBitmap(String text, float textSize, int color, Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
        // setFlags replaces every other flag on this Paint.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Ascent is negative, so its absolute value gives the distance from the top of the bitmap
        // to the baseline; drawing at y = ascent puts the tallest glyphs at row 0.
        float ascent = Math.abs(paint.ascent());
        // Size comes from the measured text width and the font's ascent plus descent, each rounded
        // by +0.5 and truncated: with ascent -37.1 and descent 9.8 the height is (int)(47.4) = 47;
        // empty text measures 0 wide, and createBitmap rejects that.
        Bitmap bitmap = Bitmap.createBitmap((int) (paint.measureText(text) + 0.5f), (int) (ascent + paint.descent() + 0.5f), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0.0f, ascent, paint);
        return bitmap;
    }

    public void addTextBitmap() {
        // The text, size, colour and typeface come from static fields of TextActivity, which must
        // be filled before it returns RESULT_OK.
        addOverlayView(this, createTextBitmap(TextActivity.text, TextActivity.textSize, TextActivity.textColor, TextActivity.typeface));
    }
}
