// Stand-in for NetEase YiDun one-click login (com.netease.nis.quicklogin), not served: the auth page's
// look, of which this app sets only these values. The stand-in shows no page, so the values (the
// drawable and anim names among them) are only kept.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UnifyUiConfig {
    private final Context context;
    /**
     * Every setting sits here under its setter's name, and this stub has no getters, so nothing in
     * the class reads a value back; the SDK instead draws its auth page from these settings.
     */
    private final Map<String, Object> values;
    private final List<Object[]> customViews;

    private UnifyUiConfig(Context context, Map<String, Object> values, List<Object[]> customViews) {
        this.context = context;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        this.customViews = Collections.unmodifiableList(new ArrayList<>(customViews));
    }

    /** Each setter keeps its value under the name of what it sets. */
    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();
        private final List<Object[]> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setStatusBarColor(int statusBarColor) {
            return put("statusBarColor", statusBarColor);
        }

        public Builder setStatusBarDarkColor(boolean statusBarDarkColor) {
            return put("statusBarDarkColor", statusBarDarkColor);
        }

        public Builder setNavigationHeight(int navigationHeight) {
            return put("navigationHeight", navigationHeight);
        }

        public Builder setNavTitleSize(int navTitleSize) {
            return put("navTitleSize", navTitleSize);
        }

        public Builder setNavigationTitle(String navigationTitle) {
            return put("navigationTitle", navigationTitle);
        }

        public Builder setNavigationIcon(String navigationIcon) {
            return put("navigationIcon", navigationIcon);
        }

        public Builder setNavigationIconGravity(int navigationIconGravity) {
            return put("navigationIconGravity", navigationIconGravity);
        }

        public Builder setNavigationTitleColor(int navigationTitleColor) {
            return put("navigationTitleColor", navigationTitleColor);
        }

        public Builder setNavTitleBold(boolean navTitleBold) {
            return put("navTitleBold", navTitleBold);
        }

        public Builder setNavigationIconMargin(int navigationIconMargin) {
            return put("navigationIconMargin", navigationIconMargin);
        }

        public Builder setHideLogo(boolean hideLogo) {
            return put("hideLogo", hideLogo);
        }

        public Builder setMaskNumberColor(int maskNumberColor) {
            return put("maskNumberColor", maskNumberColor);
        }

        public Builder setMaskNumberSize(int maskNumberSize) {
            return put("maskNumberSize", maskNumberSize);
        }

        public Builder setMaskNumberTypeface(Typeface maskNumberTypeface) {
            return put("maskNumberTypeface", maskNumberTypeface);
        }

        public Builder setMaskNumberTopYOffset(int maskNumberTopYOffset) {
            return put("maskNumberTopYOffset", maskNumberTopYOffset);
        }

        public Builder setSloganSize(int sloganSize) {
            return put("sloganSize", sloganSize);
        }

        public Builder setSloganColor(int sloganColor) {
            return put("sloganColor", sloganColor);
        }

        public Builder setSloganTopYOffset(int sloganTopYOffset) {
            return put("sloganTopYOffset", sloganTopYOffset);
        }

        public Builder setLoginBtnText(String loginBtnText) {
            return put("loginBtnText", loginBtnText);
        }

        public Builder setLoginBtnTextColor(int loginBtnTextColor) {
            return put("loginBtnTextColor", loginBtnTextColor);
        }

        /**
         * The name is stored as given, with no resource lookup, so a drawable name that matches no
         * resource passes silently here, whereas the SDK resolves it against the app's drawables
         * when it builds the page.
         */
        public Builder setLoginBtnBackgroundRes(String loginBtnBackgroundRes) {
            return put("loginBtnBackgroundRes", loginBtnBackgroundRes);
        }

        public Builder setLoginBtnWidth(int loginBtnWidth) {
            return put("loginBtnWidth", loginBtnWidth);
        }

        public Builder setLoginBtnHeight(int loginBtnHeight) {
            return put("loginBtnHeight", loginBtnHeight);
        }

        public Builder setLoginBtnTextSize(int loginBtnTextSize) {
            return put("loginBtnTextSize", loginBtnTextSize);
        }

        public Builder setLoginBtnTopYOffset(int loginBtnTopYOffset) {
            return put("loginBtnTopYOffset", loginBtnTopYOffset);
        }

        public Builder setPrivacyTextStart(String privacyTextStart) {
            return put("privacyTextStart", privacyTextStart);
        }

        public Builder setProtocolText(String protocolText) {
            return put("protocolText", protocolText);
        }

        public Builder setProtocolLink(String protocolLink) {
            return put("protocolLink", protocolLink);
        }

        public Builder setProtocol2Text(String protocol2Text) {
            return put("protocol2Text", protocol2Text);
        }

        public Builder setProtocol2Link(String protocol2Link) {
            return put("protocol2Link", protocol2Link);
        }

        public Builder setPrivacyTextEnd(String privacyTextEnd) {
            return put("privacyTextEnd", privacyTextEnd);
        }

        public Builder setPrivacyTextColor(int privacyTextColor) {
            return put("privacyTextColor", privacyTextColor);
        }

        public Builder setPrivacyProtocolColor(int privacyProtocolColor) {
            return put("privacyProtocolColor", privacyProtocolColor);
        }

        public Builder setPrivacySize(int privacySize) {
            return put("privacySize", privacySize);
        }

        public Builder setPrivacyBottomYOffset(int privacyBottomYOffset) {
            return put("privacyBottomYOffset", privacyBottomYOffset);
        }

        public Builder setPrivacyMarginLeft(int privacyMarginLeft) {
            return put("privacyMarginLeft", privacyMarginLeft);
        }

        public Builder setPrivacyMarginRight(int privacyMarginRight) {
            return put("privacyMarginRight", privacyMarginRight);
        }

        public Builder setPrivacyTextMarginLeft(int privacyTextMarginLeft) {
            return put("privacyTextMarginLeft", privacyTextMarginLeft);
        }

        public Builder setPrivacyTextGravityCenter(boolean privacyTextGravityCenter) {
            return put("privacyTextGravityCenter", privacyTextGravityCenter);
        }

        public Builder setPrivacyTextLayoutGravity(int privacyTextLayoutGravity) {
            return put("privacyTextLayoutGravity", privacyTextLayoutGravity);
        }

        public Builder setPrivacyCheckBoxWidth(int privacyCheckBoxWidth) {
            return put("privacyCheckBoxWidth", privacyCheckBoxWidth);
        }

        public Builder setPrivacyCheckBoxHeight(int privacyCheckBoxHeight) {
            return put("privacyCheckBoxHeight", privacyCheckBoxHeight);
        }

        public Builder setCheckBoxGravity(int checkBoxGravity) {
            return put("checkBoxGravity", checkBoxGravity);
        }

        public Builder setPrivacyState(boolean privacyState) {
            return put("privacyState", privacyState);
        }

        public Builder setHidePrivacySmh(boolean hidePrivacySmh) {
            return put("hidePrivacySmh", hidePrivacySmh);
        }

        public Builder setCheckedImageName(String checkedImageName) {
            return put("checkedImageName", checkedImageName);
        }

        public Builder setUnCheckedImageName(String unCheckedImageName) {
            return put("unCheckedImageName", unCheckedImageName);
        }

        public Builder setProtocolPageNavColor(int protocolPageNavColor) {
            return put("protocolPageNavColor", protocolPageNavColor);
        }

        public Builder setProtocolDialogMode(boolean protocolDialogMode) {
            return put("protocolDialogMode", protocolDialogMode);
        }

        public Builder setBackgroundImage(String backgroundImage) {
            return put("backgroundImage", backgroundImage);
        }

        public Builder setProtocolBackgroundImage(String protocolBackgroundImage) {
            return put("protocolBackgroundImage", protocolBackgroundImage);
        }

        public Builder setProtocolPageNavTitle(String cmccTitle, String cuccTitle, String ctccTitle) {
            return put("protocolPageNavTitle", new String[]{cmccTitle, cuccTitle, ctccTitle});
        }

        /**
         * The six arguments are only stored together as one array, in argument order, so width,
         * height and offsets are neither checked nor applied; in the SDK they size and place the
         * auth page as a dialog.
         */
        public Builder setDialogMode(boolean dialogMode, int width, int height, int offsetX, int offsetY, boolean bottom) {
            return put("dialogMode", new Object[]{dialogMode, width, height, offsetX, offsetY, bottom});
        }

        public Builder setActivityTranslateAnimation(String enterAnimation, String exitAnimation) {
            return put("activityTranslateAnimation", new String[]{enterAnimation, exitAnimation});
        }

        /**
         * The view is only kept with its id, type and listener; it is never added to any page, so
         * the listener is never called in this stub, unlike the SDK, which calls it when the
         * custom view is clicked.
         */
        public Builder addCustomView(View view, String viewId, int type, LoginUiHelper.CustomViewListener listener) {
            customViews.add(new Object[]{view, viewId, type, listener});
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(context, values, customViews);
        }
    }
}
