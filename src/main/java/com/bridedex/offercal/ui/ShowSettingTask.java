/*
 * Runnable that shows settings: top bar mode 4, a fixed title and a new settings fragment as main
 * content. Unlike the other views, it sets no menu listener.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.R;
import com.bridedex.offercal.ui.fragment.SettingFragment;

class ShowSettingTask implements Runnable {
    final TabClickListener host;

    ShowSettingTask(TabClickListener host) {
        this.host = host;
    }
    @Override
    public void run() {
        host.activity.updateTopBar(0x00000004);
        host.activity.mTitleView.setText("\u8bbe\u7f6e");
        SettingFragment settingFragment = new SettingFragment();
        host.activity.replaceFragment(R.id.main_content, settingFragment);
    }
}
