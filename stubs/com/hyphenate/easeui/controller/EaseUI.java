/*
 * Stand-in for the EaseUI chat UI kit, which isn't rebuilt: init always succeeds; activities are
 * not tracked, so none counts as in the foreground and every new message goes to the notifier.
 */
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private final EaseNotifier notifier = new EaseNotifier();

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, EMOptions options) {
        return true;
    }

    public boolean hasForegroundActivies() {
        return false;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
