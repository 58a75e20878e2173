/*
 * Shows a list of categories loaded by a background task. When the screen is created, it checks
 * the network and shows the error layout if there is none. Otherwise it opens a loading dialog and
 * runs CategoryTask, whose callback fills the list through a CategoryAdapter. Tapping the error
 * layout tries the read again, but only when the network is available.
 */
package com.solrano.fleamarket;

import android.os.Bundle;
import android.widget.ListView;

import com.solrano.fleamarket.adapter.CategoryAdapter;
import com.solrano.fleamarket.task.CategoryTask;
import com.solrano.fleamarket.util.Msg;
import com.solrano.fleamarket.util.SystemUtil;
import com.solrano.fleamarketsz.R;
import com.solrano.sjgslib.bean.SclubCateBean;

import java.util.List;

public class CategoryAct extends BaseActivity {
	private ListView listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flea_market_chose_type);
		backkeyExit = false;
		initView();
		initEvent();
		initData();
	}

	@Override
	protected void initView() {
		super.initView();
		headtitle.setText("选择类别");
		listview = findViewById(R.id.flea_market_goods_classification_list);
	}

	@Override
	protected void initEvent() {
		super.initEvent();
		setClickErrorLayoutListener(new ClickErrorLayout() {
			@Override
			public void onClick() {
				if (SystemUtil.isNetworkAvilable(context)) {
					read();
				}
			}
		});
	}

	@Override
	protected void initData() {
		super.initData();
		if (!SystemUtil.isNetworkAvilable(context)) {
			showError(R.string.public_text_no_network);
		} else {
			read();
		}
	}
	void read() {
		// Clears the error layout first, so a retry started from it removes the error view before
		// loading.
		hideError();
		try {
			// A failure to show the dialog is only logged, so the task still runs.
			Msg.showdialog(act, "正在读取数据...");
		} catch (Exception e) {
			e.printStackTrace();
		}
		CategoryTask task = new CategoryTask(act);
		task.setContext(context)
				.setListener(new CategoryTask.LoadCategoryOver() {
					@Override
					public void onOver(List<SclubCateBean> list) {
						if (list != null) {

							// The adapter is given its list and activity before it is attached to
							// the ListView.
							CategoryAdapter adapter = new CategoryAdapter(context, listview);
							adapter.setList(list);
							adapter.setAct(act);
							listview.setAdapter(adapter);
							Msg.hideDialog();
						}
					}
				});
		task.exec();
	}
}
