/*
 * Shows saved pictures as ViewPager pages, one zoomable image per page, each loaded from its
 * picture's path. setPictures copies the given list into the adapter's own list and notifies the
 * pager, which then rebuilds its pages through instantiateItem and destroyItem.
 */
package com.selsarix.sentence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.model.PictureSave;
import com.selsarix.sentence.three.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Slider home paging phụ trách hiển thị hình ảnh người dùng đã lưu cho từng trang slide
 *
 *
 */
public final class SavedPicturePagerAdapter extends PagerAdapter {

    private final Context context;
    private List<PictureSave> pictures;
    private final LayoutInflater inflater;

    public SavedPicturePagerAdapter(Context context) {
        this.context = context;
        pictures = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager drop and recreate every page on
        // notifyDataSetChanged, so the pages show the new list instead of stale images.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added by hand on the next line, and the
        // returned object must be that same view for isViewFromObject and destroyItem to match it.
        View imageLayout = inflater.inflate(R.layout.layout_saved_slide_item, container, false);
        container.addView(imageLayout);
        ((SubsamplingScaleImageView) imageLayout.findViewById(ResourceIds.imageView))
                .setImage(ImageSource.uri(pictures.get(position).getPicPath()));
        return imageLayout;
    }

    public final void setPictures(List<PictureSave> pictures) {
        // A null list is ignored and keeps the current pages, while an empty list clears them all.
        if (pictures == null) return;
        this.pictures.clear();
        this.pictures.addAll(pictures);
        notifyDataSetChanged();
    }
}
