/*
 * Holds the SdkAdapter singleton, built on the first getInstance call.
 */
package com.quicksdk.apiadapter.youyiyou;

class SdkAdapterHolder {
    static SdkAdapter INSTANCE = new SdkAdapter();
    private SdkAdapterHolder(){}
}
