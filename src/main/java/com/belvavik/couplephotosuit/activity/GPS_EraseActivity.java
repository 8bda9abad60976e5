/*
 * Builds the erase screen: onCreate binds the panels, indicators and undo and redo buttons and
 * wires only cancel, then a global layout listener hands control to LayoutBitmapLoader once the
 * erase area has been laid out. setupEraseView runs GpsEraseLayoutRunnable, and setupEraseTools
 * must follow once eraseView is set, since every tool handler and updateButtons reach into it.
 * Saving goes through EraseStartClickListener and ProcessImageTask, which copies the erased bitmap
 * into CoupleTraditionalLayout.manBitmap and finishes with RESULT_OK; saveProfileImage writes a
 * bitmap to private storage as a PNG.
 */
package com.belvavik.couplephotosuit.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvavik.couplephotosuit.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.erase.EraseEditor;
import app.ui.erase.EraseModes;
import app.ui.handlers.CircleSpaceSeekListener;
import app.ui.handlers.EraseModeClickListener;
import app.ui.handlers.EraseOffsetSeekListener;
import app.ui.handlers.EraseSmoothSeekListener;
import app.ui.handlers.EraseStartClickListener;
import app.ui.handlers.GpsEraseCancelListener;
import app.ui.handlers.GpsEraseLayoutRunnable;
import app.ui.handlers.GpsEraseNextListener;
import app.ui.handlers.GpsEraseRedoListener;
import app.ui.handlers.GpsEraseUndoListener;
import app.ui.handlers.LayoutBitmapLoader;
import app.ui.handlers.MagicModeClickListener;
import app.ui.handlers.MagicThresholdSeekListener;
import app.ui.handlers.RepairModeClickListener;
import app.ui.handlers.ZoomModeClickListener;

/**
 * Erase screen for the boy image (request 107). Its result goes to CoupleTraditionalLayout.manBitmap.
 */
public class GPS_EraseActivity extends AppCompatActivity {
    public RelativeLayout container;
    public RelativeLayout eraseContainer;
    /**
     * The room measured in the erase area; setupEraseView copies viewHeight into layoutHeight.
     */
    public int viewHeight;
    public int viewWidth;
    public int layoutHeight;
    /**
     * Starts as the loaded picture and becomes the erase view's own bitmap after resetState;
     * sourceBitmap keeps the one setupEraseView saw.
     */
    public Bitmap bitmap;
    public Bitmap sourceBitmap;
    public int bitmapWidth;
    public static int bitmapHeight;
    public EraseEditor eraseView;

    public TextView circleSpaceText, offsetText, smoothText, thresholdText, brushSizeLabel, zoomHint;
    public LinearLayout brushSizeLayout, magicLayout, optionsLayout;
    public View eraseIndicator, repairIndicator, magicIndicator, magicRepairIndicator, zoomIndicator;
    public TextView undoButton;
    public LinearLayout redoButton;

    /**
     * Writes the image an erase screen opens to profile.png in the app-private "imageDir".
     */
    public static void saveProfileImage(Context context, Bitmap image) {
        // getDir creates imageDir in app-private storage if needed, and each save overwrites the
        // same profile.png.
        File file = new File(context.getDir("imageDir", Context.MODE_PRIVATE), "profile.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored, and transparency from erasing is
            // kept.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write is only printed; the caller gets no signal and the file may be
            // missing or partial.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_erase);
        // One area both measures the room and holds the erase view.
        container = findViewById(R.id.erase_area);
        // Both fields point at the same view.
        eraseContainer = container;
        circleSpaceText = findViewById(R.id.size_text);
        offsetText = findViewById(R.id.offset_text);
        smoothText = findViewById(R.id.smooth_text);
        thresholdText = findViewById(R.id.threshold_text);
        brushSizeLabel = findViewById(R.id.brush_label);
        zoomHint = findViewById(R.id.zoom_hint);
        brushSizeLayout = findViewById(R.id.brush_options);
        magicLayout = findViewById(R.id.magic_options);
        optionsLayout = findViewById(R.id.erase_options);
        eraseIndicator = findViewById(R.id.ind_erase);
        repairIndicator = findViewById(R.id.ind_repair);
        magicIndicator = findViewById(R.id.ind_magic);
        magicRepairIndicator = findViewById(R.id.ind_magic_repair);
        zoomIndicator = findViewById(R.id.ind_zoom);
        undoButton = findViewById(R.id.erase_undo);
        redoButton = findViewById(R.id.erase_redo);
        // Cancel is wired at once so the screen can be left before the picture loads; the other
        // tools wait for setupEraseTools.
        findViewById(R.id.erase_cancel).setOnClickListener(new GpsEraseCancelListener(this));
        // The bitmap is loaded once the container has its height.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutBitmapLoader(this));
    }

    public void setupEraseView() {
        sourceBitmap = bitmap;
        layoutHeight = viewHeight;
        // The runnable is run directly on the calling thread, not posted, so it has finished
        // before this method returns.
        new GpsEraseLayoutRunnable(this).run();
    }

    // Runs once eraseView exists, since the handlers call it.
    public void setupEraseTools() {
        findViewById(R.id.tool_erase).setOnClickListener(new EraseModeClickListener(this));
        findViewById(R.id.tool_repair).setOnClickListener(new RepairModeClickListener(this));
        // Both magic tools share one listener class and differ only in mode and indicator.
        findViewById(R.id.tool_magic).setOnClickListener(new MagicModeClickListener(this, EraseModes.MAGIC, magicIndicator));
        findViewById(R.id.tool_magic_repair).setOnClickListener(new MagicModeClickListener(this, EraseModes.MAGIC_REPAIR, magicRepairIndicator));
        findViewById(R.id.tool_zoom).setOnClickListener(new ZoomModeClickListener(this));
        ((SeekBar) findViewById(R.id.seek_size)).setOnSeekBarChangeListener(new CircleSpaceSeekListener(this));
        ((SeekBar) findViewById(R.id.seek_offset)).setOnSeekBarChangeListener(new EraseOffsetSeekListener(this));
        ((SeekBar) findViewById(R.id.seek_smooth)).setOnSeekBarChangeListener(new EraseSmoothSeekListener(this));
        ((SeekBar) findViewById(R.id.seek_threshold)).setOnSeekBarChangeListener(new MagicThresholdSeekListener(this));
        undoButton.setOnClickListener(new GpsEraseUndoListener(this));
        redoButton.setOnClickListener(new GpsEraseRedoListener(this));
        findViewById(R.id.erase_redo_step).setOnClickListener(new GpsEraseNextListener(this));
        findViewById(R.id.erase_save).setOnClickListener(new EraseStartClickListener(this));
        // Each lift in the editor refreshes the buttons; the call below sets their first state,
        // disabled and dimmed while both stacks are empty.
        eraseView.onEdit = this::updateButtons;
        updateButtons();
    }

    public void resetSelection() {
        // Hides every tool's indicator; each mode handler then shows its own.
        eraseIndicator.setVisibility(View.INVISIBLE);
        repairIndicator.setVisibility(View.INVISIBLE);
        magicIndicator.setVisibility(View.INVISIBLE);
        magicRepairIndicator.setVisibility(View.INVISIBLE);
        zoomIndicator.setVisibility(View.INVISIBLE);
    }

    // Takes the erased bitmap for ProcessImageTask.
    public void resetState() {
        // After this, bitmap and eraseView share one object, which ProcessImageTask copies.
        bitmap = eraseView.getBitmap();
    }

    // Undo and redo are greyed out when there is nothing to step to.
    public void updateButtons() {
        // After one stroke, undo is enabled at full opacity and redo is disabled at 0.3.
        undoButton.setEnabled(eraseView.canUndo());
        undoButton.setAlpha(eraseView.canUndo() ? 1.0f : 0.3f);
        redoButton.setEnabled(eraseView.canRedo());
        redoButton.setAlpha(eraseView.canRedo() ? 1.0f : 0.3f);
    }

    public void refreshEraseView() {
        // Only invalidates the view; no pixels change.
        eraseView.redraw();
    }

    /**
     * Hands the erased bitmap to the suit screen as manBitmap and closes with RESULT_OK.
     */
    public class ProcessImageTask extends AsyncTask<Void, Void, Bitmap> {
        // The argument is unused; the listener passes null.
        public ProcessImageTask(Object unused) {
        }

        /**
         * doInBackground runs on a worker thread and reads the outer bitmap field, so resetState
         * must already have run before execute.
         */
        @Override
        protected Bitmap doInBackground(Void... voids) {
            // A copy, so the suit screen does not share the erase view's bitmap.
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }

        /**
         * onPostExecute runs on the main thread; setResult comes before finish so the caller
         * receives RESULT_OK.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            CoupleTraditionalLayout.manBitmap = result;
            setResult(RESULT_OK);
            finish();
        }
    }
}
