/*
 * Builds a poster by letting the user pick and crop a background photo and placing a
 * server-supplied QR code over it, or, in poster mode, just shows an existing image file. onCreate
 * reads the intent extras and registers a receiver, then either loads thumbPath or opens the
 * picture-source dialog and requests the QR code. The crop result arrives in onActivityResult as
 * cropBitmap, the QR image arrives through updateSuccess as qrBitmap, and the update_headpic
 * broadcast puts both into the views. save combines them with composePoster, which maps the QR
 * view's on-screen offset onto the background's pixel size.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.AppConfig;
import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.GetMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.bean.UserInfo;
import com.rensatra.yunxiao.util.PhotoPickerUtil;
import com.rensatra.yunxiao.util.ToastUtil;
import com.rensatra.yunxiao.view.MoveImageView;
import com.rensatra.yunxiao.view.MyImageView;

import java.util.HashMap;
import java.util.Map;

public class BoxCropPictureActivity extends BaseActivity  {
	
	private RelativeLayout titleLayout;
	private TextView titleText;
	private ImageView backView;
	private ImageView shareView;
	private BroadcastReceiver receiver;
	private Button selectButton,saveButton;
	/**
	 * These four fields are package-visible because BoxCropPictureActivity$Receiver reads them.
	 */
	MyImageView bgImage;
	MoveImageView codeImage;
	Bitmap qrBitmap;
	Bitmap cropBitmap;
	private String thumbPath;
	boolean showPoster;
	private String qrRequestTag;
	int[] location=new int[2];
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs on every activity result whatever the request code, and the returned bitmap
		// replaces cropBitmap unconditionally.
		cropBitmap=PhotoPickerUtil.handleResult(this, requestCode, resultCode, data, 640, 1138,14,25);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bro_crop_picture);
		// initViews must run first: setupMode reads showPoster and thumbPath and uses the views it
		// looks up.
		initViews();
		setupMode();
		bindListeners();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Pairs with the registerReceiver call made in initViews.
		unregisterReceiver(receiver);
	}

	private void initViews(){
		titleLayout=(RelativeLayout)findViewById(R.id.title);
		titleText=(TextView)findViewById(R.id.titleText);
		backView=(ImageView)findViewById(R.id.back);
		shareView=(ImageView)findViewById(R.id.shared);
		selectButton=(Button)findViewById(R.id.button_select);
		saveButton=(Button)findViewById(R.id.button_save);
		codeImage=(MoveImageView)findViewById(R.id.image_code);
		bgImage=(MyImageView)findViewById(R.id.image_bg);
		titleLayout.setBackgroundColor(Color.TRANSPARENT);
		backView.setVisibility(View.VISIBLE);
		shareView.setVisibility(View.VISIBLE);
		// Without the isShowPoster extra the screen opens in crop mode.
		showPoster=getIntent().getBooleanExtra("isShowPoster", false);
		thumbPath=getIntent().getStringExtra("thumbPath");
		receiver=new BoxCropPictureActivity$Receiver(this);
		IntentFilter intentFilter=new IntentFilter();
		// Only broadcasts with this action reach the receiver.
		intentFilter.addAction("update_headpic");
		registerReceiver(receiver, intentFilter);
	}
	
	private void bindListeners(){
		backView.setOnClickListener(new  CropCloseClickListener(this));
		shareView.setOnClickListener(new CropSubmitClickListener(this));
	}
	
	private void setupMode(){
		if(showPoster){
			titleText.setText("查看海报");
			selectButton.setVisibility(View.GONE);
			saveButton.setVisibility(View.GONE);
			// In poster mode the image comes straight from the file at thumbPath, and no QR
			// request is made.
			cropBitmap=BitmapFactory.decodeFile(thumbPath);
			bgImage.setImageBitmap(cropBitmap);
		}else{
			titleText.setText("图片裁剪");
			// The source dialog opens while the QR request is in flight, so the crop and the QR
			// reply can arrive in either order.
			showPictureDialog();
			requestQrcode();
		}
	}
	
	private  void requestQrcode(){
		GetMapJsonReq req = new GetMapJsonReq();
		Map<String, String> params = new HashMap<String, String>();
		params.put("auth_client", "app");
	 	req.setParams(params);
	 	req.setUrl("http://api.sales.example/cloud_sales/magic/self-get-qrcode");
	 	req.setCls(UserInfo.class);
	 	// The stored tag lets updateSuccess recognise this reply.
	 	qrRequestTag=launchRequest(req, this);
	}
	
	private void showPictureDialog(){
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		EditText tv = new EditText(this);
        alertDialog.setView(tv);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        Window window=alertDialog.getWindow();
        // setContentView is applied after show(), replacing the EditText given to setView.
        window.setContentView(R.layout.dialog_bro_select_picture);
        // Sized full width and wrap height, pinned to the bottom edge, with the AnimBottom window
        // animation.
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM); 
        window.setWindowAnimations(R.style.AnimBottom);
        ImageView camera=(ImageView)window.findViewById(R.id.camera);
    	ImageView galery=(ImageView)window.findViewById(R.id.gallery);
    	camera.setOnClickListener(new CropDialogFirstOptionListener(this,alertDialog));
    	galery.setOnClickListener(new CropDialogSecondOptionListener(this,alertDialog));
	}
	
	/**
	 * Same dialog pattern as showPictureDialog, but centred and default-sized, with one listener
	 * per share target.
	 */
	final void showShareDialog(){
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		EditText tv = new EditText(this);
        alertDialog.setView(tv);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        Window window=alertDialog.getWindow();
        window.setContentView(R.layout.dialog_shared);
        ImageView weixin=(ImageView)window.findViewById(R.id.image_weixin);
    	ImageView friends=(ImageView)window.findViewById(R.id.image_friend);
    	weixin.setOnClickListener(new CropShareTargetZeroListener(this,alertDialog));
    	friends.setOnClickListener(new CropShareTargetOneListener(this,alertDialog));
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch that reaches the activity is passed to codeImage.autoMouse; returning false
		// leaves the event unconsumed.
		codeImage.autoMouse(event);
		return false;
	}

	/**
	 * Has the single-View signature that a layout's android:onClick attribute requires.
	 */
	public void openFile(View v){
		showPictureDialog();
	}

	public void save(View v){
		Bitmap bgimage=cropBitmap;
		Bitmap qrimage=qrBitmap;
		// Both bitmaps are required, so if the QR reply failed or has not arrived the background
		// hint is shown even after a crop.
		if(bgimage==null||qrimage==null){
			ToastUtil.showToast("请先裁剪一张背景图片!");
		}else{
			Bitmap bitmap=composePoster(bgimage,qrimage);
			// The file name is PhotoPickerUtil.generateFileName plus .jpg, in a folder named after
			// AppConfig.configName.
			ToastUtil.saveBitmap(bitmap, PhotoPickerUtil.generateFileName()+".jpg","/"+AppConfig.configName);
		}
	}
	
	Bitmap composePoster(Bitmap bgimage,Bitmap qrimage){
		bgImage.getLocationInWindow(location);
		// Offset of codeImage from bgImage in view pixels, taken from their layout positions.
		float left=(codeImage.getLeft()-bgImage.getLeft());
		float top=(codeImage.getTop()-bgImage.getTop());
		// The output has the background bitmap's pixel size, not the view size.
		Bitmap bitmap = Bitmap.createBitmap(bgimage.getWidth(),bgimage.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bgimage, new Matrix(), null);
        int[] screenSize=ToastUtil.getScreenSize();
        // Converts view pixels to bitmap pixels by width: a 640-wide background on a 1080-wide
        // screen gives 640/1080 ≈ 0.593, so a QR view 300 px right of the background is drawn at
        // about 178 px.
        float scale=(float)bgimage.getWidth()/screenSize[0];
        Matrix matrix = new Matrix();
        // The same factor is applied on both axes, so the QR image keeps its aspect ratio.
        matrix.postScale((float)bgimage.getWidth()/screenSize[0], (float)bgimage.getWidth()/screenSize[0]);
        // The final true turns on filtering while resizing.
        Bitmap modifiedRawBitmap = Bitmap.createBitmap(qrimage, 0, 0, qrimage.getWidth(), qrimage.getHeight(), matrix, true);
        canvas.drawBitmap(modifiedRawBitmap, left*scale, top*scale, null);
        return bitmap;
	}

	
	@Override
	public void updateSuccess(String requestTag, RespondInterface respond) {
		super.updateSuccess(requestTag, respond);
		// Replies to other requests are handled only by the base class.
		if(requestTag.equals(qrRequestTag)){
    		decodeQrcode((UserInfo)respond);
    	}
	}
	
	private void decodeQrcode(UserInfo userInfo){
		// A reply missing any level leaves qrBitmap unchanged, so save keeps showing the hint.
		if(userInfo!=null&&userInfo.getData()!=null&&userInfo.getData().getQrcode()!=null){
			byte[] qrBytes= Base64.decode(userInfo.getData().getQrcode(), Base64.DEFAULT); 
			// decodeByteArray returns null for bytes that are not an image, which leaves qrBitmap
			// null.
			qrBitmap=BitmapFactory.decodeByteArray(qrBytes, 0, qrBytes.length);
		}
	}
	
}
