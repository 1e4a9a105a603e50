// Stand-in for the zgallery library (the repo holds only its adapters/HorizontalListAdapters): the gallery
// screen that ZGallery.show() opens. A ViewPager pages through the images, the strip below
// (HorizontalListAdapters) highlights the current one, and a tap on a thumbnail turns to its page.
package com.pelneto.zgallery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelneto.zgallery.adapters.HorizontalListAdapters;
import com.pelneto.zgallery.entities.ZColor;

import java.util.ArrayList;

public class ZGalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_activity_gallery);

        final ArrayList<String> images = getIntent().getStringArrayListExtra(ZGallery.EXTRA_IMAGES);
        int backgroundColor = getIntent().getIntExtra(ZGallery.EXTRA_BACKGROUND_COLOR, 0);
        int toolbarColor = getIntent().getIntExtra(ZGallery.EXTRA_TOOLBAR_COLOR, 0);
        ZColor titleColor = (ZColor) getIntent().getSerializableExtra(ZGallery.EXTRA_TITLE_COLOR);

        if (backgroundColor != 0)
            findViewById(R.id.z_gallery_root).setBackgroundColor(ContextCompat.getColor(this, backgroundColor));
        Toolbar toolbar = findViewById(R.id.z_toolbar);
        toolbar.setTitle(getIntent().getStringExtra(ZGallery.EXTRA_TITLE));
        if (titleColor != null) toolbar.setTitleTextColor(titleColor.color);
        if (toolbarColor != 0) toolbar.setBackgroundColor(ContextCompat.getColor(this, toolbarColor));

        final ViewPager pager = findViewById(R.id.z_pager);
        final RecyclerView strip = findViewById(R.id.z_thumbs);
        final HorizontalListAdapters thumbs = new HorizontalListAdapters(this, images, new OnImgClick() {
            @Override
            public void onClick(int position) {
                pager.setCurrentItem(position);
            }
        });
        strip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(thumbs);

        final int error = thumbs.getLenguageDeviceISO3().equals("spa") ? R.drawable.imagen_no_disponible : R.drawable.imagenotaviable;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(ZGalleryActivity.this);
                page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ZGalleryActivity.this).load(images.get(position)).error(error).into(page);
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                thumbs.setSelectedItem(position);
                strip.scrollToPosition(position);
            }
        });

        // The callers may pass a position past the end of the list they give (a row position with a
        // one-image list), so the first page is the nearest one that exists.
        int selected = Math.min(getIntent().getIntExtra(ZGallery.EXTRA_SELECTED, 0), images.size() - 1);
        selected = Math.max(selected, 0);
        pager.setCurrentItem(selected, false);
        thumbs.setSelectedItem(selected);
        strip.scrollToPosition(selected);
    }
}
