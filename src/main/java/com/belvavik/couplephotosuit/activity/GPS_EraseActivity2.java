/*
 * Hosts an erase editor for one image and hands the result back through a static field. onCreate
 * binds the tool panels, indicators, labels and cancel button, then waits for the erase area's
 * layout pass before an image is loaded. setupEditor reads originalBitmap and layoutHeight, so
 * both must be set before it runs, and EraseLayoutSetupTask has to leave eraseEditor set before
 * setupListeners runs. From then on every edit calls back through eraseEditor.onEdit so the undo
 * and redo buttons follow the editor's history. Saving takes the editor's bitmap in prepareSave,
 * and SaveImageTask stores a copy of it in CoupleTraditionalLayout.womanBitmap before closing the
 * screen.
 */
package com.belvavik.couplephotosuit.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvavik.couplephotosuit.R;

import app.ui.erase.EraseEditor;
import app.ui.erase.EraseModes;
import app.ui.handlers.EraseBrushClickListener;
import app.ui.handlers.EraseCancelClickListener;
import app.ui.handlers.EraseLayoutSetupTask;
import app.ui.handlers.EraseOffsetSeekListener2;
import app.ui.handlers.EraseOffsetSeekListener3;
import app.ui.handlers.EraseRedoClickListener;
import app.ui.handlers.EraseRedoStepClickListener;
import app.ui.handlers.EraseSmoothSeekListener2;
import app.ui.handlers.EraseUndoClickListener;
import app.ui.handlers.GlobalLayoutImageLoader;
import app.ui.handlers.MagicModeClickListener2;
import app.ui.handlers.MagicThresholdSeekListener2;
import app.ui.handlers.RepairBrushClickListener;
import app.ui.handlers.SaveImageClickListener;
import app.ui.handlers.ZoomModeClickListener2;

/**
 * Erase screen for the girl image (request 108). Its result goes to
 * CoupleTraditionalLayout.womanBitmap.
 */
public class GPS_EraseActivity2 extends AppCompatActivity {
    /**
     * rootLayout and container end up as the same view object, so changes made through either name
     * apply to the erase area.
     */
    public RelativeLayout rootLayout;
    public RelativeLayout container;
    /**
     * Measured height of the erase area; setupEditor copies it into viewHeight.
     */
    public int layoutHeight;
    /**
     * The loaded image before editing; setupEditor points bitmap at this same object rather than
     * at a copy.
     */
    public Bitmap originalBitmap;
    /**
     * Holds the unedited image after setupEditor and the editor's output after prepareSave;
     * SaveImageTask copies whichever object it holds when the task runs.
     */
    public Bitmap bitmap;
    public int screenWidth;
    public int screenHeight;
    public int viewHeight;
    public int scaledWidth;
    /**
     * Static, unlike scaledWidth, so its value is shared by every instance and outlives this
     * screen.
     */
    public static int scaledHeight;
    /**
     * Stays null until set outside onCreate; setupListeners, refreshUndoState, refreshView and
     * prepareSave all dereference it.
     */
    public EraseEditor eraseEditor;

    public LinearLayout brushSizeLayout, magicLayout, optionsLayout;
    /**
     * resetPanels hides all five of these at once.
     */
    public View eraseIndicator, repairIndicator, magicIndicator, magicRepairIndicator, zoomIndicator;
    public TextView brushSizeLabel, zoomHint, circleSpaceText, offsetText, smoothText, thresholdText;
    public TextView undoButton;
    public LinearLayout redoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_erase);
        // One area both measures the room and holds the erase view.
        rootLayout = findViewById(R.id.erase_area);
        container = rootLayout;
        brushSizeLayout = findViewById(R.id.brush_options);
        magicLayout = findViewById(R.id.magic_options);
        optionsLayout = findViewById(R.id.erase_options);
        eraseIndicator = findViewById(R.id.ind_erase);
        repairIndicator = findViewById(R.id.ind_repair);
        magicIndicator = findViewById(R.id.ind_magic);
        magicRepairIndicator = findViewById(R.id.ind_magic_repair);
        zoomIndicator = findViewById(R.id.ind_zoom);
        brushSizeLabel = findViewById(R.id.brush_label);
        zoomHint = findViewById(R.id.zoom_hint);
        circleSpaceText = findViewById(R.id.size_text);
        offsetText = findViewById(R.id.offset_text);
        smoothText = findViewById(R.id.smooth_text);
        thresholdText = findViewById(R.id.threshold_text);
        undoButton = findViewById(R.id.erase_undo);
        redoButton = findViewById(R.id.erase_redo);
        findViewById(R.id.erase_cancel).setOnClickListener(new EraseCancelClickListener(this));
        // The bitmap is loaded once the layout has its height.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutImageLoader(this));
    }

    /**
     * EraseLayoutSetupTask.run() is a plain call, so its work finishes on the calling thread
     * before setupEditor returns.
     */
    public void setupEditor() {
        bitmap = originalBitmap;
        viewHeight = layoutHeight;
        new EraseLayoutSetupTask(this).run();
    }

    // Runs once eraseEditor exists, since the handlers call it.
    public void setupListeners() {
        findViewById(R.id.tool_erase).setOnClickListener(new EraseBrushClickListener(this));
        findViewById(R.id.tool_repair).setOnClickListener(new RepairBrushClickListener(this));
        // One listener class serves both magic tools; the mode and the indicator passed in are
        // what tell them apart.
        findViewById(R.id.tool_magic).setOnClickListener(new MagicModeClickListener2(this, EraseModes.MAGIC, magicIndicator));
        findViewById(R.id.tool_magic_repair).setOnClickListener(new MagicModeClickListener2(this, EraseModes.MAGIC_REPAIR, magicRepairIndicator));
        findViewById(R.id.tool_zoom).setOnClickListener(new ZoomModeClickListener2(this));
        ((SeekBar) findViewById(R.id.seek_size)).setOnSeekBarChangeListener(new EraseOffsetSeekListener2(this));
        ((SeekBar) findViewById(R.id.seek_offset)).setOnSeekBarChangeListener(new EraseOffsetSeekListener3(this));
        ((SeekBar) findViewById(R.id.seek_smooth)).setOnSeekBarChangeListener(new EraseSmoothSeekListener2(this));
        ((SeekBar) findViewById(R.id.seek_threshold)).setOnSeekBarChangeListener(new MagicThresholdSeekListener2(this));
        undoButton.setOnClickListener(new EraseUndoClickListener(this));
        redoButton.setOnClickListener(new EraseRedoClickListener(this));
        findViewById(R.id.erase_redo_step).setOnClickListener(new EraseRedoStepClickListener(this));
        findViewById(R.id.erase_save).setOnClickListener(new SaveImageClickListener(this));
        // Hooking onEdit makes every later edit refresh the undo and redo buttons; the direct call
        // after it sets their state before any edit happens.
        eraseEditor.onEdit = this::refreshUndoState;
        refreshUndoState();
    }

    /**
     * Only the five tool indicators are hidden; the brush, magic and option panels keep their
     * visibility.
     */
    public void resetPanels() {
        eraseIndicator.setVisibility(View.INVISIBLE);
        repairIndicator.setVisibility(View.INVISIBLE);
        magicIndicator.setVisibility(View.INVISIBLE);
        magicRepairIndicator.setVisibility(View.INVISIBLE);
        zoomIndicator.setVisibility(View.INVISIBLE);
    }

    // Undo and redo are greyed out when there is nothing to step to.
    public void refreshUndoState() {
        undoButton.setEnabled(eraseEditor.canUndo());
        // With an empty history canUndo and canRedo are false, so both buttons end disabled at
        // alpha 0.3; each check is asked twice, once for enabled and once for alpha.
        undoButton.setAlpha(eraseEditor.canUndo() ? 1.0f : 0.3f);
        redoButton.setEnabled(eraseEditor.canRedo());
        redoButton.setAlpha(eraseEditor.canRedo() ? 1.0f : 0.3f);
    }

    public void refreshView() {
        eraseEditor.redraw();
    }

    // Takes the erased bitmap for SaveImageTask.
    public void prepareSave() {
        // Must run before SaveImageTask starts, or the task copies the unedited original still
        // held in bitmap.
        bitmap = eraseEditor.getBitmap();
    }

    /**
     * Hands the erased bitmap to the suit screen as womanBitmap and closes with RESULT_OK.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Bitmap> {
        // The argument is unused; the listener passes null.
        public SaveImageTask(Object unused) {
        }

        /**
         * Runs on a worker thread; the false flag makes the ARGB_8888 copy immutable whatever
         * config the source had.
         */
        @Override
        protected Bitmap doInBackground(Void... voids) {
            // A copy, so the suit screen does not share the erase view's bitmap.
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }

        /**
         * Runs on the main thread after the copy is made; the static field is set before setResult
         * and finish, so it holds the new image by the time this screen's result is delivered.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            CoupleTraditionalLayout.womanBitmap = result;
            setResult(RESULT_OK);
            finish();
        }
    }
}
