/*
 * Clears cached content when tapped on the settings screen. It calls deleteAll on the settings
 * fragment's article DAO, empties the image loader's memory and disk caches, then shows a
 * confirmation toast.
 */
package com.bridedex.offercal.ui.fragment;

import android.view.View;

import com.bridedex.offercal.util.ToastUtil;

class ClearCacheClickListener implements android.view.View.OnClickListener {

    final SettingFragment fragment;

    ClearCacheClickListener(SettingFragment settingFragment) {
        fragment = settingFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.articleDao.deleteAll();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
        ToastUtil.showToast("已清空缓存");
    }
}
