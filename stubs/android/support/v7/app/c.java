// Stand-in for the support library's shrunk AlertDialog (c) and its builder (a_2): a and b set the
// title and message, a and b with a listener the positive and negative buttons, c() creates the
// dialog, and the field a.s is the cancel listener. The framework's AlertDialog does the work.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class c {
    public static class Params {
        public DialogInterface.OnCancelListener s;
    }

    public static class a_2 {
        public final Params a = new Params();
        private final android.app.AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public a_2 a(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public a_2 b(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public a_2 b(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public android.app.AlertDialog c() {
            builder.setOnCancelListener(a.s);
            return builder.create();
        }
    }
}
