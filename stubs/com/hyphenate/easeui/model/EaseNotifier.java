/* Stand-in for EaseUI's notifier (not rebuilt): no notification is shown for a new message. */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    public void onNewMsg(EMMessage message) {
    }
}
