/*
 * Renders a HomeSingleImageTask as one row in a multitype RecyclerView list. onCreateViewHolder
 * inflates the row, and onBindViewHolder copies the task's title and content into it and stores
 * the task on the holder. A tap on the root layout reads that stored task. When its data url
 * equals the fixed value qunhongbao, the tap posts a HomeViewPageEvent for HOME_HBQ_PAGE on the
 * default EventBus. Attach and detach only log.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class HomeSingleImageItemViewBinder extends ItemViewBinder<HomeSingleImageTask, HomeSingleImageItemViewBinder.HomeSingleImageViewHolder> {

    @Override
    protected void onViewAttachedToWindow(@NonNull HomeSingleImageViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogUtil.logError("HomeSingleImageItemViewBinder", "onViewAttachedToWindow  ");

    }


    @Override
    protected void onBindViewHolder(@NonNull HomeSingleImageViewHolder holder, @NonNull HomeSingleImageTask item) {
        holder.task = item;
        // With null data the text views keep whatever an earlier item left in this recycled row.
        if (item.getData() != null) {
            holder.titleView.setText(item.getData().getTitle());
            holder.contentView.setText(item.getData().getContent());
        }
    }

    @NonNull
    @Override
    protected HomeSingleImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View mView = inflater.inflate(R.layout.home_signle_image_layout, parent, false);

        HomeSingleImageViewHolder mHolder = new HomeSingleImageViewHolder(mView);
        return mHolder;
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull HomeSingleImageViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        LogUtil.logError("HomeSingleImageItemViewBinder", "onViewDetachedFromWindow ");
    }

    static class HomeSingleImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Replaced on every bind so the click handler always sees the item currently shown.
         */
        private HomeSingleImageTask task;
        private TextView titleView;
        private TextView contentView;


        HomeSingleImageViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            contentView = itemView.findViewById(R.id.detail_content);
            TextView button = itemView.findViewById(R.id.button);
            // The whole row, not just the button, receives the tap.
            itemView.findViewById(R.id.root_lay).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            // Taps on any other task, or before the first bind, do nothing.
            if (task != null && task.getData() != null && "qunhongbao".equals(task.getData().getUrl())) {
                EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
            }

        }
    }
}
