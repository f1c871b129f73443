/*
 * Leaves the splash screen for LoginActivity and finishes the splash; when fromSdk is set, the
 * splash intent's extras are copied onto the login intent.
 */
package com.rensatra.yunxiao.activity;

import android.content.Intent;

class SplashJumpRunnable implements Runnable {

	final SplashActivity splash;

	SplashJumpRunnable(SplashActivity cxt) {
		splash= cxt;
	}

	@Override
	public void run() {
		Intent intent = new Intent(splash, LoginActivity.class);
		if(splash.fromSdk){
			intent.putExtras(splash.getIntent().getExtras());
		}
		splash.startActivity(intent);
		splash.finish();
	}

}
