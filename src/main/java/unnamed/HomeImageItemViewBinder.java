/*
 * MultiType binder that inflates an image row and uses Glide to load the task's image source into
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * An image row of the home list.
 */
public class HomeImageItemViewBinder extends ItemViewBinder<HomeImageTask, HomeImageItemViewBinder.ImageViewHolder> {

    @NonNull
    @Override
    protected ImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ImageViewHolder(inflater.inflate(R.layout.home_image_item_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageViewHolder holder, @NonNull HomeImageTask item) {
        // A task without data gets no load call.
        if (item.getData() != null) {
            // Glide.with on the item's context ties the load to that context's lifecycle, and into
            // cancels any earlier load into the same ImageView.
            Glide.with(holder.itemView.getContext()).load(item.getData().getSrc()).into(holder.image);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row layout must contain a view with the id taskImageIv.
            image = itemView.findViewById(R.id.taskImageIv);
        }
    }
}
