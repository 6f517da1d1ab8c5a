/*
 * Holds the UserAdapter singleton, built on the first getInstance call.
 */
package com.quicksdk.apiadapter.youyiyou;

class UserAdapterHolder {
    static UserAdapter INSTANCE = new UserAdapter();
    private UserAdapterHolder(){}
}
