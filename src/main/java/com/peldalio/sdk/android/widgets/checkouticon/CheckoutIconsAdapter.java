/*
 * Shows a list of icon URL strings, one bare ImageView per row, with each image loaded
 * asynchronously by Coil from the row's string. ListAdapter diffs each submitted list against the
 * previous one using DIFF, and the holder only keeps a reference to its ImageView for binding.
 */
package com.peldalio.sdk.android.widgets.checkouticon;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

/** Rows of checkout icons, each loaded from its URL through Coil. */
public final class CheckoutIconsAdapter extends ListAdapter<String, CheckoutIconsAdapter.IconHolder> {
    /**
     * Both checks compare whole strings, so an edited URL counts as one item removed and another
     * inserted rather than a changed row.
     */
    private static final DiffUtil.ItemCallback<String> DIFF = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(@NonNull String a, @NonNull String b) {
            return a.equals(b);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String a, @NonNull String b) {
            return a.equals(b);
        }
    };

    /**
     * DIFF is static and stateless, so every adapter instance shares it.
     */
    public CheckoutIconsAdapter() {
        super(DIFF);
    }

    @NonNull
    @Override
    public IconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is a bare ImageView with no layout parameters of its own.
        return new IconHolder(new ImageView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull IconHolder holder, int position) {
        Context ctx = holder.iv.getContext();
        // The request goes to Coil's app-wide loader for this context, and the image is set on the
        // view when the load completes, after this method has returned.
        Coil.imageLoader(ctx).enqueue(new ImageRequest.Builder(ctx).data(getItem(position))
                .target(new ImageViewTarget(holder.iv)).build());
    }

    /**
     * Keeps the row's ImageView typed so binding needs no cast.
     */
    static final class IconHolder extends RecyclerView.ViewHolder {
        final ImageView iv;

        IconHolder(ImageView iv) {
            super(iv);
            this.iv = iv;
        }
    }
}
