/*
 * Shares an image or a web page to WeChat through the app-wide API object held in
 * YunXiaoApp.wxApi. Both share methods first check that the WeChat client is installed and show a
 * toast if not; otherwise they build a media message with a PNG thumbnail from
 * compressBitmapToBytes, stamp it with a time-based transaction id and send it to the scene given
 * by flag.
 */
package com.rensatra.yunxiao.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;

import java.io.ByteArrayOutputStream;

public class WeChatShareUtil {
	
	/**
	 * 微信分享图片 
	 * @param bmp
	 * @param flag 0: 分享好友,1:分享朋友圈
	 */
	public static void shareImageToWeChat(Bitmap bmp,int flag) {
		
		if (!YunXiaoApp.wxApi.isWXAppInstalled()) {
			ToastUtil.show("您还未安装微信客户端");
		}else if(bmp != null){
			WXImageObject imgObj = new WXImageObject(bmp);
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;
			// A 60 × 120 scaled bitmap becomes the thumbnail; compressBitmapToBytes recycles it
			// after encoding, while the full bitmap stays in the image object.
			Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 60, 120, true);
			byte[] bytes = compressBitmapToBytes(bitmap,true);
			msg.thumbData =bytes;
			
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// Gives "img" followed by the current milliseconds.
			req.transaction = createTransactionId("img");
			req.message = msg;
			req.scene = flag;
			YunXiaoApp.wxApi.sendReq(req);
		}	
	}
	
	public static void shareWebpageToWeChat(String link,Bitmap bitmap,String title,String desc, int flag){
		
		if (!YunXiaoApp.wxApi.isWXAppInstalled()) {
			ToastUtil.show("您还未安装微信客户端");
		}else{
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = link;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			
			msg.title = title;
			msg.description = desc;
			// Without a caller bitmap the app logo resource supplies the thumbnail.
			if (bitmap==null){
				bitmap = BitmapFactory.decodeResource(YunXiaoApp.getAppContext().getResources(), R.drawable.app_logo);
			}
			Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120,true);
			byte[] bytes = compressBitmapToBytes(thumb,true);
			msg.thumbData = bytes;
			thumb.recycle();
			
			final SendMessageToWX.Req req = new SendMessageToWX.Req();
			// Plain millisecond timestamp, the same value createTransactionId(null) would return.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			req.scene = flag;
			
			YunXiaoApp.wxApi.sendReq(req);
		}
		
	}
	
	/**
	 * A null type yields only the millisecond timestamp; otherwise the type is prefixed, so "img"
	 * gives img followed by the digits of System.currentTimeMillis().
	 */
	public static String createTransactionId(String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) : type
				+ System.currentTimeMillis();
	}
	
	/**
	 * 压缩方式为：png <br/>
	 * 压缩质量为：90
	 * @param bitmap
	 * @param shouldRecycle
	 * @return byte[]
	 */
	public static byte[] compressBitmapToBytes(Bitmap bitmap, boolean shouldRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument 90 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 90, output);
		if (shouldRecycle) {
			bitmap.recycle();
		}
		// The encoded bytes are already in the stream, so recycling the bitmap before reading them
		// does not change the result.
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
    }

}
