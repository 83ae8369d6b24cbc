package com.jalletor.social_media.Activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalletor.social_media.R;

/**
 * Shows one page, such as the privacy policy or the contact form, under the title passed in
 * "toolbartitle"; the address comes in "loadurl".
 */
public class PrivacyWebViewActivity extends AppCompatActivity {

    WebView webview;
    TextView toolbartitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web_view);

        toolbartitle = findViewById(R.id.toolbartitle);
        toolbartitle.setTypeface(SplashActivity.ralewayfont);
        toolbartitle.setText(getIntent().getStringExtra("toolbartitle"));

        webview = findViewById(R.id.webview);
        // A missing extra gives null, which leaves the title empty.
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app. Nothing here records them in history.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("loadurl"));
    }
}
