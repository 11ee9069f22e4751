package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 弹出视图创建器，需要实现 [ViewCreator.create] 方法
 */
public interface ViewCreator {

    /**
     * 创建 [PopupView] 并在此返回
     */
    @NonNull
    PopupView create(@NonNull Context context, @NonNull ViewGroupHolder groupHolder);
}
