/*
 * Recharge tab that only inflates its layout, looked up by name; it wires up no views or listeners
 * itself.
 */
package com.example.xykjsdk.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.xykjsdk.MResource;

/**
 * 用户中心“充值”
 */
public class XinyouPayFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view.
		return inflater.inflate(MResource.getIdByName(getActivity(), "layout", "xykjsdk_fragment_pay"), container, false);
	}
}
