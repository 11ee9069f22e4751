package com.garrilix.walk.home.model;

import android.os.Bundle;

import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.network.NetworkClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a page's list (Users/postData of the page's type) and hands its rows to the presenter: the
 * answer's "user" becomes the header row, each entry of its "list" the row its "item" kind names
 * (a task group gives one row per task).
 */
public class StarModel implements NetworkClient.RequestCallback<Object> {

    /** The presenter of a loaded list. */
    public interface ListView {
        void bindList(List<Object> dataList, int total);

        void onError(String errMsg, int code);
    }

    private static final Map<String, Class<?>> ROWS = new HashMap<>();

    static {
        ROWS.put("video", VideoTaskInfo.class);
        ROWS.put("lottery", HomeLotteryTask.class);
        ROWS.put("single_image", HomeSingleImageTask.class);
        ROWS.put("tool_image", HomeToolImageTask.class);
        ROWS.put("image", HomeImageTask.class);
        ROWS.put("atm", ATMTaskInfo.class);
        ROWS.put("title", HomeTaskCategoryTitle.class);
        ROWS.put("divider", HomeMeDivider.class);
    }

    private final Gson gson = new Gson();
    private final NetworkClient networkClient = new NetworkClient();
    private ListView presenter;

    public StarModel(ListView presenter) {
        this.presenter = presenter;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onDestroy() {
        presenter = null;
        networkClient.cancelAll();
    }

    /** mode: 1 pulled to refresh, 2 loaded again. */
    public void loadData(String uid, String type, int mode) {
        networkClient.postData(uid, type, this);
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        if (presenter == null) return;
        JsonObject answer = gson.toJsonTree(data).getAsJsonObject();
        List<Object> rows = new ArrayList<>();
        if (answer.has("user")) {
            HomeMainUserInfo header = new HomeMainUserInfo();
            header.setData(gson.fromJson(answer.get("user"), HomeMainUserDataBean.class));
            rows.add(header);
        }
        if (answer.has("list")) {
            for (JsonElement entry : answer.getAsJsonArray("list")) {
                String kind = entry.getAsJsonObject().get("item").getAsString();
                if ("tasks".equals(kind)) {
                    List<HomeTask.DataBean.ListBean> tasks = gson.fromJson(entry, HomeTask.class).getData().getList();
                    for (int i = 0; i < tasks.size(); i++) {
                        tasks.get(i).setFirst(i == 0);
                        tasks.get(i).setLast(i == tasks.size() - 1);
                    }
                    rows.addAll(tasks);
                } else if (ROWS.containsKey(kind)) {
                    rows.add(gson.fromJson(entry, ROWS.get(kind)));
                }
            }
        }
        presenter.bindList(rows, rows.size());
    }

    @Override
    public void onServerError(boolean isFail, int code, String msg) {
        if (presenter != null) presenter.onError(msg, code);
    }
}
