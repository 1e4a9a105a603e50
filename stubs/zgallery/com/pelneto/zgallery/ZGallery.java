// Stand-in for the zgallery library (the repo holds only its adapters/HorizontalListAdapters): the builder
// the app calls; show() opens ZGalleryActivity on the given images with the options set here.
package com.pelneto.zgallery;

import android.app.Activity;
import android.content.Intent;

import com.pelneto.zgallery.entities.ZColor;

import java.util.ArrayList;

public class ZGallery {

    static final String EXTRA_IMAGES = "com.pelneto.zgallery.IMAGES";
    static final String EXTRA_TITLE = "com.pelneto.zgallery.TITLE";
    static final String EXTRA_TITLE_COLOR = "com.pelneto.zgallery.TITLE_COLOR";
    static final String EXTRA_BACKGROUND_COLOR = "com.pelneto.zgallery.BACKGROUND_COLOR";
    static final String EXTRA_TOOLBAR_COLOR = "com.pelneto.zgallery.TOOLBAR_COLOR";
    static final String EXTRA_SELECTED = "com.pelneto.zgallery.SELECTED";

    private final Activity activity;
    private final Intent intent;

    private ZGallery(Activity activity, ArrayList<String> images) {
        this.activity = activity;
        intent = new Intent(activity, ZGalleryActivity.class).putStringArrayListExtra(EXTRA_IMAGES, images);
    }

    public static ZGallery with(Activity activity, ArrayList<String> images) {
        return new ZGallery(activity, images);
    }

    public ZGallery setToolbarTitleColor(ZColor color) {
        intent.putExtra(EXTRA_TITLE_COLOR, color);
        return this;
    }

    /** A colour resource id, such as android.R.color.black. */
    public ZGallery setGalleryBackgroundColor(int colorResId) {
        intent.putExtra(EXTRA_BACKGROUND_COLOR, colorResId);
        return this;
    }

    public ZGallery setToolbarColorResId(int colorResId) {
        intent.putExtra(EXTRA_TOOLBAR_COLOR, colorResId);
        return this;
    }

    public ZGallery setTitle(String title) {
        intent.putExtra(EXTRA_TITLE, title);
        return this;
    }

    public ZGallery setSelectedImgPosition(int position) {
        intent.putExtra(EXTRA_SELECTED, position);
        return this;
    }

    public void show() {
        activity.startActivity(intent);
    }
}
