/*
 * Loads the image named by the "uri_img" extra into CropImageView, and once a closed outline
 * exists, shows a progress dialog and posts FreeCropRunnable onto the view. getCroppedBitmap maps
 * the view-space outline into bitmap pixels through the inverse image matrix, cuts the source to
 * the outline's bounds, and makes everything outside the outline transparent.
 */
package com.belvavik.couplephotosuit.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.belvavik.couplephotosuit.R;

import app.ui.handlers.FreeCropRunnable;

import java.io.InputStream;

/**
 * Shows the picked image; the person draws round the part to keep, and the crop button cuts it
 * out for CoupleTraditionalLayout (request 101 or 102).
 */
public class FreeCropActivity extends AppCompatActivity implements View.OnClickListener {

    public CropImageView cropImageView;
    /**
     * Stays null when opening or decoding the URI fails.
     */
    public Bitmap cropSource;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);
        cropImageView = findViewById(R.id.crop_image);
        // The picked image arrives as a URI string in "uri_img".
        Uri uri = Uri.parse(getIntent().getStringExtra("uri_img"));
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            // decodeStream returns null for data it cannot decode, and the image view then shows
            // nothing.
            cropSource = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        cropImageView.setImageBitmap(cropSource);
        ((Button) findViewById(R.id.btn_crop)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Without a closed outline the screen stays open.
        if (!cropImageView.closed) {
            Toast.makeText(this, "Draw round the part to keep first", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = ProgressDialog.show(this, "Please Wait", "Image is cropping");
        // post queues the work on the UI thread to run after this click returns, so the dialog can
        // appear first.
        cropImageView.post(new FreeCropRunnable(this));
    }

    /**
     * Returns the part of the source inside the outline, transparent outside it, cut to the
     * outline's bounds in bitmap coordinates.
     */
    public Bitmap getCroppedBitmap(Bitmap source) {
        // The outline is in view coordinates; the inverse image matrix maps it onto the bitmap.
        Matrix toBitmap = new Matrix();
        cropImageView.getImageMatrix().invert(toBitmap);
        Path path = new Path(cropImageView.outline);
        // The path is now in source pixels: if the view drew the image at 2x, every outline
        // coordinate is halved here.
        path.transform(toBitmap);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Rect cut = new Rect();
        // roundOut grows the float bounds to whole pixels so no edge of the outline is lost: 10.4
        // to 20.6 becomes 10 to 21.
        bounds.roundOut(cut);
        // intersect clips the box to the bitmap and returns false when the outline lies wholly
        // outside it, which gives null.
        if (!cut.intersect(0, 0, source.getWidth(), source.getHeight())) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(cut.width(), cut.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifting by the box's corner lets the path and source be drawn at their bitmap
        // coordinates while only the box's area lands in the result.
        canvas.translate(-cut.left, -cut.top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A default Paint fills in opaque black, and this filled outline is the mask whose alpha
        // SRC_IN keeps.
        canvas.drawPath(path, paint);
        // SRC_IN keeps the source only where the filled outline was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    /** Forgets the drawn outline. */
    public void clearCrop() {
        cropImageView.clear();
    }
}
