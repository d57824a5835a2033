// Stand-in for the closed-source com.viterbi.common screen framework: user agreement / privacy policy page.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gopxz.peedgj.R;

/** Extras: "type" (PRIVACY name); the URL in "app_terms" (agreement) or "app_privacy" (privacy). */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PRIVACY {
        agreement, privacy
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_agreement);
        boolean agreement = PRIVACY.agreement.name().equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title)).setText(agreement ? "用户协议" : "隐私政策");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.vtb_web_view);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(agreement ? "app_terms" : "app_privacy");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
