/*
 * List adapter that shows each payment type by its method name.
 */
package com.example.xykjsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.xykjsdk.domain.base.Paytype;

import java.util.List;

/**
 * 支付方式列表，每行显示methodname
 */
public class PayTypeAdapter extends ArrayAdapter<Paytype> {
	public PayTypeAdapter(Context context, int resource, List<Paytype> objects) {
		super(context, resource, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The resource given to the constructor must be a plain TextView layout, as both the base
		// class and this cast expect.
		TextView view = (TextView) super.getView(position, convertView, parent);
		// Replaces the base text, which would come from the item's toString, with the method name.
		view.setText(getItem(position).getMethodname());
		return view;
	}
}
