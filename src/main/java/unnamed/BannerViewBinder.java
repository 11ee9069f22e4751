/*
 * Binds a home-page banner entry in a multi-type RecyclerView list to an auto-scrolling image
 * carousel and routes taps on its pages. onCreateViewHolder inflates the layout, and the holder
 * sets up and starts the carousel once. onBindViewHolder then pushes in new photo URLs and stores
 * the matching list items in the holder. The holder's bannerItems list is shared between binding
 * and click handling, so its order must match the order of the images given to the carousel. A tap
 * turns the item's URL into an in-app screen, an event, a payment-app link or a web page.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.event.ModuleClickEvent;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.utils.GlideImageLoader;
import com.garrilix.walk.utils.UrlUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import org.greenrobot.eventbus.EventBus;

/**
 * 首页广告条目
 */
public class BannerViewBinder extends ItemViewBinder<HomeBannerInfo, BannerViewBinder.BannerViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull BannerViewHolder holder, @NonNull HomeBannerInfo items) {

        // A missing payload leaves the holder untouched, so the carousel keeps its previous images
        // and taps still resolve against the previous items; clearing happens only after this
        // check.
        if (items == null || items.getData() == null || items.getData().getList() == null) {
            return;
        }

        List<String> urls = new ArrayList<>();
        holder.bannerItems.clear();

        // Photo URLs are collected in list order, so carousel page n matches bannerItems index n,
        // which OnBannerClick relies on.
        for (int i = 0; i < items.getData().getList().size(); i++) {
            urls.add(items.getData().getList().get(i).getPhoto());
        }
        // The carousel was already started in the holder constructor, so binding only swaps its
        // images through update.
        holder.banner.update(urls);
        // The items are refilled from the same list just iterated, so both sequences have the same
        // length.
        holder.bannerItems.addAll(items.getData().getList());

    }

    @NonNull
    @Override
    protected BannerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // attachToRoot is false because RecyclerView attaches the item view itself.
        BannerViewHolder holder = new BannerViewHolder(inflater.inflate(R.layout.home_banner_ad_layout, parent, false));


        return holder;

    }

    /**
     * Holds the carousel and the items for one banner row and is the carousel's own click
     * listener, so tap positions are looked up in this holder's items.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder implements OnBannerListener{

        /**
         * Empty list handed to the carousel before any data is bound; later binds replace the
         * images through update.
         */
        private List<String> imageUrls = new ArrayList<>();
        private List<HomeBannerInfo.DataBean.ListBean> bannerItems = new ArrayList<>();

        private Banner banner;

        BannerViewHolder(@NonNull View itemView) {
            super(itemView);

            banner = itemView.findViewById(R.id.banner);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(imageUrls);
            // Pages advance every 3000 ms, and the loader and click listener are in place before
            // start is called.
            banner.setDelayTime(3000);
            banner.setOnBannerListener(this);
            banner.start();
        }

        @Override
        public void OnBannerClick(int position) {

            // Positions outside the bound items, for example after an empty list was bound, are
            // ignored before any event is posted.
            if (position < 0 || position >= bannerItems.size()) return;
            // The module-click event is posted for every in-range tap, even when no context is
            // available and nothing opens.
            EventBus.getDefault().post(new ModuleClickEvent(9,1));
            Context context = itemView == null ? null : itemView.getContext();
            if (context == null) {
                return;
            }

            // Router-style URLs are resolved first; anything else falls through to the payment-app
            // and web-page branches below.
            String url = bannerItems.get(position).getUrl();
            if (UrlUtils.isRouterUrl(url)) {

                String router = UrlUtils.getRouter(url);
                // Two router names open InnerSplashActivityNew at different start positions (0
                // here, 3 below), one switches the home pager through an event, and any other name
                // goes to DispatchActivity with an empty second argument.
                if ("flop".equals(router)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.EXTRA_POSITION, 0);
                    context.startActivity(intent);
                } else if ("idionsPuzzle".equals(router)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                } else if ("chouhongbao".equals(router)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.EXTRA_POSITION, 3);
                    context.startActivity(intent);
                } else {
                    DispatchActivity.start(context, router, "");
                }

                // Router URLs never reach the web-page path, even when the router name is not one
                // of the known ones.
                return;
            }
            // An empty or null URL that is not a router link does nothing beyond the event already
            // posted.
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("alipays:")) {
                    try {
                        // Opens the link with ACTION_VIEW; if no installed app can handle it,
                        // startActivity throws and the dialog below offers the payment client's
                        // download page instead.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(context)
                                .setMessage("未检测到" + LookupKeys.getClientNamePrefix() + "宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    // Payment-app links stop here whether or not the launch worked, so they never
                    // open in the in-app web view.
                    return;
                }
                // Every other non-empty URL opens in WebViewActivity, with the URL and an empty
                // title passed in a bundle.
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", url);
                bundle.putString("Title", "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

        }
    }

}
