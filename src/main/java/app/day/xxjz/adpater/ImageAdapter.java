/*
 * Turns a list of DateBean into banner pages: each page is a full-size ImageView created in code
 * and bound to the drawable id its DateBean holds.
 */
package app.day.xxjz.adpater;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.day.xxjz.bean.DateBean;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages, one image each.
 */
public class ImageAdapter extends BannerAdapter<DateBean, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<DateBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and crops any overflow, so images of another aspect ratio
        // leave no empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, DateBean data, int position, int size) {
        holder.imageView.setImageResource(data.getImageRes());
    }

    /**
     * Keeps the ImageView so onBindView can set the image without searching the view tree.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
