/*
 * Declares an empty package-private abstract Runnable base with no members.
 */
package androidapp.torrinia.com.torrinia.ui.customviews;

abstract class SlidingTabRunnable implements Runnable {

}
