/*
 * Shows a splash layout while the presenter parses content, stores the result in App, then opens
 * MainActivity.
 */
package com.app.minecraftmods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.minecraftmods.interfaces.ParserListener;
import com.app.minecraftmods.models.Content;
import com.app.minecraftmods.presenters.MainPresenter;

public class SplashActivity extends AppCompatActivity implements ParserListener {

    MainPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mPresenter = new MainPresenter(this);
        // Parsing reports back through onContentParsed on this ParserListener.
        mPresenter.loadContentData(this);
    }

    @Override
    public void onContentParsed(Content content) {
        ((App)getApplication()).setContent(content);

        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        // Finishing removes the splash screen, so Back from MainActivity does not return here.
        finish();
    }
}
