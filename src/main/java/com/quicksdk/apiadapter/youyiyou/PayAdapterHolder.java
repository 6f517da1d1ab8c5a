package com.quicksdk.apiadapter.youyiyou;

/**
 * Holds the single PayAdapter; the JVM creates it on the first getInstance call.
 */
class PayAdapterHolder {
    static PayAdapter INSTANCE = new PayAdapter();
    private PayAdapterHolder(){}
}
