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
		// On the top-level page (index -1), unless the project step is skipped, a tap expands the ditch in
		// place and hides this list; otherwise it opens the detail screen.
		if (owner.ditchIndex == -1 && !owner.activity.skipProject) {
			owner.showDitchSpread(position);
			owner.listView.setVisibility(View.GONE);
		} else {
			owner.openDitchDetail(position);
		}
	}
	
}
