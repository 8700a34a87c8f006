/* Stand-in for the Umeng share SDK's platform list (the SDK isn't rebuilt). */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA
}
