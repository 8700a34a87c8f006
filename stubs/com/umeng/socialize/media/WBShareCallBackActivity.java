/* Stand-in for the Umeng share SDK's Weibo callback screen (the SDK isn't rebuilt): a plain Activity. */
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
