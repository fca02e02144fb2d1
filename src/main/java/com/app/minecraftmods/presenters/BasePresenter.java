/*
 * Keeps the Context that subclasses use to reach the App and system services.
 */
package com.app.minecraftmods.presenters;

import android.content.Context;

public abstract class BasePresenter {
	Context mContext;

	public BasePresenter(Context context) {
		mContext = context;
	}
}
