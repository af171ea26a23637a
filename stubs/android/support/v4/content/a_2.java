// Stand-in for the support library's shrunk ContextCompat (a_2): the same call as ContextCompat.
package android.support.v4.content;

public class a_2 extends ContextCompat {
}
