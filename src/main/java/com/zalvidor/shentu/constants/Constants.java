package com.zalvidor.shentu.constants;

/**
 * 常量
 *
 */
public final class Constants {
	
	public static final boolean IS_DEBUG_MODE = true;		// 是否为调试模式
	public static final boolean IS_AUTO_UPDATE = false;	// 更新开关
	/**
	 * Must be one of the PlatformType constants; single is selected here.
	 */
	public static final PlatformType CUR_PLATFORM = Constants.PlatformType.single;		// 平台
	public static final String NATIVE_SO_NAME = "libcocos2dcpp.so";	// 指定加载的so名称
	public static final String LOG_UPLOAD_URL = "http://update.example/mobilebugreport.do?file=Android/";	//log 上传地址
	
	// dialog类型
	public static final int DIALOG_ALERT = 1;	// 需要提示框
	public static final int DIALOG_LOADING = 2;	// 只需要loading
	public static final int DIALOG_DOWNLOAD_RES = 3;
	public static final int DIALOG_DOWNLOAD_APP = 4;
	public static final int DIALOG_REPAIR = 5;	// 修复resource
	
	
	/**
	 * 对话框类型
	 */
	public enum DialogType {
		/**
		 * The ordinals match the DIALOG_ int codes. NULL takes 0, so ALERT is 1 and REPAIR is 5,
		 * the same as DIALOG_REPAIR.
		 */
		NULL, ALERT, LOADING, DOWNLOAD_RES, DOWNLOAD_APP, REPAIR	
	}
	
	/**
	 * 反馈按钮类型
	 */
	public enum AlertDialogType {
		NULL, EXIT, DOWNLOAD_NEXT, RETRY_DOWNLOAD
	}
	
	
	/**
	 * 错误码
	 */
	public enum ErrorCode{
		/**
		 * Each TEST_ code mirrors the SO_ code with the same suffix. Adding a constant anywhere
		 * but the end shifts the ordinal of every later one.
		 */
		NULL,
		CLIENT_VERSION_DOWN,	// 客户端版本xml下载失败
		APP_DOWN,	// apk下载失败
		SO_XML_DOWN,	// so xml下载失败
		SO_DOWN,	// so下载失败
		SO_NOT_EXIST,	// so不存在
		SO_MD5,	// so MD5不一致
		SO_SIZE_SERVER_NOT_EQUAL_LIST, // so 期望大小与资源定义大小不一致
		SO_SIZE_SERVER_NOT_EQUAL_DOWN, // so 下载后真实大小与资源定义大小不一致
		UNZIP,	// 解压出错
		LINK_NOT_EXIST,
		FILE_SAVE,	// 文件写入磁盘失败
		
		AGENT_LIST_DOWN,
		
		OEMSERVERLIST_DOWN,
		OEMSERVERLIST_SIZE_ZERO,
		OEMSERVERLIST_UPDATEINFO,
		
		UPDATEINFO_DOWN,
		
		OFFICIAL_LIST_DOWN,	// 官方地址列表下载失败
		OFFICIAL_DOWN,	// 官方地址列表下下载失败
		OFFICIAL_NOT_EXIST,	// 官方地址不存在
		OFFICIAL_MD5, // official MD5不一致
		OFFICIAL_SIZE_SERVER_NOT_EQUAL_LIST, // official 期望大小与资源定义大小不一致
		OFFICIAL_SIZE_SERVER_NOT_EQUAL_DOWN, // official 下载后真实大小与资源定义大小不一致
		
		EXTRA_LIST_DOWN,	// 额外地址列表下载失败
		EXTRA_DOWN,	// 额外地址列表下下载失败
		EXTRA_NOT_EXIST,	// 额外地址不存在
		EXTRA_MD5, // extra MD5不一致
		EXTRA_SIZE_SERVER_NOT_EQUAL_LIST, // extra 期望大小与资源定义大小不一致
		EXTRA_SIZE_SERVER_NOT_EQUAL_DOWN, // extra 下载后真实大小与资源定义大小不一致
		UNZIP_DOWNRES,
		UNZIP_RES,
		NO_NET,
		/***测试服*/
		TEST_SO_XML_DOWN,	// so xml下载失败
		TEST_SO_DOWN,	// so下载失败
		TEST_SO_NOT_EXIST,	// so不存在
		TEST_SO_MD5,	// so MD5不一致
		TEST_SO_SIZE_SERVER_NOT_EQUAL_LIST, // so 期望大小与资源定义大小不一致
		TEST_SO_SIZE_SERVER_NOT_EQUAL_DOWN, // so 下载后真实大小与资源定义大小不一致
	}
	
	/**
	 * 布局类型
	 */
	public enum LayoutType{
		NO,
		AGNET_LIST,
		MULTI_SERVER_LIST,
		SINGLE_SELECT_SERVER,
		SINGLE_SELECT_SERVER2
	}
	
	/**
	 * 下载步骤
	 */
	public enum DownloadStep{
		/**
		 * Declared in order from NULL to FINISH. Inserting a constant changes the ordinals of the
		 * steps that follow it.
		 */
		NULL,
		CLIENT_VERSION,
		APP,
		NATIVE_SO_VERSION,
		NATIVE_SO,
		AGENT_LIST,
		OEMSERVERLIST,
		UPDATEINFO,
		OFFICIAL_CATALOG,
		EXTRA_CATALOG,
		OFFICIAL_FILES,
		EXTRA_FILES,
		TEST_SO_VERSION,
		TEST_SO,
		FINISH,
	}
	
	/**
	 * 包类型
	 */
	public enum PlatformType{
		common,
		single,
		yqw
	};

}
