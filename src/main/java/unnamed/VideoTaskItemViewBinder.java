/*
 * List binder for a daily reward-video task row. onBindViewHolder copies the task data into the
 * row's views and also stores a cooldown flag and a status on the holder. onClick later reads
 * those two fields to choose between a cooldown toast, a rewarded video ad, opening
 * InnerSplashActivityNew, or a done-for-today toast. Title, progress, countdown, button background
 * and icon are all set from the bound data.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.utils.ClickThrottle;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.common.utils.ToastUtils2;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.utils.TimeFormatUtils;

import me.drakeet.multitype.ItemViewBinder;

public class VideoTaskItemViewBinder extends ItemViewBinder<VideoTaskInfo, VideoTaskItemViewBinder.VideoTaskViewHolder> {

    static class VideoTaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iconView;
        private TextView titleView;
        private TextView desView;
        private ProgressBar progressBar;
        private String randStr;
        private TextView tipsView;
        private TextView buttonView;
        /**
         * Set during binding when the remaining time is above 1; while true, onClick only shows a
         * toast.
         */
        private boolean coolingDown;
        /**
         * Task status from the bound data: 1 shows a video ad, 2 opens the splash activity with
         * type 10, and any other value means the task is done for today.
         */
        private int status;

        VideoTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout contentLay = itemView.findViewById(R.id.videoAdLay);
            iconView = itemView.findViewById(R.id.iconIv);
            titleView = itemView.findViewById(R.id.titleTv);
            desView = itemView.findViewById(R.id.desTv);
            tipsView = itemView.findViewById(R.id.tips);
            buttonView = itemView.findViewById(R.id.button);
            progressBar = itemView.findViewById(R.id.progress);
            itemView.setOnClickListener(this);
        }

        /**
         * Returns without showing anything when ClickThrottle.canShowRewardVideo2() is false. The
         * context is cast to Activity, so the row must be shown inside an Activity. All listener
         * callbacks are empty, so nothing reacts to the ad's outcome here.
         */
        private void showVideoAd(Context context) {
            LogUtil.logError("VideoTaskItemViewBinder", "--showVideoAd--调用激励视频");
            if (!ClickThrottle.canShowRewardVideo2()) {
                return;
            }
            AdManager2.INSTANCE.showAd((Activity) context, "首页每日激励视频任务", new AdListener() {
                @Override
                public void onAdShow(@Nullable ATAdInfo entity) {

                }

                @Override
                public void onAdFinished(@Nullable ATAdInfo entity) {

                }

                @Override
                public void onAdClick(@Nullable ATAdInfo entity) {

                }

                @Override
                public void onAdFailed(@Nullable String s, @Nullable String s1) {

                }

                @Override
                public void onAdLoaded(@Nullable ATAdInfo entity) {

                }

                @Override
                public void onAdClosed(@Nullable ATAdInfo entity) {

                }
            });
        }

        @Override
        public void onClick(View view) {
            if (itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }

            // The cooldown check comes first, so a row that is cooling down never shows an ad or
            // opens the splash screen, whatever its status.
            if (coolingDown) {
                ToastUtils2.postLongFormat("视频冷却中，请稍后再来", 5000);
                return;
            }
            if (status == 1) {//请求视频广告
                showVideoAd(context);
            } else if (status == 2) {
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 10);
                context.startActivity(intent);
            } else {
                ToastUtils2.showShort("今天" + LookupKeys.getLookupKey1() + "已经完成，明日再来");
            }


        }
    }

    @NonNull
    @Override
    protected VideoTaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup parent) {
        return new VideoTaskViewHolder(inflater.inflate(R.layout.video_task_view, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull VideoTaskViewHolder holder, @NonNull VideoTaskInfo info) {
        // With missing data nothing is bound, and the holder keeps showing its previous row.
        if (info == null || info.getData() == null) {
            return;
        }

        holder.randStr = info.getData().getRand_str();

        String money = info.getData().getMoney();
        // With no money value the plain title is shown. Otherwise the title is rendered from the
        // HTML template R.string.video_task, filled with the money and two lookup keys; this is
        // skipped if the context is null.
        if (TextUtils.isEmpty(money)) {
            holder.titleView.setText(info.getData().getTitle());
        } else {
            Context context = holder.itemView.getContext();
            if (context != null) {
                holder.titleView.setText(Html.fromHtml(context.getString(R.string.video_task, LookupKeys.getLookupKey30(), money, LookupKeys.getLookupKey11())));
            }
        }
        //一共多少视频数量
        int maxProgress = info.getData().getVideo_total();
        //已完成的视频数量
        int currentProgress = info.getData().getVideo_num();

        // The bar is updated only when the total is positive and the done count does not exceed
        // it; otherwise it is left unchanged. The counter text is always written, so 3 of 5 shows
        // "3/5".
        if (maxProgress > 0 && currentProgress <= maxProgress) {
            holder.progressBar.setMax(maxProgress);
            holder.progressBar.setProgress(currentProgress);
        }
        holder.desView.setText(currentProgress + "/" + maxProgress);
        holder.tipsView.setText(info.getData().getDescribe());

        //冷却时间
        int remainTime = info.getData().getRemain_time();

        // Holders are reused, so both branches reset coolingDown. Remaining time above 1 is
        // multiplied by 1000 before TimeFormatUtils.formatTime (90 becomes 90000) and shown as a
        // countdown in 13sp text; a value of 1 or less shows the button name at 11sp.
        if (remainTime > 1) {
            holder.coolingDown = true;
            holder.buttonView.setTextSize(13);
            holder.buttonView.setText(TimeFormatUtils.formatTime((remainTime * 1000)));
        } else {
            holder.coolingDown = false;
            holder.buttonView.setTextSize(11);
            holder.buttonView.setText(info.getData().getBtn_name());
        }

        holder.status = info.getData().getStatus();
        // Only status 1 gets the active selector background; status 2 shares the disabled image
        // with all other values, yet a click with status 2 still opens the splash screen.
        if (holder.status == 1) {
            holder.buttonView.setBackgroundResource(R.drawable.selector_video_task);
        } else if (holder.status == 2) {
            holder.buttonView.setBackgroundResource(R.mipmap.task_btn_main_disable);
        } else {
            holder.buttonView.setBackgroundResource(R.mipmap.task_btn_main_disable);
        }

        // Icons whose URL ends in .gif load as animated GIFs, decoded in ARGB_8888 with resource
        // disk caching. Both paths pass the application context, so Glide ties the request to the
        // application's lifecycle rather than to this screen's.
        if (info.getData().getIcon() != null && info.getData().getIcon().endsWith(".gif")) {
            LogUtil.logError("imageUrl", "gif imageUrl = " + info.getData().getIcon());
            Glide.with(AppConfig.appContext).asGif().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.PREFER_ARGB_8888)
                    .load(info.getData().getIcon())
                    .into(holder.iconView);
        } else {
            Glide.with(AppConfig.appContext).load(info.getData().getIcon()).into(holder.iconView);
        }

        LogUtil.logError("VideoTaskItemViewBinder", "maxProgress = " + maxProgress + " currentProgress = " + currentProgress + " remainTime = " + remainTime);
    }
}
