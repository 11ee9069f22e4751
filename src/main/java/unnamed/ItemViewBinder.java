/*
 * Contract that pairs a layout resource id with a bind step that fills a view from an item and its
 * position.
 */
package unnamed;

import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * 提供 ItemView 的布局资源和绑定数据的抽象方法
 *
 */
public interface ItemViewBinder<T> {

  @LayoutRes
  int getLayoutResId();

  void bindView(View view, T item, int position);

}
