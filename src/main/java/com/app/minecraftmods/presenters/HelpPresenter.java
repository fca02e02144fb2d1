/*
 * Hands help parsing to TaskExecutor with the caller's listener, then answers text lookups from
 * the Usage it is later given.
 */
package com.app.minecraftmods.presenters;

import android.content.Context;

import com.app.minecraftmods.interfaces.HelpParserListener;
import com.app.minecraftmods.models.Usage;
import com.app.minecraftmods.operations.HelpPlistParser;
import com.app.minecraftmods.utils.TaskExecutor;

public class HelpPresenter extends BasePresenter {

	Usage usage;

	public HelpPresenter(Context context) {
		super(context);
	}

	public void getUsage(HelpParserListener listener) {
		HelpPlistParser parser = new HelpPlistParser(mContext, listener);
		TaskExecutor.execute(parser);
	}

	/**
	 * setUsage must run first, otherwise usage is null; position must be a valid index into the
	 * texts list.
	 */
	public String getTextFromPosition(int position) {
		return usage.getTexts().get(position);
	}

	public void setUsage(Usage usage) {
		this.usage = usage;
	}

}
