/*
 * Shows a bundled HTML page in a WebView, in French when the default locale is exactly "fr" or
 * "fr_CA" and in English otherwise. CMRClient intercepts link clicks, handing PDF and video links
 * and links to a few listed sites to other apps through ACTION_VIEW, while returning false lets
 * the WebView load everything else itself.
 */
package com.raltador.cmr;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

public class cmr extends Activity {

	WebView mWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);
		
		mWebView = findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		
		String url;
		// Matching is exact, so a locale such as "fr_FR" gets the English page.
		if (Locale.getDefault().toString().compareTo("fr") == 0 ||
		    Locale.getDefault().toString().compareTo("fr_CA") == 0) 
		    url = "file:///android_asset/index_fr.html";
		else
			url = "file:///android_asset/index_en.html";
		
		mWebView.loadUrl(url);
		
		mWebView.setWebViewClient(new CMRClient());

	}
	
	private class CMRClient extends WebViewClient {
		  @Override
		  public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean handled = false;
		    
			// pdf and video files open in an external viewer,
			// pages of known external sites open in the browser
		    if (url.endsWith(".pdf")||url.endsWith(".m4v")||url.endsWith(".mp4")){
		    	handled = true;
		    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		    	try {
		    		view.getContext().startActivity(intent);
		    	} catch (android.content.ActivityNotFoundException e) {
		    		// When no app can open the file, returning false lets the WebView try to load
		    		// the URL itself.
		    		handled = false;
		    	}
		    } else if (url.toLowerCase().contains("www.ncbi.nlm.nih.gov") ||
		    		   url.toLowerCase().contains("myhealthywaist.org")  ||
		    		   url.toLowerCase().contains("vendorapps.example") ){
		    	handled = true;
		    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		    	startActivity(intent);
		    }
		    return handled;
		  }
		}

}
