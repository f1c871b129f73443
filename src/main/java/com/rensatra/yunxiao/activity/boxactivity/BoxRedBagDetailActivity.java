/*
 * Produces share material for one red-bag record whose name and history id arrive in the launching
 * intent. Click listeners built with the activity call requestSharePicture with a type, and the
 * reply tag and that type are kept together. updateSuccess stores the reply and hands the type to
 * handlePosterType. Types 0 and 1 start a background thread with a runnable, while type 2 decodes
 * the Base64 QR code on the spot and shows it in a dialog. progressLayout is the busy overlay,
 * hidden on any HTTP failure and on the QR path.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.framework.base.BaseActivity;
import com.support.framework.net.base.RespondInterface;
import com.support.framework.net.client.PostMapJsonReq;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.rensatra.yunxiao.bean.BrokerSendRedBagData;
import com.rensatra.yunxiao.bean.BrokerSendRedBagPosterData;

import java.util.HashMap;
import java.util.Map;

public class BoxRedBagDetailActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleText;
    private RelativeLayout titleLayout;

    private String projectName;
    /**
     * Stays 0 when the intent carries no project_bonus_history_id.
     */
    private long projectBonusHistoryId;
    /**
     * Null when no user info is loaded, and then sent as a null yx_id parameter.
     */
    private String yxId;

    private TextView projectNameView;
    private TextView sendRedBagButton;
    private TextView createQrcodeButton;
    private TextView getPosterButton;
    private CheckBox checkBox;
    FrameLayout progressLayout;

    Bitmap posterBitmap;
    private Bitmap qrcodeBitmap;

    private String sharePictureTag;
    private BrokerSendRedBagData redBagData;
    /**
     * Remembered when a request is sent because the reply alone does not say which kind of
     * material was asked for; a second request before the first reply replaces both this and the
     * tag.
     */
    private int shareType;
    /**
     * Initialized with constant expressions, so these final fields are constant variables and can
     * serve as case labels in handlePosterType.
     */
    private final int posterTypeNormal = 0;
    private final int posterTypeShare = 1;
    private final int posterTypeQrcode = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_box_redbag_detail);

        initViews();
        initListeners();

    }

    private void initViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.title);
        titleText = (TextView) findViewById(R.id.titleText);
        backButton = (ImageView) findViewById(R.id.back);
        projectNameView = (TextView) findViewById(R.id.project_name);
        sendRedBagButton = (TextView) findViewById(R.id.button_send_redbag);
        createQrcodeButton = (TextView) findViewById(R.id.button_create_qrcode);
        getPosterButton = (TextView) findViewById(R.id.button_get_poster);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        progressLayout = (FrameLayout) findViewById(R.id.progress);

        // Colour 0 is fully transparent ARGB, so the page background shows through the title bar.
        titleLayout.setBackgroundColor(0);
        titleText.setText("派红包");
        backButton.setVisibility(View.VISIBLE);

        projectName = getIntent().getStringExtra("project_name");
        projectBonusHistoryId = getIntent().getLongExtra("project_bonus_history_id", 0);
        projectNameView.setText(projectName);
        // Both levels are checked so that a missing user or missing data leaves yxId null instead
        // of throwing.
        if (YunXiaoApp.userInfo != null && YunXiaoApp.userInfo.getData() != null) {
            yxId = YunXiaoApp.userInfo.getData().getYx_id();
        }
    }

    private void initListeners() {
        sendRedBagButton.setOnClickListener(new FetchLinkClickListener(this));
        createQrcodeButton.setOnClickListener(new GenerateQrClickListener(this));
        getPosterButton.setOnClickListener(new FetchPosterClickListener(this));
        checkBox.setOnCheckedChangeListener(new QrToggleCheckedListener(this));
        backButton.setOnClickListener(new FinishClickListener(this));
        progressLayout.setOnTouchListener(new TouchConsumeListener(this));
    }

    /**
     * The dialog is shown before its window content is swapped for the poster layout, so the
     * placeholder EditText is replaced rather than displayed. Only the share type keeps the hint
     * text and gets the cancel and long-click listeners.
     */
    void showPosterDialog(Bitmap posterBitmap, int posterType) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        EditText tempText = new EditText(this);
        dialog.setView(tempText);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_bro_get_poster);
        ImageView imagePoster = (ImageView) window.findViewById(R.id.image_poster);
        TextView textPress = (TextView) window.findViewById(R.id.text);

        imagePoster.setImageBitmap(posterBitmap);

        if (posterType != posterTypeShare) {
            textPress.setVisibility(View.GONE);
        } else {
            dialog.setOnCancelListener(new CancelDialogListener(this, dialog));
            imagePoster.setOnLongClickListener(new LongClickCancelListener(this, dialog));
        }
    }

    private void handlePosterType(int posterType) {
        // Missing reply data ends here without hiding progressLayout.
        if (redBagData == null) {
            return;
        }

        BrokerSendRedBagPosterData redBagPosterData = redBagData.getData();
        if (redBagPosterData == null) {
            return;
        }

        switch (posterType) {
            case posterTypeNormal:
                // The runnable receives the activity and the poster data and runs off the main
                // thread.
                Thread loadPosterThread = new Thread(new LoadPosterRunnable(this, redBagPosterData));
                loadPosterThread.start();
                break;
            case posterTypeShare:
                Thread loadSrcThread = new Thread(new LoadSrcRunnable(this, redBagPosterData));
                loadSrcThread.start();
                break;
            case posterTypeQrcode:
                // Unlike the other two types, this branch decodes inline on the current thread and
                // hides the overlay itself before showing the dialog.
                byte[] bytes = Base64.decode(redBagPosterData.getQrcode(), Base64.DEFAULT);
                qrcodeBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                progressLayout.setVisibility(View.GONE);
                showPosterDialog(qrcodeBitmap, posterTypeQrcode);
                break;
        }

    }

    void requestSharePicture(int isHiddenManager, int shareType) {
        Map<String, String> params = new HashMap<String, String>();
        // Numeric values become strings by concatenation, e.g. shareType 2 is sent as "2".
        params.put("project_bonus_history_id", projectBonusHistoryId + "");
        params.put("is_hidden_manager", isHiddenManager + "");
        params.put("is_yx", "app");
        params.put("yx_id", yxId);
        params.put("type", shareType + "");

        PostMapJsonReq postMapJsonReq = new PostMapJsonReq();
        postMapJsonReq.setCls(BrokerSendRedBagData.class);
        postMapJsonReq.setParams(params);
        postMapJsonReq.setUrl("http://share.housing.example/house-bonus/manager/share-picture");

        sharePictureTag = launchRequest(postMapJsonReq, this);
        this.shareType = shareType;
    }

    @Override
    public void updateHttpFail(String failId) {
        // Hides the overlay for every failure, whichever request it belongs to.
        super.updateHttpFail(failId);
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void updateSuccess(String successId, RespondInterface successInterface) {
        // Replies with other ids are ignored; the stored shareType picks the branch.
        if (successId.equals(sharePictureTag)) {
            redBagData = (BrokerSendRedBagData) successInterface;
            handlePosterType(shareType);
        }
    }

    final void showShareDialog() {
        // Uses the same placeholder-then-setContentView pattern as showPosterDialog, and each of
        // the three listeners gets the dialog as well as the activity.
        AlertDialog shareDialog = new AlertDialog.Builder(this).create();
        EditText tempText = new EditText(this);
        shareDialog.setView(tempText);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();

        Window window = shareDialog.getWindow();
        window.setContentView(R.layout.dialog_shared);
        ImageView saveImage = (ImageView) window.findViewById(R.id.image_save);
        ImageView shareToWeixin = (ImageView) window.findViewById(R.id.image_weixin);
        ImageView shareToFriend = (ImageView) window.findViewById(R.id.image_friend);
        TextView textView = (TextView) window.findViewById(R.id.save_text);

        saveImage.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);

        saveImage.setOnClickListener(new SavePosterClickListener(this, shareDialog));
        shareToWeixin.setOnClickListener(new ShareWechatClickListener(this, shareDialog));
        shareToFriend.setOnClickListener(new ShareTimelineClickListener(this, shareDialog));
    }

    /**
     * Package-visible state for the helper classes; these initializers run when the activity
     * object is constructed, before onCreate.
     */
    Bitmap savedBitmap;
    int defaultState = 0;
    Handler handler = new BoxRedBagDetailHandler(this);

}
