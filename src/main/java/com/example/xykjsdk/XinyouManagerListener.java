/*
 * Process-wide singleton that holds one listener and forwards each event id to it; while no
 * listener is set, events are dropped silently.
 */
package com.example.xykjsdk;

/**
 * 把SDK事件转交给已设置的监听
 */
public class XinyouManagerListener {
	private static XinyouManagerListener instance = new XinyouManagerListener();
	private XinyouListener listener;

	public static XinyouManagerListener getInstance() {
		return instance;
	}

	public void setConnectionStateListener(XinyouListener listener) {
		// Replaces any earlier listener; passing null stops delivery.
		this.listener = listener;
	}

	public void demo(int id) {
		if (listener != null) {
			listener.demo(id);
		}
	}
}
