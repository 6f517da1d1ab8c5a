/*
 * Confirm dialog whose texts and button listeners are stored by setters and applied in onCreate.
 * The setters must therefore run before the dialog is first shown; later calls change the fields
 * but not the views already built. Each button calls its listener if one is set, and does not
 * dismiss the dialog itself.
 */
package com.example.xykjsdk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.xykjsdk.MResource;

/**
 * 确认对话框：标题、内容、确定与取消按钮
 */
public class XinyouMyDialog extends Dialog {
	private String titleStr, messageStr, yesStr, noStr;
	private onYesOnclickListener yesOnclickListener;
	private onNoOnclickListener noOnclickListener;

	public XinyouMyDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public interface onYesOnclickListener {
		void onYesOnclick();
	}

	public interface onNoOnclickListener {
		void onNoClick();
	}

	/**
	 * A String argument picks this overload over Dialog's setTitle(CharSequence), so the window
	 * title is not set.
	 */
	public void setTitle(String title) {
		titleStr = title;
	}

	public void setMessage(String message) {
		messageStr = message;
	}

	public void setYesOnclickListener(String str, onYesOnclickListener listener) {
		yesStr = str;
		yesOnclickListener = listener;
	}

	public void setNoOnclickListener(String str, onNoOnclickListener listener) {
		noStr = str;
		noOnclickListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout and ids are looked up by name; a name that differs gives id 0, and find then
		// returns null.
		setContentView(MResource.getIdByName(getContext(), "layout", "xykjsdk_dialog"));
		((TextView) find("sdk_dialog_title")).setText(titleStr);
		((TextView) find("sdk_dialog_message")).setText(messageStr);
		Button yes = (Button) find("sdk_dialog_yes");
		yes.setText(yesStr);
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (yesOnclickListener != null) {
					yesOnclickListener.onYesOnclick();
				}
			}
		});
		Button no = (Button) find("sdk_dialog_no");
		no.setText(noStr);
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (noOnclickListener != null) {
					noOnclickListener.onNoClick();
				}
			}
		});
	}

	/**
	 * Finds a view in the dialog's layout by its id name.
	 */
	private View find(String name) {
		return findViewById(MResource.getIdByName(getContext(), "id", name));
	}
}
