/*
 * Immutable holder for the title of one show as it appears in a list row.
 */
package common.base.app.model;

public class ShowItem {
    public final String title;

    public ShowItem(String title) {
        this.title = title;
    }
}
