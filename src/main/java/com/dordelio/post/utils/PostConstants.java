/*
 * Holds shared constants for the app: validation regular expressions, paths under external
 * storage, reusable date formats, and keys for version updates, download progress and the launch
 * advertisement. Nested interfaces group these values. TXDaiSimpleDateFormat is a date parser that
 * tries again with normalized separators.
 */
package com.dordelio.post.utils;

import android.os.Environment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public interface PostConstants {
	
	/**
	 * Interface fields are implicitly public static final, so the constants below that have no
	 * modifiers behave the same way.
	 */
	public static final String MESSAGE_NAME = "messagename";
	
	/** 全角空格 */
	public static final String SPACE_SBC = "　";
	/** 半角空格 */
	public static final String SPACE_DBC = " ";
	
	/**
	 * MATCH_NUM accepts only a run of one or more digits. The Chinese, English and underscore
	 * pattern has no anchors, so with find it matches any run of Chinese characters, digits,
	 * underscores or ASCII letters. The six-to-eighteen pattern counts any non-whitespace
	 * characters. MATCH_SPECIAL_WORD accepts only ASCII letters, digits and underscores across the
	 * whole string.
	 */
	String MATCH_NUM = "^\\d+$";
	
	/** 中英文下划线 */
	String MATCH_CN_EN_NUM_LINE = "([\u4e00-\u9fa5]|\\d|_|[a-zA-Z])+";
	/** 6-18位 */
	String MATCH_WORD_SIX_TO_EIGHTEEN = "^\\S{6,18}$";
	/** 特殊字符 */
	String MATCH_SPECIAL_WORD = "^([a-z]|[0-9]|[A-Z]|_)+$";
	
	/** APP路徑 */
	public interface TxdaiPath {
		/** 默认路径*/
		public final static String DEF_DIR_PATH = Environment
				.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "//txdai/res/";

		/** 根目录 */
		public static final String ROOT_DIR_PATH = "/txdai/res";

		/**
		 * Environment is read when this interface initializes, so these paths hold the external
		 * storage root at that moment. CACHE_DIR_PATH below is built from ROOT_DIR_PATH alone and
		 * has no storage prefix.
		 */
		public static final String DOWNLOAD_PATH = Environment
				.getExternalStorageDirectory()
				.getAbsolutePath()
				+ ROOT_DIR_PATH;
		
		/** 缓存目录 */
		public static final String CACHE_DIR_PATH = ROOT_DIR_PATH + "/cache";
		
		/** 缓存图片文件名 */
		public static final String IMAGE_SAVE_NAME = "txdaiImgCache";
		
		/** 升级安装包保存文件key */
		public static final String UPDATE_APK_PATH = "update_apk_path";
		
	}
	
	/** 当前日期格式 */
	public interface TxdaiDateFormat {
		/** 格式：2016-01 */
		public static final SimpleDateFormat DATE_FORYear = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
		
		/** 格式：2016-01-27 10:15 */
		public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		
		/** 格式：2016/01/27 10:15:00 */
		public static final SimpleDateFormat DATE_FORMAT_YMDHMS = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

		/** 格式：16-01-27 10:15:00 */
		public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault());
		
		/** 格式：01-27 10:15 */
		public static final SimpleDateFormat DATE_FORMAT_MDHM = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
		
		/** 格式：20160127 */
		public static final SimpleDateFormat DATE_FORMAT_YMD = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

		/** 格式：20160127102236 */
		public static final SimpleDateFormat DATE_FORMAT_YYMMDDHHMMSS = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		
		/** 格式：Tuesday */
		public static final SimpleDateFormat DATE_FORMAT_EEE = new SimpleDateFormat("EEEE", Locale.getDefault());

		/** 格式：10:15 */
		public static final SimpleDateFormat DATE_FORMAT_HM = new SimpleDateFormat("HH:mm", Locale.getDefault());
		
		/**
		 * Four-digit year, then two-digit month and day, each followed by its Chinese marker.
		 */
		public static final SimpleDateFormat DATA_FORMAT_CHINES_YYMMDD = new SimpleDateFormat("yyyy年MM月dd日",Locale.getDefault());
		
		/** 格式：2016-08-11 */
		public static final SimpleDateFormat DATA_FORMAT_ENYYMMDD = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
		
	}
	
	/**
	 * A class nested in an interface is implicitly static, so it can be created without an outer
	 * instance.
	 */
	public static class TXDaiSimpleDateFormat extends SimpleDateFormat {
		private static final long serialVersionUID = 1L;

		public TXDaiSimpleDateFormat(String format, Locale locale) {
			super(format, locale);
		}
		
		/**
		 * Overrides the one-argument parse so that it returns null instead of throwing
		 * ParseException.
		 */
		@Override
		public Date parse(String string) {
			Date date = null;
			// Null or empty input skips parsing and yields null.
			if (string != null && !string.equals("")) {
				try {
					date = super.parse(string);
				} catch (ParseException e) {
					try {
						// After a failure, every slash and backslash becomes a hyphen and parsing
						// runs once more. This lets a value written with slashes still match a
						// hyphenated pattern such as yyyy-MM-dd.
						String myStr = string.replaceAll("\\/", "-").replaceAll("\\\\", "-");
						date = super.parse(myStr);
					} catch (ParseException e1) {
						// A second failure is only logged, and null is returned.
						UtilsLog.w("error", e1.getMessage());
					}
				}
			}
			return date;
		}
	}
	
	/**
	 * APP信息 
	 */
	public interface TxdaiAppInfo {
		
		/** 升级Version的key*/
		public static final String APP_VERSION = "appversion";
		
		/** 广告的key*/
		public static final String APP_ADVERTISEMENT = "advertisement";
		
		/** 升级app_name的key*/
		public static final String APK_APP_NAME = "app_name";
		
		/** 升级app_version的key*/
		public static final String APK_APP_VERSION = "app_version";
		
		/** 升级app_old_version的key*/
		public static final String APK_APP_OLD_VERSION = "app_old_version";
		
		/** 升级app_size的key*/
		public static final String APK_APP_SIZE = "app_size";
		
		/** 升级update_url的key*/
		public static final String APK_UPDATE_URL = "update_url";
		
		/** 升级force_update的key*/
		public static final String APK_FORCE_UPDATE = "force_update";
		
		/** 升级update_describe的key*/
		public static final String APK_UPDATE_DESCRIBE = "update_describe";
		
		/** 升级apk_name的key*/
		public static final String APK_NAME = "apk_name";
		
		/** 升级更新提示 */
		public static final int CODE_AUTO_UPDATE = 1001;
		
		/** 升级强制提示*/
		public static final int CODE_FORCE_UPDATE = 1002;
		
		/** 实名跳转请求码*/
		public static final int CODE_AUTHCARD_REQUEST = 1011;
		
		/** 实名跳转结果码*/
		public static final int CODE_AUTHCARD_JUMP = 1012;

		/** 当前已下载文件的大小 */
		public static final String KEY_DOWNLOADED_SIZE = "Downloaded";
		/** 缓存文件 */
		public static final String RECORD_NAME = "updateProgress";
		/** 文件大小 */
		public static final String KEY_FILE_SIZE = "FileSize";

		//启动广告页
		public static final String ADVERT_PAGE_TITLE = "pagetitle";
		public static final String ADVERT_IMG_URL = "imgUrl";
		public static final String ADVERT_JUMP_TO = "jumpto";
		public static final String ADVERT_LINK_URL = "linkurl";
		public static final String ADVERT_LASTTIME = "lastTime";
		public static final String ADVERT_SECONDOPENFLAG = "secondopenFlag";

		public static final String PUSHINFO_IDS = "pushinfoids";
	}
}
