/*
 * Binds a home-screen item holding one to three image tasks into a RecyclerView row, and routes
 * taps on those images. onCreateViewHolder inflates one layout that holds a single image, a
 * two-image row and a three-image row. onBindViewHolder shows the part that matches the list size,
 * loads each entry's src into its slot and stores each entry's url on the holder. The holder
 * listens for clicks on all six images: onClick maps the tapped view to a stored url, then either
 * dispatches an app link by its action or opens the url in WebViewActivity. The constructor's
 * listener is copied to each holder on bind and receives guide taps.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.utils.UrlUtils;

import java.util.List;

/**
 * The generic parameters pair each HomeToolImageTask item with an ImageViewHolder, and the
 * MultiType adapter calls the two protected methods below.
 */
public class MainImageViewBinder extends me.drakeet.multitype.ItemViewBinder<HomeToolImageTask,
        MainImageViewBinder.ImageViewHolder> {

    private String tag = "MainImageViewBinder";
    /**
     * Handed to every holder in onBindViewHolder. It may be null, and then guide taps do nothing.
     */
    private ImageTaskListener listener;

    public MainImageViewBinder(ImageTaskListener listener) {
        this.listener = listener;
    }


    /**
     * Any exception from the load is only printed, so a bad url leaves the view as it was. Loads
     * are tied to AppConfig.instance, not to the hosting screen.
     */
    private void loadImage(String imageUrl, ImageView imageView) {

        try {
            LogUtil.logError(tag, "imageUrl = " + imageUrl);

            // Only urls ending in lowercase .gif take the animated path, decoded as ARGB_8888 with
            // the decoded resource cached on disk. For example, "x.gif" animates, while "x.GIF" or
            // "x.gif?v=1" goes through the plain load.
            if (imageUrl != null && imageUrl.endsWith(".gif")) {
                Glide.with(AppConfig.instance).asGif().format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .load(imageUrl).into(imageView);
            } else {
                Glide.with(AppConfig.instance).load(imageUrl).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params from the XML apply.
        View view = inflater.inflate(R.layout.home_three_image_task_view,
                parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageViewHolder holder,
                                    @NonNull HomeToolImageTask item) {

        // A missing item, data or list leaves the holder exactly as it was last bound, including
        // its stored urls and listener.
        if (item == null || item.getData() == null || item.getData().getList() == null) {
            return;
        }

        // Assigned on every bind, because the holder constructor never sets it.
        holder.listener = listener;

        List<HomeToolImageTask.DataBean.ListBean> datas = item.getData().getList();

        // The size picks the layout: 3 shows the three-image row, 2 the two-image row and 1 the
        // single image. Any other size, 0 or 4 for example, changes neither visibility nor urls.
        int size = datas.size();
        LogUtil.logError(tag, "image size = " + size);

        if (size == 3) {
            holder.oneLayOneImage.setVisibility(View.GONE);
            holder.twoLay.setVisibility(View.GONE);
            holder.threeLay.setVisibility(View.VISIBLE);
            // Entry i fills slot i. For a list [a, b, c], the second image shows b's src, and
            // tapping it later opens b's url.
            for (int index = 0; index < size; index++) {

                if (index == 0) {
                    holder.urlOne = datas.get(index).getUrl();
                    loadImage(datas.get(index).getSrc(), holder.threeLayOneImage);
                } else if (index == 1) {
                    holder.urlTwo = datas.get(index).getUrl();
                    loadImage(datas.get(index).getSrc(), holder.threeLayTwoImage);
                } else if (index == 2) {
                    holder.urlThree = datas.get(index).getUrl();
                    loadImage(datas.get(index).getSrc(), holder.threeLayThreeImage);
                }
            }

            for (int index = 0; index < size; index++) {

                HomeToolImageTask.DataBean.ListBean listBean = datas.get(index);
                String isAppLink = listBean.getUrl();
                if (UrlUtils.isAppLink(isAppLink)) {
                    String action = UrlUtils.getAction(isAppLink);
                    if ("aqjc".equals(action) && listBean.isShowGuide()) {
                        return;
                    }
                }
            }
        } else if (size == 2) {
            // The two-image row reuses urlOne and urlTwo, so onClick reads the same fields
            // whichever row is visible.
            holder.oneLayOneImage.setVisibility(View.GONE);
            holder.threeLay.setVisibility(View.GONE);
            holder.twoLay.setVisibility(View.VISIBLE);
            for (int index = 0; index < size; index++) {
                if (index == 0) {
                    holder.urlOne = datas.get(index).getUrl();
                    loadImage(datas.get(index).getSrc(), holder.twoLayOneImage);
                } else if (index == 1) {
                    holder.urlTwo = datas.get(index).getUrl();
                    loadImage(datas.get(index).getSrc(), holder.twoLayTwoImage);
                }
            }
            for (int index = 0; index < size; index++) {

                HomeToolImageTask.DataBean.ListBean listBean = datas.get(index);
                String isAppLink = listBean.getUrl();
                if (UrlUtils.isAppLink(isAppLink)) {
                    String action = UrlUtils.getAction(isAppLink);
                    if ("aqjc".equals(action) && listBean.isShowGuide()) {
                        return;
                    }
                }
            }
        } else if (size == 1) {

            // The single image is shown or hidden directly, while the two- and three-image rows
            // are toggled through their container layouts.
            holder.oneLayOneImage.setVisibility(View.VISIBLE);
            holder.threeLay.setVisibility(View.GONE);
            holder.twoLay.setVisibility(View.GONE);

            for (int index = 0; index < size; index++) {
                if (index == 0) {
                    holder.urlOne = datas.get(index).getUrl();
                    loadImage(datas.get(index).getSrc(), holder.oneLayOneImage);
                }
            }
            for (int index = 0; index < size; index++) {

                HomeToolImageTask.DataBean.ListBean listBean = datas.get(index);
                String isAppLink = listBean.getUrl();
                if (UrlUtils.isAppLink(isAppLink)) {
                    String action = UrlUtils.getAction(isAppLink);
                    if ("aqjc".equals(action) && listBean.isShowGuide()) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Holds the per-row urls written by onBindViewHolder and reads them back in onClick. All view
     * lookups happen once, in the constructor.
     */
    static final class ImageViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private LinearLayout twoLay;
        private LinearLayout threeLay;
        private ImageView threeLayOneImage;
        private ImageView threeLayTwoImage;
        private ImageView threeLayThreeImage;
        private ImageView twoLayOneImage;
        private ImageView twoLayTwoImage;
        private ImageView oneLayOneImage;
        /**
         * The urls are shared across layouts. urlOne backs the first image of every layout, urlTwo
         * the second image of the two- and three-image rows, and urlThree only the third image of
         * the three-image row.
         */
        private String urlOne;
        private String urlTwo;
        private String urlThree;
        /**
         * This is a field, so a click on a view with none of the six ids reuses the url from the
         * previous click.
         */
        private String clickedUrl;
        public ImageTaskListener listener;

        private ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            twoLay = itemView.findViewById(R.id.two_lay);
            threeLay = itemView.findViewById(R.id.three_lay);
            threeLayOneImage = itemView.findViewById(R.id.three_lay_one_image_view);
            threeLayTwoImage = itemView.findViewById(R.id.three_lay_two_image_view);
            threeLayThreeImage = itemView.findViewById(R.id.three_lay_three_image_view);
            twoLayOneImage = itemView.findViewById(R.id.two_lay_one_image_view);
            twoLayTwoImage = itemView.findViewById(R.id.two_lay_two_image_view);
            oneLayOneImage = itemView.findViewById(R.id.one_lay_one_image_view);

            // Listeners are attached once per holder. Binding only changes which urls the clicks
            // resolve to, so recycling never registers listeners again.
            threeLayOneImage.setOnClickListener(this);
            threeLayTwoImage.setOnClickListener(this);
            threeLayThreeImage.setOnClickListener(this);

            twoLayOneImage.setOnClickListener(this);
            twoLayTwoImage.setOnClickListener(this);

            oneLayOneImage.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            if (itemView == null) {
                return;
            }

            // Launches start from the row view's own context, so the new screen opens from
            // whatever hosts the list.
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }

            // Each image id maps to the url stored for its position. The first image of any layout
            // resolves to urlOne.
            if (v.getId() == R.id.three_lay_one_image_view) {
                clickedUrl = urlOne;
            } else if (v.getId() == R.id.three_lay_two_image_view) {
                clickedUrl = urlTwo;
            } else if (v.getId() == R.id.three_lay_three_image_view) {
                clickedUrl = urlThree;
            } else if (v.getId() == R.id.two_lay_one_image_view) {
                clickedUrl = urlOne;
            } else if (v.getId() == R.id.two_lay_two_image_view) {
                clickedUrl = urlTwo;
            } else if (v.getId() == R.id.one_lay_one_image_view) {
                clickedUrl = urlOne;
            }

            LogUtil.logError("MainImageViewBinder", "mUrl = " + clickedUrl);

            // App links are dispatched by their action. flop, sjjw, index_guideLottery and
            // chouhongbao open InnerSplashActivityNew with positions 0, 6, 2 and 3. aqjc calls the
            // listener, idionsPuzzle posts an event, and signed or any unmatched action goes to
            // DispatchActivity.
            if (UrlUtils.isAppLink(clickedUrl)) {
                String action = UrlUtils.getAction(clickedUrl);
                if ("flop".equals(action)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.EXTRA_POSITION, 0);
                    context.startActivity(intent);

                } else if ("aqjc".equals(action)) {
                    if (listener != null) {
                        listener.onGuideClick();
                    }
                } else if ("sjjw".equals(action)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.EXTRA_POSITION, 6);
                    context.startActivity(intent);
                } else if ("idionsPuzzle".equals(action)) {
                    // This posts on the default EventBus instead of starting an activity, so any
                    // subscriber to HomeViewPageEvent can react to the HOME_CCY_PAGE value.
                    org.greenrobot.eventbus.EventBus.getDefault().post
                            (new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                } else if ("signed".equals(action)) {
                    // The action is not passed through here. DispatchActivity receives the fixed
                    // name index_guideSign with an empty third argument.
                    DispatchActivity.start(context, "index_guideSign", "");
                } else if ("index_guideLottery".equals(action)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.EXTRA_POSITION, 2);
                    context.startActivity(intent);
                } else if ("chouhongbao".equals(action)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.EXTRA_POSITION, 3);
                    context.startActivity(intent);
                } else {
                    // Any action not matched above goes to DispatchActivity unchanged, with an
                    // empty third argument.
                    DispatchActivity.start(context, action, "");
                }
            } else {

                // Anything that is not an app link opens in WebViewActivity, passed under the Url
                // key together with an empty Title.
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", clickedUrl);
                bundle.putString("Title", "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

        }
    }
}
