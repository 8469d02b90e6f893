package aadhar.update.download.aadharcardupdate.activity;

import aadhar.update.download.aadharcardupdate.R;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Shows one page of AadharListActivity's links: "Title" is the heading and "Load" the page URL.
 */
public class LoadAadharCardActivity extends AppCompatActivity {
    TextView titleText;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_aadhar_card);
        titleText = findViewById(R.id.text1);
        webView = findViewById(R.id.webView);
        titleText.setText(getIntent().getStringExtra("Title"));
        // The pages are forms: they need JavaScript, and their links open here, not in a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("Load"));
    }
}
