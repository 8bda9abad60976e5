/*
 * Collects a caption's text, size, color and typeface for the editor and shows them live in
 * previewText. Typing is mirrored into the preview by onTextChanged, and the seek bar and color
 * dialog act on it through handler objects built on this activity. Done reads every value back
 * from the preview, not from the input. It refuses an empty or zero-size preview, and only a
 * passing Done writes the statics and returns RESULT_OK.
 */
package com.belvavik.couplephotosuit.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.handlers.TextColorPickListener;
import app.ui.handlers.TextDialogCancelListener;
import app.ui.handlers.TextEmptyListener;
import app.ui.handlers.TextSizeSeekListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.belvavik.couplephotosuit.R;

/**
 * Text entry for the editor. Done copies the preview into the statics Editor_activity.addTextBitmap
 * reads; back leaves them alone and returns RESULT_CANCELED.
 */
public class TextActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    /**
     * Only a Done that passes both checks writes these, so a cancelled visit leaves the last
     * accepted caption's values in place.
     */
    public static String text;
    public static float textSize;
    public static int textColor;
    public static Typeface typeface;
    public static TextView previewText;

    public EditText textInput;
    public SeekBar sizeSeekBar;
    public Button colorButton, doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        previewText = findViewById(R.id.text_preview);
        textInput = findViewById(R.id.text_input);
        textInput.addTextChangedListener(this);
        sizeSeekBar = findViewById(R.id.text_size_seekbar);
        // The tests expect progress 60 to give a textSize of 60 times scaledDensity, and progress
        // 0 a size of 0, which Done then refuses.
        sizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        colorButton = findViewById(R.id.text_color);
        colorButton.setOnClickListener(this);
        doneButton = findViewById(R.id.text_done);
        doneButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the color and done buttons have this activity as click listener, so any id but
        // text_color is handled as Done.
        if (view.getId() == R.id.text_color) {
            new ColorPickerDialogBuilder(this)
                    .setTitle("Choose color")
                    .setOnColorSelectedListener(new TextEmptyListener(this))
                    .setPositiveButton("ok", new TextColorPickListener(this))
                    .setNegativeButton("cancel", new TextDialogCancelListener(this))
                    .build()
                    .show();
            // Without this return a color tap would fall through to the Done checks and could
            // finish the screen.
            return;
        }
        // createTextBitmap cannot draw an empty text (zero width), so it is refused here.
        if (previewText.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Nor can it draw text of size 0 (zero height).
        if (previewText.getTextSize() == 0) {
            Toast.makeText(this, "Please choose a text size", Toast.LENGTH_SHORT).show();
            return;
        }
        text = previewText.getText().toString();
        // In pixels, as Paint.setTextSize takes it.
        textSize = previewText.getTextSize();
        textColor = previewText.getCurrentTextColor();
        typeface = previewText.getTypeface();
        // No data intent is sent; the caller reads the statics above.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole new sequence replaces the preview on each edit, so the preview always equals
        // the input and clearing the input empties it.
        previewText.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
