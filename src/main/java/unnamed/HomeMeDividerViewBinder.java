/*
 * Binds HomeMeDivider items in a multitype list to a fixed divider view. Each holder inflates
 * home_me_divider_layout, and binding leaves the view untouched, so every divider looks the same.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

public class HomeMeDividerViewBinder extends ItemViewBinder<HomeMeDivider, HomeMeDividerViewBinder.DividerViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull DividerViewHolder holder, @NonNull HomeMeDivider item) {
    }

    @NonNull
    @Override
    protected DividerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // while leaving the attaching to RecyclerView.
        return new DividerViewHolder(inflater.inflate(R.layout.home_me_divider_layout, parent, false));
    }

    static class DividerViewHolder extends RecyclerView.ViewHolder {
        DividerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
