package com.quicksdk.apiadapter.youyiyou;

/**
 * Holds the single ActivityAdapter; the JVM creates it on the first getInstance call.
 */
class ActivityAdapterHolder {
    static ActivityAdapter INSTANCE = new ActivityAdapter();
    private ActivityAdapterHolder(){}
}
