/*
 * Binds home-screen lottery task entries in a multi-type list. Depending on the task type, an
 * entry shows a static image, a Lottie animation or a picture loaded from a URL. A click uses the
 * same type to start an activity, post an EventBus page event or, for URL-driven tasks, follow an
 * action read from the URL. The animation is paused when its row leaves the window and resumed
 * when the row comes back, and the holder's flags remember what was started or paused across these
 * calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.utils.UrlUtils;
import com.garrilix.walk.widget.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

import me.drakeet.multitype.ItemViewBinder;

public class LotteryItemViewBinder extends ItemViewBinder<HomeLotteryTask,
        LotteryItemViewBinder.LotteryViewHolder> {

    static class LotteryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundedImageView image;
        private LottieAnimationView animationView;
        /**
         * Set on each bind and read by onClick; it is null until the first bind, and clicks before
         * then are ignored.
         */
        private HomeLotteryTask task;
        /**
         * Shared by the image and animation branches of onBindViewHolder. Once set it stays true,
         * so rebinding the same holder skips work already done.
         */
        private boolean animationStarted;
        /**
         * True only while the animation is paused by a detach, so attach resumes only animations
         * that detach paused.
         */
        private boolean animationPaused;

        LotteryViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.taskImageIv);
            animationView = itemView.findViewById(R.id.lottery_animation_view);
            // Only this inner layout receives clicks, not the whole item view.
            itemView.findViewById(R.id.flowLotteryLay).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Context context = itemView.getContext();
            if(context == null || task == null) {
                return;
            }
            if(task.getType() == 9) {
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 2);
                context.startActivity(intent);
            }else if(task.getType() == 11){
                EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
            } else if (task.getType() == 3) {
                // Only action URLs lead anywhere. Any other URL, like any type other than 9, 11, 3
                // and 16, makes the click do nothing.
                String url = task.getData().getUrl();
                //跳转页面动作名字
                if (UrlUtils.isActionUrl(url)) {
                    String action = UrlUtils.getAction(url);
                    if ("flop".equals(action)){
                        //页面跳转翻牌
                        Intent intent = new Intent(context, InnerSplashActivityNew.class);
                        intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 0);
                        context.startActivity(intent);
                    }else if ("idionsPuzzle".equals(action)){
                        //跳转猜成语页面
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                    }else if ("chouhongbao".equals(action)){
                        //跳转抽红包
                        Intent intent = new Intent(context, InnerSplashActivityNew.class);
                        intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 3);
                        context.startActivity(intent);
                    }else{
                        // Actions not matched above are passed on with an empty second argument.
                        DispatchActivity.start(context, action, "");
                    }
                }
            }else if (task.getType() == 16){
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 3);
                context.startActivity(intent);
            }
        }
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull LotteryViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogUtil.logInfo("HomeLotteryItemViewBinder", "onViewAttachedToWindow  " );
        // Holders that were not animating when detached are left as they are.
        if (holder.animationPaused) {
            holder.animationPaused = false;
            holder.animationView.resumeAnimation();
        }
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull LotteryViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Pausing keeps the animation's progress, so resumeAnimation continues from the same frame
        // instead of restarting.
        if (holder.animationView != null && holder.animationView.isAnimating()){
            holder.animationView.pauseAnimation();
            holder.animationPaused = true;
            LogUtil.logInfo("HomeLotteryItemViewBinder", "onViewDetachedFromWindow  pauseAnimation" );
        }
    }

    @Override
    @NonNull
    protected LotteryViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new LotteryViewHolder(inflater.inflate(R.layout.home_main_flow_lottery_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull LotteryViewHolder holder, @NonNull HomeLotteryTask item) {
        holder.task = item;
        if(item.getType() == 9) {
            holder.animationView.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            if (!holder.animationStarted){
                holder.animationStarted = true;
                holder.image.setBackgroundResource(R.mipmap.banner_xydzp);
            }
        }else if (item.getType() == 11){
            holder.animationView.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            // The composition check reloads and plays the animation whenever nothing is loaded,
            // even if the flag is already set, for example on a holder first bound as type 9.
            if (!holder.animationStarted || holder.animationView.getComposition() == null){
                holder.animationStarted = true;
                holder.animationView.setImageAssetsFolder("idiom_anim_images");
                holder.animationView.setAnimation("idiom_anim.json");
                holder.animationView.playAnimation();
            }

        }else if (item.getType() == 3 || item.getType() == 16){
            holder.animationView.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            // The picture is loaded on every bind, so a recycled holder always shows the current
            // item's picture.
            Glide.with(holder.itemView.getContext()).load(item.getData().getSrc()).into(holder.image);
        }
    }

}
