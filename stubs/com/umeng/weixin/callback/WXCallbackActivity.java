/* Stand-in for the Umeng share SDK's WeChat callback screen (the SDK isn't rebuilt): a plain Activity. */
package com.umeng.weixin.callback;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
