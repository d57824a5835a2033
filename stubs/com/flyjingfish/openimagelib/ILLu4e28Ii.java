// Stand-in for the image viewer library OpenImage (com.flyjingfish.openimagelib), under the
// obfuscated names the app calls: the builder shows the given image full screen in a plain Dialog,
// loaded by Glide; a tap closes it.
package com.flyjingfish.openimagelib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flyjingfish.openimagelib.iiIIiu4e2811.ILil_2;

public class ILLu4e28Ii {
    private final Context context;
    private String url;

    private ILLu4e28Ii(Context context) {
        this.context = context;
    }

    public static ILLu4e28Ii L丨lLLL(Context context) {
        return new ILLu4e28Ii(context);
    }

    /**
     * Opens without a source view to animate from; this stand-in never animates.
     */
    public ILLu4e28Ii 丨l丨() {
        return this;
    }

    /**
     * The image to show, handed to Glide as it is.
     */
    public ILLu4e28Ii I11L(String url, ILil_2 type) {
        this.url = url;
        return this;
    }

    public void 丨丨丨1丨() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        Glide.with(context).load(url).into(imageView);
        dialog.show();
    }
}
