/*
 * Sign-in screen that both registers and logs in accounts. It reads pid and gid from the launching
 * intent, checks that both text fields are non-blank, then builds a signed LoginModel or RegModel
 * and hands it to HttpService. Its public success methods finish each flow. Login success saves
 * the account, starts the floating ball and closes the screen with the account as its result.
 * Register success only copies the new credentials into the login fields.
 */
package com.example.xykjsdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.xykjsdk.BaseActivity;
import com.example.xykjsdk.MResource;
import com.example.xykjsdk.XinyouCallBackNumber;
import com.example.xykjsdk.XinyouManagerListener;
import com.example.xykjsdk.domain.httpmodel.LoginModel;
import com.example.xykjsdk.domain.httpmodel.RegModel;
import com.example.xykjsdk.domain.response.LoginResponseData;
import com.example.xykjsdk.http.HttpService;
import com.example.xykjsdk.ui.ball.XinyouBallsActivity;
import com.example.xykjsdk.util.MD5Tools;
import com.example.xykjsdk.util.PreferenceUtil;
import com.example.xykjsdk.util.ValueUtil;

/**
 * 登录与注册界面
 */
public class XinyouLoginActivity extends BaseActivity {
	private String pid, gid;
	private EditText sdk_login_account, sdk_login_password, sdk_reg_account, sdk_reg_password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getIdByName(getApplication(), "layout", "xykjsdk_activity_login"));
		// Sets up the HTTP client before any button can send a request.
		HttpService.initLiteHttp();
		// Either extra is null if the launcher omits it; the value is sent and signed as it is.
		pid = getIntent().getStringExtra("pid");
		gid = getIntent().getStringExtra("gid");
		sdk_login_account = (EditText) findViewById(MResource.getIdByName(this, "id", "sdk_login_account"));
		sdk_login_password = (EditText) findViewById(MResource.getIdByName(this, "id", "sdk_login_password"));
		sdk_reg_account = (EditText) findViewById(MResource.getIdByName(this, "id", "sdk_reg_account"));
		sdk_reg_password = (EditText) findViewById(MResource.getIdByName(this, "id", "sdk_reg_password"));
		findViewById(MResource.getIdByName(this, "id", "sdk_btn_login")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The name is trimmed but the password is not, so spaces inside a password are
				// kept and sent.
				String uname = sdk_login_account.getText().toString().trim();
				String password = sdk_login_password.getText().toString();
				if (checkAccount(uname, password)) {
					LoginModel loginModel = new LoginModel();
					loginModel.setPid(pid);
					loginModel.setUname(uname);
					loginModel.setPassword(password);
					// Signs with the trimmed name, so the signature matches the name actually
					// sent.
					loginModel.setSign(sign(uname, password));
					HttpService.doLogin(loginModel);
				}
			}
		});
		findViewById(MResource.getIdByName(this, "id", "sdk_btn_reg")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String uname = sdk_reg_account.getText().toString().trim();
				String password = sdk_reg_password.getText().toString();
				if (checkAccount(uname, password)) {
					RegModel regModel = new RegModel();
					regModel.setPid(pid);
					regModel.setUname(uname);
					regModel.setPassword(password);
					// The game id is sent as usersource on registration.
					regModel.setUsersource(gid);
					regModel.setRegtype("1");
					regModel.setSign(sign(uname, password));
					HttpService.doReg(regModel);
				}
			}
		});
	}

	/**
	 * 签名：与支付相同，字段以#连接后取MD5
	 */
	private String sign(String uname, String password) {
		// For example, pid 1001, name bob and password pw give the MD5 of "1001#bob#pw"; a null
		// pid is joined as the text null.
		return MD5Tools.MD5(pid + "#" + uname + "#" + password);
	}

	private boolean checkAccount(String uname, String password) {
		// Blank means null or whitespace only. The account is checked first, so when both fields
		// are blank only the account message shows.
		if (ValueUtil.isStrEmpty(uname)) {
			Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
			return false;
		} else if (ValueUtil.isStrEmpty(password)) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * 登录成功：保存账号，显示悬浮球，把uid、uname、token返回给游戏
	 */
	public void doLoginSuccess(LoginResponseData response) {
		LoginResponseData.Data data = response.getData();
		// Stored for the user center, which displays the saved uname.
		PreferenceUtil.putString(this, "uid", data.getUid());
		PreferenceUtil.putString(this, "uname", data.getUname());
		// The registered listener hears the login event before the screen closes.
		XinyouManagerListener.getInstance().demo(XinyouCallBackNumber.CallBack_Login);
		Intent ball = new Intent(getApplication(), XinyouBallsActivity.class);
		// ontype 1 makes the ball service show its overlay.
		ball.putExtra("ontype", "1");
		startService(ball);
		Intent intent = new Intent();
		intent.putExtra("uid", data.getUid());
		intent.putExtra("uname", data.getUname());
		intent.putExtra("token", data.getToken());
		// The result code is the login event number; ActivityAdapter treats any other code, or
		// missing data, as a canceled login.
		setResult(XinyouCallBackNumber.CallBack_Login, intent);
		finish();
	}

	/**
	 * 注册成功：提示玩家，并把新账号填入登录栏
	 */
	public void doRegSuccess(Object response) {
		Toast.makeText(this, "注册成功，请登录", Toast.LENGTH_SHORT).show();
		// Copies the texts so the player can press login straight away; nothing is sent here.
		sdk_login_account.setText(sdk_reg_account.getText());
		sdk_login_password.setText(sdk_reg_password.getText());
	}
}
