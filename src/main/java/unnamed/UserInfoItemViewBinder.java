/*
 * Binds a HomeMeUserInfo into the profile header row of a multitype RecyclerView list.
 * onBindViewHolder fills in labels from LookupKeys, the money values, the avatar and the marquee
 * of ad words. The holder remembers the last gold and withdraw values, so the number views are
 * only rewritten when a value changes. Button taps are routed by view id in the holder: most open
 * an activity directly, and the settings icon goes to the ItemClickListener2 given to the binder.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.AppUrls;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.MarqueeViewBean;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.home.activity.ProfitListActivity;
import com.garrilix.walk.home.adapter.MarqueeViewAdapter;
import com.garrilix.walk.home.model.HomeConstants;
import com.garrilix.walk.widget.NumberTextView;
import com.garrilix.walk.widget.RoundedImageView;
import com.garrilix.walk.widget.XMarqueeView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class UserInfoItemViewBinder extends ItemViewBinder<HomeMeUserInfo, UserInfoItemViewBinder.UserInfoViewHolder> {

    /**
     * Handed to each holder on every bind; the holder needs it only for the settings tap.
     */
    private ItemClickListener2 clickListener;

    /**
     * A single adapter shared by every holder this binder fills. It is created and attached on the
     * first bind that has ad words; later binds only swap its data and never call setAdapter on
     * the holder being bound.
     */
    private MarqueeViewAdapter marqueeDataAdapter;

    public UserInfoItemViewBinder(ItemClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onBindViewHolder(@NonNull UserInfoViewHolder holder, @NonNull HomeMeUserInfo item) {
        // Rows without data are left untouched and keep what an earlier bind showed.
        if (item.getData() == null) {
            return;
        }
        Context context = holder.signInTimeView.getContext();
        if (context == null) {
            return;
        }
        // These labels are recomputed from LookupKeys on every bind, unlike the collect and share
        // labels, which are set once in the constructor.
        holder.checkCoinView.setText(LookupKeys.getCoinName() +"明细");
        holder.totalWithdrawView.setText("累计" + LookupKeys.getWithdrawText());
        holder.checkRmbView.setText("立即" +LookupKeys.getWithdrawText());
        holder.tabTextView.setText("我的"+LookupKeys.getCoinName());
        holder.tabTextTwoView.setText(LookupKeys.getCoinName()+"商城");
        // When shop_switch is 1, the right block is shown and total_step also shows the gold
        // value; any other value hides the block without touching its number.
        if(AppConfigManager.appConfig.getShop_switch()==1){
            if(holder.lastGold!=item.getData().getGold()){
                holder.totalStepView.setNumberString(item.getData().getGold()+"");
            }
            holder.rightLayout.setVisibility(View.VISIBLE);
        }else{
            holder.rightLayout.setVisibility(View.GONE);
        }
        // lastGold starts at 0, so a first bind with 0 gold skips both number writes and the views
        // keep their layout text, while a first bind with 150 writes "150".
        if(holder.lastGold!=item.getData().getGold()){
            holder.coinView.setNumberString(item.getData().getGold() + "");
        }
        holder.clickListener = clickListener;
        // Recorded only after both gold comparisons; recording it earlier would make the second
        // comparison see equal values and skip the coin view.
        holder.lastGold=item.getData().getGold();
        // The ID line shows the uid held by UserManager, not a field of the bound item.
        holder.cityView.setText(LookupKeys.getIdLabel()+"ID："+UserManager.getInstance().getUid());
        holder.nameView.setText(item.getData().getNickname());
        holder.signInTimeView.setText(context.getString(R.string.home_me_sign_in_time, item.getData().getRegTime(),"龙腾悦步"));
        holder.moneyRmbView.setText(item.getData().getMoney());
        holder.withdrawalView.setPostfixString(LookupKeys.getWithdrawUnit());
        // A non-empty withdraw value is written only when it differs from lastWithdraw, and is
        // then remembered; an empty one writes "0" and leaves lastWithdraw unchanged.
        if(!TextUtils.isEmpty(item.getData().getWithdraw())){
            if(!item.getData().getWithdraw().equals(holder.lastWithdraw)){
                holder.withdrawalView.setNumberString(item.getData().getWithdraw());
            }
            holder.lastWithdraw=item.getData().getWithdraw();
        }else{
            holder.withdrawalView.setNumberString("0");
        }

        // Glide ties the load to the avatar view, so a recycled row's new request takes the place
        // of the old one.
        Glide.with(holder.avatarView)
                .load(item.getData().getUserhead())
                .into(holder.avatarView);

        List<MarqueeViewBean> adWord = item.getData().getAd_word();
        if (adWord == null || adWord.isEmpty()) {
            holder.marqueeLayout.setVisibility(View.GONE);
        } else {
            holder.marqueeLayout.setVisibility(View.VISIBLE);
            if (marqueeDataAdapter == null) {
                marqueeDataAdapter = new MarqueeViewAdapter(adWord, holder.itemView.getContext(),"1");
                holder.marqueeView.setAdapter(marqueeDataAdapter);
            } else {
                marqueeDataAdapter.setData(adWord);
            }
            // stopFlipping runs only on the branch with ad words; a hidden marquee is not stopped
            // here.
            holder.marqueeView.stopFlipping();
        }
    }

    @NonNull
    @Override
    protected UserInfoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View mView = inflater.inflate(R.layout.home_me_user_info_layout, parent, false);
        UserInfoViewHolder mHolder = new UserInfoViewHolder(mView);
        return mHolder;
    }


    /**
     * Looks up every view once and acts as the click listener for the collect, coin-detail,
     * withdraw, settings and share buttons.
     */
    static class UserInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundedImageView avatarView;
        private TextView cityView;
        private TextView nameView;
        private TextView collectButton;
        private TextView signInTimeView;
        private NumberTextView coinView;
        private TextView moneyRmbView;
        private NumberTextView withdrawalView;
        private NumberTextView totalStepView;
        private TextView checkCoinView;
        private ItemClickListener2 clickListener;
        private ImageView settingsView;
        private View rightLayout;
        private View marqueeLayout;
        private XMarqueeView marqueeView;
        private TextView totalWithdrawView;
        private TextView checkRmbView;
        private TextView tabTextView;
        private TextView tabTextTwoView;
        private TextView shareButton;
        /**
         * These hold the last values written to the number views and are compared on each bind;
         * they start as 0 and null.
         */
        private int lastGold;
        private String lastWithdraw;

        UserInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.user_avatar);
            cityView = itemView.findViewById(R.id.city);
            nameView = itemView.findViewById(R.id.user_name);
            collectButton = itemView.findViewById(R.id.to_hb);
            signInTimeView = itemView.findViewById(R.id.sign_in_time);
            coinView = itemView.findViewById(R.id.my_coin);
            moneyRmbView = itemView.findViewById(R.id.money_rmb);
            withdrawalView = itemView.findViewById(R.id.total_withdrawal);
            totalStepView = itemView.findViewById(R.id.total_step);
            checkCoinView = itemView.findViewById(R.id.check_coin);
            settingsView = itemView.findViewById(R.id.homeMeSetIv);
            rightLayout = itemView.findViewById(R.id.right_lay);
            marqueeLayout = itemView.findViewById(R.id.marqueeLay);
            marqueeView = itemView.findViewById(R.id.xMarqueeView);
            totalWithdrawView = itemView.findViewById(R.id.tv_total_withdraw);
            // Set once here from LookupKeys and never refreshed on bind.
            collectButton.setText("去领"+LookupKeys.getRewardName());
            settingsView.setOnClickListener(this);
            checkCoinView.setOnClickListener(this);
            collectButton.setOnClickListener(this);
            checkRmbView = itemView.findViewById(R.id.check_rmb);
            tabTextView = itemView.findViewById(R.id.TabText);
            tabTextTwoView = itemView.findViewById(R.id.TabTextTwo);
            checkRmbView.setOnClickListener(this);
            shareButton = itemView.findViewById(R.id.share_btn);
            shareButton.setText("立即"+LookupKeys.getShareText());
            shareButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (itemView == null || itemView.getContext() == null) {
                return;
            }
            Context context = itemView.getContext();
            if (id == R.id.check_coin) {
                Intent intent = new Intent(context, ProfitListActivity.class);
                context.startActivity(intent);
                // The event is reported on every coin-detail tap, after the activity has started.
                UmengReporter.getInstance().reportEvent(context, "count_into_jinbi");
            } else if (id == R.id.to_hb) {
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                // The collect and withdraw buttons open the same activity and differ only in
                // EXTRA_TYPE: 3 here and 10 for check_rmb.
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE,3);
                context.startActivity(intent);
            } else if (id == R.id.check_rmb) {
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE,10);
                context.startActivity(intent);
            } else if (id == R.id.homeMeSetIv) {
                // Settings does nothing until a bind has supplied a listener, and still nothing if
                // the binder was built with null.
                if (clickListener != null) {
                    clickListener.onSettingsClick();
                }
            }else if(id==R.id.share_btn){
                // The token is read from KvStore only while the shared cacheKey field is empty,
                // then reused on later taps.
                if(TextUtils.isEmpty(HomeConstants.cacheKey)){
                    HomeConstants.cacheKey=KvStore.getString("KEY_H5_SHOP_TOKEN","");
                }
                Intent intent=new Intent(context, WebViewActivity.class);
                Bundle mData=new Bundle();
                // WebViewActivity receives the base URL with the token appended, an empty title
                // and the task tag JF.
                mData.putString("Url", AppUrls.baseUrl+HomeConstants.cacheKey);
                mData.putString("Title","");
                mData.putString("Task","JF");
                intent.putExtras(mData);
                context.startActivity(intent);
            }
        }
    }

}
