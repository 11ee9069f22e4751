/*
 * Renders one list row that loops a Lottie banner animation and opens DayAtmActivity when tapped.
 * The multitype adapter calls onCreateViewHolder to inflate the row and calls onBindViewHolder on
 * each bind. playBannerAnimation starts the animation only the first time a given holder is bound.
 * Because holders are recycled, the per-holder flag keeps later binds from reloading an animation
 * that is already running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.walk.R;
import com.garrilix.walk.plays.activity.DayAtmActivity;

import me.drakeet.multitype.ItemViewBinder;

public class AtmTaskViewBinder extends ItemViewBinder<ATMTaskInfo, AtmTaskViewBinder.AtmTaskViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull AtmTaskViewHolder holder, @NonNull ATMTaskInfo item) {
        // An item without data leaves the row untouched, so no animation starts for it.
        if (item == null || item.getData() == null || holder == null) {
            return;
        }
        playBannerAnimation(holder);
    }

    @NonNull
    @Override
    protected AtmTaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new AtmTaskViewHolder(inflater.inflate(R.layout.atm_item_task_view, parent, false));
    }

    private void playBannerAnimation(AtmTaskViewHolder holder) {
        // The flag is set only after the animation view is found. A row without that view returns
        // early on every bind, and a row whose animation has started never restarts it.
        if (!holder.bannerPlayed) {
            if (holder.animationView == null) return;
            holder.bannerPlayed = true;

            // Set the animation
            holder.animationView.setImageAssetsFolder("atmbanner");
            holder.animationView.setAnimation("atmbanner.json");

            // Loops without end, and the view is made visible only after playback has started.
            holder.animationView.loop(true);
            holder.animationView.playAnimation();
            holder.animationView.setVisibility(View.VISIBLE);
        }
    }


    static class AtmTaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private boolean bannerPlayed;
        private LottieAnimationView animationView;


        AtmTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            RelativeLayout atmLay = itemView.findViewById(R.id.atmLay);
            animationView = itemView.findViewById(R.id.animation_view);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            startDayAtmActivity(context);
        }

        private void startDayAtmActivity(Context context) {
            Intent intent = new Intent(context, DayAtmActivity.class);
            context.startActivity(intent);
        }
    }

}
