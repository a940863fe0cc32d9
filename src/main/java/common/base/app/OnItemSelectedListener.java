/*
 * Callback for a chosen list row, which receives the row's position as text rather than as a
 * number.
 */
package common.base.app;

public interface OnItemSelectedListener {
    void onItemSelected(String position);
}
