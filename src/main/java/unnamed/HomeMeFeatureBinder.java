/*
 * Binds each feature row of the home "me" list to a reusable row view and turns taps on it into
 * navigation. onBindViewHolder copies the item's url, text and notice into the holder, so the
 * click handler works from the last-bound values rather than from the item. A non-empty notice
 * both shows the tip label and marks an update as available, which decides what the app-upgrade
 * action does. App-scheme urls are dispatched by their action, and any other url opens in the web
 * view screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.AppUpdateEvent;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.utils.ToastUtils2;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.utils.UrlUtils;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class HomeMeFeatureBinder extends ItemViewBinder<HomeMeFeatures.DataBean.ListBean, HomeMeFeatureBinder.FeatureViewHolder> {


    @Override
    protected void onBindViewHolder(@NonNull FeatureViewHolder holder, @NonNull HomeMeFeatures.DataBean.ListBean item) {
        if (item == null) {
            return;
        }

        // The holder keeps these copies because onClick cannot reach the item, and each rebind of
        // a recycled row overwrites them.
        holder.url = item.getUrl();
        holder.text = item.getText();
        holder.notice = item.getNotice();

        holder.titleView.setText(item.getText());

        // TextUtils.isEmpty treats null and "" alike, so either one hides the tip and clears the
        // flag. Both branches set visibility so a recycled row never keeps the previous item's
        // state.
        if (!TextUtils.isEmpty(item.getNotice())) {
            holder.updateTips.setText(item.getNotice());
            holder.updateTips.setVisibility(View.VISIBLE);
            holder.updateAvailable = true;
        } else {
            holder.updateTips.setVisibility(View.GONE);
            holder.updateAvailable = false;
        }

        // Only the first row gets the top-rounded shape; the rest are set to plain white so a
        // recycled first-row background is replaced.
        if (item.isFirst()) {
            holder.layout.setBackgroundResource(R.drawable.bg_shape_white_top);
        } else {
            holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        if (item.isHideDivider()) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NonNull
    protected FeatureViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FeatureViewHolder(inflater.inflate(R.layout.home_me_feature_layout, parent, false));
    }

    static class FeatureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View layout;
        private TextView titleView;
        private TextView updateTips;
        private View divider;

        private String url;
        private String text;
        private String notice;
        /**
         * Mirrors whether the bound item had a notice; only the appUpgrade branch of onClick reads
         * it.
         */
        private boolean updateAvailable;

        FeatureViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.lay);
            titleView = itemView.findViewById(R.id.title);
            divider = itemView.findViewById(R.id.divider);
            updateTips = itemView.findViewById(R.id.update_tips);
            // Taps are taken on the inner layout view, not on the whole item view.
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            View view = itemView;
            if (view == null) {
                return;
            }

            Context context = view.getContext();
            if (context == null) {
                return;
            }

            if (UrlUtils.isAppUrl(url)) {
                String action = UrlUtils.getAction(url);
                // For appUpgrade, an update event goes to the default EventBus only when the bound
                // row carried a notice; otherwise a short toast is shown.
                if ("appUpgrade".equals(action)) {
                    if (updateAvailable) {
                        EventBus.getDefault().post(new AppUpdateEvent(true));
                    } else {
                        ToastUtils2.showShort("没有新版本");
                    }
                } else {
                    // Concatenating with "" turns a null notice into the text "null" instead of
                    // passing null.
                    DispatchActivity.start(context, action, "" + notice);
                }
            } else {
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", url);
                bundle.putString("Task", "H5");
                bundle.putString("Title", text);

                // For these four titled pages the close-button flag is set to false; other pages
                // leave that extra unset.
                if (TextUtils.equals("用户协议", text) || TextUtils.equals("隐私政策", text) ||
                        TextUtils.equals("应用权限说明", text) || TextUtils.equals("第三方SDK列表", text)) {
                    bundle.putBoolean("isShowClose", false);
                }

                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }
}
