/*
 * Keeps the evaluation page's remaining-characters label in step with the text box; only
 * afterTextChanged does work, and the other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3679244.view.WeShopEvaluationView;

/**
 * 监听剩余字数变化
 */
public final class RemainingCharsWatcher implements TextWatcher {
    private WeShopEvaluationView evaluationView;

    public RemainingCharsWatcher(WeShopEvaluationView evaluationView) {
        this.evaluationView = evaluationView;
    }

    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public final void onTextChanged(CharSequence arg0, int start, int before, int count) {
    }

    /**
     * 刷新剩余字数提示
     */
    @Override
    public final void afterTextChanged(Editable e) {
        // The limit is 140 and nothing clamps it, so 150 characters gives -10. The number replaces
        // every # in the label's string resource.
        int remain = 140 - e.length();
        WeShopEvaluationView.getRemainText(this.evaluationView).setText(WeShopEvaluationView.getActivity(this.evaluationView).getString(2131165614).replace("#", String.valueOf(remain)));
    }
}
