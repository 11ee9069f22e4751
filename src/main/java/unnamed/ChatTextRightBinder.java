/*
 * Shows right-side text chat rows in a RecyclerView through MultiType. onCreateViewHolder inflates
 * the row, and the holder finds the avatar, name and message views once. onBindViewHolder then
 * fills those views from each MessageRightTextBean.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.group.chat_group.bean.MessageRightTextBean;
import com.garrilix.walk.R;
import com.garrilix.walk.widget.RoundedImageView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 文本消息 view 的 binder
 */
public class ChatTextRightBinder extends ItemViewBinder<MessageRightTextBean, ChatTextRightBinder.ChatTextRightHolder> {

    @Override
    @NonNull
    protected ChatTextRightHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout root's params are applied.
        return new ChatTextRightHolder(inflater.inflate(R.layout.chat_text_right_view, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ChatTextRightHolder holder, @NonNull MessageRightTextBean content) {
        // The Glide request is tied to the avatar view's context. The image source is whatever
        // getTouxiang returns.
        Glide.with(holder.avatarView.getContext()).load(content.getTouxiang()).into(holder.avatarView);
        holder.nameView.setText(content.getName());
        holder.messageView.setText(content.getMsg());
    }

    static class ChatTextRightHolder extends RecyclerView.ViewHolder {
        RoundedImageView avatarView;
        TextView nameView;
        TextView messageView;

        /**
         * Views are looked up once per holder, so rebinding a recycled row skips findViewById.
         */
        ChatTextRightHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.user_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            messageView = itemView.findViewById(R.id.tv_content);
        }
    }
}
