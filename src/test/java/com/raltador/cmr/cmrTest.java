/*
 * Robolectric tests of the cmr activity's WebView: which bundled page it opens for a French
 * Canadian default locale, and which links its WebViewClient sends to other apps through a view
 * intent rather than loading itself.
 */
package com.raltador.cmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class cmrTest {

	@Test
	public void startsOnFrenchPageForFrCA() {
		// Set before setupActivity, because the page is chosen while the activity is being
		// created.
		Locale.setDefault(Locale.CANADA_FRENCH);
		cmr a = Robolectric.setupActivity(cmr.class);
		assertEquals("file:///android_asset/index_fr.html", shadowOf(a.mWebView).getLastLoadedUrl());
	}

	@Test
	public void linksGoOutOrStay() {
		cmr a = Robolectric.setupActivity(cmr.class);
		var v = a.mWebView;
		var c = v.getWebViewClient();
		String url = "http://x.org/a.pdf";
		assertTrue(c.shouldOverrideUrlLoading(v, url));
		var i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(url, i.getDataString());
		// This site's address is sent out too, even though it is not a PDF.
		assertTrue(c.shouldOverrideUrlLoading(v, "https://MyHealthyWaist.org/"));
		assertNotNull(shadowOf(a).getNextStartedActivity());
		assertFalse(c.shouldOverrideUrlLoading(v, "http://x.org/"));
		// Started intents now need an activity that can resolve them, so with nothing installed to
		// open the PDF, the same link is expected to stay in the WebView.
		shadowOf(a.getApplication()).checkActivities(true);
		assertFalse(c.shouldOverrideUrlLoading(v, url));
	}
}
