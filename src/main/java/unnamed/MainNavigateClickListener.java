/*
 * Click listener that returns to the main activity: CLEAR_TOP removes activities above an existing
 * main instance, and SINGLE_TOP lets that instance take the intent instead of being recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.main;

final class MainNavigateClickListener implements View.OnClickListener {

    private ItemListAdapter adapter;

    MainNavigateClickListener(ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(intent);
    }
}
