/*
 * Shows a titled poster screen holding a MoveBallView and opens the picture-cropping screen on
 * request; the ball view is looked up in initViews during onCreate and released in onDestroy, so
 * the lookup has to happen before the activity can be destroyed.
 */
package com.rensatra.yunxiao.activity.boxactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.support.framework.base.TitleActivity;
import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.view.MoveBallView;

public class BoxPosterActivity extends TitleActivity {

    private MoveBallView moveBallView;

    private String posterFilePath;

    private RelativeLayout container;
    private ImageView posterImage;
    private Bitmap posterBitmap;

    private void initViews() {
        moveBallView = (MoveBallView) findViewById(R.id.moveBallView);
        getTitleBar().setTitleText("海报生成页面");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_poster);

        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        moveBallView.destroy(false);
    }

    /**
     * Public with a single View parameter, the form Android requires for a handler named in a
     * layout onClick attribute.
     */
    public void openFile(View view) {
        Intent intent = new Intent(this, BoxCropPictureActivity.class);
        intent.putExtra("isShowPoster", false);
        startActivity(intent);
    }
}
