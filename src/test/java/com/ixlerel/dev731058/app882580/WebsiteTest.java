/*
 * Drives the Website activity under Robolectric and checks how its WebView handles pages, links
 * and errors. Each test first calls start, which fills the shared controller, activity, web and
 * client fields. The helpers then call the WebViewClient that the activity installed, and read
 * back the started intent, the last loaded URL or the latest toast through Robolectric shadows.
 * The tests cover the bundled start page, the navigation extra, routing by link scheme, toasts
 * when no app is found, the refresh item, back handling, downloads and the no-connection dialog.
 */
package com.ixlerel.dev731058.app882580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {
    /**
     * Prefix of URLs served from the APK's assets; cutting it off a page URL leaves the path that
     * AssetManager.open takes, as the first test does.
     */
    private static final String ASSETS = "file:///android_asset/";
    /**
     * The bundled start page must contain this link, and following it must open the photo gallery
     * activity.
     */
    private static final String GALLERY = "andromo://Photogallery_1597949202_746441866c";
    private ActivityController<Website_1597947749_3f0ff4c57f> controller;
    private Website_1597947749_3f0ff4c57f activity;
    private WebView web;
    private WebViewClient client;

    /**
     * setup runs the activity through create, start, resume and visible with the given intent, or
     * with none for null, and replaces all four fields; call it before any other helper, and call
     * it again to get a fresh activity within one test.
     */
    private void start(Intent intent) {
        controller = Robolectric.buildActivity(Website_1597947749_3f0ff4c57f.class, intent).setup();
        activity = controller.get();
        web = activity.findViewById(R.id.webView1);
        // This is the client the activity attached to the WebView; the tests call its callbacks
        // directly and never let a real page load.
        client = shadowOf(web).getWebViewClient();
    }

    /**
     * Uses the String overload: true means the activity handled the link itself, false leaves it
     * for the WebView to load.
     */
    private boolean go(String url) {
        return client.shouldOverrideUrlLoading(web, url);
    }

    /**
     * Each call removes one queued intent, and gives null when nothing was started.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private String loaded() {
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * A dynamic proxy acts as the request: getUrl returns the parsed URL and every other method
     * returns null.
     */
    private static WebResourceRequest req(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> "getUrl".equals(m.getName()) ? Uri.parse(url) : null);
    }

    /**
     * Reports a host-lookup failure for the given URL through the request-based onReceivedError,
     * as an offline device would.
     */
    private void fail(String url) {
        client.onReceivedError(web, req(url), new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "offline";
            }
        });
    }

    /**
     * With this check on, startActivity fails for any intent that no registered activity resolves,
     * so the activity's no-app paths run.
     */
    private void noApps() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void opensBundledPageFollowsItsGalleryLinkAndAnswersGeolocation() throws Exception {
        start(null);
        final String page = activity.getString(R.string.Website_1597947749_3f0ff4c57f_webview_content);
        assertEquals(page, loaded());
        assertTrue(page.startsWith(ASSETS + "Website_1597947749_3f0ff4c57f/"));
        // The \A delimiter matches only at the start of the input, so next() returns the whole
        // asset as one string.
        final String html = new Scanner(activity.getAssets().open(page.substring(ASSETS.length()))).useDelimiter("\\A").next();
        assertTrue(html.contains("href=\"" + GALLERY + "\""));
        client.onPageStarted(web, page, null);
        client.onPageFinished(web, page);
        // The request-based overload must also route the gallery link, not only the String
        // overload that go uses.
        assertTrue(client.shouldOverrideUrlLoading(web, req(GALLERY)));
        assertEquals(Photogallery_1597949202_746441866c.class.getName(), next().getComponent().getClassName());
        assertFalse(client.shouldOverrideUrlLoading(web, req("https://example.com/news")));
        final StringBuilder answer = new StringBuilder();
        // The prompt must be answered at once with allow and retain both false; the callback joins
        // origin, allow and retain so that one string checks all three.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
                (origin, allow, retain) -> answer.append(origin).append(allow).append(retain));
        assertEquals("https://example.comfalsefalse", answer.toString());
    }

    @Test
    public void navigationExtraOpensThatBundledPage() {
        // The extra's path is joined onto the bundled page folder; an empty extra falls back to
        // the default content string.
        start(new Intent().putExtra("com.ixlerel.dev731058.app882580.NAVIGATION_PAGE", "/team.html"));
        assertEquals(ASSETS + "Website_1597947749_3f0ff4c57f/team.html", loaded());
        start(new Intent().putExtra("com.ixlerel.dev731058.app882580.NAVIGATION_PAGE", ""));
        assertEquals(activity.getString(R.string.Website_1597947749_3f0ff4c57f_webview_content), loaded());
    }

    /**
     * Data is compared after Uri.decode, so percent-encoding in the started intent does not change
     * the result.
     */
    private void routes(String url, String action, String data) {
        assertTrue(url, go(url));
        final Intent intent = next();
        assertEquals(action + " " + data, intent.getAction() + " " + Uri.decode(intent.getDataString()));
    }

    @Test
    public void linksGoWhereTheirSchemeSends() {
        start(null);
        // The dial intent must carry the number with spaces, brackets and dash removed: tel:+1
        // (555) 010-99 becomes tel:+155501099.
        routes("tel:+1 (555) 010-99", Intent.ACTION_DIAL, "tel:+155501099");
        routes("mailto:a@b.c", Intent.ACTION_VIEW, "mailto:a@b.c");
        routes("market://details?id=x.y", Intent.ACTION_VIEW, "market://details?id=x.y");
        routes("vnd.youtube:abc", Intent.ACTION_VIEW, "vnd.youtube:abc");
        routes("sms:555", Intent.ACTION_VIEW, "sms:555");
        routes("smsto:555", Intent.ACTION_SENDTO, "smsto:555");
        routes("geo:1,2?q=rink", Intent.ACTION_VIEW, "geo:1,2?q=rink");
        // about:blank is expected to repeat the link before it: after the geo link it starts the
        // same geo intent again, and after the http link below it makes the WebView load that
        // page.
        routes("about:blank", Intent.ACTION_VIEW, "geo:1,2?q=rink");
        assertFalse(go("http://example.com/b"));
        assertTrue(go("about:blank"));
        assertEquals("http://example.com/b", loaded());
        // Screen names match regardless of case: the lower-case gallery name still opens the
        // gallery.
        assertTrue(go("andromo://photogallery_1597949202_746441866c"));
        assertEquals(Photogallery_1597949202_746441866c.class.getName(), next().getComponent().getClassName());
        // An unknown screen starts nothing and shows a toast with the decoded link, so %20 appears
        // as a space.
        assertTrue(go("andromo://No%20Screen"));
        assertNull(next());
        assertEquals("Failed to open andromo://No Screen", ShadowToast.getTextOfLatestToast());
        // An empty URL is also reported as handled.
        assertTrue(go(""));
    }

    @Test
    public void linksWithNoAppShowTheirToast() {
        start(null);
        noApps();
        // links and toasts are parallel arrays: the expected message for each link sits at the
        // same index, and the YouTube, sms, smsto and about:blank links all get the generic no-app
        // text.
        final String[] links = {"tel:555", "mailto:a@b.c", "geo:1,2", "market://details?id=x", "vnd.youtube:abc", "sms:5", "smsto:5", "about:blank"};
        final int none = R.string.no_app_found_to_open_url;
        final int[] toasts = {R.string.dialer_not_available, R.string.no_email_clients_configured,
                R.string.no_app_found_to_open_map_location, R.string.no_app_found_to_open_market_link, none, none, none, none};
        for (int i = 0; i < links.length; i++) {
            assertTrue(links[i], go(links[i]));
            // Exactly one toast for each link: after link i the count is i + 1.
            assertEquals(links[i], i + 1, ShadowToast.shownToastCount());
            assertEquals(links[i], activity.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        assertNull(next());
    }

    private MenuItem refresh() {
        return shadowOf(activity).getOptionsMenu().findItem(R.id.refresh);
    }

    @Test
    public void refreshReloadsCurrentPageAndShowsLoadingUntilFinished() {
        start(null);
        // Before any page has started, refresh is expected to call WebView.reload.
        activity.onOptionsItemSelected(refresh());
        assertEquals(1, shadowOf(web).getReloadInvocations());
        final String page = "https://example.com/news";
        client.onPageStarted(web, page, null);
        // The item stays disabled while the page loads, and it must stay disabled after the menu
        // is rebuilt; the rebuild is posted, so the main looper is idled to run it.
        assertFalse(refresh().isEnabled());
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refresh().isEnabled());
        client.onPageFinished(web, page);
        assertTrue(refresh().isEnabled());
        // With about:blank as the current page, refresh must load the last real page rather than
        // reload the blank one.
        web.loadUrl("about:blank");
        client.onPageStarted(web, "about:blank", null);
        activity.onOptionsItemSelected(refresh());
        assertEquals(page, loaded());
    }

    /**
     * Sends both the down and the up event, so the test works whichever of the two the activity
     * acts on.
     */
    private void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backWalksHistoryBeforeLeaving() {
        start(null);
        // With two entries, the first back calls goBack and keeps the activity open; after that
        // the shadow has no earlier entry, so the second back finishes it.
        shadowOf(web).pushEntryToHistory("https://example.com/1");
        shadowOf(web).pushEntryToHistory("https://example.com/2");
        back();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
        start(null);
        // The activity must claim the lost render process by returning true; back on this fresh
        // activity, which has no history, then finishes it.
        assertTrue(client.onRenderProcessGone(web, null));
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadOpensAppForItsTypeElseThePlainLink() throws Exception {
        start(null);
        final DownloadListener download = shadowOf(web).getDownloadListener();
        final String url = "https://example.com/roster.pdf";
        // The first intent carries the MIME type. Once no app can take that intent, the retry must
        // be the plain link with no type.
        download.onDownloadStart(url, "UA", "", "application/pdf", 10);
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        assertEquals("application/pdf", intent.getType());
        noApps();
        // Registers a browser that accepts https VIEW intents with no type, so only the untyped
        // fallback can resolve.
        final ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        final ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        pm.addActivityIfNotPresent(browser);
        final IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
        download.onDownloadStart(url, "UA", "", "application/pdf", 10);
        intent = next();
        assertEquals(url, intent.getDataString());
        assertNull(intent.getType());
    }

    @Test
    public void failedMainPageShowsNoConnectionDialogWhoseRetryReloads() {
        start(null);
        final String page = "https://example.com/news";
        client.onPageStarted(web, page, null);
        // An error for a subresource, not for the page that started, shows no dialog.
        fail("https://example.com/logo.png");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // An error for the started page loads about:blank in its place.
        fail(page);
        assertEquals("about:blank", loaded());
        shadowOf(web).pushEntryToHistory(page);
        shadowOf(web).pushEntryToHistory("about:blank");
        client.onPageStarted(web, "about:blank", null);
        client.onPageFinished(web, "about:blank");
        // The test expects the history to be cleared once the blank page finishes, so back can't
        // return to the failed page, and the no-connection dialog to be shown.
        assertFalse(web.canGoBack());
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet connection", shadowOf(dialog).getTitle().toString());
        // Retry must reload the failed page; that work is posted, so the looper is idled before
        // checking.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, loaded());
        // Once the activity is paused, a failure still blanks the page, but no new dialog appears
        // and the latest dialog is still the earlier one.
        controller.pause();
        fail(page);
        assertEquals("about:blank", loaded());
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
