package com.rensatra.yunxiao.fragment.developerfrag.projectdetail;

import android.view.View;
import android.widget.AdapterView;

class DitchItemClickListener implements AdapterView.OnItemClickListener {

	final DitchOverviewPager owner;

	DitchItemClickListener(DitchOverviewPager owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// On the top-level page (index -1), before the spread is shown, a tap expands the ditch in
		// place and hides this list; otherwise it opens the detail screen.
		if (owner.ditchIndex == -1 && !owner.activity.spreadShown) {
			owner.showDitchSpread(position);
			owner.listView.setVisibility(View.GONE);
		} else {
			owner.openDitchDetail(position);
		}
	}
	
}
