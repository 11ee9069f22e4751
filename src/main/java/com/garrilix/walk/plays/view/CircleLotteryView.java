/*
 * The wheel screen. The start button tells the callback that a spin begins and asks the presenter
 * for a result. The presenter answers through showPage, showResult or showMessage, and the last
 * two also relay to the callback. Sectors are plain texts added in prize order, so a result index
 * marks a sector by its position. Several lifecycle methods are empty and exist only for the
 * presenter to call.
 */
package com.garrilix.walk.plays.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilix.common.bean.walk.CircleLotteryPageData;
import com.garrilix.common.bean.walk.CircleLotteryResultData;
import com.garrilix.walk.R;

import unnamed.CircleLotteryCallback;
import unnamed.LotteryCirclePresenter;

/**
 * The wheel: its sectors' gold, the spins left, the spin button and the last result or message.
 */
public class CircleLotteryView {
    private final Context context;
    private final LotteryCirclePresenter presenter;
    private final CircleLotteryCallback callback;
    private View contentView;
    private LinearLayout sectorsLay;
    private TextView numTv;
    private TextView resultTv;

    /**
     * isVisible sets only the starting visibility; hide and show change it later.
     */
    public CircleLotteryView(Context context, boolean isVisible, LotteryCirclePresenter presenter, CircleLotteryCallback callback) {
        this.context = context;
        this.presenter = presenter;
        this.callback = callback;
        contentView = LayoutInflater.from(context).inflate(R.layout.view_circle_lottery, null);
        contentView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        sectorsLay = contentView.findViewById(R.id.lottery_sectors_lay);
        numTv = contentView.findViewById(R.id.lottery_num_tv);
        resultTv = contentView.findViewById(R.id.lottery_result_tv);
        // onStart fires before the request, so the callback hears of the spin before any answer.
        contentView.findViewById(R.id.lottery_start_btn).setOnClickListener(v -> {
            callback.onStart();
            presenter.loadRequestData();
        });
    }

    public void showPage(CircleLotteryPageData data) {
        // Sectors are rebuilt on each page load, so child i always matches prize i.
        sectorsLay.removeAllViews();
        for (Integer gold : data.getPrizes()) {
            TextView sector = new TextView(context);
            // For example, 50 gives "50金币"; a null entry gives "null金币".
            sector.setText(gold + "金币");
            sector.setPadding(16, 16, 16, 16);
            sectorsLay.addView(sector);
        }
        // For example, num 3 shows "今日剩余3次".
        numTv.setText("今日剩余" + data.getNum() + "次");
    }

    public void showResult(CircleLotteryResultData data) {
        for (int i = 0; i < sectorsLay.getChildCount(); i++) {
            // Colours the child at the result index and clears the rest; an index outside 0 to
            // count-1 leaves every sector clear.
            sectorsLay.getChildAt(i).setBackgroundColor(i == data.getIndex() ? Color.parseColor("#FFC107") : Color.TRANSPARENT);
        }
        numTv.setText("今日剩余" + data.getNum() + "次");
        resultTv.setText("恭喜获得" + data.getGold() + "金币");
        // The callback runs after the view shows the result.
        callback.onSuccess(data);
    }

    public void showMessage(String message) {
        resultTv.setText(message);
        // Every message is passed to the callback as a failure.
        callback.onFailure(message);
    }

    public void reload() {
        presenter.loadPageData();
    }

    public void pause() {
    }

    public void resume() {
    }

    public void hide() {
        contentView.setVisibility(View.GONE);
    }

    public void show() {
        contentView.setVisibility(View.VISIBLE);
    }

    public void release() {
    }

    public void detach() {
        // getContentView returns null after this, and hide and show need the view, so they belong
        // before detach.
        contentView = null;
    }

    public void saveState(Bundle bundle) {
    }

    public void onDestroy() {
    }

    public View getContentView() {
        return contentView;
    }
}
