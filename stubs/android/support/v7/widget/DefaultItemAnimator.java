/* Stand-in for the support library's DefaultItemAnimator: the stand-in RecyclerView animates nothing. */
package android.support.v7.widget;

/**
 * Empty, unlike the support library's, which animates adds, removes, moves and changes.
 */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
