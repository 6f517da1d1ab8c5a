/*
 * A two-tab screen that swaps a mine fragment and a pay fragment inside one container as the radio
 * group selection changes, starting on the mine tab. setFragment first commits a transaction
 * hiding every fragment in list, then commits a second one that either adds the chosen fragment on
 * first use or shows it. A touch that no child view consumes, or a press of back, starts
 * XinyouBallsActivity through startService with ontype 1; the touch also closes this activity.
 * Layout and view ids are looked up by name through MResource.
 */
package com.example.xykjsdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.xykjsdk.MResource;
import com.example.xykjsdk.ui.ball.XinyouBallsActivity;
import com.example.xykjsdk.view.XinyouMyDialog;

import java.util.ArrayList;
import java.util.List;

public class XinyouBaseFragment extends FragmentActivity{

	private static final String TAG = "XinyouBaseFragment";
	private FrameLayout sdk_container;
	private RadioGroup sdk_mRadioGroup;
	private RadioButton sdk_rbmine;
	private RadioButton sdk_pay;
	private FragmentManager manager;
	private XinyouMineFragment minefragment;
	private XinyouPayFragment payfragment;
	/**
	 * Holds both fragments so that hideFragment can hide them all; it must contain every fragment
	 * that setFragment may show.
	 */
	private List<Fragment> list;
	private XinyouMyDialog myDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getIdByName(getApplication(), "layout",
				"xykjsdk_activity_main"));
		manager = getSupportFragmentManager();
		list=new ArrayList<Fragment>();
		minefragment=new XinyouMineFragment();
		payfragment=new XinyouPayFragment();
		list.add(minefragment);
		list.add(payfragment);
		initView();
		// Index 1 selects the mine fragment, so the screen opens on that tab.
		setFragment(1);
	}

	

	private void initView() {
		sdk_rbmine=(RadioButton) findViewById(MResource.getIdByName(getApplication(), "id", "sdk_rbmine"));
		sdk_pay=(RadioButton) findViewById(MResource.getIdByName(getApplication(), "id", "sdk_pay"));

		sdk_container = (FrameLayout) findViewById(MResource.getIdByName(getApplication(), "id", "sdk_container"));
		sdk_mRadioGroup = (RadioGroup) findViewById(MResource.getIdByName(
				getApplication(), "id", "sdk_mRadioGroup"));
		sdk_mRadioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						getSupportFragmentManager()
								.beginTransaction();
						
						// Ids are resolved by name on each change and compared with the checked
						// button's id; any other id leaves the current fragment in place.
						if (MResource.getIdByName(getApplication(), "id", "sdk_rbmine") == checkedId) {
							setFragment(1);
							
						}else if (MResource.getIdByName(getApplication(), "id", "sdk_pay") == checkedId) {
							setFragment(2);
						}
					}

				});

	}
	/**
	 * The hide runs as its own committed transaction, so hiding and the later show are two
	 * separate commits.
	 */
	public void hideFragment() {
		FragmentTransaction transaction =manager.beginTransaction();
		for(int i=0;i<list.size();i++){
			transaction.hide(list.get(i));
		}
		transaction.commit();
		}
	public void setFragment(int i) {
		try {
			hideFragment();
			FragmentTransaction transaction =manager.beginTransaction();
			switch (i) {
			case 1:
				// isAdded decides between show and add; adding an already added fragment would
				// throw, so the first selection adds it to sdk_container and later selections only
				// show it.
				if(minefragment.isAdded()){
					transaction.show(minefragment);
				}else{
					transaction.add(MResource.getIdByName(getApplication(), "id", "sdk_container"), minefragment).show(minefragment);
				}
				break;
			case 2:
				if(payfragment.isAdded()){
					transaction.show(payfragment);
				}else{
					transaction.add(MResource.getIdByName(getApplication(), "id", "sdk_container"),payfragment).show(payfragment);
				}
				break;
			// Any other index commits an empty transaction, so every fragment stays hidden.
			default:
				break;
			}
			transaction.commit();
		

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 隐藏按钮的逻辑实现
		switch (event.getAction()) {
		// Only ACTION_DOWN triggers this, and the event still passes on to the superclass.
		case MotionEvent.ACTION_DOWN:
			Intent it=new Intent(this,XinyouBallsActivity.class);
			it.putExtra("ontype", "1");
			startService(it);
			Log.e("跳转","跳转");
			Log.e(TAG, "ACTION_DOWN");
			finish();
			break;
		}
		return super.onTouchEvent(event);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 监视返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this.getApplication(), XinyouBallsActivity.class);
			intent.putExtra("ontype", "1");
			startService(intent);
			
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
