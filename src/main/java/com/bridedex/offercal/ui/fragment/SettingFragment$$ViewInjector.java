/*
 * Binds SettingFragment's cache-clearing button to the view found by numeric id, and nulls it in
 * reset. The lookup fails, naming mCleanCacheButton, when the layout lacks that id.
 */
package com.bridedex.offercal.ui.fragment;

import android.view.View;

public class SettingFragment$$ViewInjector {
  public static void inject(butterknife.ButterKnife.Finder finder, final com.bridedex.offercal.ui.fragment.SettingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361972, "field 'mCleanCacheButton'");
    target.mCleanCacheButton = (android.widget.Button) view;
  }

  public static void reset(com.bridedex.offercal.ui.fragment.SettingFragment target) {
    target.mCleanCacheButton = null;
  }
}
