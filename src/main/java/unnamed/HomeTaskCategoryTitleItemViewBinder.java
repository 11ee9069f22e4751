/*
 * MultiType binder for the title row over a group of tasks; the row's root view is itself the
 * TextView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The title row over a group of the home's tasks.
 */
public class HomeTaskCategoryTitleItemViewBinder extends ItemViewBinder<HomeTaskCategoryTitle, HomeTaskCategoryTitleItemViewBinder.TitleViewHolder> {

    @NonNull
    @Override
    protected TitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout's root must be a TextView, or this cast throws ClassCastException.
        return new TitleViewHolder((TextView) inflater.inflate(R.layout.home_task_category_title_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleViewHolder holder, @NonNull HomeTaskCategoryTitle item) {
        // Holders are reused, so every bind sets the text again from getTitle.
        holder.title.setText(item.getTitle());
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        TitleViewHolder(@NonNull TextView itemView) {
            super(itemView);
            // The holder keeps itemView itself as its title, so no findViewById lookup is needed.
            title = itemView;
        }
    }
}
