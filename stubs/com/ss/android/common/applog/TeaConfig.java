// Stand-in for the AppLog analytics SDK, not rebuilt here.
package com.ss.android.common.applog;

public class TeaConfig {
    String appName;
    String channel;
    int aid;
}
