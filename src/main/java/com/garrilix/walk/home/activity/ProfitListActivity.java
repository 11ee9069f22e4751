/*
 * Requests the user's profit data on create and shows its gold and money fields as two lines of
 * centered text, or shows the failure message in their place. The activity is its own request
 * callback, so onSuccess and onFailure write straight into the TextView made in onCreate.
 */
package com.garrilix.walk.home.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.walk.home.model.ObjectRequestModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import unnamed.UserManager;
import unnamed.ValueCallback2;

/**
 * The user's gold and cash, as the server counts them (Users/postData of type "profit").
 */
public class ProfitListActivity extends AppCompatActivity implements ValueCallback2<Object> {
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        setContentView(textView);
        setTitle("金币明细");
        new ObjectRequestModel(this).requestData(UserManager.getInstance().getUid(), "profit");
    }

    @Override
    public void onSuccess(Object data, int code) {
        // The untyped answer is turned back into a JSON tree so gold can be read as an int and
        // money as a string. For example, gold 1200 and money 0.5 show as those values on two
        // lines.
        JsonObject result = new Gson().toJsonTree(data).getAsJsonObject();
        textView.setText("金币 " + result.get("gold").getAsInt() + "\n现金 " + result.get("money").getAsString() + "元");
    }

    @Override
    public void onFailure(String message, int code) {
        textView.setText(message);
    }
}
