/*
 * Handles the picture picker's return on the evaluation page. It stores the returned selection,
 * switches between the empty placeholder and the picture grid, rebuilds the grid's adapter and
 * starts an upload task for each picture not yet finished. Only request code 60234 with result
 * code 50000 is acted on; any other result is ignored. Uploads run on a static pool shared by
 * every instance of this listener.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 选择图片完成后的回调
 */
public final class PicSelectResultListener implements ActivityResultListener {
    /** One pool for every upload: its three core threads are made once, not per picture. */
    private static final ThreadPoolExecutor UPLOAD_POOL = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    private WeShopEvaluationView evaluationView;

    public PicSelectResultListener(WeShopEvaluationView evaluationView) {
        this.evaluationView = evaluationView;
    }

    /**
     * 处理图片选择完成事件
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 60234) && (resultCode == 50000)) {
            ArrayList picList = data.getParcelableArrayListExtra("SelectedPics");
            // A missing list keeps the earlier selection, so the checks below run on whatever was
            // chosen before.
            if (picList != null) {
                WeShopEvaluationView.setSelectedPics(this.evaluationView, picList);
            }
            // The grid shows once a picture is picked. Otherwise the empty placeholder comes back.
            if (WeShopEvaluationView.getSelectedPics(this.evaluationView).size() > 0) {
                WeShopEvaluationView.getEmptyPicView(this.evaluationView).setVisibility(View.GONE);
                WeShopEvaluationView.getPicGrid(this.evaluationView).setVisibility(View.VISIBLE);
                // A new adapter is built on each return, so the grid shows the current selection.
                WeShopEvaluationView.setPicAdapter(this.evaluationView, new EvaluationPicAdapter(this.evaluationView, WeShopEvaluationView.getSelectedPics(this.evaluationView)));
                WeShopEvaluationView.getPicGrid(this.evaluationView).setAdapter(WeShopEvaluationView.getPicAdapter(this.evaluationView));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopEvaluationView.getContentLayout(this.evaluationView).getLayoutParams();
                // The content layout is anchored below the view with id 2131362402 once pictures
                // are shown.
                layoutParams.addRule(RelativeLayout.BELOW, 2131362402);
                WeShopEvaluationView.getContentLayout(this.evaluationView).setLayoutParams(layoutParams);
                for (int n = 0; n < WeShopEvaluationView.getPicAdapter(this.evaluationView).getCount() - 1; n++) {
                    // Positions whose progress already reads 100 get no new task; each task is
                    // given the view and its adapter position.
                    if (WeShopEvaluationView.getPicAdapter(this.evaluationView).getPic(n).progress != 100) {
                        PicUploadTask task = new PicUploadTask(this.evaluationView, n);
                        // Uploads share the one pool and run in parallel on API 11 and above.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // With an unbounded queue the pool never grows past its three core
                            // threads, so at most three uploads run at once and the rest wait in
                            // the queue.
                            task.executeOnExecutor(UPLOAD_POOL, new Void[0]);
                        } else {
                            task.execute(new Void[0]);
                        }
                    }
                }
            } else {
                WeShopEvaluationView.getEmptyPicView(this.evaluationView).setVisibility(View.VISIBLE);
                WeShopEvaluationView.getPicGrid(this.evaluationView).setVisibility(View.GONE);
            }
        }
    }
}
