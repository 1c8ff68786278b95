/*
 * Shows one drama's detail screen. onCreate takes the drama from the static pendingDrama, fills
 * the title and info texts from it, and reads playback and unlock settings from the launching
 * intent. Once the SDK reports a successful start, it runs a DramaDetailTask on the UI thread and
 * puts the widget's fragment into the fl_container frame. The helper, the task and the gallery
 * click listener all receive this activity, so they can reach its public fields. onDestroy
 * releases the widget when one was set.
 */
package com.jalbenor.mengguodj;

import android.os.Bundle;

import com.jalbenor.mengguodj.base.BaseActivity;
import com.jalbenor.mengguodj.databinding.ActivityDramaDetailBinding;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import screen.ScreenUtils;

import drama.DramaDetailHelper;
import drama.DramaDetailTask;

public class DramaDetailActivity extends BaseActivity<ActivityDramaDetailBinding> {
    /**
     * Nothing in this class assigns this field, so it stays null unless other code sets it. Both
     * onCreate and onDestroy skip it while it is null.
     */
    public IDJXWidget widget;
    public DJXDrama currentDrama;
    public int freeSetCount;
    public int lockSetCount;
    public int playDurationMs;
    public boolean infinityEnabled;
    public long fromGid;
    public final DramaDetailHelper helper;
    public boolean initialized = false;

    public DramaDetailActivity() {
        helper = new DramaDetailHelper(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setupWindow(this);
        ScreenUtils.setupStatusBar(this);

        // pendingDrama must be set before this activity starts. It is null when the activity is
        // recreated after the process died, and then the screen closes.
        currentDrama = pendingDrama;
        if (currentDrama == null) {
            finish();
            return;
        }

        // 选集入口点击事件
        binding.llGalleryDialog.setOnClickListener(new DramaDetailClickListener(5, this));

        // 布局中的剧集标题
        binding.tvDramaTitle.setText(currentDrama.title);
        // 布局中的已完结剧集
        binding.tvDramaInfo.setText("已完结共" + currentDrama.total + "集 | 选集 >");
        // 获取传递的其他参数
        freeSetCount = getIntent().getIntExtra("drama_free_set", 5);
        lockSetCount = getIntent().getIntExtra("drama_lock_set", 2);
        // The extra is given in seconds and stored in milliseconds, so 30 becomes 30000. A missing
        // extra gives 0.
        playDurationMs = getIntent().getIntExtra("drama_play_duration", 0) * 1000;
        infinityEnabled = getIntent().getBooleanExtra("drama_enable_infinity", true);
        boolean enableContinuesUnlock = getIntent().getBooleanExtra("drama_enable_continues_unlock", false);
        boolean customReportPage = getIntent().getBooleanExtra("custom_report_page", false);
        DJXDramaUnlockAdMode mode = (DJXDramaUnlockAdMode) getIntent().getSerializableExtra("drama_ad_mode");
        // Falls back to MODE_COMMON when the extra is missing or null.
        if (mode == null) {
            mode = DJXDramaUnlockAdMode.MODE_COMMON;
        }
        // A value of -1 marks that no from_gid extra was given.
        fromGid = getIntent().getLongExtra("from_gid", -1);


        // 是否插入信息流
        boolean isInsertFeed = getIntent().getBooleanExtra("drama_insert_draw_ad", false);
        String feedConfig = getIntent().getStringExtra("drama_insert_draw_ad_config");


        // 判断初始化状态，如果未初始化，则初始化
        if (DJXSdk.isStartSuccess() && !this.initialized) {
            // onCreate runs on the UI thread, so runOnUiThread executes the task at once instead
            // of queueing it. Whatever the task does therefore finishes before the widget null
            // check below.
            runOnUiThread(new DramaDetailTask(this, 0));
            // 将小部件的 Fragment 添加到容器
            if (widget != null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_container, widget.getFragment())
                        .commit();
            }
            initialized = true;
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (widget != null) {
            widget.destroy();
        }
    }




    // Static fields
    public static DJXDrama pendingDrama;
    public static DJXWidgetDramaDetailParams.DJXDramaEnterFrom enterFrom =
            DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT;

}
