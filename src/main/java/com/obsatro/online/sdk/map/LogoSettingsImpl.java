package com.obsatro.online.sdk.map;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obsatro.online.sdk.map.ui.logo.LogoView;

import timber.log.Timber;

class LogoSettingsImpl implements LogoSettings {

	private Context context;
	private LogoView logoView;
	private TextView copyrightsTextView;

	LogoSettingsImpl(LogoView logoView, TextView copyrightsTextView) {
		this.context = copyrightsTextView.getContext();
		this.logoView = logoView;
		this.copyrightsTextView = copyrightsTextView;
	}

	@Override
	public void applyInvertedLogo() {
		Timber.d("applyInvertedLogo()");
		logoView.applyInvertedLogo();
		copyrightsTextView.setTextColor(ContextCompat.getColor(context, R.color.white_fully_opaque));
	}

	@Override
	public void applyDefaultLogo() {
		Timber.d("applyDefaultLogo()");
		logoView.applyDefaultLogo();
		copyrightsTextView.setTextColor(ContextCompat.getColor(context, R.color.black_fully_opaque));
	}
}
