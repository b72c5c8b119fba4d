// Stand-in for UMeng's OnGetOaidListener (not on Maven Central).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
