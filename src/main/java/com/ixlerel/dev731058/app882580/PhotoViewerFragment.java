/*
 * Builds one photo viewer page from its arguments. newInstance stores the asset path, title,
 * caption and caption visibility in a Bundle. onCreateView fills the layout from that Bundle and
 * starts loading the photo through the image cache. setCaptionsVisible changes both the live
 * caption view and the stored argument, so a view created later for this page follows the latest
 * choice.
 */
package com.ixlerel.dev731058.app882580;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * One page of the photo viewer: the photo, its title and its caption.
 */
public final class PhotoViewerFragment extends Fragment {
    private static final String ARG_ASSET_PATH = "asset_path";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CAPTION = "caption";
    private static final String ARG_CAPTIONS_VISIBLE = "captions_visible";

    /**
     * Handed in by newInstance next to the arguments and passed to ImageLoader in onCreateView.
     */
    private CaptionSettings cache;
    /**
     * Null until onCreateView runs, which is why setCaptionsVisible checks it.
     */
    private View captionLayout;

    public static PhotoViewerFragment newInstance(final String assetPath, final String title, final String caption,
                                                  final boolean captionsVisible, final CaptionSettings cache) {
        final PhotoViewerFragment fragment = new PhotoViewerFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_ASSET_PATH, assetPath);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CAPTION, caption);
        args.putBoolean(ARG_CAPTIONS_VISIBLE, captionsVisible);
        fragment.setArguments(args);
        fragment.cache = cache;
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(args.getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.caption)).setText(args.getString(ARG_CAPTION));
        captionLayout = view.findViewById(R.id.caption_layout);
        captionLayout.setVisibility(args.getBoolean(ARG_CAPTIONS_VISIBLE) ? View.VISIBLE : View.GONE);

        final String assetPath = args.getString(ARG_ASSET_PATH);
        final PhotoView photoView = view.findViewById(R.id.photo);
        // Lets a long press on the photo open the activity's context menu.
        getActivity().registerForContextMenu(photoView);
        // The loader tags the view with the path, then either calls back at once with a cached
        // image or starts a background decode.
        ImageLoader.load(photoView, assetPath, cache, new PhotoViewLoadCallback(photoView, assetPath));
        return view;
    }

    /**
     * Shows or hides the title and caption; animated, they fade.
     */
    public void setCaptionsVisible(final boolean visible, final boolean animated) {
        // Stored before the view check, so a page whose view is not built yet still gets the
        // choice when onCreateView reads it.
        getArguments().putBoolean(ARG_CAPTIONS_VISIBLE, visible);
        if (captionLayout != null) {
            captionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (animated) {
                // The fade runs for 200 ms: from transparent to opaque when showing, and the other
                // way when hiding.
                final AlphaAnimation fade = visible ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
                fade.setDuration(200);
                captionLayout.startAnimation(fade);
            }
        }
    }
}
