/*
 * Uploads a local file to Qiniu cloud storage through one UploadManager and reports the stored key
 * to a callback. The context must be a BaseActivity, because the progress and completion handlers
 * cast it to show and hide a progress dialog. Upload failures show a toast and do not call back.
 */
package com.dordelio.post.utils;

import android.content.Context;

import com.dordelio.post.base.BaseActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 七牛上传工具类
 */
public class UpLoadTols {

	private UploadManager uploadManager;

	private Context mContext;

	public UpLoadTols(Context mContext) {
		this.mContext = mContext;
		uploadManager = new UploadManager();
	}

	public static interface UpLoadInterface {
		void UpLoadReturn(String Key);// 上传完成接口
	}


	/**
	 * 获取Token接口
	 *
	 */
	public static interface TokenSuccessInterface {
		public void Success(String token ,String imgUrl);
	}

	/**
	 * 单次上传
	 */
	public void singleFileUpLoad(String path, String token, String domainStr ,final String uploadHint,
								 final UpLoadInterface upLoadInterface) {

		// A null key leaves the naming to the server, so the stored key is read from the response
		// JSON.
		uploadManager.put(path, null, token, new UpCompletionHandler() {
					@Override
					public void complete(String key, ResponseInfo info, JSONObject res) {
						if (info.isOK()) {
							String UpPhotoStr;
							try {
								((BaseActivity) mContext).hideProgress();
								UpPhotoStr = res.getString("key");
								// The callback runs only on success, and every branch hides the
								// progress dialog first.
								upLoadInterface.UpLoadReturn(UpPhotoStr);
							} catch (JSONException e) {
								((BaseActivity) mContext).hideProgress();
								MyToast.showToast(mContext,"上传失败，请重试");
								e.printStackTrace();
							}
						} else {
							((BaseActivity) mContext).hideProgress();
							MyToast.showToast(mContext,"上传失败，请重试");
						}
					}
				},
				new UploadOptions(null, "test-type", true,
						new UpProgressHandler() {
							// percent runs from 0 to 1 and is shown with two decimals as a
							// percentage: 0.4567 appears as 45.67%.
							@Override
							public void progress(String key, double percent) {
								((BaseActivity) mContext).showProgress("", uploadHint + String.format("%.2f", percent*100)+"%");
							}
						}, new UpCancellationSignal() {
					// Returning false means this side never cancels the upload.
					@Override
					public boolean isCancelled() {
						return false;
					}
				}));
	}

}
