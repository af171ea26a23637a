/*
 * Lets a TextView tolerate links that no installed app can open: the normal link handling runs,
 * and when it throws ActivityNotFoundException the tapped link's URL is shown in a toast instead.
 * One shared instance and one static format string are used. Once the instance exists, getInstance
 * clears any format set earlier, so withLinkFormat has to be called after getInstance.
 */
package com.ixlerel.dev731058.app882580;

import android.content.ActivityNotFoundException;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

final class ToastLinkMovementMethod extends LinkMovementMethod {
    private static ToastLinkMovementMethod instance;
    private static String linkFormat;

    public static ToastLinkMovementMethod withLinkFormat(final String linkFormat) {
        ToastLinkMovementMethod.linkFormat = linkFormat;
        // Hands back the instance that getInstance created; this method creates none.
        return instance;
    }

    public static ToastLinkMovementMethod getInstance() {
        if (instance == null)
            instance = new ToastLinkMovementMethod();
        else if (linkFormat != null)
            linkFormat = null;

        return instance;
    }

    @Override
    public final boolean onTouchEvent(final TextView widget, final Spannable buffer, final MotionEvent event) {
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (final ActivityNotFoundException e) {
            int action = event.getAction();

            // Only the finger-up event is mapped to a text offset: the touch point is moved into
            // layout coordinates by removing padding and adding scroll, so a tap at x=50 with 10
            // padding and 20 scrolled gives x=60.
            if (action == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
                if (link.length != 0) {
                    String url = link[0].getURL();
                    // No toast appears without a format, and the format receives the URL as its
                    // single argument.
                    if (linkFormat != null && url != null) {
                        final String toastMessage = String.format(linkFormat, url);
                        Toast.makeText(widget.getContext(), toastMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // The touch counts as consumed even when no link lay under it.
            return true;
        }
    }
}
