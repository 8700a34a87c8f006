/*
 * Adds no code; all behavior is inherited from WXCallbackActivity.
 */
package com.belvoro.xsteacher.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
