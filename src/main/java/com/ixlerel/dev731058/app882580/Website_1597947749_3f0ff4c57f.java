/*
 * Shows a web page in a WebView inside the app's shared activity frame, loading a bundled asset
 * page named by the intent's navigation extra, the saved WebView state, or the configured start
 * URL. InternalWebViewClient decides for each link whether the WebView loads it or an outside app
 * gets it by scheme, remembers the last handled link in lastUrl, and turns load errors of the
 * current page into a retry dialog. InternalWebChromeClient answers geolocation prompts, holding
 * the callback in pendingGeoCallback until onRequestPermissionsResult receives the runtime
 * permission result. Lifecycle callbacks pause and resume the WebView and cookie syncing, and set
 * the resumed flag that gates the error dialog.
 */
package com.ixlerel.dev731058.app882580;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;

public class Website_1597947749_3f0ff4c57f extends AndromoActivity {

    /**
     * Both location permissions are requested together under request code 1, which
     * onRequestPermissionsResult matches.
     */
    private static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Shared by all instances of this activity; isBannerEnabled reads its flag on each call.
     */
    private static ActivityPreferences activityPreferences = new ActivityPreferences();
    WebView webView;
    MenuItem refreshItem;
    /**
     * Position of this class in activity_000_classes, looked up in onCreate; -1 means it is not
     * yet known or the class is not listed.
     */
    int activityIndex = -1;
    private int pendingIndex = -1;
    /**
     * When true, links that are not internal go to outside apps instead of loading in the WebView,
     * and sms links skip their own branch and take that path too.
     */
    private boolean externalLinks = false;
    /**
     * True between onPageStarted and onPageFinished, so onCreateOptionsMenu can restore the
     * loading indicator on a refresh item created in the middle of a load.
     */
    private boolean loading = false;
    /**
     * Last page other than about:blank that began loading; refresh and retry reload it, and load
     * errors count only when they concern it.
     */
    private String currentUrl;
    /**
     * Gates both the WebView geolocation setting in onCreate and whether a prompt can ever be
     * granted.
     */
    private boolean geolocationEnabled = false;
    /**
     * Drives all five zoom and viewport settings applied in onCreate.
     */
    private boolean zoomEnabled = true;
    /**
     * Held between a permission request and its answer, together with pendingGeoOrigin; only
     * onRequestPermissionsResult clears both.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;
    /**
     * True between onResume and onPause; the no-connection dialog is shown only while it holds.
     */
    private boolean resumed;

    /**
     * Serves the page's geolocation prompts. Each prompt ends with one callback.invoke, either
     * straight away or later through the dialog or onRequestPermissionsResult, unless a newer
     * prompt replaces it first.
     */
    final class InternalWebChromeClient extends WebChromeClient {
        /**
         * Grants at once when both permissions are already held and refuses at once when
         * geolocation is off; otherwise the prompt is stored and permissions are requested, first
         * through an explanation dialog when the system says a rationale should be shown for
         * either permission.
         */
        @Override
        public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                int finePermission = android.support.v4.content.ContextCompat.checkSelfPermission(Website_1597947749_3f0ff4c57f.this, Manifest.permission.ACCESS_FINE_LOCATION);
                int coarsePermission = android.support.v4.content.ContextCompat.checkSelfPermission(Website_1597947749_3f0ff4c57f.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (finePermission == PackageManager.PERMISSION_GRANTED
                        && coarsePermission == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                } else {
                    // Stored before either path so that the permission result or the dialog can
                    // answer this same prompt later.
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(Website_1597947749_3f0ff4c57f.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(Website_1597947749_3f0ff4c57f.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // no rationale has to be shown, so request the permissions directly.
                        ActivityCompat.requestPermissions(
                                Website_1597947749_3f0ff4c57f.this,
                                locationPermissions,
                                1);
                    } else {
                        String message = getString(R.string.location_permission_request);

                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(final DialogInterface dialog, final int which) {
                                // Positive leads to the system request, whose result arrives in
                                // onRequestPermissionsResult; negative refuses the stored prompt
                                // at once.
                                switch (which){
                                    case DialogInterface.BUTTON_POSITIVE:
                                        //Yes button clicked
                                        ActivityCompat.requestPermissions(
                                                Website_1597947749_3f0ff4c57f.this,
                                                locationPermissions,
                                                1);
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        //No button clicked
                                        //user click "no", geo request is denied.
                                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                        break;
                                }
                            }
                        };

                        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public final void onCancel(final DialogInterface dialog) {
                                //dialog is cancelled
                                //geo request is denied.
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };

                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Website_1597947749_3f0ff4c57f.this)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, dialogClickListener)
                                .setNegativeButton(android.R.string.cancel, dialogClickListener);
                        // Sets the cancel listener so that a back press or an outside tap also
                        // refuses the request. Without it the pending callback would never be
                        // answered.
                        builder.setOnCancelListener(onCancelListener);
                        builder.create().show();
                    }
                }
            } else {
                // With geolocation off every prompt is refused, and the false third argument means
                // the decision is not kept for the origin.
                callback.invoke(origin, false, false);
            }
        }

        @Override
        public final void onExceededDatabaseQuota(final String url, final String databaseIdentifier, final long quota, final long estimatedSize, final long totalUsedQuota, final WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size whatever quota was in place, so an estimate of
            // 1,000,000 bytes yields a quota of 2,000,000.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only a result for request code 1 with a prompt still pending is used here; any other
        // result goes to the superclass.
        if (requestCode == 1
                && pendingGeoCallback != null
                && pendingGeoOrigin != null) {
            boolean hasPermission = false;
            // An empty result array counts as refused; otherwise one denied permission refuses the
            // whole prompt, so both must be granted.
            if (grantResults.length > 0) {
                hasPermission = true;
                // check if all permissions are granted. fail on first deny.
                for (final int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false;
                        break;
                    }
                }
            }
            pendingGeoCallback.invoke(pendingGeoOrigin, hasPermission, false);
            // Clearing both fields makes any later result for code 1 fall through to the
            // superclass.
            pendingGeoCallback = null;
            pendingGeoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Decides where each navigation goes and tracks page and error state. lastUrl records the last
     * URL handled, including ones sent to outside apps, so a later about:blank navigation can
     * replay it.
     */
    final class InternalWebViewClient extends WebViewClient {
        String lastUrl = "";

        /**
         * lastUrl is set before the attempt, so a failed launch is remembered too. Any exception
         * from startActivity shows the given message unless it is Resources.ID_NULL, and returns
         * false.
         */
        private boolean startIntentWithFallback(final String action,
                                                final Uri data,
                                                final int fallbackMessageResId) {
            lastUrl = data.toString();
            try {
                final Intent intent = new Intent(action, data);
                startActivity(intent);
                return true;
            } catch (final Exception e) {
                if (fallbackMessageResId != Resources.ID_NULL) {
                    Toast.makeText(getApplicationContext(), fallbackMessageResId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * The intent is built by DeviceCapabilities.createIntent from the URI and its scheme; a
         * failure always shows the generic no-app message.
         */
        private boolean openExternalIntent(final Uri uri, final String scheme) {
            lastUrl = uri.toString();
            try {
                final Intent intent = DeviceCapabilities.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (final Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Returns true when the link was consumed here and the WebView must not load it, false to
         * let the WebView load it. The checks run in a fixed order: app links, tel, sms with
         * externalLinks off, mailto, geo, market and vnd.youtube, then the external-links policy,
         * then the about:blank replay.
         */
        private boolean handleUrlOverride(final WebView view, final Uri uri) {
            final String scheme = uri.getScheme();
            final String urlStr = uri.toString();

            // Set to 1 when lastUrl should be sent back through this method and 0 when the WebView
            // should load it instead.
            int replayLastUrl;
            // App links never reach the WebView, even when DeviceCapabilities.openLink fails; a
            // failure only shows a toast.
            if (UriHelper.isAppLink(uri)) {
                if (!DeviceCapabilities.openLink(Website_1597947749_3f0ff4c57f.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriHelper.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }

            // check for Tel: links
            if ("tel".equals(scheme)) {
                // tel URIs are converted by UriHelper.toDialUri and sent to ACTION_DIAL, which
                // opens the dialer without placing a call; the helper's result is ignored, so the
                // link is consumed either way.
                startIntentWithFallback(Intent.ACTION_DIAL,
                        UriNormalizer.normalize(UriHelper.toDialUri(uri), 5432),
                        R.string.dialer_not_available);
                return true;
            }

            // check for SMS links
            if (!externalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                openExternalIntent(UriNormalizer.normalize(uri, 5432), scheme);
                return true;
            }

            // check for Mail links
            if ("mailto".equals(scheme)) {
                // As in the other scheme branches, the link is consumed even when no app handles
                // it; the helper has then already shown its own toast.
                startIntentWithFallback(Intent.ACTION_VIEW,
                        UriNormalizer.normalize(uri, 5418),
                        R.string.no_email_clients_configured);
                return true;
            }

            // check for geo links
            if ("geo".equals(scheme)) {
                startIntentWithFallback(Intent.ACTION_VIEW,
                        UriNormalizer.normalize(uri, 5418),
                        R.string.no_app_found_to_open_map_location);
                return true;
            }

            // check for market links
            if ("market".equals(scheme)) {
                startIntentWithFallback(Intent.ACTION_VIEW,
                        UriNormalizer.normalize(uri, 5432),
                        R.string.no_app_found_to_open_market_link);
                return true;
            }

            // check for vnd.youtube: links
            if ("vnd.youtube".equals(scheme)) {
                startIntentWithFallback(Intent.ACTION_VIEW,
                        UriNormalizer.normalize(uri, 5383),
                        R.string.no_app_found_to_open_url);
                return true;
            }

            // Internal URIs stay in the WebView; any other URI is converted with
            // UriNormalizer.toExternal and opened outside, and the link is consumed even when
            // opening fails.
            if (externalLinks) {
                Uri convertedUri = null;
                String convertedUrl = null;
                // attempt to delegate the link to an external app
                try {
                    if (UriHelper.isInternal(uri)) {
                        lastUrl = urlStr;
                        return false;
                    }

                    convertedUri = UriNormalizer.toExternal(uri);
                    convertedUrl = convertedUri.toString();

                    try {
                        DeviceCapabilities.openUrl(view.getContext(), convertedUrl);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }

                    lastUrl = convertedUrl;
                    return true;
                } catch (Exception e) {
                    // The toast names the converted URL when conversion succeeded and the original
                    // URL otherwise; both of these ways consume the link.
                    if (UriHelper.isInternal(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriHelper.toDisplayText(UriHelper.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
                    } else if (convertedUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriHelper.getDisplayUrl(convertedUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = convertedUrl;
                        return true;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriHelper.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = urlStr;
                    return true;
                }
            }
            // let the webview handle the URL, but reopen a blank page's previous external link in its app.
            else if (!"file:///android_asset/webkit/".equals(urlStr)) {
                // Replays the remembered link: when lastUrl is, say, a mailto URI, its scheme
                // matches below and the mailto branch runs again, while any other lastUrl is
                // loaded by the WebView. The asset webkit URL skips this block, reaches the final
                // return false and leaves lastUrl unchanged.
                if ("about:blank".equalsIgnoreCase(urlStr)) {
                    final Uri lastUri = Uri.parse(lastUrl);
                    if (lastUri != null) {
                        final String schemeLastUrl = lastUri.getScheme();
                        if ("andromo".equals(schemeLastUrl)
                                || "tel".equals(schemeLastUrl)
                                || "mailto".equals(schemeLastUrl)
                                || "geo".equals(schemeLastUrl)
                                || "market".equals(schemeLastUrl)
                                || "vnd.youtube".equals(schemeLastUrl)
                                || "sms".equals(schemeLastUrl)
                                || "smsto".equals(schemeLastUrl)) replayLastUrl = 1;
                        else {
                            replayLastUrl = 0;
                        }
                    }
                    else {
                        replayLastUrl = 0;
                    }

                    // The recursion ends because lastUri is not about:blank when replayLastUrl is 1,
                    // since its scheme matched one of the listed ones.
                    if (replayLastUrl != 0) handleUrlOverride(view, lastUri);
                    else view.loadUrl(lastUrl);
                    return true;
                }

                // Any other URL loads in the WebView and becomes lastUrl.
                lastUrl = urlStr;
                return false;
            }


            return false;
        }

        private void showNoConnectionDialog(final WebView webView, final String failingUrl) {
            // Only an error for currentUrl counts, so errors reported for other URLs are ignored.
            // The page is then replaced by about:blank, which onPageStarted does not record, so
            // Retry still reloads the failed page, and onPageFinished clears the history.
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                webView.loadUrl("about:blank");

                // The dialog needs a resumed activity that is not finishing; otherwise only the
                // blank page remains.
                if (resumed && !isFinishing()) {
                    final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Website_1597947749_3f0ff4c57f.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(final DialogInterface dialog, final int whichButton) {
                                    if (currentUrl != null){
                                        webView.loadUrl(currentUrl);
                                    }
                                }
                            });
                    builder.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(final DialogInterface dialog, final int whichButton) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            // Newer platforms pass a request object; both overloads end in handleUrlOverride.
            return handleUrlOverride(view, request.getUrl());
        }

        @Override
        public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // A null or empty URL is consumed without loading, and lastUrl takes that value.
            if (url == null || "".equals(url)) {
                lastUrl = url;
                return true;
            }

            return handleUrlOverride(view, Uri.parse(url));
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            // about:blank is not recorded, so refresh and retry still reach the page shown before
            // it.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            loading = true;
            showLoadingIndicator();
        }

        @Override
        public final void onPageFinished(final WebView view, final String url) {
            loading = false;
            // refreshItem stays null until onCreateOptionsMenu runs; the loading flag lets that
            // method catch up on the indicator.
            if (refreshItem != null) {
                android.support.v4.view.g.a(refreshItem);
            }

            // Writes cookies to storage after each finished page.
            CookieSyncManager.getInstance().sync();

            // Clearing history on a blank page means Back cannot return to pages from before it.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            // Older callback; the overload below reports the same error through the request URL.
            showNoConnectionDialog(view, failingUrl);
        }

        @Override
        public final void onLoadResource(final WebView view, final String url) {

        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public final void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            showNoConnectionDialog(view, request.getUrl().toString());
        }

        @Override
        public final boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
            // Returning true keeps the app process alive after the renderer dies; the dead view is
            // destroyed and webView set to null, which the back, refresh, save, pause and resume
            // paths check before use.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }
    }

    /**
     * Calls a public no-argument WebView method by name through reflection; a null webView, a
     * missing method or one that throws is ignored.
     */
    private void invokeWebViewMethod(final String name) {
        if (webView != null) {
            try {
                WebView.class.getMethod(name).invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException x) {
                // the method may not be available on this platform version
            }
        }
    }

    @Override
    public final String[] getActivityClasses() {
        // The same array that ActivityHelper searches.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getSectionName() {
        return "Website";
    }

    @Override
    protected final boolean isDrawerEnabled() {
        return false;
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.Website_1597947749_3f0ff4c57f_activity_title);
    }

    @Override
    protected final boolean isBannerEnabled() {
        return activityPreferences.getBoolean(this, "none");
    }

    @Override
    protected final void setLayout() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public final void initAdLayout() {
        super.initAdLayout();
        // Requests an ad once the ad layout exists; onCreate requests one too.
        AdManager.loadAd();
    }

    protected final void showLoadingIndicator() {
        // Does nothing until onCreateOptionsMenu has set refreshItem.
        if (refreshItem != null) {
            android.support.v4.view.g.b(refreshItem);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The clients and settings are attached before the first load, so its callbacks and link
        // decisions apply from the start.
        super.onCreate(savedInstanceState);
        if (activityIndex == -1) {
            activityIndex = ActivityHelper.getActivityIndex(this);
        }
        setActivityTitle(R.string.Website_1597947749_3f0ff4c57f_activity_title);
        // The cookie sync manager must exist before onResume, onPause and onPageFinished reach it
        // through getInstance.
        CookieSyncManager.createInstance(this);
        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new Website_1597947749_3f0ff4c57f.InternalWebChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Website_1597947749_3f0ff4c57f.InternalWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure content, and third-party
            // cookies are accepted on the versions that have the switch.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // zoomEnabled turns on pinch zoom with the on-screen buttons hidden and makes pages fit
        // their wide viewport when loaded.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // Downloads are offered to an app that can view the URL with its MIME type, with
        // DeviceCapabilities.openUrl as the fallback when none can.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    DeviceCapabilities.openUrl(webView.getContext(), url);
                }
            }
        });

        String navigationPath = "";
        final Intent intent = getIntent();
        if (intent != null) {
            navigationPath = intent.getStringExtra("com.ixlerel.dev731058.app882580.NAVIGATION_PAGE");
        }
        boolean loaded = false;
        if (navigationPath != null) {
            if (!("".equals(navigationPath))) {
                final String uriToLoad = "file:///android_asset/" + "Website_1597947749_3f0ff4c57f" + navigationPath;
                webView.loadUrl(uriToLoad);
                loaded = true;
            }
        }
        if (!loaded) {
            // Without a navigation extra, saved WebView state wins over the start URL, as when the
            // activity is recreated.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Website_1597947749_3f0ff4c57f_webview_content));
            }
        }
        AdManager.loadAd();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);

        // The menu may be built after loading began, so the indicator is set from the loading
        // flag.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
            showLoadingIndicator();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back moves through the WebView history first, and the activity handles it only when no
        // history is left, or when the WebView was dropped after its renderer died.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // Refresh reloads currentUrl rather than the page shown, so after the blank
                    // error page it retries the failed page; reload is the fallback before any
                    // page has started.
                    if (currentUrl != null) {
                        webView.loadUrl(currentUrl);
                    } else {
                        webView.reload();
                    }
                }

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // WebView.onPause is reached by name so that a platform without it does not fail; cookie
        // syncing stops until onResume.
        invokeWebViewMethod("onPause");

        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the back-forward history that onCreate restores; skipped once a renderer crash has
        // set webView to null.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
