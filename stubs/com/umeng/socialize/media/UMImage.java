/* Stand-in for the Umeng share SDK's image (the SDK isn't rebuilt); nothing is uploaded. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public void setThumb(UMImage thumb) {
    }
}
