// Stand-in for the Tencent TBS browser SDK (com.tencent.smtt): the engine is not rebuilt; the
// settings the app hands over are only kept.
package com.tencent.smtt.sdk;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    private static final Map<String, Object> settings = new HashMap<>();

    public static void initTbsSettings(Map<String, Object> map) {
        settings.putAll(map);
    }
}
