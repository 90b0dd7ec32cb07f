/*
 * Wraps Glide for fragments through one eagerly built shared instance, offering a plain
 * center-cropped load and a rounded-corner load.
 */
package com.evlavik.business.manager;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Shows pictures from a URL or a local path with Glide, tied to the fragment's life.
 */
public class BusinessImageLoader {

    private static final BusinessImageLoader instance = new BusinessImageLoader();

    public static BusinessImageLoader getInstance() {
        return instance;
    }

    public void loadImg(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment).load(url).centerCrop().into(imageView);
    }

    public void loadRoundImg(Fragment fragment, String url, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // frame; 16 is the corner radius in pixels.
        Glide.with(fragment).load(url).transform(new CenterCrop(), new RoundedCorners(16)).into(imageView);
    }
}
