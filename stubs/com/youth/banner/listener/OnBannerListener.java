// Stand-in for youth's Banner (com.youth.banner:banner 1.4), which no registry the build uses serves: only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
